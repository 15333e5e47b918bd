/*
 * Fetches a page of goods by calling the data source's fetchGoods inside withContext on the
 * injected dispatcher. The calling coroutine suspends until the result comes back.
 */
package app.factory

import app.domain.ItemDataSource
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetItemsUseCase(
        private val dispatcherDefault: CoroutineDispatcher,
    private val goodsRepository: ItemDataSource,
) {

    /**
     * page and sortingType each default to 1, and subGroup, filters and articles to null.
     */
    suspend operator fun invoke(
        isNotDelivery: Boolean,
        storeId: String?,
        deliveryType: DeliveryType?,
        subGroup: String? = null,
        groupType: GroupType?,
        page: Int = 1,
        sortingType: Int = 1,
        filters: List<FilterItem.Value>? = null,
        articles: List<String>? = null
    ) = withContext(dispatcherDefault) {
        // All nine arguments are passed by position in fetchGoods' order. Reordering either side
        // could mismatch same-typed ones, such as page and sortingType, without a compile error.
        goodsRepository.fetchGoods(
            isNotDelivery, storeId, deliveryType, subGroup, groupType, page, sortingType, filters, articles
        )
    }
}
