package gb.cydatra.ui.feature.checkout.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.mvp.orderinfo.MakeOrderSuccessFragment;
import app.cydatra.utils.WebViewBridge;
import app.mvp.urls.PaymentFragment;
import app.payment.PaymentMethodsFragment;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.model.enums.Tab;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;
import stubs.server.ShopState;

/** Jobs 33 to 37, checkout: reached from the cart, it shows the order's totals as the shop works them out and places the order. */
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
        checkout(server.state().user("9990000001"));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).containsAll(List.of("Сумма заказа", "747.00 ₽", "Доставка", "199.00 ₽", "Итого", "946.00 ₽"))));
    }

    /** The fragment of that type shown in a bottom sheet of the manager, once it has its view. */
    private static <T extends Fragment> T sheet(FragmentManager manager, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        AppRun.idleUntil(() -> {
            for (Fragment f : manager.getFragments()) {
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (type.isInstance(c) && c.getView() != null) found[0] = c;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private HomeActivity home;
    private View screen;

    /** The checkout of the user's cart, to the saved address chosen for courier delivery. */
    private OrderCheckoutFragment checkout(ShopState.User user) throws Exception {
        user.cart.put("2003", 3.0);
        JsonObject address = new JsonObject();
        address.addProperty("ИдентификаторАдреса", "a1");
        address.addProperty("Адрес", "Москва, ул. Тверская, 12");
        address.addProperty("Улица", "ул. Тверская");
        address.addProperty("Дом", "12");
        user.addresses.add(address);
        user.deliveryAddress = address;
        home = AppRun.home();
        // The main page names the store once the shop's settings have set the delivery type that cart and checkout read.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Лавка на Тверской")));
        home.findViewById(R.id.tab_cart).performClick();
        screen = home.findViewById(R.id.content_container);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Оформить заказ на 747.00 ₽")));
        // The cart goes on to checkout once its delivery block shows the address.
        assertTrue(AppRun.idleUntil(() -> "ул. Тверская, 12".contentEquals(home.getToolbarBinding().tvAddress.getText())));
        home.findViewById(R.id.btnMakeOrder).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).containsAll(List.of("ул. Тверская, 12", "946.00 ₽"))));
        return (OrderCheckoutFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private void choosePayment(OrderCheckoutFragment checkout, int row, String name) throws Exception {
        checkout.requireView().findViewById(R.id.tv_payment_method).performClick();
        PaymentMethodsFragment payment = sheet(checkout.getChildFragmentManager(), PaymentMethodsFragment.class);
        RecyclerView types = payment.requireView().findViewById(R.id.rv_payment_methods);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(types).equals(List.of("Картой онлайн", "Картой при получении", "Наличными курьеру"))));
        types.getChildAt(row).performClick();
        payment.requireView().findViewById(R.id.btn_select).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains(name)));
    }

    /** Jobs 33 to 35, 37: no order without a payment type; with one chosen, the order is made and shown as placed, and the shop asks for a share. */
    @Test
    public void anOrderIsPlacedWithThePaymentTypeChosen() throws Exception {
        AppRun.signIn(server, "9990000001");
        ShopState.User user = server.state().user("9990000001");
        int seeded = user.orders.size();
        OrderCheckoutFragment checkout = checkout(user);
        assertFalse(AppRun.texts(screen).contains("Выберите способ оплаты"));
        checkout.requireView().findViewById(R.id.btn_perform).performClick();
        assertTrue(AppRun.texts(screen).contains("Выберите способ оплаты"));
        choosePayment(checkout, 2, "Наличными курьеру");

        checkout.requireView().findViewById(R.id.btn_perform).performClick();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MakeOrderSuccessFragment
                && AppRun.texts(screen).containsAll(List.of("Заказ оформлен", "Адрес доставки", "Москва, ул. Тверская, 12",
                        "Способ оплаты", "Наличными курьеру", "Статус заказа", "Принят"))));
        assertEquals(seeded + 1, user.orders.size());
        assertTrue(user.cart.isEmpty());

        // Job 37: the orders tab brings the prompt that the shop asks for after the order.
        home.selectTab(Tab.TAB_ORDERS);
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Первый заказ оформлен!")));
    }

    /** Job 33: a code the shop doesn't know is refused with its message; a valid one lowers the total. */
    @Test
    public void aPromoCodeIsCheckedAndAValidOneLowersTheTotal() throws Exception {
        AppRun.signIn(server, "9990000001");
        OrderCheckoutFragment checkout = checkout(server.state().user("9990000001"));
        EditText code = checkout.requireView().findViewById(R.id.promo_code);
        code.setText("NOPE");
        checkout.requireView().findViewById(R.id.apply_promo).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Промокод не найден")));

        code.setText("HELLO10");
        checkout.requireView().findViewById(R.id.apply_promo).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).containsAll(List.of("Скидка по промокоду", "74.70 ₽", "871.30 ₽"))));
    }

    /**
     * Job 36: paid online, the order's payment page (the shop's) opens in the app's web view; paid there, the page
     * closes itself through the app's bridge and the order shows as paid.
     */
    @Test
    public void anOrderPaidOnlineOnItsPaymentPage() throws Exception {
        AppRun.signIn(server, "9990000001");
        ShopState.User user = server.state().user("9990000001");
        int number = user.orders.size() + 1;
        OrderCheckoutFragment checkout = checkout(user);
        choosePayment(checkout, 0, "Картой онлайн");
        checkout.requireView().findViewById(R.id.btn_perform).performClick();
        WebView[] page = new WebView[1];
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof PaymentFragment
                && (page[0] = home.findViewById(R.id.web_view)) != null && Shadows.shadowOf(page[0]).getLastLoadedUrl() != null));
        String url = Shadows.shadowOf(page[0]).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "pay/9990000001/" + number, url);

        HttpURLConnection pay = (HttpURLConnection) new URL(url).openConnection();
        pay.setRequestMethod("POST");
        pay.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("auto:".getBytes(StandardCharsets.UTF_8)));
        assertTrue(new String(pay.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("AndroidFunctions.closeWebView()"));
        ((WebViewBridge) Shadows.shadowOf(page[0]).getJavascriptInterface("AndroidFunctions")).closeWebView();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MakeOrderSuccessFragment
                && AppRun.texts(screen).containsAll(List.of("Картой онлайн", "Оплачен"))));
    }
}
