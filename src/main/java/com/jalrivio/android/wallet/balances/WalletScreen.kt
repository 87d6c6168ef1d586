/*
 * Renders the wallet balances screen from a WalletContract.State and sends user actions back to
 * the view model as WalletContract.Event values. WalletScreen resolves the view model through Koin
 * and collects its state inside the theme. It then hands the state and model::onEvent down through
 * WalletContent, WalletContentWithPadding and WalletLazyColumn, which build the snackbar host,
 * pull-to-refresh, the loading crossfade, the dialogs and the scrolling list. The list holds the
 * total balance header, an optional disclaimer, a crypto activity button, a paged row of balance
 * cards, the card balances and a transaction history. Crypto picker results arrive through the
 * back-stack entry's saved state and become a crypto selection event.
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
import com.jalrivio.shared.features.wallet.ui.balances.VIRTUAL_CARD_OTP_CODE_LENGTH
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
 * Header showing the total balance. The label row is a button that asks for the visibility toggle,
 * and the amount itself is drawn through HideableBalance according to amountVisible.
 */
@Composable
private fun TotalBalance(
    modifier: Modifier = Modifier,
    success: WalletState.Success,
    amountVisible: Boolean,
    onToggleVisibility: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(onClick = onToggleVisibility) {
            M3Text(
                text = stringResource(R.string.active_deposit).uppercaseLocalized(),
                color = GrannySmith,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // ic_invisible is shown while amountVisible is true and ic_visible otherwise.
            Icon(
                painter = painterResource(
                    if (amountVisible) R.drawable.ic_invisible else R.drawable.ic_visible
                ),
                contentDescription = null,
                tint = GrannySmith,
            )
        }
        // The full total is formatted with toString into the usd_balance resource before the
        // visibility flag is applied.
        HideableBalance(
            Modifier,
            stringResource(R.string.usd_balance, success.wallet.totalBalance.toString()),
            amountVisible,
            LocalTextStyle.current.copy(fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
            Black_White_TextColor,
        )
    }
}

/**
 * Top-level layout that owns the snackbar host shared by error and success messages, wires
 * pull-to-refresh to OnRefresh and delegates the body to WalletContentWithPadding.
 */
@Composable
private fun WalletContent(
    state: WalletContract.State,
    onEvent: (WalletContract.Event) -> Unit,
) {
    // Remembered so the same host survives recompositions; all three message calls below post to
    // it.
    val snackState =
        remember { SnackbarHostState() }
    // Seeded with isRefreshing on each recomposition, so the spinner follows the view model's flag
    // and not only the gesture.
    val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)
    // Keyed on Unit, so this runs only on first composition and reads the state captured then;
    // later state changes never re-run the RefreshWallet check.
    LaunchedEffect(Unit) {
        if (state.firstTimeLoad().not()) {
           onEvent(WalletContract.Event.RefreshWallet)
        }
    }
    val walletState = state.walletState
    // Wallet load errors stay on screen indefinitely with a retry label, and the host's action
    // click sends OnRefresh.
    if (walletState is WalletState.Error) {
        DisplayErrorM3(
            walletState.throwable,
            snackState,
            stringResource(R.string.retry),
            SnackbarDuration.Indefinite,
        )
    }
    val virtualCardState = state.virtualCardsState.virtualCardState
    // Virtual card errors are shown briefly, and no retry label is passed for them.
    if (virtualCardState is VirtualCardState.Error) {
        DisplayErrorM3(
            virtualCardState.throwable,
            snackState,
            duration = SnackbarDuration.Short
        )
    }
    // The copy confirmation is keyed by the copy event's createdAt, which is passed alongside its
    // flag.
    if (state.virtualCardsState.virtualCardInfoCopied.value) {
        DisplaySuccessM3(
            stringResource(R.string.copy_to_clipboard),
            snackState,
            key = state.virtualCardsState.virtualCardInfoCopied.createdAt,
        )
    }
    Scaffold(
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackState,
                onActionClick = { onEvent(WalletContract.Event.OnRefresh) },
            )
        },
        containerColor = Alabaster,
    ) { padding ->
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                onEvent(WalletContract.Event.OnRefresh)
            },
            indicatorPadding = padding,
            indicator = { refreshState, trigger ->
                SwipeRefreshIndicator(refreshState, trigger)
            },
        ) {
            // The scaffold padding only offsets the refresh indicator; it is not applied to this
            // content.
            WalletContentWithPadding(
                state = state,
                onEvent = onEvent,
            )
        }
    }
}

/**
 * Crossfades between the spinner and the list on isLoading, and adds the OTP and 2FA dialogs while
 * their flags are set.
 */
@Composable
private fun WalletContentWithPadding(
    state: WalletContract.State,
    onEvent: (WalletContract.Event) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The two FadeVisibility blocks use opposite conditions on isLoading, so the spinner and
        // the list swap as loading toggles.
        FadeVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = state.isLoading,
        ) {
            CircularProgressIndicator()
        }
        FadeVisibility(
            visible = state.isLoading.not(),
        ) {
            WalletLazyColumn(
                state,
                onEvent
            )
        }
        // The dialog's input, loading state and button state all come from virtualCardsState.
        // Typing, dismissing and submitting are each sent back as separate events.
        if (state.showOTPModal) {
            VirtualCardOtpDialog(
                otp = state.virtualCardsState.otp,
                onOtpTyped = {
                    onEvent(
                        WalletContract.Event.OnVirtualCardOtpTyped(
                            it
                        )
                    )
                },
                isLoading = state.virtualCardsState.isLoading,
                maxLength = VIRTUAL_CARD_OTP_CODE_LENGTH,
                isEnabled = state.virtualCardsState.otpButtonEnabled,
                onDismiss = {
                    onEvent(
                        WalletContract.Event.OnVirtualCardOtpDismiss
                    )
                },
                onSubmit = {
                    onEvent(
                        WalletContract.Event.OnVirtualCardOtpSubmit
                    )
                }
            )
        }
        if (state.virtualCardsState.showEnable2FAWarningDialog) {
            // enabled is fixed to true. The description uses the unfreeze message when the pending
            // action is an unfreeze, and the card details message otherwise.
            VirtualCardEnable2FAWarningDialog(
                enabled = true,
                description = stringResource(
                    id = if (state.virtualCardsState.isUnfreezeVirtualCardAction()) R.string.unfreeze_card_2fa_required
                    else R.string.card_details_2fa_required
                ),
                onDismiss = { onEvent(WalletContract.Event.OnEnable2FADialogDismiss) },
                onSubmit = { onEvent(WalletContract.Event.OnEnable2FADialogSubmit) }
            )
        }
    }
}

/**
 * Builds the scrolling list. Item order matters: BalancePager derives the pager's index from it,
 * so adding or moving items above the pager must be mirrored in pagerIndex there.
 */
@Composable
private fun WalletLazyColumn(
    state: WalletContract.State,
    onEvent: (WalletContract.Event) -> Unit,
) {
    // Remembered here and passed to BalancePager so the pager can fade according to how far this
    // list has scrolled.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no visible wallet the list gets no items at all, not even the header.
        val wallet = state.visibleWallet ?: return@LazyColumn
        item {
            TotalBalance(
                Modifier
                    .fillMaxWidth()
                    .height(98.dp)
                    .background(White_WalletBlack, RectangleShape),
                wallet,
                state.isAmountVisible,
                { onEvent(WalletContract.Event.ToggleAmountVisibility) }
            )
        }
        // Adds an item before the pager only when extra info is needed, which shifts the pager
        // from index 2 to 3.
        if (wallet.needExtraInfo) {
            item {
                Disclaimer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(R.string.extra_info_subtitle),
                    action = DisclaimerAction(
                        text = stringResource(R.string.extra_info_warning_action),
                        onClick = { onEvent(WalletContract.Event.OnActivateWalletClicked) }
                    )
                )
            }
        }
        item {
            TextButton(
                onClick = { onEvent(WalletContract.Event.OnCryptoPickerClicked) },
                modifier = Modifier.padding(top = 24.dp),
            ) {
                Text(
                    text = stringResource(R.string.crypto_activity),
                )
            }
        }
        item {
            BalancePager(listState, wallet, state, onEvent)
        }
        item {
            // Card balances are filtered with the currently selected filters each time this item
            // recomposes.
            val cards = wallet.wallet.filteredCardBalances(state.virtualCardsState.virtualCardsFilters)
            CardBalanceContainer(
                state.virtualCardsState.selectedVirtualCard,
                cards,
                state.virtualCardsState.virtualCardAvailableFilters,
                state.virtualCardsState.virtualCardsFilters,
                onEvent
            )
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
            // The heading switches between the latest-activity text for virtual card history and
            // the crypto_activity text formatted with the selected crypto's name.
            M3Text(
                text = if (state.showVirtualCardTransactions) stringResource(R.string.latest_activity)
                else stringResource(
                    R.string.crypto_activity,
                    wallet.selectedCrypto.name
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = ButtonCyprus,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            )
        }
        when {
            // Branch order decides precedence. A loading spinner wins over both histories, then
            // the virtual card history if it is selected, and otherwise the selected crypto's
            // transactions; each history shows a no-transactions text when empty.
            state.isTransactionsLoading -> item { CircularProgressIndicator() }
            state.showVirtualCardTransactions -> {
                if (state.virtualCardsState.transactionsHistory.isEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.wallet_history_no_transactions),
                        )
                    }
                } else
                    items(state.virtualCardsState.transactionsHistory.size) { idx ->
                        VirtualCardTransactionItem(
                            idx,
                            state.virtualCardsState.transactionsHistory[idx]
                        )
                    }
            }
            else -> {
                // Each row gets the whole list plus its index. The status callback pairs the
                // clicked transaction with the balance at selectedBalanceIndex.
                val transactions = wallet.visibleTransactions
                if (transactions.isEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.wallet_history_no_transactions),
                        )
                    }
                } else
                    items(transactions.size) { idx ->
                        TransactionsListItem(
                            idx,
                            transactions,
                            wallet.selectedCrypto,
                            { onEvent(WalletContract.Event.OnTransactionClicked(transactions[idx])) },
                            { transaction ->
                                onEvent(
                                    WalletContract.Event.OnTransactionStatusClicked(
                                        transaction,
                                        wallet.wallet.balances[wallet.selectedBalanceIndex]
                                    )
                                )
                            },
                        )
                    }
            }
        }
    }
}

/**
 * Pager of crypto balances whose alpha follows the outer list's scroll. Its index callback sends
 * OnCryptoSelected for that balance's crypto, and BalancePage draws each page with its distance
 * fraction.
 */
@Composable
private fun BalancePager(
    listState: LazyListState,
    wallet: WalletState.Success,
    state: WalletContract.State,
    onEvent: (WalletContract.Event) -> Unit
) {
    // The pager fades out over the first 24dp of scrolling once it is the first visible item
    val maxOffset = with(LocalDensity.current) { 24.dp.toPx() }.roundToInt()
    // Clamped so that alpha never drops below 0 while the pager scrolls further than maxOffset.
    val scrollOffset = listState.firstVisibleItemScrollOffset.coerceAtMost(maxOffset)
    val firstVisibleIndex = listState.firstVisibleItemIndex
    // Must equal the pager's position in WalletLazyColumn (header, optional disclaimer, crypto
    // button, then pager), so it is 2 without the disclaimer and 3 with it.
    val pagerIndex = if (wallet.needExtraInfo) 3 else 2
    // Example at density 2: maxOffset is 48px, so a 12px scroll gives alpha 1 - 12/48 = 0.75, and
    // 48px or more gives 0.
    val pagerAlpha = when {
        firstVisibleIndex == pagerIndex -> 1f - scrollOffset.toFloat() / maxOffset
        // Once the list has scrolled past the pager, it stays fully transparent instead of
        // snapping back to 1.
        firstVisibleIndex > pagerIndex -> 0f
        else -> 1f
    }
    FlexiblePager(
        Modifier,
        Alabaster.value,
        pagerAlpha,
        wallet.wallet.balances.size,
        wallet.selectedBalanceIndex,
        {
            // The pager's index is used directly on balances, so it must stay below the
            // balances.size passed above.
            onEvent(
                WalletContract.Event.OnCryptoSelected(
                    wallet.wallet.balances[it].crypto
                )
            )
        },
    ) { idx, fraction ->
        BalancePage(
            wallet,
            state,
            onEvent,
            idx,
            fraction
        )
    }
}

// Scales the page between minScale and maxScale depending on how far it is from the centre
private fun Modifier.scalePage(pageFraction: Float, minScale: Float = 0.8f, maxScale: Float = 1f): Modifier =
    then(graphicsLayer {
        // pageFraction is clamped to 0..1 and inverted, so 0 gives maxScale and 1 or more gives
        // minScale. With the defaults, 0.5 gives 0.9.
        val scale = lerp(
            ScaleFactor(minScale, minScale),
            ScaleFactor(maxScale, maxScale),
            1f - pageFraction.coerceIn(0f, 1f)
        )
        scaleX = scale.scaleX
        scaleY = scale.scaleY
    })

/**
 * Renders the balance card at index, scaling it and choosing a tablet or phone width. Each card
 * action maps to its own event carrying either the balance or its crypto.
 */
@Composable
private fun BalancePage(
    wallet: WalletState.Success,
    state: WalletContract.State,
    onEvent: (WalletContract.Event) -> Unit,
    index: Int,
    fraction: Float
) {

    val balance = wallet.wallet.balances[index]
    // R.bool.isTablet is read from resources, so the resource qualifier decides between a fixed
    // 300dp card and full width.
    val pageModifier = with(LocalContext.current.resources) {
        if (getBoolean(R.bool.isTablet)) Modifier.width(300.dp)
        else Modifier.fillMaxWidth()
    }
    // With minScale 0.89 and a fraction of 0.5, the card scales to 0.945. The dp value passed
    // second falls from 8 at fraction 0 to 1 at fraction 1, giving 4.5 here.
    BalanceCard(
        pageModifier.scalePage(
            pageFraction = fraction,
            minScale = 0.89f,
            maxScale = 1f
        ),
        lerp(8f, 1f, fraction.coerceIn(0f, 1f)).dp,
        balance,
        state.isAmountVisible,
        { onEvent(WalletContract.Event.OnCryptoSelected(balance.crypto)) },
        { onEvent(WalletContract.Event.OnDepositClicked(balance.crypto)) },
        { onEvent(WalletContract.Event.OnWithdrawClicked(balance)) },
        { onEvent(WalletContract.Event.OnSwapClicked(balance)) },
        { onEvent(WalletContract.Event.OnBalanceClicked(it)) },
    )
}

/**
 * Wallet entry point: resolves the view model, listens for the crypto picker result and renders the wallet.
 */
@Composable
fun WalletScreen(
    entry: NavBackStackEntry,
    model: WalletViewModel = koinViewModel(
        parameters = { parametersOf(BalancesRoute.argument(entry.arguments)) }
    ),
) {
    // Picker results without a crypto are ignored; otherwise the choice reaches the view model as
    // an ordinary OnCryptoSelected event.
    val onNavigationPopupResult: (CryptoPickerArgument) -> Unit = { result ->
        result.crypto?.also {
            model.onEvent(WalletContract.Event.OnCryptoSelected(it))
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the result key and the lifecycle owner, so a new owner gets a fresh observer. The
    // returned disposable removes the observer when the effect leaves composition.
    DisposableEffect("result-handle-selected-crypto", lifecycleOwner) {
        // The observer clears the saved-state key after handling a result, so a redelivered
        // LiveData value does not select the crypto twice.
        val observer = WalletScreenSelectionObserver(
            onNavigationPopupResult,
            entry,
            "result-handle-selected-crypto"
        )
        // Results are read as JSON strings under this key. The same literal is passed to the
        // observer and to the disposable, so both act on the same saved-state entry.
        entry.savedStateHandle.getLiveData<String>("result-handle-selected-crypto")
            .observe(lifecycleOwner, observer)
        WalletScreenSelectionDisposable(entry, "result-handle-selected-crypto", observer)
    }
    JalriVioTheme {
        // State is collected inside the theme, and each change recomposes WalletContent.
        val state by model.startCollecting()
        WalletContent(
            state, model::onEvent
        )
    }
}
