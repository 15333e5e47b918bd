/*
 * Groups one review response: general info, a may-rate flag and the Ratings list, each bound by
 * Gson to a fixed key.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class RatingsData (
    @SerializedName("ОбщаяИнформация")
    val generalInfo: GeneralInfo,
    @SerializedName("РазрешеноОценитьТовар")
    val canRateGoods: Boolean,
    @SerializedName("Оценки")
    val ratings: List<Ratings>
)
