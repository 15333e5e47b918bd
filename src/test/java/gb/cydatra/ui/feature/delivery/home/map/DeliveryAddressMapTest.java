/*
 * Drives the delivery-address map screen under Robolectric against a local shop server and a
 * geocoder server. Each test signs in, gives the user one saved address and a cart line, and then
 * calls map(), which waits for territories to load and goes through the cart, the saved-addresses
 * sheet and its add button to reach DeliveryAddressMapFragment. moveCamera shifts the map, and the
 * fragment then shows the address resolved for the new centre in tv_address. From there the tests
 * read the address line and the next button, or go on through the flat details sheet or the search
 * sheet.
 */
package gb.cydatra.ui.feature.delivery.home.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.mapview.MapView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.address.AddressListFragment;
import app.delivery.DeliveryMethodTest;
import app.feature.addressdata.AddressDataFragment;
import delivery.UserAddressesFragment;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.model.database.dbo.Territory;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.geocoder.GeocoderServer;
import stubs.server.ShopServer;
import stubs.server.ShopState;

/** Jobs 28 and 29: the delivery address picked on the map or found by the geocoder search. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressMapTest {
    private ShopServer server;
    /** One for the class: the geocoder API built for the first test's App is still used by the next. */
    private static final GeocoderServer geocoder = new GeocoderServer();
    /**
     * Set by the first test's start and then kept, so the shared geocoder is started only once for
     * the whole class.
     */
    private static String geocoderUrl;
    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        server = AppRun.shop();
        // Starting only while the URL is still null keeps one server running across tests;
        // stopGeocoder closes it after the last one.
        if (geocoderUrl == null) geocoderUrl = geocoder.start();
        // Written on every test, before sign-in and before the home activity is built, not only on
        // the first test.
        App.getInstance().getAppComponent().getClientComponent().getConfigRepository().setGeocoderUrl(geocoderUrl);
        AppRun.signIn(server, "9990000001");
        // The user gets one saved address and three units of product 2003, so the cart has a total
        // for map() to wait on.
        ShopState.User user = server.state().user("9990000001");
        user.addresses.add(DeliveryMethodTest.address("a0", "ул. Петровка", "1"));
        user.cart.put("2003", 3.0);
        activity = AppRun.home();
    }

    @AfterClass
    public static void stopGeocoder() {
        geocoder.stop();
    }

    @After
    public void stop() {
        AppRun.end(server);
    }

    /** From the cart's saved addresses, "add a new address" opens the map in the content container. */
    private DeliveryAddressMapFragment map() throws Exception {
        // The map is opened only once the local territories table has at least one row.
        Dao<Territory, ?> territories = OpenHelperManager.getHelper(App.getInstance()).getDao(Territory.class);
        AppRun.idleUntil(() -> {
            try {
                return territories.countOf() > 0;
            } catch (Exception e) {
                // A failing query counts as not ready, so the wait simply polls again.
                return false;
            }
        });
        activity.findViewById(R.id.tab_cart).performClick();
        View cart = activity.findViewById(R.id.content_container);
        // The checkout label with the cart's total shows that the cart has loaded before the
        // toolbar's delivery action is tapped.
        AppRun.idleUntil(() -> AppRun.texts(cart).contains("Оформить заказ на 747.00 ₽"));
        activity.getToolbarBinding().ivDeliveryAction.performClick();
        // The add button of the saved-addresses sheet is what leads to the map.
        DeliveryMethodTest.sheet(activity.getSupportFragmentManager(), UserAddressesFragment.class)
                .requireView().findViewById(R.id.tv_add_new_address).performClick();
        AppRun.idleUntil(() -> screen() instanceof DeliveryAddressMapFragment && screen().getView() != null);
        return (DeliveryAddressMapFragment) screen();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /**
     * Moves at zoom 16 with no azimuth or tilt, and with no animation or callback, as a drag of
     * the map would end.
     */
    private static void moveCamera(DeliveryAddressMapFragment map, double latitude, double longitude) {
        MapView view = map.requireView().findViewById(R.id.map_view);
        view.getMap().move(new CameraPosition(new Point(latitude, longitude), 16f, 0f, 0f), null, null);
    }

    /** Job 28: the point under the camera, completed with its flat, becomes the user's delivery address. */
    @Test
    public void aPointOnTheMapBecomesTheDeliveryAddress() throws Exception {
        DeliveryAddressMapFragment map = map();
        // According to the assertion below, these coordinates resolve through the geocoder server
        // to "Москва, Тверская улица, 7".
        moveCamera(map, 55.7601, 37.6105);
        TextView address = map.requireView().findViewById(R.id.tv_address);
        // Waits for the house number to appear, then checks the whole line exactly.
        AppRun.idleUntil(() -> address.getText().toString().contains("7"));
        assertEquals("Москва, Тверская улица, 7", address.getText().toString());
        map.requireView().findViewById(R.id.btn_next).performClick();

        // Next opens the address details sheet, where only the flat is filled in.
        AddressDataFragment details = DeliveryMethodTest.sheet(activity.getSupportFragmentManager(), AddressDataFragment.class);
        ((EditText) details.requireView().findViewById(R.id.et_flat)).setText("15");
        details.requireView().findViewById(R.id.btn_save).performClick();
        ShopState.User user = server.state().user("9990000001");
        // The saved address reaches the server as JSON, with the geocoded house under "Дом" and
        // the typed flat under "Квартира".
        assertTrue(AppRun.idleUntil(() -> user.deliveryAddress != null && "7".equals(user.deliveryAddress.get("Дом").getAsString())));
        assertEquals("15", user.deliveryAddress.get("Квартира").getAsString());
        // Once saved, the map no longer sits in the content container.
        assertTrue(AppRun.idleUntil(() -> !(screen() instanceof DeliveryAddressMapFragment)));
    }

    /** Job 29: the address line opens the search over the map; an address found there is put back on the map. */
    @Test
    public void anAddressFoundInTheSearchIsShownOnTheMap() throws Exception {
        DeliveryAddressMapFragment map = map();
        moveCamera(map, 55.7601, 37.6105);
        TextView line = map.requireView().findViewById(R.id.tv_address);
        assertTrue(AppRun.idleUntil(() -> line.getText().toString().endsWith("Тверская улица, 7")));
        line.performClick();
        AddressListFragment search = DeliveryMethodTest.sheet(activity.getSupportFragmentManager(), AddressListFragment.class);
        // The search puts the map's address in its field once it has the delivery zones' bounds; the user types after.
        TextView field = search.requireView().findViewById(R.id.et_address);
        assertTrue(AppRun.idleUntil(() -> field.getText().toString().equals(line.getText().toString())));
        field.setText("арбат");
        RecyclerView list = search.requireView().findViewById(R.id.rv_addresses);
        // With "арбат" typed, the geocoder server returns two suggestions, and the one whose texts
        // contain "20" is tapped.
        assertTrue(AppRun.idleUntil(() -> list.getChildCount() == 2));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).toString().contains("20")) list.getChildAt(i).performClick();
        }
        // Choosing a suggestion closes the search sheet, so its view becomes null.
        assertTrue(AppRun.idleUntil(() -> search.getView() == null));
        TextView address = map.requireView().findViewById(R.id.tv_address);
        assertTrue(AppRun.idleUntil(() -> address.getText().toString().endsWith("Арбат, 20")));
    }

    /** A street without a house, or a point outside the delivery zones, can't be chosen. */
    @Test
    public void aPointWithoutAHouseOrOutsideTheZonesIsNotTaken() throws Exception {
        DeliveryAddressMapFragment map = map();
        TextView next = map.requireView().findViewById(R.id.btn_next);
        // This point resolves to a street without a house number, so next shows the prompt and
        // stays disabled.
        moveCamera(map, 55.7510, 37.5960);
        assertTrue(AppRun.idleUntil(() -> "Укажите номер дома".contentEquals(next.getText())));
        assertFalse(next.isEnabled());
        // The expected label marks this point as outside the delivery zones, which also disables
        // next.
        moveCamera(map, 50.0, 30.0);
        assertTrue(AppRun.idleUntil(() -> "Доставка недоступна".contentEquals(next.getText())));
        assertFalse(next.isEnabled());
    }
}
