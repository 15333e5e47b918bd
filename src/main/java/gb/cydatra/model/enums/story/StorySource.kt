/*
 * Parcelable source kind for a story, where each constant carries an integer type code.
 */
package gb.cydatra.model.enums.story

import android.os.Parcel
import android.os.Parcelable

/**
 * The codes skip 3, so for UNAVAILABLE the type (4) differs from its ordinal (3).
 */
enum class StorySource(val type: Int) : Parcelable {
    STORY(0),
    SHOP(1),
    ULTRA(2),
    UNAVAILABLE(4);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Name, not type, is parcelled and read back by valueOf in CREATOR.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StorySource> = object : Parcelable.Creator<StorySource> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<StorySource>(size)
        }
    }

}
