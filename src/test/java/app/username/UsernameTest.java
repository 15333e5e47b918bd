/*
 * Checks the support chat's name prompt against a stub shop and a stub chat server. The chat
 * server's base URL goes into the chat library's shared preferences before any screen opens. The
 * test then taps the main page's support button, expects the name prompt because the chat server
 * has no name stored for this user, checks that a blank name keeps the continue button disabled,
 * and waits for the chat list once a name is given.
 */
package app.username;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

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

/** Jobs 63 and 68: the support chat from the main page; a user with no chat name gives one, then the chat list. */
@RunWith(RobolectricTestRunner.class)
public class UsernameTest {
    private ShopServer server;
    private SmartChatServer chat;

    @Before
    public void startServers() throws Exception {
        server = AppRun.shop();
        chat = new SmartChatServer();
        // commit() writes synchronously, so the URL is stored before the chat screen can read it.
        App.getInstance().getSharedPreferences("smart_chat", Context.MODE_PRIVATE).edit()
                .putString("base_url", chat.start(0)).commit();
    }

    @After
    public void stopServers() {
        // The chat stub is stopped first, then the shop through AppRun.
        chat.stop();
        AppRun.end(server);
    }

    @Test
    public void aUserWithNoChatNameGivesOneAndSeesTheChatList() throws Exception {
        AppRun.signIn(server, "9990000001");
        HomeActivity home = AppRun.home();
        // Waits for both the main fragment and its support button to be shown before the button is
        // tapped.
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainFragment
                && home.findViewById(R.id.btn_support_chat) != null && home.findViewById(R.id.btn_support_chat).isShown()));
        // The chat is added before the tap so the chat list shown after naming has a row to show.
        chat.addChat("user-9990000001", "s1", "Поддержка");
        home.findViewById(R.id.btn_support_chat).performClick();
        SmartChatActivity smartChat = (SmartChatActivity) AppRun.next(home);
        assertTrue(AppRun.idleUntil(() -> top(smartChat) instanceof UsernameFragment));
        EditText name = smartChat.findViewById(gb.smartchat.R.id.et_name);
        // A name of spaces only counts as empty, so continue stays disabled.
        name.setText("   ");
        assertFalse(smartChat.findViewById(gb.smartchat.R.id.btn_continue).isEnabled());
        name.setText("Анна");
        smartChat.findViewById(gb.smartchat.R.id.btn_continue).performClick();
        assertTrue(AppRun.idleUntil(() -> top(smartChat) instanceof ChatListFragment
                && AppRun.texts(top(smartChat).requireView()).contains("Поддержка")));
        // The chat server keeps the given name under the user's chat id.
        assertEquals("Анна", chat.names.get("user-9990000001"));
    }

    /**
     * Returns whatever fragment fills the library's container, or null before one is added.
     */
    private static Fragment top(SmartChatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(gb.smartchat.R.id.fragment_container);
    }
}
