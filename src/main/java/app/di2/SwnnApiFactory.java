package app.di2;

import gb.cydatra.model.api.SwnnApi;

import retrofit2.Retrofit;

public final class SwnnApiFactory implements l5.b_2<SwnnApi> {
  private final NetworkModule module;

  private final oc.a_2<Retrofit> retrofitProvider;

  public SwnnApiFactory(NetworkModule module, oc.a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwnnApi get() {
    // A Retrofit is fetched on every call, so the SwnnApi follows whatever the Retrofit provider
    // returns at that moment.
    return provideSwnnApi(module, retrofitProvider.get());
  }

  public static SwnnApiFactory create(NetworkModule module, oc.a_2<Retrofit> retrofitProvider) {
    return new SwnnApiFactory(module, retrofitProvider);
  }

  public static SwnnApi provideSwnnApi(NetworkModule instance, Retrofit retrofit) {
    return l5.d_2.d(instance.provideSwnnApi(retrofit));
  }
}
