/*
 * Shows a list of reward balances. RewardsScreen gets a RewardsViewModel from Koin, seeded with
 * the rewards in the navigation argument, collects its state, and passes that state and the
 * model's event handler to RewardsContent. RewardsContent holds no state of its own. It draws a
 * title bar whose back action sends OnBackClicked, then one striped row per reward with the
 * currency symbol on the left and the formatted amount on the right.
 */
package com.jalrivio.android.account.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.White_5_Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.navigation.account.RewardsArgument
import com.jalrivio.shared.features.account.ui.rewards.RewardsContract
import com.jalrivio.shared.features.account.ui.rewards.RewardsViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun RewardsScreen(
    argument: RewardsArgument,
    model: RewardsViewModel = koinViewModel {
        // The argument's rewards reach the view model only through this default. A caller that
        // passes its own model skips this block, and argument is then not used.
        parametersOf(argument.rewards)
    }
) {
    // State is read through property delegation, so the value is fetched at the point of use
    // inside this composable's scope.
    val state by model.startCollecting()
    JalriVioTheme {
        // The bound reference sends every event raised in the content to this one view model
        // instance.
        RewardsContent(state, model::onEvent)
    }
}

@Composable
fun RewardsContent(
    state: RewardsContract.State,
    onEvent: (event: RewardsContract.Event) -> Unit
) {
    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(id = R.string.affiliate_rewards),
                onBackClicked = {
                    onEvent(RewardsContract.Event.OnBackClicked)
                },
                containerColor = White_5_Opacity,
                textColor = Black_White_TextColor
            )
        },
        containerColor = Alabaster
    ) {
        // The Scaffold's inner padding is applied as content padding, so the first rows start
        // below the top bar and can still scroll under it.
        LazyColumn (
            contentPadding = it
        ) {
            // The 12dp gap is a list item of its own, so it scrolls away with the rows instead of
            // staying pinned above them.
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Indices count only the rewards and not the spacer item before them, so the first
            // reward is index 0 and takes the even-row colour.
            itemsIndexed(state.rewards) { index, item ->
                // Alternate row backgrounds
                val backgroundColor = if (index % 2 == 0) {
                    // Even rows (the first reward is index 0) use 5% white in dark theme and
                    // Alabaster in light; odd rows are always Concrete, whatever the theme.
                    if (isSystemInDarkTheme()) Color.White.copy(alpha = 0.05f)
                    else Alabaster
                }
                else Concrete

                Row(
                    Modifier
                        .fillMaxWidth(1f)
                        .height(43.dp)
                        .background(backgroundColor, RectangleShape)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the symbol all the width the amount leaves free, which
                    // pushes the amount against the right padding.
                    M3Text(
                        text = item.currency.symbol,
                        color = Black_White_TextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier
                            .weight(weight = 1f)
                    )
                    // Without a weight the amount is measured at its natural width, so long values
                    // take space from the symbol, not the other way round.
                    M3Text(
                        text = item.toFormattedString(),
                        color = Black_White_TextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * Both previews pass the same empty state and a handler that ignores events, so each shows only
 * the app bar and the spacer, with no reward rows.
 */
@Preview
@Composable
private fun RewardsContentPreviewDark() {
    PreviewTheme {
        RewardsContent(RewardsContract.State(rewards = emptyList())) { /* Do Nothing */ }
    }
}

@Preview
@Composable
private fun RewardsContentPreview() {
    PreviewTheme {
        RewardsContent(RewardsContract.State(rewards = emptyList())) { /* Do Nothing */ }
    }
}
