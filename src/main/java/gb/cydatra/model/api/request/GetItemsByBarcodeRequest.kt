/*
 * Barcode lookup request body whose three properties are all non-null, each sent under a Cyrillic
 * key.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class GetItemsByBarcodeRequest(
    @SerializedName("Дискаунтер") val isDiscounter: Boolean,
    @SerializedName("КодТерритории") val territoryCode: Int,
    @SerializedName("Штрихкод") val barcode: String,
)
