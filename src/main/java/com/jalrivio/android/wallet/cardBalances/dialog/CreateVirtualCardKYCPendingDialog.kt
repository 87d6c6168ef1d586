/*
 * Shows a modal notice that extra identity verification is still in progress, with a button that
 * leads the user on to the KYC step. The public composable wraps the private content in a platform
 * Dialog and passes both callbacks down to it. Dismissal through the dialog's own dismiss request
 * calls onDismiss. The button calls onGoToKycLink. Two previews render the dialog in night and
 * default mode with empty callbacks.
 */
package com.jalrivio.android.wallet.cardBalances.dialog

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.jalrivio.android.design.M3ButtonText
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Concrete_Alabaster
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_SemiAlabaster

@Composable
fun CreateVirtualCardKYCPendingDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onGoToKycLink: () -> Unit
) {
    // Dialog calls onDismissRequest on a back press or an outside tap. The dialog stays on screen
    // for as long as the caller keeps composing this function.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        PendingDialogContent(onDismiss, onGoToKycLink)
    }
}

@Composable
private fun PendingDialogContent(
    onDismiss: () -> Unit,
    onGoToKycLink: () -> Unit
) {
    // The outer column paints the whole card with a 4.dp rounded background and centres every
    // child horizontally.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.background(
            color = Concrete_Alabaster,
            shape = RoundedCornerShape(4.dp)
        )
    ) {
        // The header band rounds only its top corners so that it follows the outer card's top edge
        // while its bottom meets the body squarely. fillMaxWidth makes the band span the full card
        // width.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(
                    color = White_SemiAlabaster,
                    shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                )
                .padding(vertical = 24.dp)
                .fillMaxWidth()
        ) {
            // The warning-coloured title inside the header band, given horizontal padding so long
            // translations do not touch the edges.
            M3Text(
                text = stringResource(id = R.string.additional_verification_required),
                color = Orange_Warning,
                modifier = Modifier.padding(horizontal = 16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // The icon is decorative, so its content description is null and screen readers skip it;
        // the surrounding text carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            tint = Orange_Warning,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .size(20.dp)
        )

        // fillMaxWidth is needed here so that TextAlign.Center centres wrapped lines across the
        // card instead of within the text's own width.
        M3Text(
            text = stringResource(id = R.string.verification_in_progress),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = Cyprus_White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
        )

        // This text has no fillMaxWidth, so the column's CenterHorizontally alignment places the
        // block and TextAlign.Center centres its lines.
        M3Text(
            text = stringResource(id = R.string.additional_verification_required_msg_pending),
            textAlign = TextAlign.Center,
            color = Black_White_TextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        )

        // The button only calls onGoToKycLink and never onDismiss, so closing the dialog after
        // navigating is up to the caller. Because padding comes before height in the chain, the
        // 40.dp is the button's own height and the 24.dp margin is added around it.
        RoundedButton(
            onClick = onGoToKycLink,
            colors = ButtonDefaults.buttonColors(
                containerColor = Orange_Warning,
                contentColor = White
            ),
            elevation = BtvButtonDefaults.noElevationM3(),
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .height(40.dp)
        ) {
            M3ButtonText(text = stringResource(id = R.string.proceed_to_kyc))
        }
    }
}

/**
 * Renders the dialog with UI_MODE_NIGHT_YES inside PreviewTheme, using no-op callbacks.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CreateVirtualCardKYCDialogPreviewDarkPending() {
    PreviewTheme {
        CreateVirtualCardKYCPendingDialog(
            onGoToKycLink = {

            },
            onDismiss = {

            })
    }
}

/**
 * Renders the same dialog in the default light configuration.
 */
@Preview
@Composable
private fun CreateVirtualCardKYCDialogPreviewPending() {
    PreviewTheme {
        CreateVirtualCardKYCPendingDialog(
            onGoToKycLink = {

            },
            onDismiss = {

            })
    }
}
