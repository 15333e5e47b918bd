/*
 * Assembles a new EvraZoViewModel each time createView is called with a ratings payload. It keeps
 * five untyped providers from construction. createView calls get on four of them, casts the
 * results to their expected types, and passes them with the payload to the static newRatingsView,
 * which only forwards them to the view model constructor. The paging-source provider is passed
 * along without calling get. Nothing is resolved at construction time, and no state changes after
 * it.
 */
package app.evrazo;

import gb.cydatra.model.repository.RatingsPagingSource;
import gb.cydatra.ui.screen.ratings.RatingsPayload;

import app.catalog2.CatalogFetcher;
import app.catalog2.DefaultCatalogFetcher;
import usecase.RatingSortUseCase;
import app.di3.GetAppEventsFlowUseCase;

/**
 * Builds a EvraZoViewModel from the injected providers and a payload given at call time.
 */
public final class RatingsViewComponent {

    /**
     * Providers are read on every createView call, so each view model gets whatever instance its
     * provider returns at that moment. The paging source's provider is handed on instead, since
     * Paging needs a new source for each load generation.
     */
    private final javax.inject.Provider productGroupServiceProvider;
    private final javax.inject.Provider catalogRepositoryProvider;
    private final javax.inject.Provider ratingsPagingSourceProvider;
    private final javax.inject.Provider appSettingsProvider;
    private final javax.inject.Provider appEventsFlowUseCaseProvider;

    /**
     * Only stores the providers and asks none of them for an instance, so a null or failing
     * provider shows up only at the first createView call.
     */
    public RatingsViewComponent(
            javax.inject.Provider productGroupServiceProvider,
            javax.inject.Provider catalogRepositoryProvider,
            javax.inject.Provider ratingsPagingSourceProvider,
            javax.inject.Provider appSettingsProvider,
            javax.inject.Provider appEventsFlowUseCaseProvider
    ) {
        this.productGroupServiceProvider = productGroupServiceProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.ratingsPagingSourceProvider = ratingsPagingSourceProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appEventsFlowUseCaseProvider = appEventsFlowUseCaseProvider;
    }

    /**
     * Static factory equivalent to the constructor, adding no checks.
     */
    public static RatingsViewComponent create(
            javax.inject.Provider productGroupServiceProvider,
            javax.inject.Provider catalogRepositoryProvider,
            javax.inject.Provider ratingsPagingSourceProvider,
            javax.inject.Provider appSettingsProvider,
            javax.inject.Provider appEventsFlowUseCaseProvider
    ) {
        return new RatingsViewComponent(
                productGroupServiceProvider,
                catalogRepositoryProvider,
                ratingsPagingSourceProvider,
                appSettingsProvider,
                appEventsFlowUseCaseProvider
        );
    }

    /**
     * The argument order must match the EvraZoViewModel constructor, with the payload always
     * last.
     */
    public static EvraZoViewModel newRatingsView(
            DefaultCatalogFetcher productGroupService,
            CatalogFetcher catalogRepository,
            javax.inject.Provider<RatingsPagingSource> ratingsPagingSource,
            RatingSortUseCase appSettings,
            GetAppEventsFlowUseCase appEventsFlowUseCase,
            RatingsPayload payload
    ) {
        return new EvraZoViewModel(
                productGroupService,
                catalogRepository,
                ratingsPagingSource,
                appSettings,
                appEventsFlowUseCase,
                payload
        );
    }

    /**
     * Each call asks the providers again, in argument order, and returns a fresh view model. A
     * provider that returns an object of another type makes its cast throw ClassCastException. The
     * cast of the paging provider itself is unchecked, so a wrong element type would surface only
     * later, when the view model reads from it.
     */
    public EvraZoViewModel createView(RatingsPayload payload) {
        return newRatingsView(
                (DefaultCatalogFetcher) productGroupServiceProvider.get(),
                (CatalogFetcher) catalogRepositoryProvider.get(),
                (javax.inject.Provider<RatingsPagingSource>) ratingsPagingSourceProvider,
                (RatingSortUseCase) appSettingsProvider.get(),
                (GetAppEventsFlowUseCase) appEventsFlowUseCaseProvider.get(),
                payload
        );
    }
}
