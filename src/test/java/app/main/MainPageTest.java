package app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** The main page (the first tab of HomeActivity) for a registered user. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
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
    public void showsTheStoreAndTheInformationBlockWithoutTheErrorPlaceholder() throws Exception {
        AppRun.signIn(server, "9990000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View decor = home.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(decor).contains("Доставим за 2 часа")));
        List<String> texts = AppRun.texts(decor);
        assertTrue(texts.contains("Лавка на Тверской"));
        assertTrue(texts.contains("Закажите до 20:00 — привезём сегодня"));
        assertFalse(texts.contains(home.getString(R.string.error_unknown)));
    }
}
