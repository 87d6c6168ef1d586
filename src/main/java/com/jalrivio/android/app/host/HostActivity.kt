/*
 * Hosts the app's whole UI in one activity. It installs the system splash screen and builds a
 * Compose navigation host that starts on the splash route. It also forwards lifecycle events, deep
 * links and shared files to an injected HostController. The controller's flows for connectivity,
 * deep-link resolution and account warnings are collected as Compose state and drive the status
 * banners and a dialog around the NavHost. Entries exposed by a Material3 bottom sheet navigator
 * are drawn in a ModalBottomSheet over the navigation content. Files in AndroidFileSystem are
 * deleted when the activity is destroyed.
 */
package com.jalrivio.android.app.host

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jalrivio.android.account.accountGraph
import com.jalrivio.android.account.accountRoutes
import com.jalrivio.android.app.experiment.ExperimentalRoute
import com.jalrivio.android.connect.navigation.authenticationGraph
import com.jalrivio.android.connect.navigation.connectRouteDirections
import com.jalrivio.android.connect.navigation.connectRoutes
import com.jalrivio.android.connect.splash.SplashRoute
import com.jalrivio.android.connect.splash.SystemSplashManager
import com.jalrivio.android.design.composables.status.AccountWarningStatus
import com.jalrivio.android.design.composables.status.ConnectivityStatus
import com.jalrivio.android.design.composables.status.ResolveDeepLinkDialog
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.extensions.consumeIncomingFile
import com.jalrivio.android.home.HomeRoute
import com.jalrivio.android.listings.listingsGraph
import com.jalrivio.android.listings.listingRoutes
import com.jalrivio.android.navigation.HandleRouting
import com.jalrivio.android.navigation.Material3BottomSheetNavigator
import com.jalrivio.android.navigation.isActive
import com.jalrivio.android.navigation.rememberMaterial3BottomSheetNavigator
import com.jalrivio.android.navigation.routes.generalRoutes
import com.jalrivio.android.pickers.pickerRoutes
import com.jalrivio.android.pickers.pickersGraph
import com.jalrivio.android.profile.profileGraph
import com.jalrivio.android.profile.profileRoutes
import com.jalrivio.android.scanner.AddressScannerRoute
import com.jalrivio.android.trade.tradeRoutes
import com.jalrivio.android.trade.open.OpenTradeRoute
import com.jalrivio.android.wallet.walletGraph
import com.jalrivio.android.wallet.walletRoutes
import com.jalrivio.android.webview.WebRoute
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.auth.WarningAlert
import com.jalrivio.shared.features.app.logged.HostController
import com.jalrivio.shared.storage.files.AndroidFileSystem
import com.jalrivio.shared.viewmodel.Navigator
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

@OptIn(ExperimentalMaterial3Api::class)
class HostActivity : AppCompatActivity() {

    /**
     * Resolved lazily by Koin on first access, which happens in onCreate and in the composition it
     * starts.
     */
    private val hostController: HostController by inject()

    /**
     * Sends the data URI as a string, then clears it. onResume calls this with getIntent() on
     * every resume, so without clearing the same link would be sent again after each return from
     * the background.
     */
    private fun checkIncomingDeepLink(intent: Intent) {
        intent.data?.let {
            this.hostController.onDeepLinkUrl(it.toString())
        }
        intent.data = null
    }

    /**
     * The result is forwarded on every call, so an intent without a shared file is left to
     * consumeIncomingFile and the controller to handle.
     */
    private fun checkIncomingSharingFile(intent: Intent) {
        val sharedFile = intent.consumeIncomingFile(this)
        this.hostController.onSharingFileReceived(sharedFile)
    }

    /**
     * Must run before super.onCreate, as onCreate does. The keep condition is polled while the
     * first frame is held back, and the exit listener replaces the default exit animation.
     */
    private fun handleSplashScreen() {
        val splashScreen = installSplashScreen()

        splashScreen.setKeepOnScreenCondition {
            shouldKeepSplashOnScreen()
        }

        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
            animateSplashExit(splashScreenViewProvider)
        }
    }

    /**
     * Reads a process-wide flag in SystemSplashManager, so the system splash stays up until that
     * flag changes; SplashRoute sits underneath as the NavHost start destination.
     */
    private fun shouldKeepSplashOnScreen(): Boolean {
        return SystemSplashManager.shouldKeepOnScreenSystemSplash()
    }

    /**
     * Slides the splash view up by the computed height over 300 ms and removes it when the
     * animation ends.
     */
    private fun animateSplashExit(splashScreenViewProvider: SplashScreenViewProvider) {
        val rootView = window.decorView.rootView
        val rootInsets = ViewCompat.getRootWindowInsets(rootView)
        // Distance between the top and bottom insets of the given inset type mask
        val statusBarHeight = if (rootInsets != null) {
            val insets = rootInsets.getInsets(519)
            // abs keeps the shift upward whichever inset is larger. For example, top 63 and bottom
            // 0 gives 63, so the view moves by -63 px. With no root insets yet, the height is 0:
            // the view does not move but is still removed after 300 ms.
            abs(insets.top - insets.bottom)
        } else {
            0
        }
        splashScreenViewProvider.view.animate()
            .translationYBy(-statusBarHeight.toFloat())
            .setDuration(300L)
            .withEndAction {
                finishSplashAnimation(splashScreenViewProvider)
            }
            .start()
    }

    private fun finishSplashAnimation(splashScreenViewProvider: SplashScreenViewProvider) {
        // Once an exit listener is set, the splash view is not dismissed automatically, so this
        // call is what actually takes it off screen.
        splashScreenViewProvider.remove() // Finish splash screen animation
    }

    /**
     * Unlike links from incoming intents, these come from the account warning banner and pass true
     * as the second argument to onDeepLinkUrl.
     */
    private fun openDeepLink(deeplink: String) {
        this.hostController.onDeepLinkUrl(deeplink, true)
    }

    @Composable
    private fun composeHostContent() {
        val navController = rememberNavController()
        val bottomSheetNavigator = rememberMaterial3BottomSheetNavigator()
        // Registered before NavHost builds the graph so that sheet destinations resolve to this
        // navigator; this line runs again on each recomposition of this function.
        navController.navigatorProvider.addNavigator(bottomSheetNavigator)


        // The shared Navigator is paired with every feature's route list plus three standalone
        // routes, and TrackScreenUseCase is supplied alongside them.
        navController.HandleRouting(
            navigator = get<Navigator>(),
            destinations = generalRoutes +
                connectRoutes + listingRoutes + walletRoutes + pickerRoutes + profileRoutes + tradeRoutes + accountRoutes +
                listOf(
                    HomeRoute(),
                    WebRoute(),
                    AddressScannerRoute(),
                ),
            trackScreenUseCase = get<TrackScreenUseCase>()
        )

        // Kept as State objects and passed down unread, so only the composables that read .value
        // recompose when a flow emits.
        val isConnected = hostController.isConnected.collectAsState()
        val isResolvingDeepLink = hostController.isHandlingDeepLink.collectAsState()
        val accountWarningStatus = hostController.accountWarningStatus.collectAsState()

        JalriVioTheme {
            composeMainScreen(bottomSheetNavigator, navController, isConnected, accountWarningStatus, isResolvingDeepLink)
        }
    }

    @Composable
    private fun composeMainScreen(
        bottomSheetNavigator: Material3BottomSheetNavigator,
        navController: NavHostController,
        isConnected: State<Boolean>,
        accountWarningStatus: State<WarningAlert?>,
        isResolvingDeepLink: State<Boolean>
    ) {
        // systemBarsPadding keeps the banners, NavHost and sheet host clear of the status and
        // navigation bars.
        Box(
            Modifier
                .background(Alabaster, RectangleShape)
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                ConnectivityStatus(
                    Modifier.fillMaxWidth(),
                    notConnected = !isConnected.value && !navController.isActive(connectRouteDirections)
                )
                AccountWarningStatus(
                    Modifier.fillMaxWidth(),
                    alert = accountWarningStatus.value
                ) { dispatch -> openDeepLink(dispatch) }
                // The graph is built by buildNavGraph; SplashRoute is the first screen after the
                // system splash.
                NavHost(
                    navController = navController,
                    startDestination = SplashRoute.directionRoute,
                    builder = ::buildNavGraph,
                )
            }
            val coroutineScope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val sheetBackStackEntryState = bottomSheetNavigator.sheetBackStackEntry.collectAsState()

            // Hands the navigator the same SheetState that the ModalBottomSheet below uses, so
            // both act on one sheet.
            bottomSheetNavigator.sheetState = sheetState

            // When the navigator exposes no entry, nothing sheet-related is composed.
            sheetBackStackEntryState.value?.let { currentBackStackEntry ->
                val sheetContent = bottomSheetNavigator.getContentForEntry(currentBackStackEntry)

                // Keyed on the entry, so show() runs once for each new sheet entry and not on
                // every recomposition.
                LaunchedEffect(currentBackStackEntry) {
                    sheetState.show()
                }
                // ViewModels created inside the sheet are scoped to its back stack entry and
                // cleared when that entry is popped, rather than living as long as the activity.
                CompositionLocalProvider(LocalViewModelStoreOwner provides currentBackStackEntry) {
                    composeSheetContent(coroutineScope, sheetState, navController, sheetContent, currentBackStackEntry)
                }
            }
            // Drawn for as long as the controller reports that a deep link is being handled.
            if (isResolvingDeepLink.value) {
                ResolveDeepLinkDialog()
            }
        }
    }

    @Composable
    private fun composeSheetContent(
        coroutineScope: CoroutineScope,
        sheetState: SheetState,
        navController: NavHostController,
        sheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
        currentBackStackEntry: NavBackStackEntry
    ) {
        // RoundedCornerShape(0) gives square corners, and dragHandle = null removes the handle, so
        // the sheet is dismissed only through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = {
                launchSheetDismissal(coroutineScope, sheetState, navController)
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(0),
            containerColor = Alabaster,
            dragHandle = null
        ) {
            composeSheetBody(sheetContent, currentBackStackEntry)
        }
    }

    @Composable
    private fun ColumnScope.composeSheetBody(
        sheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
        currentBackStackEntry: NavBackStackEntry
    ) {
        // Runs the destination's content with the sheet's ColumnScope as receiver and its entry as
        // argument.
        sheetContent.invoke(
            this,
            currentBackStackEntry
        )
    }

    /**
     * hide() suspends until the sheet has slid away, so the pop happens only afterwards. If the
     * pop ran first and cleared the navigator's sheet entry, the let block would stop composing
     * the sheet mid-animation.
     */
    private fun launchSheetDismissal(
        coroutineScope: CoroutineScope,
        sheetState: SheetState,
        navController: NavHostController
    ) {
        // Navigate back in the NavHost and hide the bottom sheet
        coroutineScope.launch {
            sheetState.hide() // Hide the sheet
            navController.popBackStack() // Navigate back
        }
    }

    /**
     * Feature graphs are added first, then standalone routes, each registering its destination on
     * the same builder.
     */
    private fun buildNavGraph(builder: NavGraphBuilder) {
        builder.authenticationGraph()
        builder.listingsGraph()
        builder.walletGraph()
        builder.pickersGraph()
        builder.profileGraph()
        builder.accountGraph()

        HomeRoute.direction(builder)
        WebRoute.direction(builder)
        AddressScannerRoute.direction(builder)
        OpenTradeRoute.direction(builder)
        ExperimentalRoute.direction(builder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        handleSplashScreen()
        super.onCreate(savedInstanceState)
        setContent {
            composeHostContent()
        }
        // Passes true when the activity is recreated from saved state and false on a fresh start.
        hostController.start(savedInstanceState != null)
        // Only shared files are read here; a launch intent's deep link is picked up in onResume,
        // which follows onCreate.
        intent?.let { checkIncomingSharingFile(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        hostController.onClose()
        // Runs on every destroy, configuration-change recreations included, and removes every file
        // AndroidFileSystem manages for this context.
        AndroidFileSystem.deleteAll(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Checks the new intent, not getIntent(); a shared file is handled before any deep link it
        // carries.
        checkIncomingSharingFile(intent)
        checkIncomingDeepLink(intent)
    }

    override fun onPause() {
        super.onPause()
        hostController.onBackground()
    }

    override fun onResume() {
        super.onResume()
        hostController.onForeground()
        val intent = getIntent()
        checkIncomingDeepLink(intent)
    }
}
