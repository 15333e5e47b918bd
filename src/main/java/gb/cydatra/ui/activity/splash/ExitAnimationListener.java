/*
 * Handles the splash-screen exit animation: when the animator set finishes, it removes the system
 * splash view through the handle given at construction, after the adapter's default end handling.
 */
package gb.cydatra.ui.activity.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.splashscreen.SplashScreenViewProvider;

class ExitAnimationListener extends AnimatorListenerAdapter{
    final SplashActivity splashActivity;
    final SplashScreenViewProvider viewHandle;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        viewHandle.remove();
    }

    ExitAnimationListener(SplashActivity activity, SplashScreenViewProvider viewHandle) {
        super();
        splashActivity = activity;
        this.viewHandle = viewHandle;
    }
}
