/*
 * Holds an optional text and cache-clearing settings, both null when their keys are absent.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class VersionMessageResponse(
    @SerializedName("Текст") val text: String? = null,
    @SerializedName("НастройкиОчисткиКэша") val cacheClearingSettings: CacheSettings? = null
) : BaseResponse()
