package di;

import app.component.PresenterComponent;
import app.di.AppComponentProvider;
import app.di.FeatureComponentProvider;

/**
 * Holds the app-wide graph (app.component.AppComponent) and the PresenterComponent built from it.
 * The PresenterComponent is dropped on logout, so the next user gets new interactors and presenters.
 */
public class AppComponent {

    private final AppComponentProvider appComponentProvider;
    private FeatureComponentProvider clientComponentProvider;

    public AppComponent(AppComponentProvider appComponentProvider) {
        this.appComponentProvider = appComponentProvider;
    }

    public app.component.AppComponent getAppComponent() {
        return (app.component.AppComponent) appComponentProvider.get();
    }

    public synchronized PresenterComponent getClientComponent() {
        if (clientComponentProvider == null) {
            clientComponentProvider = new FeatureComponentProvider(getAppComponent());
        }
        return (PresenterComponent) clientComponentProvider.get();
    }

    public synchronized void resetClientComponent() {
        clientComponentProvider = null;
    }
}
