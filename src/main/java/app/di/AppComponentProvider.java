/*
 * Builds the app-wide Dagger component from seven module instances, and only ContextModule
 * receives the Android Context held by this provider. Each createComponent call creates a new
 * component with new modules, and nothing is cached here.
 */
package app.di;

import android.content.Context;

import app.component.AppComponent;
import app.component.DaggerAppComponent;

import app.di2.AppModule;
import app.di2.ContextModule;
import app.di2.CoroutineModule;
import app.di2.DatabaseModule;
import app.di2.NetworkModule;
import app.di2.StorageModule;
import app.di2.UtilsModule;

import app.base.ComponentProvider;

public class AppComponentProvider extends ComponentProvider {

    /**
     * Kept for the provider's lifetime and passed to ContextModule on every build.
     */
    private final Context context;

    public AppComponentProvider(Context context) {
        this.context = context;
    }
    @Override
    public AppComponent createComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule())
                .contextModule(new ContextModule(context))
                .coroutineModule(new CoroutineModule())
                .databaseModule(new DatabaseModule())
                .storageModule(new StorageModule())
                .networkModule(new NetworkModule())
                .utilsModule(new UtilsModule())
                .build();
    }
}
