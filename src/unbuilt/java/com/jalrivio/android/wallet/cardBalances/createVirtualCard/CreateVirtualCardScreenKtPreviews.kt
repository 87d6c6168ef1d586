/*
 * Previews CreateVirtualCardContent, which takes a whole CreateVirtualCardContract.State and an
 * onEvent callback, once in the default configuration and once in the night ui mode. onEvent
 * ignores everything, so no event leads to a new State, and each preview shows only what a
 * default-constructed State describes. To preview another situation, build a State with the
 * relevant fields set by name, as the card and trade previews do with named arguments or copy, and
 * change both previews together. UI_MODE_NIGHT_YES is imported directly from Configuration, so the
 * annotation needs no class prefix but sets the same night flag as Configuration.UI_MODE_NIGHT_YES
 * does elsewhere.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry

import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.animation.SlideAnimated
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.StepProgressIndicator
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.Mercury_BlackCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ChooseAmountAndCryptoStepContent
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.CreateVirtualCardCalculateFeesStepContent
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.SelectVirtualCardTypeStep
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCDialog
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCPendingDialog
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardState
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.PremiumVirtualCardNeedKYCTypes

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Previews render the default State with a no-op event handler.
 */
@Preview
@Composable
private fun CreateVirtualCardContentPreview() {
    // PreviewTheme is the same wrapper every preview in these files uses around its content.
    PreviewTheme {
        // State() is rebuilt on each composition. Its defaults are fixed and no event changes
        // anything, so every rebuild draws the same content.
        CreateVirtualCardContent(
            state = CreateVirtualCardContract.State(),
            onEvent = {}
        )
    }
}

/**
 * This differs from CreateVirtualCardContentPreview only in the night ui mode set on the
 * annotation.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun CreateVirtualCardContentPreviewDark() {
    PreviewTheme {
        // This is the same call as in the light preview, so an argument changed there should be
        // changed here too.
        CreateVirtualCardContent(
            state = CreateVirtualCardContract.State(),
            onEvent = {}
        )
    }
}
