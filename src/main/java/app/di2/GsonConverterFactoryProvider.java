/*
 * Builds the retrofit GsonConverterFactory through NetworkModule.provideGsonConverterFactory,
 * using the Gson the provider returns on each get(). GsonFactory supplies that Gson type, and both
 * RetrofitFactory and WialonApiFactory take the converter this class produces.
 */
package app.di2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements dagger.internal.Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final javax.inject.Provider<Gson> gsonProvider;

  public GsonConverterFactoryProvider(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is fetched anew on each call and handed to the module; this class keeps no
    // converter between calls.
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactoryProvider create(NetworkModule module,
      javax.inject.Provider<Gson> gsonProvider) {
    return new GsonConverterFactoryProvider(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance,
      Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
