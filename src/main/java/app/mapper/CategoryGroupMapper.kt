/*
 * Maps a catalog-group response item to CategoryGroup, with empty-string and false defaults.
 */
package app.mapper

import app.extensions.toNumber
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.GroupType
import gb.cydatra.model.api.response.GetCatalogGroupsResponse

fun GetCatalogGroupsResponse.Item.toCategoryGroup(): CategoryGroup {
    // groupType is handed to GroupType.fromValue unchanged, because the let adds no null check.
    return CategoryGroup(
        code ?: "",
        parentCode ?: "",
        groupType.let { GroupType.fromValue(it) },
        imageUrl ?: "",
        name ?: "",
        toNumber(count),
        hasSubgroups ?: false,
        isAllGoods ?: false
    )
}
