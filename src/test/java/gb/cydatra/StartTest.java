package gb.cydatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.catalog3.CatalogFragment;
import app.main.MainFragment;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.activity.onboarding.OnboardingActivity;
import gb.cydatra.ui.activity.splash.SplashActivity;
import gb.cydatra.ui.feature.auth.login.LoginFragment;
import stubs.server.ShopServer;

/** The start: the App's graph, the splash checks against the shop, onboarding, and the home shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
        Activity onboarding = AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        onboarding.findViewById(R.id.discard_button).performClick();
        HomeActivity home = (HomeActivity) AppRun.next(onboarding);
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof LoginFragment));
    }

    @Test
    public void aRegisteredUserGoesFromSplashHome() throws Exception {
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
        tabs.setSelectedItemId(R.id.tab_catalog);
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof CatalogFragment));
    }
}
