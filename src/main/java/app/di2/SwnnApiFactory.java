/*
 * Turns a Retrofit into the SwnnApi through NetworkModule.provideSwnnApi, reading the Retrofit
 * provider on every get(). RetrofitFactory yields that Retrofit, and the data sources built in
 * AppModule take the SwnnApi this class returns; a null API is rejected.
 */
package app.di2;

import gb.cydatra.model.api.SwnnApi;

import retrofit2.Retrofit;

public final class SwnnApiFactory implements dagger.internal.Factory<SwnnApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public SwnnApiFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwnnApi get() {
    return provideSwnnApi(module, retrofitProvider.get());
  }

  public static SwnnApiFactory create(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new SwnnApiFactory(module, retrofitProvider);
  }

  public static SwnnApi provideSwnnApi(NetworkModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSwnnApi(retrofit));
  }
}
