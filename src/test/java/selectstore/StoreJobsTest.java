package selectstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.MainFragment;
import app.store.state.StoresMapFragment;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** The main page's store selection: another store of the user's city, picked from the list or on the map. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private ShopServer server;
    private HomeActivity home;
    private FragmentManager fm;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void aStoreChosenFromTheListBecomesTheUsersStore() throws Exception {
        RecyclerView list = openStoreSelection();
        row(list, "Лавка на Арбате").performClick();
        assertChosen("store-2", "Лавка на Арбате");
    }

    @Test
    public void aStoreTappedOnTheMapAndSelectedBecomesTheUsersStore() throws Exception {
        openStoreSelection();
        fm.findFragmentById(R.id.content_container).requireView().findViewById(R.id.btn_show_on_map).performClick();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof StoresMapFragment));
        View map = fm.findFragmentById(R.id.content_container).requireView();
        MapView mapView = map.findViewById(R.id.map_view);
        assertTrue(AppRun.idleUntil(() -> mapView.getMap().getMapObjects().getObjects().size() == 2));
        mapView.getMap().tap(new Point(55.75, 37.593));
        assertTrue(AppRun.idleUntil(() -> "Лавка на Арбате".contentEquals(((TextView) map.findViewById(R.id.tv_address)).getText())));
        map.findViewById(R.id.btn_select).performClick();
        assertChosen("store-2", "Лавка на Арбате");
    }

    /** The seeded user (city Москва, store Лавка на Тверской) opens the selection from the main page. */
    private RecyclerView openStoreSelection() throws Exception {
        AppRun.signIn(server, "9990000001");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fm = home.getSupportFragmentManager();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));
        home.openStoreSelection();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof SelectStoreFragment));
        RecyclerView list = fm.findFragmentById(R.id.content_container).requireView().findViewById(R.id.rv_content);
        assertTrue(AppRun.idleUntil(() -> row(list, "Лавка на Арбате") != null));
        assertTrue(AppRun.texts(list).containsAll(java.util.Arrays.asList("Москва", "Лавка на Тверской")));
        return list;
    }

    private void assertChosen(String store, String name) throws Exception {
        assertTrue(AppRun.idleUntil(() -> store.equals(server.state().user("9990000001").store)));
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains(name)));
        assertEquals(0, fm.getBackStackEntryCount());
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
