/*
 * Builds PersonalMessagesPreloader objects for dependency injection from two providers, one for a
 * DispatcherDefault and one for a PersonalMessagesInteractor. Both are asked afresh on each get
 * call, and their results are passed to the preloader's constructor in that order.
 */
package app.messages;

import gb.cydatra.model.PersonalMessagesInteractor;

import di.Factory;

import dispatch.DispatcherDefault;

public final class RepositoryMessagesPresenterFactory implements Factory<PersonalMessagesPreloader> {

    private final inject.Provider<DispatcherDefault> repositoryProvider;
    private final inject.Provider<PersonalMessagesInteractor> interactorProvider;

    public RepositoryMessagesPresenterFactory(inject.Provider<DispatcherDefault> repositoryProvider, inject.Provider<PersonalMessagesInteractor> interactorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
    }

    public static RepositoryMessagesPresenterFactory create(inject.Provider<DispatcherDefault> repositoryProvider, inject.Provider<PersonalMessagesInteractor> interactorProvider) {
        return new RepositoryMessagesPresenterFactory(repositoryProvider, interactorProvider);
    }

    /**
     * Builds directly from ready instances; the argument order, dispatcher then interactor, must
     * match the PersonalMessagesPreloader constructor.
     */
    public static PersonalMessagesPreloader newInstance(DispatcherDefault repository, PersonalMessagesInteractor interactor) {
        return new PersonalMessagesPreloader(repository, interactor);
    }

    @Override
    public PersonalMessagesPreloader get() {
        // Each get resolves both providers again and constructs a new preloader, so no preloader
        // is cached here.
        return newInstance(repositoryProvider.get(), interactorProvider.get());
    }
}
