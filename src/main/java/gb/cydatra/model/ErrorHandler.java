/*
 * Turns errors from the app's reactive calls into user-facing alert dialogs and crash reports. The
 * context is held weakly and cast to Activity, so dialogs are shown only while that activity
 * exists and is not finishing. processError routes errors by type, and for server API errors also
 * by code. showOnlyServerError handles only API errors. processErrorSilent is the static variant
 * that only reports. Cancellation is ignored everywhere.
 */
package gb.cydatra.model;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.api.exception.SwnnApiException;
import gb.cydatra.model.api.exception.UnregisteredClientException;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import retrofit2.HttpException;

import app.support.CrashReporter;

public class ErrorHandler {
    /**
     * A weak reference, so this handler does not keep a destroyed activity alive.
     */
    private final WeakReference<Context> contextRef;
    private final ClientInteractor clientInteractor;
    /**
     * Remembered so that showToast shows at most one of its dialogs at a time; messages arriving
     * while one is visible are dropped.
     */
    private AlertDialog alertDialog;

    public ErrorHandler(Context context) {
        contextRef = new WeakReference<>(context);
        clientInteractor = App.getInstance().getAppComponent().getClientComponent().getClientInteractor();
    }

    private void clearUserDataAndShowNoUserFoundDialog(Throwable throwable) {
        // Clearing starts before the context check, so user data is cleared even when no dialog
        // can be shown. A clearing failure is fed back into processError.
        clientInteractor.clearUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClearUserDataComplete, this::onClearUserDataFailed);
        Context context = contextRef.get();
        // The cast assumes the context is an Activity.
        if (context == null || ((Activity) context).isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // This dialog is built outside showToast, so the single-dialog check does not apply to it.
        builder.setMessage(throwable.getMessage())
                .setTitle(context.getString(R.string.error))
                .setNeutralButton(context.getString(R.string.resume), (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    public static void processErrorSilent(Throwable throwable) {
        if (throwable instanceof CancellationException) return;
        CrashReporter.INSTANCE.recordException(throwable);
    }

    /**
     * Despite the name, this shows an alert dialog with an OK button, not a toast.
     */
    private void showToast(String message) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (contextRef.get() != null && !((Activity) contextRef.get()).isFinishing()) {
                alertDialog = new AlertDialog.Builder(contextRef.get())
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss())
                        .show();
            }
        }
    }

    public void processError(Throwable throwable) {
        if (throwable instanceof CancellationException) return;

        // API errors are always reported. Code 404 clears user data and shows the message; 500
        // shows only a non-blank message; any other code shows the message as is.
        if (throwable instanceof SwnnApiException) {
            CrashReporter.INSTANCE.recordException(throwable);
            int errCode = ((SwnnApiException) throwable).getCode();
            if (errCode == 404) {
                clearUserDataAndShowNoUserFoundDialog(throwable);
            } else if (errCode == 500) {
                if (!throwable.getMessage().trim().isEmpty()) {
                    showToast(throwable.getMessage());
                }
            } else {
                showToast(throwable.getMessage());

            }
        } else if (throwable instanceof IOException) {
            // Network I/O failures are shown as the generic no-internet text and are not reported.
            showNoInternetMessage();
        } else if (throwable instanceof HttpException || throwable instanceof UnregisteredClientException) {
            // neither reported nor shown to the user
        } else {
            CrashReporter.INSTANCE.recordException(throwable);
            showToast(throwable.getMessage());
        }
    }

    public void showNoInternetMessage() {
        if (contextRef.get() != null && !((Activity) contextRef.get()).isFinishing())
            showToast(contextRef.get().getString(R.string.no_internet));
    }

    public void showOnlyServerError(Throwable throwable) {
        // Only API errors with a non-blank message reach the user. All other errors are ignored
        // and not reported.
        if (throwable instanceof CancellationException) return;

        if (throwable instanceof SwnnApiException) {
            CrashReporter.INSTANCE.recordException(throwable);
            if (!throwable.getMessage().trim().isEmpty()) {
                showToast(throwable.getMessage());
            }
        }
    }

    private void onClearUserDataComplete() {
    }

    private void onClearUserDataFailed(Throwable throwable) {
        processError(throwable);
    }
}
