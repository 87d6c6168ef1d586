/*
 * Two previews render StatisticsContent for a profile built from the shared sample trader, each
 * passing an empty lambda as its second argument.
 */
package com.jalrivio.android.profile.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.shared.features.profile.previews.TraderProfilePreviews
import com.jalrivio.shared.features.profile.ui.trader.ProfileState

/**
 * TraderProfilePreviews.trader() is not wrapped in remember here, so it runs again on every
 * recomposition.
 */
@Composable
@Preview
fun statisticsContentPreview() = StatisticsContent(
    ProfileState.Profile(
        TraderProfilePreviews.trader()
    ),
    {}
)

@Composable
@Preview
fun statisticsContentPreviewAlt() = StatisticsContent(
    ProfileState.Profile(
        TraderProfilePreviews.trader()
    ),
    {}
)
