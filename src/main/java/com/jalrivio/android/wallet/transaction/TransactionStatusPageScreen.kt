/*
 * Renders a status page for one wallet transaction: a title bar naming the crypto, its direction
 * and its submission time, then a reason section and an action section, each followed by a faint
 * divider. TransactionStatusPageScreen gets a TransactionStatusViewModel from Koin with the bundle
 * as its parameter, starts its collection, and passes the bundle's transaction and the model's
 * onEvent into the stateless content composable. Back presses and retry clicks reach the view
 * model only as TransactionStatusContract events. The content reads the transaction from the
 * bundle and reads nothing back from the model. The file-level opt-in covers the ExperimentalTime
 * API used when converting the submitted time.
 */
@file:OptIn(ExperimentalTime::class)

package com.jalrivio.android.wallet.transaction

import kotlinx.datetime.toDeprecatedInstant
import kotlin.time.ExperimentalTime
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.extensions.toDateFormat
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle
import com.jalrivio.shared.domain.wallet.TransactionType
import com.jalrivio.shared.features.wallet.ui.transactionStatus.TransactionStatusContract
import com.jalrivio.shared.features.wallet.ui.transactionStatus.TransactionStatusViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws a gray header over a darker body in the same 12sp semibold size. When retry is non-null, a
 * full-width 46dp retry button is added below and calls that lambda directly, so passing null
 * removes the button.
 */
@Composable
private fun StatusPageSection(
    header: String,
    body: String,
    retry: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        M3Text(
            text = header,
            modifier = Modifier
                .padding(bottom = 2.dp),
            color = Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )

        M3Text(
            text = body,
            color = Black_op87,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )

        // The let block runs only when a callback was supplied, so the button exists only for
        // non-null retry.
        retry?.let {
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .height(46.dp),
                onClick = it
            ) {
                M3Text(
                    text = stringResource(id = R.string.retry),
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * This preview passes retry as null, so it shows only the header and the body.
 */
@Preview
@Composable
private fun StatusPageSectionPreview() {
    PreviewTheme {
        StatusPageSection(
            header = stringResource(R.string.status_page_reason),
            body = "To protect your transaction and ensure our reservation, please verify the details before confirming.",
            retry = null
        )
    }
}

/**
 * This preview passes a no-op lambda so that the retry button appears.
 */
@Preview
@Composable
private fun StatusPageSectionPreviewDark() {
    PreviewTheme {
        StatusPageSection(
            header = "Details",
            body = "Verify these details before reserving funds.",
            retry = { /* No-op */ }
        )
    }
}

@Composable
private fun TransactionStatusPageContent(
    transaction: Transaction,
    onEvent: (TransactionStatusContract.Event) -> Unit
) {
    // The snackbar host state is remembered, so the same instance persists across recompositions
    // of this content.
    val state = remember { SnackbarHostState() }
    Scaffold(
        topBar = {
            val title = getHeaderTitle(transaction)
            TitleAppBar(
                title = title,
                onBackClicked = {
                    onEvent(TransactionStatusContract.Event.OnBack)
                },
                padding = 4f,
                containerColor = White_10Opacity,
                textColor = Black_op87
            )
        },
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = state,
                onActionClick = { },
            )
        },
        containerColor = Alabaster
    ) {
        // Applying the Scaffold's inner padding keeps the sections clear of the top bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                StatusPageSection(
                    header = stringResource(R.string.status_page_reason),
                    body = transaction.transactionStatus.reason
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 3.dp),
                    color = Gray.copy(alpha = 0.10f)
                )

                // takeIf yields the lambda only when hasRetryAction is true and null otherwise,
                // which StatusPageSection reads as no button. For example, hasRetryAction false
                // gives retry = null and a text-only action section.
                StatusPageSection(
                    header = stringResource(R.string.status_page_action),
                    body = transaction.transactionStatus.action,
                    retry = {
                        onEvent(TransactionStatusContract.Event.OnRetryClick)
                    }.takeIf { transaction.transactionStatus.hasRetryAction }
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 3.dp),
                    color = Gray.copy(alpha = 0.10f)
                )
            }
        }

    }
}

@Composable
private fun getHeaderTitle(transaction: Transaction): String {
    // The submitted instant is converted to the deprecated kotlinx Instant type, the type the
    // toDateFormat extension is called on here.
    val time = transaction.submitted.toDeprecatedInstant().toDateFormat()
    // Only WITHDRAWAL maps to the withdraw label. Every other TransactionType value falls through
    // to the deposit label.
    val transactionType = when (transaction.transactionType) {
        TransactionType.WITHDRAWAL -> stringResource(R.string.withdraw)
        else -> stringResource(R.string.deposit)
    }
    // The title joins the crypto name, the localized direction word and the formatted time with
    // single spaces.
    return "${transaction.crypto.name} $transactionType $time"
}

@Composable
internal fun TransactionStatusPageScreen(
    transactionStatusBundle: TransactionStatusBundle,
    model: TransactionStatusViewModel = koinViewModel {
        // The bundle is handed to Koin as a parameter, so the view model is created with this
        // transaction's data.
        parametersOf(transactionStatusBundle)
    }
) {
    // This runs on the view model during every composition of the screen, before the themed
    // content is emitted.
    model.startCollecting()
    JalriVioTheme {
        // The transaction comes from the bundle, not from view model state, so the page shows the
        // data it was opened with.
        TransactionStatusPageContent(
            transaction = transactionStatusBundle.transaction,
            onEvent = model::onEvent
        )
    }
}
