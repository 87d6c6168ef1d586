/*
 * Immutable listing query criteria; by default it selects BUY, page 1, Sorting.default and refresh
 * off, with every optional field null.
 */
package com.jalrivio.shared.domain.listings

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag

/**
 * Changes are made through the data class copy, since every field is a read-only val.
 */
data class ListingsFilter(
    val type: ListingType = ListingType.BUY,
    val crypto: Crypto? = null,
    val paymentMethod: PaymentMethod? = null,
    val paymentMethods: List<PaymentMethod>? = null,
    val currency: Currency? = null,
    val country: Country? = null,
    val sorting: Sorting = Sorting.default,
    val page: Int = 1,
    val refresh: Boolean = false,
    val tag: Tag? = null,
    val searchAmount: String? = null
)
