/*
 * Draws an outlined, rounded picker button with a left area and a trailing area. The left area
 * shows either the caller's content or its placeholder. The trailing area is either a "Show All"
 * chip or a small circular action. The flags hasValue and showPlaceholder decide whether that
 * circle clears the value or calls onShowAll. PickerPlaceholderText supplies a dimmed, single-line
 * label for the placeholder slot, and two previews render the button in light and dark mode.
 */
package com.jalrivio.android.design.composables.buttons

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.Gallery_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity

/**
 * The default colors are computed from enabled and backgroundColor, so they only apply when colors
 * is not passed; a disabled button then gets Gallery as its container whatever backgroundColor is.
 */
@Composable
fun PickerButton(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onClear: () -> Unit = {},
    onShowAll: () -> Unit = {},
    hasValue: Boolean = false,
    hideIcon: Boolean = false,
    showPlaceholder: Boolean = false,
    backgroundColor: Color = White_10Opacity,
    showAll: Boolean = false,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = if (enabled) backgroundColor else Gallery,
        disabledContentColor = Delta,
    ),
    border: BorderStroke? = PickerButtonDefaults.pickerBorder(enabled),
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable RowScope.() -> Unit = {},
    content: @Composable RowScope.() -> Unit,
){
    // There is no end content padding because each trailing element adds its own 8dp end padding;
    // taps on the chip or circle go to their own click handlers.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
        border = border,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, bottom = 8.dp),
    ) {
        // With fillWidth true the left row stretches over all width left beside the trailing
        // element; with false it is given that share but may measure narrower.
        Row(
            modifier = Modifier.weight(1f, fill = fillWidth),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The placeholder fully replaces content, and showPlaceholder also turns off clearing
            // below even when hasValue is true.
            if (showPlaceholder) {
                placeholder()
            } else {
                content()
            }
        }

        // A selected value can be cleared as long as the placeholder is not shown.
        val showClear = hasValue && !showPlaceholder

        // showAll takes precedence: when true, the clear circle, trailingIcon and hideIcon are all
        // ignored, even if a value is set.
        if(showAll) {
            Box(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .border(1.dp, Cyprus_White.copy(alpha = 0.3f), RoundedCornerShape(6.dp))
                    .clickable(enabled = enabled) { onShowAll() },
                contentAlignment = Alignment.Center,
            ) {
                M3Text(
                    "Show All",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = Black_White_TextColor,
                    fontSize = 14.sp,
                )
            }
        } else {
            // Example: hasValue true and showPlaceholder false give showClear true, so the circle
            // is Gallery_White, shows the cancel icon and calls onClear. With showPlaceholder true
            // it is transparent, shows the chevron and calls onShowAll. The unbounded 20dp ripple
            // reaches past the 20dp circle, and the click stays active even when no icon is drawn.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .size(20.dp)
                    .background(
                        if (showClear) Gallery_White else Color.Transparent,
                        CircleShape,
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp),
                        enabled = enabled,
                        role = Role.Button,
                        onClick = if (showClear) onClear else onShowAll,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A custom trailingIcon overrides both built-in icons and hideIcon, but the tap
                // action still follows showClear.
                if (trailingIcon != null) {
                    trailingIcon()
                } else if (!hideIcon) {
                    // The description is null; the surrounding Box carries Role.Button for
                    // accessibility.
                    Icon(
                        painter = painterResource(
                            if(showClear) {
                                R.drawable.ic_cancel
                            } else {
                                R.drawable.ic_chevron_down
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(8.dp),
                        tint = Black_op87,
                    )
                }
            }
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
fun PickerButtonPreview(){
    PreviewTheme {
        // All defaults apply here, so the preview shows an enabled button with no value and a
        // chevron in the circle.
        PickerButton(onClick = {}) {
            PickerPlaceholderText(text = "Picker")
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
fun PickerButtonPreviewDark(){
    PreviewTheme {
        PickerButton(onClick = {}) {
            PickerPlaceholderText(text = "Picker")
        }
    }
}

@Composable
fun PickerPlaceholderText(
    text: String,
    style: TextStyle = LocalTextStyle.current,
) {
    // The label is more opaque under the system dark setting; this follows the device
    // configuration, and so the preview's uiMode, rather than any app-level theme flag.
    val alpha = if (isSystemInDarkTheme()) 0.75f else 0.5f
    // One line with an ellipsis keeps long labels from growing the button's height.
    M3Text(
        text,
        modifier = Modifier.alpha(alpha),
        color = Cyprus_White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
