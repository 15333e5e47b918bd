package app.di2;

import android.content.Context;

import app.helpers.ContextHelper;

public final class ContextHelperFactory implements l5.b_2<ContextHelper> {
  private final AppModule module;

  private final oc.a_2<Context> contextProvider;

  public ContextHelperFactory(AppModule module, oc.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHelper get() {
    return provideContextHelper(module, contextProvider.get());
  }

  public static ContextHelperFactory create(AppModule module,
      oc.a_2<Context> contextProvider) {
    return new ContextHelperFactory(module, contextProvider);
  }

  /**
   * Wraps the context from the provider in a new ContextHelper on every call; AppModule keeps
   * nothing between calls.
   */
  public static ContextHelper provideContextHelper(AppModule instance, Context context) {
    return l5.d_2.d(instance.provideContextHelper(context));
  }
}
