/*
 * Defines a closed set of app-wide events: signals without data are singleton objects, and events
 * with data are data classes that hold it. Because the class is sealed, a `when` over AppEvent can
 * cover every subtype without an else branch, and adding a subtype breaks such exhaustive checks
 * until they handle it.
 */
package gb.cydatra.domain.model

import app.filter.ui.FilterSection
import gb.cydatra.model.api.response.SimpleTerritory
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.database.dbo.Shop
import address.AddressItem
import sorting.SortingScreen

sealed class AppEvent {
    /**
     * As an object, every StoryClose reference is the same instance.
     */
    object StoryClose : AppEvent()

    object GoodsRateFinished : AppEvent()

    /**
     * Data class equality compares newShop, so two events with equal shops are equal.
     */
    data class ShopChanged(val newShop: Shop) : AppEvent()

    object SearchClose : AppEvent()

    object ClearCart : AppEvent()

    object CloseFilters : AppEvent()

    /**
     * Apply and Save variants carry the same payload shape, and screen names the section they
     * target.
     */
    data class ApplyFilters(val filters: List<FilterItem>, val screen: FilterSection) : AppEvent()

    data class SaveFilters(val filters: List<FilterItem>, val screen: FilterSection) : AppEvent()

    /**
     * Carries the single chosen item, while SaveSorting carries the whole list.
     */
    data class ApplySorting(val sortingItem: SortingItem, val screen: SortingScreen) : AppEvent()

    data class SaveSorting(val sortingItems: List<SortingItem>, val screen: SortingScreen) :
        AppEvent()

    data class SelectAddress(val address: PrevAddress) : AppEvent()

    object OpenDeliveryMethodsInCart : AppEvent()

    data class ApplyDeliveryAddress(val item: AddressItem) : AppEvent()

    object ApplyDeliverySettings : AppEvent()

    object BottomSheetClose : AppEvent()

    object PersonalMessageClosed : AppEvent()

    object InternetConnectionRestored : AppEvent()

    object SetCartFromScanGo : AppEvent()

    object SetCartFromHistory : AppEvent()

    data class CheckCity(val territory: SimpleTerritory) : AppEvent()

    data class CartProductsChange(val cartItems: List<CartItem>) : AppEvent()

    data class RatingsOrderTypeEvent(val param: RatingsOrderType) : AppEvent()

    data class FavoriteChange(val favoriteState: FavoriteState) : AppEvent()

    data class StoreChanged(val store: Store, val source: SelectStoreSource) : AppEvent()

    data class StoreListStoreSelected(val store: Store) : AppEvent()

    /**
     * count is a plain Int, and no range is enforced here.
     */
    data class CartCountChanged(val count: Int) : AppEvent()
}
