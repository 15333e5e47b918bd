/*
 * Base for Moxy fragments that can be shown inline in a host activity, as a dialog, or nested in a
 * bottom sheet, and that adjust the host's UI to match. onAttach keeps the activity as a
 * HomeNavigator and a CartLoadingHost when it implements them, and onDetach clears both. On
 * tablets, when not shown as a dialog, the host's content is stretched across the full area and
 * its second container is hidden. onStart sends the title, enabled flag, base URL and subtitle to
 * the host, unless the fragment is a dialog, a view-pager page or nested in a bottom sheet.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.repository.ConfigRepository;

import navigation.CartLoadingHost;
import navigation.HomeNavigator;

import di.AppComponent;

import java.util.List;

import moxy.MvpAppCompatDialogFragment;

public abstract class BaseMvpFragment extends MvpAppCompatDialogFragment {

    /**
     * Non-null only from onAttach to onDetach, and only when the activity implements
     * HomeNavigator.
     */
    @Nullable
    protected HomeNavigator host;
    @Nullable
    protected CartLoadingHost navigator;

    /**
     * Sent to the host by pushStateToHost; subclasses change it before that call.
     */
    protected Boolean enabled = false;

    protected ErrorHandler errorHandler;

    /**
     * Argument key; when true, onStart does not push state to the host.
     */
    public static String fromViewpagerArg = "fromViewpager";

    protected abstract void setupComponent();

    protected boolean isInsideBottomSheet() {
        return getParentFragment() instanceof BottomSheetDialogFragment;
    }

    /**
     * Returns the tablet boolean resource; when true, hideContentOnTablet changes the host layout.
     */
    public boolean hideToolbar() {
        return getResources().getBoolean(R.bool.tablet);
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    private boolean isFromViewpager() {
        if(getArguments() != null) {
            return getArguments().getBoolean(fromViewpagerArg, false);
        }
        return false;
    }

    private void hideContentOnTablet() {
        if (hideToolbar()) {
            hideContentIfNotDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeNavigator) {
            host = (HomeNavigator)context;
            // The tablet layout is applied as soon as the host is known, and again on each resume.
            hideContentOnTablet();
        }
        if (context instanceof CartLoadingHost) {
            navigator = (CartLoadingHost) context;
        }
    }

    private static void dismissOnNegative(DialogInterface dlg, int which) {
        dlg.dismiss();
    }

    private void initErrorHandler() {
        errorHandler = new ErrorHandler(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Subclass dependencies are set up before the superclass's onCreate runs.
        setupComponent();
        initErrorHandler();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        host = null;
        navigator = null;
        super.onDetach();
    }

    /**
     * Permission results are not handled here; the location subclass takes them through
     * forwardPermissionsResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Hook for subclasses; it receives only the first recognised phrase.
     */
    public void onSpeechResult(@NonNull String spokenText) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 1012 and RESULT_OK are read as speech; an empty result
        // list skips the callback.
        if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            final List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (!results.isEmpty()) {
                onSpeechResult(results.get(0));
            }

        }

        // The superclass gets every result, including speech results handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(host != null) hideContentOnTablet();
    }

    /**
     * Moves the left guideline to 0 and the right to 1 so the content spans the full width, then
     * moves the top guideline to the given fraction. It does nothing when the host has no content
     * view.
     */
    private void setGuidelines(float top) {
        View view = host.getContentView();
        if (view == null) return;
        Guideline right = view.findViewById(R.id.left_guideline);
        right.setGuidelinePercent(0.0f);
        right = view.findViewById(R.id.right_guideline);
        right.setGuidelinePercent(1.0f);
        Guideline topGuideline = view.findViewById(R.id.top_guideline);
        topGuideline.setGuidelinePercent(top);
        view.invalidate();
    }

    private void setContentVisible(boolean visible) {
        View view = host.getContentView();
        if (view == null) return;
        View right = view.findViewById(R.id.content_container_2);
        // GONE removes the container from layout, so it takes no space.
        right.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void hideContentIfNotDialog() {
        // Applied only when shown inline; a dialog leaves the host layout as it is.
        if(!getShowsDialog()) expandSheet();
    }

    /**
     * Needs host to be set. For example, via hideContentIfNotDialog: the guidelines go to 0, 1 and
     * top 0, and content_container_2 is hidden.
     */
    public void expandSheet() {
        setGuidelines(0.0f);
        setContentVisible(false);
    }

    protected void showErrorDialog(Throwable throwable) {
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setNegativeButton(gb.smartchat.R.string.close, BaseMvpFragment::dismissOnNegative)
                .setMessage(throwable.getMessage())
                .create();

        // The buttons exist only once the dialog is shown, so the tint is applied in the show
        // listener and not right after create.
        final int negativeColor = ContextCompat.getColor(requireContext(), R.color.razzmatazz);

        alertDialog
                .setOnShowListener(dialog -> BaseMvpFragment.tintNegativeButton(alertDialog, negativeColor, dialog));

        alertDialog.show();
    }

    private static void tintNegativeButton(AlertDialog alertDialog, int negativeColor, DialogInterface dialog) {
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(negativeColor);
    }

    /**
     * Needs onCreate to have run, since that is where errorHandler is built.
     */
    protected void processError(Throwable throwable) {
        errorHandler.processError(throwable);
    }

    /**
     * Returns null unless the direct parent is a ContainerBottomSheetFragment.
     */
    protected ContainerBottomSheetFragment getParentCallbacks() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof ContainerBottomSheetFragment) {
            return (ContainerBottomSheetFragment)fragment;
        }
        return null;
    }

    protected AppComponent getAppComponent() {
        return App.getInstance().getAppComponent();
    }

    protected String getHostTitle() {
        String title = null;
        if(host != null) title = host.getToolbarTitle();
        return title;
    }

    /**
     * Sets the parent sheet's title to the stored base URL, or to empty.
     */
    protected void showCloseIcons() {
        ContainerBottomSheetFragment callback = getParentCallbacks();
        if(callback != null) callback.setTitle(getBaseUrlOrEmpty());
    }

    /**
     * Reads the stored URL fresh on each call, so it needs an attached context.
     */
    protected String getBaseUrl() {
        SharedPreferences preferences = getContext().getSharedPreferences("system_table_name", Context.MODE_PRIVATE);
        ConfigRepository configRepository = new ConfigRepository(preferences);
        return configRepository.getSwnnBaseUrl();
    }

    protected String getBaseUrlOrEmpty() {
        String result = getBaseUrl();
        // A stored value equal to this fixed URL is reported as empty, so no URL is shown to the
        // host or parent sheet.
        String noUrl = "https://shop.example/WS/hs/";
        return (noUrl.equals(result)) ? "" : result;
    }

    protected String getSubtitle() {
        return null;
    }

    /**
     * Does not check the view-pager flag that onStart checks, so a view-pager page can still push
     * its state by calling this directly.
     */
    public void pushStateToHost() {
        if(host != null && !getShowsDialog() && !isInsideBottomSheet()) {
            host.setToolbarTitle(getHostTitle());
            host.setEnabled(enabled);
            host.setBaseUrl(getBaseUrlOrEmpty());
            host.setSubtitle(getSubtitle());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!getShowsDialog() && !isFromViewpager() && !isInsideBottomSheet()) {
            pushStateToHost();
        }
    }

    /**
     * Only hides the soft keyboard from the focused view; with no focus, or no activity, it does
     * nothing.
     */
    protected void makeNotCancelable() {
        Activity activity = getActivity();
        if(activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();

        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private static void onOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    protected void showSystemToast(String message) {
        // Shows an alert dialog with an OK button, not a toast; it is skipped for a null or empty
        // message or a finishing activity.
        if (!TextUtils.isEmpty(message) && getActivity() != null && !getActivity().isFinishing()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, BaseMvpFragment::onOk)
                    .show();

        }
    }
}
