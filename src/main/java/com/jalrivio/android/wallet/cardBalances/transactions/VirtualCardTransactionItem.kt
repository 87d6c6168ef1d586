/*
 * Renders one entry of a virtual card transaction list with Jetpack Compose.
 * VirtualCardTransactionItem picks a background colour from the list index and draws the dividers.
 * VirtualCardTransactionRowItem then sends LOAD and UNLOAD transactions to a card that shows an
 * icon pair and a signed amount, and sends every other type to an expense card that shows the
 * comment and a negative amount. Both cards open with the same header, the submitted date and
 * time, read from `submitted` through toDeprecatedInstant. The file-wide ExperimentalTime opt-in
 * lets those time conversions compile without marking each call.
 */
@file:OptIn(ExperimentalTime::class)

package com.jalrivio.android.wallet.cardBalances.transactions

import kotlinx.datetime.toDeprecatedInstant
import kotlin.time.ExperimentalTime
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

/**
 * Draws the transaction's crypto definition icon at 30dp, the same size as the virtual card
 * circle, so both ends of the visualisation line up.
 */
@Composable
private fun LoadUnloadDefinitionIcon(transaction: VirtualCardTransaction) {
    DefinitionIcon(
        Modifier.size(30.dp),
        transaction.crypto
    )
}

/**
 * Draws a 30dp ButtonCyprus circle holding the 12dp virtual card drawable, with an empty trailing
 * lambda.
 */
@Composable
private fun LoadUnloadVirtualCardIcon() {
    CircleIcon(
        Modifier.size(30.dp),
        Modifier.size(12.dp),
        ButtonCyprus,
        R.drawable.ic_virtual_card
    ) {}
}

/**
 * Shows the direction of funds as source, arrow, destination. A LOAD shows crypto icon → card
 * icon, and any other type shows card icon → crypto icon.
 */
@Composable
fun LoadUnloadVisualisation(
    virtualCardTransaction: VirtualCardTransaction,
    modifier: Modifier = Modifier
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // This check and the one after the arrow must stay mirror images. If they did not, both
        // ends would show the same icon.
        if (virtualCardTransaction.isLoadType()) {
            LoadUnloadDefinitionIcon(virtualCardTransaction)
        } else {
            LoadUnloadVirtualCardIcon()
        }
        // The grey 14dp arrow with 4dp padding on each side sits between the two 30dp icons.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = "arrow icon",
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(14.dp),
            tint = Gray
        )
        if (virtualCardTransaction.isLoadType()) {
            LoadUnloadVirtualCardIcon()
        } else {
            LoadUnloadDefinitionIcon(virtualCardTransaction)
        }
    }
}

/**
 * Reached only for LOAD and UNLOAD from VirtualCardTransactionRowItem. It shows a date and time
 * header, then one row with the icon pair, a Load or Unload label, the signed amount and the
 * status label pushed to the far end.
 */
@Composable
private fun VirtualCardTransactionCard(
    transaction: VirtualCardTransaction,
    color: Color,
    modifier: Modifier = Modifier
) = Card(
    modifier = modifier,
    shape = RectangleShape,
    colors = CardDefaults.cardColors(containerColor = color)
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date (11sp) and the time (10sp) each convert `submitted` separately and format
            // the same instant in two ways.
            M3Text(
                transaction.submitted.toDeprecatedInstant().toDateFormat(),
                color = Black_White_TextColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.width(4.dp))

            M3Text(
                transaction.submitted.toDeprecatedInstant().toDetailedTime(),
                color = Black_White_TextColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LoadUnloadVisualisation(
                virtualCardTransaction = transaction
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Any transaction that isLoadType rejects gets the unload text, not only UNLOAD.
            M3Text(
                if (transaction.isLoadType()) stringResource(R.string.load) else stringResource(R.string.unload),
                color = Black_White_TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.width(12.dp))

            val amount = transaction.currencyAmount.toFormattedString(true)

            // The prefix comes from transactionType. If the amount formats as "5.00", a LOAD shows
            // "+ 5.00" and an UNLOAD shows "- 5.00". The empty else branch is not reached through
            // VirtualCardTransactionRowItem, which sends only these two types here.
            val formattedTransactionAmount = when (transaction.transactionType) {
                VirtualCardTransactionType.LOAD -> "+ $amount"
                VirtualCardTransactionType.UNLOAD -> "- $amount"
                else -> ""
            }

            // The colour follows isLoadType, not the `when` above: DepositColor for loads and
            // WithdrawColor for everything else.
            val textColor =
                if (transaction.isLoadType()) DepositColor else WithdrawColor

            M3Text(
                formattedTransactionAmount,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            // The weighted spacer takes all leftover width, so TransactionStatusLabel always sits
            // flush at the row's end.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            TransactionStatusLabel(transactionStatus = transaction.transactionStatus) {}
        }
    }
}

/**
 * Layout for every type other than LOAD and UNLOAD. It always shows the card icon alone, the
 * transaction comment and the amount with a fixed "- " prefix in Orange_Warning, because these
 * entries are treated as money leaving the card.
 */
@Composable
fun VirtualCardTransactionExpenseItem(
    modifier: Modifier = Modifier,
    transaction: VirtualCardTransaction,
    color: Color
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = color)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                M3Text(
                    transaction.submitted.toDeprecatedInstant().toDateFormat(),
                    color = Black_White_TextColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.width(4.dp))

                M3Text(
                    transaction.submitted.toDeprecatedInstant().toDetailedTime(),
                    color = Black_White_TextColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LoadUnloadVirtualCardIcon()

                Spacer(modifier = Modifier.width(12.dp))

                // Limiting the comment to 130dp and two lines, with an ellipsis, keeps a long
                // comment from pushing the amount and status off the row.
                M3Text(
                    transaction.transactionComment,
                    modifier = Modifier.widthIn(max = 130.dp),
                    color = Black_White_TextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Spacer(modifier = Modifier.width(16.dp))

                val amount = transaction.currencyAmount.toFormattedString(true)

                // Unlike the load/unload card, the sign here does not depend on the type. Every
                // expense shows as negative.
                M3Text(
                    "- $amount",
                    color = Orange_Warning,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(
                    modifier = Modifier.weight(1f)
                )

                TransactionStatusLabel(transactionStatus = transaction.transactionStatus) {}
            }
        }
    }
}

/**
 * Entry point for one list position. It forces full width on the row and puts a divider after each
 * row.
 */
@Composable
fun VirtualCardTransactionItem(
    index: Int,
    virtualCardTransaction: VirtualCardTransaction,
    modifier: Modifier = Modifier
) {
    // Only the first row gets a divider above it, so neighbouring rows share one line between
    // them. Three rows give four dividers in total.
    if (index == 0) {
        TransactionItemDivider()
    }

    // Rows alternate colours: indexes 0 and 2 use White_WalletBlack, and 1 and 3 use Alabaster. A
    // negative index gives a remainder of -1 in Kotlin, so it gets Alabaster.
    val color = if (index % 2 == 0) White_WalletBlack else Alabaster

    VirtualCardTransactionRowItem(
        modifier = Modifier.fillMaxWidth(1f),
        transaction = virtualCardTransaction,
        color = color
    )
    TransactionItemDivider()
}


/**
 * Chooses the layout from transactionType and passes the caller's modifier and colour through
 * unchanged.
 */
@Composable
fun VirtualCardTransactionRowItem(
    modifier: Modifier = Modifier, transaction: VirtualCardTransaction, color: Color
) {
    // LOAD and UNLOAD use the card with the icon pair. Any other value, including types added to
    // the enum later, falls to the expense layout.
    when (transaction.transactionType) {
        VirtualCardTransactionType.LOAD, VirtualCardTransactionType.UNLOAD -> {
            VirtualCardTransactionCard(
                transaction = transaction,
                modifier = modifier,
                color = color
            )
        }

        else -> {
            VirtualCardTransactionExpenseItem(modifier, transaction, color)
        }
    }

}
