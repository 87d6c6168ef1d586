/*
 * Sends a request to create a trade listing from form values captured when the object is built.
 * Invoking it reads the CSRF token from the repository's session, converts each field to the text
 * or flag form the listings API takes, and returns the outcome as a Result<Unit>.
 */
package com.jalrivio.shared.features.listings.data

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.asUnitResult
import com.jalrivio.shared.network.jalrivio.toOnOff

/**
 * Each call to invoke sends a new create request with these same values, so invoking it twice
 * issues two requests.
 */
internal class ListingsRepositoryCreateListing(
  private val country: Country?,
  private val repository: ListingsRepository,
  private val listingType: ListingType,
  private val crypto: Crypto,
  private val paymentMethod: PaymentMethod,
  private val paymentMethodCurrency: Currency,
  private val rate: BigDecimal,
  private val margin: Float,
  private val updatePriceAutomatically: Boolean,
  private val minAmount: BigDecimal,
  private val maxAmount: BigDecimal,
  private val paymentWindow: Int,
  private val buyBTVTokensAutomatically: Boolean,
  private val location: String?,
  private val description: String?,
  private val autoTradeMessage: String?,
  private val selectedFeeId: String?,
  private val selectedTagIds: List<String>?,
  private val blockedCountries: List<Country>?
) {

  /**
   * BigDecimal values use toPlainString, so 1E+3 is sent as "1000" rather than in exponent form.
   * The listing type is its enum name in lower case. Null tag and blocklist lists are sent as
   * empty lists.
   */
  suspend operator fun invoke(): Result<Unit> {
    // An empty ISO code is sent as no country at all.
    val countryIsoCode = country?.isoCode?.takeIf(String::isNotEmpty)
    // The CSRF token is read when the call is made rather than at construction, so the session's
    // current value is sent.
    return repository.listingsApi.createListing(
      ctoken = repository.sessionRepository.csrf,
      type = listingType.name.lowercase(),
      currOne = crypto.id,
      paymentMethod = paymentMethod.id,
      paymentMethodCurr = paymentMethodCurrency.id,
      priceRate = rate.toPlainString(),
      margin = margin.toString(),
      autoRate = updatePriceAutomatically.toOnOff(),
      minAmount = minAmount.toPlainString(),
      maxAmount = maxAmount.toPlainString(),
      paymentWindow = paymentWindow.toString(),
      autoBuyBtv = buyBTVTokensAutomatically.toOnOff(),
      country = countryIsoCode,
      location = location,
      description = description,
      autoTradeMessage = autoTradeMessage,
      fee = selectedFeeId,
      tags = selectedTagIds.orEmpty(),
      countryBlocklist = blockedCountries.orEmpty()
    ).asUnitResult()
  }
}
