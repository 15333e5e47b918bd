package app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feature.stories.StoriesFragment;
import app.urlbrowser.BottomSheetWebFragment;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** The main page (the first tab of HomeActivity) for a registered user: its information block and stories. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private ShopServer server;
    private HomeActivity home;
    private View decor;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
        decor = home.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(decor).contains("Доставим за 2 часа")));
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void showsTheStoreAndTheInformationBlockWhoseButtonOpensItsPage() throws Exception {
        List<String> texts = AppRun.texts(decor);
        assertTrue(texts.contains("Лавка на Тверской"));
        assertTrue(texts.contains("Закажите до 20:00 — привезём сегодня"));
        assertFalse(texts.contains(home.getString(R.string.error_unknown)));

        decor.findViewById(R.id.view_info_block).findViewById(R.id.cv_action).performClick();
        FragmentManager children = home.getSupportFragmentManager().findFragmentById(R.id.content_container)
                .getChildFragmentManager();
        assertTrue(AppRun.idleUntil(() -> children.getFragments().stream().anyMatch(f -> f instanceof BottomSheetWebFragment)));
    }

    private List<String> listed() {
        return AppRun.texts(home.findViewById(R.id.content_container));
    }

    /** Taps the main page's button that shows the text. */
    private void tapButton(String text) throws InterruptedException {
        RecyclerView buttons = decor.findViewById(R.id.rvButtons);
        View[] row = new View[1];
        assertTrue(AppRun.idleUntil(() -> {
            for (int i = 0; i < buttons.getChildCount(); i++) {
                if (AppRun.texts(buttons.getChildAt(i)).contains(text)) row[0] = buttons.getChildAt(i);
            }
            return row[0] != null;
        }));
        row[0].performClick();
    }

    @Test
    public void aPromotionsButtonListsThePromotionsGoods() throws Exception {
        tapButton("Неделя фруктов");
        assertTrue(AppRun.idleUntil(() -> listed().containsAll(List.of("Яблоки Гренни Смит", "Бананы", "Груши Конференция"))));
        assertFalse(listed().contains("Молоко 3,2%, 1 л"));
    }

    @Test
    public void aGroupsButtonListsTheGroupsGoods() throws Exception {
        tapButton("Молочные продукты");
        assertTrue(AppRun.idleUntil(() -> listed().containsAll(List.of("Молоко 3,2%, 1 л", "Кефир 1%, 900 г"))));
        assertFalse(listed().contains("Бананы"));
    }

    @Test
    public void aStoryOpensOverThePageAndIsMarkedRead() throws Exception {
        RecyclerView stories = decor.findViewById(R.id.rv_stories);
        assertTrue(AppRun.idleUntil(() -> stories.getChildCount() == 1));
        stories.getChildAt(0).performClick();
        assertTrue(AppRun.idleUntil(() ->
                home.getSupportFragmentManager().findFragmentById(R.id.story_container) instanceof StoriesFragment));
        assertTrue(AppRun.idleUntil(() -> server.state().users.get("9990000001").watchedStories.contains("story-1")));
    }
}
