package analytics

import gb.cydatra.model.api.response.PaymentMethod

/** Posted when the user confirms a payment method; checkout shows and sends it. */
class PaymentMethodSelectedEvent(val paymentMethod: PaymentMethod)
