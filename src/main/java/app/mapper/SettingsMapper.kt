/*
 * Turns settings API data into a domain Settings, including the optional share-app block.
 */
package app.mapper

import app.extensions.toCount
import gb.cydatra.domain.model.Settings
import gb.cydatra.model.api.response.GetSettingsResponse
import gb.cydatra.model.api.response.ShareAppBlock

/**
 * Missing flags default to false, text to empty, numbers go through toCount. Arguments are given
 * in the order of the Settings constructor.
 */
fun GetSettingsResponse.SettingsData.toSettings(): Settings = Settings(
    isAvailableDeliveryCatalog ?: false,
    isAvailableUltraCatalog ?: false,
    isAvailableDiscounterCatalog ?: false,
    name.orEmpty(),
    userId.orEmpty(),
    qrCode.orEmpty(),
    orderCount.toCount(),
    deliveryCount.toCount(),
    partnerId.orEmpty(),
    groupIbId.orEmpty(),
    couponCount.toCount(),
    isAvailableChatSupport ?: false,
    isEmptyField ?: false,
    maxPurchaseConst.toCount(),
    territoryCode.toCount(),
    territoryName.orEmpty(),
    storeId.orEmpty(),
    storeName.orEmpty(),
    shareAppBlock?.toShareAppBlock()
)

/**
 * Private and called only when the block is present; otherwise Settings gets null. A missing show
 * flag becomes false, which hides the share button, and missing titles become empty.
 */
private fun ShareAppBlock.toShareAppBlock(): gb.cydatra.domain.model.ShareAppBlock = gb.cydatra.domain.model.ShareAppBlock(
    needShow = showShareButton ?: false,
    title = titleShareButton.orEmpty(),
    subtitle = subtitleShareButton.orEmpty()
)
