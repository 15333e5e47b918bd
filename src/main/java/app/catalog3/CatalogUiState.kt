package app.catalog3

import app.ui.base.UiState
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.model.enums.DeliveryType
import common.RetryAction

/**
 * deliveryType is the only field without a default, so every construction must supply it.
 * deliveries starts as an empty list paired with -1, an index that points at no element.
 */
data class CatalogUiState(
  val noInternetPlaceholder: RetryAction? = null,
  val errorPlaceholder: RetryAction? = null,

  val titleIsLoading: Boolean = false,
  val storeTitle: String = "",

  val isGroupsLoading: Boolean = false,
  val groups: List<Group3> = emptyList(),

  val isDeliverySettingsLoading: Boolean = false,
  val isDeliveryAddressVisible: Boolean = false,
  val deliveries: Pair<List<Delivery3>, Int> = Pair(emptyList(), -1),
  val deliveryType: DeliveryType,
  val deliveryTime: Pair<List<DeliveryTime3>, Int>? = null,
  val deliveryDescription: String = "",
  val deliveryAlertMessage: String = "",

  val showFavoriteIcon: Boolean = false,

  val isStoriesLoading: Boolean = false,
  val stories: Pair<Boolean, List<Story3>> = Pair(false, emptyList()),

  val isPromosLoading: Boolean = false,
  val promos: List<PromoGalleryList.Item> = emptyList(),

  val cartBtnIsVisible: Boolean = true,
  val searchIsOpened: Boolean = false,

  val widgetInfo: CartWidgetInfo? = null,
) : UiState
