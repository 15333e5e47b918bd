/*
 * Gson maps a JSON object that holds a single string reference.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class DefaultObject(@SerializedName("Ссылка") val reference: String)
