package messaging;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import support.MessageTokenCallback;
import timber.log.Timber;

/**
 * Asks Firebase Cloud Messaging for this install's push token.
 */
public final class MessageTokenProvider {

    private MessageTokenProvider() {
    }

    /**
     * The callback gets the token when FCM gives a non-empty one; when Firebase is not set up or
     * the request fails it is not called, and the failure is only logged.
     */
    public static void requestToken(Context context, MessageTokenCallback callback) {
        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                Timber.w("Firebase is not initialized, no push token");
                return;
            }
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> {
                        if (!TextUtils.isEmpty(token)) {
                            callback.onToken(token);
                        }
                    })
                    .addOnFailureListener(error -> Timber.e(error, "Push token request failed"));
        } catch (IllegalStateException error) {
            Timber.e(error, "Push token request failed");
        }
    }
}
