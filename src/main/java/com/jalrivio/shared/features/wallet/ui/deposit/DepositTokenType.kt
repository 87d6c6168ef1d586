/*
 * Two token network options for the deposit tabs, each with toString returning its own name, such
 * as "TRC_20".
 */
package com.jalrivio.shared.features.wallet.ui.deposit

sealed class DepositTokenType {
    data object ERC_20 : DepositTokenType() {
        override fun toString(): String {
            return "ERC_20"
        }
    }

    data object TRC_20 : DepositTokenType() {
        override fun toString(): String {
            return "TRC_20"
        }
    }
}
