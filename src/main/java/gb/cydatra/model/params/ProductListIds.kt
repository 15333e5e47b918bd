/*
 * Parcelable set of optional product-list filter ids; each companion factory sets exactly one id
 * and leaves the others null, while empty() leaves every field null.
 */
package gb.cydatra.model.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductListIds(
    val groupId: String? = null,
    val subGroupId: String? = null,
    val categoryGroupId: String? = null,
    val categorySubGroupId: String? = null,
    val articles: List<String>? = null
) : Parcelable {

    companion object {
        @JvmStatic
        fun categoryGroupId(id: String) = ProductListIds(categoryGroupId = id)
        @JvmStatic
        fun categorySubGroupId(id: String) = ProductListIds(categorySubGroupId = id)
        @JvmStatic
        fun groupId(id: String) = ProductListIds(groupId = id)
        @JvmStatic
        fun subGroupId(id: String) = ProductListIds(subGroupId = id)
        @JvmStatic
        fun empty() = ProductListIds()
    }
}
