package promo.invite

/**
 * Told by DynamicLinkHelper.handlePendingLink about the promo code of an opened invite link.
 */
interface InviteListener {

    fun onPromoCodeReceived(promoCode: String)
}
