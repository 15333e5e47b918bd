package gb.cydatra.ui.feature.delivery.home.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.model.database.dbo.Territory;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.geocoder.GeocoderServer;
import stubs.server.ShopServer;

/** Jobs 28 and 29: the delivery address picked on the map or found by the geocoder search. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressMapTest {
    private ShopServer server;
    /** One for the class: the geocoder API built for the first test's App is still used by the next. */
    private static final GeocoderServer geocoder = new GeocoderServer();
    private static String geocoderUrl;
    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        server = AppRun.shop();
        if (geocoderUrl == null) geocoderUrl = geocoder.start();
        App.getInstance().getAppComponent().getClientComponent().getConfigRepository().setGeocoderUrl(geocoderUrl);
        AppRun.signIn(server, "9990000001");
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

    /** The map screen in the content container (nothing in the app opens it yet). */
    private DeliveryAddressMapFragment map() throws Exception {
        Dao<Territory, ?> territories = OpenHelperManager.getHelper(App.getInstance()).getDao(Territory.class);
        AppRun.idleUntil(() -> {
            try {
                return territories.countOf() > 0;
            } catch (Exception e) {
                return false;
            }
        });
        DeliveryAddressMapFragment map = DeliveryAddressMapFragment.newInstance("");
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, map).addToBackStack(null).commit();
        AppRun.idleUntil(() -> map.getView() != null);
        return map;
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void cameraOnAPointShowsItsAddress() throws Exception {
        DeliveryAddressMapFragment map = map();
        MapView view = map.requireView().findViewById(R.id.map_view);
        view.getMap().move(new CameraPosition(new Point(55.7601, 37.6105), 16f, 0f, 0f), null, null);
        TextView address = map.requireView().findViewById(R.id.tv_address);
        AppRun.idleUntil(() -> address.getText().toString().contains("7"));
        assertEquals("Москва, Тверская улица, 7", address.getText().toString());
        assertTrue(map.requireView().findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void addressTextOnTheMapOpensTheSearch() throws Exception {
        DeliveryAddressMapFragment map = map();
        map.requireView().findViewById(R.id.tv_address).performClick();
        AppRun.idleUntil(() -> screen() instanceof AddressListFragment && screen().getView() != null);
        Fragment search = screen();
        ((TextView) search.requireView().findViewById(R.id.et_address)).setText("арбат");
        RecyclerView list = search.requireView().findViewById(R.id.rv_addresses);
        AppRun.idleUntil(() -> AppRun.texts(list).toString().contains("20"));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
