/*
 * Robolectric tests of the profile tab for the signed-in registered user. Before each test the
 * shop is started, the phone signed in, home opened and the profile tab chosen, and the test waits
 * until the formatted phone is shown. The rows cover personal data, logout, reports and the QA
 * system screen. Each test taps rows inside the current content fragment and then checks two kinds
 * of result. Some results are held by the shop in server.state(). Others are held by the app's own
 * repositories through App's component. Helpers find views by text or type, so dialogs can be read
 * without knowing their layout ids.
 */
package gb.cydatra.ui.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.activity.splash.SplashActivity;
import gb.cydatra.ui.feature.account.personal.PersonalDataFragment;
import gb.cydatra.ui.feature.account.profile.ProfileFragment;
import gb.cydatra.ui.feature.account.report.details.ReportFragment;
import gb.cydatra.ui.feature.account.system.SystemFragment;
import stubs.server.ShopServer;

/** Profile, personal data, logout and system settings, from the profile tab of a registered user. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ShopServer server;
    /**
     * Set in startShop and used by screen() to read the content container.
     */
    private HomeActivity home;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
        AppRun.signIn(server, "9990000001");
        home = AppRun.home();
        home.findViewById(R.id.tab_profile).performClick();
        // The formatted phone proves the profile has loaded the user's data before any test taps
        // it.
        assertTrue(AppRun.idleUntil(() -> screen() instanceof ProfileFragment
                && AppRun.texts(screen().requireView()).contains("+7 (999)-000-00-01")));
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    /**
     * Re-read on each call because every navigation replaces the fragment in the container.
     */
    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private void click(int id) {
        // requireView throws if the current fragment has no view, so a click before a screen is
        // ready fails loudly.
        screen().requireView().findViewById(id).performClick();
    }

    /** The first text view under root showing text, or the first edit field when text is null. */
    private static TextView find(View root, String text) {
        // Depth-first, checking the root before its children. A null text matches the first
        // EditText, and otherwise the shown text must be equal to the given text.
        if (root instanceof TextView && (text == null ? root instanceof EditText : text.equals(((TextView) root).getText().toString()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match in child order wins; later siblings are never visited.
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void personalDataAreShownAndAChangedNameIsSaved() throws Exception {
        click(R.id.personal_data);
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalDataFragment
                && ((EditText) screen().requireView().findViewById(R.id.et_name)).getText().toString().equals("Иван Петров")));
        ((EditText) screen().requireView().findViewById(R.id.et_name)).setText("Иван Сидоров");
        // Save is a toolbar menu item of the activity, not a view in the fragment, hence menuItem.
        AppRun.menuItem(home, R.id.save_changes).performClick();
        assertTrue(AppRun.idleUntil(() -> server.state().user("9990000001").name.equals("Иван Сидоров")));
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        click(R.id.personal_data);
        assertTrue(AppRun.idleUntil(() -> screen() instanceof PersonalDataFragment
                && ((EditText) screen().requireView().findViewById(R.id.et_name)).length() > 0));
        ((EditText) screen().requireView().findViewById(R.id.et_name)).setText("");
        AppRun.menuItem(home, R.id.save_changes).performClick();
        // The condition never holds, so the looper runs for the whole wait; the result is ignored.
        // It gives a wrongful send the time to happen.
        AppRun.idleUntil(() -> false);
        // The shop still holds the old name, so the empty one was never sent, and the field shows
        // the enter-name error.
        assertEquals("Иван Петров", server.state().user("9990000001").name);
        assertEquals(home.getString(R.string.enter_name),
                ((com.google.android.material.textfield.TextInputLayout) screen().requireView().findViewById(R.id.til_name)).getError().toString());
    }

    @Test
    public void logoutEndsTheSessionWipesTheUserAndRestarts() throws Exception {
        // Logout asks for confirmation first; the positive button of the latest dialog confirms.
        click(R.id.logout);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must restart at the splash activity.
        assertEquals(SplashActivity.class, AppRun.next(home).getClass());
        // The shop must hold no tokens, and the app's saved phone must be empty.
        assertTrue(server.state().tokens.isEmpty());
        assertEquals("", App.getInstance().getAppComponent().getAppComponent().getPreferencesRepository().getPhone());
    }

    @Test
    public void theProfileRowsReadTheirNamesWithNoRetryOrProgressAtRest() throws Exception {
        assertTrue(AppRun.texts(screen().requireView()).containsAll(List.of("История покупок", "Отчёты", "Личные данные",
                "Уведомления", "Промокоды", "Правила покупки", "Поделиться приложением", "Оценить приложение", "Выйти",
                "Очистить кэш", "Версия 4.18 (418)")));
        // At rest, the profile shows neither a retry action nor a visible progress bar.
        assertFalse(AppRun.texts(screen().requireView()).contains("Повторить"));
        assertFalse(screen().requireView().findViewById(R.id.progress).isShown());
    }

    /** The QA password prompt: seven taps on the version label. */
    private Dialog passwordPrompt() {
        // Exactly seven taps on the version label; the prompt is read as the latest dialog.
        for (int i = 0; i < 7; i++) click(R.id.app_version);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSystemScreenTakesTheQaPasswordAndKeepsANewServer() throws Exception {
        Dialog dialog = passwordPrompt();
        // The prompt has no known id for its field, so its first EditText is taken.
        EditText password = (EditText) find(dialog.getWindow().getDecorView(), null);
        password.setText("wrong");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the wrong-password toast is posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());

        // The prompt is opened again from scratch after the refusal.
        dialog = passwordPrompt();
        find(dialog.getWindow().getDecorView(), null).setText("<qa-password>");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof SystemFragment));
        // The new base URL is the shop's own with "v2/" appended, so applying it changes a stored
        // value that can be checked.
        String url = server.baseUrl();
        ((TextView) screen().requireView().findViewById(R.id.actv_url)).setText(url + "v2/");
        click(R.id.btn_apply);
        // Apply must write the URL to the config repository at once, before any restart.
        assertEquals(url + "v2/", App.getInstance().getAppComponent().getClientComponent().getConfigRepository().getSwnnBaseUrl());
        // The restart dialog's Apply wipes the data and ends the process (Runtime.exit), so it is not pressed here.
        assertEquals(home.getString(R.string.restart_app), AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
    }

    private String shownUrl() {
        // Null unless the report viewer is on screen, so waits can poll it while the screen is
        // still changing.
        return screen() instanceof ReportFragment
                ? Shadows.shadowOf((WebView) screen().requireView().findViewById(R.id.webview)).getLastLoadedUrl() : null;
    }

    @Test
    public void aReportOfTheListAndTheBuyRulesOpenInTheReportViewer() throws Exception {
        click(R.id.reports);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(screen().requireView()).contains("История бонусов")));
        // The report list is ordered, so settlements come first; its row 0 is the one tapped next.
        assertEquals("Взаиморасчёты", AppRun.texts(screen().requireView()).get(0));
        ((RecyclerView) screen().requireView().findViewById(R.id.report_list)).getChildAt(0).performClick();
        assertTrue(AppRun.idleUntil(() -> "https://shop.example/reports/settlements".equals(shownUrl())));

        // Going back to the profile tab is needed because the report viewer has replaced the
        // profile.
        home.findViewById(R.id.tab_profile).performClick();
        assertTrue(AppRun.idleUntil(() -> screen() instanceof ProfileFragment));
        // The buy rules row: a report of code -3 for the current shop.
        click(R.id.buy_rules);
        // shownUrl is checked for null first; the URL must carry the rules path and end with the
        // current shop's id.
        assertTrue(AppRun.idleUntil(() -> shownUrl() != null && shownUrl().contains("/getRules/") && shownUrl().endsWith("/shop-9990000001-1")));
    }
}
