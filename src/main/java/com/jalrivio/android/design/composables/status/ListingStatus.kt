/*
 * Renders a small rounded tag with the localized active or inactive listing label in bold
 * uppercase, with its text and background colours chosen by the active flag. Four previews render
 * the active and inactive tags inside PreviewTheme.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.Narvik
import com.jalrivio.shared.domain.extensions.uppercaseLocalized

@Composable
fun ListingStatus(
    modifier: Modifier = Modifier,
    active: Boolean
) {
    // The string resource is chosen by active, and the resolved text is then uppercased in code
    // rather than through a text style.
    val text = stringResource(
        if (active) R.string.listing_active
        else R.string.listing_inactive
    )
        .uppercaseLocalized()
    // Text colour and background colour both switch on active: JungleGreen on Narvik when active,
    // Gray on Concrete when not.
    val color = if (active) JungleGreen else Gray

    // The background is applied before the padding, so the rounded 4 dp fill also covers the 8 dp
    // horizontal and 4 dp vertical insets around the text.
    M3Text(
        modifier = modifier
            .background(if (active) Narvik else Concrete, RoundedCornerShape(4.dp))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        text = text,
    )
}

@Preview
@Composable
fun ActiveListingStatusPreview() {
    PreviewTheme {
        ListingStatus(
            modifier = Modifier,
            active = true
        )
    }
}

/**
 * Renders the same active tag, inside the same PreviewTheme, as ActiveListingStatusPreview.
 */
@Preview
@Composable
fun ActiveListingStatusPreviewDark() {
    PreviewTheme {
        ListingStatus(
            modifier = Modifier,
            active = true
        )
    }
}

@Preview
@Composable
fun InactiveListingStatusPreview() {
    PreviewTheme {
        ListingStatus(
            modifier = Modifier,
            active = false
        )
    }
}

/**
 * Renders the same inactive tag, inside the same PreviewTheme, as InactiveListingStatusPreview.
 */
@Preview
@Composable
fun InactiveListingStatusPreviewDark() {
    PreviewTheme {
        ListingStatus(
            modifier = Modifier,
            active = false
        )
    }
}
