package address

import gb.cydatra.model.database.dbo.PrevAddress

/**
 * One line of the delivery addresses list: a saved delivery address (with its [prevAddress] and
 * territory) or a pickup store (id is the store reference, no prevAddress).
 */
data class AddressItem(
    val id: String?,
    val street: String?,
    val city: String?,
    val prevAddress: PrevAddress? = null,
    val territoryCode: Int? = null
)
