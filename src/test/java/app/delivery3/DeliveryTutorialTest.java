package app.delivery3;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bottomsheet.ContainerBottomSheetFragment;
import app.delivery.DeliveryMethodFragment;
import app.delivery.DeliveryMethodTest;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Job 32, the delivery tutorial: opened from the delivery method screen's info, in a bottom sheet it closes. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTutorialTest {
    private ShopServer server;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void theTutorialOpensInASheetAndTheButtonClosesIt() throws Exception {
        AppRun.signIn(server, "9990000001");
        HomeActivity home = DeliveryMethodTest.openPickupCartOf(server.state().user("9990000001"));
        home.getToolbarBinding().ivDeliveryAction.performClick();
        DeliveryMethodTest.sheet(home.getSupportFragmentManager(), DeliveryMethodFragment.class)
                .requireView().findViewById(R.id.iv_info).performClick();
        DeliveryTutorialFragment tutorial = DeliveryMethodTest.sheet(home.getSupportFragmentManager(), DeliveryTutorialFragment.class);
        assertTrue(AppRun.texts(tutorial.requireView()).contains("Понятно"));
        tutorial.requireView().findViewById(R.id.btn_ok).performClick();
        ContainerBottomSheetFragment sheet = (ContainerBottomSheetFragment) tutorial.getParentFragment();
        assertTrue(AppRun.idleUntil(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing()));
    }
}
