/*
 * Renders one listing as a clickable rounded card in Jetpack Compose, reading every visible value
 * from a single Listing. Content runs top to bottom in one Column: a trader row with status and
 * rating, a divider, a trade row with crypto and currency icons, the rate with its margin and the
 * payment method, then optional tags and an optional hot badge. Whether the listing is hot decides
 * both the badge and the column's bottom padding, so the two must change together. The two
 * previews render the same sample listing with isHot set each way.
 */
package com.jalrivio.android.listings.listings

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.composables.status.UserRating
import com.jalrivio.android.design.composables.status.UserStatus
import com.jalrivio.android.design.composables.tags.TagRow
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gallery_LightAlabaster
import com.jalrivio.android.design.theme.ListingDividerColor
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.Text_Black_Cyprus
import com.jalrivio.android.design.theme.White_Card_Background
import com.jalrivio.android.extensions.words
import com.jalrivio.android.listings.MarginView
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.features.listings.previews.ListingsPreviews

@Composable
fun ListingItem(modifier: Modifier = Modifier, onClick: () -> Unit, listing: Listing) {
    // The whole card is the click target, and onClick is called with no arguments, so the caller
    // must capture which listing was tapped. Elevation is zero, so only the container colour and
    // the 9dp corners separate the card from what lies behind it.
    Card(
        onClick = { onClick() },
        modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(9.dp),
        colors = CardDefaults.cardColors(
            containerColor = White_Card_Background
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // hot listings end with the badge, so they need no bottom padding
        val bottomPadding = if (listing.isHot) 0.dp else 14.dp
        // Horizontal padding is zero here so the divider and the hot badge can reach the card's
        // end edge. Each Row adds its own 16dp start and 12dp end padding instead.
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 14.dp, bottom = bottomPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // UserStatus and UserRating both take weight 1 with fill, so they split the row
                // equally after the 20dp spacer. For example, a 300dp card leaves 272dp inside the
                // row padding, minus 20dp is 252dp, so each side gets 126dp.
                UserStatus(
                    modifier = Modifier.weight(1f, true),
                    listing.traderName,
                    listing.traderBadges,
                    listing.traderSeen
                )

                Spacer(modifier = Modifier.width(20.dp))
                UserRating(
                    modifier = Modifier.weight(1f, true),
                    listing.traderRating,
                    listing.traderTradeCount
                )
            }// Row ends

            Spacer(modifier = Modifier.height(12.dp))

            // The divider is inset 8dp at the start only; because the column has no end padding,
            // the line runs to the card's end edge.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                color = ListingDividerColor
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //crypto icon
                DefinitionIcon(
                    modifier = Modifier
                        .size(24.dp),
                    listing.crypto
                )
                Spacer(modifier = Modifier.width(16.dp))

                //payment currency icon
                DefinitionIcon(
                    modifier = Modifier
                        .size(24.dp),
                    listing.paymentCurrency,
                    SolidColor(
                        Gallery_LightAlabaster
                    ),
                    color = ButtonCyprus
                )

                Spacer(modifier = Modifier.width(16.dp))

                // The icons and spacers take a fixed 24+16+24+16 = 80dp, and the rest is shared 1
                // : 0.6 between this column and the payment method text. With 272dp inside the row
                // padding, 192dp remain, giving 120dp here and 72dp to the payment method.
                Column(
                    modifier = Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(4.dp))

                    M3Text(
                        text = listing.rate.toFormattedString(true),
                        color = Text_Black_Cyprus,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    MarginView(type = listing.marginFormat)
                }//Column ends

                val paymentMethodText = listing.paymentMethod.name

                // A name that words() counts as exactly one word stays on one unwrapped line and
                // is cut with an ellipsis. Any other count, including zero for an empty name,
                // allows soft wrapping over up to two lines before the ellipsis.
                val isSingleWord = listing.paymentMethod.name.words() == 1

                // This local shadows the function's modifier parameter for the rest of this Row,
                // so it applies only to the payment method text. The 4dp end and 2dp bottom
                // padding sit inside its 0.6 weighted slot.
                val modifier = Modifier
                    .padding(end = 4.dp, bottom = 2.dp)
                    .weight(0.6f, true)

                val maxLines = if (isSingleWord) 1 else 2

                val softWrap = !isSingleWord

                // End alignment keeps the name against the row's end padding, opposite the rate
                // column, whether it takes one line or two.
                M3Text(
                    text = paymentMethodText,
                    modifier = modifier,
                    color = OsloGray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = softWrap,
                    maxLines = maxLines
                )
            }//Row ends

            // Tags are laid out only when present, so a listing without tags gets no extra gap.
            // When they are shown, the 8dp spacer plus TagRow's 8dp top padding puts 16dp above
            // the tags.
            if (listing.tags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                TagRow(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 12.dp,
                        top = 8.dp,
                        bottom = 0.dp
                    ),
                    listing.tags,
                    3
                )
            }

            if (listing.isHot) {
                // The badge is aligned to the column's end. The column has no end padding, and its
                // bottom padding is zero for hot listings, so the badge sits in the card's
                // bottom-end corner. Only its top-start corner is rounded, so its other edges meet
                // the card's edges squarely.
                Card(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 10.dp),
                    shape = RoundedCornerShape(topStart = 9.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = ButtonCyprus
                    ),
                ) {
                    // The label comes from the hot string resource and is drawn white on the
                    // ButtonCyprus container, with 6dp side and 2dp vertical padding.
                    M3Text(
                        modifier = Modifier.padding(
                            start = 6.dp,
                            end = 6.dp,
                            top = 2.dp,
                            bottom = 2.dp
                        ),
                        text = stringResource(R.string.hot),
                        color = Color.White
                    )
                }
            }
        }
    }
}

/**
 * This is the light-mode preview.
 */
@Preview
@Composable
fun ListingItemPreview() {
    // This preview uses the sample listing with isHot = true. It shows the corner badge with no
    // bottom padding.
    val listing = ListingsPreviews.listing().copy(isHot = true)
    PreviewTheme {
        // The 16dp padding goes in as the modifier, so it lands outside the card, and the click
        // handler does nothing.
        ListingItem(modifier = Modifier.padding(16.dp), {}, listing)
    }
}

/**
 * This preview uses the same data with isHot = false. It shows the 14dp bottom padding and no
 * badge.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ListingItemPreviewDark() {
    val listing = ListingsPreviews.listing().copy(isHot = false)
    // This uses the same wrapper and arguments as the light preview; only the uiMode and isHot
    // differ.
    PreviewTheme {
        ListingItem(modifier = Modifier.padding(16.dp), {}, listing)
    }
}
