/*
 * Robolectric tests that run against a stub shop server, signed in with one phone number before
 * each test and torn down after. One test follows the anti-fraud session from its renewal after
 * sign-in to its clearing on logout from the profile tab. The other feeds a chat push into the
 * messaging service. It then checks both the event collected from Analytics.eventsFlow and the
 * single notification that gets posted.
 */
package app.antifraud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.cydatra.utils.Analytics;
import events.ChatAction;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.account.profile.ProfileFragment;
import gb.cydatra.utils.gmsSmart.smartMessaging.MessagingService;
import io.reactivex.disposables.Disposable;
import stubs.server.ShopServer;

/** The anti-fraud session of a signed-in user, and the app's event bus that analytics rests on. */
@RunWith(RobolectricTestRunner.class)
public class FraudAndAnalyticsTest {
    private ShopServer server;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        // Every test starts signed in with this number, which the expected anti-fraud id below
        // contains.
        AppRun.signIn(server, "9990000001");
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void theShopsAntiFraudIdStartsASessionThatLogoutEnds() throws Exception {
        IPreferencesRepository prefs = App.getInstance().getAppComponent().getAppComponent().getPreferencesRepository();
        assertEquals("gib-9990000001", prefs.getGroupIbId());
        // What the confirmation screen does once the code is accepted.
        FraudSdkManager.INSTANCE.renewSession();
        // renewSession stores a fresh session id in the preferences, so a non-empty value shows
        // that a session was started.
        assertFalse(prefs.getAuthSessionId().isEmpty());

        HomeActivity home = AppRun.home();
        home.findViewById(R.id.tab_profile).performClick();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof ProfileFragment));
        home.findViewById(R.id.logout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.idleUntil(() -> prefs.getAuthSessionId().isEmpty()));
    }

    @Test
    public void aChatPushIsAnnouncedOnTheEventBusAndShownOnTheChatChannelOnly() throws Exception {
        List<Object> events = new ArrayList<>();
        // Subscribed before the push arrives so its event is captured, and disposed right after
        // delivery so later events are not collected.
        Disposable listening = Analytics.INSTANCE.eventsFlow().subscribe(events::add);
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("shop@fcm.googleapis.com").addData("is_chat_push_message", "true")
                        .addData("title", "Поддержка").addData("text", "Здравствуйте!").build());
        listening.dispose();
        // Only the event's type is checked, not its contents.
        assertTrue(events.stream().anyMatch(e -> e instanceof ChatAction));
        // The push notifier leaves a chat push to the chat's handler, which shows it in the background on its own channel.
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRun.idleUntil(() -> !Shadows.shadowOf(manager).getAllNotifications().isEmpty()));
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        // Exactly one notification is allowed, so a chat push shown twice would fail here. The
        // channel check then tells the chat channel apart from any other.
        assertEquals(1, shown.size());
        assertEquals("gb.cydatra.chat", shown.get(0).getChannelId());
    }
}
