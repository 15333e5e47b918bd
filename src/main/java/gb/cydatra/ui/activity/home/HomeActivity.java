/*
 * Hosts every in-app screen of the client: screens and HomePresenter call its navigator, MainView
 * and host methods, and it turns those calls into fragment transactions, dialogs, badges and
 * toolbar changes. Content navigation funnels through showScreen, which drops requests made after
 * state is saved, closes any open story, and either stacks the new screen or first empties the
 * back stack. Toolbar clicks are handed to listeners that the current screen registers. Cart bar
 * and delivery picker state is kept in fields that later calls re-read. Push and start intents are
 * turned into screen codes that choose a tab or screen. binding exists only once onCreate has
 * found presenterComponent, so nearly every method here depends on onCreate having completed.
 */
package gb.cydatra.ui.activity.home;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.badge.BadgeDrawable;

import java.util.List;

import app.activity.BaseActivity;
import app.adapter.DeliveryTypeAdapter;
import app.address.AddressListFragment;
import app.catalog.subgroup.CatalogSubGroupFragment;
import app.catalog3.CatalogFragment;
import app.component.PresenterComponent;
import app.delivery3.DeliveryTutorialFragment;
import app.evrazo.RatingsFragment;
import app.feature.addressdata.AddressDataFragment;
import app.feature.stories.StoriesFragment;
import app.fragment.ImageFragment;
import app.fragment.InfoMessageFragment;
import app.gallery.GalleryDialogFragment;
import app.goodsinfo.GoodsInfoFragment;
import app.main.MainFragment;
import app.main2.MainView;
import app.mvp.orderinfo.MakeOrderSuccessFragment;
import app.mvp.urls.PaymentFragment;
import app.order.PurchaseDetailFragment;
import app.purchasehistory.PurchaseHistoryFragment;
import app.store.state.StoresMapFragment;
import app.urlbrowser.BottomSheetWebFragment;
import coupon.view.CouponBonusFragment;
import gb.cydatra.ui.feature.coupon.game.GameFragment;
import delivery.UserAddressesFragment;
import gb.cydatra.R;
import gb.cydatra.databinding.ActivityHomeBinding;
import gb.cydatra.databinding.ToolbarBinding;
import gb.cydatra.domain.model.CartWidgetInfo;
import gb.cydatra.domain.model.CategoryGroup;
import gb.cydatra.domain.model.GroupType;
import gb.cydatra.domain.model.Store;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.api.response.OrderInfo;
import gb.cydatra.model.api.response.Sale;
import gb.cydatra.model.database.dbo.PersonalMessage;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.dto.GoodsInfoDto;
import gb.cydatra.model.dto.InfoMessageDto;
import gb.cydatra.model.dto.ToScoreRecentVisitState;
import gb.cydatra.model.enums.DeliveryType;
import gb.cydatra.model.enums.Tab;
import gb.cydatra.model.params.ProductListIds;
import gb.cydatra.model.pojo.ShopRegistrationData;
import gb.cydatra.ui.feature.account.personal.PersonalDataFragment;
import gb.cydatra.ui.feature.account.profile.ProfileFragment;
import gb.cydatra.ui.feature.account.promocode.PromoCodesFragment;
import gb.cydatra.ui.feature.account.report.details.ReportFragment;
import gb.cydatra.ui.feature.account.report.list.ReportListFragment;
import gb.cydatra.ui.feature.account.system.SystemFragment;
import gb.cydatra.ui.feature.auth.container.RegistrationShopFragment;
import gb.cydatra.ui.feature.auth.confirm.ConfirmShopRegistrationFragment;
import gb.cydatra.ui.feature.auth.login.LoginFragment;
import gb.cydatra.ui.feature.deliverytime.DeliveryDateTimeFragment;
import gb.cydatra.ui.feature.gift.BonusListFragment;
import gb.cydatra.ui.feature.good.rating.rate.RateGoodsFragment;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesFragment;
import gb.cydatra.ui.feature.notification.message.PersonalMessageFragment;
import gb.cydatra.ui.feature.order.products.OrderProductListFragment;
import gb.cydatra.ui.feature.scango.ScanBarcodeFragment;
import gb.cydatra.ui.feature.seller.list.SellerListFragment;
import gb.cydatra.ui.feature.seller.report.ReportProblemFragment;
import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialog;
import gb.cydatra.ui.screen.cart.CartFragment;
import gb.cydatra.ui.feature.checkout.home.OrderCheckoutFragment;
import gb.cydatra.ui.feature.delivery.home.map.DeliveryAddressMapFragment;
import gb.cydatra.ui.screen.catalog.productslist.sorting.SortingPayload;
import gb.cydatra.ui.screen.catalog.subgroup.CatalogSubGroupPayload;
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import moxy.presenter.InjectPresenter;
import navigation.CartLoadingHost;
import navigation.CartToolbarHost;
import obtaDor.ObtaDorFragment;
import qrcode2.QrCodeFragment;
import search.SearchFragment;
import selectstore.SelectStoreFragment;
import storelist.StoresListFragment;
import gb.cydatra.ui.screen.delivery.map.stores.list.StoresListPayload;
import sorting.SortingFragment;
import webview2.WebViewFragment;

/**
 * The main host: the bottom tabs of {@link Tab}, the toolbar, the tab badges and the mini cart bar.
 * Every screen opens in content_container through {@link #showScreen}; a tab's root screen clears
 * the back stack. Fragments reach it as HomeNavigator, CartLoadingHost and CartToolbarHost.
 */
public class HomeActivity extends BaseActivity implements MainView, CartLoadingHost, CartToolbarHost {

    /**
     * A screen that wants the back press first. Returning true consumes it.
     */
    public interface BackHandler {
        boolean onBackPressHandled();
    }

    /**
     * The presenter binder fills this through createPresenter. It is package-private because the
     * binder writes it directly.
     */
    @InjectPresenter
    HomePresenter presenter;

    /**
     * Set in initDependencies. createPresenter and openShopRegistration read it, and onCreate
     * stops early while it is null.
     */
    private PresenterComponent presenterComponent;
    /**
     * Assigned only in onCreate. Most methods below dereference it without a check; getContentView
     * and hideProgress are the two that test for null.
     */
    private ActivityHomeBinding binding;

    /**
     * The tab whose root screen shows. It is saved by ordinal across recreation, and navigateBack
     * compares it with TAB_MAIN to decide between switching tabs and finishing.
     */
    private Tab currentTab = Tab.TAB_MAIN;
    /**
     * Asked first by onBackPressed. Set by setBackHandler or onBackHandleReady, where the latest
     * caller wins, and cleared by clearBackHandler, for example when payment completes.
     */
    @Nullable
    private BackHandler backHandler;
    /**
     * The last title passed to setToolbarTitle. initHome and resetStoreTitle fall back to it when
     * no shop is known.
     */
    @Nullable
    private String toolbarTitle;
    /**
     * Set by onShopChanged and nulled by onEmptyShop. When present, its name wins over
     * toolbarTitle whenever the title is reset.
     */
    @Nullable
    private Shop currentShop;
    /**
     * True only while pushState is inside a screen's pushStateToHost, so that a nested pushState
     * call returns at once instead of recursing.
     */
    private boolean pushingState;
    /**
     * When false, loadCart hands the cart bar null instead of cartWidgetInfo. The info itself is
     * kept and shows again once the bar is made visible.
     */
    private boolean cartVisible = true;
    private int cartSpanCount = 2;
    /**
     * The latest widget info from updateCartWidget. It is kept while the bar is hidden, so
     * onScreenStopped and onCartFeatureClosed can redraw it.
     */
    @Nullable
    private CartWidgetInfo cartWidgetInfo;
    /**
     * Invoked when the toolbar's delivery action icon is tapped (wired in onCreate). With no
     * listener set, the tap does nothing.
     */
    @Nullable
    private Function0<Unit> retryListener;
    /**
     * Invoked when the toolbar's title group is tapped. A screen that sets none leaves the tap
     * without effect.
     */
    @Nullable
    private Function0<Unit> refreshListener;
    /**
     * Called with the selected delivery type when the delivery area or an item of the delivery
     * type list is tapped.
     */
    @Nullable
    private Function1<? super DeliveryType, Unit> deliveryTypeListener;
    /**
     * The selected delivery type. The delivery area click sends it to deliveryTypeListener, and
     * setDeliveryType uses it to mark the matching adapter item.
     */
    private DeliveryType deliveryType = DeliveryType.DELIVERY;
    /**
     * Kept so that onDestroy can unregister the callback. It stays null below API 24, where none
     * is registered.
     */
    @Nullable
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * The most recent fragment given to showScreen, which lets shownOrCommittedScreen see a screen
     * that is committed but not yet attached.
     */
    @Nullable
    private Fragment lastScreen;
    /**
     * Created by the first setDeliveries call and reused afterwards. setDeliveryType skips marking
     * a selection while it is null.
     */
    @Nullable
    private DeliveryTypeAdapter deliveryTypeAdapter;
    /**
     * The list from the last setDeliveries call. setDeliveryType looks up the selected type's
     * position in it.
     */
    private List<?> offeredDeliveryTypes = java.util.Collections.emptyList();

    @Override
    protected void initDependencies() {
        // The component stored here is the one that createPresenter and openShopRegistration read
        // later.
        presenterComponent = getAppComponent().getClientComponent();
    }

    /**
     * Called from the presenter binder's providePresenter. It needs initDependencies to have run,
     * or presenterComponent is still null.
     */
    HomePresenter createPresenter() {
        return presenterComponent.getHomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the component, no layout is set and no listeners or network callback are
        // registered, so binding stays null.
        if (presenterComponent == null) return;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The host's toolbar is the action bar, so each screen's options menu shows in it.
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The menu is inflated only when the layout has not already supplied items, so items are
        // never doubled. Item order must follow Tab's constant order, because selectTab and
        // onTabItemSelected use the Tab ordinal as the menu index.
        if (binding.bottomNavigation.getMenu().size() == 0) {
            binding.bottomNavigation.inflateMenu(R.menu.home_tabs);
        }
        binding.bottomNavigation.setOnItemSelectedListener(this::onTabItemSelected);
        // A gift tap on the cart bar opens the gift list on the back stack. The lambda returns
        // Unit because the listener is a Kotlin Function0.
        binding.cartBar.setOnOpenGiftsClickListener(() -> {
            openGifts(false);
            return Unit.INSTANCE;
        });
        binding.toolbar.layoutDelivery.setOnClickListener(v -> {
            if (deliveryTypeListener != null) deliveryTypeListener.invoke(deliveryType);
        });
        binding.toolbar.groupTitleClick.setOnClickListener(v -> {
            if (refreshListener != null) refreshListener.invoke();
        });
        binding.toolbar.ivDeliveryAction.setOnClickListener(v -> {
            if (retryListener != null) retryListener.invoke();
        });
        // The toolbar's navigation icon goes through onBackPressed, so a registered backHandler
        // sees it exactly like the system back key.
        binding.toolbar.navigation.setOnClickListener(v -> onBackPressed());
        registerNetworkCallback();
        // The intent is handled only on first creation. After recreation, the fragment manager
        // restores the shown screens and only the selected tab is read back.
        if (savedInstanceState == null) {
            handleStartIntent(getIntent());
        } else {
            // The saved ordinal indexes Tab.values(), and the current tab is the default when the
            // key is missing. The enum order must match the order at save time, or a different tab
            // is restored.
            currentTab = Tab.values()[savedInstanceState.getInt("home_current_tab", currentTab.ordinal())];
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putInt("home_current_tab", currentTab.ordinal());
    }

    /**
     * Registration extras open the registration flow; without them the presenter decides between
     * the main-page popup and the main screen. Scoring of recent visits is asked for on every
     * start.
     */
    private void handleStartIntent(Intent intent) {
        // With null data, openShopRegistration shows the registration data last stored in the
        // interactor. onboarding true makes that screen clear the back stack.
        if (intent.getBooleanExtra("to_confirm_registration", false)) {
            openShopRegistration(null, true);
        } else if (intent.getBooleanExtra("to_register_shop", false)) {
            showScreen(RegistrationShopFragment.newInstance(true), false);
        } else {
            openScreenFromExtra(screenOf(intent));
        }
        // Runs after whichever branch above started a screen, so the scoring dialog can appear
        // over it.
        presenter.loadScoreRecentVisits();
    }

    /**
     * Screen codes of the pushes (PushNotifier): 1 promotions, 2 delivery, 3 orders, 4 personal
     * messages, 5 cart. No code goes through the main-page popup check.
     */
    private void openScreenFromExtra(@Nullable String screen) {
        // With no code, the decision between the main-page popup and the main screen is left to
        // the presenter.
        if (screen == null || screen.isEmpty()) {
            presenter.loadObtaDor();
            return;
        }
        // For example, "3" selects the orders tab and "5" the cart tab. "1" and any unrecognised
        // code fall to the main tab without the popup check.
        switch (screen) {
            case "2":
            case "3":
                selectTab(Tab.TAB_ORDERS);
                break;
            case "4":
                openNotifications();
                break;
            case "5":
                selectTab(Tab.TAB_CART);
                break;
            default:
                openMainScreen();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. Only the screen code is acted
        // on here; the registration extras are read only at first creation.
        setIntent(intent);
        openScreenFromExtra(screenOf(intent));
    }

    /**
     * The push's screen code, or, without one, the code of the intent's category as PushNotifier
     * pairs them.
     */
    @Nullable
    private static String screenOf(Intent intent) {
        String screen = intent.getStringExtra("screen");
        // Categories are looked at only when the extra is absent or empty, so an explicit code
        // always wins.
        if ((screen == null || screen.isEmpty()) && intent.getCategories() != null) {
            List<String> categories = java.util.Arrays.asList("gb.cydatra.category.OPEN_PROMOTIONS",
                    "gb.cydatra.category.OPEN_DELIVERY", "gb.cydatra.category.OPEN_ORDERS",
                    "gb.cydatra.category.OPEN_PERSONAL_MESSAGE", "gb.cydatra.category.OPEN_CART");
            for (String category : intent.getCategories()) {
                // The code is the category's position plus one. For example, OPEN_ORDERS sits at
                // index 2 and gives "3". The first matching category wins; with no match, the
                // original null or empty extra is returned.
                if (categories.contains(category)) return String.valueOf(categories.indexOf(category) + 1);
            }
        }
        return screen;
    }

    private void registerNetworkCallback() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // registerDefaultNetworkCallback requires API 24. On older devices nothing is registered
        // and onInternetRestored is never called.
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            // Starts false, so the onAvailable call for the network already present at
            // registration is ignored.
            private boolean lost;

            @Override
            public void onLost(@NonNull Network network) {
                lost = true;
            }

            @Override
            public void onAvailable(@NonNull Network network) {
                // Only a network that comes back after a loss counts as restored.
                if (lost) {
                    lost = false;
                    // Network callbacks run on a connectivity thread, not the main thread, so the
                    // presenter is called through runOnUiThread.
                    runOnUiThread(() -> presenter.onInternetRestored());
                }
            }
        };
        manager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onDestroy() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (manager != null && networkCallback != null) {
            // The callback is unregistered before super.onDestroy and then nulled, so the manager
            // is never asked to unregister it twice.
            manager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onScreenFinishing() {
    }

    // region fragment transactions

    /**
     * The one place that puts a screen into content_container. With addToBackStack the screen
     * replaces the current one and back returns to it; without it the back stack is cleared first.
     */
    private void showScreen(Fragment fragment, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        // After state is saved, committing would throw, so the request is dropped silently. A
        // navigation call made at that moment has no effect.
        if (fm.isStateSaved()) return;
        // Hides any loading indicator left by the previous screen before the new one takes its
        // place.
        hideProgress();
        // A screen opened from a story (its button) shows in place of the story, which lies over the content.
        closeStories(false);
        if (!addToBackStack) {
            // The pop is queued before the replace below, so the stack is emptied first and the
            // new screen then replaces the tab's root.
            popAllFragments();
        }
        // The fragment is tagged with its class name, so it can be looked up with
        // findFragmentByTag by that name. Reordering lets the queued pop and replace be optimised
        // together.
        FragmentTransaction transaction = fm.beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.content_container, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            // The back stack entry is named after the fragment's class.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // Committed, not executed here: the screen that asked stays attached until its call returns.
        transaction.commit();
        // Recorded even though the transaction has not run yet; shownOrCommittedScreen relies on
        // this.
        lastScreen = fragment;
    }

    /**
     * Empties the back stack, so the tab's screen under the stacked ones shows again (queued in
     * order with the screen changes, as they are).
     */
    public void popAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // Skipped after state is saved for the same reason as in showScreen.
        if (!fm.isStateSaved()) {
            // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void showDialog(DialogFragment fragment) {
        // Dialogs are tagged by class name and, like screens, are skipped once state is saved.
        if (!getSupportFragmentManager().isStateSaved()) {
            fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        }
    }

    @Nullable
    private Fragment currentScreen() {
        return getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** The screen that shows, or the one that showScreen committed and the fragment manager has yet to add. */
    @Nullable
    private Fragment shownOrCommittedScreen() {
        Fragment screen = currentScreen();
        // For example, right after showScreen(LoginFragment) the login fragment is not added yet,
        // so it is returned. Once it is added, or if it is being removed, the container lookup
        // answers instead.
        return lastScreen != null && !lastScreen.isAdded() && !lastScreen.isRemoving() ? lastScreen : screen;
    }

    private Fragment tabRoot(Tab tab) {
        // Each call builds a fresh instance, so tab reselection and reload restart the root
        // screen. TAB_MAIN and any other constant fall to MainFragment.
        switch (tab) {
            case TAB_CATALOG:
                return CatalogFragment.newInstance();
            case TAB_CART:
                return CartFragment.newInstance();
            case TAB_ORDERS:
                return order.refund.OrderRefundFragment.newInstance();
            case TAB_PROFILE:
                return ProfileFragment.newInstance();
            case TAB_MAIN:
            default:
                return MainFragment.newInstance();
        }
    }

    private boolean onTabItemSelected(MenuItem item) {
        Menu menu = binding.bottomNavigation.getMenu();
        // Menu items are matched by identity, and the index becomes the Tab ordinal. A menu with
        // more items than Tab has constants would overrun Tab.values().
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                currentTab = Tab.values()[i];
                showScreen(tabRoot(currentTab), false);
                // Returning true lets the bottom navigation mark the item as selected. false
                // leaves the selection unchanged for an item not found in the menu.
                return true;
            }
        }
        return false;
    }

    @Override
    public void selectTab(@NonNull Tab tab) {
        // The menu item is found by the Tab's ordinal, relying on the same order as in
        // onTabItemSelected.
        MenuItem item = binding.bottomNavigation.getMenu().getItem(tab.ordinal());
        if (binding.bottomNavigation.getSelectedItemId() == item.getItemId()) {
            // Reselecting the shown tab goes back to its root screen.
            currentTab = tab;
            showScreen(tabRoot(tab), false);
        } else {
            // Selecting a different item runs onTabItemSelected, which updates currentTab and
            // shows the tab's root.
            binding.bottomNavigation.setSelectedItemId(item.getItemId());
        }
    }

    private void setBadge(Tab tab, long count) {
        int itemId = binding.bottomNavigation.getMenu().getItem(tab.ordinal()).getItemId();
        // Zero or a negative count removes the badge. A positive count is cast to int for the
        // badge number.
        if (count > 0) {
            BadgeDrawable badge = binding.bottomNavigation.getOrCreateBadge(itemId);
            badge.setNumber((int) count);
            badge.setVisible(true);
        } else {
            binding.bottomNavigation.removeBadge(itemId);
        }
    }
    // endregion

    // region back press
    @Override
    public void onBackPressed() {
        // A handler returning false falls through to normal back navigation, as does the absence
        // of a handler.
        if (backHandler != null && backHandler.onBackPressHandled()) return;
        navigateBack(true);
    }

    @Override
    public void setBackHandler(@Nullable BackHandler handler) {
        // Replaces any earlier handler; only one screen at a time gets the first look at back
        // presses.
        backHandler = handler;
    }

    public void clearBackHandler() {
        backHandler = null;
    }

    @Nullable
    @Override
    public BackHandler currentBackHandler() {
        return backHandler;
    }

    @Override
    public void onBackHandleReady(@NonNull BackHandler handler) {
        // Writes the same field as setBackHandler, so the last screen to report ready owns back
        // handling.
        backHandler = handler;
    }

    /**
     * Pops the back stack; on a tab root goes to the main tab, and from the main tab closes the
     * app. With reverse false only the back stack is popped.
     */
    @Override
    public void navigateBack(boolean reverse) {
        FragmentManager fm = getSupportFragmentManager();
        // For example, on the catalog tab with two stacked screens, back pops one. On the bare
        // catalog root it switches to the main tab, and on the main root it finishes the activity.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (!reverse) {
            // With reverse false and an empty stack, nothing happens.
            return;
        } else if (currentTab != Tab.TAB_MAIN) {
            selectTab(Tab.TAB_MAIN);
        } else {
            finish();
        }
    }
    // endregion

    // region MainView
    @Override
    public void cartCountChanged(int count) {
        setBadge(Tab.TAB_CART, count);
    }

    @Override
    public void openMainScreen() {
        selectTab(Tab.TAB_MAIN);
    }

    @Override
    public void showScoreRecentVisitSuccess(String message) {
        showMessage(message);
    }

    @Override
    public void openObtaDor() {
        showScreen(ObtaDorFragment.newInstance(), false);
    }

    @Override
    public void openObtaDorInBottomSheet() {
        openMainScreen();
        showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(ObtaDorFragment.newInstance(), false, false));
    }

    @Override
    public void showPersonalBadge(Long count) {
        // A null count is treated as zero, which removes the profile badge.
        setBadge(Tab.TAB_PROFILE, count == null ? 0 : count);
    }

    @Override
    public void onEmptyShop() {
        currentShop = null;
        // The code screen of the registration that onboarding resumes stays while it shows.
        if (!(shownOrCommittedScreen() instanceof ConfirmShopRegistrationFragment)) openLogin();
    }

    @Override
    public void showScoreRecentVisitDialog(List data) {
        // The cast is unchecked. If the list holds other element types, the failure shows up later
        // as a ClassCastException where the dialog reads them.
        @SuppressWarnings("unchecked")
        List<ToScoreRecentVisitState> visits = (List<ToScoreRecentVisitState>) data;
        showDialog(ScoreRecentVisitsDialog.newInstance(visits));
    }

    @Override
    public void showDeliveryBadge(Integer count) {
        setBadge(Tab.TAB_ORDERS, count == null ? 0 : count);
    }

    @Override
    public void onShopChanged(Shop shop) {
        currentShop = shop;
    }

    @Override
    public void openPersonalMessage(PersonalMessage message) {
        showPersonalMessageCard(message, true);
    }

    @Override
    public void processScoreRecentVisitsAndPopupMessagesErrors(Throwable error) {
        // Errors from loading visit scoring and popup messages are passed to ErrorHandler
        // silently, without showing a message.
        ErrorHandler.processErrorSilent(error);
    }
    // endregion

    // region HomeNavigator: screens
    @Override
    public void openCart() {
        selectTab(Tab.TAB_CART);
    }

    @Override
    public void openSearch(@NonNull String query) {
        // The search screen is only committed here, while the query is written at once into the
        // toolbar's search view, which the activity owns and which already exists.
        showScreen(SearchFragment.create(), true);
        applySearchQuery(query);
    }

    @Override
    public void openProfile() {
        selectTab(Tab.TAB_PROFILE);
    }

    @Override
    public void openPromoCodes() {
        showScreen(PromoCodesFragment.createFragment(), true);
    }

    @Override
    public void openReports() {
        showScreen(ReportListFragment.newInstance(), true);
    }

    @Override
    public void openReport(int code, @NonNull String name) {
        showScreen(ReportFragment.create(code, name), true);
    }

    @Override
    public void openBuyRules() {
        openReport(-3, getString(R.string.buy_rules));
    }

    @Override
    public void openNotifications() {
        showScreen(PersonalMessagesFragment.create(null), true);
    }

    @Override
    public void openPurchaseHistory() {
        showScreen(PurchaseHistoryFragment.newInstance(), true);
    }

    @Override
    public void openPurchaseDetail(@NonNull Sale sale) {
        showScreen(PurchaseDetailFragment.create(sale), true);
    }

    @Override
    public void openPurchaseFilterScreen(float budgetMax) {
        // Shown as a dialog inside a bottom sheet container rather than in content_container, so
        // the back stack and lastScreen stay unchanged.
        showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(ui.purchasefilter.PurchaseFilterFragment.newInstance(budgetMax), false, false));
    }

    @Override
    public void openQrCode(boolean fromMain) {
        showScreen(QrCodeFragment.newInstance(), true);
    }

    @Override
    public void openStory(@NonNull String storyId, @NonNull DeliveryType deliveryType) {
        // The story goes into its own container over the content. It is not added to the back
        // stack and gets no saved-state check, unlike showScreen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.story_container, StoriesFragment.newInstance(storyId, deliveryType))
                .commit();
    }

    @Override
    public void closeStories(boolean immediately) {
        Fragment stories = getSupportFragmentManager().findFragmentById(R.id.story_container);
        if (stories != null && !getSupportFragmentManager().isStateSaved()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(stories);
            // commitNow removes the story synchronously, while commit only queues the removal.
            if (immediately) transaction.commitNow();
            else transaction.commit();
        }
    }

    @Override
    public void openStoreSelection() {
        showScreen(SelectStoreFragment.newInstance(), true);
    }

    @Override
    public void openStoresMap(@NonNull StoresMapPayload payload) {
        showScreen(StoresMapFragment.newInstance(payload), true);
    }

    @Override
    public void openStoresList(@NonNull List<Store> stores) {
        showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(StoresListFragment.create(new StoresListPayload(stores)), false, false));
    }

    @Override
    public void openCatalog() {
        selectTab(Tab.TAB_CATALOG);
    }

    @Override
    public void openCategoryGroup(@NonNull CategoryGroup group) {
        showScreen(CatalogSubGroupFragment.create(new CatalogSubGroupPayload(group)), true);
    }

    @Override
    public void openCategoryList(@NonNull String code) {
        // Opens the subgroup's product list from the catalog with no filters applied.
        openProductsList(ProductListIds.subGroupId(code), false, GroupType.CATALOG, java.util.Collections.emptyList());
    }

    /** A promotion's own goods (the product list reads them by the promotion's code). */
    @Override
    public void openAction(@NonNull String code) {
        showScreen(goodslist.GoodsListFragment.newInstance(new gb.cydatra.ui.screen.catalog.productslist.ProductsListPayload(
                ProductListIds.empty(), GroupType.CATALOG, null, code, false, null)), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void openProductsList(@NonNull ProductListIds ids, boolean fromSearch, @NonNull GroupType groupType, @NonNull List<?> filters) {
        showScreen(goodslist.GoodsListFragment.newInstance(new gb.cydatra.ui.screen.catalog.productslist.ProductsListPayload(
                ids, groupType, null, null, false, (List<gb.cydatra.domain.model.FilterItem>) filters)), true);
    }

    @Override
    public void openSorting(@NonNull SortingPayload payload) {
        showDialog(SortingFragment.newInstance(payload));
    }

    @Override
    public void openFilter(@NonNull gb.cydatra.ui.screen.filter.FilterPayload payload) {
        showScreen(app.filter.ui.FiltersFragment.create(payload), true);
    }

    @Override
    public void openGoodsInfo(@NonNull String article, @NonNull GoodsInfoDto info) {
        showScreen(GoodsInfoFragment.newInstance(new gb.cydatra.ui.screen.goodsinfo.GoodsInfoPayload(article, info)), true);
    }

    @Override
    public void selectGoodsWithDelivery(@NonNull String article, @NonNull DeliveryType deliveryType) {
        openGoodsInfo(article, new GoodsInfoDto());
    }

    @Override
    public void openEvraZoInFragment(@NonNull String vendorCode, @NonNull String image, @NonNull String name) {
        showScreen(RatingsFragment.newInstance(new gb.cydatra.ui.screen.ratings.RatingsPayload(vendorCode, image, name)), true);
    }

    @Override
    public void openRateGoodsScreen(@NonNull String vendorCode, @NonNull String image, @NonNull String name) {
        showScreen(RateGoodsFragment.newInstance(vendorCode, image, name), true);
    }

    @Override
    public void openPhotoGallery(@NonNull List<String> urls, int position) {
        showDialog(GalleryDialogFragment.newInstance(urls, position));
    }

    @Override
    public void openGifts(boolean isInBottomSheet) {
        showScreen(BonusListFragment.newInstance(), true);
    }

    @Override
    public void openBonus(@NonNull String reference, boolean isInBottomSheet) {
        showScreen(CouponBonusFragment.newInstance(reference), true);
    }

    @Override
    public void openReference(@NonNull String reference, boolean isToast) {
        // isToast true opens the game screen for the reference; false opens the coupon bonus
        // screen.
        if (isToast) {
            showScreen(GameFragment.create(reference), true);
        } else {
            openBonus(reference, false);
        }
    }

    @Override
    public void openUserAddresses(@NonNull String selectId) {
        showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(UserAddressesFragment.newInstance(selectId), false, false));
    }

    @Override
    public void openAddress(@Nullable String address) {
        // A new address is picked on the map; the map's own address line opens the search over it,
        // which closes as a sheet once an address is picked.
        if (currentScreen() instanceof DeliveryAddressMapFragment) {
            showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(AddressListFragment.newInstance(address), false, false));
        } else {
            // The map receives "ORDER_CHECKOUT" only when the checkout screen is showing, so it
            // can tell that it was opened from checkout.
            showScreen(DeliveryAddressMapFragment.newInstance(currentScreen() instanceof OrderCheckoutFragment ? "ORDER_CHECKOUT" : ""), true);
        }
    }

    @Override
    public void openAddressData(@NonNull PrevAddress address, boolean isLastAddress, boolean isChangeAddress) {
        showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(AddressDataFragment.newInstance(address, isLastAddress, isChangeAddress), false, false));
    }

    @Override
    public void onAddressSelected(@NonNull PrevAddress address, boolean replace, boolean hasAddresses) {
        // The address picked on the map is new: its details hand it on as the delivery settings.
        openAddressData(address, !hasAddresses, false);
    }

    @Override
    public void openDateTimeChoose() {
        showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(DeliveryDateTimeFragment.newInstance(""), false, false));
    }

    @Override
    public void openDeliveryInfo() {
        showDialog(app.bottomsheet.ContainerBottomSheetFragment.createInstance(DeliveryTutorialFragment.newInstance(), false, false));
    }

    @Override
    public void openOrderCheckout(boolean fromDeliveryMap) {
        showScreen(OrderCheckoutFragment.newInstance(fromDeliveryMap), true);
    }

    @Override
    public void showPayment(@NonNull OrderInfo orderInfo, boolean isMaterialized) {
        if (isMaterialized) {
            // A materialised order's success screen clears the back stack, so back from it cannot
            // reach payment or checkout again.
            showScreen(MakeOrderSuccessFragment.newInstance(orderInfo, true), false);
        } else {
            showScreen(PaymentFragment.newInstance(orderInfo), true);
        }
    }

    @Override
    public void onPaymentDone() {
        clearBackHandler();
    }

    @Override
    public void showOrderDetails(@Nullable String autoReference, @Nullable String orderDate, @Nullable String shippingDate) {
        showScreen(OrderProductListFragment.newInstanceWithDates(autoReference, orderDate, shippingDate), true);
    }

    @Override
    public void openAuto(@Nullable String autoReference) {
        showScreen(OrderProductListFragment.newInstance(autoReference), true);
    }

    @Override
    public void openPersonalData() {
        showScreen(PersonalDataFragment.newInstance(), true);
    }

    @Override
    public void openSystemScreen() {
        showScreen(SystemFragment.newInstance(), true);
    }

    @Override
    public void openReviewApp() {
        // A market link; openBrowser falls back to the in-app web view when no app can handle it.
        openBrowser("market://details?id=" + getPackageName());
    }

    @Override
    public void openLogin() {
        // Login replaces everything, clearing the back stack.
        showScreen(LoginFragment.newInstance(), false);
    }

    @Override
    public void openRegistration(boolean onboarding) {
        showScreen(RegistrationShopFragment.newInstance(onboarding), true);
    }

    @Override
    public void openShopRegistration(@Nullable ShopRegistrationData data, boolean onboarding) {
        ClientInteractor interactor = presenterComponent.getClientInteractor();
        // The data is stored only when given; with null, the last stored data is shown. During
        // onboarding the screen is not stacked, so the back stack is cleared.
        if (data != null) interactor.setLastShopRegistrationData(data);
        showScreen(ConfirmShopRegistrationFragment.instance(interactor.getLastShopRegistrationData(), false, onboarding), !onboarding);
    }

    @Override
    public void openPage(int page) {
        showScreen(WebViewFragment.newInstance(page), true);
    }

    @Override
    public void openWebPage(int type, @NonNull String title) {
        openPage(type);
    }

    /** The shop's sales representatives and its contacts (the screen that reaches "report a problem"). */
    @Override
    public void openSellers() {
        showScreen(SellerListFragment.newInstance(), true);
    }

    @Override
    public void openReportProblem() {
        showScreen(ReportProblemFragment.newInstance(), true);
    }

    @Override
    public void showPersonalMessageCard(@NonNull PersonalMessage message, boolean useBackStack) {
        showScreen(PersonalMessageFragment.newInstance(message, useBackStack), true);
    }

    @Override
    public void startBarcodeScan() {
        showScreen(ScanBarcodeFragment.newInstance(), true);
    }

    @Override
    public void openImage(@NonNull String url) {
        showScreen(ImageFragment.newInstance(url), true);
    }

    @Override
    public void openBrowser(@NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A null result means no installed app handles the URL.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // The in-app web view is opened with a null first argument and the URL.
            showScreen(WebViewFragment.newInstanceWithUrl(null, url), true);
        }
    }

    @Override
    public void showInfoMessage(@NonNull InfoMessageDto dto) {
        showDialog(InfoMessageFragment.newInstance(dto));
    }

    @Override
    public void openFragment(@NonNull Fragment fragment, boolean addToBackStack, boolean clearBackStack, boolean animate, boolean showToolbar) {
        // The toolbar is shown or hidden before showScreen runs, even if showScreen then drops the
        // request.
        if (showToolbar) showDefaultToolbar();
        else hideDefaultToolbar();
        // clearBackStack wins over addToBackStack. For example, true and true give false here, so
        // the stack is emptied.
        showScreen(fragment, addToBackStack && !clearBackStack);
    }

    @Override
    public void basketExpand() {
        setCartVisible(true);
        loadCart();
    }

    @Override
    public void onScoreSent(@NonNull List<? extends ToScoreRecentVisitState> visits, boolean replaceExisting) {
        presenter.scoreRecentVisits(visits, replaceExisting);
    }
    // endregion

    // region HomeNavigator: toolbar and host state
    @Override
    public void setToolbarTitle(@Nullable String title) {
        toolbarTitle = title;
        binding.toolbar.title.setText(title);
        // A null or empty title hides the title view instead of leaving an empty line.
        binding.toolbar.title.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Nullable
    @Override
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public void updateTitle(@Nullable String title) {
        setToolbarTitle(title);
        // The main page gives its title as its line under the title too (MainFragment.getCustomBaseUrl).
        setBaseUrl(title);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        binding.toolbar.subtitle.setText(subtitle);
        // Same rule as the title: a null or empty subtitle hides its view.
        binding.toolbar.subtitle.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A server address other than the default is shown under the title, so a test build is told
     * apart at a glance.
     */
    @Override
    public void setBaseUrl(@Nullable String baseUrl) {
        binding.toolbar.tvTitleAddress.setText(baseUrl);
        // A null or empty value hides the line under the title.
        binding.toolbar.tvTitleAddress.setVisibility(baseUrl == null || baseUrl.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHostExtra(@Nullable String extra) {
        setSubtitle(extra);
    }

    @Override
    public void setPagerMode(boolean pagerMode) {
        // Pager mode hides the bottom navigation; leaving it shows the navigation again.
        binding.bottomNavigation.setVisibility(pagerMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Toggles the toolbar's navigation icon, which is the back arrow wired in onCreate.
        binding.toolbar.navigation.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View getContentView() {
        // null until onCreate has set binding.
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void hideDefaultToolbar() {
        binding.toolbar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showDefaultToolbar() {
        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public SearchView getSearchView() {
        return binding.toolbar.searchView;
    }

    @Override
    public void applySearchQuery(@NonNull String query) {
        // The submit flag is false, so the query text is set without submitting it.
        binding.toolbar.searchView.setQuery(query, false);
    }

    @Override
    public void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        // Checks binding, unlike showProgress, because showScreen calls this and can run before or
        // without a layout.
        if (binding != null) binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void setOrderBadge(int count) {
        setBadge(Tab.TAB_ORDERS, count);
    }

    @Override
    public void updateCartWidget(@Nullable CartWidgetInfo info) {
        cartWidgetInfo = info;
        loadCart();
    }

    @Override
    public void setCanAddShop(boolean canAddShop) {
        // false does nothing; true opens registration on the back stack.
        if (canAddShop) openRegistration(false);
    }

    /**
     * The screen pushes its state again (a container after its child's). A screen that calls this
     * from its own pushStateToHost is not asked again while it pushes.
     */
    @Override
    public void pushState() {
        Fragment screen = currentScreen();
        // Only screens that extend BaseMvpFragment are asked. The flag is cleared in finally, so
        // an exception inside pushStateToHost cannot leave pushState blocked.
        if (!pushingState && screen instanceof app.bottomsheet.BaseMvpFragment) {
            pushingState = true;
            try {
                ((app.bottomsheet.BaseMvpFragment) screen).pushStateToHost();
            } finally {
                pushingState = false;
            }
        }
    }

    @Override
    public void initHome() {
        // The shop name wins. Without a shop, the previous title is applied again.
        setToolbarTitle(currentShop != null ? currentShop.getName() : toolbarTitle);
    }

    @Override
    public void reload() {
        // Builds a fresh root for the current tab and empties the back stack.
        showScreen(tabRoot(currentTab), false);
    }

    @Override
    public void reloadCatalog() {
        // Has no effect unless the catalog tab is the current one.
        if (currentTab == Tab.TAB_CATALOG) reload();
    }

    @Override
    public void loadCart() {
        // A hidden bar gets null; the stored info stays in cartWidgetInfo for the next call.
        binding.cartBar.setData(cartVisible ? cartWidgetInfo : null);
    }

    @Override
    public void handlePlaceholderAction() {
        reload();
    }

    @Override
    public void onPlaceholderSecondaryClick() {
        openMainScreen();
    }

    @Override
    public void handleConnectionError() {
        showMessage(getString(R.string.error_no_internet_try_later));
    }

    @Override
    public void showMessage(@Nullable String message) {
        super.showMessage(message);
    }

    @Override
    public void showCookieError() {
        showWebViewUnavailableMessage();
    }

    @Override
    public void showWebViewUnavailableMessage() {
        showMessage(getString(R.string.web_view_unavailable));
    }

    @Override
    public void showWebViewUnavailable() {
        showScreen(new webview.WebViewUnavailableFragment(), true);
    }

    @Override
    public void shareText(@Nullable String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with no title, so the user picks the app to share with.
        startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void prepareForShare() {
        hideProgress();
    }

    @Override
    public void openAppSettings() {
        // The package URI opens this app's page in system settings.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }
    // endregion

    // region CartLoadingHost
    @Override
    public boolean isCartVisible() {
        return cartVisible;
    }

    @Override
    public void setCartVisible(boolean visible) {
        cartVisible = visible;
        loadCart();
    }

    @Override
    public void setCartElevation(float elevation) {
        // The value is in dp and is converted to pixels. For example, 4 at density 2.0 becomes 8
        // px.
        binding.cartBar.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void setCartSpanCount(int spanCount) {
        cartSpanCount = spanCount;
    }

    @Override
    public void setOnCartClick(@Nullable Function0<Unit> listener) {
        // null clears the bar's click listener; otherwise the Kotlin function is wrapped in a view
        // listener.
        binding.cartBar.setOnClickListener(listener == null ? null : v -> listener.invoke());
    }

    @Override
    public void resetCartState() {
        // Drops both elevation and data. cartWidgetInfo is left in place, so a later loadCart can
        // show it again.
        binding.cartBar.setElevation(0f);
        binding.cartBar.setData(null);
    }

    @Override
    public void setTitleLoading(boolean isLoading) {
        binding.toolbar.shimmerLoadingFirst.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the title's space, so the toolbar keeps its size while
        // the shimmer shows.
        binding.toolbar.title.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void hideCartBar() {
        binding.cartBar.setData(null);
    }

    @Override
    public void startLoading() {
        showProgress();
    }

    @Override
    public void stopLoading() {
        hideProgress();
    }

    @Override
    public void onScreenStarted() {
        // A full screen hides the bottom navigation and the cart bar. onScreenStopped shows the
        // navigation again and redraws the bar from the stored info.
        binding.bottomNavigation.setVisibility(View.GONE);
        hideCartBar();
    }

    @Override
    public void onScreenStopped() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
        loadCart();
    }

    @Override
    public void onCartFeatureClosed() {
        loadCart();
    }

    @Override
    public void onRetry() {
        reload();
    }
    // endregion

    // region CartToolbarHost
    @NonNull
    @Override
    public ToolbarBinding getToolbarBinding() {
        return binding.toolbar;
    }

    @Override
    public void attachSearch() {
        binding.toolbar.searchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void detachSearch() {
        // The listener is cleared so that a screen no longer shown stops receiving queries.
        binding.toolbar.searchView.setOnQueryTextListener(null);
        binding.toolbar.searchView.setVisibility(View.GONE);
    }

    @Override
    public void attachMenu() {
        binding.toolbar.ivAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void detachMenu() {
        // As with search, the old screen's click listener is removed along with the icon.
        binding.toolbar.ivAction.setOnClickListener(null);
        binding.toolbar.ivAction.setVisibility(View.GONE);
    }

    @Override
    public void attachDeliveryPicker() {
        binding.toolbar.layoutDelivery.setVisibility(View.VISIBLE);
    }

    @Override
    public void attachAddressPicker() {
        binding.toolbar.tvAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRetryListener(@Nullable Function0<Unit> listener) {
        retryListener = listener;
    }

    @Override
    public void showLoadingState() {
        binding.toolbar.shimmerLoadingSecond.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingState() {
        binding.toolbar.shimmerLoadingSecond.setVisibility(View.GONE);
    }

    @Override
    public void showSettingsLoading() {
        showLoadingState();
    }

    @Override
    public void showDeliveryMenu() {
        binding.toolbar.rvDeliveryType.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryMenu() {
        binding.toolbar.rvDeliveryType.setVisibility(View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setDeliveries(@NonNull List<?> deliveries) {
        // For example, one offered type hides the type list, while two or more show it.
        binding.toolbar.rvDeliveryType.setVisibility(deliveries.size() > 1 ? View.VISIBLE : View.GONE);
        if (deliveryTypeAdapter == null) {
            // The offered types; a tap sends the chosen one to the screen's listener.
            deliveryTypeAdapter = new DeliveryTypeAdapter((List<DeliveryType>) deliveries);
            deliveryTypeAdapter.setOnItemClick(type -> {
                if (deliveryTypeListener != null) deliveryTypeListener.invoke(type);
                return Unit.INSTANCE;
            });
            binding.toolbar.rvDeliveryType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.toolbar.rvDeliveryType.setAdapter(deliveryTypeAdapter);
        } else {
            deliveryTypeAdapter.setItems((List<DeliveryType>) deliveries);
        }
        // Stored before setDeliveryType so that its position lookup runs against the new list.
        offeredDeliveryTypes = deliveries;
        setDeliveryType(deliveryType);
    }

    @Override
    public void showDeliveryInfo() {
        binding.toolbar.clDelivery.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryInfo() {
        binding.toolbar.clDelivery.setVisibility(View.GONE);
    }

    @Override
    public void setDeliveryTitleRes(int titleRes) {
        binding.toolbar.tvTitleAddress.setText(titleRes);
    }

    @Override
    public void setDeliveryType(@NonNull DeliveryType type) {
        deliveryType = type;
        // A type that is not offered gives index -1, which becomes 0. For example, with [DELIVERY,
        // PICKUP] and an absent type, the first item is marked.
        if (deliveryTypeAdapter != null) deliveryTypeAdapter.updateSelection(Math.max(0, offeredDeliveryTypes.indexOf(type)));
    }

    @Override
    public void setDeliveryIcon(int iconRes) {
        // Zero or a negative value is not a resource id, so the current icon is left unchanged.
        if (iconRes > 0) binding.toolbar.ivDeliveryType.setImageResource(iconRes);
    }

    @Override
    public void setDeliveryAddress(@NonNull String address) {
        binding.toolbar.tvAddress.setText(address);
    }

    @Override
    public void setDeliveryTime(@NonNull String time, boolean isToday) {
        binding.toolbar.tvSchedule.setText(time);
        // Setting a time also makes the schedule row visible, even if hideDeliveryTime hid it
        // earlier.
        binding.toolbar.llSchedule.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDeliveryTime(@NonNull List<?> times, int selected) {
        // For example, with times [a, b], selected 1 shows b, while 2, -1 or an empty list hide
        // the row.
        if (selected >= 0 && selected < times.size()) {
            // The element is turned into text with String.valueOf, so any element type is
            // accepted.
            setDeliveryTime(String.valueOf(times.get(selected)), false);
        } else {
            hideDeliveryTime();
        }
    }

    @Override
    public void hideDeliveryTime() {
        binding.toolbar.llSchedule.setVisibility(View.GONE);
    }

    @Override
    public void setDeliveryDescription(@NonNull String description) {
        binding.toolbar.tvDesc.setText(description);
        binding.toolbar.groupDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryDescription() {
        binding.toolbar.groupDesc.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(@Nullable String message) {
        showMessage(message);
    }

    @Override
    public void finishDeliveryUpdate() {
        // Asks the delivery block to measure again after its texts and visibilities have changed.
        binding.toolbar.clDelivery.requestLayout();
    }

    @Override
    public void resetStoreTitle() {
        setToolbarTitle(currentShop != null ? currentShop.getName() : toolbarTitle);
    }

    @Override
    public void showStoreIcon() {
        binding.toolbar.ivLeftIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStoreSelector() {
        binding.toolbar.ivLeftIcon.setVisibility(View.GONE);
    }

    @Override
    public void setOnRefreshListener(@Nullable Function0<Unit> listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnDeliveryTypeListener(@Nullable Function1<? super DeliveryType, Unit> listener) {
        deliveryTypeListener = listener;
    }

    @Override
    public void setToolbarHeight(int heightDp) {
        // Converted from dp to pixels, with the fraction truncated. For example, 56 at density
        // 2.625 gives 147 px.
        binding.toolbar.layoutDelivery.setMinimumHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics()));
    }
    // endregion
}
