/*
 * Static queries about the device's power and network state. getBatteryStatus reads the sticky
 * battery broadcast into a BatteryStatus, getNetworkType maps the active connection to the most
 * specific JobRequest.NetworkType it satisfies, and isNotDozing reports whether the device is
 * awake and interactive. Each needs only a Context and keeps no state, so the calls can be made in
 * any order.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.net.ConnectivityManagerCompat;

import com.evernote.android.job.JobRequest;

public abstract class DeviceState {

    public static BatteryStatus getBatteryStatus(Context context) {
        // Register with a null receiver to retrieve the latest value.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return BatteryStatus.UNKNOWN;
        }

        // Example: level 45 and scale 100 give 0.45; the float cast keeps the fraction that int
        // division would drop to 0.
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float batteryPct = level / (float) scale;

        // Only the AC, USB or wireless plug types count as charging; 0, the default when the extra
        // is absent, means running on battery.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        boolean isCharging =
                status == BatteryManager.BATTERY_PLUGGED_AC ||
                        status == BatteryManager.BATTERY_PLUGGED_USB ||
                        status == BatteryManager.BATTERY_PLUGGED_WIRELESS;

        return new BatteryStatus(isCharging, batteryPct);
    }

    /**
     * Constant false, so any branch on it takes the supported path.
     */
    public static boolean isUnsupported() {
        return false;
    }

    /**
     * Returns ANY when there is no usable connection; otherwise the first match of UNMETERED, then
     * NOT_ROAMING for a metered network, then CONNECTED for a metered roaming one.
     */
    public static JobRequest.NetworkType getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable t) {
            return JobRequest.NetworkType.ANY;
        }
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return JobRequest.NetworkType.ANY;
        }
        if (!ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)) {
            // not metered
            return JobRequest.NetworkType.UNMETERED;
        }
        if (!networkInfo.isRoaming()) {
            // not roaming
            return JobRequest.NetworkType.NOT_ROAMING;
        }

        // connected
        return JobRequest.NetworkType.CONNECTED;
    }

    /**
     * True only when the screen is interactive and, on API 23 and above, the device is also not in
     * Doze idle mode; below API 23 only interactivity is checked, as isDeviceIdleMode does not
     * exist there.
     */
    public static boolean isNotDozing(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return !powerManager.isDeviceIdleMode() && powerManager.isInteractive();
        } else {
            return powerManager.isInteractive();
        }
    }
}
