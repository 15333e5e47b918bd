/*
 * Handles the splash intro animation: when the animator set ends, it sets the activity's
 * afterLogout flag and runs its pending startup step through SplashActivity's static accessors.
 */
package gb.cydatra.ui.activity.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class StartupAnimationListener extends AnimatorListenerAdapter {
    final SplashActivity splashActivity;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        SplashActivity.setAfterLogout(splashActivity, true);
        SplashActivity.proceedOnError(splashActivity, null);
    }

    StartupAnimationListener(SplashActivity activity) {
        super();
        splashActivity = activity;
    }
}
