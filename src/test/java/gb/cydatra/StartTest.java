/*
 * Robolectric tests of how the app starts, each run against its own ShopServer that is started
 * before and ended after every test. AppRun.next follows the activity that one activity starts.
 * That traces splash to onboarding and then to HomeActivity, and the content container's fragment
 * shows which screen home settled on. Several cases are covered: a new user reaches login, and a
 * registered user reaches the main page. A registration sent without its code resumes at the code
 * screen on the next start, and its code signs in. The home shell badges unread messages and
 * switches tabs.
 */
package gb.cydatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.catalog3.CatalogFragment;
import app.main.MainFragment;
import gb.cydatra.databinding.FragmentInputShopDataIndividualBinding;
import gb.cydatra.databinding.FragmentLoginBinding;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.auth.confirm.ConfirmShopRegistrationFragment;
import gb.cydatra.ui.activity.onboarding.OnboardingActivity;
import gb.cydatra.ui.activity.splash.SplashActivity;
import gb.cydatra.ui.feature.auth.login.LoginFragment;
import stubs.server.ShopServer;

/** The start: the App's graph, the splash checks against the shop, onboarding, and the home shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Reassigned in startShop for every test; each test signs in on it as it needs.
     */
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
    public void aNewUserGoesFromSplashThroughOnboardingToTheLogin() throws Exception {
        // The splash activity is set up from scratch; with no signed-in phone it must hand over to
        // onboarding.
        Activity onboarding = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        // Discarding onboarding leads to home, which must land on the login screen.
        onboarding.findViewById(R.id.discard_button).performClick();
        HomeActivity home = (HomeActivity) AppRun.next(onboarding);
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof LoginFragment));
    }

    /** A new phone's registration was sent and the code not typed; at the next start onboarding's continue resumes at the code. */
    @Test
    public void onboardingsContinueShowsTheSavedPhonesCodeScreenAndItsCodeSignsIn() throws Exception {
        // The first run registers a new phone but stops before the code, leaving a saved phone for
        // the second start.
        HomeActivity first = AppRun.login();
        View login = screen(first).requireView();
        // The phone field is reached through the login layout's data binding.
        DataBindingUtil.<FragmentLoginBinding>getBinding(login).phoneEdit.setText("9990000099");
        login.findViewById(R.id.send_button).performClick();
        // An unknown phone brings an alert; its positive button goes on to the shop registration
        // form.
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View[] form = new View[1];
        // The capture array lets the wait both find the territory field and keep it, and the field
        // must be visible, not just present.
        assertTrue(AppRun.idleUntil(() -> (form[0] = first.findViewById(R.id.territory_name)) != null && form[0].isShown()));
        form[0].performClick();
        View[] city = new View[1];
        // Scans the visible city rows on each check. The last row showing the city wins, and the
        // wait ends once one is found.
        assertTrue(AppRun.idleUntil(() -> {
            androidx.recyclerview.widget.RecyclerView cities = first.findViewById(R.id.rv_city);
            for (int i = 0; cities != null && i < cities.getChildCount(); i++) {
                if (AppRun.texts(cities.getChildAt(i)).contains("Москва")) city[0] = cities.getChildAt(i);
            }
            return city[0] != null;
        }));
        city[0].performClick();
        assertTrue(AppRun.idleUntil(() -> (form[0] = first.findViewById(R.id.email)) != null && form[0].isShown()));
        // The binding is found from the email field, which belongs to the same registration layout
        // as the shop name field.
        DataBindingUtil.<FragmentInputShopDataIndividualBinding>findBinding(form[0]).shopNameEdit.setText("Мария");
        ((EditText) form[0]).setText("maria@shop.example");
        first.findViewById(R.id.send_button).performClick();
        // The shop holds a code for the new phone once registration is sent; it is not typed here.
        assertTrue(AppRun.idleUntil(() -> server.state().code("9990000099") != null));

        // A second splash in the same run stands for the next start: the saved phone must send it
        // to onboarding again.
        Activity onboarding = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        onboarding.findViewById(R.id.continue_button).performClick();
        HomeActivity home = (HomeActivity) AppRun.next(onboarding);
        assertTrue(AppRun.idleUntil(() -> screen(home) instanceof ConfirmShopRegistrationFragment));
        int[] turns = {0}; // two seconds more: the code screen stays
        // The wait ends at the 20th turn, or sooner if the code screen is replaced; the assert
        // below reports which fragment remains.
        AppRun.idleUntil(() -> ++turns[0] == 20 || !(screen(home) instanceof ConfirmShopRegistrationFragment));
        assertTrue(String.valueOf(screen(home)), screen(home) instanceof ConfirmShopRegistrationFragment);
        ((EditText) screen(home).requireView().findViewById(R.id.code)).setText(server.state().code("9990000099"));
        assertTrue(AppRun.idleUntil(() -> screen(home) instanceof MainFragment));
    }

    private static androidx.fragment.app.Fragment screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void aRegisteredUserGoesFromSplashHome() throws Exception {
        // Signing in before the splash makes the splash skip onboarding and open home directly.
        AppRun.signIn(server, "9990000001");
        HomeActivity home = (HomeActivity) AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainFragment));
    }

    @Test
    public void theHomeShellSwitchesTabsAndBadgesTheUnreadMessages() throws Exception {
        AppRun.signIn(server, "9990000001");
        HomeActivity home = AppRun.home();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        // the shop holds two messages the user has not read
        assertTrue(AppRun.idleUntil(() -> tabs.getBadge(R.id.tab_profile) != null && tabs.getBadge(R.id.tab_profile).getNumber() == 2));
        // Selecting the tab programmatically must still replace the content with the catalog.
        tabs.setSelectedItemId(R.id.tab_catalog);
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof CatalogFragment));
    }
}
