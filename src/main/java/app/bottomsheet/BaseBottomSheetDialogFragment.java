/*
 * Shows a Moxy dialog fragment as a material bottom sheet that opens fully expanded and closes on
 * Back. onCreate runs the subclass's initPresenter, then builds the error handler, and only then
 * calls super.onCreate. onCreateDialog adds a show listener that finds the sheet view and posts
 * its expansion. onViewCreated adds a key listener that takes every key event.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.ErrorHandler;

import moxy.MvpAppCompatDialogFragment;

import di.AppComponent;

public abstract class BaseBottomSheetDialogFragment extends MvpAppCompatDialogFragment {

    private ErrorHandler errorHandler;

    protected abstract void initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initPresenter();
        initErrorHandler();

        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog alertDialog = new BottomSheetDialog(requireContext(), getTheme());
        alertDialog.setOnShowListener((dialogInterface) -> onSheetShown(alertDialog, dialogInterface));
        return alertDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().setOnKeyListener((dialog, keyCode, event) -> onBackKey(dialog, keyCode, event));
    }

    private static void onSheetShown(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // findViewById returns null when the dialog layout has no sheet view with this id; the
        // sheet then stays in its default state.
        if (bottomSheet != null) {
            // expand the sheet as soon as it is shown
            bottomSheet.post(() -> BaseBottomSheetDialogFragment.expandSheet(bottomSheet));
        }
    }

    private static void expandSheet(View bottomSheet) {
        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void initErrorHandler() {
        errorHandler = new ErrorHandler(getActivity());
    }

    protected AppComponent getAppComponent() {
        return App.getInstance().getAppComponent();
    }

    /**
     * Dismisses only on ACTION_UP of Back, so one press closes the sheet once and the DOWN event
     * does nothing.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
        }

        // Returning true marks every key as handled, Back or not, so the dialog's own key handling
        // never runs.
        return true;
    }
}
