/*
 * Draws a compact rating line: a star tinted by rating band, the rating number, and then either
 * the review count in parentheses or a dash. UserRating gets the star tint from getRatingStarColor
 * and draws the star at 16dp. The two previews both render a rating of 4.5 with 12 reviews inside
 * PreviewTheme.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.AboveMarketPriceColor
import com.jalrivio.android.design.theme.ActiveColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Red
import com.jalrivio.android.design.theme.StarGray

/**
 * The rating is printed exactly as Kotlin formats the Float, with no rounding, so 4.5f shows "4.5"
 * and 4f shows "4.0".
 */
@Composable
fun UserRating(modifier: Modifier = Modifier, rating: Float, count: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Star(modifier = Modifier.size(16.dp), color = getRatingStarColor(rating))
        Spacer(modifier = Modifier.width(4.dp))

        M3Text(text = "$rating", color = Black_op87, fontSize = 14.sp, fontWeight = FontWeight.Medium)

        // A count of zero or below shows a dash instead of "(0)". Both branches keep the same 4dp
        // gap before the grey trailing text.
        if (count > 0) {
            Spacer(modifier = Modifier.width(4.dp))

            M3Text(text = "($count)", color = Gray, fontSize = 14.sp)
        } else {
            Spacer(modifier = Modifier.width(4.dp))

            M3Text(text = "-", color = Gray, fontSize = 14.sp)
        }
    }
}

// Star tint by rating band: none, below 3, 3 to 3.9, above
@Composable
fun getRatingStarColor(rating: Float): Color {
    // The middle band is inclusive and compared as Float, so 3.0 gets ActiveColor while 3.95
    // falls through to AboveMarketPriceColor.
    return if (rating <= 0) StarGray
    else if (rating < 3.0) Red
    else if (rating in 3.0f..3.9f) ActiveColor
    else AboveMarketPriceColor
}

@Preview
@Composable
fun UserRatingPreview() {
    // With rating 4.5 the value is above 0, not below 3.0 and outside 3.0..3.9, so the star takes
    // AboveMarketPriceColor.
    PreviewTheme {
        UserRating(rating = 4.5f, count = 12)
    }
}

@Preview
@Composable
fun UserRatingPreviewNight() {
    PreviewTheme {
        UserRating(rating = 4.5f, count = 12)
    }
}
