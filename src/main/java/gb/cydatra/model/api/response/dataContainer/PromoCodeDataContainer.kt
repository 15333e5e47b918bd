/*
 * Wraps a promo code list in a property that can be replaced after construction.
 */
package gb.cydatra.model.api.response.dataContainer

import gb.cydatra.model.api.response.UserPromoCode

data class PromoCodeDataContainer (var promoCodes: List<UserPromoCode>)
