package gb.cydatra;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.goodsinfo.GoodsInfoFragment;
import app.main.MainPageTest;
import gb.cydatra.model.dto.GoodsInfoDto;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Issue 11: the product card. */
@RunWith(RobolectricTestRunner.class)
// The home shell's placeholder toolbar and cart bar are tall: a tall screen leaves the lists room.
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsInfoTest {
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

    private View screen() {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return f == null ? null : f.getView();
    }

    /** Job 20: a special offer tapped on the main page opens its card. */
    @Test
    public void theCardShowsTheProduct() throws Exception {
        MainPageTest.rowShowing(home.findViewById(R.id.rvProducts), "Яблоки Гренни Смит").performClick();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container)
                instanceof GoodsInfoFragment && AppRun.texts(screen()).contains("Яблоки Гренни Смит")));
    }

    /** Job 21: "+" tapped twice on the card puts the product into the shop's cart with that count. */
    @Test
    public void twoStepsUpOnTheCardPutTwoIntoTheCart() throws Exception {
        home.openGoodsInfo("2001", new GoodsInfoDto());
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Молоко 3,2%, 1 л")));
        View up = screen().findViewById(R.id.count_view).findViewById(R.id.btn_up);
        up.performClick();
        up.performClick();
        assertTrue(AppRun.idleUntil(() -> Double.valueOf(2).equals(server.state().user("9990000001").cart.get("2001"))));
    }
}
