package com.jalrivio.android.trade.open.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.trades.OpenTradeMessage

/**
 * Covers every chatter kind, runs of bubbles from one sender, and failed user messages. The long
 * texts carry a web address and an email address. The callbacks are no-ops, so taps do nothing
 * here. The page is painted White so bubble colours are judged against a fixed backdrop in both
 * light and dark modes.
 */
@PreviewLightDark
@Composable
private fun PreviewChatBubbles() =
    ChatLayout(
        modifier = Modifier.fillMaxWidth(1f).background(White),
        chatMessages = listOf(
            messagePreview("Hello kashdg skjhgd askjhg sdkag ksadg ksdjafg www.sample.example sdjhfg kasdjhfgask jfkjsdhgf kfjh gsdfk jshadgfkjh sdg", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
            messagePreview("This is the support team", OpenTradeMessage.Chatter.Moderator("Moderator")),
            messagePreview("Please send us the files", OpenTradeMessage.Chatter.Moderator("Moderator")),
            messagePreview("Hello", OpenTradeMessage.Chatter.Other("sample_trader")),
            messagePreview("How you doin?", OpenTradeMessage.Chatter.Other("sample_trader")),
            messagePreview("This is an automated system message. Users need to send us the receipt at support@sample.example", OpenTradeMessage.Chatter.System()),
            messagePreview("Hello kashdg skjhgd askjhg sdkag ksadg ksdjafg www.sample.example sdjhfg kasdjhfgask jfkjsdhgf kfjh gsdfk jshadgfkjh sdg", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
            messagePreview("Hello", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
            messagePreview("Hello", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
        ),
        onMessageDataRequested = {},
        onAttachmentClick = { _, _ -> },
        onLinkClick = {},
        onMessageLongPress = {},
    )

/**
 * Same message list as the first preview, but with no background modifier. The bubbles sit on the
 * preview's own surface, which shows how they look without the White fill. Keep both lists in step
 * so the two renders stay comparable.
 */
@PreviewLightDark
@Composable
private fun PreviewChatBubblesAlt() =
    ChatLayout(
        modifier = Modifier.fillMaxWidth(1f),
        chatMessages = listOf(
            messagePreview("Hello kashdg skjhgd askjhg sdkag ksadg ksdjafg www.sample.example sdjhfg kasdjhfgask jfkjsdhgf kfjh gsdfk jshadgfkjh sdg", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
            messagePreview("This is the support team", OpenTradeMessage.Chatter.Moderator("Moderator")),
            messagePreview("Please send us the files", OpenTradeMessage.Chatter.Moderator("Moderator")),
            messagePreview("Hello", OpenTradeMessage.Chatter.Other("sample_trader")),
            messagePreview("How you doin?", OpenTradeMessage.Chatter.Other("sample_trader")),
            messagePreview("This is an automated system message. Users need to send us the receipt at support@sample.example", OpenTradeMessage.Chatter.System()),
            messagePreview("Hello kashdg skjhgd askjhg sdkag ksadg ksdjafg www.sample.example sdjhfg kasdjhfgask jfkjsdhgf kfjh gsdfk jshadgfkjh sdg", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
            messagePreview("Hello", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
            messagePreview("Hello", OpenTradeMessage.Chatter.User(), OpenTradeMessage.Status.FAILED),
        ),
        onMessageDataRequested = {},
        onAttachmentClick = { _, _ -> },
        onLinkClick = {},
        onMessageLongPress = {},
    )
