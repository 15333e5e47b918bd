/*
 * Base fragment that checks GPS and location permissions and shows rationale dialogs only while
 * the fragment is resumed. ensureGpsEnabled either starts the coarse and fine permission checks
 * through PermissionHelper or offers the location settings screen. When the helper asks for a
 * rationale, the dialog is queued on RationaleHandler with a 100 ms delay. That handler is paused
 * in onPause and resumed in onResume, and its owner is set on resume and cleared on destroy. The
 * rationale dialog calls back into requestPermission or onOpenSettingsRequested, and permission
 * results come in through forwardPermissionsResult.
 */
package app.bottomsheet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import gb.cydatra.R;

import app.cydatra.utils.PausableHandler;
import app.cydatra.utils.PermissionHelper;

import app.extensions.ContextExtensionsKt;

import kotlin.Unit;

public abstract class LocationPermissionFragment extends BaseMvpFragment
        implements PermissionHelper.PermissionCallback, PermissionRationaleDialog.PermissionRationaleListener {
    protected PermissionHelper permissionHelper;
    protected LocationPermissionFragment.RationaleHandler handler;

    /**
     * Built in the constructor, so a rationale can be queued before the first resume; owner stays
     * null until onResume.
     */
    public LocationPermissionFragment() {
        handler = new LocationPermissionFragment.RationaleHandler();
    }

    protected void ensureGpsEnabled() {
        LocationManager manager = (LocationManager) requireActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        if(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS on, it goes straight to the permission checks.
            showToolbar();
        } else {
            ContextExtensionsKt.showAlertDialog(this, getString(R.string.turn_on_gps),
                    getString(R.string.permission_location_title),
                    getString(R.string.settings), getString(gb.smartchat.R.string.cancel),
                    LocationPermissionFragment.this::openLocationSettings);
        }
    }

    /**
     * Returns Unit because the Kotlin extension takes a Kotlin function as its callback.
     */
    private Unit openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        return Unit.INSTANCE;
    }

    protected void showToolbar() {
        if (permissionHelper != null && getActivity() != null) {
            // Request codes 3 and 4 tell the coarse and fine checks apart when results come back.
            permissionHelper.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, 3);
            permissionHelper.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, 4);
        }
    }

    @Override
    public void onPermissionRationale(boolean selectedFlag, String permission, int requestCode, String title, String message) {
        PermissionRationaleDialog dialog = PermissionRationaleDialog.newInstance(selectedFlag, permission, requestCode, title, message);
        handler.rationaleDialog = dialog;
        // rationaleDialog holds one pending dialog, and processMessage acts only on this exact
        // what and arg1 pair.
        handler.sendMessageDelayed(handler.obtainMessage(5194566, 1, 0), 100L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper(this);
    }

    @Override
    public void onDestroy() {
        // Clearing owner means a late message can no longer show a dialog on a destroyed fragment.
        handler.owner = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Owner is set again on each resume, after a possible onDestroy clear.
        handler.owner = this;
        handler.resume();
    }

    @Override
    public void requestPermission(String permission, int requestCode) {
        permissionHelper.requestPermission(getActivity(), permission, requestCode);
    }

    @Override
    public void onOpenSettingsRequested() {
        this.host.openAppSettings();
    }

    public void forwardPermissionsResult(int requestCode, String[] permissions, int[] grantResults, String rationaleTitle, String rationaleMessage) {
        // The helper takes grantResults before permissions, and gets the title and message for any
        // rationale it raises.
        permissionHelper.onRequestPermissionsResult(requestCode, grantResults, permissions, getActivity(), rationaleTitle, rationaleMessage);
    }

    /**
     * Static, so the handler holds no hidden outer reference; the owner link is set and cleared by
     * the fragment.
     */
    static class RationaleHandler extends PausableHandler {
        protected LocationPermissionFragment owner;
        protected DialogFragment rationaleDialog;

        RationaleHandler() {
        }

        @Override
        protected boolean shouldDefer(Message message) {
            // Returns true for every message, so none is exempt from deferral.
            return true;
        }

        @Override
        protected void processMessage(Message message) {
            if (this.owner != null && message.what == 5194566 && message.arg1 == 1) {
                // Shown through the owner's child fragment manager, so the owner becomes the
                // dialog's parent, which PermissionRationaleDialog.onAttach needs to find its
                // listener.
                this.rationaleDialog.show(this.owner.getChildFragmentManager(), "rationale");
                this.rationaleDialog = null;
            }

        }
    }
}
