package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * To enable or disable components.
 */
public abstract class ComponentHelper {

    private static final String TAG = n1.h_2.i("PackageManagerHelper");

    /**
     * Failures are only logged, never rethrown, so callers cannot tell whether the component state
     * actually changed.
     */
    public static void setComponentEnabled(Context context, Class clazz, boolean enabled) {
        try {
            // DONT_KILL_APP keeps the app process running while the component state changes.
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, clazz.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            n1.h_2.e().a(TAG, clazz.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            n1.h_2.e().b(TAG, clazz.getName() + "could not be " + (enabled ? "enabled" : "disabled"), e);
        }
    }
}
