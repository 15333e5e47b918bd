package gb.cydatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import gb.cydatra.model.dto.GoodsInfoDto;
import gb.cydatra.ui.activity.home.HomeActivity;
import search.SearchFragment;
import stubs.server.ShopServer;

/** Issue 10: search with its history, and marking goods as favourite. */
@RunWith(RobolectricTestRunner.class)
// The home shell's placeholder toolbar and cart bar are tall: a tall screen leaves the lists room.
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest {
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

    private View screen() {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return f == null ? null : f.getView();
    }

    @Test
    public void aSearchShowsTheMatchingGoodsAndIsKeptInHistory() throws Exception {
        home.openSearch("");
        assertTrue(AppRun.idleUntil(() -> screen() != null && home.getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof SearchFragment));
        home.getSearchView().setQuery("молоко", true);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Молоко 3,2%, 1 л")));
        assertTrue(!AppRun.texts(screen()).contains("Кефир 1%, 900 г"));
        assertEquals(Collections.singletonList("молоко"), server.state().users.get("9990000001").searchHistory);
    }

    @Test
    public void theHeartOnAProductCardMarksItFavourite() throws Exception {
        home.openGoodsInfo("2002", new GoodsInfoDto());
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Кефир 1%, 900 г")));
        screen().findViewById(R.id.favorite_checkbox).performClick();
        assertTrue(AppRun.idleUntil(() -> server.state().users.get("9990000001").favorites.contains("2002")));
        // The card shows the shop's answer a moment after the shop stores it; then the heart is tapped again.
        int[] ticks = {0};
        AppRun.idleUntil(() -> ++ticks[0] > 10);
        screen().findViewById(R.id.favorite_checkbox).performClick();
        assertTrue(AppRun.idleUntil(() -> !server.state().users.get("9990000001").favorites.contains("2002")));
    }

    @Test
    public void aHistoryLineGoesByItsCrossAndClearTakesTheRest() throws Exception {
        List<String> history = server.state().users.get("9990000001").searchHistory;
        history.addAll(Arrays.asList("кефир", "молоко"));
        home.openSearch("");
        assertTrue(AppRun.idleUntil(() -> screen() != null && AppRun.texts(screen()).contains("молоко")));
        RecyclerView rows = screen().findViewById(R.id.rv_search_history);
        rows.getChildAt(1).findViewById(R.id.iv_close).performClick();
        assertTrue(AppRun.idleUntil(() -> history.equals(Collections.singletonList("кефир"))
                && !AppRun.texts(screen()).contains("молоко")));
        screen().findViewById(R.id.clear_search_history).performClick();
        assertTrue(AppRun.idleUntil(() -> history.isEmpty() && !AppRun.texts(screen()).contains("кефир")));
    }
}
