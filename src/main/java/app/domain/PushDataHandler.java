package app.domain;

import android.content.Context;

import java.util.Map;

/**
 * Takes the data of a push that the server marked as a chat message (is_chat_push_message).
 */
public interface PushDataHandler {

    void handleChatPush(Context context, Map<String, String> data);
}
