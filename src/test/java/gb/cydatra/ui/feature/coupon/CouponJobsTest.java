package gb.cydatra.ui.feature.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import gb.cydatra.App;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Coupons, the coupon card, the coupon game, gifts and promo codes of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    private ShopServer server;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private List<String> shown() {
        return AppRun.texts(screen().requireView());
    }

    private void waitFor(String text) throws InterruptedException {
        boolean found = AppRun.idleUntil(() -> screen() != null && screen().getView() != null && shown().contains(text));
        assertTrue(text + " not in " + screen() + " " + (screen() == null || screen().getView() == null ? "" : shown()), found);
    }

    @Test
    public void couponsListIssuedCouponsAndGames() throws Exception {
        home.openBonusInfo(false);
        waitFor("Розыгрыши");
        assertTrue(shown().toString(), shown().contains("Мои купоны"));
    }

    @Test
    public void promoCodesPreselectTheAutoAppliedAndCopyOne() throws Exception {
        home.openPromoCodes();
        waitFor("HELLO10");
        assertTrue(shown().toString(), shown().contains("BREAD") && !shown().contains("OLD"));
        RecyclerView list = screen().requireView().findViewById(R.id.rv_promo_codes);
        list.getChildAt(0).findViewById(R.id.tv_copy).performClick();
        assertEquals("HELLO10", App.getInstance().getAppComponent().getClientComponent().getClientInteractor().getMemoryCopiedPromo().getCode());
    }
}
