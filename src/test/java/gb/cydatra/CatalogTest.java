package gb.cydatra;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.catalog.subgroup.CatalogSubGroupFragment;
import gb.cydatra.model.enums.Tab;
import gb.cydatra.ui.activity.home.HomeActivity;
import goodslist.GoodsListFragment;
import stubs.server.ShopServer;

/** Issue 9: the catalog tab, a group's subgroups and the product list. */
@RunWith(RobolectricTestRunner.class)
// The home shell's placeholder toolbar and cart bar are tall: a tall screen leaves the lists room.
@Config(qualifiers = "w360dp-h1600dp")
public class CatalogTest {
    private ShopServer server;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    private View screen() {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return f == null ? null : f.getView();
    }

    private boolean shows(Class<?> type, String text) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return type.isInstance(f) && f.getView() != null && AppRun.texts(f.getView()).contains(text);
    }

    /** Clicks the list row that shows the text, as a finger on it would. */
    static boolean clickRow(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRow(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aGroupWithSubgroupsOpensThem() throws Exception {
        home.selectTab(Tab.TAB_CATALOG);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Овощи и фрукты")));
        assertTrue(clickRow(screen(), "Овощи и фрукты"));
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager()
                .findFragmentById(R.id.content_container) instanceof CatalogSubGroupFragment));
    }

    @Test
    public void aSubgroupListsItsGoodsOnly() throws Exception {
        home.openCategoryList("g1-1");
        assertTrue(AppRun.idleUntil(() -> shows(GoodsListFragment.class, "Яблоки Гренни Смит")));
        List<String> texts = AppRun.texts(screen());
        assertTrue(texts.contains("Груши Конференция") && !texts.contains("Огурцы гладкие"));
    }
}
