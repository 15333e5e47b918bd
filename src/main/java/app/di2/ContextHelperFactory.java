/*
 * Builds ContextHelper objects through AppModule.provideContextHelper, taking the Context from a
 * provider each time get() runs. The helper wraps whatever Context that provider returns. The
 * factory keeps only the module and the provider, and rejects a null helper from the module.
 */
package app.di2;

import android.content.Context;

import app.helpers.ContextHelper;

public final class ContextHelperFactory implements dagger.internal.Factory<ContextHelper> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextHelperFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHelper get() {
    return provideContextHelper(module, contextProvider.get());
  }

  public static ContextHelperFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ContextHelperFactory(module, contextProvider);
  }

  public static ContextHelper provideContextHelper(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContextHelper(context));
  }
}
