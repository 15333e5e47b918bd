/*
 * Describes one group linked to its parent by parentCode; @Parcelize generates its Parcelable
 * implementation, and groupType defaults to UNKNOWN.
 */
package gb.cydatra.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryGroup(
    val code: String?,
    val parentCode: String?,
    val groupType: GroupType = GroupType.UNKNOWN,
    val imageUrl: String?,
    val name: String?,
    val count: Int?,
    val hasSubgroups: Boolean,
    val isAllGoods: Boolean
) : Parcelable
