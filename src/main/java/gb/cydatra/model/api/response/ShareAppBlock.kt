/*
 * Groups the share-button settings; every field is nullable, so Gson leaves absent keys as null.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class ShareAppBlock(
    @SerializedName("ПоказыватьКнопкуПоделиться") val showShareButton: Boolean?,
    @SerializedName("ЗаголовокКнопкиПоделиться") val titleShareButton: String?,
    @SerializedName("ПодзаголовокКнопкиПоделиться") val subtitleShareButton: String?
)
