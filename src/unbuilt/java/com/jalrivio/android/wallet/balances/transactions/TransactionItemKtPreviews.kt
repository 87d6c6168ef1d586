/*
 * Previews TransactionItem, the wallet transaction row, and TransactionStatusLabel, its status
 * chip. Every TransactionItem preview builds the same Transaction, with the same id, hash and an
 * amount of 2.0. Only confirmations (24 or 0) and transactionType (DEPOSIT or WITHDRAWAL) change,
 * so the pairs isolate those two inputs. submitted is System.currentTimeMillis(), read at each
 * composition, so any date or time text the row derives from it follows the moment of rendering
 * rather than a fixed instant. The color White, the asset Crypto.HP and the full-width modifier
 * are the same in every preview, and all click handlers are empty.
 */
package com.jalrivio.android.wallet.balances.transactions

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
 * showBackground = true makes the preview paint a background behind the item instead of leaving it
 * transparent.
 */
@Preview(name = "Transaction", showBackground = true)
@Composable
fun TransactionPreview() {
    // cryptoAmount comes from Kotlin's Double.toBigDecimal, which goes through the double's string
    // form. So 2.0 becomes a BigDecimal of 2.0 with scale 1, not an exact binary expansion. Any
    // Transaction fields not named in these calls keep their declared defaults.
    PreviewTheme {
        // confirmations = 24 takes the confirmed-deposit branch, so the amount shows in
        // DepositColor.
        TransactionItem(
            modifier = Modifier.fillMaxWidth(),
            color = White,
            crypto = Crypto.HP,
            transaction = Transaction(
                id = "ufkmlea666658559308965663dieq",
                hash = "a9ababce061423021194d81d67a7534312a02f9e7286208215d25220967c6023",
                cryptoAmount = 2.0.toBigDecimal(),
                confirmations = 24,
                submitted = System.currentTimeMillis(),
                transactionType = TransactionType.DEPOSIT,
            ),
            onClick = {},
            onTransactionStatusClick = {},
        )
    }
}

/**
 * Apart from passing TransactionType.WITHDRAWAL, this preview shares every argument with
 * TransactionPreview. Comparing the two shows how the row treats a withdrawal against a deposit,
 * both at 24 confirmations.
 */
@Preview(name = "Transaction Dark", showBackground = true)
@Composable
fun TransactionPreviewDark() {
    PreviewTheme {
        // onClick and onTransactionStatusClick are two separate callbacks, and both are no-ops
        // here, so neither tap target reacts in interactive preview.
        TransactionItem(
            modifier = Modifier.fillMaxWidth(),
            color = White,
            crypto = Crypto.HP,
            transaction = Transaction(
                id = "ufkmlea666658559308965663dieq",
                hash = "a9ababce061423021194d81d67a7534312a02f9e7286208215d25220967c6023",
                cryptoAmount = 2.0.toBigDecimal(),
                confirmations = 24,
                submitted = System.currentTimeMillis(),
                transactionType = TransactionType.WITHDRAWAL,
            ),
            onClick = {},
            onTransactionStatusClick = {},
        )
    }
}

/**
 * TransactionStatus is built from its type alone, COMPLETED, so any other constructor parameters
 * it has must have defaults, and those defaults are what the label receives.
 */
@Preview(name = "Transaction Status", showBackground = true)
@Composable
private fun TransactionStatusLabelPreview() {
    PreviewTheme {
        // onClick is empty, so tapping the label in interactive preview changes nothing.
        TransactionStatusLabel(
            transactionStatus = TransactionStatus(TransactionStatusType.COMPLETED),
            onClick = {},
        )
    }
}

/**
 * This preview has the same status and empty handler as TransactionStatusLabelPreview, so both
 * render the COMPLETED case.
 */
@Preview(name = "Transaction Status Dark", showBackground = true)
@Composable
private fun TransactionStatusLabelPreviewDark() {
    PreviewTheme {
        TransactionStatusLabel(
            transactionStatus = TransactionStatus(TransactionStatusType.COMPLETED),
            onClick = {},
        )
    }
}

/**
 * This uses the same transaction as TransactionPreview except for confirmations = 0. Together they
 * compare a deposit with no confirmations to one with 24.
 */
@Preview(name = "Unconfirmed Transaction", showBackground = true)
@Composable
fun UnconfirmedTransactionPreview() {
    PreviewTheme {
        // confirmations = 0 on a deposit shows the neutral Emperor amount colour.
        TransactionItem(
            modifier = Modifier.fillMaxWidth(),
            color = White,
            crypto = Crypto.HP,
            transaction = Transaction(
                id = "ufkmlea666658559308965663dieq",
                hash = "a9ababce061423021194d81d67a7534312a02f9e7286208215d25220967c6023",
                cryptoAmount = 2.0.toBigDecimal(),
                confirmations = 0,
                submitted = System.currentTimeMillis(),
                transactionType = TransactionType.DEPOSIT,
            ),
            onClick = {},
            onTransactionStatusClick = {},
        )
    }
}

/**
 * This repeats UnconfirmedTransactionPreview argument for argument, including DEPOSIT and 0
 * confirmations.
 */
@Preview(name = "Unconfirmed Transaction Dark", showBackground = true)
@Composable
fun UnconfirmedTransactionPreviewDark() {
    PreviewTheme {
        TransactionItem(
            modifier = Modifier.fillMaxWidth(),
            color = White,
            crypto = Crypto.HP,
            transaction = Transaction(
                id = "ufkmlea666658559308965663dieq",
                hash = "a9ababce061423021194d81d67a7534312a02f9e7286208215d25220967c6023",
                cryptoAmount = 2.0.toBigDecimal(),
                confirmations = 0,
                submitted = System.currentTimeMillis(),
                transactionType = TransactionType.DEPOSIT,
            ),
            onClick = {},
            onTransactionStatusClick = {},
        )
    }
}
