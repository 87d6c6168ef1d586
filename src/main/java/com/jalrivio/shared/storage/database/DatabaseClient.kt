/*
 * Gives the rest of the code one entry point to the app's SQLDelight database for crypto, currency
 * and payment-method rows. The constructor builds the database on the given driver and registers a
 * text adapter, so listing amounts are stored as strings and read back as BigDecimal. Every read
 * and every batch insert runs inside its own transaction, so a batch is written as one unit.
 */
package com.jalrivio.shared.storage.database

import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.storage.JalriVioDatabase
import com.jalrivio.shared.storage.CryptoEntity
import com.jalrivio.shared.storage.CurrencyEntity
import com.jalrivio.shared.storage.ListingEntity
import com.jalrivio.shared.storage.PaymentMethodEntity
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.db.SqlDriver

/**
 * Class to interact with the app database
 */
class DatabaseClient(driver: SqlDriver) {
    companion object {
        /**
         * Shared by the three BigDecimal columns of listings; one stateless instance is enough.
         */
        private val bigDecimalAdapter = object : ColumnAdapter<BigDecimal, String> {
            override fun decode(databaseValue: String) = databaseValue.toSafeBigDecimal()
            // The plain form keeps stored text free of exponent notation, so 1E+3 is saved as
            // 1000.
            override fun encode(value: BigDecimal) = value.toPlainString()
        }
    }

    /**
     * The same adapter is passed three times, once for each BigDecimal column, in the order the
     * generated ListingEntity.Adapter expects.
     */
    val database = JalriVioDatabase.invoke(
        driver,
        ListingEntity.Adapter(
            bigDecimalAdapter,
            bigDecimalAdapter,
            bigDecimalAdapter,
        ),
    )

    // region Crypto
    suspend fun getCryptoById(id: String): CryptoEntity? = database.transactionWithResult {
        // Returns null when no row matches the id.
        database.cryptoQueries.findById(id).executeAsOneOrNull()
    }

    suspend fun getCryptoBySymbol(symbol: String): CryptoEntity? = database.transactionWithResult {
        database.cryptoQueries.findBySymbol(symbol).executeAsOneOrNull()
    }

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    suspend fun getCryptos(): List<CryptoEntity> = database.transactionWithResult {
        database.cryptoQueries.selectAll().executeAsList()
    }

    /**
     * All inserts run in one transaction, so a failing row rolls back the earlier ones; an empty
     * list writes nothing.
     */
    suspend fun insertCryptos(cryptos: List<CryptoEntity>) = database.transaction {
        cryptos.forEach { crypto ->
            database.cryptoQueries.insert(
                crypto.id,
                crypto.name,
                crypto.symbol,
                crypto.precision,
                crypto.erc20,
            )
        }
    }
    // endregion

    // region Currency
    suspend fun getCurrencies(): List<CurrencyEntity> = database.transactionWithResult {
        database.currencyQueries.selectAll().executeAsList()
    }

    suspend fun getCurrencyById(id: String): CurrencyEntity? = database.transactionWithResult {
        database.currencyQueries.findById(id).executeAsOneOrNull()
    }

    suspend fun insertCurrencies(currencies: List<CurrencyEntity>) = database.transaction {
        currencies.forEach { currency ->
            database.currencyQueries.insert(currency.id, currency.name, currency.symbol)
        }
    }
    // endregion

    // region PaymentMethod
    suspend fun getPaymentMethodById(id: String): PaymentMethodEntity? =
        database.transactionWithResult {
            database.paymentMethodQueries.findById(id).executeAsOneOrNull()
        }

    suspend fun getPaymentMethods(): List<PaymentMethodEntity> = database.transactionWithResult {
        database.paymentMethodQueries.selectAll().executeAsList()
    }

    suspend fun insertPaymentMethods(paymentMethods: List<PaymentMethodEntity>) =
        database.transaction {
            paymentMethods.forEach { paymentMethod ->
                database.paymentMethodQueries.insert(
                    paymentMethod.id,
                    paymentMethod.name,
                    paymentMethod.symbol,
                )
            }
        }
    // endregion
}
