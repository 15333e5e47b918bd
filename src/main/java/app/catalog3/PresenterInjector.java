/*
 * Stores the given PresenterSource in the fragment's assistedFactory field, replacing any earlier
 * value.
 */
package app.catalog3;

public abstract class PresenterInjector {
    public static void injectPresenterSource(CatalogFragment catalogFragment, PresenterSource presenterSource) {
        catalogFragment.assistedFactory = presenterSource;
    }
}
