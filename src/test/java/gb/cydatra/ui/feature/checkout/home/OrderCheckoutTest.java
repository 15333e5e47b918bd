package gb.cydatra.ui.feature.checkout.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.mvp.orderinfo.MakeOrderSuccessFragment;
import app.payment.PaymentMethodsFragment;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;
import stubs.server.ShopState;

/** Jobs 33 to 35, checkout: reached from the cart, it shows the order's totals as the shop works them out and places the order. */
@RunWith(RobolectricTestRunner.class)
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
        assertTrue(shown);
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

    /** Jobs 33 to 35: no order without a payment type; with one chosen, the order is made and shown as placed. */
    @Test
    public void anOrderIsPlacedWithThePaymentTypeChosen() throws Exception {
        AppRun.signIn(server, "9990000001");
        ShopState.User user = server.state().user("9990000001");
        user.cart.put("2003", 3.0);
        JsonObject address = new JsonObject();
        address.addProperty("ИдентификаторАдреса", "a1");
        address.addProperty("Адрес", "Москва, ул. Тверская, 12");
        address.addProperty("Улица", "ул. Тверская");
        address.addProperty("Дом", "12");
        user.addresses.add(address);
        user.deliveryAddress = address;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openCart();
        View screen = home.findViewById(R.id.content_container);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Оформить заказ на 747.00 ₽")));
        home.findViewById(R.id.btnMakeOrder).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).containsAll(List.of("ул. Тверская, 12", "946.00 ₽"))));
        OrderCheckoutFragment checkout = (OrderCheckoutFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_container);

        checkout.requireView().findViewById(R.id.btn_perform).performClick();
        assertEquals(View.VISIBLE, checkout.requireView().findViewById(R.id.tv_payment_method_error).getVisibility());
        checkout.requireView().findViewById(R.id.tv_payment_method).performClick();
        PaymentMethodsFragment payment = sheet(checkout.getChildFragmentManager(), PaymentMethodsFragment.class);
        RecyclerView types = payment.requireView().findViewById(R.id.rv_payment_methods);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(types).equals(List.of("Картой онлайн", "Картой при получении", "Наличными курьеру"))));
        types.getChildAt(2).performClick();
        payment.requireView().findViewById(R.id.btn_select).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen).contains("Наличными курьеру")));

        checkout.requireView().findViewById(R.id.btn_perform).performClick();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MakeOrderSuccessFragment
                && AppRun.texts(screen).containsAll(List.of("Москва, ул. Тверская, 12", "Наличными курьеру", "Принят"))));
        assertEquals(1, user.orders.size());
        assertTrue(user.cart.isEmpty());
    }
}
