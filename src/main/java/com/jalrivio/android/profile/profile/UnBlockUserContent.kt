/*
 * Renders the confirmation content for unblocking a profile: a close icon at the top end, a title,
 * a centered explanation, a primary unblock button and a cancel text button. The composable holds
 * no state. isLoading comes from the caller and is only passed to the primary button, whose
 * loadingContent shows a small spinner in place of the normalContent label. Closing, cancelling
 * and submitting each go to their own callback, so the caller decides what each one does and when
 * isLoading turns on or off.
 */
package com.jalrivio.android.profile.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_GrannySmith

/**
 * onDismiss and onCancel are kept separate, so the caller can tell the close icon apart from the
 * cancel button.
 */
@androidx.compose.runtime.Composable
public fun UnBlockUserContent(
    isLoading: kotlin.Boolean,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit) {

    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ){
        // align(End) overrides the column's CenterHorizontally alignment for this child only,
        // which pins the close icon to the right while the text stays centered.
        androidx.compose.material3.IconButton(
            onClick = onDismiss,
            modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.End)
        ) {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null)
        }

        M3Text(stringResource(R.string.unblock_this_profile), fontSize = 18.sp,
            color = Cyprus_GrannySmith, fontWeight = FontWeight.Medium)
        // The two padding calls add up: 10dp on top, then 30dp on each side, which narrows the
        // centered text by 60dp in total.
        M3Text(stringResource(R.string.unblock_profile_description),
            modifier = androidx.compose.ui.Modifier.padding(top = 10.dp).padding(horizontal = 30.dp),
            color = Black_op87, fontSize = 14.sp, fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center)

        // loading = isLoading, loadingContent and normalContent all go to RoundedButton. Here the
        // spinner is 20dp wide with a 2dp stroke, and the disabled container color is the title
        // color at 12% alpha.
        RoundedButton(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                .padding(top = 30.dp)
                .padding(horizontal = 12.dp),
            onClick = onSubmit, loading = isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = ButtonCyprus,
                disabledContainerColor = Cyprus_GrannySmith.copy(alpha = 0.12f)),
            loadingContent = {
                androidx.compose.material3.CircularProgressIndicator(
                    modifier = androidx.compose.ui.Modifier.size(20.dp),
                    strokeWidth = 2.dp)
            },
            normalContent = {
                M3Text(stringResource(R.string.unblock_profile))
            }
        )

        // enabled is fixed to true, so disabledContentColor never applies and cancel stays
        // tappable even while isLoading is set. RoundedCornerShape(100) means 100 percent corners,
        // which gives a pill shape.
        androidx.compose.material3.TextButton(
            onClick = onCancel,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp)
                .height(46.dp),
            enabled = true,
            shape = RoundedCornerShape(100),
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.Transparent,
                contentColor = ButtonCyprus,
                disabledContentColor = ButtonCyprus.copy(alpha = 0.4f))
        ) {
            // The platform's android.R.string.cancel supplies the label, so the system provides
            // its translation.
            M3Text(stringResource(android.R.string.cancel), color = ButtonCyprus)
        }
    }

}

/**
 * Shows the idle state with isLoading = false and no-op callbacks.
 */
@androidx.compose.runtime.Composable
private fun UnBlockUserContentPreview(){
    PreviewTheme {
        UnBlockUserContent(isLoading = false, onDismiss = {}, onCancel = {}, onSubmit = {})
    }
}

/**
 * Passes the same arguments as the light preview.
 */
@androidx.compose.runtime.Composable
private fun UnBlockUserContentPreviewDark(){
    PreviewTheme {
        UnBlockUserContent(isLoading = false, onDismiss = {}, onCancel = {}, onSubmit = {})
    }
}
