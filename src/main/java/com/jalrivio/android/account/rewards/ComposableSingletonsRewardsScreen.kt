/*
 * Provides two Compose previews that render RewardsContent with an empty rewards list and a no-op
 * event handler, and an 8 dp vertical spacer for lazy lists.
 */
package com.jalrivio.android.account.rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.features.account.ui.rewards.RewardsContract

@Preview
@Composable
fun PreviewRewardsContent() {
    RewardsContent(
        state = RewardsContract.State(rewards = emptyList()),
        onEvent = {},
    )
}

@Composable
fun LazyItemScope.composeItemSpacer() {
    Spacer(
        modifier =
        Modifier.height(8.dp)
    )
}

@Preview
@Composable
fun PreviewRewardsContentAlt() {
    RewardsContent(
        state = RewardsContract.State(rewards = emptyList()),
        onEvent = {},
    )
}
