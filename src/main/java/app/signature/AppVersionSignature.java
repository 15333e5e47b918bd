/*
 * Builds one Glide Key per package name from the installed versionCode and keeps it in a static
 * concurrent map, so every later call in the process returns the same Key object.
 * getVersionSignature checks the map and, on a miss, reads PackageInfo, turns its version into a
 * string, wraps it in an ObjectKey and stores it with putIfAbsent.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * Produces a signature based on the application's versionCode, cached per package name.
 */
public abstract class AppVersionSignature {
    private static final ConcurrentMap cache =
            new ConcurrentHashMap();

    /**
     * Returns null after logging when the package manager cannot find the app's own package.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), /* flags= */ 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    private static String versionString(PackageInfo packageInfo) {
        String versionCode = "";
        if (packageInfo != null) {
            // A versionCode of 42 becomes the string "42".
            versionCode = String.valueOf(packageInfo.versionCode);
        } else {
            // Without package info, fall back to a random UUID.
            versionCode = UUID.randomUUID().toString();
        }
        return versionCode;
    }

    public static Key getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = (Key) cache.get(packageName);
        if (result == null) {
            result = createVersionSignature(context);
            // When two threads miss together both build a key, but putIfAbsent keeps only the
            // first, and the other thread returns that stored key so all callers share one.
            Key alreadyInCache = (Key) cache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    private static Key createVersionSignature(Context context) {
        String versionCode = versionString(getPackageInfo2(context));

        return new ObjectKey(versionCode);
    }
}
