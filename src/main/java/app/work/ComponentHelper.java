/*
 * Turns a manifest component of this app on or off through PackageManager and logs the result at
 * debug level.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * To enable or disable components.
 */
public abstract class ComponentHelper {

    private static final String TAG = androidx.work.Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class clazz, boolean enabled) {
        try {
            // DONT_KILL_APP keeps the running process alive after the change. Any exception is
            // caught and only logged, so callers never see a failure.
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, clazz.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            androidx.work.Logger.get().debug(TAG, clazz.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            androidx.work.Logger.get().debug(TAG, clazz.getName() + "could not be " + (enabled ? "enabled" : "disabled"), e);
        }
    }
}
