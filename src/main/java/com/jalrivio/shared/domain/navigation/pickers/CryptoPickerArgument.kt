/*
 * Serializable input for the crypto picker; every field except crypto has a default, so a caller
 * can pass only the current selection.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.CryptoWithFiatBalance
import kotlinx.serialization.Serializable

@Serializable
data class CryptoPickerArgument(
    val crypto: Crypto?,
    val excludeCrypto: List<Crypto> = emptyList(),
    val isSource: Boolean = false,
    val cryptoFiatValues: List<CryptoWithFiatBalance> = emptyList(),
)
