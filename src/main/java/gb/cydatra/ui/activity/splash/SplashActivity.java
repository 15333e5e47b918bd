/*
 * Startup screen that runs a chain of checks and then routes to home or onboarding. The chain runs
 * in order: notification permission, a services availability check, then storage permission; once
 * storage is granted the presenter starts logging and the version check. Each step that needs
 * action is stored in nextStep and run by proceedToNextStep. That method does nothing until
 * afterLogout becomes true, which happens when the 1.8 s intro animation ends or when the launch
 * intent carries after_logout. Until then only the last value written to nextStep survives.
 */
package gb.cydatra.ui.activity.splash;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnticipateInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.activity.BaseActivity;
import app.component.AppComponent;
import app.component.PresenterComponent;
import app.dialog.NewVersionDialog;
import app.intents.IntentNavigator;
import app.registration.RegistrationView;
import app.support.ErrorListener;
import app.support.PlayServicesChecker;
import gb.cydatra.R;
import gb.cydatra.databinding.ActivitySplashBinding;
import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.pojo.ShopRegistrationData;
import app.cydatra.utils.CookieManagerAvailability;
import app.cydatra.utils.RxUtils;
import promo.invite.DynamicLinkHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import androidx.core.splashscreen.SplashScreenViewProvider;

import io.reactivex.disposables.CompositeDisposable;

public class SplashActivity extends BaseActivity implements RegistrationView, ErrorListener {
    @InjectPresenter
    SplashPresenter splashPresenter;

    private PresenterComponent appComponent;
    private AppComponent services;
    private IntentNavigator router;
    /**
     * Ensures the start-up logic in onResume runs only on the first resume of this instance.
     */
    private boolean firstResume = true;
    private PlayServicesChecker permissionChecker;
    /**
     * When true, steps 4 and 6 open home directly; it is set by the registration callbacks and by
     * setUserIsRegistered.
     */
    private boolean forceLogin;
    /**
     * Gate for proceedToNextStep: false until the intro animation ends or the launch intent has
     * after_logout, then never reset.
     */
    private boolean afterLogout;
    private CompositeDisposable disposables;
    /**
     * Pending step code for proceedToNextStep: 1 resolve services, 2 ask storage, 4 route after
     * the registration check, 5 services-unavailable dialog, 6 route after a storage denial, 7 ask
     * notifications; 0 means nothing is pending.
     */
    private int nextStep = 0;


    private ActivitySplashBinding binding;
    private DynamicLinkHelper sessionWatcher;

    /**
     * Both launchers are registered in field initializers because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> onStoragePermissionResult(isGranted));
    private final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> onNotificationResult(isGranted));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSplashView();
        // When the app already has a task and the launcher icon is tapped again, this extra
        // instance finishes at once instead of running the start-up flow a second time.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        // An unallowed orientation leaves disposables and binding null; onResume, setHelloMessage
        // and onDestroy check for this.
        if (!isAllowedOrientation()) return;
        disposables = new CompositeDisposable();

        // Uses splashPresenter and services, so both must be assigned before this point.
        initAppStatus();

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showAppVersion();

        requestNotificationPermission();
    }

    private void requestNotificationPermission() {
        // On API 33+ without POST_NOTIFICATIONS, the request is queued as step 7, and
        // proceedToNextStep returns at once until the gate opens. Older versions, or a granted
        // permission, go straight to the services check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            nextStep = 7;
            proceedToNextStep(null);
        } else {
            checkPlayServices();
        }
    }

    private void showAppVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            long versionCode = PackageInfoCompat.getLongVersionCode(pInfo);
            String versionName = pInfo.versionName;
            // Fills the app_version string with the version name and the long version code. Any
            // failure only prints the stack trace and leaves the label as laid out.
            binding.appVersion.setText(getString(R.string.app_version, versionName, versionCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSplashView() {
        // Setting an exit listener replaces the default splash removal, so animateSplashExit must
        // remove the view itself.
        SplashScreen.installSplashScreen(this).setOnExitAnimationListener(splashHandle -> this.animateSplashExit(splashHandle));
    }

    private void animateSplashExit(SplashScreenViewProvider splashHandle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+: remove the splash view without the custom exit animation
            splashHandle.remove();
        } else {
            // Shrinks the splash view to 30% while fading it out over 320 ms;
            // ExitAnimationListener removes the view when this set ends.
            AnimatorSet exitSet = new AnimatorSet();
            View view = splashHandle.getView();
            exitSet.playTogether(
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0f),
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, .3f),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, .3f)
            );
            exitSet.setInterpolator(new AnticipateInterpolator());
            exitSet.setDuration(320);
            exitSet.addListener(new ExitAnimationListener(this, splashHandle));
            exitSet.start();
        }
    }

    private void onNotificationResult(Boolean isGranted) {
        checkPlayServices();
    }

    private void checkPlayServices() {
        permissionChecker = services.getTimeSource();
        permissionChecker.setListener(this);
        // A code of 0 continues to the storage check. A resolvable code queues step 1 so the
        // checker can act, and any other code queues step 5, the unavailable dialog.
        int resultCode = permissionChecker.getAvailabilityCode();
        if (resultCode == 0) {
            checkStoragePermission();
        } else if (permissionChecker.isResolvableError(resultCode)) {
            nextStep = 1;
            proceedToNextStep(null);
        } else {
            nextStep = 5;
            proceedToNextStep(null);
        }
    }

    private void checkStoragePermission() {
        // With storage granted, the presenter starts logging and the version check; otherwise step
        // 2 is queued to ask for the permission once the gate opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            splashPresenter.initLogging();
            splashPresenter.checkAppVersion();
        } else {
            nextStep = 2;
            proceedToNextStep(null);
        }
    }

    private void onStoragePermissionResult(Boolean isGranted) {
        if (isGranted) {
            // Resets the pending step so a later call to proceedToNextStep does not replay step 2.
            nextStep = 0;
            splashPresenter.initLogging();
            splashPresenter.checkAppVersion();
        } else {
            // A denial is not asked again. Step 6 goes home when forceLogin is set, and otherwise
            // fetches registration data using the ads provider's IMEI.
            nextStep = 6;
            proceedToNextStep(null);
        }
    }

    private void playIntroAnimation() {
        List<ObjectAnimator> animations = new ArrayList<>(6);
        animations.add(ObjectAnimator.ofFloat(binding.logoHeader.getRoot(), View.ALPHA, 0f, 1f));
        animations.add(ObjectAnimator.ofFloat(binding.appVersion, View.ALPHA, 0f, 1f));
        animations.add(ObjectAnimator.ofFloat(binding.teamPhoto, View.ALPHA, 0f, 1f));
        animations.add(ObjectAnimator.ofFloat(binding.tvHello, View.ALPHA, 0f, 1f));
        // Moves the greeting up by half its own height, e.g. 40 px for an 80 px view. getHeight is
        // read when the animator is built, so it is 0 if the view has not been laid out yet.
        animations.add(ObjectAnimator.ofFloat(binding.tvHello, View.TRANSLATION_Y, 0f,
                -1f * binding.tvHello.getHeight() / 2f));

        animations.add(ObjectAnimator.ofFloat(binding.teamPhoto, View.SCALE_X, 1f, 1.1f));
        animations.add(ObjectAnimator.ofFloat(binding.teamPhoto, View.SCALE_Y, 1f, 1.1f));

        for (ObjectAnimator animator : animations) {
            animator.setRepeatCount(0);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animations.toArray(new ObjectAnimator[animations.size()]));
        // All seven animators share one 1800 ms duration; StartupAnimationListener then opens the
        // proceedToNextStep gate and runs the pending step.
        set.setDuration(1800);
        set.addListener(new StartupAnimationListener(this));
        set.setInterpolator(new LinearOutSlowInInterpolator());
        set.start();
    }

    private void exitApp(DialogInterface dialog, int which) {
        finishAffinity();
        System.exit(0);
    }

    private void retryGmsCheck(DialogInterface dialog, int which) {
        splashPresenter.markUnavailableServicesShown();
        onRetry();
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // binding is null after the orientation early return, so the whole start-up block is
        // skipped in that case.
        if (firstResume && isAllowedOrientation() && binding != null) {
            firstResume = false;
            // With after_logout the intro animation is skipped: the gate opens now, and any step
            // queued during onCreate runs immediately.
            if (getIntent().getBooleanExtra("after_logout", false)) {
                afterLogout = true;
                proceedToNextStep(null);
            } else {
                new Handler().post(this::playIntroAnimation);
            }
        }
    }

    private void goToOnboarding() {
        router.openOnboarding(this);
        finish();
    }

    private void initAppStatus() {
        boolean isFromDeepLink = splashPresenter.hasDeeplink();
        sessionWatcher = services.getApiService();
        // Each code the helper reports is passed to the presenter's savePromoCode.
        sessionWatcher.setListener(this::onLocationUpdated);
        sessionWatcher.handlePendingLink(isFromDeepLink, this);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels an in-flight registration fetch so its callbacks cannot navigate from
        // a destroyed activity; the listeners are detached for the same reason.
        if (disposables != null) {
            disposables.dispose();
        }
        if (permissionChecker != null) {
            permissionChecker.setListener(null);
        }
        if (sessionWatcher != null) {
            sessionWatcher.setListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initDependencies() {
        appComponent = getAppComponent().getClientComponent();
        services = getAppComponent().getAppComponent();
        router = appComponent.getLinkService();
    }

    @Override
    public void onRetry() {
        // Restarts from the storage check, not the notification or services checks, and clears any
        // pending step.
        nextStep = 0;
        checkStoragePermission();
    }

    @Override
    public void onNewVersionMessage(String appStore) {
        // Without a cookie manager no dialog appears, and navigateByRegistration is called
        // directly.
        if (CookieManagerAvailability.isCookieManagerAvailable()) {
            NewVersionDialog dialog = NewVersionDialog.newInstance(appStore);
            // Dismissing the dialog resumes routing through navigateByRegistration, the same path
            // taken when no cookie manager is available.
            dialog.setDismissListener(this::onErrorDialogDismissed);
            dialog.show(getSupportFragmentManager(), null);
        } else {
            refreshSplashData();
        }
    }

    @Override
    public void onRegistrationCheckFailed(Throwable error) {
        // A failed check always takes the IMEI path in step 4, since forceLogin is forced to
        // false.
        forceLogin = false;
        nextStep = 4;
        proceedToNextStep(null);
    }

    private void refreshSplashData() {
        splashPresenter.navigateByRegistration();
    }

    private void onErrorDialogDismissed(DialogInterface dialog) {
        refreshSplashData();
    }

    private void onLocationUpdated(String code) {
        splashPresenter.savePromoCode(code);
    }

    @Override
    public void onRegistrationCheckSuccess(boolean forceLogin) {
        // true routes straight to home in step 4; false goes through the IMEI and
        // registration-data lookup.
        this.forceLogin = forceLogin;
        nextStep = 4;
        proceedToNextStep(null);
    }

    @Override
    public void setHelloMessage(String user) {
        String greet = getGreeting();
        String message;
        if (TextUtils.isEmpty(user)) {
            message = this.getString(R.string.hello_message, greet);
        } else {
            message = this.getString(R.string.hello_message_with_name, greet, user);
        }
        if (binding != null) {
            binding.tvHello.setText(message);
        }
    }

    @Override
    public void setUserIsRegistered(boolean registered) {
        forceLogin = registered;
    }

    private String getGreeting() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Hour ranges: 0-4 night, 5-10 morning, 11-17 day, 18-22 evening, and 23 night again; e.g.
        // 17:30 gives day and 18:00 gives evening.
        if (hour < 5) {
            return getString(R.string.night);
        } else if (hour < 11) {
            return getString(R.string.morning);
        } else if (hour < 18) {
            return getString(R.string.day);
        } else if (hour < 23) {
            return getString(R.string.evening);
        }
        return getString(R.string.night);
    }

    // Runs the pending startup step once the intro animation has finished
    private void proceedToNextStep(Throwable error) {
        // Until afterLogout is set, the request stays in nextStep; once it is set, later calls act
        // at once.
        if (!afterLogout) return;
        switch (nextStep) {
            case 1:
                permissionChecker.requestAvailability(this);
                break;
            case 2:
                askStoragePermission();
                break;
            case 4:
                if (forceLogin) {
                    router.openHome(this, false);
                    finish();
                } else {
                    // If no IMEI is saved, saveIMEI is tried once and the value re-read. A second
                    // null sends the user to onboarding with no registration data lookup.
                    String imei = appComponent.getClientInteractor().getSavedIMEI();
                    if (imei == null) {
                        appComponent.getClientInteractor().saveIMEI();
                        imei = appComponent.getClientInteractor().getSavedIMEI();
                    }
                    if (imei == null) {
                        goToOnboarding();
                    } else {
                        splashPresenter.saveImei(imei);
                        // OnboardingActivity reads the last stored registration data, so clearing
                        // it first leaves nothing stale for it if the fetch fails.
                        appComponent.getClientInteractor().clearLastShopRegistrationData();
                        // The subscription is kept in disposables. Success and failure both end in
                        // onboarding; success stores the data first, and failure is logged
                        // silently.
                        disposables.add(appComponent.getClientInteractor().getShopRegistrationData(imei)
                                .compose(RxUtils.schedulerTransformer())
                                .subscribe(this::onRegistrationLoaded, this::onRegistrationError));
                    }
                }
                break;
            case 5:
                showServicesUnavailable();
                break;
            case 6:
                if (forceLogin) {
                    router.openHome(this, false);
                    finish();
                } else {
                    // Unlike step 4, the IMEI here comes from the ads provider, and saveIMEI is
                    // not tried.
                    String imeiSaved = appComponent.getAdsProvider().getImei();
                    splashPresenter.saveImei(imeiSaved);
                    appComponent.getClientInteractor().clearLastShopRegistrationData();
                    disposables.add(appComponent.getClientInteractor().getShopRegistrationData(imeiSaved)
                            .compose(RxUtils.schedulerTransformer())
                            .subscribe(this::onRegistrationLoaded, this::onRegistrationError));
                }
                break;
            case 7:
                askNotificationPermission();
                break;
            default:
                break;
        }
    }

    private void onRegistrationError(Throwable error) {
        ErrorHandler.processErrorSilent(error);
        goToOnboarding();
    }

    private void onRegistrationLoaded(ShopRegistrationData data) {
        appComponent.getClientInteractor().setLastShopRegistrationData(data);
        goToOnboarding();
    }

    private void askNotificationPermission() {
        // Launches only while the fragment manager has not saved its state; otherwise the call
        // returns without a request.
        if (!getSupportFragmentManager().isStateSaved()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    private void askStoragePermission() {
        if (!getSupportFragmentManager().isStateSaved()) {
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void showServicesUnavailable() {
        // Whole days since the time the presenter reports for the last dialog; toDays truncates,
        // so 6 days 23 hours counts as 6.
        long dateDiff = new Date().getTime() - splashPresenter.getLastShowUnavailableServicesTime();
        long diffInDays = TimeUnit.MILLISECONDS.toDays(dateDiff);
        // Within 7 days the dialog is skipped and the storage check is retried. From day 7 on, a
        // non-cancelable dialog offers close (exit the app) or resume (retryGmsCheck).
        if (diffInDays < 7) {
            onRetry();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.services_unavailable_gms))
                    .setCancelable(false)
                    .setNegativeButton(R.string.close, this::exitApp)
                    .setPositiveButton(R.string.resume, this::retryGmsCheck)
                    .show();
        }
    }

    // Accessors used by StartupAnimationListener
    static void setAfterLogout(SplashActivity activity, boolean afterLogout) {
        activity.afterLogout = afterLogout;
    }

    static void proceedOnError(SplashActivity activity, Throwable error) {
        activity.proceedToNextStep(error);
    }

    @Override
    public void onError() {
        // Errors reported by permissionChecker, which registers this activity as its listener in
        // checkPlayServices, lead to the same 7-day-limited dialog.
        showServicesUnavailable();
    }

    @Override
    protected void onScreenFinishing() {

    }

    @ProvidePresenter
    SplashPresenter createPresenter() {
        return appComponent.getSplashPresenter();
    }

}
