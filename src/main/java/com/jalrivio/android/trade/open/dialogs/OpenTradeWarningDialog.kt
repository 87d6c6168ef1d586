/*
 * Shows a modal warning dialog before a trade is opened. It has a header with an orange icon and a
 * bold title, four arrow-marked instruction lines, and a full-width orange button. The public
 * composable wraps the private content in a platform dialog. It passes the same callback both to
 * the dismiss request and to the button, so no state here tracks whether the dialog is visible.
 * The two previews render only the inner content, with a no-op callback, in light and dark UI
 * modes.
 */
package com.jalrivio.android.trade.open.dialogs

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Concrete_Alabaster
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_SemiAlabaster

/**
 * A dialog that warns the user about unsafe trading practices.
 * It doesn't prevent the user from continuing the trade; both the button and dismissing
 * the dialog call [onDismissed].
 */
@Composable
fun OpenTradeWarningDialog(onDismissed: () -> Unit) {

    // The dialog stays on screen for as long as this composable stays in composition. A back press
    // or an outside tap only invokes onDismissed, so the caller must stop composing this to hide
    // the dialog.
    Dialog(onDismissRequest = onDismissed) {
        DialogContent(onDismissed = onDismissed)
    }
}

@Composable
private fun DialogContent(onDismissed: () -> Unit) {

    // The outer body is rounded on all four corners by 4dp. The header below rounds only its top
    // corners by the same 4dp so that it fits inside the body's top edge.
    Column(
        modifier = Modifier
            .background(color = Concrete_Alabaster, shape = RoundedCornerShape(4.dp))
    ) {
        // Header with the warning icon and title
        Column(
            modifier = Modifier
                .background(
                    color = White_SemiAlabaster,
                    shape = RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 4.dp
                    )
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The 18dp spacers above the icon and below the title give the header equal top and
            // bottom space.
            Spacer(modifier = Modifier.height(18.dp))

            Icon(
                painter = painterResource(R.drawable.ic_trade_warning),
                contentDescription = null,
                tint = Orange_Warning
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The 44dp side padding keeps the title text narrower than the icon row's full width,
            // so it wraps well inside the header edges.
            M3Text(
                text = stringResource(R.string.open_trade_warning_title),
                modifier = Modifier.padding(horizontal = 44.dp),
                color = Orange_Warning,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(18.dp))
        }

        // The instructions follow in a fixed order with 12dp between them. There is 20dp of space
        // above the first one and 24dp below the last.
        Spacer(modifier = Modifier.height(20.dp))

        Instruction(text = stringResource(R.string.open_trade_warning_never_pay))

        Spacer(modifier = Modifier.height(12.dp))

        Instruction(text = stringResource(R.string.open_trade_warning_never_release))

        Spacer(modifier = Modifier.height(12.dp))

        Instruction(text = stringResource(R.string.open_trade_warning_never_communicate))

        Spacer(modifier = Modifier.height(12.dp))

        Instruction(text = stringResource(R.string.open_trade_warning_never_send))

        Spacer(modifier = Modifier.height(24.dp))

        // The padding comes before the height, so the 40dp height applies inside a 24dp margin.
        // The button's slot is therefore 88dp tall, and together with the spacer above, it sits
        // 48dp below the last instruction.
        RoundedButton(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .height(40.dp),
            onClick = onDismissed,
            colors = ButtonDefaults.buttonColors(
                containerColor = Orange_Warning,
                contentColor = White
            ),
            elevation = BtvButtonDefaults.noElevationM3(),
            normalContent = {
                M3Text(
                    text = stringResource(R.string.open_trade_warning_consent),
                    fontWeight = FontWeight.Bold,
                    color = White
                )
            }
        )
    }
}

@Composable
private fun Instruction(
    modifier: Modifier = Modifier,
    text: String
) {

    // The caller's modifier is applied first, so anything passed in sits outside the 24dp side
    // inset.
    Row(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The 8dp arrow with 4dp vertical padding takes a 16dp-tall box. Because the row uses
        // Alignment.Top, the arrow stays beside the first line of wrapped text instead of the
        // middle.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(8.dp),
            tint = MineShaft
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Weight 1f gives the text the width left after the 8dp icon and the 8dp spacer, so long
        // instructions wrap instead of overflowing the row.
        M3Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MineShaft,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Renders the dialog body without a Dialog window, so the layout can be checked in the IDE
 * preview.
 */
@Preview(name = "Light theme")
@Composable
private fun WarningDialogPreview() {
    PreviewTheme {
        DialogContent(onDismissed = {})
    }
}

/**
 * Uses the same content in night UI mode to check how the fixed colors look under a dark
 * configuration.
 */
@Preview(name = "Dark theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun WarningDialogPreviewDark() {
    PreviewTheme {
        DialogContent(onDismissed = {})
    }
}
