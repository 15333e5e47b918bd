/*
 * Robolectric tests of product search, its saved history and the favourite heart, run inside
 * HomeActivity against a ShopServer. Before each test the shop is started, the registered phone is
 * signed in and home is opened, in that order, because signIn is given the running server. After
 * each test the shop is ended. Each test drives the screens by taps and then checks two things:
 * the texts shown, and the user's record held in server.state(). The current content view is read
 * again through screen() after every change of screen.
 */
package gb.cydatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.catalog.subgroup.CatalogSubGroupFragment;
import gb.cydatra.model.dto.GoodsInfoDto;
import gb.cydatra.ui.activity.home.HomeActivity;
import search.SearchFragment;
import stubs.server.ShopServer;

/** Issue 10: search with its history, and marking goods as favourite. */
@RunWith(RobolectricTestRunner.class)
// The home shell's placeholder toolbar and cart bar are tall: a tall screen leaves the lists room.
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest {
    /**
     * A new shop is created for each test in startShop, so state never carries over between tests.
     */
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

    /**
     * Returns the view of whatever fragment fills the content container, or null while the
     * container holds no fragment yet.
     */
    private View screen() {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return f == null ? null : f.getView();
    }

    /** The search as a user opens it: the catalog tab, a group, then a touch on its subgroups' search field. */
    private void openSearch() throws Exception {
        home.findViewById(R.id.tab_catalog).performClick();
        // The group row is only clicked once the catalog has rendered it.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Овощи и фрукты")));
        assertTrue(CatalogTest.clickRow(screen(), "Овощи и фрукты"));
        // A one-element array, because the lambda below cannot assign a local variable; it
        // captures the field as a side effect of the wait.
        View[] field = new View[1];
        // The field is looked up only once the subgroup fragment is in place. Otherwise any
        // earlier screen's view could be searched.
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container)
                instanceof CatalogSubGroupFragment && (field[0] = screen().findViewById(R.id.search_src_text)) != null));
        // The field is opened by a touch, so a bare ACTION_DOWN at (1, 1) is dispatched rather
        // than a click.
        field[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(AppRun.idleUntil(() -> screen() != null && home.getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof SearchFragment));
    }

    @Test
    public void aSearchShowsTheMatchingGoodsAndIsKeptInHistory() throws Exception {
        openSearch();
        // The true flag submits the query rather than only filling the field, and the submit is
        // what reaches the shop.
        home.getSearchView().setQuery("молоко", true);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Молоко 3,2%, 1 л")));
        // A non-matching product must be absent, which proves the list is filtered and not the
        // whole catalog.
        assertTrue(!AppRun.texts(screen()).contains("Кефир 1%, 900 г"));
        // The product card's tag line carries the shop's tag.
        assertEquals("Скидка", ((TextView) screen().findViewById(R.id.tag)).getText().toString());
        // The shop must store exactly the one submitted query for this user.
        assertEquals(Collections.singletonList("молоко"), server.state().users.get("9990000001").searchHistory);
    }

    @Test
    public void theHeartOnAProductCardMarksItFavourite() throws Exception {
        // The DTO is empty, so the name waited for next must come from elsewhere and not from the
        // object passed in.
        home.openGoodsInfo("2002", new GoodsInfoDto());
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Кефир 1%, 900 г")));
        screen().findViewById(R.id.favorite_checkbox).performClick();
        assertTrue(AppRun.idleUntil(() -> server.state().users.get("9990000001").favorites.contains("2002")));
        // The card shows the shop's answer a moment after the shop stores it; then the heart is tapped again.
        int[] ticks = {0};
        // The counter makes the lambda true on its eleventh call, so this is a fixed wait; its
        // result is deliberately not asserted.
        AppRun.idleUntil(() -> ++ticks[0] > 10);
        screen().findViewById(R.id.favorite_checkbox).performClick();
        assertTrue(AppRun.idleUntil(() -> !server.state().users.get("9990000001").favorites.contains("2002")));
    }

    @Test
    public void aHistoryLineGoesByItsCrossAndClearTakesTheRest() throws Exception {
        // This is the shop's own list object, so later waits see the app's removals in it
        // directly.
        List<String> history = server.state().users.get("9990000001").searchHistory;
        // Seeded before the search opens, so the screen shows both lines: row 0 is "кефир" and row
        // 1 is "молоко".
        history.addAll(Arrays.asList("кефир", "молоко"));
        openSearch();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("молоко")));
        RecyclerView rows = screen().findViewById(R.id.rv_search_history);
        // Child 1 is the "молоко" row, so after its cross only "кефир" is left, which is what the
        // next wait expects.
        rows.getChildAt(1).findViewById(R.id.iv_close).performClick();
        assertTrue(AppRun.idleUntil(() -> history.equals(Collections.singletonList("кефир"))
                && !AppRun.texts(screen()).contains("молоко")));
        screen().findViewById(R.id.clear_search_history).performClick();
        assertTrue(AppRun.idleUntil(() -> history.isEmpty() && !AppRun.texts(screen()).contains("кефир")));
    }
}
