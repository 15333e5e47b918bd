/*
 * Base dialog fragment that reports when the soft keyboard appears or disappears, and gives
 * subclasses shared helpers for hiding the keyboard, showing message alerts and routing errors.
 * onCreate runs the subclass's initViews and builds the ErrorHandler, onViewCreated stores the
 * root view, and subclasses then call addLayoutListener so each global layout pass runs
 * checkKeyboardVisibility. That check compares the full root height with the visible window frame
 * and calls onKeyboardShown or onKeyboardHidden only when the state flips. onStart makes every
 * dialog full width and non-cancelable.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import gb.smartchat.R;
import gb.cydatra.model.ErrorHandler;

import moxy.MvpAppCompatDialogFragment;

public abstract class KeyboardAwareDialog extends MvpAppCompatDialogFragment {
    private ErrorHandler errorHandler;
    /**
     * Root view height measured on the first layout check and then cached; zero means not measured
     * yet, and no keyboard check runs until it is positive.
     */
    int rootHeight = 0;
    /**
     * Last reported keyboard state, so each hook fires once per change rather than on every layout
     * pass.
     */
    boolean keyboardVisible;
    /**
     * One listener instance is kept so removeLayoutListener detaches exactly the object that
     * addLayoutListener registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboardVisibility;
    private View contentView;

    private void checkKeyboardVisibility() {
        if (contentView != null && rootHeight == 0) {
            rootHeight = contentView.getRootView().getHeight();
        }
        if (contentView != null && rootHeight > 0) {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.bottom - r.top;
            int heightDiff = rootHeight - visibleHeight;
            // Example: rootHeight 2000, visible 1200 gives a difference of 800, above 500, so the
            // keyboard counts as shown; visible 1900 gives 100, so it counts as hidden.
            if (heightDiff > rootHeight / 4f) { // > 25% -> keyboard visible
                if (!keyboardVisible) {
                    keyboardVisible = true;
                    onKeyboardShown();
                }
            } else {
                if (keyboardVisible) {
                    keyboardVisible = false;
                    onKeyboardHidden();
                }
            }
        }
    }

    // Called when keyboard is hidden
    protected void onKeyboardHidden() {
    }

    /**
     * Hook called only when the keyboard state changes from hidden to shown.
     */
    protected void onKeyboardShown() {
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses whichever view in the dialog holds focus; when nothing is focused the keyboard is
        // left as it is.
        View view = getDialog().getCurrentFocus();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard using the given view's window token, for cases where focus has already
     * moved away.
     */
    protected void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showMessageDialog(int messageId) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setNegativeButton(R.string.close, KeyboardAwareDialog::dismissDialog)
                .setMessage(messageId)
                .create();
        int color = ContextCompat.getColor(getContext(), gb.cydatra.R.color.purple);
        // The negative button only exists once the dialog is shown, so it is recolored in the show
        // listener instead of before show().
        dialog.setOnShowListener(d -> colorNegativeButton(dialog, color, d));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These run before super.onCreate and before any view is inflated, so initViews cannot
        // touch views, and handleError only works after this point.
        initViews();
        initErrorHandler();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
            setFullWidth();
        // The user cannot close the dialog with Back or an outside tap; only the dialog's own
        // controls dismiss it.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this runs, addLayoutListener and removeLayoutListener do nothing.
        this.contentView = view;
    }

    protected void addLayoutListener() {
        // A ViewTreeObserver that is no longer alive throws when a listener is added or removed,
        // hence the check.
        if (contentView != null && contentView.getViewTreeObserver().isAlive()) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    protected void removeLayoutListener() {
        if (contentView != null && contentView.getViewTreeObserver().isAlive()) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    protected abstract void initViews();

    private void initErrorHandler() {
        this.errorHandler = new ErrorHandler(getActivity());
    }

    protected void setFullWidth() {
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int p1) {
        dialogInterface.dismiss();
    }

    protected void handleError(Throwable throwable) {
        errorHandler.processError(throwable);
    }

    private static void colorNegativeButton(AlertDialog alertDialog, int color, DialogInterface d) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }
}
