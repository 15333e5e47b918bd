/*
 * Adapts CatalogPresenterFactory to PresenterSource: getPresenter delegates to createPresenter, so
 * each request builds a new view model. create wraps one adapter in a Dagger InstanceFactory,
 * whose provider returns that same adapter every time.
 */
package app.catalog3;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FactoryPresenterSource implements PresenterSource {
    private final CatalogPresenterFactory factory;

    FactoryPresenterSource(CatalogPresenterFactory catalogPresenterFactory) {
        this.factory = catalogPresenterFactory;
    }

    public static Provider create(CatalogPresenterFactory catalogPresenterFactory) {
        return InstanceFactory.create(new FactoryPresenterSource(catalogPresenterFactory));
    }

    @Override // app.catalog3.PresenterSource
    public CatalogViewModel getPresenter() {
        return this.factory.createPresenter();
    }
}
