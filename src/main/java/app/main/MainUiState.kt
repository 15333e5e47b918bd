/*
 * Holds an immutable snapshot of the main screen: loading flags, placeholders, the QR code, the
 * message counters and the content lists for buttons, products, stories and cart. Every field has
 * a default, so MainUiState() is a valid starting state. All fields are vals, so any change needs
 * a new instance, such as one made with copy.
 */
package app.main

import common.RetryAction
import app.ui.base.UiState
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.button.ButtonForMain
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.domain.model.ShareAppBlock
import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer

data class MainUiState(
   val isLoading: Boolean = false,
   val noInternetPlaceholder : RetryAction? = null,
   val errorPlaceholder : RetryAction? = null,
   val titleIsLoading: Boolean = false,
   val storeTitle: String = "",
   val buttonsIsLoading: Boolean = true,
   val productsIsLoading: Boolean = true,
   val storiesIsLoading: Boolean = true,
   val qrCode: String = "",
   val needCreateQrCode: Boolean = false,
   val infoBlock: InformationBlockContainer? = null,
   val shareBlock: ShareAppBlock? = null,
   val chatBtnIsVisible: Boolean = false,
   val unreadMessagesCount: Int = 0,
   val personalMessagesCount: Int = 0,
   val buttons: List<ButtonForMain> = listOf(),
   val buttonsIsVisible: Boolean = true,
   val products: List<Product> = listOf(),
   val productsIsVisible: Boolean = true,
   val cartBtnIsVisible: Boolean = false,
   val stories: List<Story> = listOf(),
   val storiesIsVisible: Boolean = true,
   val cartItems: List<CartItem> = listOf()
) : UiState
