/*
 * Provides a decorative close icon tinted Black_op87 and one preview of SettingsSheetContent. The
 * preview passes true and four distinct no-op actions, so the sheet renders without any handler
 * having an effect.
 */
package com.jalrivio.android.profile.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.Black_op87

@Composable
private fun closeIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = Black_op87
    )
}

private fun emptyActionA() {}

private fun emptyActionB() {}

private fun emptyActionC() {}

private fun emptyActionD() {}

/**
 * Each callback slot gets its own empty function; none of them changes state.
 */
@Preview
@Composable
private fun previewSettingsSheet() {

    SettingsSheetContent(
        true,
        ::emptyActionA,
        ::emptyActionB,
        ::emptyActionC,
        ::emptyActionD
    )

}
