/*
 * Previews UserRating in two rows of four. Each row pairs whole or half ratings with a count of
 * 386 and ends with a zero rating and a zero count, which covers the empty case.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "User Rating Half", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun userRatingHalfPreview() {
    Row {
        UserRating(rating = 2f, count = 386)
        UserRating(rating = 3f, count = 386)
        // 4.5f is the only fractional rating, and it is the one input that differs from the other
        // preview's 4f.
        UserRating(rating = 4.5f, count = 386)
        UserRating(rating = 0f, count = 0)
    }
}

@Preview(name = "User Rating Full", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun userRatingPreview() {
    Row {
        UserRating(rating = 2f, count = 386)
        UserRating(rating = 3f, count = 386)
        UserRating(rating = 4f, count = 386)
        UserRating(rating = 0f, count = 0)
    }
}
