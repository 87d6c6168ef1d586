/*
 * Holds a composable button label and two Compose previews of CreateVirtualCardKYCDialog, each
 * passing empty lambdas so the dialog renders in the IDE without screen state.
 */
package com.jalrivio.android.wallet.cardBalances.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.White_Black

// Label shown inside the rounded proceed button.
@Composable
private fun RowScope.renderProceedToKycButton() {
    // stringResource resolves the label from resources during composition, so it follows the
    // active locale.
    M3Text(
        stringResource(R.string.proceed_to_kyc),
        color = White_Black
    )
}

/**
 * The no-op callbacks mean taps on dismiss or proceed do nothing in preview.
 */
@Composable
@Preview
private fun renderKycDialog() =
    CreateVirtualCardKYCDialog(
        onDismissRequest = {},
        onProceedClicked = {}
    )

/**
 * The arguments match renderKycDialog, so both previews show the same dialog state.
 */
@Composable
@Preview
private fun renderKycSecondaryDialog() =
    CreateVirtualCardKYCDialog(
        onDismissRequest = {},
        onProceedClicked = {}
    )
