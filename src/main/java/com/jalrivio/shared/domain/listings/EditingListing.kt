package com.jalrivio.shared.domain.listings

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag

import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Limits and trade rate share the BigDecimal type, while tradeMargin is a plain Float;
 * selectedFeeId may be null, unlike every other field.
 */
data class EditingListing(
	val id: String,
	val listingType: ListingType,
	val crypto: Crypto,
	val paymentMethod: PaymentMethod,
	val paymentCurrency: Currency,
	val minLimit: BigDecimal,
	val maxLimit: BigDecimal,
	val tradeRate: BigDecimal,
	val tradeRateUpdatedAutomatically: Boolean,
	val tradeMargin: Float,
	val country: Country,
	val description: String,
	val autoTradeMessage: String,
	val paymentWindow: String,
	val selectedFeeId: String?,
	val tags: List<Tag>,
	val countryBlocklist: List<String>,
)
