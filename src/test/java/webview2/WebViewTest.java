/*
 * Robolectric tests of the in-app web page and of sharing the app. The first test opens the login
 * screen's terms link and reads the loaded URL through the WebView's shadow. It then calls the
 * page's WebViewClient directly to see which links leave the app and when HTTP login is given. The
 * second signs in, taps the profile's share button and inspects the chooser intent the activity
 * starts. The helpers top and find locate the current fragment and a view inside it.
 */
package webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.model.enums.Tab;
import gb.cydatra.ui.activity.home.HomeActivity;
import stubs.server.ShopServer;

/** Job 61: in-app web pages; job 62: sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private ShopServer server;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void theLoginsTermsLinkOpensTheEulaPageWhoseBrowserLinksLeaveTheApp() throws Exception {
        HomeActivity home = AppRun.login();
        TextView terms = find(top(home).requireView(), TextView.class, "пользовательского соглашения");
        Spanned text = (Spanned) terms.getText();
        // The link is the text's first clickable span, and its onClick runs the action that a tap
        // on the link would run.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        // The fragment can be on top before the page starts loading, so both the fragment and a
        // loaded URL are awaited.
        assertTrue(AppRun.idleUntil(() -> top(home) instanceof WebViewFragment
                && Shadows.shadowOf(find(top(home).requireView(), WebView.class, null)).getLastLoadedUrl() != null));
        WebView page = find(top(home).requireView(), WebView.class, null);
        assertEquals("https://market.shop.example/WS/hs/exchange/EULA/individual", Shadows.shadowOf(page).getLastLoadedUrl());
        // The server lists https://shop.example/pay among the links for the external browser.
        assertFalse(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://shop.example/about"));
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://shop.example/pay/42"));
        // The shop's login goes only to the page's own host when it asks for one.
        assertEquals("proceed", authAnswer(page, "market.shop.example"));
        assertEquals("cancel", authAnswer(page, "other.example"));
    }

    private static String authAnswer(WebView page, String host) {
        // The one-element array lets the anonymous handler record which callback ran; it stays
        // null if neither does.
        String[] answer = new String[1];
        Shadows.shadowOf(page).getWebViewClient().onReceivedHttpAuthRequest(page, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        }, host, "shop");
        return answer[0];
    }

    /**
     * Job 62 from the profile: the server's answer carries a promo, so the app asks Firebase (its stand-in) for an
     * invite link and shares the server's text with it.
     */
    @Test
    public void theProfileSharesTheInviteTextWithItsLink() throws Exception {
        AppRun.signIn(server, "9990000001");
        HomeActivity home = AppRun.home();
        home.selectTab(Tab.TAB_PROFILE);
        // The share button is created only with the profile tab's view, so it must exist and be
        // shown before the click.
        assertTrue(AppRun.idleUntil(() -> home.findViewById(R.id.share_app) != null && home.findViewById(R.id.share_app).isShown()));
        home.findViewById(R.id.share_app).performClick();
        Intent[] chooser = new Intent[1];
        // The assignment inside the lambda keeps the started intent, because each call to
        // getNextStartedActivity takes it off the queue.
        assertTrue(AppRun.idleUntil(() -> (chooser[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null));
        // The chooser wraps the real send intent under EXTRA_INTENT.
        Intent sent = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // With (?s), dot also matches newlines, so the promo code may sit anywhere in the text but
        // the link must be the last line; the message shows the text when it fails.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*DRUG0001.*\nhttps://links\\.example/\\w+"));
    }

    private static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // A null text matches any view of the type; otherwise the view is cast to TextView, so
        // text is only given for text views.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().contains(text))) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order: the first match found is returned.
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
