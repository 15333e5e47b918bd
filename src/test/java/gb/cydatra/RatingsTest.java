/*
 * Exercises product ratings inside HomeActivity against the shop server. Each test starts the
 * server, signs in 9990000001 and opens the home screen, then reaches the product card, the
 * all-ratings list or the rating form. A posted rating carries a photo handed back through a
 * recorded activity result and a registered content URI, and the server's ratings list is then
 * checked for its comment, stars and photo. Sorting is judged by which known comment is drawn
 * first, and deleting the user's own rating is judged by its removal from the server's state.
 */
package gb.cydatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import app.evrazo.RatingsFragment;
import app.goodsinfo.GoodsInfoFragment;
import app.main.MainPageTest;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.good.rating.order.RatingsOrderTypeBottomSheetFragment;
import gb.cydatra.ui.feature.good.rating.rate.RateGoodsFragment;
import stubs.server.ShopServer;

/** Issue 11: a product's ratings list and rating a product. */
@RunWith(RobolectricTestRunner.class)
// The ratings list's header alone is taller than the content area of the default screen.
@Config(qualifiers = "w360dp-h1600dp")
public class RatingsTest {
    private ShopServer server;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    /**
     * Looked up again on every call because each navigation replaces the fragment in
     * content_container.
     */
    private Fragment fragment() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private View screen() {
        return fragment() == null ? null : fragment().getView();
    }

    /**
     * Requiring the fragment type stops the previous screen's leftover text from ending a wait
     * early.
     */
    private boolean shows(Class<?> type, String text) {
        return type.isInstance(fragment()) && screen() != null && AppRun.texts(screen()).contains(text);
    }

    @Test
    public void allRatingsListsTheReviewsAndARatingPostedWithAPhotoJoinsThem() throws Exception {
        // rowShowing finds the main page's product row that holds the apple's name; tapping it
        // opens the product card.
        MainPageTest.rowShowing(home.findViewById(R.id.rvProducts), "Яблоки Гренни Смит").performClick();
        assertTrue(AppRun.idleUntil(() -> shows(GoodsInfoFragment.class, "Яблоки Гренни Смит")));
        screen().findViewById(R.id.tv_view_all_rating).performClick();
        // A known review's text marks the ratings list as loaded.
        assertTrue(AppRun.idleUntil(() -> shows(RatingsFragment.class, "Вкусные, но пара штук с бочками")));
        screen().findViewById(R.id.btn_rateGoods).performClick();
        assertTrue(AppRun.idleUntil(() -> shows(RateGoodsFragment.class, "Яблоки Гренни Смит")));
        // No star chosen yet: the form offers no button to send it.
        assertFalse(screen().findViewById(R.id.btn_rating).isShown());
        ((BaseRatingBar) screen().findViewById(R.id.rb_rating_stars)).setRating(4);
        ((android.widget.EditText) screen().findViewById(R.id.comment)).setText("Сочные и сладкие");

        screen().findViewById(R.id.add_photo_button).performClick();
        // The photo dialog's "Загрузить фото" row starts an activity for a result, which
        // Robolectric records instead of launching.
        assertTrue(CatalogTest.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Загрузить фото"));
        // The recorded intent is needed by receiveResult, which routes the answer back to the
        // request that made it.
        Intent pick = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        // The chooser hands back a small picture from a gallery's content provider.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 PNG is enough, because the test only checks that one photo arrives at the server.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media.gallery/images/1");
        // Makes the content resolver serve these PNG bytes when the app opens the gallery URI
        // handed back below.
        Shadows.shadowOf(home.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // One 100 ms looper pass lets the picked photo be taken in before sending.
        AppRun.idleUntil(() -> true);
        // The send button shows now that a star rating is set.
        screen().findViewById(R.id.btn_rating).performClick();

        // The app's AlertDialog showing signals that the post has finished.
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // The newest rating is the last one stored, so it must hold the typed comment, 4 stars and
        // exactly one photo.
        JsonObject posted = server.state().ratings.get(server.state().ratings.size() - 1);
        assertEquals("Сочные и сладкие", posted.get("Комментарий").getAsString());
        assertEquals(4, posted.get("Оценка").getAsInt());
        assertEquals(1, posted.getAsJsonArray("Фотографии").size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The neutral button closes the alert; the wait lets it close before back is pressed.
        AppRun.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back leads to the ratings list, which must now include the new comment.
        assertTrue(AppRun.idleUntil(() -> shows(RatingsFragment.class, "Сочные и сладкие")));
    }

    /** The comment of the first rating that the list shows. */
    private String firstComment() {
        List<String> texts = AppRun.texts(screen());
        // Only the two known comments survive, in layout order, so the first one left is the top
        // rating; null while neither is drawn.
        texts.retainAll(List.of("Хрустящие и кислые, как надо", "Вкусные, но пара штук с бочками"));
        return texts.isEmpty() ? null : texts.get(0);
    }

    @Test
    public void theRatingsAreSortedAgainFromTheSortSheet() throws Exception {
        home.findViewById(R.id.tab_catalog).performClick();
        assertTrue(AppRun.idleUntil(() -> screen() != null && ((RecyclerView) screen().findViewById(R.id.rv_promos)).getChildCount() > 0));
        ((RecyclerView) screen().findViewById(R.id.rv_promos)).getChildAt(0).performClick();
        assertTrue(AppRun.idleUntil(() -> screen().findViewById(R.id.tv_view_all_rating) != null));
        screen().findViewById(R.id.tv_view_all_rating).performClick();
        // In the default order, the comment with "бочками" comes first.
        assertTrue(AppRun.idleUntil(() -> "Вкусные, но пара штук с бочками".equals(firstComment())));
        // The sort name opens the order sheet.
        screen().findViewById(R.id.tv_filter_name).performClick();
        View[] sheet = new View[1];
        assertTrue(AppRun.idleUntil(() -> {
            // The sheet is found by scanning every fragment for a
            // RatingsOrderTypeBottomSheetFragment with a live dialog; sheet[0] keeps its decor
            // view so it can be clicked after the wait.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof RatingsOrderTypeBottomSheetFragment && ((DialogFragment) f).getDialog() != null) {
                    sheet[0] = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            return sheet[0] != null && AppRun.texts(sheet[0]).contains("Сначала старые");
        }));
        assertTrue(CatalogTest.clickRow(sheet[0], "Сначала старые"));
        // Oldest first brings the other comment to the top.
        assertTrue(AppRun.idleUntil(() -> "Хрустящие и кислые, как надо".equals(firstComment())));
    }

    @Test
    public void theUsersOwnRatingShowsInTheFormAndCanBeDeleted() throws Exception {
        // deepCopy leaves the stored first rating intact; the copy gets its own Ссылка, this
        // user's phone and a recognisable comment.
        JsonObject mine = server.state().ratings.get(0).deepCopy();
        mine.addProperty("Ссылка", "rate-mine");
        mine.addProperty("Телефон", "9990000001");
        mine.addProperty("Комментарий", "Мой отзыв");
        server.state().ratings.add(mine);
        // Opens the rating form for product 1001 directly, skipping the card.
        home.openRateGoodsScreen("1001", "", "Яблоки Гренни Смит");
        assertTrue(AppRun.idleUntil(() -> shows(RateGoodsFragment.class, "Мой отзыв")));
        // The user's rating replaces the form that adds one.
        assertFalse(screen().findViewById(R.id.rb_rating_stars).isShown());
        screen().findViewById(R.id.iv_delete).performClick();
        // Delete asks for confirmation in an AlertDialog; its positive button confirms.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // JsonObject equality compares content, so the wait ends once no stored rating equals the
        // copy.
        assertTrue(AppRun.idleUntil(() -> !server.state().ratings.contains(mine)));
    }
}
