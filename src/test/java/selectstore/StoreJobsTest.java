/*
 * Robolectric tests of changing the main page's store for a seeded user on a local shop server.
 * Each test first calls openStoreSelection, which signs in, clears the main page's popup and opens
 * the selection list; it also sets the home and fm fields that the other helpers read. The user
 * then picks a store from the list, goes through the city search to another city's stores, or uses
 * the map with its bottom-sheet list. assertChosen then checks the result on both sides: the
 * server's user record and the main page the app shows again.
 */
package selectstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.mapview.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.main.MainFragment;
import app.store.state.StoresMapFragment;
import gb.cydatra.AppRun;
import gb.cydatra.CatalogTest;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.auth.city.SearchCityFragment;
import storelist.StoresListFragment;
import stubs.server.ShopServer;

/** The main page's store selection: another store of the user's city, picked from the list or on the map, or a store of another city. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private ShopServer server;
    /**
     * This field and fm are set only in openStoreSelection, so helpers that use them need that
     * call first.
     */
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
    public void anotherCityOfTheShopListsItsStores() throws Exception {
        // clickRow's boolean result is asserted, so a missing city header fails the test here
        // rather than at the next wait.
        assertTrue(CatalogTest.clickRow(openStoreSelection(), "Москва")); // the city header, by its caption
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof SearchCityFragment));
        RecyclerView cities = fm.findFragmentById(R.id.content_container).requireView().findViewById(R.id.rv_city);
        assertTrue(AppRun.idleUntil(() -> row(cities, "Санкт-Петербург") != null));
        // The search list leaves out cities without a store, so a city the shop does not serve has
        // no row.
        assertEquals(null, row(cities, "Казань")); // a city with no store of the shop
        // The action bar's search finds the city by part of its name.
        AppRun.menuItem(home, R.id.action_search).performClick();
        ((androidx.appcompat.widget.SearchView) AppRun.menuItem(home, R.id.action_search)).setQuery("петер", false);
        // Both conditions are polled because the filter applies after the query is set; checking
        // only the wanted row would pass before the other cities drop out.
        assertTrue(AppRun.idleUntil(() -> row(cities, "Москва") == null && row(cities, "Санкт-Петербург") != null));
        row(cities, "Санкт-Петербург").performClick();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof SelectStoreFragment));
        RecyclerView list = fm.findFragmentById(R.id.content_container).requireView().findViewById(R.id.rv_content);
        assertTrue(AppRun.idleUntil(() -> row(list, "Лавка на Невском") != null && row(list, "Лавка на Арбате") == null));
        // Choosing the city alone already changes the user's territory on the server, before any
        // store is picked.
        assertEquals(2, server.state().user("9990000001").territory);
        row(list, "Лавка на Невском").performClick();
        assertChosen("store-3", "Лавка на Невском");
        // The line under the toolbar's title follows the main page's title: the old store's name is gone.
        View toolbar = home.findViewById(R.id.home_toolbar);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(toolbar).contains("Лавка на Невском")));
        // The previous store's name must be gone from the toolbar, and not merely joined by the
        // new one.
        assertFalse(AppRun.texts(toolbar).contains("Лавка на Тверской"));
    }

    @Test
    public void aStoreTappedOnTheMapOrPickedFromItsListAndSelectedBecomesTheUsersStore() throws Exception {
        openStoreSelection();
        fm.findFragmentById(R.id.content_container).requireView().findViewById(R.id.btn_show_on_map).performClick();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof StoresMapFragment));
        View map = fm.findFragmentById(R.id.content_container).requireView();
        MapView mapView = map.findViewById(R.id.map_view);
        // The tap below needs the map objects in place, so it waits until exactly two exist.
        assertTrue(AppRun.idleUntil(() -> mapView.getMap().getMapObjects().getObjects().size() == 2));
        TextView shown = map.findViewById(R.id.tv_address);
        // A tap at these coordinates has to select the store that the address line then shows.
        mapView.getMap().tap(new Point(55.7603, 37.611));
        assertTrue(AppRun.idleUntil(() -> "Лавка на Тверской".contentEquals(shown.getText())));
        map.findViewById(R.id.btn_list).performClick();
        assertTrue(AppRun.idleUntil(() -> stores() != null));
        ((EditText) stores().findViewById(R.id.et_address)).setText("арб");
        RecyclerView found = stores().findViewById(R.id.rv_addresses);
        // Requiring one visible row proves the filter removed the other store, not just that the
        // match is present.
        assertTrue(AppRun.idleUntil(() -> found.getChildCount() == 1 && row(found, "Лавка на Арбате") != null));
        row(found, "Лавка на Арбате").performClick();
        // Picking a row moves the map's choice to that store and closes the sheet, and stores()
        // then returns null.
        assertTrue(AppRun.idleUntil(() -> "Лавка на Арбате".contentEquals(shown.getText()) && stores() == null));
        map.findViewById(R.id.btn_select).performClick();
        assertChosen("store-2", "Лавка на Арбате");
    }

    /** The seeded user (city Москва, store Лавка на Тверской) opens the selection from the main page. */
    private RecyclerView openStoreSelection() throws Exception {
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
        fm = home.getSupportFragmentManager();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));
        // The main page shows a dialog on arrival, and it is dismissed before the selection is
        // opened.
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss(); // the main page's popup, swiped away
        home.openStoreSelection();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof SelectStoreFragment));
        RecyclerView list = fm.findFragmentById(R.id.content_container).requireView().findViewById(R.id.rv_content);
        assertTrue(AppRun.idleUntil(() -> row(list, "Лавка на Арбате") != null));
        // The list shows the city header and the current store alongside the other stores.
        assertTrue(AppRun.texts(list).containsAll(java.util.Arrays.asList("Москва", "Лавка на Тверской")));
        return list;
    }

    private void assertChosen(String store, String name) throws Exception {
        // The server record changes first; the app then returns to the main page and shows the
        // store's name.
        assertTrue(AppRun.idleUntil(() -> store.equals(server.state().user("9990000001").store)));
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains(name)));
        // An empty back stack shows that the selection and map screens were removed, not left
        // under the main page.
        assertEquals(0, fm.getBackStackEntryCount());
    }

    /** The stores list that the map opens in a bottom sheet. */
    private View stores() {
        // The sheet's list lives in a child fragment manager, so each top-level fragment's
        // children are searched.
        for (Fragment sheet : fm.getFragments()) {
            for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
                // Only a resumed list counts, so a sheet being dismissed already reads as closed.
                if (f instanceof StoresListFragment && f.isResumed()) return f.getView();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String text) {
        // A RecyclerView's children are only its laid-out rows, so a row scrolled off screen is
        // not found and yields null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
