/*
 * Shows the listings tab of a trader profile in Compose. ListingsContent takes the trader's
 * listings from a ProfileState.Profile and shows either an empty-state message or a lazy list with
 * one card per listing. ProfileListingItem draws each card: a title line from
 * toTraderProfileListingTypeTitle, then a row with the crypto icon, the rate and margin, and the
 * payment method name. A tapped card hands its Listing back through onListingClicked. Two previews
 * render the same sample state, one in the default mode and one in night mode.
 */
package com.jalrivio.android.profile.profile.content

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.EmptyContent
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Text_Black_Cyprus
import com.jalrivio.android.design.theme.White_Card_Background
import com.jalrivio.android.extensions.words
import com.jalrivio.android.listings.MarginView
import com.jalrivio.shared.domain.listings.*
import com.jalrivio.shared.domain.payments.*
import com.jalrivio.shared.features.profile.previews.TraderProfilePreviews
import com.jalrivio.shared.features.profile.ui.trader.*

@Composable
fun ListingsContent(
    state: ProfileState,
    onListingClicked: (Listing) -> Unit
) {
    // The Box fills the available space so the empty-state content can be centred inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Any other ProfileState subtype draws nothing, leaving the Box empty.
        if (state is ProfileState.Profile) {
            val listings = state.trader.listings

            // An empty listings list shows EmptyContent instead of a list, aligned to the centre
            // of the Box.
            if (listings.isEmpty()) {
                EmptyContent(
                    modifier = Modifier.align(Alignment.Center),
                    icon = painterResource(R.drawable.ic_no_results),
                    title = stringResource(R.string.no_listings_title),
                    message = stringResource(R.string.profile_no_listings)
                )
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp)
                ) {
                    // Items are emitted by index rather than by element so each one can check
                    // whether it is the last; no keys are passed, so items are identified by
                    // position.
                    items(listings.size) { index ->
                        val item = listings[index]
                        // Cards are spaced 6dp apart, and the last card gets no gap because the
                        // LazyColumn's 16dp content padding already follows it. For example, with
                        // 3 listings, indices 0 and 1 get 6dp and index 2 gets 0dp.
                        val bottomPadding = if (index != listings.lastIndex) 6.dp else 0.dp

                        // item is captured for each index, so the click lambda reports the listing
                        // that belongs to this card.
                        ProfileListingItem(
                            modifier = Modifier.padding(bottom = bottomPadding),
                            listing = item,
                            onClick = { onListingClicked(item) }
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ListingsContentPreview() {
    PreviewTheme {
        ListingsContent(
            state = previewProfileState(),
            onListingClicked = { _ ->
            }
        )
    }
}

/**
 * Renders the same sample state under a night-mode configuration.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ListingsContentPreviewDark() {
    PreviewTheme {
        ListingsContent(
            state = previewProfileState(),
            onListingClicked = { _ ->
            }
        )
    }
}

/**
 * The preview shows the sample trader of TraderProfilePreviews, the data the other profile
 * previews use.
 */
private fun previewProfileState(): ProfileState =
    TraderProfilePreviews.profileState(ProfileTab.LISTINGS).profileState

@Composable
private fun ProfileListingItem(
    modifier: Modifier = Modifier,
    listing: Listing,
    onClick: () -> Unit
) {
    // The caller's modifier carries the bottom spacing. The whole card is the click target, and
    // zero elevation draws it flat.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = White_Card_Background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                )
                .fillMaxWidth()
        ) {
            // The title line reads differently for the user's own listings than for another
            // trader's listings.
            M3Text(
                text = listing.toTraderProfileListingTypeTitle(),
                color = Black_op87,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(19.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DefinitionIcon(
                    modifier = Modifier.size(24.dp),
                    definition = listing.crypto
                )
                Spacer(Modifier.width(12.dp))
                // This column has weight 1 and the payment name has weight 0.5, so the space left
                // after the icon and spacer is split 2:1. For example, 180dp left over gives the
                // rate 120dp and the name 60dp.
                Column(
                    modifier = Modifier.weight(
                        weight = 1.0F,
                        fill = true
                    )
                ) {
                    M3Text(
                        text = listing.rate.toFormattedString(true),
                        color = Text_Black_Cyprus,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(4.dp))
                    MarginView(
                        type = listing.marginFormat
                    )
                }

                // A single-word payment method stays on one line; longer names may wrap to two.
                val isSingleWord = listing.paymentMethod.name.words() == 1
                // With softWrap off and one line allowed, a single-word name that is too wide is
                // cut with an ellipsis and never broken mid-word. A multi-word name can wrap to a
                // second line and is ellipsized after that.
                M3Text(
                    text = listing.paymentMethod.name,
                    modifier = Modifier.weight(
                        weight = 0.5F,
                        fill = true
                    ),
                    color = OsloGray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = !isSingleWord,
                    maxLines = if (isSingleWord) 1 else 2
                )
            }
        }
    }
}

@Composable
private fun Listing.toTraderProfileListingTypeTitle(): AnnotatedString =
    if (this.isUserOwningListing) {
        // For the user's own listing, only the action word is shown, with no trader name. BUY maps
        // to the trade_selling string and SELL to trade_buying.
        buildAnnotatedString {
            // The labelled this is needed because the receiver inside buildAnnotatedString is the
            // builder, not the Listing.
            val action = when (this@toTraderProfileListingTypeTitle.listingType) {
                ListingType.BUY -> stringResource(R.string.trade_selling)
                ListingType.SELL -> stringResource(R.string.trade_buying)
            }
            append(action)
        }
    } else {
        // For another trader's listing, the title is the action word, a space, then the trader's
        // name. BUY uses buy_from and SELL uses sell_to.
        buildAnnotatedString {
            val action = when (this@toTraderProfileListingTypeTitle.listingType) {
                ListingType.BUY -> stringResource(R.string.buy_from)
                ListingType.SELL -> stringResource(R.string.sell_to)
            }
            append(action)
            append(" ")
            // withStyle applies SemiBold only to the span appended inside it, so the action word
            // keeps the weight passed to M3Text.
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                append(this@toTraderProfileListingTypeTitle.traderName)
            }
        }
    }
