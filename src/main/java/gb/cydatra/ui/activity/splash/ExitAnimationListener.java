package gb.cydatra.ui.activity.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import res.v_2;

class ExitAnimationListener extends AnimatorListenerAdapter{
    final SplashActivity splashActivity;
    final v_2 viewHandle;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        viewHandle.c();
    }

    ExitAnimationListener(SplashActivity activity, v_2 viewHandle) {
        super();
        splashActivity = activity;
        this.viewHandle = viewHandle;
    }
}
