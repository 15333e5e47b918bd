/*
 * Drives the chat library's screens inside the app against a stub chat server. Setup signs in,
 * points the library at the stub through shared preferences, stores a chat name for the user and
 * adds two contacts of one store. Each test seeds chats or messages, opens the chat from the main
 * screen, and works the list through long-press menus, toolbar items, row taps and the create
 * button. It then checks both what the top fragment shows and what the stub server stored. The
 * helpers top, shows and row always look inside the fragment currently in the chat container, so
 * they follow each navigation step.
 */
package chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

import app.chat.ChatDetailFragment;
import app.main.MainFragment;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.CatalogTest;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.smartchat.library.SmartChatActivity;
import stubs.chat.SmartChatServer;
import stubs.server.ShopServer;

/**
 * Jobs 63, 65, 67 and 66: chats pinned and archived from the chat list, its favourites chat, a group made from its create
 * button, chats and contacts found by its search, a chat's files in its profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListActionsTest {
    /**
     * The chat-side id of the signed-in user; chats and names are keyed by it.
     */
    private static final String USER = "user-9990000001";
    private ShopServer server;
    private SmartChatServer chat;
    private HomeActivity home;
    private SmartChatActivity smartChat;
    /**
     * The stub's base URL, kept so file messages can point their url at the stub.
     */
    private String base;

    @Before
    public void startServers() throws Exception {
        server = AppRun.shop();
        chat = new SmartChatServer();
        App.getInstance().getSharedPreferences("smart_chat", Context.MODE_PRIVATE).edit()
                .putString("base_url", base = chat.start(0)).commit();
        AppRun.signIn(server, "9990000001");
        // With a name already stored, opening the chat is expected to reach the chat list rather
        // than the name prompt.
        chat.names.put(USER, "Анна");
        // Both contacts belong to the same store, so the create flow lists one store with two
        // people in it.
        chat.addContact("seller-1", "Ольга Кассир", "store-1", "Лавка на Тверской");
        chat.addContact("seller-2", "Пётр Грузчик", "store-1", "Лавка на Тверской");
    }

    /** Opens the chat from the main screen's support chat button, as the user does. */
    private void openChat() throws Exception {
        home = AppRun.home();
        // Tapping before the button is shown would miss it, so the main fragment and the button
        // are awaited together.
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainFragment
                && home.findViewById(R.id.btn_support_chat) != null && home.findViewById(R.id.btn_support_chat).isShown()));
        reopenChat();
    }

    /** Taps the main screen's support chat button again. */
    private void reopenChat() throws Exception {
        // Finds the support chat row by its text in the main content and fails the test if no such
        // row is tapped.
        assertTrue(CatalogTest.clickRow(home.findViewById(R.id.content_container), "Чат с поддержкой"));
        smartChat = (SmartChatActivity) AppRun.next(home);
        // The next activity counts as open only once a fragment in its container has a view.
        assertTrue(AppRun.idleUntil(() -> top() != null && top().getView() != null));
    }

    @After
    public void stopServers() {
        chat.stop();
        AppRun.end(server);
    }

    private Fragment top() {
        return smartChat.getSupportFragmentManager().findFragmentById(gb.smartchat.R.id.fragment_container);
    }

    /**
     * Returns false rather than throwing when no fragment or view is there yet, so it can be
     * polled during navigation.
     */
    private boolean shows(String text) {
        return top() != null && top().getView() != null && AppRun.texts(top().requireView()).contains(text);
    }

    private View row(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Android matches text here case-insensitively and by containment. The text must be found,
        // or get(0) throws.
        top().requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private void tap(String text) {
        row(text).performClick();
    }

    /** Long-presses the row showing text and picks the item of the menu that opens. */
    private void pick(String text, int item) {
        row(text).performLongClick();
        // The long click opens a PopupMenu, and Robolectric's shadow hands back the latest one
        // shown.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's item listener directly, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private void toolbarAction(int item) {
        ((androidx.appcompat.widget.Toolbar) top().requireView().findViewById(gb.smartchat.R.id.toolbar)).getMenu()
                .performIdentifierAction(item, 0);
    }

    /** Whether the chat server has kept the flag of the chat set (read under the lock that its requests take). */
    private boolean stored(long chatId, String flag) {
        synchronized (chat) {
            // The chat's JSON text is compact, so a flag set to true appears as, for example,
            // "pinned":true. A chat id that is not on the server makes get() return null and this
            // line throw.
            return chat.chats.get(chatId).toString().contains("\"" + flag + "\":true");
        }
    }

    @Test
    public void aPinnedChatAndAnArchivedOneStaySoWhenTheChatIsOpenedAgain() throws Exception {
        // A name for the support sender lets its message show with a name.
        chat.names.put("support-1", "Поддержка");
        // addChat returns the new chat's JSON, and its id is used to check the stored flags later.
        long support = chat.addChat(USER, "store-1", "Поддержка").get("id").getAsLong();
        JsonObject hello = new JsonObject();
        hello.addProperty("text", "Здравствуйте!");
        // One message from support gives the list the "Здравствуйте!" text and the "1" that the
        // first wait looks for.
        chat.addMessage(support, "support-1", hello);
        long delivery = chat.addChat(USER, "store-2", "Доставка").get("id").getAsLong();
        long returns = chat.addChat(USER, "store-3", "Возвраты").get("id").getAsLong();
        openChat();
        assertTrue(AppRun.idleUntil(() -> shows("Возвраты") && shows("Здравствуйте!") && shows("1")));
        pick("Доставка", gb.smartchat.R.id.action_pin);
        pick("Возвраты", gb.smartchat.R.id.action_archive);
        // The archived chat leaves the list, and both flags must be stored on the server before
        // the screen is closed.
        assertTrue(AppRun.idleUntil(() -> !shows("Возвраты") && stored(delivery, "pinned") && stored(returns, "archived")));
        smartChat.finish();
        // A new chat activity loads the list again from the server, so what follows tests the
        // stored state, not the old screen.
        reopenChat();
        RecyclerView list = smartChat.findViewById(gb.smartchat.R.id.rv_chat_list);
        // Two rows: the archived chat is left out of the main list.
        assertTrue(AppRun.idleUntil(() -> shows("Поддержка") && list.getChildCount() == 2));
        assertFalse(shows("Возвраты"));
        // The pinned chat is first, with its pin icon shown.
        assertTrue(AppRun.texts(list.getChildAt(0)).contains("Доставка"));
        assertTrue(list.getChildAt(0).findViewById(gb.smartchat.R.id.iv_pin).isShown());
        // The archive view lists only archived chats, so the archived chat shows and support does
        // not.
        toolbarAction(gb.smartchat.R.id.action_archive_messages);
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatListFragment && top().getView() != null
                && shows("Возвраты") && !shows("Поддержка")));
    }

    @Test
    public void theFavouritesMenuOpensTheUsersFavouritesChat() throws Exception {
        chat.addChat(USER, "store-1", "Поддержка");
        openChat();
        assertTrue(AppRun.idleUntil(() -> shows("Поддержка")));
        toolbarAction(gb.smartchat.R.id.action_favorite_messages);
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatDetailFragment && top().getView() != null && shows("Избранное")));
    }

    @Test
    public void aGroupOfTwoStoreContactsIsCreatedAndOpened() throws Exception {
        openChat();
        // With no chats seeded, the create button opens the list of stores that have contacts.
        smartChat.findViewById(gb.smartchat.R.id.btn_create_chat).performClick();
        assertTrue(AppRun.idleUntil(() -> shows("Лавка на Тверской")));
        tap("Лавка на Тверской");
        assertTrue(AppRun.idleUntil(() -> shows("Ольга Кассир")));
        tap("Ольга Кассир");
        tap("Пётр Грузчик");
        // The condition holds at once; this only lets queued work from the two taps run before
        // create is tapped again.
        AppRun.idleUntil(() -> true);
        smartChat.findViewById(gb.smartchat.R.id.btn_create_chat).performClick();
        // The group name field and create button come from the app's R, not the chat library's.
        assertTrue(AppRun.idleUntil(() -> smartChat.findViewById(R.id.et_group_name) != null));
        ((EditText) smartChat.findViewById(R.id.et_group_name)).setText("Смена");
        smartChat.findViewById(R.id.btn_create_group).performClick();
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatDetailFragment && shows("Смена")));
        // No chats were seeded in this test, so the first chat on the server is the new group.
        JsonObject group = chat.chats.values().iterator().next();
        assertEquals("Смена", group.get("name").getAsString());
        // Three members: the two picked contacts and the user.
        assertEquals(3, group.getAsJsonArray("users").size());
        // Back from the new group returns to the chat list, which now shows it.
        smartChat.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatListFragment && shows("Смена")));
    }

    @Test
    public void theSearchFindsAChatAndOpensIt() throws Exception {
        chat.addChat(USER, "store-1", "Поддержка");
        openChat();
        ((androidx.appcompat.widget.Toolbar) smartChat.findViewById(gb.smartchat.R.id.toolbar)).getMenu()
                .performIdentifierAction(gb.smartchat.R.id.search, 0);
        assertTrue(AppRun.idleUntil(() -> top() instanceof app.chatsearch.ChatSearchFragment));
        ((EditText) smartChat.findViewById(gb.smartchat.R.id.et_search)).setText("под");
        // The lowercase query "под" matches "Поддержка", so the search ignores case.
        assertTrue(AppRun.idleUntil(() -> shows("Поддержка")));
        tap("Поддержка");
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatDetailFragment));
        smartChat.getOnBackPressedDispatcher().onBackPressed();
        // Back from the chat returns to the search screen, not the list.
        assertTrue(AppRun.idleUntil(() -> top() instanceof app.chatsearch.ChatSearchFragment && top().getView() != null));
        ((EditText) smartChat.findViewById(gb.smartchat.R.id.et_search)).setText("ольга");
        // A second query shows contacts under their own heading and no longer shows the chat found
        // before.
        assertTrue(AppRun.idleUntil(() -> shows("Контакты") && shows("Ольга Кассир") && !shows("Поддержка")));
    }

    @Test
    public void aSearchWithResultsThenOneWithoutShowsBoth() throws Exception {
        chat.addChat(USER, "store-1", "Поддержка");
        openChat();
        toolbarAction(gb.smartchat.R.id.search);
        assertTrue(AppRun.idleUntil(() -> top() instanceof app.chatsearch.ChatSearchFragment && top().getView() != null));
        ((EditText) smartChat.findViewById(gb.smartchat.R.id.et_search)).setText("к");
        // "к" matches both the support chat and a contact.
        assertTrue(AppRun.idleUntil(() -> shows("Поддержка") && shows("Пётр Грузчик")));
        ((EditText) smartChat.findViewById(gb.smartchat.R.id.et_search)).setText("щи");
        // A query with no matches clears both, so earlier results are not kept on screen.
        assertTrue(AppRun.idleUntil(() -> !shows("Поддержка") && !shows("Пётр Грузчик")));
    }

    /**
     * Builds a message carrying one file served from the stub's file path. Its size of 2500 bytes
     * is what the profile shows as "2 KB" (2500 / 1024 is about 2.4).
     */
    private JsonObject fileMessage(String name, String type) {
        JsonObject file = new JsonObject();
        file.addProperty("fileId", name);
        file.addProperty("url", base + "file/" + name);
        file.addProperty("name", name);
        file.addProperty("size", 2500);
        file.addProperty("type", type);
        JsonObject message = new JsonObject();
        message.add("file", file);
        return message;
    }

    @Test
    public void theChatsProfileListsItsMediaAndItsOtherFiles() throws Exception {
        long chatId = chat.addChat(USER, "store-1", "Поддержка").get("id").getAsLong();
        // The user sends one image and one PDF, so each profile tab has one file.
        chat.addMessage(chatId, USER, fileMessage("photo.jpg", "image/jpeg"));
        chat.addMessage(chatId, USER, fileMessage("check.pdf", "application/pdf"));
        openChat();
        assertTrue(AppRun.idleUntil(() -> shows("Поддержка")));
        tap("Поддержка");
        assertTrue(AppRun.idleUntil(() -> top() instanceof ChatDetailFragment && top().getView() != null));
        // Tapping the chat's toolbar opens its profile, whose first tab lists media such as the
        // image.
        smartChat.findViewById(gb.smartchat.R.id.toolbar).performClick();
        assertTrue(AppRun.idleUntil(() -> shows("photo.jpg")));
        ((com.google.android.material.tabs.TabLayout) smartChat.findViewById(gb.smartchat.R.id.tab_layout)).getTabAt(1).select();
        // The second tab lists other files, here the PDF with its size.
        assertTrue(AppRun.idleUntil(() -> shows("check.pdf") && shows("2 KB")));
    }
}
