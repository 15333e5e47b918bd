/*
 * Defines the closed set of one-off commands the product list can be asked to run, such as opening
 * sorting, filters, search or a product, offering a delivery method change, and reporting errors.
 * Because the class is sealed, a `when` over it can cover every case.
 */
package goodslist

import app.ui.base.IdentifiedObject
import common.RetryAction
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.Product
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.params.ProductListIds

sealed class ProductListAction : IdentifiedObject() {
    data class OpenSorting(val items: List<Any>?) : ProductListAction()
    /**
     * Every field is nullable, so filters can be opened with no filter list, ids, group type or
     * articles.
     */
    data class OpenFilters(
        val filters: List<FilterItem>?,
        val ids: ProductListIds?,
        val groupType: GroupType?,
        val articles: List<String>?,
    ) : ProductListAction()

    data class OpenProductInfo(val product: Product) : ProductListAction()
    object OpenSearch : ProductListAction()
    data class ShowChangeDeliveryMethodMessage(val hasDelivery: Boolean, val fromToolbar: Boolean) :
        ProductListAction()

    data class OpenCatalogWithDeliveryMethod(
        val deliveryType: DeliveryType,
        val id: String
    ) : ProductListAction()

    data class ProcessError(val error: Throwable) : ProductListAction()
    /**
     * Pairs an optional error with the RetryAction to run and a flag for whether to navigate back.
     */
    data class ShowAlert(
        val error: Throwable?, val retry: RetryAction, val shouldGoBack: Boolean
    ) : ProductListAction()
}
