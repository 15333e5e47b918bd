/*
 * Supplies a MainViewModel on demand; ComponentPresenterProvider implements it by delegating to
 * PresenterComponent.
 */
package app.main;

public interface PresenterProvider {
    MainViewModel get();
}
