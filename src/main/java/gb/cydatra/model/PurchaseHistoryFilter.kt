/*
 * Describes a purchase-history filter: a date range, a price range and a delivery type. Its
 * constructor is private, so instances come only from Builder.build() or from newBuilder().
 * newBuilder() copies the current values into a fresh Builder, which lets callers derive a changed
 * copy instead of editing in place. Only type can change after construction.
 */
package gb.cydatra.model

import gb.cydatra.model.enums.PurchaseDeliveryType

class PurchaseHistoryFilter private constructor(
    val dateFrom: String?,
    val dateTo: String?,
    val priceFrom: Float?,
    val priceTo: Float?,
    var type: PurchaseDeliveryType?
) {

    /**
     * Counts the date range as one filter, and only when both ends are set; each price bound
     * counts on its own, and type never counts. Example: dateFrom set, dateTo null, priceFrom 100,
     * priceTo 500 gives 2.
     */
    val filterCount: Int
        get() {
            var count = 0

            if (dateFrom != null && dateTo != null) {
                count += 1
            }
            if (priceFrom != null) {
                count += 1
            }
            if (priceTo != null) {
                count += 1
            }

            return count
        }

    /**
     * Copies the dates, prices and type into a new Builder, so a caller can change one field and
     * build a copy.
     */
    fun newBuilder() = Builder().setDateFrom(dateFrom).setPriceFrom(priceFrom).setPriceTo(priceTo)
        .setDateTo(dateTo)
        .setType(type)

    class Builder {
        private var minPrice: Float? = null
        private var maxPrice: Float? = null
        private var priceFrom: Float? = null
        private var priceTo: Float? = null
        private var dateFrom: String? = null
        private var dateTo: String? = null
        private var type: PurchaseDeliveryType? = null

        // With no setters called, every field is null and filterCount is 0.
        fun build(): PurchaseHistoryFilter {
            return PurchaseHistoryFilter(dateFrom, dateTo, priceFrom, priceTo, type)
        }

        fun setDateFrom(dateFrom: String?): Builder {
            this.dateFrom = dateFrom
            return this
        }

        fun setDateTo(dateTo: String?): Builder {
            this.dateTo = dateTo
            return this
        }

        fun setMaxPrice(maxPrice: Float?): Builder {
            this.maxPrice = maxPrice
            return this
        }

        fun setMinPrice(minPrice: Float?): Builder {
            this.minPrice = minPrice
            return this
        }

        fun setPriceFrom(priceFrom: Float?): Builder {
            this.priceFrom = priceFrom
            return this
        }

        fun setPriceTo(priceTo: Float?): Builder {
            this.priceTo = priceTo
            return this
        }

        fun setType(type: PurchaseDeliveryType?): Builder {
            this.type = type
            return this
        }
    }
}
