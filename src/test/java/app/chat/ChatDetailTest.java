/*
 * Robolectric tests of the chat detail screen, run against a stub shop server and a stub chat
 * server. The chat server's base URL is written to the smart_chat preferences before sign-in. Each
 * test reaches the chat through the main page's chat button and the chat list, then acts through
 * the UI and checks up to three things. These are the rows shown, the messages the stub server
 * stores and, in tests that call watchAsSupport first, the socket events collected in seen for the
 * other member.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import app.main.MainFragment;
import chatlist.ChatListFragment;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.smartchat.library.ChatViewModel;
import gb.smartchat.library.LaunchMode;
import gb.smartchat.library.SmartChatActivity;
import gb.smartchat.library.data.socket.SocketEvent;
import io.reactivex.disposables.Disposable;
import stubs.chat.SmartChatServer;
import stubs.server.ShopServer;

/**
 * Job 64: a chat opened from the chat list shows its history; a message typed and sent comes back from the server;
 * the user's own message is edited, quoted and deleted, a file is attached, messages are read, and the other member
 * of the chat (its own socket, read through the app's SocketApiImpl) is told of each.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailTest {
    private static final String USER = "user-9990000001";
    private static final String SUPPORT = "support-s1";
    private ShopServer server;
    private SmartChatServer chat;
    private String base;
    private SmartChatActivity smartChat;
    private long chatId;
    /** What the other member's socket got. */
    private final List<SocketEvent> seen = Collections.synchronizedList(new ArrayList<>());
    /**
     * Subscription to the support member's socket. It is set only by tests that call
     * watchAsSupport, and disposed in stopServers before the chat server stops.
     */
    private Disposable other;

    @Before
    public void startServers() throws Exception {
        server = AppRun.shop();
        chat = new SmartChatServer();
        App.getInstance().getSharedPreferences("smart_chat", Context.MODE_PRIVATE).edit()
                .putString("base_url", base = chat.start(0)).commit();
        AppRun.signIn(server, "9990000001");
        chat.names.put(USER, "Анна");
        chat.names.put(SUPPORT, "Поддержка");
        // The chat is created for the user. The support member is added to its users array
        // afterwards, and the chat's id is kept for reading the stored messages.
        JsonObject support = chat.addChat(USER, "s1", "Поддержка");
        JsonObject member = new JsonObject();
        member.addProperty("id", SUPPORT);
        support.getAsJsonArray("users").add(member);
        chatId = support.get("id").getAsLong();
        JsonObject hello = new JsonObject();
        hello.addProperty("text", "Здравствуйте!");
        // One message from support, so an opened chat has a first message to show and one message
        // unread for the user.
        chat.addMessage(chatId, SUPPORT, hello);
    }

    @After
    public void stopServers() {
        if (other != null) other.dispose();
        chat.stop();
        AppRun.end(server);
    }

    /** The support member's own connection to the chat server, as the app makes it. */
    private void watchAsSupport() throws Exception {
        // A second ChatViewModel built with the support id stands for the other member. Each event
        // its socket receives is added to seen.
        other = new ChatViewModel(App.getInstance(), base, SUPPORT, Collections.emptyList(), LaunchMode.ServiceChat)
                .getSocketApi().getValue().observeEvents(null).subscribe(seen::add);
        // Waits for the connection so that no later event sent to support is missed.
        assertTrue(AppRun.idleUntil(() -> seen.contains(SocketEvent.Connected.INSTANCE)));
    }

    private boolean supportSaw(Predicate<SocketEvent> event) {
        // seen is a synchronized list that the socket fills from another thread. Streaming over it
        // needs the list's own lock, held here.
        synchronized (seen) {
            return seen.stream().anyMatch(event);
        }
    }

    /** From the main page's chat button to the chat list, and a tap on the chat, which shows its first message. */
    private void openChat() throws Exception {
        openChat("Здравствуйте!");
    }

    private void openChat(String shown) throws Exception {
        HomeActivity home = AppRun.home();
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainFragment
                && home.findViewById(R.id.btn_support_chat) != null && home.findViewById(R.id.btn_support_chat).isShown()));
        home.findViewById(R.id.btn_support_chat).performClick();
        // AppRun.next returns the activity that the click started, here the chat library's
        // activity.
        smartChat = (SmartChatActivity) AppRun.next(home);
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatListFragment
                && ((RecyclerView) smartChat.findViewById(gb.smartchat.R.id.rv_chat_list)).getChildCount() > 0));
        ((RecyclerView) smartChat.findViewById(gb.smartchat.R.id.rv_chat_list)).getChildAt(0).performClick();
        // Both the chat title and the expected text must show before the test goes on.
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatDetailFragment && shows("Поддержка") && shows(shown)));
    }

    private Fragment top() {
        return smartChat.getSupportFragmentManager().findFragmentById(gb.smartchat.R.id.fragment_container);
    }

    private boolean shows(String text) {
        return AppRun.texts(top().requireView()).contains(text);
    }

    private EditText input() {
        return top().requireView().findViewById(gb.smartchat.R.id.et_input);
    }

    private void send(String text) {
        input().setText(text);
        top().requireView().findViewById(gb.smartchat.R.id.btn_send).performClick();
    }

    /** The conversation's row that shows the text, or null. */
    private View row(String text) {
        RecyclerView rows = top().requireView().findViewById(gb.smartchat.R.id.rv_chat);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows currently laid out are searched, so a message scrolled out of view gives
            // null.
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    /** A long press on the message's row and a tap on the action in the menu it opens. */
    private void act(String text, int action) {
        row(text).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item's listener is called directly through the shadow instead of tapping the menu
        // item.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }

    private JsonObject stored(int index) {
        // Indexes follow the stub server's order: 0 is the greeting from startServers, 1 the first
        // message sent by the test.
        return chat.messages.get(chatId).get(index);
    }

    @Test
    public void aMessageTypedAndSentShowsInTheChatAndIsStored() throws Exception {
        openChat();
        // The surrounding spaces check trimming: both the row looked for and the stored text are
        // the trimmed string.
        send("  Где мой заказ?  ");
        assertTrue(AppRun.idleUntil(() -> sent("Где мой заказ?") && chat.messages.get(chatId).size() == 2));
        assertEquals(USER, stored(1).get("senderId").getAsString());
        assertEquals("Где мой заказ?", stored(1).get("text").getAsString());
        // The input is cleared once the message is sent.
        assertEquals("", input().getText().toString());
    }

    @Test
    public void anOwnMessageIsEditedQuotedAndDeletedAndTheOtherMemberSeesEach() throws Exception {
        watchAsSupport();
        openChat();
        send("Где мой заказ?");
        assertTrue(AppRun.idleUntil(() -> sent("Где мой заказ?") && chat.messages.get(chatId).size() == 2));

        act("Где мой заказ?", gb.smartchat.R.id.action_edit);
        // Editing fills the input with the message's text and shows an editing header. The next
        // send then changes the message instead of adding one.
        assertTrue(AppRun.idleUntil(() -> shows("Редактирование") && input().getText().toString().equals("Где мой заказ?")));
        send("Где мой заказ №5?");
        assertTrue(AppRun.idleUntil(() -> shows("Где мой заказ №5?") && shows("изменено")));
        // Still at index 1, so the edit changed the stored message in place.
        assertEquals("Где мой заказ №5?", stored(1).get("text").getAsString());
        assertFalse(shows("Редактирование"));
        assertTrue(AppRun.idleUntil(() -> supportSaw(e -> e instanceof SocketEvent.MessageChanged
                && "Где мой заказ №5?".equals(((SocketEvent.MessageChanged) e).getChangedMessage().getText()))));

        act("Здравствуйте!", gb.smartchat.R.id.action_quote);
        assertTrue(AppRun.idleUntil(() -> top().requireView().findViewById(gb.smartchat.R.id.view_quot).isShown()));
        send("Спасибо, жду");
        assertTrue(AppRun.idleUntil(() -> shows("Спасибо, жду") && chat.messages.get(chatId).size() == 3));
        // The quote points at message id 1, the greeting that act picked above.
        assertEquals(1, stored(2).getAsJsonObject("quotedMessage").get("messageId").getAsLong());
        assertTrue(AppRun.texts(row("Спасибо, жду")).containsAll(List.of("Поддержка", "Здравствуйте!")));
        assertTrue(AppRun.idleUntil(() -> supportSaw(e -> e instanceof SocketEvent.NewMessage
                && ((SocketEvent.NewMessage) e).getMessage().getQuotedMessage() != null)));

        act("Где мой заказ №5?", gb.smartchat.R.id.action_delete);
        // A deleted message leaves a placeholder row in place of its text. The deletion event the
        // other member gets carries id 2, the edited message.
        assertTrue(AppRun.idleUntil(() -> shows("Сообщение удалено") && !shows("Где мой заказ №5?")));
        assertTrue(AppRun.idleUntil(() -> supportSaw(e -> e instanceof SocketEvent.MessageDeleted
                && ((SocketEvent.MessageDeleted) e).getMessages().get(0).getId() == 2)));
    }

    @Test
    public void anAttachedFileIsUploadedSentAndReachesTheOtherMember() throws Exception {
        watchAsSupport();
        openChat();
        top().requireView().findViewById(gb.smartchat.R.id.btn_attach).performClick();
        // The attach button starts an activity for a result. The test answers it with a content
        // URI whose bytes are registered in the shadow content resolver.
        Intent pick = Shadows.shadowOf(smartChat).getNextStartedActivityForResult().intent;
        Uri receipt = Uri.parse("content://downloads/receipt.pdf");
        Shadows.shadowOf(smartChat.getContentResolver())
                .registerInputStream(receipt, new ByteArrayInputStream("чек №5".getBytes(StandardCharsets.UTF_8)));
        Shadows.shadowOf(smartChat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(receipt));
        View attachment = top().requireView().findViewById(gb.smartchat.R.id.view_attachment);
        // Waits for the upload to finish, shown by one file on the server and the attachment's
        // progress bar hidden, before sending.
        assertTrue(AppRun.idleUntil(() -> attachment.isShown() && chat.files.size() == 1
                && !attachment.findViewById(gb.smartchat.R.id.progress_bar_photo).isShown()));
        top().requireView().findViewById(gb.smartchat.R.id.btn_send).performClick();

        assertTrue(AppRun.idleUntil(() -> chat.messages.get(chatId).size() == 2 && shows("receipt.pdf")));
        // The attachment preview hides once the message is sent.
        assertFalse(attachment.isShown());
        assertEquals("receipt.pdf", stored(1).getAsJsonObject("file").get("name").getAsString());
        assertTrue(AppRun.idleUntil(() -> supportSaw(e -> e instanceof SocketEvent.NewMessage
                && ((SocketEvent.NewMessage) e).getMessage().getFile() != null
                && "receipt.pdf".equals(((SocketEvent.NewMessage) e).getMessage().getFile().getName()))));
    }

    @Test
    public void anIncomingMessageShownIsReadAndTheOtherMembersReadMarksTheOwnMessage() throws Exception {
        watchAsSupport();
        // Before the chat opens, the greeting is the user's one unread message on the server.
        assertEquals(1, chat.unreadCount(chatId, USER));
        // The chat opens at its first unread message.
        chat.chats.get(chatId).addProperty("unreadCount", 1);
        openChat();
        // Showing the message marks it read on the server and sends the other member a read event
        // that names the user.
        assertTrue(AppRun.idleUntil(() -> chat.unreadCount(chatId, USER) == 0 && supportSaw(e -> e instanceof SocketEvent.MessageRead
                && ((SocketEvent.MessageRead) e).getMessageRead().getContactId().equals(USER))));

        send("Спасибо");
        // A single check means the server holds the message but the other member has not read it
        // yet.
        assertTrue(AppRun.idleUntil(() -> chat.messages.get(chatId).size() == 2 && status("Спасибо") == gb.smartchat.R.drawable.ic_one_check_12));
        // The stub server marks message 2 as read by support, and the status must switch to the
        // coloured double check.
        chat.read(chatId, SUPPORT, 2);
        assertTrue(AppRun.idleUntil(() -> status("Спасибо") == gb.smartchat.R.drawable.ic_double_check_colored_12));
    }

    @Test
    public void theFirstMessageOfAnEmptyChatShows() throws Exception {
        // With the stored messages cleared the chat is empty, so openChat waits for the title
        // alone.
        chat.messages.get(chatId).clear();
        openChat("Поддержка");
        // EMPTY confirms that the screen loaded and found no messages before the first one is
        // sent.
        assertTrue(AppRun.idleUntil(() -> ((ChatDetailFragment) top()).getViewModel().getState().getPagingState() == PagingState.EMPTY));
        send("Добрый день");
        assertTrue(AppRun.idleUntil(() -> sent("Добрый день")));
    }

    /** The own message shows as the server's copy, sent and not yet read (no longer the copy being sent). */
    private boolean sent(String text) {
        return status(text) == gb.smartchat.R.drawable.ic_one_check_12;
    }

    private int status(String text) {
        View row = row(text);
        // 0 marks a missing row. It never equals a drawable resource id, so sent() is then false.
        if (row == null) return 0;
        ImageView icon = row.findViewById(gb.smartchat.R.id.iv_status);
        // The shadow records the resource id the drawable was created from, which is compared with
        // the status drawables above.
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
