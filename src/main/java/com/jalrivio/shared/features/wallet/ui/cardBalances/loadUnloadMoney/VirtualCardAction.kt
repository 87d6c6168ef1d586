/*
 * Tells apart the two money operations on a virtual card: loading or unloading.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney

sealed class VirtualCardAction() {
    data object LoadMoney : VirtualCardAction()
    data object UnloadMoney : VirtualCardAction()
}
