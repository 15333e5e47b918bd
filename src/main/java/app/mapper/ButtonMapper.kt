/*
 * Maps a main-screen button response into ButtonForMain. Null text fields become empty strings and
 * null lists become empty lists.
 */
package app.mapper

import app.extensions.toCount
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.button.ButtonAction
import gb.cydatra.domain.model.button.ButtonForMain
import gb.cydatra.domain.model.button.ProfilePage
import gb.cydatra.model.api.response.GetButtonsForMainResponse
import gb.cydatra.model.enums.DeliveryType

fun GetButtonsForMainResponse.Button.toButton(): ButtonForMain {
    fun GetButtonsForMainResponse.CartItem.toCartItem(): CartItem {
        return CartItem(article ?: "", toCount(count))
    }
    // buttonAction and menuItem are passed to getByValue as they come. deliveryType is looked up
    // only when present and otherwise stays null. Nested cart items are reduced to article and
    // count.
    return ButtonForMain(
        id ?: "",
        text ?: "",
        textColor ?: "",
        ButtonAction.getByValue(buttonAction),
        imageUrl ?: "",
        backgroundColor ?: "",
        buttonUrl ?: "",
        groupCode ?: "",
        actionCode ?: "",
        ProfilePage.getByValue(menuItem),
        photoUrl ?: "",
        articles ?: emptyList(),
        itemsForCart?.map { it.toCartItem() } ?: emptyList(),
        article ?: "",
        deliveryType?.let { DeliveryType.fromValue(it) }
    )
}
