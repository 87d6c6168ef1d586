/*
 * Holds three composable lambdas created once as singletons. One draws a sorting option as a
 * PickerItem with a localized label. The other two are navigation destinations that rebuild their
 * route argument from a back stack entry's arguments and show the sorting picker or listing type
 * picker with it.
 */
package com.jalrivio.android.listings.pickers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.listings.Sorting
import navigation.BackStackEntry

object ComposableSingletons {
    object SortingPickerKt {
        internal val lambda: @Composable (Sorting, Boolean, () -> Unit) -> Unit =
            { item, selected, onClick ->
                PickerItem(
                    text = when (item) {
                        Sorting.RECENT -> stringResource(R.string.sort_by_recent)
                        Sorting.MARGIN -> stringResource(R.string.sort_by_margin)
                        Sorting.CRYPTO -> stringResource(R.string.sort_by_crypto)
                        Sorting.PAYMENT_METHOD -> stringResource(R.string.sort_by_payment_method)
                        Sorting.LIMITS -> stringResource(R.string.sort_by_limits)
                        Sorting.BEST -> stringResource(R.string.sort_by_best)
                    },
                    selected = selected,
                    onClick = onClick,
                )
            }
    }

    object SortingPickerRouteKt {
        internal val lambda: @Composable (BackStackEntry) -> Unit =
            { backStackEntry ->
                SortingPicker(SortingPickerRoute.argument(backStackEntry.state.arguments()).sorting)
            }
    }

    object ListingTypePickerRouteKt {
        internal val lambda: @Composable (BackStackEntry) -> Unit =
            { backStackEntry ->
                ListingTypePicker(ListingTypePickerRoute.argument(backStackEntry.state.arguments()).listingType)
            }
    }
}
