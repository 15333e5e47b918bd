package gb.smartchat.library.entity

import java.io.Serializable

/**
 * A store of the user that a chat can be opened for, with the partner it belongs to.
 */
data class StoreInfo(
    val storeId: String?,
    val storeName: String?,
    val partnerName: String?,
    val partnerAvatar: String?,
    val partnerCode: String?,
    val address: String?
) : Serializable
