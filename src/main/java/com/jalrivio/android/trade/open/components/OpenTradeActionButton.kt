/*
 * Draws the buttons for the actions on an open trade and lays them out in a horizontally scrolling
 * row. OpenTradeActionButton turns an OpenTradeAction's type into an icon and tint, and its
 * isEnabled flag into the button's enabled state and faded colours. Its two flags, selected and
 * compact, change padding, spacing, font size and colours. OpenTradeActionRow picks a layout from
 * the number of actions and passes each click back with the action that was tapped. Two previews
 * render the same buttons and rows in light and dark mode.
 */
package com.jalrivio.android.trade.open.components

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Eucalyptus
import com.jalrivio.android.design.theme.Orange_Cancelled
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.Silver
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeActionType
import com.jalrivio.shared.domain.trades.TradeActionConfirmation

/**
 * Renders one action as a 40dp-tall outlined button with a leading icon and the action's name. The
 * click goes straight to onClick, and Compose's OutlinedButton suppresses it while the button is
 * disabled. Callers that leave selected and compact at false get the non-compact, unselected look,
 * which is what OpenTradeActionRow always produces.
 */
@Composable
public fun OpenTradeActionButton(
    modifier: Modifier = Modifier,
    action: OpenTradeAction,
    selected: Boolean = false,
    compact: Boolean = false,
    onClick: () -> Unit,
) {
    // Read once so the enabled flag, the border alpha and the icon fade all follow the same value.
    val isEnabled = action.isEnabled

    // With compact set, the button gets a filled ButtonCyprus container, White content and a
    // zero-width border. Without it, the button is outlined with a 1dp ButtonCyprus border at half
    // alpha when disabled.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(percent = 60),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (compact) ButtonCyprus else White_10Opacity,
            contentColor = if (compact) White else OuterSpace_White,
            disabledContentColor = Silver.copy(alpha = 1f)
        ),
        elevation = BtvButtonDefaults.noElevationM3(),
        border = BorderStroke(
            width = if (compact) 0.dp else 1.dp,
            color = if (isEnabled) ButtonCyprus else ButtonCyprus.copy(alpha = 0.5f)
        ),
        contentPadding = if (selected) {
            // Wider horizontal padding, default vertical padding
            PaddingValues(
                start = 32.dp,
                top = ButtonDefaults.ContentPadding.calculateTopPadding(),
                end = 32.dp,
                bottom = ButtonDefaults.ContentPadding.calculateTopPadding()
            )
        } else {
            // Unselected buttons keep the Material default padding; only selected ones widen to
            // 32dp on each side.
            ButtonDefaults.ContentPadding
        }
    ) {
        // This when is used as an expression and has no else branch, so it must cover every
        // OpenTradeActionType. Adding a new type fails to compile until both this icon mapping and
        // the tint mapping below get an entry.
        val icon = when (action.type) {
            OpenTradeActionType.ESCROW -> R.drawable.ic_lock
            OpenTradeActionType.MARK_PAID -> R.drawable.ic_check
            OpenTradeActionType.RELEASE -> R.drawable.ic_check
            OpenTradeActionType.CANCEL -> R.drawable.ic_cancel_trade
            OpenTradeActionType.DISPUTE -> R.drawable.ic_info
            OpenTradeActionType.FEEDBACK -> R.drawable.ic_feedback
        }
        // Compact buttons use plain White for every type and ignore the enabled state. Only the
        // non-compact path tints the icon by type and fades it when disabled.
        val iconColor = if (compact) {
            White
        } else {
            // Payment-forward types share Eucalyptus, and CANCEL and FEEDBACK share OsloGray.
            // MARK_PAID and RELEASE also share the same check icon, so only the label tells them
            // apart.
            val enabledColor = when (action.type) {
                OpenTradeActionType.ESCROW -> ButtonCyprus
                OpenTradeActionType.MARK_PAID -> Eucalyptus
                OpenTradeActionType.RELEASE -> Eucalyptus
                OpenTradeActionType.CANCEL -> OsloGray
                OpenTradeActionType.DISPUTE -> Orange_Cancelled
                OpenTradeActionType.FEEDBACK -> OsloGray
            }
            // Disabled icons keep their hue at half alpha, matching the disabled border. For
            // example, a disabled ESCROW button draws a ButtonCyprus lock at 0.5 alpha.
            if (action.isEnabled) enabledColor else enabledColor.copy(alpha = 0.5f)
        }
        // The icon has no contentDescription because the text label next to it already names the
        // action.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = iconColor
        )
        // Selected buttons spread icon and label further apart, 12dp instead of 8dp, in step with
        // their larger 16sp text.
        Spacer(modifier = Modifier.width(if (selected) 12.dp else 8.dp))
        // The label colour does not change with the enabled state, so a disabled button is
        // signalled by the faded icon and border and by disabledContentColor.
        M3Text(
            text = action.name,
            color = Black_White_TextColor,
            fontSize = if (selected) 16.sp else 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The button's content lambda runs in a RowScope, so a weighted spacer takes all leftover
        // width after the label. This keeps the icon and label against the start edge of a wide
        // selected button.
        if (selected) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Lays out a list of actions in one horizontally scrollable row, 16dp padding on every side by
 * default. Every button it creates uses the default selected and compact values of false.
 */
@Composable
public fun OpenTradeActionRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        16.dp, 16.dp, 16.dp, 16.dp
    ),
    actions: List<OpenTradeAction>,
    onActionClicked: (OpenTradeAction) -> Unit,
) {
    // horizontalScroll is applied before padding, so the padding scrolls with the buttons instead
    // of staying fixed at the row's edges.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        // Exactly one or two actions get weight(1f) so they share the row equally. Any other
        // count, including zero, takes the else branch.
        when (actions.size) {
            // The click lambda indexes the list again rather than capturing a local, so it reports
            // whatever sits at index 0 of the list this composition received.
            1 -> OpenTradeActionButton(
                modifier = Modifier.weight(1f),
                action = actions[0],
                onClick = { onActionClicked(actions[0]) }
            )
            2 -> {
                OpenTradeActionButton(
                    modifier = Modifier.weight(1f),
                    action = actions[0],
                    onClick = { onActionClicked(actions[0]) }
                )
                // The 8dp gap matches the gap used between wrap-content buttons, so spacing looks
                // the same across layouts.
                Spacer(modifier = Modifier.width(8.dp))
                OpenTradeActionButton(
                    modifier = Modifier.weight(1f),
                    action = actions[1],
                    onClick = { onActionClicked(actions[1]) }
                )
            }
            else -> actions.forEachIndexed { index, action ->
                OpenTradeActionButton(
                    modifier = Modifier.wrapContentWidth(),
                    action = action,
                    onClick = { onActionClicked(action) }
                )
                // Only the last button skips the trailing spacer. Three actions therefore produce
                // button, 8dp, button, 8dp, button, with two gaps in total. An empty list draws no
                // buttons and leaves only the padding.
                if (index != actions.lastIndex) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

/**
 * Light-mode preview: one button for each of the six action types, one more FEEDBACK button with
 * the third constructor argument set to false, and then rows of one, two and three actions. This
 * exercises every branch of the row's size switch.
 */
@Composable
@Preview
private fun OpenTradeActionsPreview() {
    // a1 to a3 are reused by the rows below, so the single-button and row renderings of the same
    // action can be compared.
    val a1 = OpenTradeAction(
        OpenTradeActionType.ESCROW,
        "Escrow",
        true,
        TradeActionConfirmation("", "")
    )
    val a2 = OpenTradeAction(
        OpenTradeActionType.MARK_PAID,
        "Mark as paid",
        true,
        TradeActionConfirmation("", "")
    )
    val a3 = OpenTradeAction(
        OpenTradeActionType.RELEASE,
        "Release funds",
        true,
        TradeActionConfirmation("", "")
    )

    PreviewTheme {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = a1,
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = a2,
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = a3,
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.CANCEL,
                    "Cancel trade",
                    true,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.DISPUTE,
                    "Dispute",
                    true,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.FEEDBACK,
                    "Give feedback",
                    true,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )
            // Same as the previous FEEDBACK button except for the false third argument, so the two
            // render side by side for comparison.
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.FEEDBACK,
                    "Give feedback",
                    false,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )

            // A single-action row, which takes the weighted branch of the size switch.
            OpenTradeActionRow(
                modifier = Modifier.fillMaxWidth(),
                actions = listOf(a1),
                onActionClicked = {}
            )

            OpenTradeActionRow(
                modifier = Modifier.fillMaxWidth(),
                actions = listOf(a1, a2),
                onActionClicked = {}
            )

            // Three actions reach the wrap-content branch with spacers between them.
            OpenTradeActionRow(
                modifier = Modifier.fillMaxWidth(),
                actions = listOf(a1, a2, a3),
                onActionClicked = {}
            )
        }
    }
}

/**
 * Dark-mode copy of the light preview, run with UI_MODE_NIGHT_YES so the theme-dependent colours,
 * such as OuterSpace_White and Black_White_TextColor, can be checked. Changes to one preview need
 * to be repeated here to keep the two in step.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun OpenTradeActionsPreviewDark() {
    val a1 = OpenTradeAction(
        OpenTradeActionType.ESCROW,
        "Escrow",
        true,
        TradeActionConfirmation("", "")
    )
    val a2 = OpenTradeAction(
        OpenTradeActionType.MARK_PAID,
        "Mark as paid",
        true,
        TradeActionConfirmation("", "")
    )
    val a3 = OpenTradeAction(
        OpenTradeActionType.RELEASE,
        "Release funds",
        true,
        TradeActionConfirmation("", "")
    )

    // PreviewTheme wraps the content so that theme-dependent colours resolve against the night
    // configuration.
    PreviewTheme {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = a1,
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = a2,
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = a3,
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.CANCEL,
                    "Cancel trade",
                    true,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.DISPUTE,
                    "Dispute",
                    true,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.FEEDBACK,
                    "Give feedback",
                    true,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )
            OpenTradeActionButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                action = OpenTradeAction(
                    OpenTradeActionType.FEEDBACK,
                    "Give feedback",
                    false,
                    TradeActionConfirmation("", "")
                ),
                onClick = {}
            )

            OpenTradeActionRow(
                modifier = Modifier.fillMaxWidth(),
                actions = listOf(a1),
                onActionClicked = {}
            )

            OpenTradeActionRow(
                modifier = Modifier.fillMaxWidth(),
                actions = listOf(a1, a2),
                onActionClicked = {}
            )

            // The final row mirrors the light preview's three-action case for the dark theme.
            OpenTradeActionRow(
                modifier = Modifier.fillMaxWidth(),
                actions = listOf(a1, a2, a3),
                onActionClicked = {}
            )
        }
    }
}
