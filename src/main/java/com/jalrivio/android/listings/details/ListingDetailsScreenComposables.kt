/*
 * Holds small private composables for the listing details UI. Each one is a fixed call into the
 * design system or app resources, with no parameters or state of its own. The ones declared on a
 * scope receiver can only be called inside that scope's content. The two previews render
 * ListingDetailsContent with the shared preview state and an event handler that ignores every
 * event.
 */
package com.jalrivio.android.listings.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent

/**
 * As an extension on AnimatedVisibilityScope, this can only be called inside an AnimatedVisibility
 * content block, and size holds the indicator at 50 dp square.
 */
@Composable private fun AnimatedVisibilityScope.invokeLoadingIndicator(): Unit = 
    com.jalrivio.android.design.composables.indicator.ActivityIndicator(
        Modifier.size(50.dp)
    )

/**
 * The heading spans the full width with 16 dp above and below it, and TextAlign.Center centers the
 * text within that width.
 */
@Composable private fun LazyItemScope.invokeListingPropertiesItem(): Unit = 
    M3Text(
        text = stringResource(com.jalrivio.android.R.string.listing_properties),
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        color = com.jalrivio.android.design.theme.Black_White_TextColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )

/**
 * contentDescription is null, so the icon itself gives accessibility services no label, and tint
 * replaces the drawable's own colors.
 */
@Composable private fun invokeShareIcon(): Unit = 
    Icon(
        painter = painterResource(com.jalrivio.android.R.drawable.ic_share),
        contentDescription = null,
        tint = com.jalrivio.android.design.theme.BlackOp_Cyprus
    )

/**
 * A bare LoadingContent call that needs a RowScope, such as the content lambda of a Material3
 * Button.
 */
@Composable private fun RowScope.invokeLoadingButton(): Unit = 
    LoadingContent()

/**
 * Has the same body as invokeLoadingButton, so both render identical loading content.
 */
@Composable private fun RowScope.invokeLoadingButtonVariant(): Unit = 
    LoadingContent()

/**
 * onEvent drops every event, so interacting with the preview never changes the state it renders.
 */
@Preview @Composable private fun invokeListingDetailsPreview(): Unit = 
    com.jalrivio.android.listings.details.ListingDetailsContent(
        state = com.jalrivio.shared.features.listings.previews.ListingsPreviews.listingDetailsState(),
        onEvent = { event -> 
            Unit
        }
        )

/**
 * Uses the same preview state and the same no-op handler as the preview above, under a second
 * preview name.
 */
@Preview @Composable private fun invokeListingDetailsContentPreview(): Unit = 
    com.jalrivio.android.listings.details.ListingDetailsContent(
        state = com.jalrivio.shared.features.listings.previews.ListingsPreviews.listingDetailsState(),
        onEvent = { event -> 
            Unit
        }
        )
