/*
 * Holds lambdas for the offers screen: the add icon, the swipe-to-refresh indicator, the empty and
 * loading states, the max-price disclaimer row, and previews of OffersContent. Each receiver type
 * matches where the lambda is used. AnimatedVisibilityScope is for content shown or hidden with
 * animation, and LazyItemScope is for an item in a lazy list. The previews wrap an Offers value in
 * OffersState.Success inside OffersContract.State, with both warning flags false. They therefore
 * show only the list or the empty content. onEvent is a remembered no-op, so events raised in the
 * previews go nowhere.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.EmptyContent
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.composables.indicator.SwipeToRefreshActivityIndicator
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.features.listings.ui.offers.OffersContract
import com.jalrivio.shared.features.listings.ui.offers.OffersState
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Composable lambdas shared by the offers screen and its previews.
 */
object ComposableSingletonsOffersScreenKt {
  /**
   * There is no contentDescription and no tint, so the icon takes the surrounding content color
   * and has no accessibility label of its own.
   */
  internal val addIcon: @Composable () -> Unit = { 
    Icon(painter = painterResource(id = R.drawable.ic_add), contentDescription = null)
  }

  /**
   * Passes the refresh state and trigger distance, both supplied by the caller, straight to
   * SwipeToRefreshActivityIndicator.
   */
  internal val swipeRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state: SwipeRefreshState, refreshTrigger: Dp ->
    SwipeToRefreshActivityIndicator(state = state, refreshTriggerDistance = refreshTrigger)
  }

  /**
   * The empty-state view takes its icon, title and message all from resources, so the text follows
   * the current locale.
   */
  internal val noOffersContent: @Composable AnimatedVisibilityScope.() -> Unit = { 
    EmptyContent(icon = painterResource(id = R.drawable.ic_no_results), title = stringResource(id = R.string.no_offers_title), message = stringResource(id = R.string.no_offers_message))
  }

  /**
   * The spinner has a fixed size of 50 dp, whatever space its container offers.
   */
  internal val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = { 
    ActivityIndicator(modifier = Modifier.size(50.dp))
  }

  /**
   * The disclaimer is full width with 16 dp padding on the start, top and end, and none at the
   * bottom.
   */
  internal val maxPriceDisclaimer: @Composable LazyItemScope.() -> Unit = { 
    Disclaimer(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp), text = stringResource(id = R.string.max_price_adjusted))
  }

  /**
   * Five previewOffer entries give a list long enough to show several rows; the state is Success.
   */
  internal val offersContentAltPreview: @Composable () -> Unit = { 
    OffersContent(
          state = OffersContract.State(offersState = OffersState.Success(Offers(offers = listOf(previewOffer(), previewOffer(), previewOffer(), previewOffer(), previewOffer()), isCustodialWarningVisible = false, maxLimitAdjustedWarning = false))),
          onEvent = remember { { } })
  }

  /**
   * This is a Success state with an empty offers list, so the preview shows OffersContent's
   * no-results path rather than a loading state.
   */
  internal val emptyOffersContentAltPreview: @Composable () -> Unit = { 
    OffersContent(
          state = OffersContract.State(offersState = OffersState.Success(Offers(offers = emptyList(), isCustodialWarningVisible = false, maxLimitAdjustedWarning = false))),
          onEvent = remember { { } })
  }

  /**
   * Uses the same state as offersContentAltPreview: five copies of previewOffer with both warnings
   * off.
   */
  internal val offersContentPreview: @Composable () -> Unit = { 
    OffersContent(
          state = OffersContract.State(offersState = OffersState.Success(Offers(offers = listOf(previewOffer(), previewOffer(), previewOffer(), previewOffer(), previewOffer()), isCustodialWarningVisible = false, maxLimitAdjustedWarning = false))),
          onEvent = remember { { } })
  }

  /**
   * Identical content to emptyOffersContentAltPreview.
   */
  internal val emptyOffersContentPreview: @Composable () -> Unit = { 
    OffersContent(
          state = OffersContract.State(offersState = OffersState.Success(Offers(offers = emptyList(), isCustodialWarningVisible = false, maxLimitAdjustedWarning = false))),
          onEvent = remember { { } })
  }
}
