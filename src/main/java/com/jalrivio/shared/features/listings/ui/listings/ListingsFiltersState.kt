/*
 * Holds the listings filter selections as an immutable value, and each change method returns a
 * modified copy instead of mutating it. The payment-method list in filteredPaymentMethods is
 * worked out at construction: any categories marked selected narrow the full method list, then the
 * search term from paymentMethodsSearchState filters what remains. These derived properties live
 * in the class body, so every copy recomputes them from its new constructor values.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.domain.payments.Tag

data class ListingsFiltersState(
    val listingType: ListingType = ListingType.BUY,
    val selectedCrypto: Crypto? = null,
    val selectedCurrency: Currency? = null,
    val selectedTag: Tag? = null,
    val selectedPaymentMethod: PaymentMethod? = null,
    val selectedPaymentMethods: List<PaymentMethod> = listOf(),
    val paymentMethodCategories: List<PaymentMethodCategory> = listOf(),
    val paymentMethods: List<PaymentMethod> = listOf(),
    val selectedSorting: Sorting = Sorting.default,
    val isExpanded: Boolean = true,
    val amountSearchText: String = "",
    val selectedCountry: Country? = null,
    val popularPaymentMethods: List<PopularPaymentMethod> = listOf(),
    val paymentMethodsSearchState: PaymentMethodsSearchState = PaymentMethodsSearchState(),
) {

    /**
     * Body properties initialize in declaration order, so this must stay above the category filter
     * that reads it, and that filter must stay above filteredPaymentMethods.
     */
    private val selectedPaymentMethodCategories = paymentMethodCategories.filter { it.isSelected }

    // With no category selected, every payment method passes
    private val filterBySelectedCategoryPaymentMethods = paymentMethods.filter { paymentMethod ->
        selectedPaymentMethodCategories.isEmpty() || selectedPaymentMethodCategories.any { it.category == paymentMethod.category }
    }

    /**
     * This is not a constructor parameter, so the generated equals and hashCode ignore it, and
     * copy rebuilds it from the current categories and search term.
     */
    val filteredPaymentMethods: List<PaymentMethod> = search(
        filterBySelectedCategoryPaymentMethods,
        paymentMethodsSearchState.searchTerm
    )

    // Collapses runs of whitespace in the term before matching
    private fun search(dataItems: List<PaymentMethod>, term: String): List<PaymentMethod> {
        // For example, "  bank \t transfer " becomes "bank transfer".
        val normalizedTerm = term.replace(Regex("\\s+"), " ").trim()
        return dataItems.filter { it.containsSearchTerm(normalizedTerm) }
    }

    /**
     * Resets listing type, crypto, currency, single payment method, sorting and country. The tag,
     * amount text, multi-select payment methods and search state carry over unchanged.
     */
    fun clearSelections() = copy(
        listingType = ListingType.BUY,
        selectedCrypto = null,
        selectedCurrency = null,
        selectedPaymentMethod = null,
        selectedSorting = Sorting.default,
        selectedCountry = null,
    )

    /**
     * Checks the same fields that clearSelections resets, with the listing type counting only when
     * it is SELL.
     */
    fun isClearFiltersVisible(): Boolean {
        return listingType == ListingType.SELL || selectedCrypto != null || selectedCurrency != null || selectedCountry != null || selectedPaymentMethod != null || selectedSorting != Sorting.default
    }

    fun onAmountSearched(searchAmount: String) = copy(amountSearchText = searchAmount)
    fun onSelected(listingType: ListingType) = copy(listingType = listingType)
    fun onSelectedCountry(country: Country?) = copy(selectedCountry = country)
    fun onSelectedCrypto(crypto: Crypto?) = copy(selectedCrypto = crypto)
    fun onSelectedCurrency(currency: Currency?) = copy(selectedCurrency = currency)
    fun onSelectedPaymentMethod(paymentMethod: PaymentMethod?) = copy(selectedPaymentMethod = paymentMethod)
    fun onTagSelected(tag: Tag?) = copy(selectedTag = tag)

    /**
     * Sets both fields in a single copy instead of chaining onSelectedCountry and
     * onSelectedCurrency.
     */
    fun preSelectedCountryAndCurrency(country: Country?, currency: Currency?) = copy(
        selectedCurrency = currency,
        selectedCountry = country,
    )

    fun onSelected(sorting: Sorting) = copy(selectedSorting = sorting)
}
