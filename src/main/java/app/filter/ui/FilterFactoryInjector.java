/*
 * Sets the assistedFactory field of a FiltersFragment to the given FilterFactory, so the fragment
 * can build its view model later.
 */
package app.filter.ui;

public abstract class FilterFactoryInjector {
    public static void injectFactory(FiltersFragment instance, FilterFactory factory) {
        instance.assistedFactory = factory;
    }
}
