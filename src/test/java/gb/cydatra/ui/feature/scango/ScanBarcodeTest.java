/*
 * Robolectric tests for the scanning screen. After camera permission is granted and the user signs
 * in, the catalog tab's barcode menu item opens ScanBarcodeFragment. scan() bypasses the camera by
 * taking the callback stored in the BarcodeView through reflection and calling it with an EAN-13
 * result. One test checks that a known code shows its product and that expanding it puts one unit
 * of article 2001 into the server cart; the other checks that an unknown code shows the not-found
 * container.
 */
package gb.cydatra.ui.feature.scango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Job 60: Scan & Go, a barcode from the camera to the product and the cart. */
@RunWith(RobolectricTestRunner.class)
public class ScanBarcodeTest {
    private ShopServer server;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        // The permission is granted before the activity starts, so the camera check already passes
        // when the scanner opens.
        Shadows.shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
        // The catalog's barcode icon in the action bar opens the scanner.
        home.selectTab(gb.cydatra.model.enums.Tab.TAB_CATALOG);
        AppRun.menuItem(home, R.id.barcode).performClick();
        // scan() reads the scanner view, so the fragment must be on top and have its view first.
        assertTrue(AppRun.idleUntil(() -> top() instanceof ScanBarcodeFragment && top().getView() != null));
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void aScannedBarcodeShowsItsProductAndTheCountGoesToTheCart() throws Exception {
        scan("4600000020019");
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(top().requireView()).contains("Молоко 3,2%, 1 л")));
        top().requireView().findViewById(R.id.expand_button).performClick();
        assertTrue(AppRun.idleUntil(() -> server.state().user("9990000001").cart.containsKey("2001")));
        // The tolerance is zero: the cart must hold exactly one unit after a single expand.
        assertEquals(1.0, server.state().user("9990000001").cart.get("2001"), 0.0);
    }

    @Test
    public void anUnknownBarcodeShowsNotFound() throws Exception {
        scan("1234567890128");
        // An unknown code is reported by making the not-found container visible, not by any text
        // the test reads.
        assertTrue(AppRun.idleUntil(() -> top().requireView().findViewById(R.id.container_item_not_found).getVisibility() == View.VISIBLE));
    }

    /** Hands the code to the scanner's callback as the library's decoder does once the camera sees it. */
    private void scan(String code) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) top().requireView().findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        // getDeclaredField throws NoSuchFieldException if the library has no field by that name,
        // and setAccessible lets the test read it whatever its access.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null));
    }

    /**
     * The fragment in content_container, which becomes the scanner once its menu item is clicked.
     */
    private Fragment top() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }
}
