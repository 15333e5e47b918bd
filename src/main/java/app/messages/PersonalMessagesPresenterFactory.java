/*
 * Builds PersonalMessageCounter objects for dependency injection, taking a
 * PersonalMessagesInteractor from the held provider each time get is called.
 */
package app.messages;

import gb.cydatra.model.PersonalMessagesInteractor;

import di.Factory;

public final class PersonalMessagesPresenterFactory implements Factory<PersonalMessageCounter> {

    private final inject.Provider<PersonalMessagesInteractor> interactorProvider;

    public PersonalMessagesPresenterFactory(inject.Provider<PersonalMessagesInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static PersonalMessagesPresenterFactory create(inject.Provider<PersonalMessagesInteractor> interactorProvider) {
        return new PersonalMessagesPresenterFactory(interactorProvider);
    }

    /**
     * Static path for callers that already hold an interactor; get delegates here, so both paths
     * build the counter the same way.
     */
    public static PersonalMessageCounter newInstance(PersonalMessagesInteractor interactor) {
        return new PersonalMessageCounter(interactor);
    }

    @Override
    public PersonalMessageCounter get() {
        // The provider is asked again on every call.
        return newInstance(interactorProvider.get());
    }
}
