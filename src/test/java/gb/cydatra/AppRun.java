package gb.cydatra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.DaoManager;
import app.cydatra.utils.Analytics;
import io.reactivex.disposables.CompositeDisposable;

import app.bottomsheet.ContainerBottomSheetFragment;
import app.di2.NetworkModule;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.activity.splash.SplashActivity;
import gb.cydatra.ui.feature.auth.login.LoginFragment;
import gb.cydatra.model.dto.SendRegisterCodeDTO;
import stubs.server.ShopServer;

/** What the job tests and StartApp share: the stand-in shop, waiting on the app, reading what it shows. */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts the stand-in shop, points the app's base_url at it and its DNS resolver (dns_server) at this
     * machine, and grants what the start asks the user for.
     */
    public static ShopServer shop() throws Exception {
        App.getInstance().getSharedPreferences("system_table_name", Context.MODE_PRIVATE).edit()
                .putString(NetworkModule.DNS_SERVER, "127.0.0.1").commit();
        ShopServer server = new ShopServer();
        App.getInstance().getAppComponent().getClientComponent().getConfigRepository().setSwnnBaseUrl(server.start(0));
        Shadows.shadowOf(App.getInstance()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return server;
    }

    /**
     * Stops the shop and drops OrmLite's process-wide helper and DAO caches, which would outlive the test's
     * App in Robolectric's shared sandbox: the next test starts as a fresh install.
     */
    public static void end(ShopServer server) {
        server.stop();
        OpenHelperManager.getHelper(App.getInstance()).close();
        OpenHelperManager.setHelper(null);
        DaoManager.clearCache();
        // The event bus is an object: listeners of this test's screens must not hear the next test's events.
        Analytics.INSTANCE.subscriptions().values().forEach(CompositeDisposable::dispose);
        Analytics.INSTANCE.subscriptions().clear();
    }

    /**
     * Signs the phone in as the login and confirmation screens do (a code is asked for, the code that the
     * shop issued is sent back, the user's shops are stored and the first becomes current), for the tests
     * of jobs that a registered user reaches.
     */
    public static void signIn(ShopServer server, String phone) {
        ClientInteractor interactor = App.getInstance().getAppComponent().getClientComponent().getClientInteractor();
        interactor.login(phone).blockingGet();
        SendRegisterCodeDTO registered = interactor.sendRegisterCode(phone, server.state().code(phone)).blockingGet();
        interactor.setCurrentShop(registered.getShopList().get(0));
    }

    /** Runs the main looper (and its clock) while background calls to the server finish, until done or 20 s. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /**
     * Starts the home screen of a signed-in user and waits (up to 10 s) for the shop's launch popup: when it comes,
     * it turns the home screen to its main tab, which would undo a test's first step taken before it.
     */
    public static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String sheet = ContainerBottomSheetFragment.class.getName();
        for (int i = 0; i < 100 && home.getSupportFragmentManager().findFragmentByTag(sheet) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return home;
    }

    /** A new user's start: the splash, onboarding's "start over", then the home screen once it shows the login. */
    public static HomeActivity login() throws Exception {
        Activity onboarding = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        onboarding.findViewById(R.id.discard_button).performClick();
        HomeActivity home = (HomeActivity) next(onboarding);
        if (!idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof LoginFragment)) {
            throw new AssertionError("the login never showed");
        }
        return home;
    }

    /** Waits for the activity to start another one and starts that one as the system would. */
    public static Activity next(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null)) return null;
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /**
     * The view that the home screen's action bar shows for a menu item (its action view, or its icon or word), waiting
     * (up to 20 s) until it shows; null when it never does.
     */
    public static View menuItem(HomeActivity home, int id) throws InterruptedException {
        androidx.appcompat.widget.Toolbar bar = home.getToolbarBinding().toolbar;
        View[] shown = new View[1];
        idleUntil(() -> {
            android.view.MenuItem item = bar.getMenu().findItem(id);
            shown[0] = item == null ? null : item.getActionView() != null && item.getActionView().isShown() ? item.getActionView() : itemView(bar, item);
            return shown[0] != null && shown[0].isShown();
        });
        return shown[0] != null && shown[0].isShown() ? shown[0] : null;
    }

    private static View itemView(View root, android.view.MenuItem item) {
        if (root instanceof androidx.appcompat.view.menu.ActionMenuItemView
                && ((androidx.appcompat.view.menu.ActionMenuItemView) root).getItemData() == item) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = itemView(((ViewGroup) root).getChildAt(i), item);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return texts;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
