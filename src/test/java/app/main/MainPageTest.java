package app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.feature.stories.StoriesFragment;
import app.urlbrowser.BottomSheetWebFragment;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.activity.splash.SplashActivity;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** The main page (the first tab of HomeActivity) for a registered user: its information block, stories, special offers and buttons. */
@RunWith(RobolectricTestRunner.class)
// Six buttons above the special offers and stories: a tall screen leaves the stories room.
@Config(qualifiers = "h1600dp")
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
        // The store's name comes with the shop's settings, apart from the information block.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(decor).contains("Лавка на Тверской")));
        List<String> texts = AppRun.texts(decor);
        assertTrue(texts.contains("Закажите до 20:00 — привезём сегодня"));
        assertFalse(texts.contains(home.getString(R.string.error_unknown)));

        decor.findViewById(R.id.view_info_block).findViewById(R.id.cv_action).performClick();
        FragmentManager children = home.getSupportFragmentManager().findFragmentById(R.id.content_container)
                .getChildFragmentManager();
        assertTrue(AppRun.idleUntil(() -> children.getFragments().stream().anyMatch(f -> f instanceof BottomSheetWebFragment)));
    }

    /** The row of the list that shows the text, once there is one. */
    public static View rowShowing(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        AppRun.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Jobs 11, 15: a special offer stepped up twice (by half a kilo) is in the shop's cart with that count. */
    @Test
    public void aSpecialOfferSteppedUpTwiceIsInTheCart() throws Exception {
        View apples = rowShowing(decor.findViewById(R.id.rvProducts), "Яблоки Гренни Смит");
        apples.findViewById(R.id.expand_button).performClick();
        apples.findViewById(R.id.up_button).performClick();
        assertTrue(AppRun.idleUntil(() -> Double.valueOf(1).equals(server.state().user("9990000001").cart.get("1001"))));
    }

    /** Jobs 11, 62, 70: "Пригласить друга" shares an invite link; that link, opened, keeps the user's promo code. */
    @Test
    public void theInviteLinkCarriesThePromoCodeToTheAppThatOpensIt() throws Exception {
        rowShowing(decor.findViewById(R.id.rvButtons), "Пригласить друга").performClick();
        Intent[] chooser = new Intent[1];
        assertTrue(AppRun.idleUntil(() -> (chooser[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null));
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("DRUG0001"));
        String link = text.substring(text.lastIndexOf('\n') + 1);
        assertTrue(link, link.startsWith("https://links.example/"));

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        ClientInteractor client = App.getInstance().getAppComponent().getClientComponent().getClientInteractor();
        assertTrue(AppRun.idleUntil(() -> "DRUG0001".equals(client.getReferralPromo())));
    }

    private List<String> listed() {
        return AppRun.texts(home.findViewById(R.id.content_container));
    }

    @Test
    public void aPromotionsButtonListsThePromotionsGoods() throws Exception {
        rowShowing(decor.findViewById(R.id.rvButtons), "Неделя фруктов").performClick();
        assertTrue(AppRun.idleUntil(() -> listed().containsAll(List.of("Яблоки Гренни Смит", "Бананы", "Груши Конференция"))));
        assertFalse(listed().contains("Молоко 3,2%, 1 л"));
    }

    @Test
    public void aGroupsButtonListsTheGroupsGoods() throws Exception {
        rowShowing(decor.findViewById(R.id.rvButtons), "Молочные продукты").performClick();
        assertTrue(AppRun.idleUntil(() -> listed().containsAll(List.of("Молоко 3,2%, 1 л", "Кефир 1%, 900 г"))));
        assertFalse(listed().contains("Бананы"));
    }

    /** Taps the main page's story; returns the container it opens in. */
    private View openStory() throws InterruptedException {
        RecyclerView stories = decor.findViewById(R.id.rv_stories);
        assertTrue(AppRun.idleUntil(() -> stories.getChildCount() == 1));
        // Frames come as the test's clock moves on, not each at once with the clock put forward by a frame: else one
        // idle plays the page's 5 s bar (which runs here though its picture never loads) to its end, and the story
        // closes before the test has looked.
        ShadowChoreographer.setPaused(true);
        stories.getChildAt(0).performClick();
        return home.findViewById(R.id.story_container);
    }

    @Test
    public void aStoryOpensOverThePageAndIsMarkedRead() throws Exception {
        openStory();
        assertTrue(AppRun.idleUntil(() ->
                home.getSupportFragmentManager().findFragmentById(R.id.story_container) instanceof StoriesFragment));
        assertTrue(AppRun.idleUntil(() -> server.state().users.get("9990000001").watchedStories.contains("story-1")));
    }

    /** Jobs 11, 14: a story's button of a promotion closes the story and lists that promotion's goods. */
    @Test
    public void aStorysButtonListsItsPromotionsGoods() throws Exception {
        View story = openStory();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(story).contains("Смотреть товары")));
        story.findViewById(R.id.cv_action).performClick();
        assertTrue(AppRun.idleUntil(() -> listed().containsAll(List.of("Яблоки Гренни Смит", "Бананы", "Груши Конференция"))));
        assertFalse(listed().contains("Молоко 3,2%, 1 л"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.story_container) == null);
    }
}
