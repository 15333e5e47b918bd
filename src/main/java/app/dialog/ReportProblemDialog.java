/*
 * Full-screen dialog with a transparent background that shows an optional details text and a close
 * image. newInstance stores the text in the arguments, onViewCreated hides the details view when
 * the text is missing or empty, and tapping the close image goes through notifyCallback. With a
 * ReportCallback set, the callback gets the dialog and decides what happens next; without one, the
 * dialog dismisses itself. The callback is cleared on detach.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import gb.cydatra.R;
import gb.cydatra.databinding.ReportProblemInfoBinding;

public class ReportProblemDialog extends KeyboardAwareDialog {
    private static final String TEXT = "text";

    private ReportCallback callback;
    private ReportProblemInfoBinding binding;

    @Override
    protected void initViews() {
    }

    private void notifyCallback() {
        // With a callback set, this method does not dismiss the dialog; the callback receives the
        // Dialog and must close it itself.
        if (callback != null) {
            callback.onConfirm(getDialog());
        } else {
            dismiss();
        }
    }

    public static ReportProblemDialog newInstance(String message) {
        ReportProblemDialog dialog = new ReportProblemDialog();
        Bundle args = new Bundle();
        args.putString(TEXT, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed before the content is set, because requestFeature must come
        // before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.NO_GRAVITY);
        return inflater.inflate(R.layout.report_problem_info, null, false);
    }

    @Override
    public void onDetach() {
        // Dropping the callback on detach means the fragment holds no reference to its host
        // afterwards, and any later confirm only dismisses the dialog.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ReportProblemInfoBinding.bind(view);
        binding.closeImage.setOnClickListener(this::onConfirmClick);
        // A missing key gives an empty string, so a missing or empty message both hide the details
        // view instead of showing a blank one.
        String informationText = getArguments().getString(TEXT, "");
        if (TextUtils.isEmpty(informationText)) {
            binding.detailsText.setVisibility(View.GONE);
        } else {
            binding.detailsText.setText(informationText);
        }
    }

    private void onConfirmClick(View view) {
        notifyCallback();
    }

    public void setCallback(ReportCallback callback) {
        this.callback = callback;
    }

    public interface ReportCallback {

        void onConfirm(DialogInterface dialog);
    }
}
