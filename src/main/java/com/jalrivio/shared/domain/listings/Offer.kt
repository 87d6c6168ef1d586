/*
 * Offer holds one listing's terms and derives display values from them. marginFormat turns the raw
 * margin into a Percent using the trade type, and rateAmount wraps the rate in the payment
 * method's currency. As a Searchable, it matches a term against the id, crypto, payment method,
 * currency and rate text.
 */
package com.jalrivio.shared.domain.listings

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.search.Searchable
import com.jalrivio.shared.domain.trades.TradeType
import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class Offer(
  val id: String,
  val tradeType: TradeType,
  val isEnabled: Boolean,
  val crypto: Crypto,
  val paymentMethod: PaymentMethod,
  val paymentMethodCurrency: Currency,
  val minLimit: BigDecimal,
  val maxLimit: BigDecimal,
  val rate: BigDecimal,
  val margin: Float,
  val country: Country,
  val tags: List<Tag>
): Searchable {
  /**
   * A zero margin gives Equals for either side, SELLING gives Above, and every other trade type
   * gives Below.
   */
  val marginFormat: MarginFormat
    get() = Percent.fromMargin(margin, tradeType == TradeType.SELLING)

  val rateAmount: Amount
    get() = Amount(rate, paymentMethodCurrency, false)

  override fun containsSearchTerm(term: String): Boolean {
    // The checks stop at the first match, and the rate is compared in plain decimal text.
    return id.contains(term, ignoreCase = true) ||
      crypto.containsSearchTerm(term) ||
      paymentMethod.containsSearchTerm(term) ||
      paymentMethodCurrency.containsSearchTerm(term) ||
      rate.toPlainString().contains(term, ignoreCase = true)
  }
}
