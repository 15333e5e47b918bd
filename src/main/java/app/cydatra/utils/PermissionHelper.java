/*
 * Checks and requests single runtime permissions for an Activity and reports outcomes to a
 * PermissionCallback. checkPermission reports a grant at once or starts a request. The Activity
 * must forward its result to onRequestPermissionsResult, which reports a grant or a denial for
 * each permission and adds a rationale call on each denial.
 */
package app.cydatra.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionGranted(int reqCode);
        void onPermissionDenied(int reqCode);
        void onPermissionRationale(boolean deny, String permission, int reqCode, String title, String message);
    }

    private PermissionCallback callback;

    public PermissionHelper(PermissionCallback callback) {
        this.callback = callback;
    }

    public void checkPermission(Activity activity, String permission, int reqCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(reqCode);
        } else {
            requestPermission(activity, permission, reqCode);
        }
    }

    /**
     * Argument order differs from Activity.onRequestPermissionsResult: results come before
     * permissions.
     */
    public void onRequestPermissionsResult(int requestCode, int[] results, String[] permissions, Activity activity, String title, String message) {
            // Each entry yields its own callbacks; e.g. results {granted, denied} give one
            // onPermissionGranted and one onPermissionDenied plus a rationale call, all with the
            // same requestCode. An empty array, as when the request is interrupted, gives none.
            for (int i = 0; i < results.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onPermissionGranted(requestCode);
                } else {
                    callback.onPermissionDenied(requestCode);
                    // After a denial, false from shouldShowRequestPermissionRationale usually
                    // means the user asked not to be asked again, which is passed on as deny =
                    // true.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        callback.onPermissionRationale(false, permissions[i], requestCode, title, message);
                    } else {
                        callback.onPermissionRationale(true, permissions[i], requestCode, title, message);
                    }
                }
            }
    }

    public void requestPermission(Activity activity, String permission, int reqCode) {
        // A request code of 0 sends no request, so no result and no callback ever follow.
        if (reqCode != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, reqCode);
        }
    }
}
