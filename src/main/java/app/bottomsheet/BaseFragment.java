package app.bottomsheet;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import moxy.MvpAppCompatDialogFragment;
import navigation.HomeNavigator;

/**
 * Base for Moxy dialog fragments shown over the home screen, such as the web page bottom sheet.
 * Dependencies are injected before super.onCreate, so presenters created by Moxy can read them.
 * homeNavigator is the host activity when it implements HomeNavigator, else null.
 */
public abstract class BaseFragment extends MvpAppCompatDialogFragment {

    @Nullable
    protected HomeNavigator homeNavigator;

    protected abstract void injectDependencies();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeNavigator) {
            homeNavigator = (HomeNavigator) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        homeNavigator = null;
        super.onDetach();
    }
}
