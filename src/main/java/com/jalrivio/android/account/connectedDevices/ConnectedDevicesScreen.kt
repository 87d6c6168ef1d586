/*
 * Renders the connected-devices account screen in Jetpack Compose from a
 * ConnectedDevicesViewModel's state, and turns user actions into Event values sent back through
 * onEvent. ConnectedDevicesScreen collects the view-model state. ConnectedDevicesScreenContent
 * then builds a Scaffold whose top bar, bottom logout button, snackbar host and body are each
 * drawn by a private render helper. The body shows a spinner while loading and otherwise a striped
 * LazyColumn of device rows. A locally remembered Boolean drives the logout confirmation dialog:
 * the bottom button sets it, and the dialog clears it, with confirm also sending
 * LogoutDevicesClicked.
 */
package com.jalrivio.android.account.connectedDevices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.Gray_ButtonCyprus
import com.jalrivio.android.design.theme.PastelGreen
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.extensions.toTimeFormat
import com.jalrivio.shared.domain.account.AccountDevice
import com.jalrivio.shared.domain.account.AccountDeviceOsType
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract.Event
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract.State
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesState
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Sample device built with both trailing Boolean flags set to true and a timestamp taken from
 * now() when this property is first initialized.
 */
internal val connectedDevicesActive = AccountDevice(
    "Mac OS",
    AccountDeviceOsType.IOS,
    Country.GREECE,
    now(),
    true,
    true
)

/**
 * Second sample, differing from the first in its type text, OS type and both Boolean flags, which
 * are false here.
 */
internal val connectedDevices = AccountDevice(
    "Android",
    AccountDeviceOsType.Windows,
    Country.GREECE,
    now(),
    false,
    false
)

// ---------------------------------------------------------------------------
// Composables
// ---------------------------------------------------------------------------

@Composable
fun ConnectedDeviceItem(
    connectedDevice: AccountDevice
) {
    // One device row holds a 40 dp circular icon badge, an 8 dp gap, then a column with the device
    // type above a location and status line; 20 dp horizontal and 12 dp vertical padding surround
    // that content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Circular icon background
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    Gray_ButtonCyprus.copy(alpha = 0.1f),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The drawable comes from getOsIcon, which picks by isMobile rather than by OS type,
            // so devices with different OS types share an icon when their isMobile values match.
            Icon(
                painter = painterResource(connectedDevice.getOsIcon()),
                contentDescription = "",
                modifier = Modifier.padding(10.dp),
                tint = ButtonCyprus
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            verticalArrangement = Arrangement.Center
        ) {
            M3Text(
                text = connectedDevice.type,
                color = Black_op87,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            // Location and status
            Row {
                // Shows the country's name, or nothing when country is null; inactive devices get
                // a trailing comma because a last-seen time follows. For example, an inactive
                // device in Greece reads as the country name plus a comma, then the formatted
                // time.
                M3Text(
                    text = "${connectedDevice.country?.name ?: ""}${if (!connectedDevice.isActive) "," else ""}",
                    color = Gray_ButtonCyprus,
                    fontSize = 14.sp,
                )

                Spacer(modifier = Modifier.width(8.dp))
                // Status
                if (connectedDevice.isActive) {
                    // Active devices show a 5 dp green dot and the localized active-now text
                    // instead of a timestamp, which is why no comma precedes it.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(5.dp)
                                .background(PastelGreen, CircleShape),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        M3Text(
                            text = stringResource(R.string.devices_active_now),
                            color = Gray_ButtonCyprus,
                            fontSize = 14.sp
                        )
                    }
                } else {
                    // Inactive devices show lastSeen formatted through the toTimeFormat extension.
                    M3Text(
                        text = connectedDevice.lastSeen.toTimeFormat(),
                        color = Gray_ButtonCyprus,
                        fontSize = 14.sp
                    )
                }
            }
        }

    }
}

@Composable
fun AccountDevice.getOsIcon() =
    if (isMobile) {
        R.drawable.ic_mobile
    } else {
        R.drawable.ic_laptop
    }

@Composable
fun ConnectedDevicesList(state: State) {

    LazyColumn {
        populateDeviceList(state,
            lazyListScope = this)
    }
}

/**
 * Adds one leading spacer item to the given LazyListScope, then one row per entry of
 * state.connectedDevices in list order; an empty list leaves only the spacer.
 */
private fun populateDeviceList(
    state: State,
    lazyListScope: LazyListScope,
) {
    //Spacer on top of items
    lazyListScope.item {
        ConnectedDevicesSpacer()
    }

    // Rows are striped by their index within connectedDevices, which does not count the spacer
    // item: indexes 0 and 2 get Alabaster, and indexes 1 and 3 get Concrete.
    lazyListScope.itemsIndexed(
        items = state.connectedDevices,
    ) { index, item ->
        val rowColor = if (index % 2 == 0) {
            Alabaster
        } else {
            Concrete
        }
        Box(
            modifier = Modifier
                .fillMaxWidth().background(
                    rowColor, shape = RectangleShape
                ), contentAlignment = Alignment.Center
        ) {
            ConnectedDeviceItem(
                connectedDevice = item
            )
        }
    }
}

@Composable
internal fun ConnectedDevicesScreen(
    model: ConnectedDevicesViewModel = koinViewModel()
) {
    // startCollecting yields a Compose State wrapping the view-model's current State; it is passed
    // on unread, so the .value read in renderConnectedDevicesScreen is what subscribes to updates.
    val state = model.startCollecting()
    JalriVioTheme {
        renderConnectedDevicesScreen(
            model = model,
            state = state
        )
    }
}

@Composable
private fun renderConnectedDevicesScreen(
    model: ConnectedDevicesViewModel,
    state: androidx.compose.runtime.State<State>,
) {
    // model::onEvent is the single channel for every Event the content emits: back, refresh and
    // logout.
    ConnectedDevicesScreenContent(state = state.value, onEvent = model::onEvent)
}

@Composable
internal fun ConnectedDevicesScreenContent(
    state: State,
    onEvent: (Event) -> Unit
) {
    // Both values are remembered, so they survive recomposition; the dialog flag lives here rather
    // than in the view-model, so only this composable and its helpers open or close the dialog.
    val snackbarState = remember { SnackbarHostState() }
    val showLogoutDialogState = remember { mutableStateOf(false) }

    val errorState = state.connectedDevicesState
    // An Error state posts an indefinite snackbar with a retry label; its action reaches
    // invokeRefreshClicked through renderSnackbarHost, which sends OnRefreshClicked.
    if (errorState is ConnectedDevicesState.Error) {
        DisplayErrorM3(
            error = errorState.error,
            snackbarHostState = snackbarState,
            actionLabel = stringResource(R.string.retry),
            duration = SnackbarDuration.Indefinite
        )
    }

    val successState = state.connectedDevicesState
    // After a successful logout, the message carried by the state is shown through the same
    // SnackbarHostState used for errors.
    if (successState is ConnectedDevicesState.LogoutDevicesSuccess) {
        DisplaySuccessM3(
            text = successState.msg,
            snackbarHostState = snackbarState
        )
    }

    Scaffold(
        topBar = { renderTitleAppBar(onEvent) },
        bottomBar = { renderLogoutButtonSection(state, showLogoutDialogState) },
        snackbarHost = { renderSnackbarHost(snackbarState, onEvent) },
        containerColor = Alabaster
    ) { padding ->
        renderContentWithPadding(state, onEvent, showLogoutDialogState, padding)
    }
}

@Composable
private fun renderTitleAppBar(onEvent: (Event) -> Unit) {
    TitleAppBar(
        title = stringResource(R.string.devices_title),
        onBackClicked = {
            invokeBackClicked(onEvent)
        }
    )
}

private fun invokeBackClicked(onEvent:  (Event) -> Unit) {
    onEvent(Event.OnBackClicked)
}

@Composable
private fun renderLogoutButtonSection(
    state: State,
    showLogoutDialogState: MutableState<Boolean>,
) {
    // The logout button is drawn only when at least one device is listed; with an empty list the
    // bottom bar has no content.
    if (state.connectedDevices.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A click does not log out directly: it only raises the dialog flag, and the logout
            // request waits for confirmation in the dialog.
            Button(
                onClick = {
                    showLogoutDialog(
                        showLogoutDialogState
                    )
                },
                modifier = Modifier
                    .padding(vertical = 12.dp),
                enabled = state.connectedDevices.isNotEmpty(),
                shape = RoundedCornerShape(percent = 100),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = ButtonCyprus,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = ButtonCyprus.copy(alpha = 0.4f)
                ),
            ) {
                LogoutOutlinedButton()
            }
        }
    }
}

private fun showLogoutDialog(showLogoutDialogState: MutableState<Boolean>) {
    showLogoutDialogState.value = true
}

private fun dismissLogoutDialog(showLogoutDialogState: MutableState<Boolean>) {
    showLogoutDialogState.value = false
}

/**
 * Sends LogoutDevicesClicked first and then clears the flag, so the event goes out before the
 * dialog disappears on the next recomposition.
 */
private fun confirmLogoutDevices(
    onEvent:  (Event) -> Unit,
    showLogoutDialogState: MutableState<Boolean>,
) {
    onEvent(Event.LogoutDevicesClicked)
    showLogoutDialogState.value = false
}

@Composable
private fun renderSnackbarHost(
    snackbarState: SnackbarHostState,
    onEvent: (Event) -> Unit
) {
    BtvSnackBarHostM3(
        snackBarHostState = snackbarState,
        onActionClick = { text ->
            invokeRefreshClicked(text, onEvent)
        },
    )
}

/**
 * The action label text is ignored, so a click on any snackbar action sends OnRefreshClicked.
 */
private fun invokeRefreshClicked(text: String, onEvent:  (Event) -> Unit) {
    onEvent(Event.OnRefreshClicked)
}

@Composable
private fun renderContentWithPadding(
    state: State,
    onEvent: (Event) -> Unit,
    showLogoutDialogState: MutableState<Boolean>,
    padding: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // While isLoading is true, only the 50 dp centred spinner is drawn and the list is hidden.
        when {
            state.isLoading -> {
                ActivityIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(50.dp),
                )
            }
            else -> {
                Column {
                    ConnectedDevicesList(state)
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

        // The dialog is drawn in the same Box after the content and does not depend on loading, so
        // it stays visible while loading whenever the flag is set.
        if (showLogoutDialogState.value) {
            LogoutDevicesConfirmationDialog(
                onDismiss = { dismissLogoutDialog(showLogoutDialogState) },
                onConfirm = { confirmLogoutDevices(onEvent, showLogoutDialogState) }
            )
        }
    }
}


/**
 * The light and dark previews render the same PreviewConnectedDevicesSuccess content inside
 * PreviewTheme.
 */
@Composable
@Preview(name = "Light")
fun ConnectedDevicesScreenContentPreview() {
    PreviewTheme {
        PreviewConnectedDevicesSuccess()
    }
}

@Composable
@Preview(name = "Dark")
fun ConnectedDevicesScreenContentPreviewDark() {
    PreviewTheme {
        PreviewConnectedDevicesSuccess()
    }
}

@Preview(name = "Logout Devices")
@Composable
private fun LogoutDevicesConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Tapping outside or pressing back calls onDismiss, the same path as the cancel button, so
    // both only clear the dialog flag.
    AlertDialog(
        onDismissRequest = { invokeLogoutDialogDismiss(onDismiss) },
        confirmButton = { renderLogoutDialogConfirmButton(onConfirm) },
        dismissButton = { renderLogoutDialogCancelButton(onDismiss) },
        title = { LogoutModalTitle() },
        text = { LogoutModalText() },
        shape = MaterialTheme.shapes.small,
        containerColor = White_10Opacity,
    )
}

private fun invokeLogoutDialogDismiss(onDismiss: () -> Unit) {
    onDismiss()
}

@Composable
private fun renderLogoutDialogCancelButton(onDismiss: () -> Unit) {
    TextButton(
        onClick = { invokeLogoutDialogConfirm(onDismiss) }
    ) {
        CancelTextButton()
    }
}

/**
 * Handler of the cancel button; it calls onDismiss, so cancelling closes the dialog without
 * sending any event.
 */
private fun invokeLogoutDialogConfirm(onDismiss: () -> Unit) {
    onDismiss()
}

@Composable
private fun renderLogoutDialogConfirmButton(onConfirm: () -> Unit) {
    TextButton(
        onClick = { invokeLogoutConfirmClicked(onConfirm) }
    ) {
        LogoutTextButton()
    }
}

/**
 * Forwards to onConfirm, which on this screen is the lambda calling confirmLogoutDevices.
 */
private fun invokeLogoutConfirmClicked(onConfirm: () -> Unit) {
    onConfirm()
}
