/*
 * Implements cart and bonus operations against a remote API, and each request carries the current
 * user's imei, phone and shop from a delegated property. Every method runs its API call on the
 * injected IO dispatcher, checks isSuccess and throws SwnnApiException on failure. Except
 * clearCart, each method then maps the response into domain models through mapper extension
 * functions.
 */
package app.cart2

import app.user.UserInfoDelegate
import app.mapper.toBonus
import app.mapper.toCart
import app.mapper.toCartItem
import app.mapper.toCartWidgetInfo
import repository.CartRepository
import gb.cydatra.domain.model.Bonus
import gb.cydatra.domain.model.Cart
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.CartWidgetRequest
import gb.cydatra.model.api.request.GetCartRequest
import gb.cydatra.model.api.request.SetCartRequest
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CartRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val userInfoDelegate: UserInfoDelegate
) : CartRepository {

    /**
     * The delegate is read on each access, so every request uses whatever user the delegate
     * returns at that moment.
     */
    val user: UserInfo by userInfoDelegate

    override suspend fun fetchCart(deliveryType: DeliveryType): Cart {
        // The API call runs on the injected dispatcher, and the user properties are also read
        // there after the context switch.
        val response = withContext(dispatcherIo) {
            api.getCart(
                user.imei,
                user.phone,
                user.shop,
                GetCartRequest(deliveryType.queryValue())
            )
        }
        if (!response.isSuccess) {
            // A failure reaches callers as an exception carrying the server message and error
            // code, never as an empty cart.
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
        return response.toCart()
    }

    override suspend fun fetchCartWidget(deliveryType: DeliveryType): CartWidgetInfo? {
        val response = withContext(dispatcherIo) {
            api.getCartWidget(
                user.imei, user.phone, user.shop, CartWidgetRequest(deliveryType.queryValue())
            )
        }

        if (!response.isSuccess) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }

        // The delivery type's isStore flag is passed to the widget mapping, and the mapped result
        // may be null.
        return response.toCartWidgetInfo(deliveryType.isStore)
    }

    override suspend fun clearCart() {
        val response = withContext(dispatcherIo) {
            api.clearCart(user.imei, user.phone, user.shop)
        }
        if (!response.isSuccess) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }
    }

    override suspend fun fetchBonusPages(): List<Bonus> {
        val response = withContext(dispatcherIo) {
            api.getBonusPage(user.imei, user.phone, user.shop)
        }
        if (!response.isSuccess) {
            throw SwnnApiException(response.message).setCode(response.errorCode)
        }

        // A successful response with null data yields an empty list rather than an error.
        return response.data?.map { it.toBonus() }?: emptyList()
    }

    override suspend fun setCart(
        items: List<CartItem>,
        deliveryType: DeliveryType
    ): List<CartItem> {
        val response = withContext(dispatcherIo) {
            api.setCart(
                user.imei, user.phone, user.shop, SetCartRequest(
                    items.map { SetCartRequest.Item(article = it.article, count = it.count) },
                    deliveryType.queryValue()
                )
            )
        }

        if (!response.isSuccess) {
            throw SwnnApiException(response.message)
        }

        // Returns the items from the response, not the input list, and null data gives an empty
        // list.
        return response.data?.map { it.toCartItem() } ?: emptyList()
    }
}
