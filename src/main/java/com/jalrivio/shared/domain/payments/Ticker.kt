/*
 * Groups currencies, cryptos and payment methods into one value.
 */
package com.jalrivio.shared.domain.payments

data class Ticker(
    val currencies: List<Currency>,
    val cryptos: List<Crypto>,
    val paymentMethods: List<PaymentMethod>
)
