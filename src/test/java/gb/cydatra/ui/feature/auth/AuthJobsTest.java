/*
 * Robolectric tests of signing in by phone and of registering a new phone with a city, run against
 * a fresh ShopServer per test. requestCode opens home as a new install would, waits for login,
 * types the phone and sends it. It also stores the activity's fragment manager in fm, which the
 * find helpers read, so it must run before them. Screens are located by fragment type through the
 * whole fragment tree, including child managers. Results are checked in the shop's state: the code
 * issued, and the user's name and territory.
 */
package gb.cydatra.ui.feature.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.main.MainFragment;
import gb.cydatra.App;
import gb.cydatra.AppRun;
import gb.cydatra.R;
import gb.cydatra.databinding.FragmentLoginBinding;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.auth.city.SearchCityFragment;
import gb.cydatra.ui.feature.auth.confirm.ConfirmShopRegistrationFragment;
import gb.cydatra.ui.feature.auth.login.LoginFragment;
import gb.cydatra.ui.feature.auth.registration.InputShopDataIndividualFragment;
import stubs.server.ShopServer;

/** Login by phone, the SMS code, registration of a new phone and its city, from a new install's home. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    private ShopServer server;
    /**
     * Null until requestCode sets it, and find(Class) relies on it.
     */
    private FragmentManager fm;

    @Before
    public void startShop() throws Exception {
        server = AppRun.shop();
    }

    @After
    public void stopShop() {
        AppRun.end(server);
    }

    @Test
    public void aKnownPhoneGetsACodeAndOnlyTheRightCodeOpensTheMainPage() throws Exception {
        HomeActivity home = requestCode("9990000001");
        assertTrue(AppRun.idleUntil(() -> find(ConfirmShopRegistrationFragment.class) != null));
        View confirm = find(ConfirmShopRegistrationFragment.class).requireView();
        // The resend countdown starts at 60 seconds when the code screen opens.
        assertTrue(AppRun.texts(confirm).contains("Повторно отправить код можно через 60 с"));
        String issued = server.state().code("9990000001");
        EditText code = confirm.findViewById(R.id.code);
        // The typed code is made to differ from the issued one: if the issued code is "0000" the
        // field gets "1111", otherwise "0000".
        code.setText(issued.equals("0000") ? "1111" : "0000");
        TextInputLayout codeLayout = confirm.findViewById(R.id.code_layout);
        // The wrong code must show the layout's wrong-code error and must not sign in.
        assertTrue(AppRun.idleUntil(() -> codeLayout.getError() != null));
        assertEquals(home.getString(R.string.wrong_confirm_code), codeLayout.getError().toString());

        // Replacing the text with the issued code signs in with no button press, and the main page
        // then shows the user's store.
        code.setText(issued);
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Лавка на Тверской")));
    }

    /** In landscape (a tablet's), the name typed before the city is picked stays on the form and is sent. */
    @Test
    @Config(qualifiers = "+land")
    public void anUnknownPhoneRegistersWithTheNameTypedBeforeTheCityAndConfirmsTheCode() throws Exception {
        String phone = "9990000099";
        HomeActivity home = requestCode(phone);
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppRun.idleUntil(() -> find(InputShopDataIndividualFragment.class) != null));
        View form = find(InputShopDataIndividualFragment.class).requireView();
        // The "+land" qualifier must really give the form a landscape configuration.
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, form.getResources().getConfiguration().orientation);
        ((EditText) form.findViewById(R.id.shop_name)).setText("Мария");
        ((EditText) form.findViewById(R.id.email)).setText("maria@shop.example");
        // Name and email are typed before the city is chosen, so they must survive the trip to the
        // city list and back.
        form.findViewById(R.id.territory_name).performClick();
        assertTrue(AppRun.idleUntil(() -> find(SearchCityFragment.class) != null));
        RecyclerView cities = find(SearchCityFragment.class).requireView().findViewById(R.id.rv_city);
        assertTrue(AppRun.idleUntil(() -> row(cities, "Санкт-Петербург") != null));
        row(cities, "Санкт-Петербург").performClick();

        // The form is looked up afresh rather than through the earlier view, which may belong to a
        // different instance after returning.
        assertTrue(AppRun.idleUntil(() -> find(InputShopDataIndividualFragment.class) != null));
        View back = find(InputShopDataIndividualFragment.class).requireView();
        assertEquals("Санкт-Петербург", ((TextView) back.findViewById(R.id.territory_name)).getText().toString());
        // The city chosen must be shown on the form before it is sent.
        back.findViewById(R.id.send_button).performClick();

        assertTrue(AppRun.idleUntil(() -> find(ConfirmShopRegistrationFragment.class) != null));
        // The shop must have stored the name typed before the city, and territory 2 for the city
        // chosen.
        assertEquals("Мария", server.state().user(phone).name);
        assertEquals(2, server.state().user(phone).territory);
        ((EditText) find(ConfirmShopRegistrationFragment.class).requireView().findViewById(R.id.code)).setText(server.state().code(phone));
        assertTrue(AppRun.idleUntil(() -> fm.findFragmentById(R.id.content_container) instanceof MainFragment));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Лавка на Невском")));
    }

    /** Home as onboarding opens it for a new user (login follows, the user has no shop); the phone is typed and sent. */
    private HomeActivity requestCode(String phone) throws Exception {
        // The extra opens home as onboarding does for a new user, so login follows.
        Intent intent = new Intent(App.getInstance(), HomeActivity.class).putExtra("to_register_shop", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Stored for the find helpers, which all read this manager.
        fm = home.getSupportFragmentManager();
        assertTrue(AppRun.idleUntil(() -> find(LoginFragment.class) != null));
        View login = find(LoginFragment.class).requireView();
        // A freshly opened login must not show a retry action.
        assertFalse(AppRun.texts(login).contains("Повторить"));
        DataBindingUtil.<FragmentLoginBinding>getBinding(login).phoneEdit.setText(phone);
        login.findViewById(R.id.send_button).performClick();
        return home;
    }

    private <T extends Fragment> T find(Class<T> type) {
        return find(fm, type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Walks the fragments depth-first. It returns a fragment of the type only when it is
        // resumed and has a view; otherwise it searches that fragment's children.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
            // Child managers are only read for added fragments, since getChildFragmentManager
            // throws for a fragment not attached.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static View row(RecyclerView list, String text) {
        // Only rows laid out as children are checked, and the first row whose texts contain the
        // given text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
