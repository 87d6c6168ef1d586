/*
 * Draws the flash toggle's icon for a flashlight that is available, choosing the drawable from
 * isEnabled and tinting it with ButtonCyprus. No content description is set.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.shared.features.account.ui.verification.session.Flashlight

internal class FlashIconContent(
    private val flashlight: Flashlight.Available
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {
        Icon(
            painter = painterResource(
                id = flashlight.isEnabled
                    .let { enabled ->
                        if (enabled) {
                            // While the flashlight is enabled the flash-off drawable is shown, and
                            // the flash-on drawable appears only when it is disabled.
                            R.drawable.ic_flash_off
                        } else {
                            R.drawable.ic_flash_on
                        }
                    }
            ),
            contentDescription = null,
            tint = ButtonCyprus
        )
    }
}
