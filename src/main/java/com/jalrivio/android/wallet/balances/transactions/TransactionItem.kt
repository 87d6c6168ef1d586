/*
 * Renders a wallet's transaction history as list rows, plus a placeholder for when there are none.
 * A list calls TransactionsListItem once per index. It picks that row's background, draws a
 * divider above the first row only, then renders TransactionItem and a divider below it, so n rows
 * get n + 1 dividers and no doubled lines. TransactionItem places the date and time, crypto icon,
 * signed amount, short hash and a tappable status pill in one ConstraintLayout. The pill's dot
 * color and title come from two private helpers, each an exhaustive when over
 * TransactionStatusType.
 */
@file:OptIn(ExperimentalTime::class)

package com.jalrivio.android.wallet.balances.transactions

import kotlinx.datetime.toDeprecatedInstant
import kotlin.time.ExperimentalTime
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Alabaster_Alabaster
import com.jalrivio.android.design.theme.AthensGray
import com.jalrivio.android.design.theme.Burnham
import com.jalrivio.android.design.theme.DefinitionColor
import com.jalrivio.android.design.theme.DepositColor
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.Red
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_WalletBlack
import com.jalrivio.android.design.theme.WithdrawColor
import com.jalrivio.android.extensions.toDateFormat
import com.jalrivio.android.extensions.toDetailedTime
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.TransactionStatus
import com.jalrivio.shared.domain.wallet.TransactionStatusType
import com.jalrivio.shared.domain.wallet.TransactionType

/**
 * Fills all the space it is given and centers an icon above a caption. The icon has a null content
 * description, so it is treated as decorative and the caption carries the meaning.
 */
@Composable
fun EmptyTransactions(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_no_results),
            contentDescription = null,
        )

        Spacer(Modifier.height(8.dp))

        M3Text(
            text = stringResource(R.string.wallet_history_no_transactions),
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * The modifier has no default, so every caller must pass one; TransactionItem uses it to carry the
 * hash label's constraints. Background comes before padding in the chain, so the 4dp padding lies
 * inside the rounded gray box.
 */
@Composable
fun TransactionHashLabel(
    modifier: Modifier,
    hash: String,
) {
    Row(
        modifier = modifier
            .background(
                color = AthensGray,
                shape = RoundedCornerShape(2.dp),
            )
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the 4dp padding this gives 6dp before the hash text, while the inner spacer leaves
        // only 2dp between the text and the chevron.
        Spacer(Modifier.width(2.dp))
        M3Text(
            text = hash,
            color = Emperor,
            fontSize = 12.sp,
        )
        Spacer(Modifier.width(2.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = Emperor,
        )
    }
}

/**
 * The whole card reacts to onClick, while the status pill has its own click that passes this row's
 * transaction. The rectangle shape and zero elevation let rows stack flush, with only the
 * container color setting them apart.
 */
@Composable
fun TransactionItem(
    modifier: Modifier = Modifier,
    color: Color,
    crypto: Crypto,
    transaction: Transaction,
    onClick: () -> Unit,
    onTransactionStatusClick: (Transaction) -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(16.dp),
        ) {
            // Each of the five references is bound by exactly one constrainAs below, and the hash
            // and status labels refer to each other's edges.
            val (
                dateLabel,
                definitionIcon,
                amountLabel,
                hashLabel,
                statusLabel,
            ) = createRefs()

            // Date and time share one line: the date in Emperor, a single space, then the time in
            // the lighter OsloGray.
            M3Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Emperor)) {
                        // Both the date and the time are formatted from the same submitted value,
                        // after it is converted with toDeprecatedInstant into the type the
                        // formatting extensions take.
                        append(transaction.submitted.toDeprecatedInstant().toDateFormat())
                    }
                    append(" ")
                    withStyle(SpanStyle(color = OsloGray)) {
                        append(transaction.submitted.toDeprecatedInstant().toDetailedTime())
                    }
                },
                fontSize = 11.sp,
                modifier = Modifier.constrainAs(dateLabel) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            )

            DefinitionIcon(
                Modifier.constrainAs(definitionIcon) {
                    start.linkTo(parent.start)
                    // The icon sits 29dp below the bottom of the date line and is fixed at 24 by
                    // 24dp, which sets the height that the amount, hash and status labels center
                    // on.
                    top.linkTo(dateLabel.bottom, 29.dp)
                    width = Dimension.value(24.dp)
                    height = Dimension.value(24.dp)
                },
                crypto,
            )

            M3Text(
                text = when (transaction.transactionType) {
                    TransactionType.DEPOSIT -> stringResource(
                        R.string.deposit_amount,
                        transaction.cryptoAmount.toFormattedString(true),
                    )
                    TransactionType.WITHDRAWAL -> stringResource(
                        R.string.withdrawal_amount,
                        transaction.cryptoAmount.toFormattedString(true),
                    )
                },
                fontSize = 14.sp,
                color = if (transaction.transactionType == TransactionType.DEPOSIT) {
                    // Only deposits with at least one confirmation get DepositColor. A deposit
                    // with zero confirmations is drawn in the neutral Emperor color. Withdrawals
                    // always use WithdrawColor, whatever their confirmation count.
                    if (transaction.confirmations > 0) {
                        DepositColor
                    } else {
                        Emperor
                    }
                } else WithdrawColor,
                modifier = Modifier.constrainAs(amountLabel) {
                    start.linkTo(definitionIcon.end, 12.dp)
                    top.linkTo(definitionIcon.top)
                    bottom.linkTo(definitionIcon.bottom)
                },
            )

            TransactionHashLabel(
                modifier = Modifier.constrainAs(hashLabel) {
                    // The hash sits between the amount and the status pill, 16dp after the amount.
                    // A bias of 0.4 puts 40% of the leftover space before it and 60% after. For
                    // example, 50dp of free space gives 20dp on the left and 30dp on the right.
                    linkTo(
                        start = amountLabel.end,
                        end = statusLabel.start,
                        startMargin = 16.dp,
                        bias = 0.4f,
                    )
                    top.linkTo(definitionIcon.top)
                    bottom.linkTo(definitionIcon.bottom)
                },
                hash = transaction.shortHash,
            )

            TransactionStatusLabel(
                modifier = Modifier.constrainAs(statusLabel) {
                    // A bias of 1 pushes the pill against the parent's end, 16dp or more after the
                    // hash. Aligning to the hash label's edges keeps it centered on the same line
                    // as the icon.
                    linkTo(
                        start = hashLabel.end,
                        end = parent.end,
                        startMargin = 16.dp,
                        bias = 1f,
                    )
                    top.linkTo(hashLabel.top)
                    bottom.linkTo(hashLabel.bottom)
                },
                transactionStatus = transaction.transactionStatus,
                onClick = { onTransactionStatusClick(transaction) },
            )
        }
    }
}

/**
 * The default 2dp Mercury line is what separates rows in TransactionsListItem.
 */
@Composable
fun TransactionItemDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 2.dp,
    color: Color = Mercury,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}

/**
 * Modifier.shadow with a nonzero elevation also clips to its shape, so the background after it
 * shows as a 16dp rounded pill. Because clickable comes after padding, the tap target covers the
 * dot and the text but not the 12dp and 4dp padding around them.
 */
@Composable
fun TransactionStatusLabel(
    modifier: Modifier = Modifier,
    transactionStatus: TransactionStatus,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(16.dp))
            .background(color = Alabaster_Alabaster)
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The color is looked up once during composition, so the Canvas draw block only reads a
        // plain value.
        val transactionStatusColor = getTransactionStatusColor(transactionStatus.type)
        Canvas(modifier = Modifier.size(8.dp)) {
            // A radius of half the smaller side makes the circle fill the 8dp canvas exactly,
            // giving a 4dp radius.
            drawCircle(
                color = transactionStatusColor,
                radius = size.minDimension / 2,
            )
        }

        Spacer(Modifier.width(8.dp))

        M3Text(
            text = getTransactionStatusTitle(transactionStatus.type),
            color = DefinitionColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * i must be a valid index into transactions, or transactions[i] throws. onClick takes no argument,
 * so a caller that needs the tapped row must capture it in the lambda. onTransactionStatusClick
 * instead receives the row's transaction directly.
 */
@Composable
fun TransactionsListItem(
    i: Int,
    transactions: List<Transaction>,
    crypto: Crypto,
    onClick: () -> Unit,
    onTransactionStatusClick: (Transaction) -> Unit,
) {
    if (i == 0) {
        // Every row draws a divider only below itself, so without this line the first row would
        // have no line above it.
        TransactionItemDivider()
    }

    // Example: indexes 0 and 2 get White_WalletBlack and index 1 gets Alabaster, which is chosen
    // by whether i is even.
    val transaction = transactions[i]
    // Alternate the background of consecutive rows
    val bg = if (i.mod(2) == 0) White_WalletBlack else Alabaster

    TransactionItem(
        modifier = Modifier.fillMaxWidth(1f),
        color = bg,
        crypto = crypto,
        transaction = transaction,
        onClick = onClick,
        onTransactionStatusClick = onTransactionStatusClick,
    )
    TransactionItemDivider()
}

@Composable
private fun getTransactionStatusTitle(type: TransactionStatusType): String = when (type) {
    TransactionStatusType.COMPLETED -> stringResource(R.string.transaction_type_completed)
    TransactionStatusType.PENDING -> stringResource(R.string.transaction_type_pending)
    TransactionStatusType.ERROR -> stringResource(R.string.transaction_type_error)
    TransactionStatusType.WARNING -> stringResource(R.string.transaction_type_warning)
}

/**
 * Maps each status to the color of the dot drawn in TransactionStatusLabel. Like the title
 * mapping, it has no else branch, so a new status type needs a color here as well.
 */
@Composable
private fun getTransactionStatusColor(type: TransactionStatusType): Color = when (type) {
    TransactionStatusType.COMPLETED -> JungleGreen
    TransactionStatusType.PENDING -> Burnham
    TransactionStatusType.ERROR -> Red
    TransactionStatusType.WARNING -> Orange_Warning
}
