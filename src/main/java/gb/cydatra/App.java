package gb.cydatra;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.yandex.mapkit.MapKitFactory;

import app.antifraud.FraudSdkManager;
import app.di.AppComponentProvider;
import di.AppComponent;
import di.InjectionException;

/**
 * The Application: builds the app-wide graph (network, database and preferences modules) and
 * starts Firebase, WorkManager and the anti-fraud SDK. Screens reach the graph through
 * getAppComponent().
 */
public class App extends Application {

    private static App instance;

    private AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent(new AppComponentProvider(this));
        initFirebase();
        initWorkManager();
        initAnalytics();
        FraudSdkManager.INSTANCE.init(this, appComponent.getAppComponent().getPreferencesRepository());
    }

    /**
     * FirebaseDynamicLinks, FirebaseMessaging and Crashlytics need the default FirebaseApp. Its
     * options come from the google-services values among the resources; without them the app gets
     * a default FirebaseApp of its own package, so those clients can still be created (Firebase
     * Installations checks only the form of the key: "A" and 38 word characters).
     */
    private void initFirebase() {
        if (FirebaseApp.initializeApp(this) == null) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:" + getPackageName())
                    .setProjectId(getPackageName().replace('.', '-'))
                    .setApiKey("Alocal-firebase-options-without-network")
                    .build());
        }
    }

    /**
     * AnalyticsReporter reports through AppMetrica, which throws until it is activated. The key has
     * the form AppMetrica checks; statistics sending is off, as no AppMetrica account stands behind it.
     */
    private void initAnalytics() {
        com.yandex.metrica.YandexMetrica.activate(this, com.yandex.metrica.YandexMetricaConfig
                .newConfigBuilder("00000000-0000-4000-8000-000000000000")
                .withStatisticsSending(false)
                .withLocationTracking(false)
                .build());
    }

    /**
     * PersonalMessagesBackgroundUpdateService and SwnnJobDispatcher use WorkManager.getInstance()
     * with no context, which needs WorkManager set up once per process.
     */
    private void initWorkManager() {
        try {
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // Set up already, by androidx.startup.
        }
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) {
            throw new InjectionException("App.onCreate has not built the graph yet");
        }
        return appComponent;
    }

    /**
     * Drops the presenters and interactors of the user who logged out; the next screen gets new
     * ones from the same app-wide graph.
     */
    public void logout() {
        getAppComponent().resetClientComponent();
    }

    /**
     * Called by map screens before their MapView is inflated.
     */
    public void initMapKit() {
        MapKitFactory.getInstance();
    }
}
