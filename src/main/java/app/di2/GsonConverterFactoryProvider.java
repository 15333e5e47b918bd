package app.di2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements l5.b_2<GsonConverterFactory> {
  private final NetworkModule module;

  private final oc.a_2<Gson> gsonProvider;

  public GsonConverterFactoryProvider(NetworkModule module, oc.a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is fetched on every call, so the converter factory uses whatever instance
    // gsonProvider returns at that time.
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactoryProvider create(NetworkModule module,
      oc.a_2<Gson> gsonProvider) {
    return new GsonConverterFactoryProvider(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance,
      Gson gson) {
    return l5.d_2.d(instance.provideGsonConverterFactory(gson));
  }
}
