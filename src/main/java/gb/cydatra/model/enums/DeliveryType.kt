/*
 * Models a delivery mode as an Int code and translates it into server query strings, story sources
 * and catalog types. Int codes come in through fromType and query strings through fromValue. Both
 * lookups fall back to a default constant instead of failing on unknown input. Instances cross a
 * Parcel by constant name.
 */
package gb.cydatra.model.enums

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.model.enums.story.StorySource

enum class DeliveryType(val type: Int) : Parcelable {

    DELIVERY(0),
    STORE(1),
    ULTRA(2),
    UNAVAILABLE(3);

    /**
     * These flags compare type codes, and each constant has a distinct code, so each flag matches
     * exactly one constant.
     */
    val isAvailable: Boolean
        get() = type != UNAVAILABLE.type

    val isUnavailable: Boolean
        get() = type == UNAVAILABLE.type

    val isDelivery: Boolean
        get() = type == DELIVERY.type

    val isStore: Boolean
        get() = type == STORE.type

    val isUltra: Boolean
        get() = type == ULTRA.type


    /**
     * With withQuery false, every constant yields unavailableDeliveryType whatever this is.
     */
    fun getDeliveryTypeQuery(withQuery: Boolean): String {
        return if (withQuery) queryValue() else unavailableDeliveryType
    }

    /**
     * Differs from queryValue only for DELIVERY, which gets the plain "Доставка" label instead of
     * deliveryFromStorageType.
     */
    fun queryValueForCart(): String {
        return when (this) {
            STORE -> pickupDeliveryType

            DELIVERY -> "Доставка"

            ULTRA -> deliveryFromShopType

            UNAVAILABLE -> unavailableDeliveryType
        }
    }

    fun queryValue(): String {
        return when (this) {
            STORE -> pickupDeliveryType

            DELIVERY -> deliveryFromStorageType

            ULTRA -> deliveryFromShopType

            UNAVAILABLE -> unavailableDeliveryType
        }
    }

    fun toStorySource(): StorySource {
        return when (this) {
            STORE -> StorySource.SHOP

            DELIVERY -> StorySource.STORY

            ULTRA -> StorySource.ULTRA

            UNAVAILABLE -> StorySource.UNAVAILABLE
        }
    }

    /**
     * UNAVAILABLE maps to WITHOUT_DELIVERY, for which CatalogType.isShouldHideCountControl returns
     * true.
     */
    fun toCatalogType(): CatalogType {
        return when (this) {
            STORE -> CatalogType.DISCOUNTER

            DELIVERY -> CatalogType.CATALOG

            ULTRA -> CatalogType.ULTRA

            UNAVAILABLE -> CatalogType.WITHOUT_DELIVERY
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        const val deliveryFromStorageType = "ДоставкаСоСклада"
        const val deliveryFromShopType = "ДоставкаИзМагазина"
        const val pickupDeliveryType = "СамовывозИзМагазина"
        const val unavailableDeliveryType = "БезДоставки"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryType> {
            // valueOf throws if the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DeliveryType>(size)
        }

        @JvmStatic
        fun fromValue(value: String): DeliveryType {
            return when (value) {
                pickupDeliveryType -> STORE

                deliveryFromStorageType -> DELIVERY

                unavailableDeliveryType -> UNAVAILABLE

                else -> ULTRA
            }
        }

        @JvmStatic
        fun fromType(type: Int): DeliveryType {
            return when (type) {
                STORE.type -> STORE

                ULTRA.type -> ULTRA

                UNAVAILABLE.type -> UNAVAILABLE

                else -> DELIVERY
            }
        }
    }
}
