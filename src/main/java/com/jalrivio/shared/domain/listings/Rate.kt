/*
 * Rate holds a rate derived from a percentage margin, together with its crypto and whether the
 * listing sells. Instances come only from fromMargin because the constructor is private. Equality
 * and hashing compare all three properties by value.
 */
package com.jalrivio.shared.domain.listings

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import kotlin.math.abs
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class Rate private constructor(
  val rate: Amount,
  val crypto: Crypto,
  val isSellListing: Boolean
): MarginFormat() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as Rate

    if (rate != other.rate) return false
    if (crypto != other.crypto) return false
    if (isSellListing != other.isSellListing) return false

    return true
  }

  override fun hashCode(): Int {
    var result = rate.hashCode()
    // Uses the same three properties as equals, so equal rates get equal hashes.
    result = 31 * result + crypto.hashCode()
    result = 31 * result + isSellListing.hashCode()
    return result
  }

  override fun toString(): String {
    return "MarginToMarketRate(rate=$rate, crypto=$crypto, belowMarketPrice=$isSellListing)"
  }

  companion object {
    fun fromMargin(listingType: ListingType, margin: Float, crypto: Crypto, currency: Currency): Rate {
      // Computes |1 / (margin / 100 + 1)|: a margin of 25 gives 1 / 1.25 = 0.8, and a margin of
      // -20 gives 1 / 0.8 = 1.25.
      val rate = Amount(BigDecimal.fromFloat(abs(1f / (margin / 100f + 1f))), currency)
      return Rate(rate, crypto, listingType == ListingType.SELL)
    }
  }
}
