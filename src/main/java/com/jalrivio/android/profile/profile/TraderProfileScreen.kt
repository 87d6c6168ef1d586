/*
 * Renders a trader's profile screen. The entry composable gets a view model built with the trader
 * id, reads its state and passes that state and the view model's event handler to a stateless
 * content composable. The content composable turns the state into snackbars for profile-load and
 * block outcomes, a tab-specific body that cross-fades with a loading indicator, and a bottom
 * sheet whose body follows the profile settings state. Each user action leaves as a
 * TraderProfileContract event, and the snackbar host is the only state the composables keep
 * themselves.
 */
package com.jalrivio.android.profile.profile

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.profile.profile.content.FeedbackContent
import com.jalrivio.android.profile.profile.content.ListingsContent
import com.jalrivio.android.profile.profile.content.StatisticsContent
import com.jalrivio.android.profile.profile.content.TraderAppBar
import com.jalrivio.shared.features.profile.ui.trader.BlockState
import com.jalrivio.shared.features.profile.ui.trader.ProfileSettingsState
import com.jalrivio.shared.features.profile.ui.trader.ProfileState
import com.jalrivio.shared.features.profile.ui.trader.ProfileTab
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Entry point for one trader. The default model comes from Koin with traderId passed as a
 * constructor parameter, so callers normally supply only the id.
 */
@Composable
fun TraderProfileScreen(
    traderId: String,
    model: TraderProfileViewModel = koinViewModel { parametersOf(traderId) }
) {
    // Because state is read through a delegate, each use below reads the current value, and the
    // screen recomposes when the value changes.
    val state by model.startCollecting()

    JalriVioTheme {
        // Content takes only plain state and a lambda, so it can be driven without a view model.
        TraderProfileContent(
            state = state,
            onEvent = model::onEvent
        )
    }
}

/**
 * Opting in is needed because ModalBottomSheet is experimental Material3 API. The function draws
 * purely from state and reports every interaction through onEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraderProfileContent(
    state: TraderProfileContract.State,
    onEvent: (TraderProfileContract.Event) -> Unit
) {
    // The host is remembered, so it survives recomposition, and all three snackbar sources below
    // share it with the Scaffold's snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }

    (state.profileState as? ProfileState.Error)?.also {
        // A profile load error stays until acted on. Its retry label works with the snackbar
        // host's onActionClick, which sends OnRetryClicked.
        DisplayErrorM3(
            error = it.error,
            snackbarHostState = snackbarHostState,
            actionLabel = stringResource(R.string.retry),
            duration = SnackbarDuration.Indefinite
        )
    }

    (state.blockState as? BlockState.Error)?.also {
        // A block failure has no action label, so it offers no retry and disappears after the long
        // duration.
        DisplayErrorM3(
            error = it.error,
            snackbarHostState = snackbarHostState,
            duration = SnackbarDuration.Long,
        )
    }

    (state.blockState as? BlockState.Success)?.also {
        // The message from the block result is shown as it is when it is non-empty.
        val msg: String = it.msg
        // ifEmpty is inline, so stringResource may be called inside its lambda. For example, a
        // message of "" shows the localized report_success_msg, while "Done" shows "Done".
        DisplaySuccessM3(
            text = msg.ifEmpty { stringResource(R.string.report_success_msg) },
            snackbarHostState = snackbarHostState
        )
    }

    // Dark system theme uses Alabaster and light theme uses Mercury. The sheet below repeats this
    // rule.
    val backgroundColor = if (isSystemInDarkTheme()) Alabaster
    else Mercury

    // The Scaffold's content padding keeps the body clear of the trader app bar.
    Scaffold(
        topBar = {
            TraderAppBar(
                state = state,
                onBackClicked = { onEvent(TraderProfileContract.Event.OnBackClicked) },
                onTabClicked = { onEvent(TraderProfileContract.Event.OnTabClicked(it)) },
                onSettingsClicked = { onEvent(TraderProfileContract.Event.OnSettingsClicked) }
            )
        },
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackbarHostState,
                onActionClick = { onEvent(TraderProfileContract.Event.OnRetryClicked) }
            )
        },
        containerColor = backgroundColor
    ) { padding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(padding)
        ) {
            // The spinner and the tab body are driven by the same isLoading flag with opposite
            // values, so one fades in as the other fades out. Only the spinner is centred.
            FadeVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = state.isLoading
            ) {
                CircularProgressIndicator()
            }

            FadeVisibility(visible = !state.isLoading) {
                // Each tab gets the whole profileState and decides for itself how to draw loading,
                // error or profile data.
                when(state.selectedTab) {
                    ProfileTab.STATISTICS -> {
                        StatisticsContent(
                            state = state.profileState,
                            onMoreClicked = { onEvent(TraderProfileContract.Event.OnMoreVolumesClicked) }
                        )
                    }
                    ProfileTab.LISTINGS -> {
                        ListingsContent(
                            state = state.profileState,
                            onListingClicked = {
                                onEvent(TraderProfileContract.Event.OnListingClicked(it))
                            }
                        )
                    }
                    ProfileTab.FEEDBACK -> FeedbackContent(state.profileState)
                }
            }

            when(val d = state.profileState) {
                is ProfileState.Profile -> { d.trader.isBlocked }
                else -> {}
            }

            // The sheet stays in composition for as long as showProfileSettings is true.
            // onDismissRequest only sends an event, so the sheet closes only after the state
            // changes.
            if(state.showProfileSettings) {
                val sheetColor = if (isSystemInDarkTheme()) Alabaster
                else Mercury
                // Setting dragHandle to null removes the default handle from the top of the sheet.
                ModalBottomSheet(
                    onDismissRequest = { onEvent(TraderProfileContract.Event.OnSettingsDismiss) },
                    containerColor = sheetColor,
                    dragHandle = null
                ) {
                    // profileSettingsState alone decides the sheet body, and the view model
                    // switches between settings, confirmation, report and result views by changing
                    // it.
                    when (state.profileSettingsState) {
                        is ProfileSettingsState.Settings  -> {
                            // When the profile is not loaded, for example in Error, blocked falls
                            // back to false and the sheet is told the trader isn't blocked.
                            val blocked = (state.profileState as? ProfileState.Profile)?.trader?.isBlocked?:false
                            SettingsSheetContent(
                                isBlocked = blocked,
                                onDismiss = { onEvent(TraderProfileContract.Event.OnSettingsDismiss) },
                                onReportClicked = { onEvent(TraderProfileContract.Event.OnReportUerClicked) },
                                onBlockUserClicked = { onEvent(TraderProfileContract.Event.OnBlockProfileClicked) },
                                onUnblockUserClicked = { onEvent(TraderProfileContract.Event.OnUnBlockProfileClicked) }
                            )
                        }
                        is ProfileSettingsState.BlockProfile -> {
                            // isLoading follows isBlockStateLoading. Only onSubmit submits
                            // the block; onCancel and onDismiss both close the sheet.
                            BlockUserContent(
                                isLoading = state.isBlockStateLoading,
                                onDismiss = { onEvent(TraderProfileContract.Event.OnSettingsDismiss) },
                                onCancel = { onEvent(TraderProfileContract.Event.OnSettingsDismiss) },
                                onSubmit = { onEvent(TraderProfileContract.Event.OnBlockSubmit) }
                            )
                        }
                        is ProfileSettingsState.UnblockProfile -> {
                            // This mirrors the block case. Cancel and dismiss both send
                            // OnSettingsDismiss, and only submit sends OnUnBlockSubmit.
                            UnBlockUserContent(
                                isLoading = state.isBlockStateLoading,
                                onDismiss = { onEvent(TraderProfileContract.Event.OnSettingsDismiss) },
                                onCancel = { onEvent(TraderProfileContract.Event.OnSettingsDismiss) },
                                onSubmit = { onEvent(TraderProfileContract.Event.OnUnBlockSubmit) }
                            )
                        }
                        is ProfileSettingsState.ReportProfile -> {
                            // The report view receives the whole state. Typed text goes out as
                            // OnReportMessageTyped, so the message is held in view model state and
                            // not in the composable.
                            ReportUserContent(
                                state = state,
                                onDismiss = { onEvent(TraderProfileContract.Event.OnSettingsDismiss) },
                                onSubmit = { onEvent(TraderProfileContract.Event.OnReportUserSubmit) },
                                onMessageTyped = { onEvent(TraderProfileContract.Event.OnReportMessageTyped(it)) }
                            )
                        }
                        is ProfileSettingsState.BlockResult -> {
                            // Without a loaded profile the nickname falls back to an empty string.
                            val nickname = (state.profileState as? ProfileState.Profile)?.trader?.name?:""
                            // Arguments are positional: first the nickname, then the close action.
                            BlockResultContent(
                                nickname,
                                {
                                    // Closing the result view uses the same dismiss event as every
                                    // other sheet body.
                                    onEvent(TraderProfileContract.Event.OnSettingsDismiss)
                                }
                            )
                        }
                        // In the None case the sheet stays open but shows an empty body until the
                        // flag or the settings state changes.
                        ProfileSettingsState.None -> {}
                    }
                }
            }
        }
    }
}

@Preview(locale = "en")
@Composable
private fun previewSettingsSheet() = PreviewTheme {
}
@Preview(locale = "en", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun previewSettingsSheetDark() = PreviewTheme {
}

@Preview(locale = "en")
@Composable
private fun previewFeedbackEmpty() = PreviewTheme {
}
@Preview(locale = "en", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun previewFeedbackEmptyDark() = PreviewTheme {
}

@Preview(locale = "en")
@Composable
private fun previewListingsEmpty() = PreviewTheme {
}
@Preview(locale = "en", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun previewListingsEmptyDark() = PreviewTheme {
}

@Preview(locale = "en")
@Composable
private fun previewStatistics() = PreviewTheme {
}
@Preview(locale = "en", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun previewStatisticsDark() = PreviewTheme {
}
