/*
 * Exercises pushes, personal messages, deep-link broadcasts, the background refresh and the push
 * token under Robolectric against a local shop server. Before each test, fcmRegistered plants a
 * token in Firebase Messaging's static store by reflection, and the user signs in. Each test then
 * builds home itself, either from an intent that a notification or a broadcast produced or through
 * AppRun.home(). push hands data pairs straight to a freshly created MessagingService. The tests
 * then inspect the notification manager, the queued unique work, the started activity or the
 * server's state. The worker test builds WorkerParameters by hand and runs doWork on the test
 * thread.
 */
package gb.cydatra.ui.feature.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.firebase.PersonalMessagesBackgroundUpdateService;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesFragment;
import gb.cydatra.ui.feature.notification.message.PersonalMessageFragment;
import gb.cydatra.utils.gmsSmart.smartMessaging.MessagingService;
import stubs.server.ShopServer;

/** Personal messages, pushes, deep links, the background refresh, the push token and the developer tools. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    /**
     * The signed-in user's phone, which is also the key of that user's state on the shop server.
     */
    private static final String PHONE = "9990000001";
    private ShopServer server;
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        // Planted before the shop starts and before sign-in; the token test later expects this
        // exact value among the server's tokens.
        fcmRegistered("fcm-token-1");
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

    /** The token that FCM keeps once it has registered the device (firebase-messaging's static Store; no Play services here). */
    private static void fcmRegistered(String token) throws Exception {
        // Called first, because the store read below must already be an object: its class is
        // looked up on it.
        FirebaseMessaging.getInstance();
        Field field = FirebaseMessaging.class.getDeclaredField("store");
        field.setAccessible(true);
        // The field is static, so it is read with a null target.
        Object store = field.get(null);
        // saveToken takes four strings, passed below as an empty one, the sender, the token and
        // the app's version code as text.
        Method save = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        // The sender is the second colon-separated part of the Firebase application id; for
        // example, an id "1:123:android:abc" gives "123".
        String sender = FirebaseApp.getInstance().getOptions().getApplicationId().split(":")[1];
        save.invoke(store, "", sender, token, String.valueOf(App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionCode));
    }

    /**
     * Arguments alternate key and value: ("title", "A", "screen", "4") adds two data entries. A
     * new service is created for each push and receives the message directly.
     */
    private static void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("shop@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message.build());
    }

    @Test
    public void aPushBecomesANotificationThatOpensThePersonalMessages() throws Exception {
        // A push with a title, a text and screen 4 leads to exactly one notification.
        push("title", "Новое сообщение", "text", "Скидки на фрукты", "screen", "4");
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Новое сообщение", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The last of the pending intent's saved intents is the one used to start home, as tapping
        // the notification would.
        Intent[] opened = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntents();
        Intent intent = opened[opened.length - 1];
        assertTrue(intent.hasCategory("gb.cydatra.category.OPEN_PERSONAL_MESSAGE"));
        // Because home is built from that intent, its category decides that the personal messages
        // open first.
        home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalMessagesFragment
                && AppRun.texts(screen().requireView()).contains("Новые акции")));
        ((RecyclerView) screen().requireView().findViewById(R.id.personal_message_list)).getChildAt(0).performClick();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalMessageFragment));
        WebView page = screen().requireView().findViewById(R.id.webview);
        // The message page is loaded into the web view before the finish is reported below.
        assertTrue(AppRun.idleUntil(() -> "https://shop.example/messages/2".equals(Shadows.shadowOf(page).getLastLoadedUrl())));
        // What the web engine reports once the page is shown: the message is then read on the server.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, "https://shop.example/messages/2");
        // "msg-2" is the reference of the opened message, and the server marks it read.
        assertTrue(AppRun.idleUntil(() -> server.state().user(PHONE).readMessages.contains("msg-2")));
    }

    @Test
    public void aPushWithoutTextAsksForTheBackgroundRefreshThatTheWorkerDoes() throws Exception {
        // A push with only a screen and no title or text queues unique work named after the
        // worker's simple class name.
        push("screen", "4");
        List<WorkInfo> work = WorkManager.getInstance(App.getInstance())
                .getWorkInfosForUniqueWork(PersonalMessagesBackgroundUpdateService.class.getSimpleName()).get();
        assertEquals(1, work.size());
        // A third message is added to the server's data so the refresh has something new; its
        // number "3" is looked up at the end.
        server.state().data.getAsJsonArray("personalMessages").add(JsonParser.parseString("{\"Ссылка\": \"msg-3\", "
                + "\"Дата\": \"2026-12-12T09:00:00\", \"Номер\": \"3\", \"Заголовок\": \"Доставка\", \"КраткоеОписание\": \"Курьер в пути\", \"Всплывающее\": false, "
                + "\"УРЛ\": \"https://shop.example/messages/3\"}"));
        // The worker as WorkManager makes and runs it for that request (its input: no retries). Robolectric's network
        // is never validated, so WorkManager itself would wait; work-testing's driver is not in the build.
        WorkerParameters request = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putBoolean("WITH_RETRY", false).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The default factory creates the worker by class name with the hand-built parameters;
        // doWork is then called directly.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(App.getInstance(),
                PersonalMessagesBackgroundUpdateService.class.getName(), request);
        // After a successful run, the interactor holds message 3 with the title "Доставка".
        assertEquals(ListenableWorker.Result.success(), ((PersonalMessagesBackgroundUpdateService) worker).doWork());
        PersonalMessagesInteractor messages = App.getInstance().getAppComponent().getClientComponent().getPersonalMessagesInteractor();
        assertEquals("Доставка", messages.getMessageByNumber("3").getTitle());
    }

    /** The profile's row that opens the messages, once the profile shows. */
    private void tapProfilesNotificationsRow() throws InterruptedException {
        // Waits until the profile's notifications row exists and is shown, since the profile
        // appears only after the tab click.
        assertTrue(AppRun.idleUntil(() -> home.findViewById(R.id.notifications) != null && home.findViewById(R.id.notifications).isShown()));
        home.findViewById(R.id.notifications).performClick();
    }

    @Test
    public void theDevicesPushTokenReachesTheShopAndTheDeveloperToolsUseIt() throws Exception {
        // The planted token reaches the server before any screen is opened, because home is still
        // unset at this point.
        assertTrue(AppRun.idleUntil(() -> server.state().tokens.containsValue("fcm-token-1")));
        home = AppRun.home();
        home.findViewById(R.id.tab_profile).performClick();
        tapProfilesNotificationsRow();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalMessagesFragment));
        // The developer tool sends a test push through the server, recorded with the device's
        // token and screen "1".
        screen().requireView().findViewById(R.id.send_new_notification).performClick();
        assertTrue(AppRun.idleUntil(() -> !server.state().pushes.isEmpty()));
        assertEquals("fcm-token-1", server.state().pushes.get(0).get("token").getAsString());
        assertEquals("1", server.state().pushes.get(0).get("screen").getAsString());
        // The second tool adds a test message; the wait ends once the server's list holds three
        // entries.
        screen().requireView().findViewById(R.id.send_new_message).performClick();
        assertTrue(AppRun.idleUntil(() -> server.state().data.getAsJsonArray("personalMessages").size() == 3));
        // Opened again, the messages list the test message.
        home.getOnBackPressedDispatcher().onBackPressed();
        tapProfilesNotificationsRow();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalMessagesFragment && screen().getView() != null
                && AppRun.texts(screen().requireView()).contains("Тестовое сообщение 3")));
    }

    @Test
    public void theMainPagesBellOpensTheMessages() throws Exception {
        home = AppRun.home();
        // The bell in the main page's menu opens the same list that the push opened.
        AppRun.menuItem(home, R.id.menu_notification).performClick();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalMessagesFragment
                && AppRun.texts(screen().requireView()).contains("Новые акции")));
    }

    /** The receiver's static count of screens in the foreground outlives the other tests' activities. */
    private static void noScreenInForeground() throws Exception {
        // Setting the count to zero makes the broadcasts below start an activity, which the tests
        // then wait for.
        java.lang.reflect.Field count = gb.cydatra.navigation.DeepLinkReceiver.class.getDeclaredField("activeScreenCount");
        count.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicInteger) count.get(null)).set(0);
    }

    @Test
    public void aDeliveryBroadcastWithoutAScreenCodeOpensHomeOnTheOrders() throws Exception {
        noScreenInForeground();
        // Without a screen extra and with from_deep_link false, home built from the started intent
        // shows OrderRefundFragment.
        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_VIEW).addCategory("gb.cydatra.category.OPEN_DELIVERY")
                .setPackage(App.getInstance().getPackageName()).putExtra("from_deep_link", false));
        // A one-element array lets the lambda pass the started intent out.
        Intent[] started = new Intent[1];
        assertTrue(AppRun.idleUntil(() -> (started[0] = Shadows.shadowOf(App.getInstance()).getNextStartedActivity()) != null));
        home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, started[0]).setup().get();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof order.refund.OrderRefundFragment));
    }

    @Test
    public void aDeepLinkBroadcastOpensHomeOnTheCart() throws Exception {
        noScreenInForeground();
        // With from_deep_link true and screen "5", the started intent targets HomeActivity and
        // carries the same screen extra.
        Intent link = new Intent(Intent.ACTION_VIEW).addCategory("gb.cydatra.category.OPEN_CART")
                .setPackage(App.getInstance().getPackageName()).putExtra("screen", "5").putExtra("from_deep_link", true);
        App.getInstance().sendBroadcast(link);
        Intent[] started = new Intent[1];
        assertTrue(AppRun.idleUntil(() -> (started[0] = Shadows.shadowOf(App.getInstance()).getNextStartedActivity()) != null));
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("5", started[0].getStringExtra("screen"));
    }
}
