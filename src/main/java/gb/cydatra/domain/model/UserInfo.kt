/*
 * A plain value holder for a user's imei, phone and shop strings.
 */
package gb.cydatra.domain.model

data class UserInfo(
    val imei: String,
    val phone: String,
    val shop: String
)
