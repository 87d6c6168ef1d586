/*
 * Renders the affiliate leaderboard as a list of clickable cards. AffiliateLeaderboardScreen gets
 * a view model from Koin, seeded with the leaderboard from the navigation argument, and collects
 * its state. It passes every UI event back to that model. AffiliateLeaderboardContent is
 * stateless: it lays out a Scaffold whose LazyColumn holds a header followed by one
 * LeaderboardItem per entry. Each item picks its styling by position (1, 2–3, or the rest), and
 * LeaderboardPositionItem shows a crown image or the plain number. Tapping any card sends
 * TraderProfileClicked with that entry's url, and the back button sends OnBackClicked.
 */
package com.jalrivio.android.account.affiliates

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Alto
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.MediumSpring
import com.jalrivio.android.design.theme.MediumSpringDark
import com.jalrivio.android.design.theme.MediumSpringSemi
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.design.theme.White_5_Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import com.jalrivio.shared.domain.navigation.account.AffiliateLeaderboardArguments
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardContract
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AffiliateLeaderboardScreen(
    argument: AffiliateLeaderboardArguments,
    model: AffiliateLeaderboardViewModel = koinViewModel<AffiliateLeaderboardViewModel> {
        // The leaderboard from the argument becomes a constructor parameter of the view model.
        // Because this is a default value, a caller or test can pass its own model instead.
        parametersOf(argument.leaderboard)
    }
) {
    // Delegating to the collected State means that each new state value recomposes this function
    // and rebuilds the content.
    val state by model.startCollecting()

    JalriVioTheme {
        // Events are forwarded unchanged, so all navigation and click handling lives in the view
        // model.
        AffiliateLeaderboardContent(state) { event ->
            model.onEvent(event)
        }
    }
}


/**
 * Takes plain state and a callback so that previews can drive it without a view model. The
 * expression body returns the Scaffold directly.
 */
@Composable
fun AffiliateLeaderboardContent(
    state: AffiliateLeaderboardContract.State,
    onEvent: (AffiliateLeaderboardContract.Event) -> Unit
) = Scaffold(
    topBar = {
        TitleAppBar(
            title = stringResource(R.string.affiliate_leaderboard),
            onBackClicked = { onEvent(AffiliateLeaderboardContract.Event.OnBackClicked) },
            containerColor = White_5_Opacity,
            textColor = Black_White_TextColor,
        )
    },
    containerColor = MediumSpringSemi,
) { contentPadding ->
    LazyColumn(contentPadding = contentPadding) {
        // The header is the first lazy item, so leaderboard entries start at the second slot.
        item { AffiliateLeaderboardHeader() }

        // The index is ignored and no key is given, so entries appear in list order as supplied by
        // state and are not sorted by position here.
        itemsIndexed(state.leaderboard) { _, leaderboard ->
            LeaderboardItem(
                leaderboardItem = leaderboard,
                onEvent = onEvent
            )
        }
    }
}

@Preview
@Composable
fun AffiliateLeaderboardContentPreview() {
    // The long first name exercises the two-line ellipsis, and the long decimal rewards strings
    // exercise wrapping in the right-hand column.
    val leaderboard = listOf(
        AffiliateLeaderboard("Alexasd d sad asd ", position = 1, rewards = "1564", referrers = "1534"),
        AffiliateLeaderboard("Second", position = 2, rewards = "154546.90", referrers = "15"),
        AffiliateLeaderboard("Third", position = 3, rewards = "464.490925251", referrers = "15"),
        AffiliateLeaderboard("Fourth", position = 4, rewards = "156", referrers = "15"),
        AffiliateLeaderboard("Five", position = 5, rewards = "156", referrers = "15")
    )

    // The no-op callback means clicks in the preview do nothing.
    AffiliateLeaderboardContent(AffiliateLeaderboardContract.State(leaderboard)) { }
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun AffiliateLeaderboardContentPreviewDark() = PreviewTheme {
    AffiliateLeaderboardContentPreview()
}

@Composable
fun LeaderboardItem(
    leaderboardItem: AffiliateLeaderboard,
    onEvent: (AffiliateLeaderboardContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card background depends on the leaderboard position: podium places are highlighted
    val cardModifier = when (leaderboardItem.position) {
        // clickable comes before padding, so the touch area includes the 20dp side margins.
        // background comes after padding, so the coloured card is drawn inset by those margins.
        1 -> Modifier
            .clickable {
                onEvent(AffiliateLeaderboardContract.Event.TraderProfileClicked(leaderboardItem.url))
            }
            .padding(horizontal = 20.dp, vertical = 4.dp)
            .background(MediumSpringDark, RoundedCornerShape(8.dp))

        // Second and third place share one colour, which depends on whether the system is in dark
        // theme when this composes.
        2, 3 -> Modifier
            .clickable {
                onEvent(AffiliateLeaderboardContract.Event.TraderProfileClicked(leaderboardItem.url))
            }
            .padding(horizontal = 20.dp, vertical = 4.dp)
            .background(
                if (isSystemInDarkTheme()) White_5_Opacity else Alto,
                RoundedCornerShape(8.dp)
            )

        else -> Modifier
            .clickable {
                // This branch also catches positions of zero or below. The transparent background
                // keeps the same card geometry without a visible fill.
                onEvent(AffiliateLeaderboardContract.Event.TraderProfileClicked(leaderboardItem.url))
            }
            .padding(horizontal = 20.dp, vertical = 4.dp)
            .background(Color.Transparent, RoundedCornerShape(8.dp))
    }

    Box(modifier = cardModifier) {
        // The inner row background is inset 4dp on the left and right only, so a 4dp band of the
        // card colour shows beside it but not above or below it.
        Box(modifier = Modifier.padding(horizontal = 4.dp)) {
            // Positions of zero or below also pass this test. They reach the transparent branch
            // below and still get the taller 20dp vertical padding.
            val rowModifier = if (leaderboardItem.position <= 3) {
                val rowBackground = when (leaderboardItem.position) {
                    1 -> MediumSpring
                    2, 3 -> if (isSystemInDarkTheme()) White_10Opacity else Alabaster
                    else -> Color.Transparent
                }
                // Here background comes before padding, so the colour fills the whole padded row.
                Modifier
                    .fillMaxWidth()
                    .background(rowBackground, RoundedCornerShape(8.dp))
                    .padding(horizontal = 20.dp, vertical = 20.dp)
            } else {
                // Rows below the podium get only 8dp of vertical padding and no fill of their own.
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 8.dp)
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) is measured after the right-hand block, so the name takes whatever
                // width remains.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    LeaderboardPositionItem(leaderboardItem.position)

                    M3Text(
                        text = leaderboardItem.name,
                        modifier = Modifier.padding(horizontal = 18.dp),
                        color = OuterSpace_White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // fillMaxWidth(0.5f) already fixes the width to half of what the row offers, and
                // width(2.dp) is coerced into that fixed range. The effect is that this block
                // takes half the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .width(2.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // End alignment right-aligns the rewards and referrers lines against the
                    // chevron.
                    Column(horizontalAlignment = Alignment.End) {
                        // Rewards are hidden only when they parse to exactly zero
                        if (leaderboardItem.rewards.toDoubleOrNull() != 0.0) {
                            // A blank or non-numeric string parses to null, which is not 0.0, so
                            // it is still shown, while "0.00" is hidden. For example, rewards
                            // "1564" renders as the approximate sign, the USD symbol, 1564, then
                            // the USD id.
                            M3Text(
                                text = "\u2248 ${Currency.USD.symbol}${leaderboardItem.rewards} ${Currency.USD.id}",
                                color = OuterSpace_White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 2
                            )
                        }

                        // The count comes before the localized label; for example, referrers "15"
                        // shows as "15" followed by the label.
                        M3Text(
                            text = stringResource(R.string.affiliate_leaderboard_referrers)
                                .let { "${leaderboardItem.referrers} $it" },
                            color = if (isSystemInDarkTheme()) White.copy(alpha = 0.7f) else Gray,
                            fontSize = 12.sp
                        )
                    }

                    // The chevron is decorative, so contentDescription is null.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 20.dp),
                        tint = OuterSpace_White
                    )
                }
            }
        }
    }
}

/**
 * Shows a crown image for the top three places and the number otherwise.
 */
@Composable
fun LeaderboardPositionItem(position: Int) {
    if (position <= 3) {
        // Since only positions up to 3 reach this point, the else arm covers 3 as well as zero and
        // negative positions, which all show the third-place crown.
        val drawable = when (position) {
            1 -> R.drawable.ic_crown_first
            2 -> R.drawable.ic_crown_second
            else -> R.drawable.ic_crown_third
        }

        Image(
            painter = painterResource(drawable),
            contentDescription = null,
        )
    } else {
        // Positions from 4 up are drawn as text padded to sit roughly where a crown would.
        M3Text(
            text = position.toString(),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = OuterSpace_White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Preview
@Composable
fun LeaderboardItemPreview() {
    // Position 1 exercises the highlighted podium styling with both card and row backgrounds.
    val leaderboard = AffiliateLeaderboard("Alex", position = 1, referrers = "15")
    LeaderboardItem(leaderboard, onEvent = { })
}

@Preview
@Composable
fun LeaderboardItemPreview2() {
    // Position 4 exercises the plain row with a number and no fill.
    val leaderboard = AffiliateLeaderboard("Alex", position = 4, referrers = "15")
    LeaderboardItem(leaderboard, onEvent = { })
}
