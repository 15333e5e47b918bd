package app.component;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.model.repository.ConfigRepository;
import gb.cydatra.ui.activity.home.HomePresenter;
import gb.cydatra.ui.activity.splash.SplashPresenter;
import gb.cydatra.ui.feature.account.personal.PersonalDataPresenter;
import gb.cydatra.ui.feature.account.profile.ProfilePresenter;
import gb.cydatra.ui.feature.account.promocode.PromoCodesPresenter;
import gb.cydatra.ui.feature.account.report.details.ReportPresenter;
import gb.cydatra.ui.feature.account.report.list.ReportListPresenter;
import gb.cydatra.ui.feature.account.system.SystemPresenter;
import gb.cydatra.ui.feature.auth.city.SearchCityPresenter;
import gb.cydatra.ui.feature.auth.confirm.ConfirmShopRegistrationPresenter;
import gb.cydatra.ui.feature.auth.container.RegistrationShopPresenter;
import gb.cydatra.ui.feature.auth.login.LoginPresenter;
import gb.cydatra.ui.feature.auth.registration.InputShopDataPresenter;
import gb.cydatra.ui.feature.base.BottomSheetContainerPresenter;
import gb.cydatra.ui.feature.bswebview.BottomSheetWebViewPresenter;
import gb.cydatra.ui.feature.checkout.home.OrderCheckoutPresenter;
import gb.cydatra.ui.feature.checkout.makeordersuccess.MakeOrderSuccessPresenter;
import gb.cydatra.ui.feature.checkout.paymentmethods.PaymentMethodsPresenter;
import gb.cydatra.ui.feature.coupon.bonus.CouponBonusPresenter;
import gb.cydatra.ui.feature.coupon.coupons.CouponListPresenter;
import gb.cydatra.ui.feature.coupon.game.GamePresenter;
import gb.cydatra.ui.feature.delivery.home.addressdata.AddressDataPresenter;
import gb.cydatra.ui.feature.delivery.home.map.DeliveryUserMapPresenter;
import gb.cydatra.ui.feature.delivery.home.search.SearchAddressPresenter;
import gb.cydatra.ui.feature.delivery.method.DeliveryMethodPresenter;
import gb.cydatra.ui.feature.delivery.useraddress.DeliveryAddressesPresenter;
import gb.cydatra.ui.feature.deliverytime.DeliveryDateTimePresenter;
import gb.cydatra.ui.feature.gift.BonusListPresenter;
import gb.cydatra.ui.feature.good.rating.order.RatingsOrderTypePresenter;
import gb.cydatra.ui.feature.good.rating.rate.RateGoodsPresenter;
import gb.cydatra.ui.feature.main.infopage.ObtaDorPresenter;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesPresenter;
import gb.cydatra.ui.feature.notification.message.PersonalMessagePresenter;
import gb.cydatra.ui.feature.order.delivery.OrderDeliveryMapPresenter;
import gb.cydatra.ui.feature.order.delivery.carpin.CarPinPresenter;
import gb.cydatra.ui.feature.order.orders.OrderListPresenter;
import gb.cydatra.ui.feature.order.products.OrderProductListPresenter;
import gb.cydatra.ui.feature.payment.PaymentPresenter;
import gb.cydatra.ui.feature.purchasehistory.details.PurchaseDetailPresenter;
import gb.cydatra.ui.feature.purchasehistory.filter.PurchaseFilterPresenter;
import gb.cydatra.ui.feature.purchasehistory.list.PurchaseHistoryPresenter;
import gb.cydatra.ui.feature.qrcode.QRCodePresenter;
import gb.cydatra.ui.feature.scango.ScanBarcodePresenter;
import gb.cydatra.ui.feature.seller.list.SellerListPresenter;
import gb.cydatra.ui.feature.seller.report.ReportProblemPresenter;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialogPresenter;
import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialogPresenter;
import gb.cydatra.ui.feature.story.container.StoryContainerPresenter;
import gb.cydatra.ui.feature.story.page.StoryPresenter;
import gb.cydatra.ui.feature.webview.WebViewPresenter;
import gb.cydatra.ui.screen.cart.CartFragment;

import storelist.StoresListFragment;

import app.evrazo.RatingsFragment;

import sorting.SortingFragment;

import app.user.UserInfoDelegate;

import app.store.state.StoresMapFragment;

import app.main.MainFragment;

import app.catalog.subgroup.CatalogSubGroupFragment;

import app.api.features.MenuItemStore;

import search.SearchFragment;

import selectstore.SelectStoreFragment;

import app.intents.IntentNavigator;

import app.catalog3.CatalogFragment;

import app.delivery3.DeliveryTutorialFragment;

import ua.UiExecutor;

import app.goodsinfo.GoodsInfoFragment;

import goodslist.GoodsListFragment;

import app.filter.ui.FiltersFragment;

/**
 * The interface Presenter component.
 */
public interface PresenterComponent
{
    /**
     * Gets confirm shop registration presenter.
     *
     * @return the confirm shop registration presenter
     */
    ConfirmShopRegistrationPresenter getConfirmShopRegistrationPresenter();

    /**
     * Gets input shop data presenter.
     *
     * @return the input shop data presenter
     */
    InputShopDataPresenter getInputShopDataPresenter();

    /**
     * Gets registration shop presenter.
     *
     * @return the registration shop presenter
     */
    RegistrationShopPresenter getRegistrationShopPresenter();

    /**
     * Gets search city presenter.
     *
     * @return the search city presenter
     */
    SearchCityPresenter getSearchCityPresenter();

    /**
     * Gets splash presenter.
     *
     * @return the splash presenter
     */
    SplashPresenter getSplashPresenter();

    /**
     * Gets login presenter.
     *
     * @return the login presenter
     */
    LoginPresenter getLoginPresenter();

    /**
     * Gets system presenter.
     *
     * @return the system presenter
     */
    SystemPresenter getSystemPresenter();

    /**
     * Gets home presenter.
     *
     * @return the home presenter
     */
    HomePresenter getHomePresenter();

    /**
     * Gets order list presenter.
     *
     * @return the order list presenter
     */
    OrderListPresenter getOrderListPresenter();

    /**
     * Gets personal messages presenter.
     *
     * @return the personal messages presenter
     */
    PersonalMessagesPresenter getPersonalMessagesPresenter();

    /**
     * Gets personal message presenter.
     *
     * @return the personal message presenter
     */
    PersonalMessagePresenter getPersonalMessagePresenter();

    /**
     * Gets purchase history presenter.
     *
     * @return the purchase history presenter
     */
    PurchaseHistoryPresenter getPurchaseHistoryPresenter();

    /**
     * Gets purchase detail presenter.
     *
     * @return the purchase detail presenter
     */
    PurchaseDetailPresenter getPurchaseDetailPresenter();

    /**
     * Gets purchase filter presenter.
     *
     * @return the purchase filter presenter
     */
    PurchaseFilterPresenter getPurchaseFilterPresenter();

    /**
     * Gets promo codes presenter.
     *
     * @return the promo codes presenter
     */
    PromoCodesPresenter getPromoCodesPresenter();

    /**
     * Gets profile presenter.
     *
     * @return the profile presenter
     */
    ProfilePresenter getProfilePresenter();

    /**
     * Gets personal data presenter.
     *
     * @return the personal data presenter
     */
    PersonalDataPresenter getPersonalDataPresenter();

    /**
     * Gets report list presenter.
     *
     * @return the report list presenter
     */
    ReportListPresenter getReportListPresenter();

    /**
     * Gets report presenter.
     *
     * @return the report presenter
     */
    ReportPresenter getReportPresenter();

    /**
     * Gets order delivery map presenter.
     *
     * @return the order delivery map presenter
     */
    OrderDeliveryMapPresenter getOrderDeliveryMapPresenter();

    /**
     * Gets order product list presenter.
     *
     * @return the order product list presenter
     */
    OrderProductListPresenter getOrderProductListPresenter();

    /**
     * Gets report problem presenter.
     *
     * @return the report problem presenter
     */
    ReportProblemPresenter getReportProblemPresenter();

    /**
     * Gets scan barcode presenter.
     *
     * @return the scan barcode presenter
     */
    ScanBarcodePresenter getScanBarcodePresenter();

    /**
     * Gets coupon list presenter.
     *
     * @return the coupon list presenter
     */
    CouponListPresenter getCouponListPresenter();

    /**
     * Gets main info page presenter.
     *
     * @return the main info page presenter
     */
    ObtaDorPresenter getObtaDorPresenter();

    /**
     * Gets order checkout presenter.
     *
     * @return the order checkout presenter
     */
    OrderCheckoutPresenter getOrderCheckoutPresenter();

    /**
     * Gets coupon bonus presenter.
     *
     * @return the coupon bonus presenter
     */
    CouponBonusPresenter getCouponBonusPresenter();

    /**
     * Gets delivery user map presenter.
     *
     * @return the delivery user map presenter
     */
    DeliveryUserMapPresenter getDeliveryUserMapPresenter();

    /**
     * Gets delivery addresses presenter.
     *
     * @return the delivery addresses presenter
     */
    DeliveryAddressesPresenter getDeliveryAddressesPresenter();

    /**
     * Gets address data presenter.
     *
     * @return the address data presenter
     */
    AddressDataPresenter getAddressDataPresenter();

    /**
     * Gets search address presenter.
     *
     * @return the search address presenter
     */
    SearchAddressPresenter getSearchAddressPresenter();

    /**
     * Gets ratings order type presenter.
     *
     * @return the ratings order type presenter
     */
    RatingsOrderTypePresenter getRatingsOrderTypePresenter();

    /**
     * Gets rate goods presenter.
     *
     * @return the rate goods presenter
     */
    RateGoodsPresenter getRateGoodsPresenter();

    /**
     * Gets score recent visits dialog presenter.
     *
     * @return the score recent visits dialog presenter
     */
    ScoreRecentVisitsDialogPresenter getScoreRecentVisitsDialogPresenter();

    /**
     * Gets seller review dialog presenter.
     *
     * @return the seller review dialog presenter
     */
    SellerReviewDialogPresenter getSellerReviewDialogPresenter();

    /**
     * Gets qr code presenter.
     *
     * @return the qr code presenter
     */
    QRCodePresenter getQRCodePresenter();

    /**
     * Gets make order success presenter.
     *
     * @return the make order success presenter
     */
    MakeOrderSuccessPresenter getMakeOrderSuccessPresenter();

    /**
     * Gets car pin presenter.
     *
     * @return the car pin presenter
     */
    CarPinPresenter getCarPinPresenter();

    /**
     * Gets bonus list presenter.
     *
     * @return the bonus list presenter
     */
    BonusListPresenter getBonusListPresenter();

    /**
     * Gets delivery method presenter.
     *
     * @return the delivery method presenter
     */
    DeliveryMethodPresenter getDeliveryMethodPresenter();

    /**
     * Gets delivery date time presenter.
     *
     * @return the delivery date time presenter
     */
    DeliveryDateTimePresenter getDeliveryDateTimePresenter();

    /**
     * Gets link service.
     *
     * @return the link service
     */
    IntentNavigator getLinkService();

    /**
     * Gets web view presenter.
     *
     * @return the web view presenter
     */
    WebViewPresenter getWebViewPresenter();

    /**
     * Gets client interactor.
     *
     * @return the client interactor
     */
    ClientInteractor getClientInteractor();

    /**
     * Gets ads provider.
     *
     * @return the ads provider
     */
    UserInfoDelegate getAdsProvider();

    /**
     * Gets network sdk.
     *
     * @return the network sdk
     */
    MenuItemStore getNetworkSdk();

    /**
     * Gets cache provider.
     *
     * @return the cache provider
     */
    UiExecutor getCacheProvider();

    /**
     * Gets seller list presenter.
     *
     * @return the seller list presenter
     */
    SellerListPresenter getSellerListPresenter();

    /**
     * Gets story presenter.
     *
     * @return the story presenter
     */
    StoryPresenter getStoryPresenter();

    /**
     * Gets story container presenter.
     *
     * @return the story container presenter
     */
    StoryContainerPresenter getStoryContainerPresenter();

    /**
     * Get payment presenter payment presenter.
     *
     * @return the payment presenter
     */
    PaymentPresenter getPaymentPresenter();

    /**
     * Gets game presenter.
     *
     * @return the game presenter
     */
    GamePresenter getGamePresenter();

    /**
     * Gets bottom sheet container presenter.
     *
     * @return the bottom sheet container presenter
     */
    BottomSheetContainerPresenter getBottomSheetContainerPresenter();

    /**
     * Get bottom sheet web view presenter bottom sheet web view presenter.
     *
     * @return the bottom sheet web view presenter
     */
    BottomSheetWebViewPresenter getBottomSheetWebViewPresenter();

    /**
     * Get personal messages interactor personal messages interactor.
     *
     * @return the personal messages interactor
     */
    PersonalMessagesInteractor getPersonalMessagesInteractor();

    /**
     * Gets config repository.
     *
     * @return the config repository
     */
    ConfigRepository getConfigRepository();

    /**
     * Get payment methods presenter payment methods presenter.
     *
     * @return the payment methods presenter
     */
    PaymentMethodsPresenter getPaymentMethodsPresenter();

    /**
     * Each inject method takes a fragment, returns nothing and fills that fragment's dependencies.
     * Call it before the fragment reads any injected member, or that member is still unset.
     */
    void injectCartFragment(CartFragment fragment);

    /**
     * Despite its name, this serves CatalogFragment; the parameter type, not the method name,
     * decides which fragment it fills.
     */
    void injectFeatureModule(CatalogFragment fragment);

    /**
     * Despite its name, this serves StoresMapFragment; the parameter type decides which fragment
     * is filled.
     */
    void injectAddressInput(StoresMapFragment fragment);

    /**
     * Despite its name, this serves GoodsListFragment; callers pick the method by the fragment
     * type it takes.
     */
    void injectOrderHandler(GoodsListFragment fragment);

    /**
     * Despite its name, this serves FiltersFragment; the parameter type decides which fragment is
     * filled.
     */
    void injectPushHandler(FiltersFragment fragment);

    /**
     * Despite its name, this serves GoodsInfoFragment, not a splash screen; the parameter type
     * decides which fragment is filled.
     */
    void injectSplashDependencies(GoodsInfoFragment fragment);

    /**
     * Despite its name, this serves DeliveryTutorialFragment; the parameter type decides which
     * fragment is filled.
     */
    void injectNotificationDialog(DeliveryTutorialFragment fragment);

    /**
     * Despite its name, this serves SearchFragment; the parameter type decides which fragment is
     * filled.
     */
    void injectRegistrationFlow(SearchFragment fragment);

    /**
     * Despite its name, this serves MainFragment; the parameter type decides which fragment is
     * filled.
     */
    void injectNotifier(MainFragment fragment);

    /**
     * Despite its name, this serves StoresListFragment; the parameter type decides which fragment
     * is filled.
     */
    void injectDeliveryOptions(StoresListFragment fragment);

    /**
     * Despite its name, this serves CatalogSubGroupFragment; the parameter type decides which
     * fragment is filled.
     */
    void injectCheckoutDialog(CatalogSubGroupFragment fragment);

    /**
     * Despite its name, this serves SelectStoreFragment; the parameter type decides which fragment
     * is filled.
     */
    void injectSearchFilter(SelectStoreFragment fragment);

    /**
     * Despite its name, this serves RatingsFragment; the parameter type decides which fragment is
     * filled.
     */
    void injectRatingDialog(RatingsFragment fragment);

    /**
     * Despite its name, this serves SortingFragment; the parameter type decides which fragment is
     * filled.
     */
    void injectPaymentDialog(SortingFragment fragment);
}
