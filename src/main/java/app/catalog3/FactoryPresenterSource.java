package app.catalog3;

import l5.c_2;
import l5.e_2;

public final class FactoryPresenterSource implements PresenterSource {
    private final CatalogPresenterFactory factory;

    FactoryPresenterSource(CatalogPresenterFactory catalogPresenterFactory) {
        this.factory = catalogPresenterFactory;
    }

    public static e_2 create(CatalogPresenterFactory catalogPresenterFactory) {
        return c_2.a(new FactoryPresenterSource(catalogPresenterFactory));
    }

    /**
     * Nothing is cached here. Every call asks the factory, which reads all eleven providers again
     * and builds a new CatalogViewModel.
     */
    @Override // app.catalog3.PresenterSource
    public CatalogViewModel getPresenter() {
        return this.factory.createPresenter();
    }
}
