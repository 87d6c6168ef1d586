/*
 * Stores composable lambdas as fields so they can be reused rather than rebuilt. One is a content
 * block for a column slot: a small trash icon followed by a localized "clear all" label. The rest
 * are preview lambdas that render each filter item with fixed sample values and empty callbacks.
 * They come in pairs, and both lambdas of a pair call the same item with the same arguments.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.White_Black
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod

/**
 * Composable lambdas used by the payment method filter items and their previews.
 */
object ComposableSingletons {
    /**
     * The ColumnScope receiver means this lambda can only be passed where a Column-scoped content
     * slot is expected. Icon and label both use White_Black, so they always share one color.
     */
    internal val clearAllCard: @Composable (ColumnScope.() -> Unit) =
        {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is held at 14dp to match the 14sp label beside it, and the Row centers
                // both vertically.
                Icon(
                    painter = painterResource(R.drawable.ic_delete_trash),
                    contentDescription = "Remove payment method",
                    modifier = Modifier.size(14.dp),
                    tint = White_Black,
                )
                // This 4dp spacer plus the label's 4dp horizontal padding leaves 8dp between the
                // icon and the label's text.
                Spacer(modifier = Modifier.width(4.dp))
                M3Text(
                    text = stringResource(R.string.clear_all),
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = White_Black,
                    fontSize = 14.sp,
                )
            }
        }

    /**
     * Sorting.MARGIN is the sample value, and the empty lambda makes taps do nothing in preview.
     */
    internal val sortingButtonPreview: @Composable (() -> Unit) =
        {
            SortingFilterButtonItem(Sorting.MARGIN, {})
        }

    internal val sortingFilterPreview: @Composable (() -> Unit) =
        {
            SortingFilterButtonItem(Sorting.MARGIN, {})
        }

    /**
     * The amount goes in as the ready-made string "15.54", so this item takes display text rather
     * than a number.
     */
    internal val amountPillPreview: @Composable (() -> Unit) =
        {
            AmountFilterPillItem("15.54", {})
        }

    internal val amountFilterPreview: @Composable (() -> Unit) =
        {
            AmountFilterPillItem("15.54", {})
        }

    /**
     * Crypto.Tron is used as a fixed sample with an empty callback.
     */
    internal val cryptoPillPreview: @Composable (() -> Unit) =
        {
            CryptoFilterPillItem(Crypto.Tron, {})
        }

    internal val cryptoFilterPillPreview: @Composable (() -> Unit) =
        {
            CryptoFilterPillItem(Crypto.Tron, {})
        }

    /**
     * Country.GREECE is used as a fixed sample with an empty callback.
     */
    internal val countryFilterPreview: @Composable (() -> Unit) =
        {
            CountryFilterPillItem(Country.GREECE, {})
        }

    internal val countryPillPreview: @Composable (() -> Unit) =
        {
            CountryFilterPillItem(Country.GREECE, {})
        }

    /**
     * Currency.USD is used as a fixed sample with an empty callback.
     */
    internal val currencyPillPreview: @Composable (() -> Unit) =
        {
            CurrencyFilterPillItem(Currency.USD, {})
        }

    internal val currencyFilterPreview: @Composable (() -> Unit) =
        {
            CurrencyFilterPillItem(Currency.USD, {})
        }

    /**
     * A PaymentMethod is built inline from two literal strings, so this preview depends on no
     * other data source.
     */
    internal val paymentMethodPillPreview: @Composable (() -> Unit) =
        {
            PaymentMethodFilterPillItem(
                PaymentMethod("1", "Payment method 1"),
                {},
            )
        }

    internal val paymentMethodFilterPreview: @Composable (() -> Unit) =
        {
            PaymentMethodFilterPillItem(
                PaymentMethod("1", "Payment method 1"),
                {},
            )
        }

    /**
     * The clear item takes only its callback, so an empty lambda is all it needs to render.
     */
    internal val clearItemPreview: @Composable (() -> Unit) =
        {
            PaymentMethodFilterClearItem({})
        }

    internal val clearFilterPreview: @Composable (() -> Unit) =
        {
            PaymentMethodFilterClearItem({})
        }
}
