package app.di2;

import com.google.gson.Gson;

public final class GsonFactory implements l5.b_2<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  /**
   * Asks the module for a Gson on every call; this factory keeps no instance of its own.
   */
  public static Gson provideGson(NetworkModule instance) {
    return l5.d_2.d(instance.provideGson());
  }
}
