/*
 * Renders a chat message input as one rounded text field whose decoration holds an attachment
 * button, the typed text or an attached-file thumbnail, and a send button. It holds no state of
 * its own: the text comes from state.typedMessage and every keystroke, button press and keyboard
 * Send is reported through onEvent, so the screen only changes once the caller passes back an
 * updated state. A file attachment switches the field into attachment mode. In that mode text
 * editing is disabled, the left button cancels the attachment, and the send button submits the
 * file instead of the message.
 */
package com.jalrivio.android.trade.open.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.trade.share.SharedFileThumbnail
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract.Event

@Composable
internal fun TypingField(
    modifier: Modifier = Modifier,
    state: OpenTradeContract.State,
    onEvent: (Event) -> Unit,
) {
    // Null unless the attachment state is Selected. Keyed on attachmentState, so the cast runs
    // again only when that state object changes, not on every keystroke.
    val attachedFile = remember(state.attachmentState) {
        (state.attachmentState as? OpenTradeContract.State.AttachmentState.Selected)?.file
    }

    // A selected file disables the field, so text cannot be typed alongside an attachment.
    // singleLine with ImeAction.Send lets the keyboard action submit the message instead of
    // inserting a newline.
    BasicTextField(
        value = state.typedMessage,
        onValueChange = { message ->
            onEvent(Event.OnMessageTyped(message))
        },
        modifier = modifier
            .heightIn(min = 40.dp)
            .background(color = Concrete, RoundedCornerShape(25.dp)),
        enabled = attachedFile == null,
        textStyle = TextStyle(
            color = Black_op87,
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Send
        ),
        keyboardActions = KeyboardActions(onSend = { onEvent(Event.OnMessageSubmitted) }),
        singleLine = true,
        cursorBrush = SolidColor(Black_op87),
        decorationBox = { innerTextField ->
            val focusManager = LocalFocusManager.current

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Clearing focus first hides the keyboard before the add-attachment or cancel
                // event is handled. Which event is sent depends only on whether a file is
                // currently attached.
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        if (attachedFile != null) {
                            onEvent(Event.OnAttachmentCanceled)
                        } else {
                            onEvent(Event.OnAddAttachmentClicked)
                        }
                    }
                ) {
                    // The icon follows the same attachedFile check as onClick, so the picture
                    // always matches the action the button sends.
                    val iconResource = if (attachedFile != null) {
                        R.drawable.ic_cancel
                    } else {
                        R.drawable.ic_attachment
                    }

                    Icon(
                        painter = painterResource(iconResource),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ButtonCyprus,
                    )
                }

                // Weight 1 gives this box all the width left between the two fixed-size icon
                // buttons. Its children overlap at CenterStart rather than sitting side by side.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // isBlank treats a message of only spaces as empty, so the placeholder stays
                    // visible under such text. The placeholder is hidden while a file is attached,
                    // because the thumbnail takes its place.
                    if (state.typedMessage.isBlank() && attachedFile == null) {
                        M3Text(
                            stringResource(R.string.type_message_placeholder),
                            color = OsloGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }

                    // The editable text is drawn after the placeholder, so it sits on top of it in
                    // the same box.
                    innerTextField()

                    // The thumbnail is drawn last, over the disabled text field. It has a fixed 60
                    // dp size and 8 dp of vertical padding, which makes the row taller than the 40
                    // dp minimum.
                    if (attachedFile != null) {
                        // In dark theme the thumbnail background is black rather than the field's
                        // own Concrete colour.
                        val thumbnailBackground = if (isSystemInDarkTheme()) {
                            Color.Black
                        } else {
                            Concrete
                        }

                        SharedFileThumbnail(
                            modifier = Modifier
                                .background(
                                    color = thumbnailBackground,
                                    shape = RectangleShape
                                )
                                .padding(vertical = 8.dp),
                            file = attachedFile,
                            size = 60.dp,
                            nameColor = OuterSpace,
                            sizeColor = OsloGray
                        )
                    }
                }

                // The enabled flag and the tint below both come from
                // state.isSubmitButtonEnabled(), so a disabled button always looks dimmed. On
                // click, an attached file takes priority over any typed text:
                // OnAttachmentSubmitted is sent instead of OnMessageSubmitted.
                IconButton(
                    enabled = state.isSubmitButtonEnabled(),
                    onClick = {
                        if (attachedFile != null) {
                            onEvent(Event.OnAttachmentSubmitted)
                        } else {
                            onEvent((Event.OnMessageSubmitted))
                        }
                    }
                ) {
                    // Dimmed send icon while submitting is disabled
                    val tint = if (state.isSubmitButtonEnabled()) {
                        ButtonCyprus
                    } else {
                        ButtonCyprus.copy(alpha = 0.5f)
                    }

                    Icon(
                        painter = painterResource(R.drawable.ic_send),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = tint,
                    )
                }
            }
        },
    )
}
