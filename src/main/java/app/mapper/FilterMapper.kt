/*
 * Converts filter responses into FilterItem objects. Each item maps its nested values through
 * toFilterValue, null strings become empty, and a null value list becomes an empty list.
 */
package app.mapper

import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.FilterType
import gb.cydatra.model.api.response.GetFiltersResponse

fun GetFiltersResponse.Value.toFilterValue(): FilterItem.Value {
    return FilterItem.Value(id ?: "", value ?: "", name ?: "")
}

fun GetFiltersResponse.Item.toFilterItem(): FilterItem {
    return FilterItem(
        id ?: "",
        FilterType.fromValue(filterType),
        name ?: "",
        placeholder ?: "",
        isFeminine ?: false,
        values?.map { it.toFilterValue() } ?: emptyList()
    )
}
