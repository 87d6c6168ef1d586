/*
 * Holds placeholder and preview lambdas for the offers filters bar. The crypto and payment-method
 * placeholders copy LocalTextStyle.current and override only color, size and weight, so every
 * other style attribute comes from the text style around them. The "all" placeholders and the
 * search placeholder pass no style, so they use PickerPlaceholderText's default. Each lambda is
 * created once and reused on every composition.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.theme.Black
import com.jalrivio.shared.features.listings.ui.offers.OffersFilterState

/**
 * Composable lambdas shared by the offers filters bar and its previews.
 */
object ComposableSingletonsOffersFiltersBarKt {
  /**
   * This is a plain () -> Unit slot, unlike the RowScope placeholders below, so it fits a slot
   * that is not a row's content.
   */
  internal val searchPlaceholder: @Composable () -> Unit = { 
    PickerPlaceholderText(text = stringResource(id = R.string.search_with_dots))
  }

  /**
   * LocalTextStyle is read at composition time, so the copy inherits whatever style the caller
   * provides and then forces Black, 14 sp and Medium weight.
   */
  internal val anyCryptoPlaceholder: @Composable RowScope.() -> Unit = { 
    PickerPlaceholderText(
          text = stringResource(id = R.string.any_crypto),
          style = LocalTextStyle.current.copy(color = Black, fontSize = 14.sp, fontWeight = FontWeight.Medium))
  }

  /**
   * Uses the same style override as anyCryptoPlaceholder, with a different string.
   */
  internal val anyPaymentMethodPlaceholder: @Composable RowScope.() -> Unit = { 
    PickerPlaceholderText(
          text = stringResource(id = R.string.any_payment_method),
          style = LocalTextStyle.current.copy(color = Black, fontSize = 14.sp, fontWeight = FontWeight.Medium))
  }

  /**
   * No style is passed, so this falls back to PickerPlaceholderText's default styling.
   */
  internal val allPlaceholder: @Composable RowScope.() -> Unit = { 
    PickerPlaceholderText(text = stringResource(id = R.string.all))
  }

  /**
   * Has the same content as allPlaceholder but is a separate lambda value.
   */
  internal val otherAllPlaceholder: @Composable RowScope.() -> Unit = { 
    PickerPlaceholderText(text = stringResource(id = R.string.all))
  }

  /**
   * Draws nothing. It fills a slot that needs some content but should stay blank.
   */
  internal val emptyContent: @Composable () -> Unit = { 
  }

  /**
   * The bar with a default OffersFilterState and no-op callbacks, as OffersFilterBarPreview
   * draws it.
   */
  internal val offersFiltersBarPreview: @Composable () -> Unit = { 
    OffersFilterBarPreview()
  }

  /**
   * Same as offersFiltersBarPreview.
   */
  internal val offersFiltersBarAltPreview: @Composable () -> Unit = { 
    OffersFilterBarPreview()
  }
}
