/*
 * Holds two private composables that draw the create-virtual-card fee-calculation step,
 * CreateVirtualCardCalculateFeesStepContent, inside PreviewTheme. Both pass a default
 * CreateVirtualCardContract.State and an event handler that ignores every event, so the step stays
 * at its starting state.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.composables.AdjustedAmountBanner
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract

@Composable
private fun CreateVirtualCardCalculateFeesStepContentPreview() {
    // Both previews render the default State, so they show whatever values it starts with.
    PreviewTheme {
        // onEvent = {} swallows every event, so any interaction with the composed step leaves the
        // passed State unchanged.
        CreateVirtualCardCalculateFeesStepContent(
            state = CreateVirtualCardContract.State(),
            onEvent = {}
        )
    }
}

/**
 * This function matches the one above line for line; only its name differs.
 */
@Composable
private fun CreateVirtualCardCalculateFeesStepContentPreviewDark() {
    PreviewTheme {
        // A separate State() instance is built here, so the two functions share no state object.
        CreateVirtualCardCalculateFeesStepContent(
            state = CreateVirtualCardContract.State(),
            onEvent = {}
        )
    }
}
