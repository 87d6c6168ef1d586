package com.jalrivio.shared.features.definitions.previews

import com.jalrivio.shared.domain.payments.PaymentMethod

/**
 * Fixed sample payment methods. Some codes differ from their titles, such as PayPal and Paypal.
 */
object DefinitionPreviews {
    val paypal =
        PaymentMethod(code = "PayPal", title = "Paypal")
    val venmo = PaymentMethod(code = "Venmo", title = "Venmo")
    val nationalBankTransfer = PaymentMethod(code = "Bank-transfer", title = "National Bank Transfer")
    val westernUnion = PaymentMethod(code = "Western-Union", title = "Western Union")
    val amazonGiftCard = PaymentMethod(code = "Amazon-Gift-Card", title = "Amazon Gift Card")
    val zelle = PaymentMethod(code = "Zelle", title = "Zelle")
}
