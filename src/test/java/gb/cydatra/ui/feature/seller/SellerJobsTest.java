package gb.cydatra.ui.feature.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialog;
import stubs.server.ShopServer;

/** The scores of recent visits that home asks for at launch. */
@RunWith(RobolectricTestRunner.class)
public class SellerJobsTest {
    private static final String PHONE = "9990000001";
    private ShopServer server;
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

    private DialogFragment dialog(Class<? extends DialogFragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (DialogFragment) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return (DialogFragment) c;
        }
        return null;
    }

    @Test
    public void recentVisitsAreScoredAtLaunch() throws Exception {
        JsonObject visit = new JsonObject();
        visit.addProperty("ФизЛицо", "courier-1");
        visit.addProperty("Подразделение", "Доставка");
        visit.addProperty("ФИО", "Алексей Смирнов");
        visit.addProperty("Описание", "Курьер");
        JsonObject order = new JsonObject();
        order.add("Визит", visit);
        server.state().user(PHONE).orders.add(order);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> dialog(ScoreRecentVisitsDialog.class) != null
                && AppRun.texts(dialog(ScoreRecentVisitsDialog.class).requireView()).contains("Алексей Смирнов")));
        View scores = dialog(ScoreRecentVisitsDialog.class).requireView();
        // A score below 7 of 10 needs a comment.
        ((BaseRatingBar) scores.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) scores.findViewById(R.id.feedback)).setText("Опоздал на 10 минут");
        scores.findViewById(R.id.send).performClick();
        assertTrue(AppRun.idleUntil(() -> order.has("Оценен")));
        assertEquals(4f, server.state().rating("courier-1"), 0.01);
        assertEquals("Опоздал на 10 минут", server.state().reviews.get(0).get("comment").getAsString());
    }
}
