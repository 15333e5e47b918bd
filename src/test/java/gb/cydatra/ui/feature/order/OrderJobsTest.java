/*
 * Checks the orders tab against a local shop server and a WialonServer for vehicle tracking.
 * startShop points the first partner at the WialonServer's address and sets the JVM trust-store
 * properties to its key store. The previous values are kept so that stopShop can restore them, and
 * the properties are set before sign-in and home. Tests select the orders tab and wait for texts.
 * For the map, they search the map objects recursively for the placemark that carries a CarPin,
 * move the vehicle on either server and poll until the pin's longitude follows.
 */
package gb.cydatra.ui.feature.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.model.enums.Tab;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.order.delivery.carpin.CarPin;
import stubs.server.ShopServer;
import stubs.wialon.WialonServer;

/** The orders tab of the signed-in user: current orders, an order's goods, the deliveries map and its car. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * The three JSSE system properties that name the default trust store, its password and its
     * type; TRUST and trustBefore share indexes.
     */
    private static final String[] TRUST = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};
    /**
     * The values from before the test, null where a property was unset, restored in stopShop.
     */
    private final String[] trustBefore = new String[TRUST.length];
    private ShopServer server;
    private WialonServer wialon;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        wialon = new WialonServer();
        // The partner's Wialon path property receives the address the WialonServer started on.
        server.state().array("partners").get(0).getAsJsonObject().addProperty("ПутьКСерверуВиалон", wialon.start());
        // The app's HTTP clients, built from here on, trust the tracking stand-in's certificate.
        for (int i = 0; i < TRUST.length; i++) trustBefore[i] = System.getProperty(TRUST[i]);
        // Given in TRUST's order: key store file, password, then the PKCS12 type.
        setProperties(wialon.keyStore(), wialon.keyStorePassword(), "PKCS12");
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
    }

    @After
    public void stopShop() {
        // Restoring before stopping the servers puts back the JVM-wide properties that later tests
        // would otherwise inherit.
        setProperties(trustBefore);
        wialon.stop();
        AppRun.end(server);
    }

    /**
     * values[i] goes to TRUST[i]; a null clears the property instead, because System.setProperty
     * rejects a null value.
     */
    private static void setProperties(String... values) {
        for (int i = 0; i < TRUST.length; i++) {
            if (values[i] == null) System.clearProperty(TRUST[i]);
            else System.setProperty(TRUST[i], values[i]);
        }
    }

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private List<String> shown() {
        return AppRun.texts(screen().requireView());
    }

    private void waitFor(String text) throws InterruptedException {
        // Polls until a screen with a view lists the text; on failure, the message names the
        // screen and, when it has a view, its texts.
        boolean found = AppRun.idleUntil(() -> screen() != null && screen().getView() != null && shown().contains(text));
        assertTrue(text + " not in " + screen() + " " + (screen() == null || screen().getView() == null ? "" : shown()), found);
    }

    /** The placemark that a car pin put on the map, or null. */
    private static PlacemarkMapObject carOn(MapObjectCollection objects) {
        // Searches nested collections depth first; the first placemark whose user data is a CarPin
        // is returned, and null if there is none.
        for (MapObject o : objects.getObjects()) {
            PlacemarkMapObject found = o instanceof MapObjectCollection ? carOn((MapObjectCollection) o)
                    : o.getUserData() instanceof CarPin ? (PlacemarkMapObject) o : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void ordersTabListsCurrentOrders() throws Exception {
        home.selectTab(Tab.TAB_ORDERS);
        waitFor("Собирается");
        assertTrue(shown().toString(), shown().contains("В пути"));
    }

    @Test
    public void orderDetailsListTheOrderGoods() throws Exception {
        home.selectTab(Tab.TAB_ORDERS);
        waitFor("Собирается");
        RecyclerView list = screen().requireView().findViewById(R.id.order_recyclerView);
        // The row at adapter position 1, the second one, opens that order's goods.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("Хлеб Бородинский");
    }

    /** Opens the deliveries tab of the orders screen and waits for the car's pin. */
    private PlacemarkMapObject deliveryMapCar() throws InterruptedException {
        home.selectTab(Tab.TAB_ORDERS);
        waitFor("Собирается");
        ((TabLayout) screen().requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        MapView map = screen().requireView().findViewById(R.id.map);
        PlacemarkMapObject[] car = new PlacemarkMapObject[1];
        // The array carries the found placemark out of the lambda.
        assertTrue(AppRun.idleUntil(() -> (car[0] = carOn(map.getMap().getMapObjects())) != null));
        return car[0];
    }

    private static boolean reaches(PlacemarkMapObject car, double longitude) throws InterruptedException {
        // Counts as reached within 0.001 degrees; for example, 37.6245 reaches 37.625, but 37.623
        // does not.
        return AppRun.idleUntil(() -> Math.abs(car.getGeometry().getLongitude() - longitude) < 0.001);
    }

    @Test
    public void deliveryMapFollowsTheCourierCar() throws Exception {
        PlacemarkMapObject car = deliveryMapCar();
        // The pin starts at the first vehicle's longitude on the shop server, 37.618.
        assertEquals(37.618, car.getGeometry().getLongitude(), 0.001);
        JsonObject vehicle = server.state().array("vehicles").get(0).getAsJsonObject();
        // Only the server's vehicle data changes; the pin must pick up the new longitude by
        // itself.
        vehicle.addProperty("Долгота", 37.625);
        assertTrue(reaches(car, 37.625));
        View goods = screen().requireView().findViewById(R.id.goods_in_order);
        assertNotNull(goods);
        goods.performClick();
        waitFor("Бананы");
    }

    @Test
    public void deliveryMapFollowsTheCarThatWialonTracks() throws Exception {
        JsonObject vehicle = server.state().array("vehicles").get(0).getAsJsonObject();
        // With this flag false, the pin follows the vehicle through the WialonServer, whose unit
        // moves drive it below.
        vehicle.addProperty("GpsПровайдерСЖ", false);
        // The WialonServer accepts the vehicle's token, and the vehicle's tachograph id is the
        // unit that gets moved.
        wialon.acceptToken(vehicle.get("токен").getAsString());
        int unit = vehicle.get("ИдТахографа").getAsInt();
        wialon.moveUnit(unit, 55.760, 37.630);
        PlacemarkMapObject car = deliveryMapCar();
        assertTrue(reaches(car, 37.630));
        wialon.moveUnit(unit, 55.761, 37.640);
        assertTrue(reaches(car, 37.640));
        // The session times out: the search answers {"error":1}, the pin logs in again and follows on.
        wialon.endSessions();
        wialon.moveUnit(unit, 55.762, 37.650);
        assertTrue(reaches(car, 37.650));
    }

    @Test
    public void finishedOrdersLeaveNoActiveOrdersAndNoDeliveryTab() throws Exception {
        // Every order is marked finished and not in delivery, so none of them counts as active.
        for (JsonObject order : server.state().user("9990000001").orders) {
            order.addProperty("ВДоставке", false);
            order.addProperty("Завершен", true);
        }
        home.selectTab(Tab.TAB_ORDERS);
        waitFor("Нет активных заказов");
        // Without active orders, the tab bar is gone, so no deliveries tab can be picked.
        assertEquals(View.GONE, screen().requireView().findViewById(R.id.tabLayout).getVisibility());
    }
}
