/*
 * Screen status for account verification; None is its only case.
 */
package com.jalrivio.shared.features.connect.ui.accountVerified

sealed class AccountVerifiedState {

    data object None: AccountVerifiedState()
}
