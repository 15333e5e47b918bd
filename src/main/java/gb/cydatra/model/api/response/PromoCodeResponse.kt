/*
 * Promo-code reply whose "Data" object lands in a container that stays null when absent.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.api.response.dataContainer.PromoCodeDataContainer

data class PromoCodeResponse(
        @SerializedName("Data")
        val dataContainer: PromoCodeDataContainer? = null
): BaseResponse()
