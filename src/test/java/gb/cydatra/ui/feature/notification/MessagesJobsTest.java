package gb.cydatra.ui.feature.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.firebase.PersonalMessagesBackgroundUpdateService;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesFragment;
import gb.cydatra.utils.gmsSmart.smartMessaging.MessagingService;
import stubs.server.ShopServer;

/** Pushes, deep links and the background refresh of personal messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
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

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("shop@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message.build());
    }

    @Test
    public void aPushBecomesANotificationThatOpensThePersonalMessages() throws Exception {
        push("title", "Новое сообщение", "text", "Скидки на фрукты", "screen", "4");
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Новое сообщение", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent[] opened = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntents();
        Intent intent = opened[opened.length - 1];
        assertTrue(intent.hasCategory("gb.cydatra.category.OPEN_PERSONAL_MESSAGE"));
        home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalMessagesFragment));
    }

    @Test
    public void aPushWithoutTextAsksForABackgroundRefreshOfTheMessages() throws Exception {
        push("screen", "4");
        List<WorkInfo> work = WorkManager.getInstance(App.getInstance())
                .getWorkInfosForUniqueWork(PersonalMessagesBackgroundUpdateService.class.getSimpleName()).get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getState() == WorkInfo.State.ENQUEUED || work.get(0).getState() == WorkInfo.State.RUNNING
                || work.get(0).getState() == WorkInfo.State.SUCCEEDED);
    }

    @Test
    public void aDeepLinkBroadcastOpensHomeOnTheCart() throws Exception {
        // The receiver's static count of screens in the foreground outlives the other tests' activities.
        java.lang.reflect.Field count = gb.cydatra.navigation.DeepLinkReceiver.class.getDeclaredField("activeScreenCount");
        count.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicInteger) count.get(null)).set(0);
        Intent link = new Intent(Intent.ACTION_VIEW).addCategory("gb.cydatra.category.OPEN_CART")
                .setPackage(App.getInstance().getPackageName()).putExtra("screen", "5").putExtra("from_deep_link", true);
        App.getInstance().sendBroadcast(link);
        Intent[] started = new Intent[1];
        assertTrue(AppRun.idleUntil(() -> (started[0] = Shadows.shadowOf(App.getInstance()).getNextStartedActivity()) != null));
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("5", started[0].getStringExtra("screen"));
    }
}
