/*
 * Renders text in which web addresses are found by pattern, underlines and tints them, and reports
 * taps on them. LinkText finds URL ranges with extractUrls, then styles and tags each range in an
 * annotated string and hands that string to M3Text. The layout result that M3Text reports is
 * stored so that findAnnotation can turn a touch position into the annotation under it. A press
 * stores the touched link's tag in state, which rebuilds the string with a highlight background
 * until release. A tap passes the link's URL to the click callback when the link's tag starts with
 * "url-".
 */
package com.jalrivio.android.design.composables

import android.content.res.Configuration
import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme

@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    colors: LinkColors = LinkColors(Color.Unspecified, Color.Unspecified),
    onLongClick: () -> Unit = {},
    onLinkClicked: ((String) -> Unit)? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Stays null until the first layout, so presses and taps before then find no annotation and do
    // nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Empty when nothing is pressed. It is read while the string is built, so setting it
    // recomposes the text with the highlight.
    val pressedLinkTag = remember { mutableStateOf("") }
    // The gesture block below is not restarted when these lambdas change, so it reads the latest
    // callbacks through these holders.
    val currentOnLongClick = rememberUpdatedState(onLongClick)
    val currentOnLinkClicked = rememberUpdatedState(onLinkClicked)

    // An explicit color wins. Otherwise the style's color is used, and if that is also
    // unspecified, the current content color made fully opaque.
    val resolvedColor = if (color != Color.Unspecified) {
        color
    } else {
        style.color.takeOrElse { LocalContentColor.current.copy(alpha = 1f) }
    }
    // Unspecified link and highlight colors fall back to the opaque content color and the theme's
    // primary color.
    val linkColor = colors.textColor.takeOrElse { LocalContentColor.current.copy(alpha = 1f) }
    val pressedBackgroundColor = colors.pressedBackgroundColor.takeOrElse { MaterialTheme.colorScheme.primary }

    val links = extractUrls(text)
    // Links only add styles and annotations over the plain text, so character offsets are
    // unchanged and the ranges from extractUrls apply directly.
    val annotatedString = buildAnnotatedString {
        append(text)
        for (link in links) {
            addStyle(
                SpanStyle(
                    color = linkColor,
                    background = if (pressedLinkTag.value == link.tag) pressedBackgroundColor else Color.Transparent,
                    textDecoration = TextDecoration.Underline
                ),
                link.start,
                link.end
            )
            // The tag identifies the link for highlighting, and the annotation carries the URL
            // handed to onLinkClicked.
            addStringAnnotation(
                tag = link.tag,
                annotation = link.url,
                start = link.start,
                end = link.end
            )
        }
    }

    // The pointer input is keyed on the text only, so its gesture detector keeps running when a
    // press changes just the styles. The block keeps the string it first captured, whose
    // annotations still match while the text stays the same.
    M3Text(
        text = annotatedString,
        modifier = modifier.pointerInput(annotatedString.text) {
            // onPress runs on every touch-down, so the highlight also shows for presses that end
            // as long presses. onTap runs only after a short press and release.
            detectTapGestures(
                onLongPress = {
                    currentOnLongClick.value()
                },
                onPress = { offset ->
                    // Highlight the pressed link until the press is released
                    val link = annotatedString.findAnnotation(offset, layoutResult.value)
                    pressedLinkTag.value = link?.tag ?: ""
                    awaitRelease()
                    pressedLinkTag.value = ""
                },
                onTap = { tapOffset ->
                    annotatedString.findAnnotation(
                        tapOffset,
                        layoutResult.value
                    )?.let { annotation ->
                        // Only annotations tagged as links carry a URL
                        if (annotation.tag.startsWith("url-")) {
                            // Nothing happens when no click callback was given.
                            currentOnLinkClicked.value?.invoke(
                                annotation.item
                            )
                        }
                    }
                }
            )
        },
        color = resolvedColor,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { layoutResult.value = it },
        style = style
    )
}

/**
 * Scans with Android's WEB_URL pattern and numbers matches from 0 in the order found, so the first
 * URL gets index 0 and the second gets 1. Each range starts at capturing group 1 and ends where
 * the whole match ends, with the end exclusive as substring and addStyle expect.
 */
private fun extractUrls(text: String): List<LinkInfo> {
    val matcher = Patterns.WEB_URL.matcher(text)
    val urls = mutableListOf<LinkInfo>()
    var index = 0
    var matchStart: Int
    var matchEnd: Int
    while (matcher.find()) {
        matchStart = matcher.start(1)
        matchEnd = matcher.end()
        val url = text.substring(matchStart, matchEnd)
        urls.add(LinkInfo(index, url, matchStart, matchEnd))
        index++
    }
    return urls
}

/**
 * Maps a touch point to the nearest character offset and returns the first string annotation whose
 * range covers it, or null when none does. Because the nearest character is used, a touch in empty
 * space beside a line can still resolve to the character at that line's edge.
 */
fun AnnotatedString.findAnnotation(
    offset: Offset,
    layoutResult: TextLayoutResult?
): AnnotatedString.Range<String>? {
    // No annotation is found if null
    return if (layoutResult == null) {
        null
    } else {
        val characterOffset = layoutResult.getOffsetForPosition(offset)
        getStringAnnotations(
            characterOffset,
            characterOffset
        ).firstOrNull()
    }
}

@Preview(name = "LinkText Composable light - m3", showBackground = true)
@Preview(
    name = "LinkText Composable Dark - m3",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun LinkTextPreview() {
    PreviewTheme {
        // Shows one address inside a sentence, with default colors and no click handler, in light
        // and dark mode.
        LinkText(text = "Visit https://www.example.com for more information")
    }
}

@Preview(name = "LinkText Composable light  - m3", showBackground = true)
@Preview(
    name = "LinkText Composable Dark  - m3",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun LinkTextPreviewDark() {
    PreviewTheme {
        // Same content as the preview above, shown under the same two modes.
        LinkText(text = "Visit https://www.example.com for more information")
    }
}
