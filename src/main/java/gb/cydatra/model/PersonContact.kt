/*
 * Gson-mapped contact pair of name and phone, both defaulting to empty strings.
 */
package gb.cydatra.model

import com.google.gson.annotations.SerializedName

data class PersonContact(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("phone")
    var phone: String = ""
)
