package app.di2;

import android.content.Context;

import app.date.DateFormatter;

public abstract class TaskRunnerProvider implements l5.b_2 {
  /**
   * Returns the DateFormatter built by AppModule.provideLocationRepository from the context.
   */
  public static DateFormatter provideTaskRunner(AppModule instance, Context context) {
    return (DateFormatter) l5.d_2.d(instance.provideLocationRepository(context));
  }
}
