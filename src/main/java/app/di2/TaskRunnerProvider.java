/*
 * Has only a static method, which passes a Context to AppModule.provideLocationRepository and
 * returns the result as a non-null DateFormatter.
 */
package app.di2;

import android.content.Context;

import app.date.DateFormatter;

public abstract class TaskRunnerProvider implements dagger.internal.Factory {
  public static DateFormatter provideTaskRunner(AppModule instance, Context context) {
    return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(context));
  }
}
