/*
 * Gson request body asking for one page of ratings for an article code, with sorting and a photo
 * filter.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Defaults are page 1, 20 ratings per page, empty sort strings and source, and the photo filter
 * off.
 */
data class RatingsRequest(
    @SerializedName("Артикул") private val code: String,
    @SerializedName("НомерСтраницы") private var page: Int = 1,
    @SerializedName("ОценокНаСтранице") private val ratingsOnPage: Int = 20,
    @SerializedName("ПолеСортировки") private val field: String = "",
    @SerializedName("НаправлениеСортировкиЗапроса") private val direction: String = "",
    @SerializedName("ТолькоСФото") private val onlyWithPhoto: Boolean = false,
    @SerializedName("source") private val isFromOffline: String = "",
)
