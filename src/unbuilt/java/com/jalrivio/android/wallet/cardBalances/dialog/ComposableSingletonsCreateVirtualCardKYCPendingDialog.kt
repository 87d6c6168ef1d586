/*
 * Holds a composable consent label and two Compose previews of CreateVirtualCardKYCPendingDialog,
 * each passing empty dismiss and check-status lambdas so the dialog renders in the IDE without any
 * screen state behind it.
 */
package com.jalrivio.android.wallet.cardBalances.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.White_Black

// Label shown inside the rounded consent button.
@Composable
private fun RowScope.renderDepositCustodialWarningConsent() = M3Text(
    text = stringResource(R.string.deposit_custodial_warning_consent),
    color = White_Black,
)

/**
 * showBackground draws a background behind the dialog, and internal visibility lets other code in
 * the module call this preview.
 */
@Composable
@Preview(showBackground = true)
internal fun renderKycPendingDialog() =
    CreateVirtualCardKYCPendingDialog(
        onDismissRequest = {},
        onCheckStatusClicked = {}
    )

/**
 * The arguments match renderKycPendingDialog, so both previews show the same pending state.
 */
@Composable
@Preview(showBackground = true)
internal fun renderKycPendingDialogVariant() =
    CreateVirtualCardKYCPendingDialog(
        onDismissRequest = {},
        onCheckStatusClicked = {}
    )
