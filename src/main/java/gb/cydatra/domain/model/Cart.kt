/*
 * Immutable cart snapshot: its line items, with optional totals and limits that may be null, each
 * shape declared as a nested data class.
 */
package gb.cydatra.domain.model

import java.util.Date

data class Cart(
    val total: Total?,
    val items: List<Item>,
    val limits: Limits?
) {
    /**
     * Item counts are kept as strings, unlike the numeric sums and weight.
     */
    data class Total(
        val totalSum: Double,
        val totalSavings: Double,
        val totalWeight: Double,            // общий вес всех товаров
        val bonuses: Int,                   // бонусные баллы
        val unavailableItemsCount: String,
        val totalItemsCount: String
    )
    /**
     * The count, quantum and maxCount fields are floats, so fractional amounts fit; actionEndDate
     * is nullable.
     */
    data class Item(
        val article: String,
        val actionEndDate: Date?,
        val unit: String,
        val quantum: Float,
        val count: Float,
        val maxCount: Float,
        val name: String,
        val sum: Double,
        val isAvailable: Boolean,
        val imageUrl: String,
        val price: Double,
        val priceWithSale: Double,
        val isFavorite: Boolean,
        val tag: String
    )
    /**
     * Minimum and maximum order sums plus the texts for cart warnings.
     */
    data class Limits(
        val textForCartBar: String,
        val warningTitle: String,
        val warningText: String,
        val minOrderSum: Double,
        val maxOrderSum: Double,
        val needUpdateDeliverySettings: Boolean
    )
}
