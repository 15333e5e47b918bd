/*
 * Holds everything the catalog screen shows as one immutable value that implements UiState. Most
 * content sections pair a loading flag with their data. Every field except deliveryType has a
 * default, so a new state needs only that one argument, and updates are made by copying.
 */
package app.catalog3

import app.ui.base.UiState
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.model.enums.DeliveryType
import common.RetryAction

/**
 * The deliveries pair carries a DeliveryType list plus an Int that starts at -1. The stories pair
 * puts a Boolean before its Story list. The deliveryTime pair is a String and a Boolean and stays
 * null until set.
 */
data class CatalogUiState(
  val noInternetPlaceholder: RetryAction? = null,
  val errorPlaceholder: RetryAction? = null,

  val titleIsLoading: Boolean = false,
  val storeTitle: String = "",

  val isGroupsLoading: Boolean = false,
  val groups: List<CategoryGroup> = emptyList(),

  val isDeliverySettingsLoading: Boolean = false,
  val isDeliveryAvailable: Boolean = false,
  val deliveries: Pair<List<DeliveryType>, Int> = Pair(emptyList(), -1),
  val deliveryType: DeliveryType,
  val deliveryTime: Pair<String, Boolean>? = null,
  val deliveryDescription: String = "",
  val deliveryAlertMessage: String = "",

  val showFavoriteIcon: Boolean = false,

  val isStoriesLoading: Boolean = false,
  val stories: Pair<Boolean, List<Story>> = Pair(false, emptyList()),

  val isPromosLoading: Boolean = false,
  val promos: List<Product> = emptyList(),

  val cartBtnIsVisible: Boolean = true,
  val searchIsOpened: Boolean = false,

  val widgetInfo: CartWidgetInfo? = null,
) : UiState
