/*
 * Serializable wrapper for an optional payment method list, where null stays distinct from an
 * empty list.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.PaymentMethod
import kotlinx.serialization.Serializable

@Serializable
data class GoToMultiplePaymentMethodsArgument(
    val paymentMethodList: List<PaymentMethod>?)
