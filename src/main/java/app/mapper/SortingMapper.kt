/*
 * Maps a sorting option to a SortingItem, passing the code through toCount and turning a missing
 * name into empty text.
 */
package app.mapper

import app.extensions.toCount
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.model.api.response.GetSortingResponse

fun GetSortingResponse.Item.toSortingItem(): SortingItem {
    return SortingItem(
        code = code.toCount(),
        name = name.orEmpty()
    )
}
