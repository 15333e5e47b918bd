/*
 * Base for the app's Moxy activities: it fixes screen orientation by device type, lets each
 * subclass inject its dependencies before the framework's onCreate, and creates the error handler
 * used by showError. If injection throws InjectionException, the activity finishes instead of
 * building its screen. It sends a foreground or background broadcast on each resume and pause, and
 * calls onScreenFinishing only when the activity is really going away. It also offers checks that
 * compare the current orientation with the one requested for the device type.
 */
package app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import di.AppComponent;
import di.InjectionException;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.ErrorHandler;
import app.cydatra.utils.IntentResolver;

import moxy.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity {

    static {
        // Runs once when the class loads, so every subclass can inflate vector drawables from
        // resources without setting this again.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private ErrorHandler errorHandler;

    /**
     * R.bool.tablet picks the locked orientation, and both choices still follow the sensor within
     * that axis, so a tablet can flip between the two landscape sides.
     */
    private void applyScreenOrientation() {
        if (getResources().getBoolean(R.bool.tablet)) {
            //allow only automatic landscape orientation if tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            //allow only portrait mode for phones
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, ahead of injection and super.onCreate, so the requested orientation is
        // already set while the rest of creation goes on.
        applyScreenOrientation();

        try {
            // Subclass hook, run before super.onCreate so its injected fields are set before the
            // parent class creates its state. The error handler is only built if injection
            // succeeds.
            initDependencies();
            initErrorHandler();
        } catch (InjectionException e) {
            e.printStackTrace();
            // The activity calls super.onCreate and finishes, and errorHandler stays unset.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        // Success path: super.onCreate comes only after dependencies and the error handler are
        // ready.
        super.onCreate(savedInstanceState);
    }

    protected abstract void initDependencies();

    @Override
    protected void onDestroy() {
        // isFinishing is false when the system destroys the activity to recreate it, for example
        // after a configuration change, so the subclass hook runs only on a real exit.
        if (isFinishing()) {
            onScreenFinishing();
        }
        super.onDestroy();
    }

    protected AppComponent getAppComponent() {
        return App.getInstance().getAppComponent();
    }

    protected abstract void onScreenFinishing();

    /**
     * Uses the handler created in onCreate, and hands every throwable to its showOnlyServerError.
     */
    protected void showError(Throwable throwable) {
        errorHandler.showOnlyServerError(throwable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //send broadcast that app is on background
        Intent intent = IntentResolver.resolveBroadcastIntent(this,
                new Intent(Intent.ACTION_VIEW).addCategory("gb.cydatra.category.BACKGROUND"));
        // The resolver may return null, and then no broadcast is sent.
        if (intent != null) {
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //send broadcast that app is on foreground
        Intent intent = IntentResolver.resolveBroadcastIntent(this,
                new Intent(Intent.ACTION_VIEW).addCategory("gb.cydatra.category.FOREGROUND"));
        if (intent != null) {
            sendBroadcast(intent);
        }
    }

    protected void showMessage(String message) {
        // Null or empty text shows nothing, and so does any message sent while the activity is
        // finishing.
        if (TextUtils.isEmpty(message) || isFinishing()) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    private void initErrorHandler() {
        errorHandler = new ErrorHandler(this);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public boolean isTablet() {
        return getResources().getBoolean(R.bool.tablet);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isTabletLandscape() {
        return isTablet() && isLandscape();
    }

    private boolean isPhonePortrait() {
        return !isTablet() && !isLandscape();
    }

    /**
     * True when the current configuration matches the orientation requested for the device. For
     * example, a phone reporting landscape gives isTablet false and isLandscape true, so both
     * checks fail and the result is false.
     */
    protected boolean isAllowedOrientation() {
        return isTabletLandscape() || isPhonePortrait();
    }
}
