/*
 * Gson request body listing order identifiers; an empty list is the default.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class OrderInfoRequest(@SerializedName("МассивЗаказов") val orderIdList: List<String> = listOf())
