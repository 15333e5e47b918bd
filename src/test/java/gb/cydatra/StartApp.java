package gb.cydatra;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gb.cydatra.ui.activity.splash.SplashActivity;
import stubs.server.ShopServer;

/**
 * The README's start command (mvn test -Dtest=StartApp; left out of the plain test run): starts the
 * stand-in shop, launches SplashActivity with the App under Robolectric, follows the screens it opens
 * and prints which activity and fragments are on top and the texts they show. With -Dphone=9990000001
 * (the shop's registered user) the phone is signed in first, as after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShopServer server = AppRun.shop();
        if (System.getProperty("phone") != null) AppRun.signIn(server, System.getProperty("phone"));
        Activity top = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (Activity next = AppRun.next(top); next != null; next = AppRun.next(top)) top = next;
        System.out.println("Activity: " + top.getClass().getName());
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                System.out.println("Fragment: " + f.getClass().getName());
            }
        }
        System.out.println("Shows: " + AppRun.texts(top.getWindow().getDecorView()));
        AppRun.end(server);
    }
}
