/*
 * Carries the arguments for a product list screen through a Parcel, writing and reading each field
 * by hand in one fixed order. writeToParcel emits the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so a field that is added or
 * moved must change both methods the same way. The nullable object and list fields are preceded by
 * an int flag, 0 for null and 1 for present. Strings rely on writeString, which carries null
 * itself, and the enum travels by its name.
 */
package gb.cydatra.ui.screen.catalog.productslist

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.model.params.ProductListIds
import kotlinx.parcelize.parcelableCreator

data class ProductsListPayload(
    val ids: ProductListIds? = null,
    val groupType: GroupType? = null,
    val storyPageId: String? = null,
    val promotionCode: String? = null,
    val isFromScanBarcode: Boolean = false,
    val filters: List<FilterItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ids == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            ids.writeToParcel(parcel, flags)
        }

        if (groupType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(groupType.name)
        }

        parcel.writeString(storyPageId)

        parcel.writeString(promotionCode)

        parcel.writeInt(if (isFromScanBarcode) 1 else 0)

        if (filters == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The element count goes before the items so that the reader knows how many FilterItem
            // records to pull. An empty list writes 1 then 0 and reads back as an empty list, not
            // null.
            parcel.writeInt(filters.size)
            filters.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsListPayload> {
        override fun createFromParcel(parcel: Parcel): ProductsListPayload {
            val ids =
                if (parcel.readInt() == 0) null else parcelableCreator<ProductListIds>().createFromParcel(parcel)
            val groupType = if (parcel.readInt() == 0) null else GroupType.valueOf(parcel.readString()!!)
            val storyPageId = parcel.readString()
            val promotionCode = parcel.readString()
            val isFromScanBarcode = parcel.readInt() != 0
            val filters =
                if (parcel.readInt() == 0) null else {
                    List(parcel.readInt()) {
                        parcelableCreator<FilterItem>().createFromParcel(parcel)
                    }
                }
            return ProductsListPayload(
                ids,
                groupType,
                storyPageId = storyPageId,
                promotionCode = promotionCode,
                isFromScanBarcode = isFromScanBarcode,
                filters = filters
            )
        }

        override fun newArray(size: Int): Array<ProductsListPayload?> {
            return arrayOfNulls(size)
        }
    }
}
