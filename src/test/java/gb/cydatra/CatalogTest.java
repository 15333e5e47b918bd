package gb.cydatra;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.catalog.subgroup.CatalogSubGroupFragment;
import app.filter.ui.FiltersFragment;
import gb.cydatra.model.enums.Tab;
import gb.cydatra.ui.activity.home.HomeActivity;
import goodslist.GoodsListFragment;
import sorting.SortingFragment;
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

    private boolean shows(Class<?> type, String text) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return type.isInstance(f) && f.getView() != null && AppRun.texts(f.getView()).contains(text);
    }

    /** Clicks the visible view that shows the text (or the row holding it), as a finger on it would. */
    static boolean clickRow(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!row.hasOnClickListeners() && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRow(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private View dialog(Class<?> type) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : null;
    }

    /** The goods' names in the order the list shows them. */
    private List<String> goodsShown() {
        List<String> texts = AppRun.texts(screen().findViewById(R.id.goods_recycler_view));
        texts.retainAll(List.of("Яблоки Гренни Смит", "Бананы", "Груши Конференция"));
        return texts;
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

    @Test
    public void theSortingDialogReordersTheList() throws Exception {
        home.openCategoryList("g1-1");
        assertTrue(AppRun.idleUntil(() -> shows(GoodsListFragment.class, "Яблоки Гренни Смит")));
        screen().findViewById(R.id.sorting_button).performClick();
        assertTrue(AppRun.idleUntil(() -> dialog(SortingFragment.class) != null
                && AppRun.texts(dialog(SortingFragment.class)).contains("Сначала дороже")));
        assertTrue(clickRow(dialog(SortingFragment.class), "Сначала дороже"));
        assertTrue(AppRun.idleUntil(() -> goodsShown().equals(List.of("Груши Конференция", "Яблоки Гренни Смит", "Бананы"))));
        assertTrue(AppRun.texts(screen()).contains("Сначала дороже"));
    }

    @Test
    public void aMakerPickedInFiltersNarrowsTheList() throws Exception {
        home.openCategoryList("g1-1");
        assertTrue(AppRun.idleUntil(() -> shows(GoodsListFragment.class, "Яблоки Гренни Смит")));
        screen().findViewById(R.id.filter_button).performClick();
        assertTrue(AppRun.idleUntil(() -> shows(FiltersFragment.class, "Производитель")));
        assertTrue(clickRow(screen(), "Производитель"));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Фрутимпорт")));
        assertTrue(clickRow(screen(), "Фрутимпорт"));
        AppRun.idleUntil(() -> true);
        screen().findViewById(R.id.btn_chooser_apply).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Фрутимпорт") && !AppRun.texts(screen()).contains("Сады Придонья")));
        screen().findViewById(R.id.btn_filters_apply).performClick();
        assertTrue(AppRun.idleUntil(() -> shows(GoodsListFragment.class, "Бананы")
                && goodsShown().equals(List.of("Бананы", "Груши Конференция"))));
        assertTrue("1".contentEquals(((TextView) screen().findViewById(R.id.tv_badge)).getText()));
    }
}
