package com.jalrivio.android.account.affiliates

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardContract

/**
 * A fixed 8 dp vertical gap emitted as its own lazy-list item between leaderboard rows. As a
 * top-level value it is a single lambda instance, so every row reuses it instead of creating a new
 * one.
 */
internal val affiliateLeaderboardItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(8.dp))
}

// Sample leaderboard shown in the preview
internal val affiliateLeaderboardContentPreview: @Composable () -> Unit = {
    AffiliateLeaderboardContent(
        state = AffiliateLeaderboardContract.State(
            users = listOf(
                AffiliateLeaderboard(
                    username = "Aldenasd d sad asd ",
                    rank = 1,
                    amount = "1564",
                    referrals = "1534",
                ),
                AffiliateLeaderboard(
                    username = "Second",
                    rank = 2,
                    amount = "154546.90",
                    referrals = "15",
                ),
                AffiliateLeaderboard(
                    username = "Third",
                    rank = 3,
                    amount = "464.490925251",
                    referrals = "15",
                ),
                AffiliateLeaderboard(
                    username = "Fourth",
                    rank = 4,
                    amount = "156",
                    referrals = "15",
                ),
                AffiliateLeaderboard(
                    username = "Five",
                    rank = 5,
                    amount = "156",
                    referrals = "15",
                )
            )
        ),
    ) { _ ->

    }
}
