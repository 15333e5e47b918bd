/*
 * A single method that hands a CatalogViewModel to whoever holds the source.
 */
package app.catalog3;

public interface PresenterSource {
    CatalogViewModel getPresenter();
}
