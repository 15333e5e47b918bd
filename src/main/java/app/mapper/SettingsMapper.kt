package app.mapper

import app.extensions.toCount
import gb.cydatra.domain.model.Settings
import gb.cydatra.model.api.response.GetSettingsResponse
import gb.cydatra.model.api.response.ShareAppBlock

/**
 * Missing flags default to false, text to empty, numbers go through toCount. Source names differ
 * from targets: groupIbId feeds groupId, territoryCode feeds territoryId.
 */
fun GetSettingsResponse.SettingsData.toSettings(): Settings = Settings(
    isAvailableDeliveryCatalog = isAvailableDeliveryCatalog ?: false,
    isAvailableUltraCatalog = isAvailableUltraCatalog ?: false,
    isAvailableDiscounterCatalog = isAvailableDiscounterCatalog ?: false,
    userName = name.orEmpty(),
    userPersonalCode = userId.orEmpty(),
    userQrCode = qrCode.orEmpty(),
    userOrdersCount = orderCount.toCount(),
    deliveryCount = deliveryCount.toCount(),
    partnerId = partnerId.orEmpty(),
    groupId = groupIbId.orEmpty(),
    userCouponCount = couponCount.toCount(),
    isAvailableSupportChat = isAvailableChatSupport ?: false,
    isEmptyLogin = isEmptyField ?: false,
    purchaseLimit = maxPurchaseConst.toCount(),
    territoryId = territoryCode.toCount(),
    territoryTitle = territoryName.orEmpty(),
    storeId = storeId.orEmpty(),
    storeTitle = storeName.orEmpty(),
    shareAppBlock = shareAppBlock?.toShareAppBlock()
)

/**
 * Fully qualified because the response type with the same simple name is imported. A missing block
 * stays null.
 */
private fun ShareAppBlock.toShareAppBlock(): gb.cydatra.domain.model.ShareAppBlock = gb.cydatra.domain.model.ShareAppBlock(
    showShareButton = showShareButton ?: false,
    shareTitle = titleShareButton.orEmpty(),
    shareSubtitle = subtitleShareButton.orEmpty()
)
