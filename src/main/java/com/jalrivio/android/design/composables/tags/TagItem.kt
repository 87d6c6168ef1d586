/*
 * Draws tags as rounded, bordered pills and lays a list of them out in a wrapping row. TagRow cuts
 * the list down to a leading slice and remembers that slice, keyed on tags and index. It then
 * emits one TagItem per visible tag inside a FlowRow, passing its border, text and background
 * colours and font size through unchanged. TagItem puts the tag's name in a Surface with fully
 * rounded ends, and applies the text colour both as contentColor and directly on the text. The two
 * previews feed the same six sample tags through TagRow with the default index, so every tag is
 * shown.
 */
package com.jalrivio.android.design.composables.tags

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.AthensGray
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.domain.payments.Tag

/**
 * The 4dp by 2dp padding is chained onto the caller's modifier before the Surface, so it spaces
 * neighbouring pills apart outside the border. The 12dp by 6dp padding on the text sits inside the
 * border. RoundedCornerShape(50) is measured as a percent of the size, which makes both ends
 * half-circles at any height. With zero shadow elevation, only the 1dp border outlines the pill.
 */
@Composable
fun TagItem(
    modifier: Modifier = Modifier,
    tag: Tag,
    borderColor: Color = AthensGray,
    textColor: Color = OsloGray,
    backgroundColor: Color = Color.Transparent,
    fontSize: TextUnit = 12.sp
) {
    Surface(
        modifier = modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        shape = RoundedCornerShape(50),
        color = backgroundColor,
        contentColor = textColor,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, color = borderColor),
    ) {
        M3Text(
            text = tag.name, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = textColor, fontSize = fontSize
        )
    }
}

/**
 * The index parameter defaults to tags.size, so every tag shows unless a caller passes a limit.
 * With six tags, index 10 shows all six, index 2 shows the first two, and index -2 shows none. An
 * empty list always gives an empty row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagRow(
    modifier: Modifier = Modifier,
    tags: List<Tag>,
    index: Int = tags.size,
    borderColor: Color = AthensGray,
    textColor: Color = OsloGray,
    backgroundColor: Color = Color.Transparent,
    fontSize: TextUnit = 12.sp
) {
    // Shows the first [index] tags, clamped to the list size
    val visibleTags = remember(tags, index) { tags.subList(0, index.coerceIn(0..tags.size)) }
    // FlowRow starts a new line when the next pill no longer fits the available width, and it
    // keeps the list order.
    FlowRow(modifier = modifier) {
        visibleTags.forEach { tag ->
            TagItem(
                tag = tag, borderColor = borderColor, textColor = textColor,
                backgroundColor = backgroundColor, fontSize = fontSize
            )
        }
    }
}

@Composable
@Preview
fun TagItemPreview() {
    PreviewTheme {
        // No index is passed, so all six pills are drawn and the longer names show how the row
        // wraps.
        TagRow(
            tags = listOf(
                Tag(id = "1", name = "E-code", description = "", collides = listOf()),
                Tag(id = "2", name = "No Physical Cards", description = "", collides = listOf()),
                Tag(id = "3", name = "No Friends and Family", description = "", collides = listOf()),
                Tag(
                    id = "4",
                    name = "Unverified PayPal Accepted",
                    description = "",
                    collides = listOf()
                ),
                Tag(
                    id = "5",
                    name = "Phone Verification Needed",
                    description = "",
                    collides = listOf()
                ),
                Tag(id = "5", name = "No third Party", description = "", collides = listOf())
            )
        )
    }
}

@Composable
@Preview
fun TagItemPreviewDark() {
    PreviewTheme {
        // Uses the same six tags as the light preview, again with every tag visible.
        TagRow(
            tags = listOf(
                Tag(id = "1", name = "E-code", description = "", collides = listOf()),
                Tag(id = "2", name = "No Physical Cards", description = "", collides = listOf()),
                Tag(id = "3", name = "No Friends and Family", description = "", collides = listOf()),
                Tag(
                    id = "4",
                    name = "Unverified PayPal Accepted",
                    description = "",
                    collides = listOf()
                ),
                Tag(
                    id = "5",
                    name = "Phone Verification Needed",
                    description = "",
                    collides = listOf()
                ),
                Tag(id = "5", name = "No third Party", description = "", collides = listOf())
            )
        )
    }
}
