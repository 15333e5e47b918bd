/*
 * Wraps one CategoryGroup as a Parcelable and delegates both directions to it. writeToParcel hands
 * the parcel to the group, and createFromParcel rebuilds the group through its parcelize CREATOR,
 * so the payload adds no bytes of its own.
 */
package gb.cydatra.ui.screen.catalog.subgroup

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.domain.model.CategoryGroup
import kotlinx.parcelize.parcelableCreator

class CatalogSubGroupPayload(
    val initialParentGroup: CategoryGroup
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        initialParentGroup.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<CatalogSubGroupPayload> {
        override fun createFromParcel(parcel: Parcel): CatalogSubGroupPayload {
            return CatalogSubGroupPayload(
                parcelableCreator<CategoryGroup>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CatalogSubGroupPayload?> {
            return arrayOfNulls(size)
        }
    }
}
