/*
 * Holds small composables for the onboarding screens. The RowScope extensions draw only a label
 * with M3Text, and they can be called only where a RowScope receiver is in scope, such as a Row or
 * a Material3 button's content lambda. buyContent and sellContent stack a tinted square icon above
 * a semibold caption. The @Preview functions render OnBoardingContent with fixed states from
 * ListingsPreviews and an empty onEvent, so any event raised in a preview is dropped. Nothing here
 * keeps state, and strings and drawables are read from resources during composition.
 */
package com.jalrivio.android.listings.listings.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.features.listings.previews.ListingsPreviews

@Composable
internal fun RowScope.welcomeGetStartedButton() {
    // The color is fixed to White here, so the label does not take the caller's content color.
    M3Text(
        text = stringResource(R.string.welcome_get_started),
        color = White,
    )
}

@Composable
internal fun RowScope.skipButton() {
    M3Text(
        text = stringResource(R.string.onboard_skip),
        color = Black_White,
    )
}

@Composable
internal fun RowScope.viewAllFilledButton() {
    // No color is passed, so the label falls back to M3Text's default. viewAllButton below draws
    // the same text the same way.
    M3Text(
        text = stringResource(R.string.view_all),
    )
}

@Composable
internal fun RowScope.viewAllButton() {
    M3Text(
        text = stringResource(R.string.view_all),
    )
}

@Preview
@Composable
internal fun welcomeContent() {
    // Each preview passes an empty onEvent, so taps render but change nothing. The screen shown
    // depends only on the state from ListingsPreviews.
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingWelcome(),
        onEvent = {},
    )
}

@Preview
@Composable
internal fun cryptosContent() {
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingCryptos(),
        onEvent = {},
    )
}

@Preview
@Composable
internal fun listingTypeContent() {
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingListingType(),
        onEvent = {},
    )
}

@Preview
@Composable
internal fun paymentMethodsContent() {
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingPaymentMethods(),
        onEvent = {},
    )
}

@Composable
internal fun buyContent() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon spans 21% of the available width, and aspectRatio(1f) makes it square, so a
        // 400dp-wide column gives an 84dp by 84dp icon. With contentDescription null,
        // accessibility services skip the icon and the caption carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_buy),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.21f).aspectRatio(1f),
            tint = Cyprus_GrannySmith,
        )
        // The 12dp top padding sets the gap between the icon and the caption.
        M3Text(
            text = stringResource(R.string.buy),
            modifier = Modifier.padding(top = 12.dp),
            color = Emperor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Preview
@Composable
internal fun welcomeScreen() {
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingWelcome(),
        onEvent = {},
    )
}

@Preview
@Composable
internal fun paymentMethodsScreen() {
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingPaymentMethods(),
        onEvent = {},
    )
}

@Preview
@Composable
internal fun listingTypeScreen() {
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingListingType(),
        onEvent = {},
    )
}

@Composable
internal fun sellContent() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This uses the same sizing as buyContent: 21% of the width, square, and tinted
        // Cyprus_GrannySmith. Only the drawable and the string differ.
        Icon(
            painter = painterResource(R.drawable.ic_sell),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.21f).aspectRatio(1f),
            tint = Cyprus_GrannySmith,
        )
        M3Text(
            text = stringResource(R.string.sell),
            modifier = Modifier.padding(top = 12.dp),
            color = Emperor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Preview
@Composable
internal fun cryptosScreen() {
    OnBoardingContent(
        state = ListingsPreviews.listingsOnBoardingCryptos(),
        onEvent = {},
    )
}
