/*
 * Serializable currency picker input; the currency may be null.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.Currency
import kotlinx.serialization.Serializable

@Serializable
data class CurrencyPickerArgument(val currency: Currency?)
