/*
 * Holds the Context given at construction and returns it unchanged; ContextProviderFactory reads
 * it from here.
 */
package app.di2;

import android.content.Context;

public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
