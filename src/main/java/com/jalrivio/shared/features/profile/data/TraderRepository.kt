package com.jalrivio.shared.features.profile.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.interactors.TraderRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Loads a trader's profile and maps it with the definitions; the listings count as the user's own
 * when the profile is the logged-in user's.
 */
class TraderRepository(
    private val traderApi: TraderApi,
    private val definitionsRepository: DefinitionsRepositoryContract,
    private val sessionRepository: SessionRepositoryContract,
    private val workingDispatcher: CoroutineDispatcher,
) : TraderRepositoryContract {

    override suspend fun getProfile(traderId: String): Result<Trader> =
        withContext(workingDispatcher) {
            // A failed lookup or mapping becomes a failed Result, like a failed request.
            traderApi.getProfile(traderId).mapCatching { raw ->
                val listings = raw.listings.orEmpty()
                // The mapper takes plain lookups, so every id it asks for is resolved first.
                val cryptos = (listings.map { it.curr_one } + VOLUME_CRYPTOS.map { it.id })
                    .associateWith { definitionsRepository.findCrypto(it) }
                val paymentMethods = listings.map { it.payment_method }
                    .associateWith { definitionsRepository.findPaymentMethod(it) }
                val currencies = listings.map { it.payment_method_curr.orEmpty() }
                    .associateWith { definitionsRepository.findCurrency(it) }
                raw.toTrader(
                    resolveCrypto = cryptos::getValue,
                    resolvePaymentMethod = paymentMethods::getValue,
                    resolveCurrency = currencies::getValue,
                    isUserOwningListings = traderId == sessionRepository.userId,
                )
            }
        }

    private companion object {
        /**
         * The cryptos whose trade volumes a profile reports.
         */
        val VOLUME_CRYPTOS = listOf(
            Crypto.Bitcoin,
            Crypto.Litecoin,
            Crypto.Ethereum,
            Crypto.Jalrivio,
            Crypto.BitcoinCash,
        )
    }
}
