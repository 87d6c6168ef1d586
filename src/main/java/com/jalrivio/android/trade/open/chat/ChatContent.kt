/*
 * Renders an open trade's chat from the shared OpenTradeContract state and sends every user action
 * back as an event through onEvent. ChatContent stacks the bar, a reversed message list and the
 * typing field, and shows the external link dialog while the state marks it visible. The list gets
 * the messages in reverse, so index 0 is the newest and sits at the bottom. A remembered check on
 * the newest id scrolls to that index when needed. Each bubble turns taps, long presses and links
 * into events, and linkified marks the web addresses in a message as clickable ranges.
 */
package com.jalrivio.android.trade.open.chat

import android.util.Patterns
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.design.theme.White_Black
import com.jalrivio.android.trade.open.components.OpenTradeStatusButton
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.features.trade.ui.open.DetailsState
import com.jalrivio.shared.features.trade.ui.open.LinkWarningModalState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract

/**
 * The chat of an open trade: its bar, the messages (newest at the bottom), the typing field, and
 * the warning shown before a link in a message is opened outside the app.
 */
@Composable
fun ChatContent(
    state: OpenTradeContract.State,
    onEvent: (OpenTradeContract.Event) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val messaging = state.messagingUpdates
    messaging.messagingError?.let { DisplayErrorM3(it, snackbarHostState) }

    val listState = rememberLazyListState()
    // The messages are held oldest first, so the last one is the newest. It is null while the list
    // is empty.
    val newest = messaging.messages.lastOrNull()
    // The reversed list keeps the message it showed at the bottom in place when a newer one comes
    // in; the newest is brought into view instead while the list is at the bottom, or if the user sent it.
    remember(newest?.id) {
        // remember keyed on the newest id runs this block during composition whenever that id
        // changes, including the first composition. With reverseLayout, canScrollBackward is false
        // only at index 0, the bottom. Example: the user has scrolled up and the other side sends
        // a message, so nothing moves; if the user sends one, the list jumps to 0.
        if (!listState.canScrollBackward || newest?.chatter is OpenTradeMessage.Chatter.User) listState.requestScrollToItem(0)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        ChatBar(state, onEvent)
        // weight(1f) gives the list all the height left between the bar and the typing field.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // asReversed is a reversed view, not a copy, so index 0 is the newest message,
                // matching reverseLayout and the scroll target above.
                populateChatList(messaging.messages.asReversed(), onEvent)
            }
            // The indicator appears only while nothing is loaded yet. A reload with messages
            // present keeps the list visible without it.
            if (messaging.isLoading && messaging.messages.isEmpty()) {
                ActivityIndicator(Modifier.size(50.dp).align(Alignment.Center))
            }
        }
        TypingField(state = state, onEvent = onEvent)
    }

    // Accept and ignore map to their own events. Dismissing the dialog counts as ignoring it.
    if (state.linkWarningModal is LinkWarningModalState.Visible) {
        ExternalLinkWarningDialog(
            onAccept = { onEvent(OpenTradeContract.Event.OnExternalLinkAccepted) },
            onIgnore = { onEvent(OpenTradeContract.Event.OnExternalLinkIgnored) },
        )
    }
}

/**
 * Back, the title and the trade's details; under them, once the trade has loaded, its status,
 * which opens the trade's states and actions.
 */
@Composable
private fun ChatBar(
    state: OpenTradeContract.State,
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    TitleAppBar(
        title = stringResource(R.string.open_trade_chat_title),
        onBackClicked = { onEvent(OpenTradeContract.Event.OnBackClicked) },
        actions = {
            IconButton(onClick = { onEvent(OpenTradeContract.Event.OnInfoClicked) }) {
                Icon(painterResource(R.drawable.ic_info), contentDescription = stringResource(R.string.trade_details))
            }
        },
    )
    (state.detailsState as? DetailsState.Details)?.openTrade?.status?.let { status ->
        OpenTradeStatusButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            status = status,
            onClick = { onEvent(OpenTradeContract.Event.OnStateClicked) },
        )
    }
}

/**
 * One bubble a message: a long press opens the message actions, a link asks for the link warning,
 * an attachment is opened (or downloaded) on a tap, and a failed message of the user is sent again
 * on a tap.
 */
fun LazyListScope.populateChatList(
    messages: List<OpenTradeMessage>,
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    // Keys are message ids, so the list keeps item identity and scroll anchor across insertions.
    // Compose rejects duplicate keys, so ids must be unique in the list.
    items(messages, key = { it.id }) { message ->
        ChatBubble(message, onEvent)
    }
}

/**
 * Aligns the user's bubbles to the end with a tinted background and everyone else's to the start,
 * each at most 300dp wide. All interaction is sent out as events.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ChatBubble(
    message: OpenTradeMessage,
    onEvent: (OpenTradeContract.Event) -> Unit,
) {
    val isUser = message.chatter is OpenTradeMessage.Chatter.User
    val failed = message.status == OpenTradeMessage.Status.FAILED
    val attachment = message.type as? OpenTradeMessage.Type.Attachment
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        contentAlignment = if (isUser) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .background(if (isUser) ButtonCyprus.copy(alpha = 0.15f) else White_10Opacity, RoundedCornerShape(12.dp))
                .combinedClickable(
                    onClick = {
                        when {
                            // Branch order matters: a failed user message is retried even if it is
                            // an attachment, and a tap on a plain text bubble does nothing, since
                            // its links handle their own clicks.
                            failed && isUser -> onEvent(OpenTradeContract.Event.OnRetrySendMessages(listOf(message)))
                            // The local uri is passed only for a non-remote file. A remote file
                            // gives null.
                            attachment != null -> onEvent(
                                OpenTradeContract.Event.OnAttachmentClicked(message, attachment.file.uri.takeUnless { attachment.file.isRemote })
                            )
                        }
                    },
                    onLongClick = { onEvent(OpenTradeContract.Event.OnMessageActionClicked(message)) },
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // The username is shown only for other chatters, and only when it is not empty.
            if (!isUser && message.chatter.username.isNotEmpty()) {
                M3Text(text = message.chatter.username, color = Emperor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            if (attachment != null) {
                M3Text(text = attachment.file.nameWithSuffix, color = ButtonCyprus, fontWeight = FontWeight.Bold)
                // While downloading, a small indicator follows the file name.
                if (attachment.isDownloading()) ActivityIndicator(Modifier.size(16.dp))
            } else {
                // Attachments show the file name in place of the message text, so only text
                // messages get links.
                M3Text(text = linkified(message.message) { onEvent(OpenTradeContract.Event.OnLinkClicked(it)) }, color = Black_White_TextColor)
            }
            // The failed label is shown for any chatter's failed message, but only the user's own
            // messages retry on a tap.
            if (failed) {
                M3Text(text = stringResource(R.string.open_trade_message_failed), color = Orange_Warning, fontSize = 12.sp)
            }
        }
    }
}

/** The text with each web address in it made clickable. */
private fun linkified(text: String, onLinkClick: (String) -> Unit): AnnotatedString = buildAnnotatedString {
    // The whole text is appended first, so the matcher's offsets in text are the same offsets in
    // the builder. Example: in "see example.com now" the link covers 4 to 15.
    append(text)
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        val url = matcher.group()
        // Each match is passed on exactly as matched. The warning before opening it comes from
        // state, not from here.
        addLink(LinkAnnotation.Clickable(url) { onLinkClick(url) }, matcher.start(), matcher.end())
    }
}

/** Asks before a link of the chat is opened outside the app. */
@Composable
internal fun ExternalLinkWarningDialog(
    onAccept: () -> Unit,
    onIgnore: () -> Unit,
) {
    // Tapping outside the dialog calls onIgnore, the same as the ignore button.
    AlertDialog(
        onDismissRequest = onIgnore,
        title = { M3Text(stringResource(R.string.link_visit_warning_title), fontWeight = FontWeight.Bold) },
        text = { M3Text(stringResource(R.string.link_visit_warning_message)) },
        confirmButton = {
            TextButton(onClick = onAccept) {
                M3Text(stringResource(R.string.link_visit_accept_action), color = Black_White_TextColor)
            }
        },
        dismissButton = {
            TextButton(onClick = onIgnore) {
                M3Text(stringResource(R.string.link_visit_ignore_action), color = White_Black, fontWeight = FontWeight.Bold)
            }
        },
    )
}
