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
     * skip and take each default to 1, and parentId, filters and sortOf to null.
     */
    suspend operator fun invoke(
        isPickup: Boolean,
        storeId: String?,
        deliveryType: DeliveryType?,
        parentId: String? = null,
        groupType: GroupType?,
        skip: Int = 1,
        take: Int = 1,
        filters: List<FilterItem.Value>? = null,
        sortOf: List<String>? = null
    ) = withContext(dispatcherDefault) {
        goodsRepository.fetchGoods(
            isPickup, storeId, deliveryType, parentId, groupType, skip, take, filters, sortOf
        )
    }
}
