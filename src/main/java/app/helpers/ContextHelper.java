package app.helpers;

import android.content.Context;

/**
 * Keeps the application context that AppModule.provideContextHelper is given.
 */
public class ContextHelper {

    private final Context context;

    public ContextHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
