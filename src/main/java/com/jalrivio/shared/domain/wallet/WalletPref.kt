/*
 * Typed preference keys for the wallet; IsAmountVisible stores a Boolean under a fixed key.
 */
package com.jalrivio.shared.domain.wallet

import com.jalrivio.shared.domain.prefs.Pref

sealed class WalletPref<T>(override val key: String) : Pref<T> {
    object IsAmountVisible : WalletPref<Boolean>("is_amount_visible")
}
