/*
 * Holds three composable lambdas as file-level values and hands each out through a getter on a
 * singleton object, so every call returns the same lambda instance rather than building a new one.
 * One lambda draws the hot tag content and must run inside a caller's ColumnScope. The other two
 * render ListingItem with listings from ListingsPreviews and a remembered no-op click handler.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.features.listings.previews.ListingsPreviews

object `ComposableSingletons$ListingItemKt` {

  /**
   * Returns the hot tag lambda, which can only be invoked with a ColumnScope receiver; its single
   * Row becomes one child of that column.
   */
  fun `getLambda$_1026325407$com_jalrivio_android_android_release`(): @Composable ColumnScope.() -> Unit =
      hotFlameTagLambda

  /**
   * Returns the default listing preview lambda, built once when the file's values are initialised.
   */
  fun `getLambda$_1705047763$com_jalrivio_android_android_release`(): @Composable () -> Unit = listingItemLambda

  /**
   * Returns the preview lambda whose listing comes from ListingsPreviews.listingWithTags().
   */
  fun `getLambda$_1732066345$com_jalrivio_android_android_release`(): @Composable () -> Unit =
      listingItemWithTagsLambda
}

/**
 * Card content of the "hot" tag: a flame icon followed by the label.
 */
private val hotFlameTagLambda: @Composable ColumnScope.() -> Unit = {
  Row(Modifier.padding(10.dp, 6.dp), verticalAlignment = Alignment.CenterVertically) {
    // A tint of Color.Unspecified leaves the drawable's own colours as they are instead of
    // recolouring it with the current content colour.
    Icon(
        painter = painterResource(R.drawable.ic_fire_flame),
        contentDescription = "Hot icon",
        modifier = Modifier.size(width = 8.dp, height = 11.dp),
        tint = Color.Unspecified,
    )
    // The 4 dp gap keeps the 8 dp wide icon from touching the label.
    Spacer(Modifier.width(4.dp))
    M3Text(
        text = stringResource(R.string.hot),
        color = White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
  }
}

/**
 * Preview of a listing item with the default preview listing.
 */
private val listingItemLambda: @Composable () -> Unit = {
  ListingItem(onClick = remember { {} }, listing = ListingsPreviews.listing())
}

/**
 * Preview of a listing item with a listing that has tags.
 */
private val listingItemWithTagsLambda: @Composable () -> Unit = {
  ListingItem(onClick = remember { {} }, listing = ListingsPreviews.listingWithTags()
  )
}
