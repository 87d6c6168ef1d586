/*
 * Builds the small composables of the listings filter row: one removable pill per filter kind, a
 * clear-all text action and the sort button. Each typed pill wraps the private FilterPill, giving
 * it the text to show and closing over its own value. That way onDelete hands back that exact
 * PaymentMethod, Currency, Country, Crypto or amount string. Currency, country and crypto pills
 * add a 16dp icon and a 6dp gap through the leading slot. sortingLabel maps each Sorting to its
 * string and is also used by the sorting picker.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.composables.flags.FlagIcon
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod

/**
 * A rounded pill in the listings filter row: an optional leading icon, the filter's text and a
 * close icon that removes the filter.
 */
@Composable
private fun FilterPill(
    text: String,
    onDelete: () -> Unit,
    leading: @Composable RowScope.() -> Unit = {},
) {
    // clickable comes after the background and before the inner padding, so a tap anywhere on the
    // rounded shape, padding included, calls onDelete. The outer 8dp end padding lies outside it,
    // so the gap between pills does nothing.
    Row(
        modifier = Modifier
            .padding(end = 8.dp)
            .background(LoginFieldsBackgroundColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onDelete)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot is empty by default, so pills without an icon start straight with the text.
        // Callers that add an icon also add their own spacer after it.
        leading()
        M3Text(text = text, color = Black_White_TextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.width(6.dp))
        // The icon only marks the remove action and has no click handler of its own.
        Icon(
            painter = painterResource(id = R.drawable.ic_cancel),
            contentDescription = stringResource(id = R.string.clear_filters),
            modifier = Modifier.size(12.dp),
            tint = Black_White_TextColor,
        )
    }
}

@Composable
fun PaymentMethodFilterPillItem(paymentMethod: PaymentMethod, onDelete: (PaymentMethod) -> Unit) =
    FilterPill(text = paymentMethod.name, onDelete = { onDelete(paymentMethod) })

/**
 * Labeled by the currency id rather than a name, with the currency's flag in front.
 */
@Composable
fun CurrencyFilterPillItem(currency: Currency, onDelete: (Currency) -> Unit) =
    FilterPill(text = currency.id, onDelete = { onDelete(currency) }) {
        FlagIcon(modifier = Modifier.size(16.dp), currency = currency)
        Spacer(modifier = Modifier.width(6.dp))
    }

@Composable
fun CountryFilterPillItem(country: Country, onDelete: (Country) -> Unit) =
    FilterPill(text = country.name, onDelete = { onDelete(country) }) {
        FlagIcon(modifier = Modifier.size(16.dp), country = country)
        Spacer(modifier = Modifier.width(6.dp))
    }

@Composable
fun CryptoFilterPillItem(crypto: Crypto, onDelete: (Crypto) -> Unit) =
    FilterPill(text = crypto.name, onDelete = { onDelete(crypto) }) {
        DefinitionIcon(modifier = Modifier.size(16.dp), definition = crypto)
        Spacer(modifier = Modifier.width(6.dp))
    }

/**
 * The amount is shown and returned exactly as the string passed in.
 */
@Composable
fun AmountFilterPillItem(amount: String, onDelete: (String) -> Unit) =
    FilterPill(text = amount, onDelete = { onDelete(amount) })

/**
 * The last pill of the row: clears every filter pill at once.
 */
@Composable
fun PaymentMethodFilterClearItem(onClick: () -> Unit) {
    // Plain clickable text with no pill background. Removing the filters is left to the caller's
    // onClick.
    M3Text(
        text = stringResource(id = R.string.clear_all),
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = ButtonCyprus,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Shows the selected sort order; a click opens the sorting picker.
 */
@Composable
fun SortingFilterButtonItem(sorting: Sorting, onClick: () -> Unit) {
    // The label comes only from the sorting argument, so it changes only when the caller passes a
    // new value.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_sorting),
            contentDescription = stringResource(id = R.string.sort_by),
            modifier = Modifier.size(16.dp),
            tint = ButtonCyprus,
        )
        Spacer(modifier = Modifier.width(4.dp))
        M3Text(
            text = sortingLabel(sorting),
            color = ButtonCyprus,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * The label of a sort order, as the sorting button and the sorting picker show it.
 */
@Composable
fun sortingLabel(sorting: Sorting): String = when (sorting) {
    // The when has no else branch, so a new Sorting value stops compilation here until it is given
    // a label.
    Sorting.RECENT -> stringResource(R.string.sort_by_recent)
    Sorting.MARGIN -> stringResource(R.string.sort_by_margin)
    Sorting.CRYPTO -> stringResource(R.string.sort_by_crypto)
    Sorting.PAYMENT_METHOD -> stringResource(R.string.sort_by_payment_method)
    Sorting.LIMITS -> stringResource(R.string.sort_by_limits)
    Sorting.BEST -> stringResource(R.string.sort_by_best)
}
