/*
 * A dialog in which the user rates a seller with a star bar, writes a review and submits it
 * through SellerReviewDialogPresenter. The seller reference goes into the arguments in newInstance
 * and is read back by getPersonReference. ratingChanged separates an untouched bar from a chosen
 * rating and survives recreation through the saved state. Submitting validates first and then
 * sends; the presenter drives the progress, error and message views.
 */
package gb.cydatra.ui.feature.seller.review;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.component.PresenterComponent;
import app.dialog.KeyboardAwareDialog;
import app.extensions.ResourcesExtensionsKt;

import com.willy.ratingbar.BaseRatingBar;

import sellerreview.SellerReviewView;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.databinding.DialogSellerReviewBinding;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class SellerReviewDialog extends KeyboardAwareDialog implements SellerReviewView {

    @InjectPresenter
    SellerReviewDialogPresenter presenter;

    /**
     * Set on the first rating change and restored in onViewCreated; while it is false the rating
     * counts as unset.
     */
    boolean ratingChanged = false;
    private PresenterComponent component;
    private DialogSellerReviewBinding binding;

    public static SellerReviewDialog newInstance(String personReference) {
        // Must match the key read in getPersonReference.
        String KEY_ARG_PERSON_REFERENCE = "person_reference";
        Bundle args = new Bundle();
        args.putString(KEY_ARG_PERSON_REFERENCE, personReference);
        SellerReviewDialog fragment = new SellerReviewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    // -1 means the user has not touched the rating bar yet
    private float getRating() {
        if (!ratingChanged) {
            return -1;
        }
        return binding.sellerRating.getRating();
    }

    private void setupClickListeners() {
        binding.cancel.setOnClickListener(this::onCancelClick);
        binding.send.setOnClickListener(this::onSubmitClick);

        binding.sellerRating.setOnRatingChangeListener(this::onRatingChanged);
        // Tapping the content area only hides the keyboard.
        binding.content.setOnClickListener(this::onDismissClick);
    }

    private void onCancelClick(View view) {
        hideKeyboard();
        dismiss();
    }

    @Override
    public void onRatingSelected(int formatedRating, boolean fromUser) {
        if (fromUser) {
            showMessageDialog(formatedRating);
        }
    }

    private void onSubmitClick(View view) {
        hideKeyboard();
        // Submits only if the presenter accepts the rating and text; otherwise this method just
        // hides the keyboard.
        if (presenter.isReviewValid(getRating(), getReviewText())) {
            presenter.submitReview(getPersonReference(), getRating(), getReviewText());
        }
    }

    private void onRatingChanged(BaseRatingBar baseRatingBar, float v) {
        if (!ratingChanged) {
            // The first change switches the empty stars to bordered ones, showing that a rating
            // has been chosen.
            ratingChanged = true;
            binding.sellerRating.setEmptyDrawableRes(R.drawable.ic_star_border);
        }

        // The score label shows the integer part: for example, 3.5 becomes "3".
        binding.currentScore.setText(String.valueOf((int) v));
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        handleError(throwable);
        // Reverses showProgress so the form is usable again, then shows the throwable's message
        // with an OK button.
        binding.progress.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
        new AlertDialog.Builder(getActivity())
                .setMessage(throwable.getMessage())
                .setPositiveButton(R.string.ok, SellerReviewDialog::onErrorAlertOk)
                .show();
    }

    @Override
    public void showMessageDialog(String message) {
        // The review dialog is dismissed before the message alert is shown.
        dismiss();
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, SellerReviewDialog::onMessageAlertOk)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tablets get a 540 dp wide window with wrap-content height; other devices keep the
        // default size.
        if (getResources().getBoolean(R.bool.tablet)) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ResourcesExtensionsKt.dpToPxWithResources(540, getResources());
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        String KEY_ARG_RATING_CHANGED = "ARG_RATING_CHANGED";
        // Only ratingChanged is saved here, under the same key that onViewCreated reads.
        outState.putBoolean(KEY_ARG_RATING_CHANGED, ratingChanged);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogSellerReviewBinding.bind(view);
        // savedInstanceState is null on first creation, so ratingChanged stays false.
        if (savedInstanceState != null) {
            String KEY_ARG_RATING_CHANGED = "ARG_RATING_CHANGED";
            ratingChanged = savedInstanceState.getBoolean(KEY_ARG_RATING_CHANGED);
        }

        setupClickListeners();
    }

    @Override
    public void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the form's space, so the dialog's size does not change
        // while it waits.
        binding.content.setVisibility(View.INVISIBLE);
    }

    private String getPersonReference() {
        String KEY_ARG_PERSON_REFERENCE = "person_reference";
        // Falls back to an empty string when the argument is missing.
        return getArguments().getString(KEY_ARG_PERSON_REFERENCE, "");
    }

    private String getReviewText() {
        return binding.review.getText().toString();
    }

    private void onDismissClick(View view) {
        hideKeyboard();
    }

    private static void onErrorAlertOk(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    @Override
    public void initViews() {
        // Assigns the component that providePresenter reads to build the presenter.
        component = App.getInstance().getAppComponent().getClientComponent();
    }

    private static void onMessageAlertOk(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    @ProvidePresenter
    public SellerReviewDialogPresenter providePresenter() {
        return component.getSellerReviewDialogPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_seller_review, container, false);
    }
}
