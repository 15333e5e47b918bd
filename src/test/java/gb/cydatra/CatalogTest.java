/*
 * Drives a signed-in user's catalog screens inside HomeActivity against the shop server. Before
 * each test, the server starts, phone 9990000001 signs in and the home screen opens; after each
 * test, AppRun.end tears everything down. The tests click tabs, rows, dialogs and buttons, then
 * poll with AppRun.idleUntil until the fragment in content_container shows the expected texts.
 * Results are read from the views through AppRun.texts, and cart changes are read from the
 * server's per-user state.
 */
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
import gb.cydatra.ui.activity.home.HomeActivity;
import goodslist.GoodsListFragment;
import sorting.SortingFragment;
import stubs.server.ShopServer;

/** Issue 9: the catalog tab, a group's subgroups and the product list. */
@RunWith(RobolectricTestRunner.class)
// The home shell's placeholder toolbar and cart bar are tall: a tall screen leaves the lists room.
@Config(qualifiers = "w360dp-h1600dp")
public class CatalogTest {
    /**
     * Created for each test by startShop and stopped by stopShop; the cart assertions read this
     * server's state.
     */
    private ShopServer server;
    /**
     * Reassigned in aUserWithoutAStoreGetsTheDeliveryCatalogAlone after the old screen finishes,
     * so the helpers read the field rather than a copy.
     */
    private HomeActivity home;

    /**
     * Order matters: signIn needs the running server for its issued code, and home() starts a
     * screen meant for a signed-in user.
     */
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
     * Looks up whichever fragment fills content_container on every call, because each navigation
     * replaces it.
     */
    private View screen() {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return f == null ? null : f.getView();
    }

    /**
     * The type check keeps text still showing on the previous screen from satisfying a wait meant
     * for the next one.
     */
    private boolean shows(Class<?> type, String text) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return type.isInstance(f) && f.getView() != null && AppRun.texts(f.getView()).contains(text);
    }

    /** Clicks the visible view that shows the text (or the row holding it), as a finger on it would. */
    public static boolean clickRow(View root, String text) {
        // A hidden view's whole subtree is skipped, so text under GONE or INVISIBLE views is never
        // clicked.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!row.hasOnClickListeners() && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first in layout order, so when two views show the same text,
                // only the earliest is clicked.
                if (clickRow(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The dialog fragment is found by its class name used as tag; its window's decor view is
     * returned because the dialog's views are not inside the activity's layout.
     */
    private View dialog(Class<?> type) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : null;
    }

    /** The goods' names in the order the list shows them. */
    private List<String> goodsShown() {
        // For example, ["Груши Конференция", "1 кг", "Яблоки Гренни Смит"] becomes ["Груши
        // Конференция", "Яблоки Гренни Смит"], so prices and other labels never affect the order
        // compared.
        List<String> texts = AppRun.texts(screen().findViewById(R.id.goods_recycler_view));
        texts.retainAll(List.of("Яблоки Гренни Смит", "Бананы", "Груши Конференция"));
        return texts;
    }

    /** The catalog tab, then a tap on the group "Овощи и фрукты": its subgroups' list draws. */
    private void openSubgroups() throws Exception {
        home.findViewById(R.id.tab_catalog).performClick();
        // The groups load from the server in the background, so the row must be drawn before
        // clickRow can find it.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Овощи и фрукты")));
        assertTrue(clickRow(screen(), "Овощи и фрукты"));
        // Both subgroups showing in a CatalogSubGroupFragment proves that the tap navigated and
        // the list finished loading.
        assertTrue(AppRun.idleUntil(() -> shows(CatalogSubGroupFragment.class, "Фрукты") && shows(CatalogSubGroupFragment.class, "Овощи")));
    }

    /** Through the subgroups to the fruit's goods. */
    private void openFruit() throws Exception {
        openSubgroups();
        assertTrue(clickRow(screen(), "Фрукты"));
        assertTrue(AppRun.idleUntil(() -> shows(GoodsListFragment.class, "Яблоки Гренни Смит")));
    }

    @Test
    public void eachSubgroupOfAGroupListsItsGoodsOnly() throws Exception {
        openFruit();
        // The fruit list holds pears but no cucumbers, and the vegetable list below holds
        // cucumbers but no bananas: each subgroup lists only its own goods.
        List<String> texts = AppRun.texts(screen());
        assertTrue(texts.contains("Груши Конференция") && !texts.contains("Огурцы гладкие"));
        // Back returns to the subgroup list, which then has to show "Овощи" again before it can be
        // tapped.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.idleUntil(() -> shows(CatalogSubGroupFragment.class, "Овощи")));
        assertTrue(clickRow(screen(), "Овощи"));
        assertTrue(AppRun.idleUntil(() -> shows(GoodsListFragment.class, "Огурцы гладкие")));
        assertTrue(!AppRun.texts(screen()).contains("Бананы"));
    }

    @Test
    public void thePromotionsRowShowsGoodsThatGoIntoTheCart() throws Exception {
        home.findViewById(R.id.tab_catalog).performClick();
        // screen() is checked first because the catalog fragment may not yet be attached when
        // polling starts.
        assertTrue(AppRun.idleUntil(() -> screen() != null && ((RecyclerView) screen().findViewById(R.id.rv_promos)).getChildCount() > 0));
        View first = ((RecyclerView) screen().findViewById(R.id.rv_promos)).getChildAt(0);
        assertTrue(first.isShown() && AppRun.texts(first).contains("Яблоки Гренни Смит"));
        first.findViewById(R.id.expand_button).performClick();
        // Waits for the server to record 0.5 for item 1001 in this user's cart; equals stays false
        // while the entry is still missing.
        assertTrue(AppRun.idleUntil(() -> Double.valueOf(0.5).equals(server.state().user("9990000001").cart.get("1001"))));
    }

    @Test
    public void theSortingDialogReordersTheList() throws Exception {
        openFruit();
        screen().findViewById(R.id.sorting_button).performClick();
        // The option is searched for in the SortingFragment dialog's own window, and only after
        // that dialog exists.
        assertTrue(AppRun.idleUntil(() -> dialog(SortingFragment.class) != null
                && AppRun.texts(dialog(SortingFragment.class)).contains("Сначала дороже")));
        assertTrue(clickRow(dialog(SortingFragment.class), "Сначала дороже"));
        // Most expensive first is expected to give pears, apples, then bananas.
        assertTrue(AppRun.idleUntil(() -> goodsShown().equals(List.of("Груши Конференция", "Яблоки Гренни Смит", "Бананы"))));
        assertTrue(AppRun.texts(screen()).contains("Сначала дороже"));
    }

    /** A user whose shop offers the delivery catalog alone, having no store, gets it with no choice of type. */
    @Test
    public void aUserWithoutAStoreGetsTheDeliveryCatalogAlone() throws Exception {
        // Clears the store in the server's record for this phone, then replaces the home screen so
        // the new one starts from that state.
        server.state().user("9990000001").store = "";
        home.finish();
        home = AppRun.home();
        home.findViewById(R.id.tab_catalog).performClick();
        View types = home.findViewById(R.id.rv_delivery_type);
        // The group list must load while the delivery-type list ends up GONE, so no choice of type
        // is offered.
        assertTrue(AppRun.idleUntil(() -> screen() != null && AppRun.texts(screen()).contains("Овощи и фрукты")
                && types.getVisibility() == View.GONE));
    }

    @Test
    public void aMakerPickedInFiltersNarrowsTheList() throws Exception {
        openFruit();
        screen().findViewById(R.id.filter_button).performClick();
        assertTrue(AppRun.idleUntil(() -> shows(FiltersFragment.class, "Производитель")));
        assertTrue(clickRow(screen(), "Производитель"));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Фрутимпорт")));
        assertTrue(clickRow(screen(), "Фрутимпорт"));
        // With a condition that is already true, idleUntil runs the looper once for 100 ms, which
        // lets the maker's tick settle before apply.
        AppRun.idleUntil(() -> true);
        screen().findViewById(R.id.btn_chooser_apply).performClick();
        // Back on the filters screen, the maker row names the chosen maker and not the other one.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen()).contains("Фрутимпорт") && !AppRun.texts(screen()).contains("Сады Придонья")));
        screen().findViewById(R.id.btn_filters_apply).performClick();
        assertTrue(AppRun.idleUntil(() -> shows(GoodsListFragment.class, "Бананы")
                && goodsShown().equals(List.of("Бананы", "Груши Конференция"))));
        // The filter badge counts one active filter; contentEquals is used because getText returns
        // a CharSequence.
        assertTrue("1".contentEquals(((TextView) screen().findViewById(R.id.tv_badge)).getText()));
    }
}
