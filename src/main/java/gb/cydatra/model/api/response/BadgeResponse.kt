/*
 * Holds order and delivery counts from the server.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class BadgeResponse(
    @SerializedName("КоличествоЗаказов")
    val allOrders: Int,
    @SerializedName("КоличествоДоставок")
    var allDelivery: Int,
    @SerializedName("Всего")
    val sum: Int = 0,
)
