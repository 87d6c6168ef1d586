/*
 * Holds reusable composable lambdas for the load/unload money screen. These are a loading
 * indicator for a button's content, a back icon, and two preview bodies that render the screen
 * content from sample card balance data.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.shared.features.wallet.previews.WalletPreviews
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract

/**
 * The RowScope receiver lets this lambda fill a button's content slot, showing LoadingContent in
 * place of the label.
 */
internal val loadingButtonContent: @Composable RowScope.() -> Unit = {
    LoadingContent()
}

/**
 * The wallets list is empty, so only the sample card balance is shown; the trailing lambda is
 * empty.
 */
internal val loadUnloadMoneyPreview: @Composable () -> Unit = {
    VirtualCardLoadUnloadMoneyContent(
        state = VirtualCardLoadUnloadMoneyContract.State(
            cardBalance = WalletPreviews.cardBalance(),
            wallets = emptyList()
        )
    ) {}
}

/**
 * A decorative back icon tinted Emperor, with no content description.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = null,
        tint = Emperor
    )
}

/**
 * Builds the same state and empty trailing lambda as loadUnloadMoneyPreview.
 */
internal val loadUnloadMoneyDarkPreview: @Composable () -> Unit = {
    VirtualCardLoadUnloadMoneyContent(
        state = VirtualCardLoadUnloadMoneyContract.State(
            cardBalance = WalletPreviews.cardBalance(),
            wallets = emptyList()
        )
    ) {}
}
