/*
 * Renders CardBalanceContainer in Compose previews using sample balances from WalletPreviews, so
 * its look can be checked in the IDE without live wallet data. Each preview lays out one or more
 * containers side by side in a Row spaced 8.dp apart. Each container gets a main balance plus a
 * two-item list whose first entry shares that balance's status. Every container receives all
 * filters with ACTIVE and FROZEN selected and a no-op onEvent, so clicks or filter changes in the
 * preview do nothing. The previews differ only in which statuses appear and whether the Row fills
 * the available height.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.domain.wallet.CardBalanceStatus
import com.jalrivio.shared.domain.wallet.VirtualCardFilter
import com.jalrivio.shared.features.wallet.previews.WalletPreviews

/**
 * Preview for virtual card states with the standard card balance layout
 */
@Preview
@Composable
internal fun preview_BalanceStates() {

    // Places the three containers horizontally with 8.dp gaps; this Row is sized by its content,
    // unlike the full-height preview below.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Default-status case: the main balance and both list entries come from cardBalance() with
        // no arguments, so they show whatever status WalletPreviews uses by default.
        listOf(
            WalletPreviews.cardBalance(),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }

        // TERMINATED case: the main balance and the first list entry are built as TERMINATED while
        // the second entry keeps the default status, so the list mixes two statuses.
        listOf(
            WalletPreviews.cardBalance(status = CardBalanceStatus.TERMINATED),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(status = CardBalanceStatus.TERMINATED),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }

        // FROZEN case, built the same way as the TERMINATED one; FROZEN is also one of the
        // selected filters.
        listOf(
            WalletPreviews.cardBalance(status = CardBalanceStatus.FROZEN),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(status = CardBalanceStatus.FROZEN),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }
    }
}

/**
 * Preview for virtual card states with the full card balance layout
 */
@Preview
@Composable
internal fun preview_BalanceStates_Full() {

    // fillMaxHeight(1f) makes the Row take the whole height the preview offers, which is what
    // separates this layout from preview_BalanceStates.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxHeight(1f)
    ) {
        // Repeats the default, TERMINATED and FROZEN cases of the standard preview, then adds a
        // fourth container for PENDING.
        listOf(
            WalletPreviews.cardBalance(),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }

        listOf(
            WalletPreviews.cardBalance(status = CardBalanceStatus.TERMINATED),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(status = CardBalanceStatus.TERMINATED),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }

        listOf(
            WalletPreviews.cardBalance(status = CardBalanceStatus.FROZEN),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(status = CardBalanceStatus.FROZEN),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }

        // PENDING case, shown only in the full layout; PENDING is not among the selected filters
        // ACTIVE and FROZEN.
        listOf(
            WalletPreviews.cardBalance(status = CardBalanceStatus.PENDING),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(status = CardBalanceStatus.PENDING),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }
    }
}

/**
 * Preview for a pending virtual card with filters
 */
@Preview
@Composable
internal fun preview_BalanceSingle() {

    // A single container, still wrapped in a Row so its spacing setup matches the other previews.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The main balance passes PENDING to cardBalance positionally, while the list's first
        // entry names the status parameter.
        listOf(
            WalletPreviews.cardBalance(status = CardBalanceStatus.PENDING),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(CardBalanceStatus.PENDING),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }
    }
}

/**
 * Preview for a pending virtual card with filters
 */
@Preview
@Composable
internal fun preview_BalanceWithFilters() {

    // Builds the same single PENDING container, with the same filter inputs, as
    // preview_BalanceSingle.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        listOf(
            WalletPreviews.cardBalance(status = CardBalanceStatus.PENDING),
            WalletPreviews.cardBalance()
        ).let { cardBalances ->
            CardBalanceContainer(
                balance = WalletPreviews.cardBalance(CardBalanceStatus.PENDING),
                balances = cardBalances,
                filters = VirtualCardFilter.allFilters(),
                selectedFilters = listOf(VirtualCardFilter.ACTIVE, VirtualCardFilter.FROZEN),
                onEvent = {}
            )
        }
    }
}
