/*
 * Robolectric tests for the cart tab. openCart puts one article into the server-side cart, starts
 * home, waits until the main page shows the store name (which means the shop's settings have
 * loaded), then switches to the cart tab. The map it returns is the server's own cart, so puts
 * made by the test and removals made by the app both show up in it. Tests check line and total
 * texts, removing a line, the minimum-order alert and clearing the cart, and moving on to checkout
 * with a delivery address set.
 */
package gb.cydatra.ui.screen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.delivery.DeliveryMethodTest;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.checkout.home.OrderCheckoutFragment;
import stubs.server.ShopServer;
import stubs.server.ShopState;

/**
 * Job 25, the cart: its lines and totals come from the shop's cart; changes go back to it. A tall screen: the
 * home toolbar's and cart bar's placeholder layouts list every view and fill Robolectric's default 470dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartTest {
    private ShopServer server;
    private HomeActivity home;
    /**
     * The container view rather than a fragment's view, so it stays valid while fragments inside
     * it are swapped.
     */
    private View screen;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    private Map<String, Double> openCart(String article, double count) throws Exception {
        Map<String, Double> cart = server.state().user("9990000001").cart;
        // The first article is put before home starts, so it is in the cart at launch.
        cart.put(article, count);
        home = AppRun.home();
        // The main page names the store once the shop's settings have set the delivery type that the cart reads.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Лавка на Тверской")));
        home.findViewById(R.id.tab_cart).performClick();
        screen = home.findViewById(R.id.content_container);
        return cart;
    }

    @Test
    public void theCartShowsItsLinesAndTotalsAndRemovesOne() throws Exception {
        Map<String, Double> cart = openCart("1001", 1.0);
        // The second article is added after the tab is clicked; it still appears because the cart
        // screen reads the server after this put.
        cart.put("1002", 2.0);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Яблоки Гренни Смит")));
        // Two bananas come to 238.00, so the total 367.90 leaves 129.90 for the single apple line.
        assertTrue(AppRun.texts(screen).containsAll(java.util.List.of("Бананы", "238.00 ₽", "Оформить заказ на 367.90 ₽")));
        RecyclerView lines = home.findViewById(R.id.rvProducts);
        lines.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        assertTrue(AppRun.idleUntil(() -> !AppRun.texts(screen).contains("Яблоки Гренни Смит")));
        // Map equality checks that exactly one entry is left: article 1002 at 2.0.
        assertEquals(Map.of("1002", 2.0), cart);
        assertTrue(AppRun.texts(screen).contains("Оформить заказ на 238.00 ₽"));
    }

    @Test
    public void anOrderBelowTheMinimumIsHeldBackAndTheCartCanBeCleared() throws Exception {
        Map<String, Double> cart = openCart("1001", 1.0);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Яблоки Гренни Смит")));
        home.findViewById(R.id.btnMakeOrder).performClick();
        // The wait's result is not asserted; the next line reads whatever dialog is latest.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(alert.getWindow().getDecorView()).contains("Сумма заказа меньше минимальной"));
        alert.dismiss();
        assertTrue(home.findViewById(R.id.clear_cart).isShown());
        home.findViewById(R.id.clear_cart).performClick();
        // Waiting for a dialog other than the dismissed alert picks up the clear-cart
        // confirmation.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != alert);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The method reference serves as the BooleanSupplier, polling the server's live map.
        assertTrue(AppRun.idleUntil(cart::isEmpty));
        // Clearing keeps the cart on screen: no other screen opens over it.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof CartFragment);
    }

    @Test
    public void anOrderOverTheMinimumGoesToCheckout() throws Exception {
        ShopState.User user = server.state().user("9990000001");
        // The address is set before openCart starts home, so the cart reads it from the start.
        user.addresses.add(DeliveryMethodTest.address("a1", "ул. Тверская", "12"));
        user.deliveryAddress = user.addresses.get(0);
        openCart("2003", 3.0);
        // Checkout follows once the cart's delivery block shows the address.
        assertTrue(AppRun.idleUntil(() -> "ул. Тверская, 12".contentEquals(home.getToolbarBinding().tvAddress.getText())));
        // Three units at 249.00 each give the 747.00 total on the order button.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Оформить заказ на 747.00 ₽")));
        home.findViewById(R.id.btnMakeOrder).performClick();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof OrderCheckoutFragment));
    }
}
