/*
 * Holds shared composable content for the listing filters bar. Six placeholder lambdas each put
 * one resource string into PickerPlaceholderText, and the text is resolved when that lambda
 * composes. Two preview lambdas build a ListingsFiltersState with three sample popular payment
 * methods, then render ListingFiltersBar with twelve no-op callbacks.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState

/**
 * Because the lambdas are vals of an object, each is created once, and every caller gets the same
 * instance.
 */
internal object `ComposableSingletons$ListingFiltersBarKt` {

    /**
     * The RowScope receiver means this can only be passed to a slot that runs inside a Row, such
     * as a picker button's content.
     */
    internal val `lambda$-765935159`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(stringResource(R.string.search_300_payment_methods))
    }

    internal val `lambda$733086491`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(stringResource(R.string.any_crypto))
    }

    internal val `lambda$1026854990`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(stringResource(R.string.filter_currency_label))
    }

    internal val `lambda$-1879402377`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(stringResource(R.string.country))
    }

    /**
     * Unlike its siblings, this lambda has no RowScope receiver, so it fits a slot typed as a
     * plain composable rather than a Row content slot.
     */
    internal val `lambda$-1611279008`: @Composable () -> Unit = {
        PickerPlaceholderText(stringResource(R.string.withdraw_amount))
    }

    /**
     * This is the placeholder for the tags picker, with the same RowScope slot shape as the
     * payment method, crypto, currency and country ones.
     */
    internal val `lambda$-2071121609`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(stringResource(R.string.filter_tags_label))
    }

    // Preview content: filters bar with sample popular payment methods and no-op callbacks.
    internal val `lambda$-1738124568`: @Composable () -> Unit = {
        val state = ListingsFiltersState(
            showPopularPaymentMethods = true,
            popularPaymentMethods = listOf(
                PopularPaymentMethod("Payment method 1", "Payment method 1"),
                PopularPaymentMethod("Payment method 2", "Payment method 2"),
                PopularPaymentMethod("Payment method 3", "Payment method 3")
            )
        )
        ListingFiltersBar(
            Modifier,
            state,
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }

    // Preview content: filters bar with sample popular payment methods and no-op callbacks.
    internal val `lambda$925505042`: @Composable () -> Unit = {
        val state = ListingsFiltersState(
            showPopularPaymentMethods = true,
            popularPaymentMethods = listOf(
                PopularPaymentMethod("Payment method 1", "Payment method 1"),
                PopularPaymentMethod("Payment method 2", "Payment method 2"),
                PopularPaymentMethod("Payment method 3", "Payment method 3")
            )
        )
        ListingFiltersBar(
            Modifier,
            state,
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }
}
