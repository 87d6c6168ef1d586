/*
 * Builds a Material 3 top app bar whose title slot holds one row. The row contains an optional
 * back button, a fixed 24dp gap, a bold title that fills the free width, and the caller's optional
 * actions. The caller sets the colours, and the bar's title colour falls back to a content colour
 * derived from the container when textColor is Unspecified. Both previews use @PreviewLightDark,
 * so each one renders in light and dark mode, one without actions and one with an "OK" text
 * action.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_BlackCyprus

@PreviewLightDark
@Composable
private fun Preview() = PreviewTheme {
    TitleAppBar(
        title = "New Message",
        onBackClicked = {},
        actions = {}
    )
}

@PreviewLightDark
@Composable
private fun PreviewDark() = PreviewTheme {
    TitleAppBar(
        title = "New Message",
        onBackClicked = {},
        actions = {
            Text(text = "OK", modifier = Modifier.clickable { })
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleAppBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClicked: () -> Unit,
    padding: Float = 4f,
    containerColor: Color = White_BlackCyprus,
    textColor: Color = Black_op87,
    showBackButton: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    actions: @Composable (RowScope.() -> Unit)? = null
) {
    // If textColor is Color.Unspecified, contentColorFor picks the theme's matching content colour
    // for containerColor. Otherwise textColor is used as given.
    val topAppBarTextColor = if (textColor == Color.Unspecified)
        contentColorFor(containerColor) else textColor
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        titleContentColor = topAppBarTextColor
    )

    TopAppBar(
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showBackButton) {
                    IconButton(onClick = onBackClicked) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, "backIcon")
                    }
                }
                // The spacer is added even when the back button is hidden, so the title always
                // starts 24dp after whatever comes before it.
                Spacer(modifier = Modifier.width(24.dp))

                // weight(1f) lets the title take the width that the back button, spacer and
                // actions leave, which pushes the actions to the row's end.
                M3Text(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    text = title,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = textAlign
                )
                // Actions run inside this RowScope, so they can use row modifiers such as weight.
                // When actions is null, nothing is added.
                actions?.invoke(this)
            }
        },
        modifier = modifier.shadow(padding.dp),
        colors = topAppBarColors
    )
}
