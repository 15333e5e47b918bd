/*
 * Stores a PresenterProvider in a MainFragment's assistedFactory field, replacing any earlier
 * value.
 */
package app.main;

public abstract class PresenterInjector {

    public static void injectProvider(MainFragment mainFragment, PresenterProvider presenterProvider) {
        mainFragment.assistedFactory = presenterProvider;
    }
}
