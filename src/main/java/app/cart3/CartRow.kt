/*
 * Defines the two kinds of cart row, and each kind fixes its view type.
 */
package app.cart3

import gb.cydatra.domain.model.Cart

sealed class CartRow(val viewType: Int) {
    data class Header(val text: Int) : CartRow(0)
    data class Product(val item: Cart.Item) : CartRow(1)
}
