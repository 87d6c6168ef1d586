/*
 * Holds ready-made composable lambdas that render pieces of the popular payment methods filter
 * with fixed sample data: the show-all item alone, one method item alone, and filter boxes holding
 * three or five methods. Each lambda builds its own PopularPaymentMethod list inline and passes an
 * empty lambda for every function argument, so interacting with the rendered UI does nothing. The
 * object keeps no mutable state, and its vals are created once, when the object is first used.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrivio.shared.domain.payments.PopularPaymentMethod

// Shared composable content for the popular payment methods filter.
internal object ComposableSingletonsPopularMethodsFilterKt {
    internal val showAllItemPreview: @Composable () -> Unit = {
        PopularPaymentMethodShowAllItem({})
    }

    /**
     * Only the first entry's id differs from its label; the other two entries repeat the label as
     * their id.
     */
    internal val threeMethodsWithPrepaidBoxPreview: @Composable () -> Unit = {
        PopularMethodsFilterBox(
            Modifier,
            listOf(
                PopularPaymentMethod("prepaid-cards", "Payment method 1"),
                PopularPaymentMethod("Payment method 2", "Payment method 2"),
                PopularPaymentMethod("Payment method 3", "Payment method 3"),
            ),
            "Greece",
            {},
            {},
        )
    }

    internal val methodItemPreview: @Composable () -> Unit = {
        PopularPaymentMethodItem(PopularPaymentMethod("Payment method 1", "Payment method 1"), {})
    }

    /**
     * Three of the five entries use the five-argument form with true as the last value, and the
     * other two use the shorter two-argument form.
     */
    internal val fiveMethodsSomeSelectedBoxPreview: @Composable () -> Unit = {
        PopularMethodsFilterBox(
            Modifier,
            listOf(
                PopularPaymentMethod("Payment method 1", "Payment method 1", "", 0, true),
                PopularPaymentMethod("Payment method 2", "Payment method 2", "", 0, true),
                PopularPaymentMethod("Payment method 3", "Payment method 3"),
                PopularPaymentMethod("Payment method 4", "Payment  4", "", 0, true),
                PopularPaymentMethod("Payment method 5", "Payment method 5"),
            ),
            "",
            {},
            {},
        )
    }

    /**
     * Same five methods as fiveMethodsSomeSelectedBoxPreview, but every entry uses the
     * two-argument form, and an empty string is passed where the three-method boxes pass a country
     * name.
     */
    internal val fiveMethodsBoxPreview: @Composable () -> Unit = {
        PopularMethodsFilterBox(
            Modifier,
            listOf(
                PopularPaymentMethod("Payment method 1", "Payment method 1"),
                PopularPaymentMethod("Payment method 2", "Payment method 2"),
                PopularPaymentMethod("Payment method 3", "Payment method 3"),
                PopularPaymentMethod("Payment method 4", "Payment method 4"),
                PopularPaymentMethod("Payment method 5", "Payment method 5"),
            ),
            "",
            {},
            {},
        )
    }

    /**
     * Differs from threeMethodsWithPrepaidBoxPreview only in the first entry, whose id here equals
     * its label.
     */
    internal val threeMethodsBoxPreview: @Composable () -> Unit = {
        PopularMethodsFilterBox(
            Modifier,
            listOf(
                PopularPaymentMethod("Payment method 1", "Payment method 1"),
                PopularPaymentMethod("Payment method 2", "Payment method 2"),
                PopularPaymentMethod("Payment method 3", "Payment method 3"),
            ),
            "Greece",
            {},
            {},
        )
    }
}
