/*
 * Robolectric tests for the popup that home shows at launch from the server's popup data. The
 * first test waits for the bottom-sheet container, closes it with its button and then starts a
 * second HomeActivity to check that the sheet does not appear again. The second test rewrites the
 * popup data to full-screen with a button that goes to the profile's promo codes, clicks it and
 * goes back to the main page. Both tests build HomeActivity directly with
 * Robolectric.buildActivity after signing in.
 */
package obtaDor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bottomsheet.ContainerBottomSheetFragment;
import app.main.MainFragment;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.account.promocode.PromoCodesFragment;
import stubs.server.ShopServer;

/** The launch popup: the shop's page shown once in a bottom sheet over the main page. */
@RunWith(RobolectricTestRunner.class)
public class ObtaDorTest {
    private ShopServer server;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void showsThePopupOnceAndItsButtonClosesIt() throws Exception {
        AppRun.signIn(server, "9990000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();
        // The sheet is looked up by a tag equal to its class's full name.
        String tag = ContainerBottomSheetFragment.class.getName();
        // getDialog stays null until the sheet's dialog is created, so the test waits for the
        // fragment and for its dialog.
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null));
        // The sheet's contents live in the dialog's own window, not in the activity's view tree.
        View sheet = ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(sheet).contains("Скидка 10% на первый заказ")));
        withText(sheet, "Понятно").performClick();
        // Closing removes the fragment, so its tag no longer resolves.
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentByTag(tag) == null));
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));

        // A second activity over the same server state stands for the next launch.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRun.idleUntil(() -> again.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainFragment);
        // No sheet fragment after the main page is up means the popup is not shown again.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** A full-screen popup whose button goes to the profile's promo codes: they open over the main page. */
    @Test
    public void aFullScreenPopupsMenuButtonOpensThePromoCodes() throws Exception {
        AppRun.signIn(server, "9990000001");
        // The popup object is changed in place in the server data before the activity is built, so
        // the launch reads the full-screen type.
        com.google.gson.JsonObject popup = server.state().data.getAsJsonObject("popup");
        popup.addProperty("ТипОтображенияУведомления", "ПолныйЭкран");
        // Only the first button's data object is rewritten: its text, its action, and the menu
        // item it goes to.
        com.google.gson.JsonObject button = popup.getAsJsonArray("Кнопки").get(0).getAsJsonObject().getAsJsonObject("Данные");
        button.addProperty("Текст", "Мои промокоды");
        button.addProperty("ДействиеКнопки", "ПерейтиВПунктМенюКабинета");
        button.addProperty("ПунктМеню", "Промокоды");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();
        View[] shown = new View[1];
        // A full-screen popup is drawn inside content_container rather than in a sheet, so the
        // button is searched for there.
        assertTrue(AppRun.idleUntil(() -> (shown[0] = withText(home.findViewById(R.id.content_container), "Мои промокоды")) != null));
        shown[0].performClick();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof PromoCodesFragment));
        // Back leaves the promo codes and returns to the main page.
        home.onBackPressed();
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly,
     * or null; contentEquals compares any CharSequence, styled text included.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
