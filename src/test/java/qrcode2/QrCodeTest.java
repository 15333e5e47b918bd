/*
 * Robolectric checks that a signed-in user's client card reaches the screen. Before each test a
 * local shop server starts, and after it the server is ended. The test signs in a seeded number
 * and opens the home screen. It waits for the main page and for the code saved in shared
 * preferences. Then it checks the banner, taps it, and expects the QR code fragment with an image.
 * Every wait goes through AppRun.idleUntil, and its boolean result is asserted.
 */
package qrcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.MainFragment;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Job 59: the client card's QR code, opened from the main page's banner. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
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
    public void theBannerOpensTheClientCardWithTheCodeFromTheSettings() throws Exception {
        AppRun.signIn(server, "9990000001");
        HomeActivity home = AppRun.home();
        // The main page can be on top before the settings hold the code, so both are polled
        // together before the exact value is read.
        assertTrue(AppRun.idleUntil(() -> top(home) instanceof MainFragment && !storedCode().isEmpty()));
        assertEquals("20009990000001", storedCode());
        // The banner the user sees: it shows the code and its caption, and a tap opens the client card.
        View banner = home.findViewById(R.id.lt_qr_code_banner);
        assertTrue(banner.isShown() && AppRun.texts(banner).contains("Карта покупателя"));
        // The banner's image may arrive later than the banner itself, so its drawable is awaited
        // before the tap.
        assertTrue(AppRun.idleUntil(() -> ((ImageView) banner.findViewById(R.id.iv_qr_code)).getDrawable() != null));
        banner.performClick();
        assertTrue(AppRun.idleUntil(() -> top(home) instanceof QrCodeFragment));
        ImageView code = top(home).requireView().findViewById(R.id.iv_qr_code);
        assertTrue(AppRun.idleUntil(() -> code.getDrawable() != null));
        assertNotNull(code.getDrawable());
    }

    private static String storedCode() {
        // An empty default lets the wait above treat a missing key as not yet stored.
        return App.getInstance().getSharedPreferences("sweetlife", Context.MODE_PRIVATE).getString("qr_code", "");
    }

    private static Fragment top(HomeActivity home) {
        // The fragment in the content container is the one the user sees, so it stands for the
        // current screen.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }
}
