package app.delivery3;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bottomsheet.ContainerBottomSheetFragment;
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
        HomeActivity home = AppRun.home();
        home.openDeliveryInfo();
        Fragment[] tutorial = new Fragment[1];
        assertTrue(AppRun.idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContainerBottomSheetFragment && f.isAdded()) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (c instanceof DeliveryTutorialFragment && c.getView() != null) tutorial[0] = c;
                    }
                }
            }
            return tutorial[0] != null;
        }));
        assertTrue(AppRun.texts(tutorial[0].requireView()).contains("Понятно"));
        tutorial[0].requireView().findViewById(R.id.btn_ok).performClick();
        ContainerBottomSheetFragment sheet = (ContainerBottomSheetFragment) tutorial[0].getParentFragment();
        assertTrue(AppRun.idleUntil(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing()));
    }
}
