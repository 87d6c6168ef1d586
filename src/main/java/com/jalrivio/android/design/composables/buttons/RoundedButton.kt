/*
 * Draws a fixed-height, rounded Material3 button that swaps its content for a progress spinner
 * while a loading flag is set. RoundedButton wraps Button, applies the height and shape, and
 * chooses on each recomposition between the caller's normalContent and loadingContent. The default
 * loadingContent is LoadingContent: a spinner sized to half of PreferredButtonHeight, with
 * optional text beside it. Two previews each render the same four states: default, disabled,
 * loading, and loading with a custom container colour.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.RoundedButtonShape
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity

val PreferredButtonHeight = 46.dp
/**
 * Half the default height, 46.dp / 2 = 23.dp, so the spinner stays well inside a button of the
 * preferred height.
 */
private val PreferredProgressSize = PreferredButtonHeight / 2

/**
 * It is an extension on RowScope because align(Alignment.CenterVertically) exists only there, so
 * it must be called from a row, such as Button's content lambda. The colour defaults to onPrimary
 * from the theme, not to the button's own content colour, so the spinner does not follow custom or
 * disabled colours unless a colour is passed.
 */
@Composable
fun RowScope.LoadingContent(
    content: String = "",
    color: Color = MaterialTheme.colorScheme.onPrimary,
    progressValue: Float? = null,
) {
    // A null progress gives an indeterminate spinner that keeps turning; any value gives a fixed
    // arc, which Material3 reads as a fraction from 0f to 1f.
    if (progressValue == null) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.CenterVertically).size(PreferredProgressSize),
            color = color,
            strokeWidth = 2.dp
        )
    } else {
        CircularProgressIndicator(
            progress = progressValue,
            modifier = Modifier.align(Alignment.CenterVertically).size(PreferredProgressSize),
            color = color,
            strokeWidth = 2.dp
        )
    }
    // With the default empty string, only the spinner is drawn, with no spacer or text.
    if (content.isNotEmpty()) {
        Spacer(Modifier.width(16.dp))
        M3Text(
            content,
            Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * The height is appended after the caller's modifier, so a height already set in that modifier
 * constrains it first. The default colours set the normal and disabled container colours and the
 * disabled content colour; other colours come from ButtonDefaults.
 */
@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    height: Dp = PreferredButtonHeight,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = ButtonCyprus,
        disabledContainerColor = Tiara,
        disabledContentColor = White_38Opacity
    ),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    loadingContent: @Composable RowScope.() -> Unit = { LoadingContent() },
    normalContent: @Composable RowScope.() -> Unit,
) {
    Button(
        modifier = modifier
            .height(height),
        // Clicks are ignored while the button shows its loading content
        onClick = { if (!loading) onClick() },
        enabled = enabled,
        shape = RoundedButtonShape,
        colors = colors,
        elevation = elevation,
        contentPadding = contentPadding,
    ) {
        // The loading flag and enabled are independent. A loading button keeps its enabled colours
        // and still reacts to presses, and a disabled button can also show the spinner.
        if (loading) {
            loadingContent()
        } else {
            normalContent()
        }
    }
}

@Preview
@Composable
fun RoundedButtonPreview() {
    PreviewTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = false,
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                loading = true,
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
            // The spinner keeps its onPrimary default here even though the container uses
            // tertiaryContainer.
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                loading = true,
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer
                ),
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
        }
    }
}

/**
 * Builds the same four buttons inside the same PreviewTheme call as the preview above.
 */
@Preview
@Composable
fun RoundedButtonPreviewDark() {
    PreviewTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = false,
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                loading = true,
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(),
                loading = true,
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer
                ),
                onClick = { },
                normalContent = { M3Text("ROUNDED BUTTON") }
            )
        }
    }
}
