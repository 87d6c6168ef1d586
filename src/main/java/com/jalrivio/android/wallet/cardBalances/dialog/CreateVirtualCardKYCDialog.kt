/*
 * Shows a modal prompt saying additional verification is required, lists what the user will need,
 * and offers a button to proceed to KYC. The public composable hosts the private content inside a
 * Compose Dialog and passes both callbacks down. The content stacks a tinted header, a centred
 * message, a requirements list built from a shared row helper, and an orange action button. Back
 * presses and outside taps reach onDismiss through the Dialog, while the button only calls
 * onGoToKycLink, so hiding the dialog is left to the caller's state.
 */
package com.jalrivio.android.wallet.cardBalances.dialog

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Concrete_Alabaster
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.PastelGreen
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_SemiAlabaster

/**
 * The dialog stays on screen for as long as the caller keeps composing this function, so the
 * caller removes it, typically from inside onDismiss or after onGoToKycLink.
 */
@Composable
fun CreateVirtualCardKYCDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onGoToKycLink: () -> Unit,
) {
    // Dialog renders the content in its own window, so the Column below is measured there rather
    // than within the caller's layout.
    Dialog(
        onDismissRequest = onDismiss,
        content = { DialogContent(onDismiss, onGoToKycLink) }
    )
}

/**
 * The light and dark previews differ only in uiMode, so theme-dependent colours such as
 * Concrete_Alabaster can be compared side by side; both pass no-op callbacks.
 */
@Composable
@Preview
private fun CreateVirtualCardKYCDialogPreview() = PreviewTheme {
    CreateVirtualCardKYCDialog(onDismiss = {}, onGoToKycLink = {})
}

@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun CreateVirtualCardKYCDialogPreviewDark() = PreviewTheme {
    CreateVirtualCardKYCDialog(onDismiss = {}, onGoToKycLink = {})
}

/**
 * Top to bottom, the layout is header, message, "what you'll need" label, requirement rows and
 * button; the spacers and paddings set the gaps between them.
 */
@Composable
private fun DialogContent(onDismiss: () -> Unit, onGoToKycLink: () -> Unit) {
    // This background rounds all four corners at 4.dp, and every child below draws on that
    // surface.
    Column(
        modifier = Modifier
            .background(
                color = Concrete_Alabaster,
                shape = RoundedCornerShape(4.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header band rounds only its top corners, at the same 4.dp radius, so it follows the
        // outer shape's top edge while its bottom edge meets the message area square.
        Column(
            modifier = Modifier
                .background(
                    color = White_SemiAlabaster,
                    shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                )
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            M3Text(
                text = stringResource(R.string.additional_verification_required),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Orange_Warning,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        M3Text(
            text = stringResource(R.string.additional_verification_required_msg),
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            color = Black_White_TextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Unlike the centred message, this label fills the width with default start alignment, so
        // it lines up with the requirement rows at the same 24.dp inset.
        M3Text(
            text = stringResource(R.string.what_you_ll_need),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            color = Cyprus_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))
        // spacedBy(10.dp) puts gaps only between rows, not before the first or after the last; the
        // 12.dp spacer above sets the top gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // All three rows reuse the same check icon, and only the string resource changes.
            KycRequirementRow(R.drawable.ic_check_solid, stringResource(R.string.valid_gov_id))
            KycRequirementRow(R.drawable.ic_check_solid, stringResource(R.string.camera_smartphone))
            KycRequirementRow(R.drawable.ic_check_solid, stringResource(R.string.minute_of_your_time))
        }
        // Because padding(24.dp) comes before height(40.dp), the button itself is 40.dp tall and
        // the 24.dp margin surrounds it, which also separates it from the last requirement row.
        RoundedButton(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .height(40.dp),
            onClick = onGoToKycLink,
            colors = ButtonDefaults.buttonColors(
                containerColor = Orange_Warning,
                contentColor = White
            ),
            elevation = BtvButtonDefaults.noElevationM3(),
            normalContent = { M3Text(text = stringResource(R.string.proceed_to_kyc)) }
        )
    }
}

/**
 * Each row draws a 16.dp green-tinted icon, then 12.dp of space, then the text, with the two
 * centred vertically on each other.
 */
@Composable
private fun KycRequirementRow(
    @DrawableRes iconRes: Int,
    text: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // only the adjacent text is read out.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = PastelGreen
        )
        M3Text(
            text = text,
            color = Black_White_TextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
