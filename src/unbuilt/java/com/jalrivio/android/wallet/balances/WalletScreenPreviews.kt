/*
 * Two composables draw WalletContent inside PreviewTheme, using the state returned by
 * WalletContract.State.previewState() and an onEvent that ignores every event. Neither function
 * creates a view model, collects a flow or reads the navigation entry or lifecycle owner. Their
 * only inputs are that one state object and the empty event lambda. The preview data lives in the
 * previewState() companion function, so changes to what the wallet shows belong there rather than
 * here.
 */
package com.jalrivio.android.wallet.balances

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.DisclaimerAction
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.composables.labels.HideableBalance
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_WalletBlack
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.wallet.balances.transactions.TransactionsListItem
import com.jalrivio.android.wallet.cardBalances.CardBalanceContainer
import com.jalrivio.android.wallet.cardBalances.VirtualCardEnable2FAWarningDialog
import com.jalrivio.android.wallet.cardBalances.VirtualCardOtpDialog
import com.jalrivio.android.wallet.cardBalances.transactions.VirtualCardTransactionItem
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.features.wallet.ui.balances.VirtualCardState
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract
import com.jalrivio.shared.features.wallet.ui.balances.WalletState
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlin.math.roundToInt
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The function is public and takes no parameters, so any composable can call it, and all of its
 * data comes from previewState().
 */
@Composable
fun WalletPreview() {
    PreviewTheme {
        // Events that WalletContent sends to onEvent are dropped. Nothing here ever replaces the
        // state built by previewState(), so the render stays fixed at that state.
        WalletContent(
            state = WalletContract.State.previewState(),
            onEvent = { },
        )
    }
}

/**
 * The arguments match WalletPreview exactly: the same previewState() result and the same empty
 * event lambda.
 */
@Composable
fun WalletPreviewDark() {
    PreviewTheme {
        // previewState() is called again here rather than shared with WalletPreview, so each
        // composable builds its own state object from the same factory.
        WalletContent(
            state = WalletContract.State.previewState(),
            onEvent = { },
        )
    }
}
