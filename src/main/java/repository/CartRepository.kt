/*
 * Suspending cart access: load the cart or its nullable widget summary for a delivery type, clear
 * the cart, load bonus pages, and set the items, which returns the resulting list.
 */
package repository

import gb.cydatra.domain.model.Bonus
import gb.cydatra.domain.model.Cart
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.model.enums.DeliveryType

interface CartRepository {

    suspend fun fetchCart(deliveryType: DeliveryType): Cart

    suspend fun fetchCartWidget(deliveryType: DeliveryType): CartWidgetInfo?

    suspend fun clearCart()

    suspend fun fetchBonusPages(): List<Bonus>

    suspend fun setCart(items: List<CartItem>, deliveryType: DeliveryType): List<CartItem>
}
