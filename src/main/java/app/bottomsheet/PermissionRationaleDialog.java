/*
 * An alert dialog that explains a permission, built only from the arguments set in newInstance.
 * The positive button either asks the listener to open settings, when the selected flag is true,
 * or to request the permission again with the stored request code. The negative button only
 * dismisses. The listener is the parent fragment, taken in onAttach and cleared in onDetach, so
 * the dialog must be shown from the child manager of a parent that implements
 * PermissionRationaleListener.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import gb.cydatra.R;

import moxy.MvpAppCompatDialogFragment;

public class PermissionRationaleDialog extends MvpAppCompatDialogFragment {
    private PermissionRationaleListener listener;

    public PermissionRationaleDialog() {
    }

    /**
     * The values go in arguments, which the fragment keeps when it is recreated. For example, a
     * true flag with request code 4 shows the settings label, and a click then calls
     * onOpenSettingsRequested.
     */
    public static PermissionRationaleDialog newInstance(boolean selectedFlag, String permission, int requestCode, String rationaleTitle, String rationaleMessage) {
        Bundle args = new Bundle();
        args.putBoolean("arg_selected_flag", selectedFlag);
        args.putString("arg_rationale_title", rationaleTitle);
        args.putString("arg_rationale_message", rationaleMessage);
        args.putString("arg_permission", permission);
        args.putInt("arg_request_code", requestCode);
        PermissionRationaleDialog fragment = new PermissionRationaleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.getParentFragment() instanceof PermissionRationaleListener) {
            this.listener = (PermissionRationaleListener) this.getParentFragment();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (new AlertDialog.Builder(this.getContext()))
                .setTitle(this.getRationaleTitle())
                .setPositiveButton(this.shouldOpenSettings() ? R.string.open_permission_settings : R.string.ok, (_dialog, which) -> this.onPositiveClick(_dialog, which))
                .setNegativeButton(gb.smartchat.R.string.close, PermissionRationaleDialog::onNegativeClick)
                .setMessage(this.getRationaleMessage())
                .create();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        if (this.shouldOpenSettings()) {
            this.listener.onOpenSettingsRequested();
        } else {
            this.listener.requestPermission(this.getPermission(), this.getRequestCode());
        }
    }

    private static void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    /**
     * A missing key reads as false, which leads to the request-again path; the arguments are set
     * only through newInstance.
     */
    private boolean shouldOpenSettings() {
        return this.getArguments().getBoolean("arg_selected_flag");
    }

    private String getPermission() {
        return this.getArguments().getString("arg_permission");
    }

    private int getRequestCode() {
        return this.getArguments().getInt("arg_request_code");
    }

    private String getRationaleTitle() {
        return this.getArguments().getString("arg_rationale_title");
    }

    private String getRationaleMessage() {
        return this.getArguments().getString("arg_rationale_message");
    }

    /**
     * Implemented by LocationPermissionFragment.
     */
    public interface PermissionRationaleListener {
        void requestPermission(String permission, int requestCode);

        void onOpenSettingsRequested();
    }
}
