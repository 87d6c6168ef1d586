/*
 * Maps category strings to enum entries, matching without regard to case.
 */
package com.jalrivio.shared.domain.listings

enum class PaymentMethodCategory(val category: String) {
  BANK_TRANSFERS("bank-transfers"),
  CASH("cash"),
  DEBIT_CREDIT_CARDS("debit-credit-cards"),
  DIGITAL_WALLETS("digital-wallets"),
  GIFT_CARDS("gift-cards"),
  MOBILE_MONEY("mobile-money"),
  REMMITANCE_SERVICES("remittance-services");

  companion object {
    fun fromCategory(category: String): PaymentMethodCategory {
      // A string that matches no entry, such as "crypto" or an empty one, yields DIGITAL_WALLETS
      // rather than failing.
      return entries.firstOrNull { it.category.equals(category, ignoreCase = true) }
        ?: DIGITAL_WALLETS
    }
  }
}
