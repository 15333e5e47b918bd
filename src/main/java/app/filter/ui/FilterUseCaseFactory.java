/*
 * Builds FilterViewModel instances for a payload. At each create call it pulls a
 * FilteredCatalogLoader and a SendAppEventUseCase from two raw javax.inject Providers and pairs
 * them with the caller's payload.
 */
package app.filter.ui;

import gb.cydatra.ui.screen.filter.FilterPayload;

import app.catalog.FilteredCatalogLoader;
import app.di3.SendAppEventUseCase;
import javax.inject.Provider;

public final class FilterUseCaseFactory {
    /**
     * Raw Provider whose result create casts to FilteredCatalogLoader. A provider of another type
     * fails with ClassCastException only when create runs.
     */
    private final Provider catalogProvider;
    /**
     * Its result is cast to SendAppEventUseCase in create.
     */
    private final Provider settingsProvider;

    public FilterUseCaseFactory(Provider catalogProvider, Provider settingsProvider) {
        this.catalogProvider = catalogProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FilterUseCaseFactory of(Provider catalogProvider, Provider settingsProvider) {
        return new FilterUseCaseFactory(catalogProvider, settingsProvider);
    }

    /**
     * Builds the view model directly from ready dependencies, without touching either provider.
     */
    public static FilterViewModel newFilter(FilteredCatalogLoader catalogLoader, SendAppEventUseCase sendAppEventUseCase, FilterPayload payload) {
        return new FilterViewModel(catalogLoader, sendAppEventUseCase, payload);
    }

    public FilterViewModel create(FilterPayload payload) {
        return newFilter((FilteredCatalogLoader) catalogProvider.get(), (SendAppEventUseCase) settingsProvider.get(), payload);
    }
}
