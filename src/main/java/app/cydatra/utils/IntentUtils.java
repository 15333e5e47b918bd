package app.cydatra.utils;

import android.content.Context;
import android.content.Intent;

public abstract class IntentUtils {
    /**
     * True when an installed activity can handle the intent.
     */
    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
