/*
 * Renders a report form as a column: a close button, a flag-and-title header, a tall multi-line
 * text field and a submit button. Apart from a remembered focus requester it keeps no state of its
 * own. The field shows state.reportMessage, and each keystroke goes up through onMessageTyped, so
 * the caller must write the new text back into state for the field to change. Submit is enabled
 * only while the message is non-empty, and it shows a spinner while state.isBlockStateLoading is
 * true. Two previews draw the form with sample profile state and no-op callbacks.
 */
package com.jalrivio.android.profile.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract
import com.jalrivio.shared.features.profile.previews.TraderProfilePreviews
import com.jalrivio.shared.features.profile.ui.trader.ProfileTab

@Composable
internal fun ReportUserContent(
    state: TraderProfileContract.State,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    onMessageTyped: (message: String) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // text field stays the same object from one pass to the next.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // This button sits at the column's end edge and only calls onDismiss; the typed message in
        // state is not cleared here.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.End)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }

        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_flag),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Cyprus_GrannySmith
            )

            Spacer(modifier = Modifier.width(8.dp))

            M3Text(
                text = stringResource(id = R.string.report_an_issue),
                color = Cyprus_GrannySmith,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }


        // The field is controlled, so typed text appears only after onMessageTyped produces a new
        // state with the updated reportMessage. If the caller ignores the callback, the field
        // keeps showing the old value. Because height(250.dp) comes before the padding modifiers,
        // the 16dp top padding and the 4dp side padding fall inside that 250dp, which leaves about
        // 234dp of height for the field itself.
        TextField(
            value = state.reportMessage,
            onValueChange = { message ->
                onMessageTyped(message)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .padding(top = 16.dp)
                .padding(horizontal = 4.dp)
                .focusRequester(focusRequester),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Start),
            placeholder = {
                Text(text = stringResource(id = R.string.report_an_issue))
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = false,
            maxLines = Int.MAX_VALUE,
            shape = MaterialTheme.shapes.medium,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Black_White_TextColor,
                unfocusedTextColor = Black_White_TextColor,
                focusedIndicatorColor = ButtonCyprus.copy(alpha = 0.7f),
                unfocusedIndicatorColor = ButtonCyprus.copy(alpha = 0.7f)
            )
        )

        // isNotEmpty checks only the length, so a message of a single space still enables the
        // button. While isBlockStateLoading is true, loadingContent replaces the Submit label.
        // When disabled, the container takes Cyprus_GrannySmith at 12% alpha.
        RoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 16.dp),
            onClick = onSubmit,
            enabled = state.reportMessage.isNotEmpty(),
            loading = state.isBlockStateLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = ButtonCyprus,
                disabledContainerColor = Cyprus_GrannySmith.copy(alpha = 0.12f)
            ),
            loadingContent = {
                CircularProgressIndicator()
            },
            normalContent = {
                Text(text = stringResource(id = R.string.submit))
            }
        )

    }
}

/**
 * Sample state comes from TraderProfilePreviews for the STATISTICS tab, and the no-op callbacks
 * mean typing and clicks have no effect in the preview.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
private fun ReportUserContentPreview() {
    // PreviewTheme wraps the content so theme values such as MaterialTheme.shapes resolve as they
    // do in the app.
    PreviewTheme {
        ReportUserContent(
            state = TraderProfilePreviews.profileState(ProfileTab.STATISTICS),
            onDismiss = { },
            onSubmit = {},
            onMessageTyped = {}
        )
    }
}

/**
 * This preview passes the same state and callbacks as the one above, and its annotation sets only
 * showBackground.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
private fun ReportUserContentPreviewDark() {
    PreviewTheme {
        ReportUserContent(
            state = TraderProfilePreviews.profileState(ProfileTab.STATISTICS),
            onDismiss = { },
            onSubmit = {},
            onMessageTyped = {}
        )
    }
}
