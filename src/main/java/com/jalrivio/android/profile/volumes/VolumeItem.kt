/*
 * Draws one row for a trader volume: a 32dp circular crypto icon filled with a gradient built from
 * the crypto's main colour, then a column with an optional currency-name caption above the amount.
 * A volume flagged as private shows a string-resource placeholder in italics instead of its
 * formatted amount.
 */
package com.jalrivio.android.profile.volumes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.lighten
import com.jalrivio.android.extensions.mainColor
import com.jalrivio.shared.domain.trader.Volume

/**
 * Callers pass showCurrency as true to add the name caption; by default only the amount line is
 * drawn. The given modifier is applied to the outer row before its own full width and padding.
 */
@Composable
fun VolumeItem(
    modifier: Modifier = Modifier,
    volume: Volume,
    showCurrency: Boolean = false
) {

    Row(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Read once so both gradient stops come from the same colour; the second stop is that
        // colour passed through lighten with 0.2f.
        val color = volume.crypto.mainColor()

        // Compose clamps the infinite offsets below to the drawing bounds, so the gradient spans
        // the whole icon whatever size it is given.
        DefinitionIcon(
            Modifier.size(32.dp).shadow(4.dp, CircleShape),
            volume.crypto,
            // Diagonal gradient from the bottom-left to the top-right corner
            Brush.linearGradient(
                colors = listOf(
                    color,
                    color.lighten(0.2f)
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f)
            )
        )

        Spacer(modifier = Modifier.width(16.dp))
        Column {
            // The 4dp spacer sits inside this branch, so without the caption the amount starts at
            // the top of the column.
            if (showCurrency) {
                M3Text(
                    text = volume.crypto.name,
                    color = OsloGray.copy(alpha = 0.8f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            // The text choice here and the italic style below both key off isPrivateField, so the
            // placeholder is always italic and a real amount never is.
            val volumeAmount = if (volume.isPrivateField) {
                stringResource(id = R.string.private_field)
            } else {
                volume.amountFormatted
            }
            val isPrivate = volume.isPrivateField
            // Arguments are passed by position, so their order must follow the order of M3Text's
            // parameters.
            M3Text(
                volumeAmount,
                Modifier.fillMaxWidth(),
                Emperor,
                16.sp,
                if (isPrivate) FontStyle.Italic else FontStyle.Normal,
                FontWeight.Bold
            )
        }
    }
}
