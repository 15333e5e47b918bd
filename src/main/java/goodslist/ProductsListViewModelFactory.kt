/*
 * Holds the use cases and settings sources the product list needs, and on each create call passes
 * them, together with a payload, into a new ProductsListViewModel. Injection fills the constructor
 * once, and GoodsListFragment calls create from its view model provider, so each fragment's
 * payload gets its own view model. Several field names differ from their types (getSortingUseCase
 * is a CatalogRefresher, for example), so match by type when changing the wiring.
 */
package goodslist

import delivery.DeliverySettingsInteractor
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.cart.UpdateCartProductsUseCase
import app.catalog.CatalogRefresher
import app.catalog.GoodsListTypeReader
import app.catalog.GoodsListTypeWriter
import app.di3.FavoriteToggler
import app.di3.GetAppEventsFlowUseCase
import app.di3.GetPromotionGoodsUseCase
import app.factory.GetItemsUseCase
import app.factory.GetSavedSortingUseCase
import app.factory.SaveSortingUseCase
import app.delivery4.GetDeliveryAvailabilityUseCase
import app.delivery4.GetSettingsUseCase
import di.provider.GetDeliverySettingsUseCase
import gb.cydatra.ui.screen.catalog.productslist.ProductsListPayload

/**
 * Builds the product list's view model for one payload. PresenterComponent.injectOrderHandler
 * hands it to GoodsListFragment with the app's shared use cases.
 */
internal class ProductsListViewModelFactory(
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getItemsUseCase: GetItemsUseCase,
    private val getPromotionGoodsUseCase: GetPromotionGoodsUseCase,
    private val setCartUseCase: UpdateCartProductsUseCase,
    private val setFavoriteUseCase: FavoriteToggler,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val getSortingUseCase: CatalogRefresher,
    private val getDeliverySettingsUseCase: GetDeliverySettingsUseCase,
    private val getDeliveryAvailabilityUseCase: GetDeliveryAvailabilityUseCase,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase,
    private val setProductsListTypeUseCase: GoodsListTypeWriter,
    private val getProductsListTypeUseCase: GoodsListTypeReader,
    private val saveSortingUseCase: SaveSortingUseCase,
    private val getSavedSortingUseCase: GetSavedSortingUseCase
) {

    /**
     * Returns a new instance on every call and caches nothing; the fragment's viewModels delegate
     * calls it only when no view model is stored yet. The dependencies go in positionally in the
     * constructor's order, with the payload last.
     */
    fun create(payload: ProductsListPayload): ProductsListViewModel = ProductsListViewModel(
        deliverySettingsInteractor,
        getSettingsUseCase,
        getItemsUseCase,
        getPromotionGoodsUseCase,
        setCartUseCase,
        setFavoriteUseCase,
        getAppEventsFlowUseCase,
        getSortingUseCase,
        getDeliverySettingsUseCase,
        getDeliveryAvailabilityUseCase,
        getCartWidgetUseCase,
        setProductsListTypeUseCase,
        getProductsListTypeUseCase,
        saveSortingUseCase,
        getSavedSortingUseCase,
        payload
    )
}
