package com.jalrivio.shared.domain.payments

// Kind of items a picker shows
enum class PickerType {
    CRYPTOS,       // CryptoCurrencies picker
    PAYMENTS,      // Payment methods picker
    CURRENCIES     // Currencies picker
}
