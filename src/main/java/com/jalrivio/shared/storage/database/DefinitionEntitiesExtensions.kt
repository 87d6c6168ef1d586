/*
 * Maps each stored row type to its domain model and back, copying fields one to one so that a
 * round trip keeps every value. The only renamed field is the crypto ERC-20 flag, which is erc20
 * in storage and isErc20 in the domain.
 */
package com.jalrivio.shared.storage.database

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.storage.CryptoEntity
import com.jalrivio.shared.storage.CurrencyEntity
import com.jalrivio.shared.storage.PaymentMethodEntity

// region Crypto
fun CryptoEntity.toCrypto() = Crypto(
    id = id,
    name = name,
    symbol = symbol,
    precision = precision,
    isErc20 = erc20,
)

/**
 * toEntity is overloaded by receiver type, so each domain type picks its own entity.
 */
fun Crypto.toEntity() = CryptoEntity(
    id = id,
    name = name,
    symbol = symbol,
    precision = precision,
    erc20 = isErc20,
)
// endregion

// region Currency
fun CurrencyEntity.toCurrency() = Currency(
    id = id,
    name = name,
    symbol = symbol,
)

fun Currency.toEntity() = CurrencyEntity(
    id = id,
    name = name,
    symbol = symbol,
)
// endregion

// region Payment method
fun PaymentMethodEntity.toPaymentMethod() = PaymentMethod(
    id = id,
    name = name,
    symbol = symbol,
)

fun PaymentMethod.toEntity() = PaymentMethodEntity(
    id = id,
    name = name,
    symbol = symbol,
)
// endregion
