/*
 * Builds the home screen: a Scaffold with a six-tab bottom bar over a nested NavHost that holds
 * the tab graphs. The view model's state picks the selected tab. A change of activeScreen moves
 * the nested controller, and each new entry on that controller reports its tab back as
 * OnPageChanged, so state and navigation follow each other both ways. Results written to the outer
 * entry's saved state handle are either decoded into a nested navigation or forwarded to the
 * current nested entry. A listener on the nested controller tracks the tabs' screen views.
 */
package com.jalrivio.android.home

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jalrivio.android.R
import com.jalrivio.android.account.settings.AccountRoute
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Crusta
import com.jalrivio.android.design.theme.White_NavBlack
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.listings.listings.ListingsRoute
import com.jalrivio.android.listings.offers.OffersRoute
import com.jalrivio.android.navigation.DestinationTracker
import com.jalrivio.android.navigation.existingRoute
import com.jalrivio.android.swap.SwapRoute
import com.jalrivio.android.trade.trades.TradesRoute
import com.jalrivio.android.wallet.balances.BalancesRoute
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.features.home.ui.HomeContract
import com.jalrivio.shared.features.home.ui.HomeContract.ActiveScreen
import com.jalrivio.shared.features.home.ui.HomeViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * One weighted cell of the bar. The whole cell is selectable with Role.Tab, so a tap anywhere
 * fires onClick. ConstraintLayout stacks the icon 16dp from the top, an optional dot at the icon's
 * upper end corner, and the title below the icon.
 */
@Composable
private fun RowScope.BarButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    onClick: () -> Unit,
    selected: Boolean,
    hasNotificationDot: Boolean = false,
) {
    // With bounded = false the ripple is drawn as a circle that may spread past the cell's edges
    // instead of being clipped to them.
    val indication = ripple(bounded = false, color = ButtonCyprus)
    ConstraintLayout(
        modifier = modifier
            .fillMaxHeight()
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = indication,
                enabled = true,
                role = Role.Tab,
                onClick = onClick
            )
            .weight(1f)
    ) {
        val (iconRef, dotRef, titleRef) = createRefs()
        // Icon and title share this colour: full ButtonCyprus when selected, and the same colour
        // at 34% alpha otherwise.
        val color = if (selected) ButtonCyprus else ButtonCyprus.copy(alpha = 0.34f)

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, 16.dp)
                },
            tint = color
        )

        // The dot is a 6dp Crusta circle. Its start is tied to the icon's end and its top to the
        // icon's top, so it sits just outside the icon's upper corner.
        if (hasNotificationDot) {
            Box(
                modifier = Modifier
                    .constrainAs(dotRef) {
                        start.linkTo(iconRef.end)
                        top.linkTo(iconRef.top)
                        width = Dimension.value(6.dp)
                        height = Dimension.value(6.dp)
                    }
                    .background(Crusta, CircleShape)
            )
        }

        M3Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The title starts 4dp below the icon and is bounded by the cell's bottom; a
                // longer label is cut to two lines with an ellipsis.
                linkTo(top = iconRef.bottom, bottom = parent.bottom, topMargin = 4.dp)
            },
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Lays out six tabs in fixed order. Each click sends its event only when that tab is not already
 * active, so tapping the selected tab sends nothing. The call below resolves to the material3
 * NavigationBar, because only that overload takes these named arguments and a content lambda.
 */
@Composable
private fun NavigationBar(
    state: HomeContract.State,
    onEvent: (HomeContract.Event) -> Unit
) {
    // The bar is fixed at 70dp high, which bounds the space each BarButton has for its icon and
    // two-line title.
    NavigationBar(
        modifier = Modifier.height(70.dp),
        containerColor = White_NavBlack,
        contentColor = ButtonCyprus
    ) {
        BarButton(
            icon = painterResource(R.drawable.ic_marketplace),
            title = stringResource(R.string.listings),
            onClick = {
                if (state.activeScreen != ActiveScreen.LISTINGS) onEvent(HomeContract.Event.OnListingClicked)
            },
            selected = state.activeScreen == ActiveScreen.LISTINGS,
        )
        BarButton(
            icon = painterResource(R.drawable.ic_wallet_new),
            title = stringResource(R.string.wallet),
            onClick = {
                if (state.activeScreen != ActiveScreen.WALLET) onEvent(HomeContract.Event.OnWalletClicked)
            },
            selected = state.activeScreen == ActiveScreen.WALLET,
        )
        BarButton(
            icon = painterResource(R.drawable.ic_swap),
            title = stringResource(R.string.swap),
            onClick = {
                if (state.activeScreen != ActiveScreen.SWAP) onEvent(HomeContract.Event.OnSwapClicked)
            },
            selected = state.activeScreen == ActiveScreen.SWAP,
        )
        BarButton(
            icon = painterResource(R.drawable.ic_offers),
            title = stringResource(R.string.my_offers),
            onClick = {
                if (state.activeScreen != ActiveScreen.OFFERS) onEvent(HomeContract.Event.OnOffersClicked)
            },
            selected = state.activeScreen == ActiveScreen.OFFERS,
        )
        // Trades is the only tab with a dot. For example, totalUnreadTrades of 3 shows it and 0
        // hides it.
        BarButton(
            icon = painterResource(R.drawable.ic_trades),
            title = stringResource(R.string.trades),
            onClick = {
                if (state.activeScreen != ActiveScreen.TRADES) onEvent(HomeContract.Event.OnTradesClicked)
            },
            selected = state.activeScreen == ActiveScreen.TRADES,
            hasNotificationDot = state.totalUnreadTrades > 0,
        )
        BarButton(
            icon = painterResource(R.drawable.ic_account),
            title = stringResource(R.string.account),
            onClick = {
                if (state.activeScreen != ActiveScreen.ACCOUNT) onEvent(HomeContract.Event.OnAccountClicked)
            },
            selected = state.activeScreen == ActiveScreen.ACCOUNT,
        )
    }
}

// Moves a non-empty result stored under [key] on the parent handle to the current nested destination.
@Composable
private fun RedirectResult(
    navController: NavHostController,
    parentSavedStateHandle: SavedStateHandle,
    key: String
) {
    // LiveData delivers to this observer only while this lifecycle owner is at least started, so
    // results that arrive while the screen is stopped wait until it starts again.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the controller, the observer is registered once and moved only if the controller
    // instance changes; onDispose removes it so no observer outlives the composition.
    DisposableEffect(navController) {
        val observer = Observer<String> { value ->
            if (value.isNotEmpty()) {
                // The result is written to whichever nested entry is on top right now, under the
                // same key.
                navController.currentBackStackEntry?.savedStateHandle?.set(key, value)
                // The parent value is reset to "", which the isNotEmpty check skips, so one result
                // is handed on at most once. This reset runs even when there was no current entry
                // to receive it.
                parentSavedStateHandle[key] = ""
            }
        }
        // getLiveData returns the handle's LiveData for the key, creating it when the key has
        // never been set.
        parentSavedStateHandle.getLiveData<String>(key).observe(lifecycleOwner, observer)
        onDispose { parentSavedStateHandle.getLiveData<String>(key).removeObserver(observer) }
    }
}

/**
 * Thirteen keys are forwarded, each with its own observer. A result under any key not listed here
 * stays on the outer handle and never reaches the tab screens.
 */
@Composable
private fun ForwardResults(navController: NavHostController, savedStateHandle: SavedStateHandle) {
    RedirectResult(navController, savedStateHandle, "result-handle-selected-crypto")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-vasp-provider")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-payment-method")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-currency")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-country")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-trade-state")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-listing-tag")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-listing-type")
    RedirectResult(navController, savedStateHandle, "result-handle-selected-sorting")
    RedirectResult(navController, savedStateHandle, "result-handle-create-listing")
    RedirectResult(navController, savedStateHandle, "result-handle-password-changed")
    RedirectResult(navController, savedStateHandle, "result-handle-tfa-enabled")
    RedirectResult(navController, savedStateHandle, "result-handle-phone-verified")
}

/**
 * entry is the outer back-stack entry whose saved state handle carries results into the home
 * screen. The view model and the tracking use case come from Koin by default.
 */
@Composable
fun HomeScreen(
    entry: NavBackStackEntry,
    viewModel: HomeViewModel = koinViewModel(),
    trackScreenUseCase: TrackScreenUseCase = koinInject()
) = JalriVioTheme {
    val state = viewModel.startCollecting()
    // The nested controller lives only in this composition, separate from the outer one that owns
    // entry.
    val navController = rememberNavController()

    Scaffold(
        bottomBar = { NavigationBar(state.value, viewModel::onEvent) },
        containerColor = Alabaster,
        content = { padding ->
            val modifier = Modifier.padding(padding)
            NavHost(
                navController = navController,
                startDestination = ListingsRoute.directionRoute,
                modifier = modifier
            ) {
                // Each route registers its own graph on this builder. The start destination is
                // listings, so that tab shows first.
                ListingsRoute.direction(this)
                BalancesRoute.direction(this)
                OffersRoute.direction(this)
                TradesRoute.direction(this)
                AccountRoute.direction(this)
                SwapRoute.direction(this)
            }
        }
    )

    // The tabs' screen views, tracked on the nested controller as HandleRouting does on the outer one.
    DisposableEffect(navController) {
        // The tracker is given one instance of each of the six tab routes, the same set the
        // NavHost registers.
        val destinationTracker = DestinationTracker(
            listOf(ListingsRoute(), BalancesRoute(), OffersRoute(), TradesRoute(), AccountRoute(), SwapRoute()),
            trackScreenUseCase
        )
        navController.addOnDestinationChangedListener(destinationTracker)
        onDispose {
            navController.removeOnDestinationChangedListener(destinationTracker)
        }
    }

    // This reruns whenever activeScreen changes. Example: with state WALLET and the current route
    // at path /home/listings, the target path /home/wallet differs, so the controller moves to
    // wallet.
    LaunchedEffect(navController, state.value.activeScreen) {
        val route = state.value.activeScreen.toRoute()
        // Before the graph has a current entry nothing happens, and the effect does not run again
        // until activeScreen or the controller changes.
        val currentBackStackEntry = navController.currentBackStackEntry ?: return@LaunchedEffect
        val currentRoute = currentBackStackEntry.destination.route?.toUri()?.path
        // Only URI paths are compared, so a query part in a registered route does not count as a
        // different tab.
        if (currentRoute != null && route.toUri().path != currentRoute) {
            val existing = navController.existingRoute(route)
            if (existing != null) {
                // inclusive = false keeps the found entry on top, reusing that tab's entry and
                // dropping everything above it instead of stacking a duplicate.
                navController.popBackStack(existing, inclusive = false)
            } else {
                navController.navigate(route)
            }
        }
    }

    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow
            .filterNotNull()
            .collect {
                // Entries whose route is not one of the six tab routes map to null and are
                // skipped, so the selected tab stays as it was.
                val screen = it.toActiveScreen() ?: return@collect
                viewModel.onEvent(HomeContract.Event.OnPageChanged(screen))
            }
    }

    // The outer writer stores a HomeDestination as a JSON string; null means nothing pending.
    val newHomeDestination by entry.savedStateHandle
        .getStateFlow<String?>("result-handle-home-destination", null)
        .collectAsState()
    // Decodes the JSON, navigates to the destination's route, then clears the key so the same
    // destination is not handled twice. Malformed JSON makes decodeFromString throw inside this
    // effect.
    LaunchedEffect(newHomeDestination) {
        newHomeDestination?.let {
            navController.navigate(
                Json.decodeFromString<HomeDestination>(it).toRoute()
            )
            entry.savedStateHandle["result-handle-home-destination"] = null
        }
    }

    // Forwarding is composed only once the nested controller has a current entry, so the observers
    // start after the graph exists and have an entry to write to.
    val currentBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    if (currentBackStackEntry != null) {
        ForwardResults(navController, entry.savedStateHandle)
    }
}

/**
 * Maps each tab to its route URI. Only the path of this value is compared with the current route,
 * so a route with the same path counts as the same tab.
 */
private fun ActiveScreen.toRoute(): String = when (this) {
    ActiveScreen.WALLET -> "btv-internal://jalrivio.com/home/wallet"
    ActiveScreen.OFFERS -> "btv-internal://jalrivio.com/home/offers"
    ActiveScreen.SWAP -> "btv-internal://jalrivio.com/home/swap"
    ActiveScreen.TRADES -> "btv-internal://jalrivio.com/home/trades"
    ActiveScreen.ACCOUNT -> "btv-internal://jalrivio.com/home/account"
    ActiveScreen.LISTINGS -> "btv-internal://jalrivio.com/home/listings"
}

/**
 * Reverse of toRoute, but it matches the full route string exactly against each directionRoute
 * rather than comparing paths.
 */
private fun NavBackStackEntry.toActiveScreen(): ActiveScreen? = when (destination.route) {
    ListingsRoute.directionRoute -> ActiveScreen.LISTINGS
    BalancesRoute.directionRoute -> ActiveScreen.WALLET
    OffersRoute.directionRoute -> ActiveScreen.OFFERS
    TradesRoute.directionRoute -> ActiveScreen.TRADES
    AccountRoute.directionRoute -> ActiveScreen.ACCOUNT
    SwapRoute.directionRoute -> ActiveScreen.SWAP
    else -> null
}
