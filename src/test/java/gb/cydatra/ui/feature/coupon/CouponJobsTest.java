package gb.cydatra.ui.feature.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import coupon.view.CouponBonusFragment;
import gb.cydatra.App;
import app.goodsinfo.GoodsInfoFragment;
import gb.cydatra.ui.feature.coupon.game.GameFragment;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Coupons, the coupon card, the coupon game, gifts and promo codes of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CouponJobsTest {
    private ShopServer server;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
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

    /** Opens the coupons from the main screen's button, as the user does. */
    private void openCoupons() throws InterruptedException {
        waitFor("Купоны");
        tapRow("Купоны");
        waitFor("Розыгрыши");
    }

    @Test
    public void couponsListIssuedCouponsAndGames() throws Exception {
        openCoupons();
        assertTrue(shown().toString(), shown().contains("Мои купоны") && shown().contains("Скидка 15% на молочные продукты"));
    }

    @Test
    public void promoCodesPreselectTheAutoAppliedAndCopyOne() throws Exception {
        home.findViewById(R.id.tab_profile).performClick();
        assertTrue(AppRun.idleUntil(() -> home.findViewById(R.id.promo_codes) != null));
        home.findViewById(R.id.promo_codes).performClick();
        waitFor("HELLO10");
        assertTrue(shown().toString(), shown().contains("BREAD") && !shown().contains("OLD"));
        RecyclerView list = screen().requireView().findViewById(R.id.rv_promo_codes);
        list.getChildAt(0).findViewById(R.id.tv_copy).performClick();
        assertEquals("HELLO10", App.getInstance().getAppComponent().getClientComponent().getClientInteractor().getMemoryCopiedPromo().getCode());
    }

    /** Taps the list row that shows the text, as a finger on it would. */
    private void tapRow(String text) {
        ArrayList<View> found = new ArrayList<>();
        screen().requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " not in " + shown(), !found.isEmpty());
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void couponCardShowsTheCouponsTerms() throws Exception {
        openCoupons();
        tapRow("Скидка 100 ₽");
        waitFor("Скидка действует на любой заказ от 1000 ₽");
        assertTrue(shown().toString(), screen() instanceof CouponBonusFragment && shown().contains("Скидка 100 ₽"));
    }

    /**
     * The smarts game: three cards turned, the shop issues the coupon, the celebration plays, the prize card opens
     * once and closes on the user's tap, back on the game.
     */
    @Test
    public void theCouponGameIssuesTheCouponOnTheShop() throws Exception {
        // The system shows the activity's window (Robolectric's window manager never does): else the window stays
        // GONE, Lottie holds the celebration's play until its view is seen, and the prize card never opens.
        home.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Frames follow the test's clock (not one idle playing the cards and the celebration to their ends at once).
        ShadowChoreographer.setPaused(true);
        openCoupons();
        tapRow("Скидка 15% на молочные продукты");
        waitFor("Выберите смартик");
        assertTrue(AppRun.idleUntil(() -> screen().requireView().findViewById(R.id.game_smarts).isShown()));
        for (int card : new int[]{R.id.iv_one, R.id.iv_two, R.id.iv_three}) {
            screen().requireView().findViewById(card).performClick();
        }
        assertTrue(AppRun.idleUntil(() -> screen().requireView().findViewById(R.id.lottie_celebration).isShown()));
        assertTrue(AppRun.idleUntil(() -> "Выдан".equals(server.state().user("9990000001").coupons.get("C-MILK"))));
        assertTrue(AppRun.idleUntil(() -> screen() instanceof CouponBonusFragment && screen().isResumed()));
        screen().requireView().findViewById(R.id.btn_close).performClick();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof GameFragment && screen().isResumed()));
        // The game, back on screen, does not open the prize card again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(String.valueOf(screen()), screen() instanceof GameFragment);
    }

    @Test
    public void giftsAreTheOnesTheCartSumReaches() throws Exception {
        server.state().user("9990000001").cart.put("2003", 2.0);
        home.openGifts(false);
        waitFor("Круассан с шоколадом");
        assertTrue(shown().toString(), !shown().contains("Молоко 3,2%, 1 л"));
        tapRow("Круассан с шоколадом");
        assertTrue(AppRun.idleUntil(() -> screen() instanceof GoodsInfoFragment && screen().getView() != null
                && shown().contains("Круассан с шоколадом")));
    }
}
