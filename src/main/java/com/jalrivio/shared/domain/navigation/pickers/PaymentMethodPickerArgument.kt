/*
 * Wraps a nullable PaymentMethod in a serializable data class, so it can be encoded as an
 * argument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.PaymentMethod
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodPickerArgument(
    val paymentMethod: PaymentMethod?
)
