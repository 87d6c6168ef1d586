/*
 * Renders the affiliate page of the account settings screen from `SettingsContract.State`, and
 * reports every tap back through the `onEvent` callback. It keeps no state of its own.
 * `AccountAffiliateContent` reads the visible settings and always shows a promo disclaimer. When
 * new-affiliate details exist, it adds the referral URL field, the rewards card, the registrations
 * section and, if present, the leaderboard row. The rewards card (`AffiliateRewards`) contains the
 * reward coins and `AffiliateCommissionStatistics`, and both build on the small text composables
 * below them. The preview functions feed sample states into these composables.
 */
package com.jalrivio.android.account.settings

import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisclaimerContent
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.labels.CountLabel
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork_TowerGray
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Disclaimer_White_Black
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Geyser
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_Alabaster
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.NewAccountAffiliate
import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import com.jalrivio.shared.domain.account.NewAccountAffiliateUsersState
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.ionspin.kotlin.bignum.decimal.BigDecimal

@Composable
fun AccountAffiliateContent(state: SettingsContract.State, onEvent: (SettingsContract.Event) -> Unit) {
    // When the account has no visible settings yet, the function returns before emitting anything,
    // so the screen stays blank until state arrives.
    val settings: AccountSettings = state.accountState.visibleSettings ?: return
    val accountAffiliate = settings.affiliate
    // Two separate sources feed this screen: `affiliate` only drives the disclaimer text and
    // colour, while `newAffiliate` drives everything below it; either can be null independently.
    val accountAffiliateDetails = settings.newAffiliate

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The disclaimer is always shown; only its fill changes, getting the `DeYork_TowerGray`
        // band when a promo exists and no explicit background otherwise.
        DisclaimerContent(
            modifier = Modifier.padding(horizontal = 16.dp),
            background = if (accountAffiliate != null) DeYork_TowerGray else Color.Unspecified,
            color = Disclaimer_White_Black,
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                )
            },
        ) {
            Text(
                text = buildAnnotatedString {
                    if (accountAffiliate != null) {
                        // The promo amount text is passed as a format argument into the string
                        // resource, so the translated sentence decides where the amount appears.
                        append(stringResource(R.string.affiliate_promo_explanation, accountAffiliate.amountText))
                    } else {
                        append(stringResource(R.string.affiliate_no_promo_explanation))
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                color = Emperor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // Without new-affiliate details, only the disclaimer is rendered; the URL, rewards,
        // registrations and leaderboard all depend on this one null check.
        if (accountAffiliateDetails != null) {
            Spacer(modifier = Modifier.height(24.dp))
            // The field is read-only, so the empty `onValueChange` never matters; copying happens
            // only through the trailing icon's `OnAffiliateUrlCopyClicked` event, and the actual
            // clipboard work is left to whoever handles the event.
            LabeledOutlinedTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                label = stringResource(R.string.affiliate_url),
                value = accountAffiliateDetails.url,
                onValueChange = {},
                trailingIcon = {
                    IconButton(
                        onClick = { onEvent(SettingsContract.Event.OnAffiliateUrlCopyClicked) },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_copy_filled),
                            contentDescription = null,
                        )
                    }
                },
                readOnly = true,
                singleLine = false,
            )
            AffiliateRewards(accountAffiliateDetails, onEvent = onEvent)
            // `onClick` is a handler only when `users` is the `NewAccountAffiliateWithUsers`
            // variant; for any other users state, `Section` receives null instead of a callback.
            Section(
                state = accountAffiliateDetails.users,
                text = stringResource(R.string.affiliate_registrations),
                onClick = if (accountAffiliateDetails.users is NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers) {
                    { onEvent(SettingsContract.Event.OnAffiliateUsersClicked) }
                } else {
                    null
                },
            )
            // The leaderboard data itself is not passed down; the row is a pure entry point that
            // emits an event, shown only when the list is non-empty.
            if (accountAffiliateDetails.leaderboard.isNotEmpty()) {
                LeaderboardSection(onEvent = onEvent)
            }
        }
    }
}

@Preview
@Composable
fun AffiliateContentPreview() {
    PreviewTheme {
        // Both previews render the same sample state built for the `DETAILS` tab, so they only
        // differ if the preview host applies a different theme.
        AccountAffiliateContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

@Preview
@Composable
fun AffiliateContentPreviewDark() {
    PreviewTheme {
        AccountAffiliateContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {})
    }
}

/**
 * Lays out a centred commission line above a two-by-two grid of user counts: registered and traded
 * in the first row, deposited and KYC in the second. Each count is converted with `toString()`, so
 * a count of 0 shows as "0" rather than being hidden.
 */
@Composable
fun AffiliateCommissionStatistics(
    affiliateAccount: NewAccountAffiliate,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
    ) {
        // The `Box` fills the width so the `wrapContentWidth` text inside can be centred with
        // `align(Alignment.Center)`.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(White_Alabaster)
                .padding(start = 10.dp, top = 8.dp, end = 10.dp)
        ) {
            // The argument order is reversed compared with the grid cells: here the label goes in
            // the green `text1` slot and the commission value in the secondary `text2` slot.
            AffiliateCommissionStatisticsText(
                text1 = stringResource(R.string.affiliate_commission),
                text2 = affiliateAccount.commission,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center)
            )
        }
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .background(White_Alabaster),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Each cell gets `weight(1f)`, so the two cells split the row width equally regardless
            // of how long their numbers are.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp)
            ) {
                AffiliateCommissionStatisticsText(
                    text1 = affiliateAccount.numRegisteredUsers.toString(),
                    text2 = stringResource(R.string.affiliate_statistics_registered_label),
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp)
            ) {
                AffiliateCommissionStatisticsText(
                    text1 = affiliateAccount.numTradedUsers.toString(),
                    text2 = stringResource(R.string.affiliate_statistics_traded_label),
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
        // Only this last row adds bottom padding, which gives the grid its closing margin inside
        // the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(White_Alabaster)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp)
            ) {
                AffiliateCommissionStatisticsText(
                    text1 = affiliateAccount.numDepositedUsers.toString(),
                    text2 = stringResource(R.string.affiliate_statistics_deposited_label),
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp)
            ) {
                AffiliateCommissionStatisticsText(
                    text1 = affiliateAccount.numKYCUsers.toString(),
                    text2 = stringResource(R.string.affiliate_statistics_kyc_verified_label),
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Renders two texts side by side: `text1` in bold `JungleGreen` and `text2` in `OuterSpace_White`,
 * separated by 4dp. Callers choose which of the two is the number and which is the label.
 */
@Composable
fun AffiliateCommissionStatisticsText(text1: String, text2: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
    ) {
        M3Text(
            text = text1,
            modifier = Modifier.padding(end = 4.dp),
            color = JungleGreen,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        M3Text(
            text = text2,
            color = OuterSpace_White,
            fontSize = 14.sp
        )
    }
}

/**
 * Builds the bordered rewards card: a clickable balance header with a claim button, three reward
 * coins, a divider, and the commission statistics. `OnRewardsClicked`, `OnAffiliateClaimRewards`
 * and the parent's events are all sent through `onEvent`.
 */
@Composable
fun AffiliateRewards(
    affiliateAccount: NewAccountAffiliate,
    modifier: Modifier = Modifier,
    onEvent: (SettingsContract.Event) -> Unit,
) {
    // The order of modifiers matters here: padding comes first so the spacing lies outside the
    // card. `clip` comes before `background` so the fill follows the 8dp rounded corners, and the
    // border is drawn on the same shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(White_Alabaster)
            .border(1.dp, ButtonCyprus, RoundedCornerShape(8.dp))
    ) {
        // This header band has its own ButtonCyprus fill on top of the card's White_Alabaster
        // background. Tapping the balance opens the rewards.
        Column(
            modifier = Modifier
                .background(ButtonCyprus)
                .clickable { onEvent(SettingsContract.Event.OnRewardsClicked) }
        ) {
            M3Text(
                text = stringResource(R.string.affiliate_statistics_rewards_balance),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = if (isSystemInDarkTheme()) White else Geyser,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // The amount is centred in the parent and the currency code is linked to its end and
            // bottom edges, so the code hangs off the right without pulling the amount off centre.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp, bottom = 6.dp)
            ) {
                val (amount, currency) = createRefs()
                // The text is an approximately-equal sign, a space, the USD symbol and
                // `totalRewards` exactly as given; no number formatting happens here, so the
                // string must already be display-ready.
                M3Text(
                    text = "\u2248 ${Currency.USD.symbol}${affiliateAccount.totalRewards}",
                    modifier = Modifier.constrainAs(amount) {
                        centerTo(parent)
                    },
                    color = White,
                    fontSize = 36.sp,
                )
                M3Text(
                    text = Currency.USD.id,
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 4.dp)
                        .constrainAs(currency) {
                            start.linkTo(amount.end)
                            bottom.linkTo(amount.bottom)
                        },
                    color = if (isSystemInDarkTheme()) White.copy(alpha = 0.8f) else Delta,
                )
            }
            // Both the border alpha and the `enabled` flag below test `totalRewardsDouble > 0.0`,
            // so a zero or negative total shows a faded border and disables the claim button.
            val claimBorderColor = if (affiliateAccount.totalRewardsDouble > 0.0) {
                ButtonCyprus
            } else {
                ButtonCyprus.copy(alpha = 0.4f)
            }
            // Horizontal content padding of 50dp with zero vertical padding keeps the label
            // readable inside the fixed 30dp height.
            Button(
                onClick = { onEvent(SettingsContract.Event.OnAffiliateClaimRewards) },
                modifier = modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 12.dp)
                    .height(30.dp),
                enabled = affiliateAccount.totalRewardsDouble > 0.0,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isSystemInDarkTheme()) White.copy(alpha = 0.5f) else White,
                    contentColor = ButtonCyprus,
                    disabledContainerColor = Geyser,
                    disabledContentColor = ButtonCyprus.copy(alpha = 0.4f),
                ),
                border = BorderStroke(1.dp, claimBorderColor),
                contentPadding = PaddingValues(horizontal = 50.dp, vertical = 0.dp),
            ) {
                M3Text(text = stringResource(R.string.affiliate_claim))
            }
        }
        // Three coins are read by index 0 to 2, so `topThreeRewards` must hold at least three
        // amounts or the indexed access throws.
        val rewards = affiliateAccount.topThreeRewards
        Box(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // Each coin shows the formatted amount as its value and the currency symbol as
                    // its smaller label.
                    AffiliateRewardCoin(
                        value = rewards[0].toFormattedString(false),
                        label = rewards[0].currency.symbol,
                    )
                }
                Box(modifier = Modifier.weight(1f)) {
                    AffiliateRewardCoin(
                        value = rewards[1].toFormattedString(false),
                        label = rewards[1].currency.symbol,
                    )
                }
                Box(modifier = Modifier.weight(1f)) {
                    AffiliateRewardCoin(
                        value = rewards[2].toFormattedString(false),
                        label = rewards[2].currency.symbol,
                    )
                }
            }
        }
        // The thin `ButtonCyprus` line separates the coins from the statistics block inside the
        // same card.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.7.dp,
            color = ButtonCyprus.copy(alpha = 0.7f),
        )
        // The statistics are nested inside the card, so they inherit its clip and border, and only
        // 8dp of bottom padding is added.
        AffiliateCommissionStatistics(
            affiliateAccount = affiliateAccount,
            modifier = Modifier.padding(top = 0.dp, bottom = 8.dp)
        )
    }
}

/**
 * Shows a green bold value followed by a smaller label in one row, with both centred horizontally
 * across the full width the caller gives it.
 */
@Composable
fun AffiliateRewardCoin(modifier: Modifier = Modifier, value: String, label: String) {
    Row (
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        M3Text(
            text = value,
            modifier = Modifier.padding(end = 2.dp),
            color = JungleGreen,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        M3Text(
            text = label,
            modifier = Modifier,
            color = OuterSpace_White,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun AffiliateRewardCoinPreview() {
    AffiliateRewardCoin(value = "0.03", label = "BTC")
}

/**
 * A full-width row that emits `OnAffiliateLeaderboardClicked` when tapped anywhere, showing the
 * title with a crown icon on the left and a chevron on the right.
 */
@Composable
fun LeaderboardSection(onEvent: (SettingsContract.Event) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable { onEvent(SettingsContract.Event.OnAffiliateLeaderboardClicked) },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` makes this inner row take up all the remaining width, which pushes the
            // chevron icon to the far end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                M3Text(
                    text = stringResource(R.string.affiliate_statistics_leaderboard),
                    modifier = Modifier.padding(end = 12.dp),
                    color = OuterSpace_White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_crown),
                    contentDescription = null,
                    modifier = Modifier
                        .width(18.dp)
                        .height(18.dp),
                )
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = OuterSpace
            )
        }
    }
}

@Preview
@Composable
fun LeaderboardSectionPreview() {
    LeaderboardSection(onEvent = {})
}

/**
 * Passes only a users list to the constructor, so every other statistic shown comes from the
 * constructor's default values.
 */
@Preview
@Composable
fun AffiliateCommissionStatisticsPreview() {
    AffiliateCommissionStatistics(
        NewAccountAffiliate(
            users = NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers (
                listOf(NewAccountAffiliateUser("testUsername", "185.65", emptyList()))
            ),
        ),
    )
}

/**
 * The sample has four USDT amounts and a `totalRewards` of "0", which exercises the coin row and
 * shows the balance text as zero.
 */
@Preview
@Composable
fun AffiliateRewardsPreview() {
    AffiliateRewards(
        NewAccountAffiliate(
            users = NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers (
                listOf(NewAccountAffiliateUser("testUsername", "185.65", emptyList()))
            ),
            rewards = listOf(
                Amount(BigDecimal.fromInt(15), Currency.USDT),
                Amount(BigDecimal.fromDouble(1.25), Currency.USDT),
                Amount(BigDecimal.fromDouble(158.69), Currency.USDT),
                Amount(BigDecimal.fromDouble(0.0), Currency.USDT)
            ),
            totalRewards = "0",
        ),
        onEvent = {},
    )
}

/**
 * Previews a section title followed by a count badge of 15, laid out in a 50dp-high row with the
 * two centred vertically.
 */
@Composable
fun AffiliateUsersSectionPreview() {
    Row(
        modifier = Modifier
            .height(50.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionTitle(text = "Affiliate Users")
        Spacer(
            modifier = Modifier
                .width(8.dp),
        )
        CountLabel(15)
    }
}
