/*
 * Holds reusable composable pieces for the leaderboard screen: an 8 dp gap for lazy list items, a
 * five-entry preview of AffiliateLeaderboardContent, and a header row. The header's two labels
 * line up with the referrers and rewards columns.
 */
package com.jalrivio.android.account.affiliates

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardContract

/**
 * Its LazyItemScope receiver lets it be passed directly as a lazy list item body, and it only adds
 * 8 dp of vertical space.
 */
internal val affiliateLeaderboardItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(8.dp))
}

// Sample leaderboard shown in the preview
internal val affiliateLeaderboardContentPreview: @Composable () -> Unit = {
    AffiliateLeaderboardContent(
        state = AffiliateLeaderboardContract.State(
            leaderboard = listOf(
                AffiliateLeaderboard(
                    name = "Aldenasd d sad asd ",
                    position = 1,
                    rewards = "1564",
                    referrers = "1534",
                ),
                AffiliateLeaderboard(
                    name = "Second",
                    position = 2,
                    rewards = "154546.90",
                    referrers = "15",
                ),
                AffiliateLeaderboard(
                    name = "Third",
                    position = 3,
                    rewards = "464.490925251",
                    referrers = "15",
                ),
                AffiliateLeaderboard(
                    name = "Fourth",
                    position = 4,
                    rewards = "156",
                    referrers = "15",
                ),
                AffiliateLeaderboard(
                    name = "Five",
                    position = 5,
                    rewards = "156",
                    referrers = "15",
                )
            )
        ),
    ) { _ ->

    }
}

// Column titles above the leaderboard rows; it scrolls with the list.
@Composable
internal fun AffiliateLeaderboardHeader() {
    // The row spans the full width so the weighted label below can take the leftover space, and 24
    // dp of side padding insets both labels from the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this label all the width left after the rewards label is measured,
        // which pushes the rewards label to the row's trailing edge.
        M3Text(
            text = stringResource(R.string.affiliate_leaderboard_referrers),
            modifier = Modifier.weight(1f),
            color = Gray,
            fontSize = 12.sp,
        )
        // This label has no weight, so it is measured first at its natural width and keeps that
        // width; both labels use the same gray 12 sp style.
        M3Text(
            text = stringResource(R.string.affiliate_rewards),
            color = Gray,
            fontSize = 12.sp,
        )
    }
}
