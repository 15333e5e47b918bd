/*
 * Drives the home screen against a stub shop server to check the cart's delivery sheets. Each test
 * signs a user in and seeds that user's server-side state (cart, saved addresses, pickup stores)
 * before the activity starts. It then opens the cart and clicks through the address, time window,
 * delivery method or address details sheets, and waits until the server's user record or the
 * toolbar shows the choice. The public static helpers address, sheet and openPickupCartOf are
 * reused by other test classes. The ShopState.User objects are the shared state: tests write them
 * before AppRun.home and read them after the clicks.
 */
package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.bottomsheet.ContainerBottomSheetFragment;
import app.feature.addressdata.AddressDataFragment;
import delivery.UserAddressesFragment;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.deliverytime.DeliveryDateTimeFragment;
import stubs.server.ShopServer;
import stubs.server.ShopState;

/**
 * Jobs 26, 27 and 31: from the cart's delivery block, the saved addresses (courier delivery) or the choice of
 * delivery method (express delivery and pickup), each in a sheet; the address and time window chosen there
 * become the user's delivery settings on the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryMethodTest {
    /**
     * A fresh stub shop for each test, so addresses or carts seeded in one test never reach
     * another.
     */
    private ShopServer server;

    @Before
    public void startShop() throws Exception {
        // Every test signs in against this new server before it touches user state.
        server = AppRun.shop();
    }

    @After
    public void stopShop() {
        // JUnit runs this after each test, whether the test passed or failed, so the server is
        // always ended.
        AppRun.end(server);
    }

    /**
     * Builds a saved address in the shop's own field layout. The full address joins a fixed city,
     * the street and the house with ", ", so ("a1", "ул. Тверская", "12") gives "Москва, ул.
     * Тверская, 12".
     */
    public static JsonObject address(String id, String street, String house) {
        JsonObject o = new JsonObject();
        o.addProperty("ИдентификаторАдреса", id);
        o.addProperty("Адрес", "Москва, " + street + ", " + house);
        o.addProperty("Город", "Москва");
        o.addProperty("Улица", street);
        o.addProperty("Дом", house);
        // Every address built here is in territory 1, unlike the pickup user that openPickupCartOf
        // moves to territory 3.
        o.addProperty("КодТерритории", 1);
        return o;
    }

    /** The fragment of that type shown in a bottom sheet of the manager, once it has its view. */
    public static <T extends Fragment> T sheet(FragmentManager manager, Class<T> type) throws InterruptedException {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the match back.
        Object[] found = new Object[1];
        // The result of idleUntil is not checked here: if no match ever appears, found[0] stays
        // null, type.cast(null) returns null, and the caller fails at its first use of the
        // fragment.
        AppRun.idleUntil(() -> {
            for (Fragment f : manager.getFragments()) {
                // Only sheets still added to the manager are searched, so a container being
                // dismissed is passed over.
                if (f instanceof ContainerBottomSheetFragment && f.isAdded()) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        // A sheet holds its content as a child fragment. A match must already have
                        // a view so callers can call requireView at once; if several match, the
                        // last one found wins.
                        if (type.isInstance(c) && c.getView() != null) found[0] = c;
                    }
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Seeds one cart line and courier address a1 (appended after any address the test added), plus
     * two entries in ultraAddresses. It then opens home, waits for the courier store name, moves
     * to the cart and taps the toolbar's delivery action, which opens the sheet that callers then
     * find with sheet().
     */
    private HomeActivity openCartOf(ShopState.User user) throws Exception {
        // Three of item 2003 is the cart whose total, 747.00 ₽, both cart helpers wait for on the
        // checkout button.
        user.cart.put("2003", 3.0);
        user.addresses.add(address("a1", "ул. Тверская", "12"));
        // These go to a separate list on the user, apart from the courier addresses above.
        user.ultraAddresses.add(address("a2", "ул. Арбат", "5"));
        user.ultraAddresses.add(address("a3", "ул. Остоженка", "3"));
        // All seeding comes before this call, so the app's first loads already see it.
        HomeActivity home = AppRun.home();
        // The main page names the store once the shop's settings made courier delivery the delivery type.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Лавка на Тверской")));
        home.findViewById(R.id.tab_cart).performClick();
        View cart = home.findViewById(R.id.content_container);
        // Waiting for the total makes sure the cart has loaded the server's cart before the
        // toolbar action is tapped.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(cart).contains("Оформить заказ на 747.00 ₽")));
        home.getToolbarBinding().ivDeliveryAction.performClick();
        return home;
    }

    /** The cart of a pickup user, in a territory without home delivery. */
    public static HomeActivity openPickupCartOf(ShopState.User user) throws Exception {
        // Moves the user to territory 3 with store-3 as the current store.
        user.territory = 3;
        user.store = "store-3";
        // Index 0 puts store-3 at the head of the pickup list, so the store sheet's second row is
        // a different store.
        user.pickupStores.add(0, "store-3");
        user.cart.put("2003", 3.0);
        HomeActivity home = AppRun.home();
        // The main page names the store once the shop's settings made pickup the delivery type.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Лавка на Невском")));
        home.findViewById(R.id.tab_cart).performClick();
        View cart = home.findViewById(R.id.content_container);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(cart).contains("Оформить заказ на 747.00 ₽")));
        return home;
    }

    /** Courier delivery: the cart's delivery block lists the saved addresses; a time window is chosen, then one. */
    @Test
    public void aSavedAddressAndATimeWindowBecomeTheDeliverySettings() throws Exception {
        AppRun.signIn(server, "9990000001");
        ShopState.User user = server.state().user("9990000001");
        // Added before openCartOf appends a1, so the list is [a0, a1]: the sheet must show two
        // rows, and row 1 is a1 on ул. Тверская.
        user.addresses.add(address("a0", "ул. Петровка", "1"));
        HomeActivity home = openCartOf(user);
        UserAddressesFragment addresses = sheet(home.getSupportFragmentManager(), UserAddressesFragment.class);
        RecyclerView rows = addresses.requireView().findViewById(R.id.rv_addresses);
        // Waiting for both rows to be laid out keeps the getChildAt calls below from returning
        // null.
        assertTrue(AppRun.idleUntil(() -> rows.getChildCount() == 2));

        // The time window is chosen first so the test can see it shown in the address sheet before
        // the address is confirmed.
        addresses.requireView().findViewById(R.id.container_date_time).performClick();
        DeliveryDateTimeFragment time = sheet(home.getSupportFragmentManager(), DeliveryDateTimeFragment.class);
        RecyclerView slots = time.requireView().findViewById(R.id.rv_time);
        // The slot rows' texts are joined with "|" so one substring check covers the whole list.
        assertTrue(AppRun.idleUntil(() -> String.join("|", AppRun.texts(slots)).contains("14:00 - 16:00")));
        // Index 2 is the third slot row; the assertion on the saved interval below expects it to
        // be the one starting at 14:00.
        slots.getChildAt(2).performClick();
        time.requireView().findViewById(R.id.btn_select).performClick();
        // The address sheet shows the window's start once the time sheet has handed its choice
        // back.
        assertTrue(AppRun.idleUntil(() -> String.join("|", AppRun.texts(addresses.requireView())).contains("14:00")));

        rows.getChildAt(1).performClick();
        addresses.requireView().findViewById(R.id.btn_select).performClick();
        // Identity comparison: the server must set deliveryAddress to the very object at index 1,
        // which is a1.
        assertTrue(AppRun.idleUntil(() -> user.deliveryAddress == user.addresses.get(1)));
        // The first string of the saved interval is a date-time: substring(11, 16) takes the five
        // characters after a ten-character date and a separator, which are the hours and minutes,
        // "14:00" here.
        assertEquals("14:00", user.intervals.get("ДоставкаСоСклада")[0].substring(11, 16));
        // The toolbar shows street and house without the city that address() puts at the front of
        // the full address.
        assertTrue(AppRun.idleUntil(() -> "ул. Тверская, 12".contentEquals(home.getToolbarBinding().tvAddress.getText())));
    }

    /** Pickup, where the city has no home delivery: the checkout's change of place opens the delivery method in the cart. */
    @Test
    public void anotherPickupStoreIsChosenInTheDeliveryMethodSheet() throws Exception {
        AppRun.signIn(server, "9990000001");
        ShopState.User user = server.state().user("9990000001");
        HomeActivity home = openPickupCartOf(user);
        View cart = home.findViewById(R.id.content_container);
        // The checkout shows the current pickup store's address, which the next wait looks for.
        home.findViewById(R.id.btnMakeOrder).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(cart).contains("Невский пр., 30")));
        // Changing the place goes through a confirmation dialog, and its positive button opens the
        // delivery method sheet in the cart.
        home.findViewById(R.id.tv_edit).performClick();
        // This wait is not asserted; the cast on the next line fails if no AlertDialog has come.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DeliveryMethodFragment method = sheet(home.getSupportFragmentManager(), DeliveryMethodFragment.class);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(method.requireView()).containsAll(List.of("Адрес самовывоза", "Невский пр., 30"))));
        // The pickup address row opens the store list in the same UserAddressesFragment that lists
        // courier addresses.
        method.requireView().findViewById(R.id.container_address).performClick();

        UserAddressesFragment stores = sheet(home.getSupportFragmentManager(), UserAddressesFragment.class);
        RecyclerView rows = stores.requireView().findViewById(R.id.rv_addresses);
        assertTrue(AppRun.idleUntil(() -> rows.getChildCount() == 2));
        // Row 1 is the store after store-3, which openPickupCartOf put first.
        rows.getChildAt(1).performClick();
        stores.requireView().findViewById(R.id.btn_select).performClick();
        // The method sheet shows the picked store before anything is confirmed.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(method.requireView()).contains("ул. Тверская, 7")));

        method.requireView().findViewById(R.id.btn_select).performClick();
        // Confirming in the method sheet is what writes pickupStore to store-1 on the server.
        assertTrue(AppRun.idleUntil(() -> "store-1".equals(user.pickupStore)));
        // After confirming, the sheet closes and its view is gone.
        assertTrue(AppRun.idleUntil(() -> method.getView() == null));
    }

    /** Delivery from the store, chosen on the main page: switched to pickup in the cart's sheet, "Выбрать" keeps the store shown. */
    @Test
    public void switchedToPickupTheShownStoreIsSaved() throws Exception {
        AppRun.signIn(server, "9990000001");
        ShopState.User user = server.state().user("9990000001");
        // No openCartOf here: the cart is seeded directly, and the delivery type is chosen on the
        // main page instead.
        user.cart.put("2003", 3.0);
        HomeActivity home = AppRun.home();
        // Reuses MainPageTest's row lookup to tap the main page button for delivery from the
        // store.
        app.main.MainPageTest.rowShowing(home.findViewById(R.id.rvButtons), "Из лавки за час").performClick();
        home.findViewById(R.id.tab_cart).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.findViewById(R.id.content_container)).contains("Оформить заказ на 747.00 ₽")));
        home.getToolbarBinding().ivDeliveryAction.performClick();
        DeliveryMethodFragment method = sheet(home.getSupportFragmentManager(), DeliveryMethodFragment.class);
        RecyclerView methods = method.requireView().findViewById(R.id.rv_methods);
        // Two methods are listed; row 1 is pickup.
        assertTrue(AppRun.idleUntil(() -> methods.getChildCount() == 2));
        methods.getChildAt(1).performClick();
        // The select button is enabled only once a store is shown, so the test waits for the
        // label, the address and the enabled state together before tapping it.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(method.requireView()).containsAll(List.of("Адрес самовывоза", "ул. Тверская, 7"))
                && method.requireView().findViewById(R.id.btn_select).isEnabled()));
        method.requireView().findViewById(R.id.btn_select).performClick();
        assertTrue(AppRun.idleUntil(() -> "store-1".equals(user.pickupStore)));
    }

    /** Address details: a saved address gets its flat; another one is deleted from its details sheet. */
    @Test
    public void aSavedAddressGetsItsFlatAndAnotherIsDeleted() throws Exception {
        AppRun.signIn(server, "9990000001");
        ShopState.User user = server.state().user("9990000001");
        user.addresses.add(address("a0", "ул. Петровка", "1"));
        HomeActivity home = openCartOf(user);
        UserAddressesFragment addresses = sheet(home.getSupportFragmentManager(), UserAddressesFragment.class);
        RecyclerView rows = addresses.requireView().findViewById(R.id.rv_addresses);
        assertTrue(AppRun.idleUntil(() -> rows.getChildCount() == 2));

        // Each address row has its own edit icon; row 1 is a1, whose details sheet opens.
        rows.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        AddressDataFragment details = sheet(home.getSupportFragmentManager(), AddressDataFragment.class);
        ((EditText) details.requireView().findViewById(R.id.et_flat)).setText("15");
        details.requireView().findViewById(R.id.btn_save).performClick();
        // has() is checked first because get() gives null for a missing key, and getAsString on
        // that would throw while the test is still polling.
        assertTrue(AppRun.idleUntil(() -> user.addresses.get(1).has("Квартира") && "15".equals(user.addresses.get(1).get("Квартира").getAsString())));

        // The old details sheet must be gone first, or the next sheet() call could return it
        // instead of the new one.
        assertTrue(AppRun.idleUntil(() -> details.getView() == null));
        // Row 0 is a0.
        rows.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        AddressDataFragment first = sheet(home.getSupportFragmentManager(), AddressDataFragment.class);
        // The delete action sits on the container sheet, the details fragment's parent, not inside
        // the details view.
        first.requireParentFragment().requireView().findViewById(R.id.iv_action).performClick();
        // After the deletion only a1 is left, at index 0.
        assertTrue(AppRun.idleUntil(() -> user.addresses.size() == 1 && "a1".equals(user.addresses.get(0).get("ИдентификаторАдреса").getAsString())));
    }
}
