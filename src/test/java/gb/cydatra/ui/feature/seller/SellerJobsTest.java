/*
 * Robolectric tests for the sellers area. The main page's contact button opens SellerListFragment,
 * from which tests review a seller, dial a seller's phone, open the shop's web links and report a
 * problem. The last test adds an order with a visit to the server before launch, so home asks for
 * scores in ScoreRecentVisitsDialog. Each test checks both the screen and the stub server's state
 * (reviews, ratings, problems, order marks). The user signs in during startShop, and home is
 * created afterwards in openSellers or in the test itself, so seeded server data is in place
 * before the activity starts.
 */
package gb.cydatra.ui.feature.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.SellerContactDialog;
import app.main.MainFragment;
import gb.cydatra.AppRun;
import gb.cydatra.CatalogTest;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.seller.list.SellerListFragment;
import gb.cydatra.ui.feature.seller.report.ReportProblemFragment;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialog;
import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialog;
import stubs.server.ShopServer;

/** The sellers screen from the main page, a seller's phone and review, a problem report, and the scores of recent visits that home asks for at launch. */
@RunWith(RobolectricTestRunner.class)
public class SellerJobsTest {
    /**
     * The signed-in user's number, used both to sign in and to look the user up in the server
     * state.
     */
    private static final String PHONE = "9990000001";
    private ShopServer server;
    /**
     * Null until openSellers or a test creates it; screen() and dialog() need it set.
     */
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, PHONE);
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /**
     * Expects a dialog to have been shown and takes its first text as the message; no dialog or an
     * empty text list makes this throw.
     */
    private String alert() {
        return AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0);
    }

    /** The main page's "Связаться с нами" opens the sellers with the shop's contacts. */
    private View openSellers() throws Exception {
        home = AppRun.home();
        // The button is clicked only once the main page is in place and the button is shown, since
        // a click before that would miss it.
        assertTrue(AppRun.idleUntil(() -> screen() instanceof MainFragment && home.findViewById(R.id.btn_connect_with_us).isShown()));
        home.findViewById(R.id.btn_connect_with_us).performClick();
        // The list counts as loaded once a seller's name from the server appears in its texts.
        assertTrue(AppRun.idleUntil(() -> screen() instanceof SellerListFragment
                && AppRun.texts(screen().requireView()).contains("Сергей Орлов")));
        return screen().requireView();
    }

    @Test
    public void aSellerIsReviewedFromTheSellersScreen() throws Exception {
        ((RecyclerView) openSellers().findViewById(R.id.seller_list)).getChildAt(0).findViewById(R.id.send_review).performClick();
        assertTrue(AppRun.idleUntil(() -> dialog(SellerReviewDialog.class) != null));
        View review = dialog(SellerReviewDialog.class).requireView();
        // Sending before any rating is given must be refused with the not_scored message; the
        // rating and text are set afterwards.
        review.findViewById(R.id.send).performClick();
        assertEquals(home.getString(R.string.not_scored), alert());
        ((BaseRatingBar) review.findViewById(R.id.seller_rating)).setRating(4);
        ((TextView) review.findViewById(R.id.review)).setText("Всегда на связи");
        review.findViewById(R.id.send).performClick();
        // The review reaches the server asynchronously, so the test waits for it before reading
        // the rating.
        assertTrue(AppRun.idleUntil(() -> !server.state().reviews.isEmpty()));
        // Rating 4 for person-1 shows the review was stored against the first row's seller.
        assertEquals(4f, server.state().rating("person-1"), 0.01);
        assertEquals("Всегда на связи", server.state().reviews.get(0).get("comment").getAsString());
        assertTrue(AppRun.idleUntil(() -> "Спасибо за отзыв!".equals(alert())));
    }

    @Test
    public void aSellersPhoneOpensInTheDialerFromTheSellersScreen() throws Exception {
        // The handler is registered before the click, so the dial intent has a match when the
        // dialog starts it.
        handled(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+79990001122")));
        ((RecyclerView) openSellers().findViewById(R.id.seller_list)).getChildAt(0).findViewById(R.id.seller_phone).performClick();
        assertTrue(AppRun.idleUntil(() -> dialog(SellerContactDialog.class) != null));
        // The dialog's call row must exist and be clicked, which the asserted result of clickRow
        // checks.
        assertTrue(CatalogTest.clickRow(dialog(SellerContactDialog.class).requireView(), home.getString(R.string.call)));
        // The shadow records the intent the activity started, here checked for its action and its
        // tel data.
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:+79990001122", started.getDataString());
    }

    /** An app on the device takes this intent, so the host starts it. */
    private static void handled(Intent intent) {
        // A package and class name are enough for the shadow package manager to list this as a
        // match for the intent.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "some.app";
        app.activityInfo.name = "some.app.Main";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void theSellersLinksShowAndOpenTheirOwnAddresses() throws Exception {
        View sellers = openSellers();
        // All five link views must be visible before any of them is tried.
        for (int link : new int[] {R.id.site_layout, R.id.btn_malinka, R.id.logo, R.id.btn_avocado, R.id.btn_spar}) assertTrue(sellers.findViewById(link).isShown());
        // Each of the three web addresses gets a handler, so each click starts an activity the
        // shadow can report.
        for (String url : new String[] {"https://shop.example", "https://malinka.shop.example", "https://spar.shop.example"}) handled(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        assertTrue(CatalogTest.clickRow(sellers, "shop.example"));
        assertEquals("https://shop.example", Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        // Each click is checked against the next started intent, so the clicks and assertions must
        // stay in this order.
        sellers.findViewById(R.id.btn_avocado).performClick();
        assertEquals("https://malinka.shop.example", Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        sellers.findViewById(R.id.btn_spar).performClick();
        assertEquals("https://spar.shop.example", Shadows.shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aProblemIsReportedFromTheSellersScreenWithAValidPhone() throws Exception {
        openSellers().findViewById(R.id.btn_report_problem).performClick();
        // The form is ready once it shows the signed-in user's number formatted as a phone.
        assertTrue(AppRun.idleUntil(() -> screen() instanceof ReportProblemFragment
                && AppRun.texts(screen().requireView()).contains("+7 (999) 000-00-01")));
        View form = screen().requireView();
        ((TextView) form.findViewById(R.id.comment)).setText("Не проходит оплата картой");
        ((TextView) form.findViewById(R.id.phone_number)).setText("912");
        // Three digits fail the phone check, which shows check_phone_number as the input's error.
        form.findViewById(R.id.report_problem_button).performClick();
        assertEquals(home.getString(R.string.check_phone_number), ((TextInputLayout) form.findViewById(R.id.phone_input)).getError().toString());
        ((TextView) form.findViewById(R.id.phone_number)).setText("9123456789");
        form.findViewById(R.id.report_problem_button).performClick();
        assertTrue(AppRun.idleUntil(() -> !server.state().problems.isEmpty()));
        assertEquals("Не проходит оплата картой", server.state().problems.get(0).get("Сообщение").getAsString());
        // The confirmation dialog carries the number the server gave the report, here 1.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Обращение №1 принято")));
    }

    /**
     * Searches top-level fragments and one level of their children, returning the first instance
     * of the type or null; deeper nesting is not found.
     */
    private DialogFragment dialog(Class<? extends DialogFragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (DialogFragment) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return (DialogFragment) c;
        }
        return null;
    }

    @Test
    public void recentVisitsAreScoredAtLaunch() throws Exception {
        // The visit names the person to score, their division, their full name and a description,
        // and sits in an order under the visit key.
        JsonObject visit = new JsonObject();
        visit.addProperty("ФизЛицо", "courier-1");
        visit.addProperty("Подразделение", "Доставка");
        visit.addProperty("ФИО", "Алексей Смирнов");
        visit.addProperty("Описание", "Курьер");
        JsonObject order = new JsonObject();
        order.add("Визит", visit);
        // The order is added to the server before home starts, so the launch sees a visit to
        // score.
        server.state().user(PHONE).orders.add(order);
        home = AppRun.home();
        assertTrue(AppRun.idleUntil(() -> dialog(ScoreRecentVisitsDialog.class) != null
                && AppRun.texts(dialog(ScoreRecentVisitsDialog.class).requireView()).contains("Алексей Смирнов")));
        View scores = dialog(ScoreRecentVisitsDialog.class).requireView();
        // A score below 7 of 10 needs a comment.
        ((BaseRatingBar) scores.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) scores.findViewById(R.id.feedback)).setText("Опоздал на 10 минут");
        scores.findViewById(R.id.send).performClick();
        // The test polls its own reference to the order, which works because the order was added
        // to the server's list itself rather than as a copy.
        assertTrue(AppRun.idleUntil(() -> order.has("Оценен")));
        // The score of 4 is stored as courier-1's rating, and the feedback text as the review's
        // comment.
        assertEquals(4f, server.state().rating("courier-1"), 0.01);
        assertEquals("Опоздал на 10 минут", server.state().reviews.get(0).get("comment").getAsString());
    }
}
