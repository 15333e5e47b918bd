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

/** The orders tab of the signed-in user: current orders, an order's goods, the deliveries map and its car. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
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

    /** The placemark that a car pin put on the map, or null. */
    private static PlacemarkMapObject carOn(MapObjectCollection objects) {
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
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("Хлеб Бородинский");
    }

    @Test
    public void deliveryMapFollowsTheCourierCar() throws Exception {
        home.selectTab(Tab.TAB_ORDERS);
        waitFor("Собирается");
        ((TabLayout) screen().requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        MapView map = screen().requireView().findViewById(R.id.map);
        PlacemarkMapObject[] car = new PlacemarkMapObject[1];
        assertTrue(AppRun.idleUntil(() -> (car[0] = carOn(map.getMap().getMapObjects())) != null));
        assertEquals(37.618, car[0].getGeometry().getLongitude(), 0.001);
        JsonObject vehicle = server.state().array("vehicles").get(0).getAsJsonObject();
        vehicle.addProperty("Долгота", 37.625);
        assertTrue(AppRun.idleUntil(() -> Math.abs(car[0].getGeometry().getLongitude() - 37.625) < 0.001));
        View goods = screen().requireView().findViewById(R.id.goods_in_order);
        assertNotNull(goods);
        goods.performClick();
        waitFor("Бананы");
    }

    @Test
    public void finishedOrdersLeaveNoActiveOrdersAndNoDeliveryTab() throws Exception {
        for (JsonObject order : server.state().user("9990000001").orders) {
            order.addProperty("ВДоставке", false);
            order.addProperty("Завершен", true);
        }
        home.selectTab(Tab.TAB_ORDERS);
        waitFor("Нет активных заказов");
        assertEquals(View.GONE, screen().requireView().findViewById(R.id.tabLayout).getVisibility());
    }
}
