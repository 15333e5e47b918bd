package app.delivery3;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bottomsheet.ContainerBottomSheetFragment;
import app.delivery.DeliveryMethodFragment;
import app.delivery.DeliveryMethodTest;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.model.enums.DeliveryType;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/**
 * Job 26, the catalog's delivery type menu: a courier user switches to pickup. Job 32, the delivery tutorial: opened
 * from the delivery method's info, shown where the city has both delivery from the store and pickup.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTutorialTest {
    private ShopServer server;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    /** Taps the catalog's delivery type row that shows the text (its title or description). */
    private static void tapType(RecyclerView types, String text) throws InterruptedException {
        View[] row = new View[1];
        assertTrue(AppRun.idleUntil(() -> {
            row[0] = null;
            for (int i = 0; i < types.getChildCount(); i++) {
                if (AppRun.texts(types.getChildAt(i)).contains(text)) row[0] = types.getChildAt(i);
            }
            return types.isShown() && row[0] != null;
        }));
        row[0].performClick();
    }

    @Test
    public void aCourierUserSwitchesToPickupAndTheDeliveryMethodsInfoOpensTheTutorial() throws Exception {
        AppRun.signIn(server, "9990000001");
        server.state().user("9990000001").cart.put("2003", 3.0);
        IPreferencesRepository preferences = App.getInstance().getAppComponent().getAppComponent().getPreferencesRepository();
        preferences.setLastDeliveryType(DeliveryType.STORE); // the user's last choice, kept by the app
        // The catalog's first visit with the store's type opens the search once (CatalogViewModel.showTutorialIfNeeded):
        // this user has been to the catalog before.
        preferences.setFirstTutorialOpen(false);
        HomeActivity home = AppRun.home();
        // The shop's launch popup, due to this new user, turns the home screen to its main tab when it comes: the
        // user sees it before going to the catalog (AppRun.home gives up on it after 10 s, a cold start may take longer).
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(ContainerBottomSheetFragment.class.getName()) != null));
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.tab_catalog);
        RecyclerView types = home.getToolbarBinding().rvDeliveryType;
        tapType(types, home.getString(R.string.delivery_type_desc_delivery));
        assertTrue(AppRun.idleUntil(() -> preferences.getLastDeliveryType() == DeliveryType.DELIVERY));
        tapType(types, home.getString(R.string.pickup));
        assertTrue(AppRun.idleUntil(() -> preferences.getLastDeliveryType() == DeliveryType.STORE));
        int[] turns = {0}; // the catalog reloads for pickup before the user goes on
        AppRun.idleUntil(() -> ++turns[0] == 20);

        tabs.setSelectedItemId(R.id.tab_cart);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.findViewById(R.id.content_container)).contains("Оформить заказ на 747.00 ₽")));
        home.getToolbarBinding().ivDeliveryAction.performClick();
        View info = DeliveryMethodTest.sheet(home.getSupportFragmentManager(), DeliveryMethodFragment.class)
                .requireView().findViewById(R.id.iv_info);
        assertTrue(AppRun.idleUntil(info::isShown));
        info.performClick();
        DeliveryTutorialFragment tutorial = DeliveryMethodTest.sheet(home.getSupportFragmentManager(), DeliveryTutorialFragment.class);
        assertTrue(AppRun.texts(tutorial.requireView()).contains("Понятно"));
        tutorial.requireView().findViewById(R.id.btn_ok).performClick();
        ContainerBottomSheetFragment sheet = (ContainerBottomSheetFragment) tutorial.getParentFragment();
        assertTrue(AppRun.idleUntil(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing()));
    }
}
