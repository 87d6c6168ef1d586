package com.jalrivio.shared.features.listings.data

import amounts.CryptoAmount
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.asUnitResult
import com.jalrivio.shared.network.jalrivio.toOnOff

/**
 * Holds every field of one new listing.
 */
internal class ListingsRepositoryCreateListing(
  private val country: Country?,
  private val repository: ListingsRepository,
  private val listingType: ListingType,
  private val crypto: Crypto,
  private val paymentMethod: PaymentMethod,
  private val paymentMethodCurrency: Currency,
  private val rate: CryptoAmount,
  private val margin: Float,
  private val updatePriceAutomatically: Boolean,
  private val minAmount: CryptoAmount,
  private val maxAmount: CryptoAmount,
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
   * Sends one create request; the result is reduced to Unit, so callers learn only success or
   * failure.
   */
  suspend operator fun invoke(): Result<Unit> {
    // An empty ISO code is sent as no country at all.
    val countryIsoCode = country?.isoCode?.takeIf(String::isNotEmpty)
    // Listing type is sent as the lowercase enum constant name, so renaming a constant changes the
    // value sent. Margin uses Float.toString, so 0.5f goes out as "0.5" but 0.0001f as "1.0E-4".
    // The CSRF token is read on every call, not stored here.
    return repository.listingsApi.createListing(
      csrf = repository.sessionRepository.getCsrf(),
      listingType = listingType.name.lowercase(),
      listingCrypto = crypto.id,
      listingPaymentMethod = paymentMethod.id,
      listingPaymentMethodCurrency = paymentMethodCurrency.id,
      listingRate = rate.toPlainString(),
      listingMargin = margin.toString(),
      listingUpdatePriceAutomatically = updatePriceAutomatically.toOnOff(),
      listingMinAmount = minAmount.toPlainString(),
      listingMaxAmount = maxAmount.toPlainString(),
      listingPaymentWindow = paymentWindow.toString(),
      listingBuyBTVTokensAutomatically = buyBTVTokensAutomatically.toOnOff(),
      listingCountry = countryIsoCode,
      listingLocation = location,
      listingDescription = description,
      listingAutoTradeMessage = autoTradeMessage,
      listingFeeId = selectedFeeId,
      listingTagIds = selectedTagIds,
      listingBlockedCountries = blockedCountries
    ).asUnitResult()
  }
}
