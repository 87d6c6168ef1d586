/*
 * Holds an editable listing as decoded from serialized data and turns it into the domain
 * EditingListing. Codes for crypto, payment method and currency are looked up through resolver
 * functions supplied by the caller. Numeric strings are parsed into BigDecimal values, and missing
 * optional fields are replaced with empty defaults.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.EditingListing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Property names mirror the serialized keys, so renaming one changes which key is read.
 */
@Serializable
data class EditListingRaw(
    val currency_one: String,
    val payment_method: String,
    val payment_method_curr: String,
    val margin: Float,
    val type: String,
    val rate: String,
    val auto_rate: Int,
    val min_amount: String,
    val max_amount: String,
    val limit_curr: String,
    val payment_method_curr_ind: Int,
    val country: String,
    val country_code: String,
    val description: String,
    val autoTradeMessage: String?,
    val payment_window: String,
    val fee: String?,
    val tags: List<TagRaw>?,
    val country_blocklist: List<String>?,
) {
    /**
     * A country is kept only when both name and code are non-empty and not "-". For example, name
     * "Spain" with code "-" yields Country.EMPTY.
     */
    fun extractCountry(): Country = if (country.isEmpty() || country == "-" || country_code.isEmpty() || country_code == "-") {
        Country.EMPTY
    } else {
        Country(country, country_code, "")
    }

    /**
     * A null autoTradeMessage becomes "", and null tag or blocklist lists become empty lists. The
     * fee stays nullable.
     */
    fun toEditingListing(
        id: String,
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency,
    ): EditingListing = EditingListing(
        id = id,
        listingType = ListingType.fromString(type),
        crypto = resolveCrypto(currency_one),
        paymentMethod = resolvePaymentMethod(payment_method),
        paymentCurrency = resolveCurrency(payment_method_curr),
        minLimit = BigDecimal.parseString(min_amount),
        maxLimit = BigDecimal.parseString(max_amount),
        tradeRate = BigDecimal.parseString(rate),
        tradeRateUpdatedAutomatically = auto_rate.toBoolean(),
        tradeMargin = margin,
        country = extractCountry(),
        description = description,
        autoTradeMessage = autoTradeMessage ?: "",
        paymentWindow = payment_window,
        selectedFeeId = fee,
        tags = tags?.map { it.toTag() } ?: listOf(),
        countryBlocklist = country_blocklist ?: listOf(),
    )
}
