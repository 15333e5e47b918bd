/*
 * Firebase messaging service that passes data pushes to PushNotifier.showPushNotification.
 * onCreate fills the four collaborator fields from the application component before any message
 * arrives, because Android calls onCreate first. A push is shown only if it has a data payload and
 * a non-empty token is stored. New tokens are only logged.
 */
package gb.cydatra.utils.gmsSmart.smartMessaging;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import gb.cydatra.App;
import gb.cydatra.model.PersonalMessagesInteractor;

import logging.Logger;

import java.util.Random;

import app.user.UserInfoDelegate;

import app.util.PushNotifier;

import app.domain.PushDataHandler;

public class MessagingService extends FirebaseMessagingService {

    private UserInfoDelegate tokenStore;
    private PersonalMessagesInteractor personalMessages;
    private PushDataHandler pushNotifier;
    private Random random;

    @Override
    public void onCreate() {
        super.onCreate();

        tokenStore = App.getInstance().getAppComponent().getClientComponent().getAdsProvider();
        personalMessages = App.getInstance().getAppComponent().getClientComponent().getPersonalMessagesInteractor();
        pushNotifier = App.getInstance().getAppComponent().getAppComponent().getPushDataHandler();
        random = App.getInstance().getAppComponent().getAppComponent().getRandom();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map are ignored.
        if (remoteMessage.getData().size() > 0) {
            Logger.debug("Push message data: %s", remoteMessage.getData());

            String token = tokenStore.getToken();
            // A null or empty token makes TextUtils.isEmpty true, and the push is then dropped
            // without notice.
            if (!TextUtils.isEmpty(token)) {
                PushNotifier.showPushNotification(remoteMessage.getData(), personalMessages, pushNotifier, random, getBaseContext());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The new token is only logged, not written to the token store.
        Logger.debug("New firebase token: %s", token);
    }

}
