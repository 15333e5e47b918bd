/*
 * Reads the server's flag saying whether the cache must be cleared; it defaults to null.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class CacheSettings(

    @SerializedName("НужноОчиститьКэш")
    val isCacheUpdate: Boolean? = null,

)
