/*
 * Builds the open-trade screen on a view model that Koin creates from the given input. It sends
 * the model events for new inputs handed back through the back stack entry and for resume and
 * pause, then collects its state. The state is drawn through SheetLayouts, which wraps
 * OpenTradeContent in the attachment and message-action sheets. Every user action goes back to the
 * model as an OpenTradeContract.Event. All parts share one SnackbarHostState, so every error and
 * notice shows in a single host at the bottom.
 */
package com.jalrivio.android.trade.open

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.showSnackBar
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.asText
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.trade.open.chat.ChatContent
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContent
import com.jalrivio.android.trade.open.dialogs.ActionDialog
import com.jalrivio.android.trade.open.dialogs.OpenTradeWarningDialog
import com.jalrivio.android.trade.open.sheets.AttachmentSheet
import com.jalrivio.android.trade.open.sheets.MessageActionsSheet
import com.jalrivio.android.trade.open.states.OpenTradeStatesContent
import com.jalrivio.shared.domain.trades.OpenTradeInput
import com.jalrivio.shared.features.trade.ui.open.DetailsState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeActionState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import com.jalrivio.shared.features.trade.ui.open.OpenTradeScreenType
import com.jalrivio.shared.features.trade.ui.open.OpenTradeViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model is resolved by Koin with the input as its parameter; a caller that passes its
 * own model skips that lookup.
 */
@Composable
fun OpenTradeScreen(
    entry: NavBackStackEntry,
    input: OpenTradeInput,
    model: OpenTradeViewModel = koinViewModel<OpenTradeViewModel> {
        parametersOf(input)
    },
) {
    // This owner comes from the lifecycle compose package and only drives the result observer; the
    // resume and pause observer below uses the ui.platform owner.
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current

    // Wraps a replacement input in OnNewInput so the model handles it like any other event.
    fun onUpdate(newValue: OpenTradeInput) {
        model.onEvent(OpenTradeContract.Event.OnNewInput(newValue))
    }

    // Picks up an updated input handed back through the saved state of the back stack entry
    DisposableEffect("result-handle-open-trade-change", lifecycleOwner) {
        // A null value means nothing was handed back and is ignored; a non-null value must be JSON
        // that decodes as OpenTradeInput.
        val observer = Observer<String?> { result ->
            if (result != null) {
                val data = Json.decodeFromString<OpenTradeInput>(
                    OpenTradeInput.serializer(),
                    result,
                )
                onUpdate(data)
                // Resetting the key to null stops the same result from being applied again when
                // the LiveData re-delivers its latest value. The null this emits is then skipped
                // by the check above.
                entry
                    .savedStateHandle
                    .set<String>("result-handle-open-trade-change", null)
            }
        }
        entry
            .savedStateHandle
            .getLiveData<String?>("result-handle-open-trade-change")
            .observe(lifecycleOwner, observer)

        // Removing the observer when the effect ends or its keys change keeps a restarted effect
        // from registering a second observer.
        onDispose {
            entry
                .savedStateHandle
                .getLiveData<String?>("result-handle-open-trade-change")
                .removeObserver(observer)
        }
    }

    val state by model.startCollecting()

    val screenLifecycleOwner = LocalLifecycleOwner.current

    // On resume the model is told the screen is in the foreground (true), and on pause that it is
    // not (false). The effect restarts if the owner changes.
    DisposableEffect(screenLifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                model.onEvent(OpenTradeContract.Event.OnScreenLifecycleChanged(true))
            }

            override fun onPause(owner: LifecycleOwner) {
                model.onEvent(OpenTradeContract.Event.OnScreenLifecycleChanged(false))
            }
        }
        screenLifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            screenLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Remembered so the same host survives recomposition; the sheets, chat, error displays and
    // bottom host all post into it.
    val snackbarHostState = remember { SnackbarHostState() }

    JalriVioTheme {
        // System back is intercepted and left for the model to handle as OnBackClicked.
        BackHandler { model.onEvent(OpenTradeContract.Event.OnBackClicked) }

        SheetLayouts(
            state,
            snackbarHostState,
            model::onEvent,
        ) {
            Box {
                OpenTradeContent(
                    state,
                    snackbarHostState,
                    model::onEvent,
                )
                // The snackbars of every part of the screen show over its content; their action
                // retries the details, leaves a trade that is not the user's, or opens the app's
                // settings after a denied camera permission.
                BtvSnackBarHostM3(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackBarHostState = snackbarHostState,
                    onActionClick = {
                        model.onEvent(
                            when (state.detailsState) {
                                is DetailsState.Error.Other -> OpenTradeContract.Event.OnRetry
                                is DetailsState.Error.UnauthorizedAccessTrade -> OpenTradeContract.Event.OnDismissUnauthorizedRequest
                                else -> OpenTradeContract.Event.OnAppSettingsClicked
                            }
                        )
                    },
                )
            }
        }
    }
}

@Composable
private fun OpenTradeContent(
    state: OpenTradeContract.State,
    snackbarHostState: SnackbarHostState,
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    // If the details have not loaded, the dialog gets an empty trader name rather than null.
    if (state.openTradeActionState is OpenTradeActionState.Active) {
        val openTrade =
            (state.detailsState as? DetailsState.Details)?.openTrade
        ActionDialog(
            state.openTradeActionState,
            openTrade?.details?.trader?.name.orEmpty(),
            onEvent,
        )
    }

    if (state.openTradeActionState is OpenTradeActionState.Error) {
        DisplayErrorM3(state.openTradeActionState.error, snackbarHostState)
    }

    // Shown with no timeout and a retry action, which the host in OpenTradeScreen maps to OnRetry
    // while this error state holds.
    if (state.detailsState is DetailsState.Error.Other) {
        DisplayErrorM3(
            state.detailsState.error,
            snackbarHostState,
            stringResource(R.string.retry),
            SnackbarDuration.Indefinite,
        )
    }

    // Stays until acted on; its close action maps to OnDismissUnauthorizedRequest in the host.
    if (state.detailsState is DetailsState.Error.UnauthorizedAccessTrade) {
        DisplayErrorM3(
            state.detailsState.error,
            snackbarHostState,
            stringResource(R.string.close),
            SnackbarDuration.Indefinite,
        )
    }

    // Unlike the other errors, this one passes its time as the key.
    state.getAttachmentDownloadError()?.let {
        DisplayErrorM3(it.error.asText(), snackbarHostState, key = it.time)
    }

    if (state.isWarningDialogVisible()) {
        OpenTradeWarningDialog { onEvent(OpenTradeContract.Event.OnWarningMessageUnderstood) }
    }

    // At most one of the three panels matches screenType. During a switch the outgoing panel fades
    // out while the new one fades in, and both overlap inside the caller's Box.
    AnimatedVisibility(
        visible = state.screenType == OpenTradeScreenType.CHAT,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ChatContent(state, onEvent, snackbarHostState)
    }

    AnimatedVisibility(
        visible = state.screenType == OpenTradeScreenType.DETAILS,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        OpenTradeDetailsContent(
            state = state,
            onEvent = onEvent,
        )
    }

    AnimatedVisibility(
        visible = state.screenType == OpenTradeScreenType.STATES,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        OpenTradeStatesContent(
            state = state,
            onEvent = onEvent,
        )
    }
}

@Composable
private fun SheetLayouts(
    state: OpenTradeContract.State,
    snackbarHostState: SnackbarHostState,
    onEvent: (OpenTradeContract.Event) -> Unit,
    content: @Composable () -> Unit
) {
    // The scope is tied to this composition, so a pending snackbar coroutine is cancelled when the
    // sheets leave it.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Strings are read here because stringResource is composable and cannot be called inside the
    // launched coroutine.
    val cameraPermissionDenied = stringResource(R.string.camera_permission_denied)
    val openSettings = stringResource(R.string.open_settings)

    AttachmentSheet(
        isVisible = state.isAttachmentModalVisible(),
        onFileSelected = {
            onEvent(OpenTradeContract.Event.OnAttachmentFileSelected(it))
        },
        onSelectionCanceled = { showSnackbar ->
            onEvent(OpenTradeContract.Event.OnAttachmentFileSelectionCanceled)

            if (!showSnackbar) return@AttachmentSheet

            scope.launch {
                // This snackbar has an open-settings action. The host maps that action to
                // OnAppSettingsClicked only when detailsState is neither error case.
                showSnackBar(
                    snackbarHostState,
                    true,
                    cameraPermissionDenied,
                    openSettings,
                )
            }
        }
    ) {
        // The message-actions sheet sits inside the attachment sheet's content, and the screen
        // content is innermost, so both sheets wrap the same content.
        MessageActionsSheet(
            isMessageActionsVisible = state.isMessageActionsVisible(),
            onCopyMessageClicked = {
                onEvent(OpenTradeContract.Event.OnMessageCopyClicked)
            },
            onClose = {
                onEvent(OpenTradeContract.Event.OnMessageActionCanceled)
            },
            content = content
        )
    }
}
