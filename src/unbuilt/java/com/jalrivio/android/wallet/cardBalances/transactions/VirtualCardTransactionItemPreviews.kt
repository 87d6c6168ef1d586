/*
 * Shows a single virtual-card transaction row, VirtualCardTransactionItem, in two Compose
 * previews. Both pass index 0 and the same virtualCardTransaction value, and both use a plain
 * @Preview annotation inside PreviewTheme. They therefore compose identical inputs under identical
 * configuration.
 */
package com.jalrivio.android.wallet.cardBalances.transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DepositColor
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.White_WalletBlack
import com.jalrivio.android.design.theme.WithdrawColor
import com.jalrivio.android.extensions.toDateFormat
import com.jalrivio.android.extensions.toDetailedTime
import com.jalrivio.android.wallet.balances.transactions.TransactionItemDivider
import com.jalrivio.android.wallet.balances.transactions.TransactionStatusLabel
import com.jalrivio.android.wallet.cardBalances.CircleIcon
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction
import com.jalrivio.shared.domain.wallet.VirtualCardTransactionType

@Preview
@Composable
private fun VirtualCardTransactionItemPreview() {
    // The row is composed directly inside PreviewTheme, with no list or card container around it.
    PreviewTheme {
        // Only index and the transaction are supplied, so any other parameters of
        // VirtualCardTransactionItem must fall back to their defaults for this call to compile.
        VirtualCardTransactionItem(
            index = 0,
            virtualCardTransaction = virtualCardTransaction
        )
    }
}

/**
 * This annotation carries no uiMode, the same as the preview above.
 */
@Preview
@Composable
private fun VirtualCardTransactionItemPreviewDark() {
    PreviewTheme {
        // The arguments match the first preview exactly: index 0 and the same
        // virtualCardTransaction.
        VirtualCardTransactionItem(
            index = 0,
            virtualCardTransaction = virtualCardTransaction
        )
    }
}
