/*
 * Keeps the listings screen's composable lambdas as file-level values and returns them through
 * getters on one singleton object, so each getter yields the same instance on every call. Some
 * lambdas are slot content: a pull-to-refresh indicator driven by the caller's SwipeRefreshState
 * and trigger distance, a 50 dp activity indicator for a fade container, and a consent button
 * label. The rest are previews of ListingsContent built from ListingsPreviews state, and of the
 * TransferWise warning dialog. Each preview passes a callback created inside remember, so its
 * events and dismissals do nothing and the callback instance survives recomposition.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.composables.indicator.SwipeToRefreshActivityIndicator
import com.jalrivio.android.design.theme.White_Black
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract
import com.google.accompanist.swiperefresh.SwipeRefreshState

object `ComposableSingletons$ListingsScreenKt` {

  /**
   * Needs a RowScope receiver; the consent label is the only child placed in that row.
   */
  fun `getLambda$_96307188$com_jalrivio_android_android_release`(): @Composable RowScope.() -> Unit =
      roundedButtonWarningLambda

  /**
   * Both arguments come from the caller: the current SwipeRefreshState and the Dp distance a pull
   * must reach to trigger a refresh. The lambda forwards them unchanged.
   */
  fun `getLambda$1325822546$com_jalrivio_android_android_release`(): @Composable (SwipeRefreshState, Dp) -> Unit =
      swipeRefreshIndicatorLambda

  /**
   * Needs an AnimatedVisibilityScope receiver, so it can only be invoked inside AnimatedVisibility
   * content, where the fade applies.
   */
  fun `getLambda$412275427$com_jalrivio_android_android_release`(): @Composable AnimatedVisibilityScope.() -> Unit =
      fadeActivityIndicatorLambda

  /**
   * Returns the second warning dialog preview; it builds the same content as the first, but from a
   * separate lambda instance.
   */
  fun `getLambda$_1052963142$com_jalrivio_android_android_release`(): @Composable () -> Unit =
      transferWiseWarningLambdaB

  /**
   * Returns a preview whose state has listingsCount = 0, with isRefreshing left at the default of
   * ListingsPreviews.listingsScreen.
   */
  fun `getLambda$_1538918274$com_jalrivio_android_android_release`(): @Composable () -> Unit =
      listingsContentDefault2Lambda

  /**
   * Returns the first warning dialog preview, whose dismiss callback does nothing.
   */
  fun `getLambda$_1684731654$com_jalrivio_android_android_release`(): @Composable () -> Unit =
      transferWiseWarningLambdaA

  /**
   * Returns a preview whose state is built with isRefreshing = true and listingsCount = 3.
   */
  fun `getLambda$_1786379401$com_jalrivio_android_android_release`(): @Composable () -> Unit =
      listingsContentMockLambda

  /**
   * Returns the other preview built with zero listings; it passes the same arguments as the one
   * above.
   */
  fun `getLambda$2016129000$com_jalrivio_android_android_release`(): @Composable () -> Unit =
      listingsContentDefaultLambda

  /**
   * Returns a second refreshing preview with three listings, built with the same arguments as the
   * one above.
   */
  fun `getLambda$505277581$com_jalrivio_android_android_release`(): @Composable () -> Unit =
      listingsContentAlternateLambda
}

/**
 * Indicator shown while the listings are pulled to refresh on [ListingsScreen].
 */
private val swipeRefreshIndicatorLambda: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTrigger ->
  SwipeToRefreshActivityIndicator(state = state, refreshTriggerDistance = refreshTrigger)
}

/**
 * Loading indicator shown inside a fade visibility container.
 */
private val fadeActivityIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
  ActivityIndicator(Modifier.size(50.dp))
}

/**
 * Label of the custodial deposit warning consent button.
 */
private val roundedButtonWarningLambda: @Composable RowScope.() -> Unit = {
  M3Text(stringResource(R.string.deposit_custodial_warning_consent), color = White_Black)
}

/**
 * Preview of [ListingsContent] while refreshing with three listings; events are ignored.
 */
private val listingsContentMockLambda: @Composable () -> Unit = {
  val newState = ListingsPreviews.listingsScreen(isRefreshing = true, listingsCount = 3)
  val onEvent = remember { { _: ListingsContract.Event -> } }
  ListingsContent(state = newState, onEvent = onEvent)
}

/**
 * Preview of [ListingsContent] without listings; events are ignored.
 */
private val listingsContentDefaultLambda: @Composable () -> Unit = {
  val newState = ListingsPreviews.listingsScreen(listingsCount = 0)
  val onEvent = remember { { _: ListingsContract.Event -> } }
  ListingsContent(state = newState, onEvent = onEvent)
}

/**
 * Preview of [ListingsContent] while refreshing with three listings; events are ignored.
 */
private val listingsContentAlternateLambda: @Composable () -> Unit = {
  val newState = ListingsPreviews.listingsScreen(isRefreshing = true, listingsCount = 3)
  val onEvent = remember { { _: ListingsContract.Event -> } }
  ListingsContent(state = newState, onEvent = onEvent)
}

/**
 * Preview of [ListingsContent] without listings; events are ignored.
 */
private val listingsContentDefault2Lambda: @Composable () -> Unit = {
  val newState = ListingsPreviews.listingsScreen(listingsCount = 0)
  val onEvent = remember { { _: ListingsContract.Event -> } }
  ListingsContent(state = newState, onEvent = onEvent)
}

/**
 * Preview of [TransferWisePaymentMethodWarningDialog] with a no-op callback.
 */
private val transferWiseWarningLambdaA: @Composable () -> Unit = {
  TransferWisePaymentMethodWarningDialog(remember { {} })
}

/**
 * Preview of [TransferWisePaymentMethodWarningDialog] with a no-op callback.
 */
private val transferWiseWarningLambdaB: @Composable () -> Unit = {
  TransferWisePaymentMethodWarningDialog(remember { {} })
}
