/*
 * Each function here takes no parameters and composes one piece. It is either a string resource in
 * M3Text with a set size, color and weight, or an 8 dp spacer. The connected devices screen calls
 * them from its logout dialog, bottom button and list. The preview function renders the full
 * content with two fixture devices.
 */
package com.jalrivio.android.account.connectedDevices

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gray_ButtonCyprus
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract.State
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesState

// The fixed parts of the connected devices screen and its logout dialog.

@Composable
internal fun LogoutModalTitle() {
    M3Text(
        text = stringResource(R.string.devices_logout_modal_title),
        color = Black_op87,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
internal fun LogoutModalText() {
    M3Text(
        text = stringResource(R.string.devices_logout_modal_text),
        color = Gray_ButtonCyprus,
        fontSize = 14.sp
    )
}

/**
 * This function sets no color, unlike the dialog buttons, so the color comes from M3Text's
 * default.
 */
@Composable
internal fun LogoutOutlinedButton() {
    M3Text(
        text = stringResource(R.string.devices_logout_label),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * The confirm and cancel labels share one style and differ only in their string.
 */
@Composable
internal fun LogoutTextButton() {
    M3Text(
        text = stringResource(R.string.logout),
        color = ButtonCyprus,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
internal fun CancelTextButton() {
    M3Text(
        text = stringResource(R.string.cancel),
        color = ButtonCyprus,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

// Gap above the first device row.
@Composable
internal fun ConnectedDevicesSpacer() {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * The state is a Success holding the active and inactive fixtures. Events are ignored, so taps do
 * nothing.
 */
@Composable
internal fun PreviewConnectedDevicesSuccess() {
    ConnectedDevicesScreenContent(
        state = State(ConnectedDevicesState.Success(listOf(connectedDevicesActive, connectedDevices))),
        onEvent = { }
    )
}
