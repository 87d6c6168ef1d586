/*
 * Draws the trader profile header as a shadowed surface holding a ConstraintLayout. Back and
 * settings buttons sit in the top corners. Once the profile has loaded as ProfileState.Profile, a
 * centered stack appears below them: the rating stars, a name row with an optional block icon and
 * badges, the last-seen time, and a three-tab row. Each item in the stack links its top to the
 * bottom of the item above it. The composable keeps no state and reads everything from
 * TraderProfileContract.State. Clicks go out through the three callbacks, so the selected tab only
 * moves when the caller updates selectedTab after onTabClicked.
 */
package com.jalrivio.android.profile.profile.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.status.RatingBar
import com.jalrivio.android.design.composables.status.TraderBadgesView
import com.jalrivio.android.design.composables.status.UserStatusTime
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.Persimmon
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.features.profile.ui.trader.ProfileState
import com.jalrivio.shared.features.profile.ui.trader.ProfileTab
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TraderAppBar(
    state: TraderProfileContract.State,
    onBackClicked: () -> Unit,
    onTabClicked: (ProfileTab) -> Unit,
    onSettingsClicked: () -> Unit
) {
    // The 4.dp shadow elevation sets the bar apart from the content scrolled beneath it, and both
    // size modifiers let its height follow the constraint layout inside.
    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(1f),
        color = White_10Opacity,
        shadowElevation = 4.dp
    ) {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(1f)
        ) {
            // The seven references are destructured from one createRefs call, and each name below
            // must match the item that uses it in constrainAs.
            val (
                back,
                rating, name, badges, seen,
                tabs, settings
            ) = createRefs()

            // The back button is pinned to the top-start corner, and the rating bar links to its
            // bottom, so the profile stack always starts below the button row.
            IconButton(
                onClick = onBackClicked,
                modifier = Modifier.constrainAs(back) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }

            IconButton(
                onClick = onSettingsClicked,
                modifier = Modifier.constrainAs(settings) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = null
                )
            }

            // This is copied into a local val so the `is` check can smart-cast it. Otherwise only
            // the two buttons are laid out, and the bar is just the height of the button row.
            val profileState = state.profileState
            if (profileState is ProfileState.Profile) {
                // It gets an empty onRatingChanged lambda, so any rating change reported by the
                // bar has no effect here.
                RatingBar(
                    modifier = Modifier.constrainAs(rating) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(back.bottom)
                    },
                    rating = profileState.trader.rating,
                    starSize = 15.dp,
                    spaceBetween = 5.dp,
                    strokeWidth = 1.dp,
                    onRatingChanged = {}
                )

                Row(
                    modifier = Modifier.constrainAs(name) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(rating.bottom, 4.dp)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is false when the cast fails or isBlocked is null, so the Persimmon
                    // block icon appears only when the trader's flag is true.
                    val blocked = (state.profileState as? ProfileState.Profile)?.trader?.isBlocked ?: false
                    if (blocked) {
                        Icon(
                            painter = painterResource(R.drawable.ic_block),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Persimmon
                        )
                    }

                    // maxLines = 1 keeps a long name on a single line. The 6.dp horizontal padding
                    // spaces it from the block icon on the left and the badges on the right.
                    M3Text(
                        text = profileState.trader.name,
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = OuterSpace_White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )

                    TraderBadgesView(traderBadge = profileState.trader.traderBadge)
                }

                // Arguments are passed by position: modifier, then the trader's lastSeen value,
                // then the current text style recolored to OsloGray.
                UserStatusTime(
                    Modifier.constrainAs(seen) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(name.bottom, 6.dp)
                    },
                    profileState.trader.lastSeen,
                    LocalTextStyle.current.copy(color = OsloGray)
                )

                // The selected index is the ordinal of the ProfileTab enum, so the labels below
                // must be listed in the enum's declaration order. Otherwise the indicator and
                // highlight land on the wrong tab.
                SecondaryTabRow(
                    selectedTabIndex = state.selectedTab.ordinal,
                    modifier = Modifier.constrainAs(tabs) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // A 32.dp gap separates the last-seen text from the tabs.
                        top.linkTo(seen.bottom, 32.dp)
                        // Linking the bottom to the parent closes the vertical chain, so the
                        // wrapped layout height ends at the bottom of the tab row.
                        bottom.linkTo(parent.bottom)
                        // The tab row has a fixed 44.dp height instead of measuring its own
                        // content.
                        height = Dimension.value(44.dp)
                    },
                    containerColor = White_10Opacity,
                    contentColor = ButtonCyprus,
                    indicator = {
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(state.selectedTab.ordinal),
                            color = ButtonCyprus
                        )
                    },
                    divider = {}
                ) {
                    // Each label is paired with the tab it reports on click, and forEachIndexed
                    // supplies the index that is compared with the selected ordinal. For example,
                    // selecting LISTINGS with ordinal 1 highlights the second entry.
                    listOf(
                        stringResource(R.string.profile_statistics) to ProfileTab.STATISTICS,
                        stringResource(R.string.profile_listings) to ProfileTab.LISTINGS,
                        stringResource(R.string.profile_feedback) to ProfileTab.FEEDBACK
                    ).forEachIndexed { index, (label, type) ->
                        Tab(
                            selected = state.selectedTab.ordinal == index,
                            onClick = { onTabClicked(type) },
                            text = {
                                M3Text(
                                    text = label,
                                    color = if (state.selectedTab.ordinal == index) {
                                        ButtonCyprus
                                    } else {
                                        // Unselected tab labels use ButtonCyprus at 70% alpha, so
                                        // only the active tab shows at full strength.
                                        ButtonCyprus.copy(alpha = 0.7f)
                                    },
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
