/*
 * Sets the given factory on the fragment's assistedFactory field.
 */
package app.evrazo;

public abstract class RatingsViewInjector {

    public static void injectFactory(RatingsFragment fragment, RatingsViewFactory factory) {
        fragment.assistedFactory = factory;
    }
}
