/*
 * Shows styled snackbars by encoding the error-or-success kind as a prefix on the message text.
 * showSnackBar adds the prefix and queues the message on a SnackbarHostState, either directly or
 * through DisplayErrorM3 and DisplaySuccessM3. BtvSnackBarHostM3 observes that same state, strips
 * the prefix and draws BtvSnackBarM3 with the matching color and icon. The Display composables
 * keep a saveable shown flag per key, so each message is queued once rather than on every
 * recomposition or recreation. The preview functions feed sample messages into a local host.
 */
package com.jalrivio.android.design.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.shadow.coloredShadow
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.White_Gray
import com.jalrivio.android.extensions.asText
import kotlinx.coroutines.launch

// Message prefixes that tell the host whether a snackbar is styled as error or success.
private const val ERROR_HANDLE = "btv_snackbar_error;"
private const val SUCCESS_HANDLE = "btv_snackbar_success;"

/**
 * Draws only snackbars whose message starts with one of the two prefixes. A message queued on the
 * state without a prefix produces an empty slot. onActionClick receives the action label text, or
 * an empty string when there is none.
 */
@Composable
fun BtvSnackBarHostM3(
    modifier: Modifier = Modifier,
    snackBarHostState: SnackbarHostState,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onActionClick: (String) -> Unit = {},
) {
    SnackbarHost(
        hostState = snackBarHostState,
        modifier = modifier.padding(contentPadding),
    ) { data ->
        val visuals = data.visuals
        var isError = false
        // The success prefix is tested first. replace removes every occurrence, not only the
        // leading one, so "btv_snackbar_error;Disk full" gives isError true and message "Disk
        // full".
        val message = if (visuals.message.startsWith(SUCCESS_HANDLE)) {
            visuals.message.replace(SUCCESS_HANDLE, "")
        } else {
            if (visuals.message.startsWith(ERROR_HANDLE)) {
                isError = true
                visuals.message.replace(ERROR_HANDLE, "")
            } else {
                ""
            }
        }
        val actionLabel = visuals.actionLabel
        // An empty message means there was no known prefix, or a prefix with empty text; nothing
        // is drawn, but the queued showSnackbar call still waits for its duration or a dismissal.
        if (message.isNotEmpty()) {
            BtvSnackBarM3(
                text = message,
                isError = isError,
                actionLabel = actionLabel,
                onActionClick = { onActionClick(actionLabel ?: "") }
            )
        }
    }
}

/**
 * Draws one snackbar card with a status icon, the text and an optional text button; isError picks
 * orange with the info icon, otherwise ButtonCyprus with the check icon.
 */
@Composable
internal fun BtvSnackBarM3(
    text: String,
    isError: Boolean,
    actionLabel: String? = null,
    onActionClick: () -> Unit = {}
) {
    // This color marks error or success on both the shadow and the icon tint. The action text
    // always uses ButtonCyprus.
    val actionColor = if (isError) {
        Orange
    } else {
        ButtonCyprus
    }
    Snackbar(
        modifier = Modifier.coloredShadow(actionColor),
        containerColor = White_Gray,
        contentColor = Black_White,
    ) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = if (isError) R.drawable.ic_info else R.drawable.ic_check),
                contentDescription = null,
                tint = actionColor
            )
            // weight(1f) gives the text the width left over after the icon and button, so long
            // text wraps instead of pushing the button off the card.
            M3Text(
                text,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .weight(1f)
            )
            // With a null label no button is drawn, so onActionClick cannot be reached.
            if (actionLabel != null) {
                TextButton(onClick = onActionClick) {
                    M3Text(
                        actionLabel,
                        color = ButtonCyprus
                    )
                }
            }
        }
    }
}

/**
 * Turns the throwable into text with asText and uses the throwable itself as the key, so a
 * throwable that is not equal to the previous one queues a new snackbar even when its text is
 * identical.
 */
@Composable
fun DisplayErrorM3(
    error: Throwable,
    snackbarHostState: SnackbarHostState,
    actionLabel: String? = null,
    duration: SnackbarDuration = SnackbarDuration.Short
) {
    DisplayErrorM3(
        text = error.asText(),
        snackbarHostState = snackbarHostState,
        actionLabel = actionLabel,
        duration = duration,
        key = error
    )
}

/**
 * Queues an error snackbar once per key. Composing again with the same key, or restoring after
 * recreation, finds isShown true and does nothing. A different key discards the remembered state
 * and shows the new text.
 */
@Composable
fun DisplayErrorM3(
    text: String,
    snackbarHostState: SnackbarHostState,
    actionLabel: String? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
    key: Any = text
) {
    // The saver lets the flag survive configuration changes and process recreation. The stored id
    // is the key's hash widened to Long.
    var snackBarData by rememberSaveable(key, stateSaver = SnackBarStatusM3.saver) {
        mutableStateOf(SnackBarStatusM3(key.hashCode().toLong(), false))
    }

    LaunchedEffect(snackBarData, snackbarHostState) {
        if (!snackBarData.isShown) {
            showSnackBar(
                snackbarHostState = snackbarHostState,
                isError = true,
                text = text,
                actionLabel = actionLabel,
                duration = duration
            )
            // This runs only after showSnackBar returns, that is, after the snackbar times out or
            // is dismissed. If the composable leaves composition first, the coroutine is cancelled
            // and the flag stays false, so the message is queued again when it comes back. Setting
            // the flag restarts the effect, which then skips the block.
            snackBarData = snackBarData.copy(isShown = true)
        }
    }
}

/**
 * Same flow as DisplayErrorM3 with the text keyed by default, but it marks the message as success.
 */
@Composable
fun DisplaySuccessM3(
    text: String,
    snackbarHostState: SnackbarHostState,
    actionLabel: String? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
    key: Any = text
) {
    var snackBarData by rememberSaveable(key, stateSaver = SnackBarStatusM3.saver) {
        mutableStateOf(SnackBarStatusM3(key.hashCode().toLong(), false))
    }

    LaunchedEffect(snackBarData, snackbarHostState) {
        if (!snackBarData.isShown) {
            showSnackBar(
                snackbarHostState = snackbarHostState,
                isError = false,
                text = text,
                actionLabel = actionLabel,
                duration = duration
            )
            snackBarData = snackBarData.copy(isShown = true)
        }
    }
}

/**
 * Suspends until the host finishes with the snackbar, which means queued messages wait their turn
 * behind earlier ones. isError chooses which prefix BtvSnackBarHostM3 will later strip and style.
 */
suspend fun showSnackBar(
    snackbarHostState: SnackbarHostState,
    isError: Boolean,
    text: String,
    actionLabel: String? = null,
    duration: SnackbarDuration = SnackbarDuration.Short
) {
    // The whole if expression supplies the prefix and text is appended after it; for example,
    // isError false and "Saved" give "btv_snackbar_success;Saved".
    val message =
        if (isError) {
            ERROR_HANDLE
        } else {
            SUCCESS_HANDLE
        } + text
    // The SnackbarResult is discarded, so callers cannot tell whether the action was performed.
    snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        duration = duration
    )
}

/**
 * Each preview builds its own host state and queues one sample message. The launch hands the
 * suspending call to the composition scope, so the effect returns at once.
 */
@Preview
@Composable
private fun ErrorSnackBarPreview() {
    PreviewTheme {
        Column {
            val coroutineScope = rememberCoroutineScope()
            val hostState = remember { SnackbarHostState() }

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    showSnackBar(
                        snackbarHostState = hostState,
                        isError = true,
                        text = "Lorem Ipsum is simply dummy text",
                        duration = SnackbarDuration.Short
                    )
                }
            }
            BtvSnackBarHostM3(snackBarHostState = hostState)
        }
    }
}

/**
 * Same error sample as above, rendered in night mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ErrorSnackBarPreviewDark() {
    PreviewTheme {
        Column {
            val coroutineScope = rememberCoroutineScope()
            val hostState = remember { SnackbarHostState() }

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    showSnackBar(
                        snackbarHostState = hostState,
                        isError = true,
                        text = "Lorem Ipsum is simply dummy text",
                        duration = SnackbarDuration.Short
                    )
                }
            }
            BtvSnackBarHostM3(snackBarHostState = hostState)
        }
    }
}

/**
 * Success variant: the check icon and ButtonCyprus tint come from isError false.
 */
@Preview
@Composable
private fun SuccessSnackBarPreview() {
    PreviewTheme {
        Column {
            val coroutineScope = rememberCoroutineScope()
            val hostState = remember { SnackbarHostState() }

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    showSnackBar(
                        snackbarHostState = hostState,
                        isError = false,
                        text = "Lorem Ipsum",
                        duration = SnackbarDuration.Short
                    )
                }
            }
            BtvSnackBarHostM3(snackBarHostState = hostState)
        }
    }
}

/**
 * Same success sample, rendered in night mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SuccessSnackBarPreviewDark() {
    PreviewTheme {
        Column {
            val coroutineScope = rememberCoroutineScope()
            val hostState = remember { SnackbarHostState() }

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    showSnackBar(
                        snackbarHostState = hostState,
                        isError = false,
                        text = "Lorem Ipsum",
                        duration = SnackbarDuration.Short
                    )
                }
            }
            BtvSnackBarHostM3(snackBarHostState = hostState)
        }
    }
}
