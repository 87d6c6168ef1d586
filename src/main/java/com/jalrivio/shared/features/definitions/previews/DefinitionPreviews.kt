/*
 * Holds fixed payment method samples for previews, each pairing an id string with a display name.
 */
package com.jalrivio.shared.features.definitions.previews

import com.jalrivio.shared.domain.payments.PaymentMethod

object DefinitionPreviews {
    val paypal =
        PaymentMethod(id = "PayPal", name = "Paypal")
    val venmo = PaymentMethod(id = "Venmo", name = "Venmo")
    /**
     * Id and display name differ here, so anything matching on id cannot reuse the name.
     */
    val nationalBankTransfer = PaymentMethod(id = "Bank-transfer", name = "National Bank Transfer")
    val westernUnion = PaymentMethod(id = "Western-Union", name = "Western Union")
    val amazonGiftCard = PaymentMethod(id = "Amazon-Gift-Card", name = "Amazon Gift Card")
    val zelle = PaymentMethod(id = "Zelle", name = "Zelle")
}
