package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.MainFragment;
import chatlist.ChatListFragment;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.smartchat.library.SmartChatActivity;
import stubs.chat.SmartChatServer;
import stubs.server.ShopServer;

/** Job 64: a chat opened from the chat list shows its history; a message typed and sent comes back from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailTest {
    private static final String USER = "user-9990000001";
    private ShopServer server;
    private SmartChatServer chat;

    @Before
    public void startServers() throws Exception {
        server = AppRun.shop();
        chat = new SmartChatServer();
        App.getInstance().getSharedPreferences("smart_chat", Context.MODE_PRIVATE).edit()
                .putString("base_url", chat.start(0)).commit();
    }

    @After
    public void stopServers() {
        chat.stop();
        AppRun.end(server);
    }

    @Test
    public void aMessageTypedAndSentShowsInTheChatAndIsStored() throws Exception {
        AppRun.signIn(server, "9990000001");
        chat.names.put(USER, "Анна");
        chat.names.put("support-s1", "Поддержка");
        long chatId = chat.addChat(USER, "s1", "Поддержка").get("id").getAsLong();
        JsonObject hello = new JsonObject();
        hello.addProperty("text", "Здравствуйте!");
        chat.addMessage(chatId, "support-s1", hello);
        HomeActivity home = AppRun.home();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainFragment
                && home.findViewById(R.id.btn_support_chat) != null && home.findViewById(R.id.btn_support_chat).isShown()));
        home.findViewById(R.id.btn_support_chat).performClick();
        SmartChatActivity smartChat = (SmartChatActivity) AppRun.next(home);
        assertTrue(AppRun.idleUntil(() -> top(smartChat) instanceof ChatListFragment
                && ((RecyclerView) smartChat.findViewById(gb.smartchat.R.id.rv_chat_list)).getChildCount() > 0));
        ((RecyclerView) smartChat.findViewById(gb.smartchat.R.id.rv_chat_list)).getChildAt(0).performClick();
        assertTrue(AppRun.idleUntil(() -> top(smartChat) instanceof ChatDetailFragment
                && AppRun.texts(top(smartChat).requireView()).contains("Поддержка: Здравствуйте!")));

        ((EditText) smartChat.findViewById(gb.smartchat.R.id.et_input)).setText("  Где мой заказ?  ");
        smartChat.findViewById(gb.smartchat.R.id.btn_send).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(top(smartChat).requireView()).contains("Анна: Где мой заказ?")
                && chat.messages.get(chatId).size() == 2));
        JsonObject stored = chat.messages.get(chatId).get(1);
        assertEquals(USER, stored.get("senderId").getAsString());
        assertEquals("Где мой заказ?", stored.get("text").getAsString());
        assertEquals("", ((EditText) smartChat.findViewById(gb.smartchat.R.id.et_input)).getText().toString());
    }

    private static Fragment top(SmartChatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(gb.smartchat.R.id.fragment_container);
    }
}
