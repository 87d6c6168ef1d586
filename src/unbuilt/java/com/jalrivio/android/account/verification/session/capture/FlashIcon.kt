/*
 * Composable icon for the flash control, built from an available flashlight state. When the
 * flashlight is enabled it draws the flash-off drawable, and when it is disabled it draws the
 * flash-on drawable. The icon has no content description.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.shared.features.account.ui.verification.session.Flashlight

internal class FlashIcon(
    private val available: Flashlight.Available
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(actionButton: RowScope) {
        Icon(
            painter = painterResource(
                if (available.isEnabled) {
                    R.drawable.ic_flash_off
                } else {
                    R.drawable.ic_flash_on
                }
            ),
            contentDescription = null,
        )
    }
}
