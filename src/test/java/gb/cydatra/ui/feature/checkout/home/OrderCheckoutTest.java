package gb.cydatra.ui.feature.checkout.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Job 33, checkout: reached from the cart, it shows the order's totals as the shop works them out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderCheckoutTest {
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
    public void theCheckoutShowsTheTotalsOfTheCart() throws Exception {
        AppRun.signIn(server, "9990000001");
        server.state().user("9990000001").cart.put("2003", 3.0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openCart();
        View screen = home.findViewById(R.id.content_container);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Оформить заказ на 747.00 ₽")));
        home.findViewById(R.id.btnMakeOrder).performClick();
        boolean shown = AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof OrderCheckoutFragment
                && AppRun.texts(screen).containsAll(List.of("Сумма заказа", "747.00 ₽", "Доставка", "199.00 ₽", "Итого", "946.00 ₽")));
        System.out.println("TEXTS " + AppRun.texts(screen));
        assertTrue(shown);
    }
}
