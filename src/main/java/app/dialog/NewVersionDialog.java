/*
 * Full-screen dialog with a transparent background that renders an HTML message in a WebView and
 * closes when its action button is tapped. newInstance puts the message into the fragment
 * arguments. onCreateView removes the title and inflates the layout, onViewCreated binds the views
 * and loads the message, and onStart stretches the window over the whole screen. After the base
 * dismissal runs, an optional dismiss listener is told.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;

import gb.cydatra.R;
import gb.cydatra.databinding.DialogNewVersionBinding;

public class NewVersionDialog extends KeyboardAwareDialog {
    private static final String NEW_VERSION_MESSAGE = "new_version_message";

    private DialogNewVersionBinding binding;
    private DialogInterface.OnDismissListener dismissListener;

    private void setupWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The argument string is loaded as UTF-8 HTML with no base URL, so the dialog must be
        // built through newInstance for the arguments to exist.
        binding.webView.loadDataWithBaseURL(null, getMessage(), "text/html", "utf-8", null);
        binding.actionButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Keeps the message in the arguments rather than a field, so it is available again when the
     * fragment is recreated.
     */
    public static NewVersionDialog newInstance(String message) {
        NewVersionDialog fragment = new NewVersionDialog();
        Bundle args = new Bundle();
        args.putString(NEW_VERSION_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requestFeature has to come before the dialog's content is set, which is why the
            // title is removed while the view is still being created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        }
        return inflater.inflate(R.layout.dialog_new_version, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the base dismissal, and only if one was set; it is held in a
        // plain field, not in the arguments.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after the base onStart, so this match-parent size replaces the base full-width,
            // wrap-content layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogNewVersionBinding.bind(view);
        setupWebView();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private String getMessage() {
        return getArguments().getString(NEW_VERSION_MESSAGE);
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
