/*
 * Robolectric tests that sign a user in against a stub shop server and open the purchase history
 * through the profile tab. They then check the history's order, its sum filter, one purchase's
 * details and repeating that purchase into the server-side cart. Each test starts from the history
 * screen that startShop opens and reads what is shown as the flat text list that AppRun.texts
 * builds from the fragment in content_container. The two filter tests find the filter fragment as
 * a child of a sheet fragment before typing into it, and the server is ended after every test.
 */
package gb.cydatra.ui.feature.purchasehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;
import ui.purchasefilter.PurchaseFilterFragment;

/** Purchase history of the signed-in user, its filter, one purchase and its repeat into the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PurchaseHistoryJobsTest {
    private ShopServer server;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
        // The profile tab's purchase history row, as a user opens it.
        home.findViewById(R.id.tab_profile).performClick();
        // The history row only exists once the profile screen has been inflated, so the test waits
        // for it; clicking straight away could hit a null view.
        assertTrue(AppRun.idleUntil(() -> home.findViewById(R.id.purchases_history) != null));
        home.findViewById(R.id.purchases_history).performClick();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    /**
     * The fragment in content_container changes as the history and details screens replace each
     * other, and it can be null while a transaction is pending.
     */
    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /**
     * requireView throws if the fragment has no view yet, so callers check for a view before
     * calling this.
     */
    private List<String> shown() {
        return AppRun.texts(screen().requireView());
    }

    private void waitFor(String text) throws InterruptedException {
        // The null checks keep shown() from throwing inside the wait while the screen is being
        // swapped.
        BooleanSupplier shows = () -> screen() != null && screen().getView() != null && shown().contains(text);
        // Because of the short-circuit, the second wait runs only if the first one gave up, which
        // gives slow loads a second period.
        boolean found = AppRun.idleUntil(shows) || AppRun.idleUntil(shows);
        // The failure message names the current fragment and its texts, guarded like the condition
        // so that building it cannot throw.
        assertTrue(text + " not in " + screen() + " " + (screen() == null || screen().getView() == null ? "" : shown()), found);
    }

    /** The filter screen that opened in a sheet over the history. */
    private Fragment filterScreen() throws InterruptedException {
        // A one-element array lets the lambda hand its match out, since a lambda can only capture
        // effectively final locals.
        Fragment[] filter = new Fragment[1];
        assertTrue(AppRun.idleUntil(() -> {
            // Only one level of child fragments is searched, because the filter sits inside a
            // sheet's child manager; a filter added at the top level would not be found.
            for (Fragment sheet : home.getSupportFragmentManager().getFragments()) {
                for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
                    // Only a filter with a view counts, so callers can call requireView on the
                    // result.
                    if (f instanceof PurchaseFilterFragment && f.getView() != null) filter[0] = f;
                }
            }
            return filter[0] != null;
        }));
        return filter[0];
    }

    @Test
    public void historyShowsTheNewestPurchaseFirst() throws Exception {
        waitFor("ул. Тверская, 7");
        List<String> texts = shown();
        // The sum must be the entry directly after the shorter address in the text list, which
        // ties that price to the first row; indexOf matches whole strings, so the longer address
        // does not count.
        assertEquals(texts.toString(), texts.indexOf("ул. Тверская, 7") + 1, texts.indexOf("443.85 ₽"));
        assertTrue(texts.toString(), texts.contains("В магазине"));
    }

    @Test
    public void filterBySumLeavesTheDearerPurchase() throws Exception {
        waitFor("ул. Тверская, 7, кв. 5");
        // The shadow dispatches the options item to the activity without tapping a real toolbar.
        Shadows.shadowOf(home).clickMenuItem(R.id.filter);
        Fragment filter = filterScreen();
        ((EditText) filter.requireView().findViewById(R.id.until)).setText("300");
        filter.requireView().findViewById(R.id.apply).performClick();
        // The test waits for the longer-address row to go, since the other row was already on
        // screen before the filter.
        assertTrue(AppRun.idleUntil(() -> !shown().contains("ул. Тверская, 7, кв. 5")));
        assertTrue(shown().toString(), shown().contains("ул. Тверская, 7"));
    }

    @Test
    public void purchaseDetailsRepeatIntoTheCart() throws Exception {
        waitFor("ул. Тверская, 7, кв. 5");
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; the tall
        // screen set in @Config keeps the second row, position 1, laid out.
        View row = (View) screen().requireView().findViewById(R.id.rv_purchases);
        ((androidx.recyclerview.widget.RecyclerView) row).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("Хлеб Бородинский");
        // Repeating asks for confirmation in an AlertDialog, whose positive button the next line
        // presses.
        screen().requireView().findViewById(R.id.repeat_order_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Object[] cart = new Object[1];
        // The assignment inside the lambda keeps the value that ended the wait, so the next
        // assertion checks exactly that count.
        assertTrue(AppRun.idleUntil(() -> (cart[0] = server.state().user("9990000001").cart.get("2001")) != null));
        assertEquals(2.0, (Double) cart[0], 0.001);
        // Article 1001 must not end up in the cart after the repeat.
        assertFalse(server.state().user("9990000001").cart.containsKey("1001"));
    }

    @Test
    public void aFilterThatMatchesNothingOffersItsReset() throws Exception {
        waitFor("ул. Тверская, 7, кв. 5");
        Shadows.shadowOf(home).clickMenuItem(R.id.filter);
        Fragment filter = filterScreen();
        ((EditText) filter.requireView().findViewById(R.id.until)).setText("5000");
        filter.requireView().findViewById(R.id.apply).performClick();
        // With a bound of 5000 no purchase matches, and the screen shows the reset offer instead
        // of rows.
        waitFor("Сбросить фильтр");
        assertFalse(shown().contains("ул. Тверская, 7"));
        screen().requireView().findViewById(R.id.reset_filter_button).performClick();
        // Resetting brings the full list back, shown by the longer address reappearing.
        waitFor("ул. Тверская, 7, кв. 5");
    }
}
