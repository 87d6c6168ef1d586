/*
 * Draws the account settings screen and connects it to its view model. SettingsScreen collects the
 * model's state and listens for results that other screens leave in this back stack entry's saved
 * state. It then hands the state and the model's onEvent to SettingsContent. SettingsContent keeps
 * a pager and a tab row in step, reports the visible page back as a tab selection, and turns
 * one-shot state values into snackbars. It also applies and saves theme changes, then draws one
 * content composable per SettingsTab. The Section helpers give those pages a shared row layout,
 * and the previews draw the starting state in light and night modes.
 */
package com.jalrivio.android.account.settings

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.composables.labels.CountLabel
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.account.NewAccountAffiliateUsersState
import com.jalrivio.shared.features.account.ui.settings.AccountState
import com.jalrivio.shared.features.account.ui.settings.BiometricsStatus
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus
import com.jalrivio.shared.features.account.ui.settings.AppTheme
import com.jalrivio.shared.features.account.ui.settings.BlockAccountState
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun SettingsScreen(
    entry: NavBackStackEntry,
    model: SettingsViewModel = koinViewModel(),
) {
    val state by model.startCollecting()
    // The lifecycle owner is a key of each effect below, so the observers are registered again if
    // it changes. LiveData.observe only delivers while that lifecycle is at least started, so a
    // result left while this screen is stopped arrives when it comes back.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Results delivered by other screens through the back stack entry's saved state
    val onPasswordChanged: (String) -> Unit = { changed ->
        if (changed.toBoolean()) {
            model.onEvent(SettingsContract.Event.OnPasswordChangedSuccessfully)
        }
    }
    // The result arrives as a String, and toBoolean is true only for "true" in any letter case, so
    // "false" or any other value sends no event. The observer removes the key after handling it. A
    // later getLiveData call for that key then starts without the old value, so returning to this
    // screen does not send the event again.
    DisposableEffect("result-handle-password-changed", lifecycleOwner) {
        val observer = Observer<String> { result ->
            onPasswordChanged(result)
            entry.savedStateHandle.remove<String>("result-handle-password-changed")
        }
        entry.savedStateHandle.getLiveData<String>("result-handle-password-changed")
            .observe(lifecycleOwner, observer)
        // On dispose, the observer is removed from the LiveData looked up by the same key. This
        // runs when the effect leaves composition or when its keys change.
        onDispose {
            entry.savedStateHandle.getLiveData<String>("result-handle-password-changed")
                .removeObserver(observer)
        }
    }
    // This has the same shape as the password handler: only a "true" result sends
    // OnTwoFactorEnabled.
    val onTwoFactorEnabled: (String) -> Unit = { changed ->
        if (changed.toBoolean()) {
            model.onEvent(SettingsContract.Event.OnTwoFactorEnabled)
        }
    }
    // The effect for the two-factor result has the same observe, handle, remove-key cycle as the
    // password result, under its own key.
    DisposableEffect("result-handle-tfa-enabled", lifecycleOwner) {
        val observer = Observer<String> { result ->
            onTwoFactorEnabled(result)
            entry.savedStateHandle.remove<String>("result-handle-tfa-enabled")
        }
        entry.savedStateHandle.getLiveData<String>("result-handle-tfa-enabled")
            .observe(lifecycleOwner, observer)
        onDispose {
            entry.savedStateHandle.getLiveData<String>("result-handle-tfa-enabled")
                .removeObserver(observer)
        }
    }
    // Only a "true" verification result sends OnPhoneVerified.
    val onPhoneVerified: (String) -> Unit = { verified ->
        if (verified.toBoolean()) {
            model.onEvent(SettingsContract.Event.OnPhoneVerified)
        }
    }
    // The effect for the phone verification result follows the same pattern under its own key.
    DisposableEffect("result-handle-phone-verified", lifecycleOwner) {
        val observer = Observer<String> { result ->
            onPhoneVerified(result)
            entry.savedStateHandle.remove<String>("result-handle-phone-verified")
        }
        entry.savedStateHandle.getLiveData<String>("result-handle-phone-verified")
            .observe(lifecycleOwner, observer)
        onDispose {
            entry.savedStateHandle.getLiveData<String>("result-handle-phone-verified")
                .removeObserver(observer)
        }
    }
    // The model's onEvent is the single sink for every event that SettingsContent and its pages
    // send.
    JalriVioTheme {
        SettingsContent(
            state = state,
            onEvent = model::onEvent
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsContent(
    state: SettingsContract.State,
    onEvent: (SettingsContract.Event) -> Unit
) {
    // There is one page per SettingsTab entry, so page index and tab ordinal are the same number.
    // For example, a tab with ordinal 2 maps to page 2, and the pager draws SettingsTab.entries[2]
    // there.
    val pagerState = rememberPagerState(
        pageCount = { SettingsTab.entries.size }
    )
    val scope = rememberCoroutineScope()
    // The snackbar host is remembered so that it survives recomposition. Every success and error
    // message below shares this one host.
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page when collection starts, and after that only when the
        // page changes. The model therefore gets OnTabSelected once at start and after each swipe
        // or tab click. Keying on pagerState starts the collector once per pager.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onEvent(
                SettingsContract.Event.OnTabSelected(SettingsTab.entries[page])
            )
        }
    }
    // Handle global UI messages
    if (state.passwordChanged.value) {
        // A password change success shows a fixed string resource. The other messages mostly carry
        // their own text.
        DisplaySuccessM3(
            text = stringResource(R.string.password_update_success),
            snackbarHostState = snackbarHostState,
            key = state.passwordChanged.createdAt
        )
    }
    // A requested theme change is handled here, during composition. The last applied mode is read
    // from a private preferences file and compared with the requested theme's stored name before
    // anything is applied.
    if (state.appThemeChanged.value != null) {
        val context = LocalContext.current
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            "app_theme_mode", Context.MODE_PRIVATE
        )
        val mode =
            sharedPref.getString("app_theme_mode_value", "") ?: ""
        // If the value is null at this point, the whole of SettingsContent returns. Nothing below
        // is drawn in that composition, including the Scaffold.
        val theme = state.appThemeChanged.value ?: return
        // If the requested theme is already the saved one, the change is only acknowledged. The
        // return also skips everything below for this composition. For example, with DARK saved
        // and DARK requested, no night mode is set and nothing is written.
        if (theme.theme == mode) {
            onEvent(SettingsContract.Event.OnAppThemeChangedSuccessfully)
            return
        }
        // Each theme maps to one AppCompat night mode: AUTO follows the system, DARK forces night,
        // and LIGHT forces day. The theme's name is stored so the check at the top sees it as
        // current.
        when (state.appThemeChanged.value) {
            AppTheme.AUTO -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                // The core-ktx edit block applies the change without blocking. The in-memory
                // preferences update at once, so the next read in this block already sees the new
                // value.
                sharedPref.edit {
                    putString("app_theme_mode_value", AppTheme.AUTO.theme)
                }
            }
            AppTheme.DARK -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                sharedPref.edit {
                    putString("app_theme_mode_value", AppTheme.DARK.theme)
                }
            }
            AppTheme.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                sharedPref.edit {
                    putString("app_theme_mode_value", AppTheme.LIGHT.theme)
                }
            }
            else -> {}
        }
        // After the mode is applied, the change is reported as handled. Until appThemeChanged
        // stops being non-null, this block runs again on each recomposition, and it then takes the
        // early acknowledge path.
        onEvent(SettingsContract.Event.OnAppThemeChangedSuccessfully)
    }
    // An empty string means there is no message, so a snackbar appears only for non-empty text.
    if (state.affiliateClaimRewardsSuccess.value.isNotEmpty()) {
        DisplaySuccessM3(
            text = state.affiliateClaimRewardsSuccess.value,
            snackbarHostState = snackbarHostState,
            key = state.affiliateClaimRewardsSuccess.createdAt
        )
    }
    if (state.privacyOptionsSuccessBanner.value.isNotEmpty()) {
        DisplaySuccessM3(
            text = state.privacyOptionsSuccessBanner.value,
            snackbarHostState = snackbarHostState,
            key = state.privacyOptionsSuccessBanner.createdAt
        )
    }
    if (state.affiliateCopied.value) {
        DisplaySuccessM3(
            text = stringResource(R.string.affiliate_copied),
            snackbarHostState = snackbarHostState,
            key = state.affiliateCopied.createdAt
        )
    }
    // A notification provider change message is shown only while its value is non-null. The error
    // after it follows the same rule and goes through DisplayErrorM3 instead.
    state.notificationsState.notificationProviderChanged.value?.let { msg ->
        DisplaySuccessM3(
            text = msg,
            snackbarHostState = snackbarHostState,
            key = state.notificationsState.notificationProviderChanged.createdAt
        )
    }
    state.notificationsState.notificationChangeError.value?.let { throwable ->
        DisplayErrorM3(
            error = throwable,
            snackbarHostState = snackbarHostState
        )
    }
    (state.accountState as? AccountState.Error)?.error?.let { throwable ->
        DisplayErrorM3(
            error = throwable,
            snackbarHostState = snackbarHostState
        )
    }
    // Errors and success messages from the extra verification step dialog each show only while
    // their value is present.
    state.extraStepVerificationDialogState.extraVerificationStepChangeError.value?.let { throwable ->
        DisplayErrorM3(
            error = throwable,
            snackbarHostState = snackbarHostState
        )
    }
    state.extraStepVerificationDialogState.extraVerificationStepChangeSuccess.value?.let { message ->
        DisplaySuccessM3(
            text = message,
            snackbarHostState = snackbarHostState,
            key = state.extraStepVerificationDialogState.extraVerificationStepChangeSuccess.createdAt
        )
    }
    (state.blockAccountState as? BlockAccountState.Error)?.let { state ->
        DisplayErrorM3(
            error = state.throwable,
            snackbarHostState = snackbarHostState
        )
    }
    (state.blockAccountState as? BlockAccountState.Success)?.let { state ->
        DisplaySuccessM3(
            text = state.msg,
            snackbarHostState = snackbarHostState
        )
    }
    // The tab row sits in the top bar's actions slot with an empty title. The bar is 55dp high,
    // matching the height of each Tab.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier
                    .height(55.dp)
                    .shadow(4.dp),
                actions = {
                    SettingsTabs(
                        modifier = Modifier
                            .fillMaxHeight(),
                        loading = state.isLoading,
                        pagerState = pagerState,
                        onTabClick = { tab ->
                            scope.launch {
                                // A tab click only animates the pager to that tab's ordinal. The
                                // snapshotFlow collector above then sends OnTabSelected, so clicks
                                // and swipes report the tab the same way.
                                pagerState.animateScrollToPage(tab.ordinal)
                            }
                        }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = White_10Opacity)
            )
        },
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState)
        },
        containerColor = Alabaster
    ) { paddingValues ->
        SwipeRefresh(
            state = rememberSwipeRefreshState(state.isRefreshing),
            onRefresh = { onEvent(SettingsContract.Event.OnRefresh) },
            modifier = Modifier.fillMaxSize(),
            indicatorPadding = paddingValues,
            indicator = { swipeRefreshState, refreshTrigger ->
                SwipeRefreshIndicator(
                    state = swipeRefreshState,
                    refreshTriggerDistance = refreshTrigger
                )
            }
        ) {
            // The spinner and the pager are stacked in one Box, and isLoading fades them in
            // opposite directions. Once the fades settle, only one of them shows.
            Box(modifier = Modifier.fillMaxSize()) {
                FadeVisibility(
                    modifier = Modifier.align(Alignment.Center),
                    visible = state.isLoading
                ) {
                    CircularProgressIndicator()
                }
                FadeVisibility(visible = !state.isLoading) {
                    // The scaffold's padding is passed as content padding, so pages start below
                    // the top bar. Each page gets the full state and the same event sink, whatever
                    // tab it shows.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = paddingValues
                    ) { page ->
                        when (SettingsTab.entries[page]) {
                            SettingsTab.DETAILS -> AccountDetailsContent(
                                state = state,
                                onEvent = onEvent
                            )
                            SettingsTab.AFFILIATE -> AccountAffiliateContent(
                                state = state,
                                onEvent = onEvent
                            )
                            SettingsTab.SECURITY -> AccountSecurityContent(
                                state = state,
                                onEvent = onEvent
                            )
                            SettingsTab.VERIFICATIONS -> AccountVerificationsContent(
                                state = state,
                                onEvent = onEvent
                            )
                            SettingsTab.NOTIFICATIONS -> AccountNotificationsContent(
                                state = state,
                                onEvent = onEvent
                            )
                            SettingsTab.PRIVACY -> AccountPrivacyContent(
                                state = state,
                                onEvent = onEvent
                            )
                            SettingsTab.BLOCKED -> AccountBlockedContent(
                                state = state,
                                onEvent = onEvent
                            )
                        }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsTabs(
    modifier: Modifier = Modifier,
    loading: Boolean,
    pagerState: PagerState,
    onTabClick: (SettingsTab) -> Unit
) {
    // The current page sets the selected index, each tab's selected flag and the indicator offset.
    // Because of this, the indicator follows swipes as well as clicks.
    val selected = pagerState.currentPage
    // While loading, the content colour drops to the translucent container colour. The indicator
    // and the labels keep ButtonCyprus.
    SecondaryScrollableTabRow(
        selectedTabIndex = selected,
        modifier = modifier.fillMaxHeight(),
        containerColor = White_10Opacity,
        contentColor = if (loading) White_10Opacity else ButtonCyprus,
        edgePadding = 0.dp,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(pagerState.currentPage),
                color = ButtonCyprus
            )
        },
        divider = {}
    ) {
        // Tabs are built in entries order, so each tab's index is the same as the pager page it
        // scrolls to.
        SettingsTab.entries.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { onTabClick(tab) },
                modifier = Modifier
                    .height(55.dp)
                    .padding(horizontal = 16.dp)
            ) {
                // This when is an expression over the enum, so it must be exhaustive. A new
                // SettingsTab fails to compile until it gets a label here.
                val label = when (tab) {
                    SettingsTab.DETAILS -> stringResource(R.string.account_details)
                    SettingsTab.AFFILIATE -> stringResource(R.string.affiliate)
                    SettingsTab.SECURITY -> stringResource(R.string.account_security)
                    SettingsTab.VERIFICATIONS -> stringResource(R.string.account_verifications)
                    SettingsTab.NOTIFICATIONS -> stringResource(R.string.account_notifications)
                    SettingsTab.PRIVACY -> stringResource(R.string.privacy)
                    SettingsTab.BLOCKED -> stringResource(R.string.blocked)
                }
                M3Text(
                    text = label,
                    color = ButtonCyprus,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Section is a full-width 60dp row whose click handler is enabled only when onClick is given. The
 * chevron appears only in that case. A non-null affiliate state adds a count label after the
 * title, while a null state shows no label.
 */
@Composable
fun Section(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp),
    subtitle: String? = null,
    state: NewAccountAffiliateUsersState? = null,
    text: String,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(paddingValues),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp)
        ) {
            if (subtitle != null) {
                SectionText(text = subtitle)
            }
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SectionTitle(text = text)
                if (state != null) {
                    // The count is the number of users only for the with-users state. For example,
                    // three users give a label of 3, and any other non-null state gives 0.
                    val count = if (state is NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers) {
                        state.users.size
                    } else {
                        0
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    CountLabel(count)
                }
            }
        }
        onClick?.let {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = OuterSpace_White
            )
        }
    }
}

/**
 * AppThemeSection has the same row layout as Section but has no count label. Its trailing row
 * holds the chevron only when onClick is given, followed by the caller's dropdown, which is always
 * drawn.
 */
@Composable
fun AppThemeSection(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp),
    subtitle: String? = null,
    text: String,
    dropdown: @Composable () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(paddingValues),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp)
        ) {
            if (subtitle != null) {
                SectionText(text = subtitle)
            }
            Row {
                SectionTitle(text = text)
            }
        }
        Row {
            onClick?.let {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = OuterSpace_White
                )
            }
            dropdown()
        }
    }
}

/**
 * SectionDivider draws a 1dp Mercury line across the full width, inset by the same default
 * horizontal padding the section rows use.
 */
@Composable
fun SectionDivider(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    HorizontalDivider(
        modifier = modifier
            .fillMaxWidth()
            .padding(paddingValues),
        thickness = 1.dp,
        color = Mercury
    )
}

/**
 * The title is limited to one line, so long text does not push the 60dp section row taller.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    M3Text(
        modifier = modifier,
        text = text,
        color = OuterSpace_White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1
    )
}

/**
 * SectionText styles the secondary text above a section title: grey, the same size as the title,
 * and with no line limit.
 */
@Composable
fun SectionText(
    modifier: Modifier = Modifier,
    text: String,
) {
    M3Text(
        modifier = modifier,
        text = text,
        color = OsloGray,
        fontSize = 14.sp
    )
}

/**
 * The state the settings view model starts with, on the given tab; the previews draw it.
 */
internal fun settingsPreviewState(selectedTab: SettingsTab) = SettingsContract.State(
    accountState = AccountState.None,
    selectedTab = selectedTab,
    biometricsStatus = BiometricsStatus.UNAVAILABLE,
    logoutStatus = LogoutStatus.NONE,
)

/**
 * Every preview passes the starting State with the pager on its first page. The pairs differ only
 * in light or night uiMode, not by tab.
 */
@Preview(showBackground = true)
@Composable
private fun SettingsDetailsPreview() {
    // The no-op onEvent drops the OnTabSelected event that the pager effect sends, so the preview
    // state never changes.
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

/**
 * Night uiMode renders the same content with the night configuration, so night colours can be
 * compared with the light preview.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsDetailsPreviewDark() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun SettingsAffiliatesPreview() {
    // Each preview wraps its content in PreviewTheme, not the JalriVioTheme that SettingsScreen
    // uses.
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsAffiliatesPreviewDark() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun SettingsSecurityPreview() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsSecurityPreviewDark() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun SettingsVerificationsPreview() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

/**
 * This night variant gives SettingsContent the same arguments as its light pair, only under a
 * night uiMode.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsVerificationsPreviewDark() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun SettingsNotificationsPreview() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

/**
 * This last night variant renders the same starting state as every other preview, differing only
 * in configuration.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsNotificationsPreviewDark() {
    PreviewTheme {
        SettingsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}
