/*
 * Screen that lets the user keep or drop a pending shop registration. onCreate reads the last
 * stored ShopRegistrationData through the client interactor and wires two buttons. Continue writes
 * that same object back and opens home via openHomeWithFlags; discard clears the stored data and
 * opens home. The static current field points at the live instance between onCreate and onDestroy.
 */
package gb.cydatra.ui.activity.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.activity.BaseActivity;
import app.component.PresenterComponent;
import app.intents.IntentNavigator;

import gb.cydatra.R;
import gb.cydatra.databinding.ActivityOnboardingBinding;
import gb.cydatra.model.pojo.ShopRegistrationData;

public class OnboardingActivity extends BaseActivity {
    public static OnboardingActivity current;

    private PresenterComponent appComponent;
    private IntentNavigator router;
    private ShopRegistrationData lastRegistrationData;

    private ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);

        // appComponent is assigned in initDependencies, which must run before this line or it
        // throws NullPointerException.
        lastRegistrationData = appComponent.getClientInteractor().getLastShopRegistrationData();

        binding.discardButton.setOnClickListener(this::onDiscardClicked);
        binding.continueButton.setOnClickListener(this::onContinueClicked);
    }

    @Override
    protected void onScreenFinishing() {
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static reference does not outlive the instance.
        current = null;
        super.onDestroy();
    }

    private void continueRegistration() {
        // Writes back the object captured in onCreate, not a freshly re-read value.
        appComponent.getClientInteractor().setLastShopRegistrationData(lastRegistrationData);
        router.openHomeWithFlags(this, false, true);
    }

    private void discardRegistration() {
        appComponent.getClientInteractor().clearLastShopRegistrationData();
        router.openHome(this, true);
    }

    @Override
    protected void initDependencies() {
        appComponent = getAppComponent().getClientComponent();
        router = appComponent.getLinkService();
    }

    private void onDiscardClicked(View v) {
        discardRegistration();
    }

    private void onContinueClicked(View v) {
        continueRegistration();
    }
}
