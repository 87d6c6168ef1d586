/*
 * Serves payment definitions (cryptos, currencies, payment methods, categories, tags, VASP
 * providers, card details and assorted flags) by reading the in-memory DefinitionsCache first and
 * falling back to the local database. The find methods never give up: when neither store matches,
 * they build a placeholder whose name and symbol equal the requested id. initializeDefinitions is
 * the only method that calls definitionsApi. It maps the remote response, fills the cache, then
 * persists cryptos, payment methods and currencies so the database fallbacks have data.
 * getCryptos, getCurrencies and getPaymentMethods refill the cache from the database whenever it
 * is empty.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.OffersStateFilter
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.domain.payments.VirtualCardDetails
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.asUnitResult
import com.jalrivio.shared.storage.database.DatabaseClient
import com.jalrivio.shared.storage.database.toCrypto
import com.jalrivio.shared.storage.database.toCurrency
import com.jalrivio.shared.storage.database.toEntity
import com.jalrivio.shared.storage.database.toPaymentMethod

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefinitionsRepository(
    private val definitionsApi: DefinitionsApi,
    private val databaseClient: DatabaseClient,
    private val definitionsCache: DefinitionsCache,
    private val workerDispatcher: CoroutineDispatcher
) : DefinitionsRepositoryContract {

    /**
     * Never returns null: an unknown id such as "XYZ" yields Crypto(id = "XYZ", name = "XYZ",
     * symbol = "XYZ").
     */
    override suspend fun findCrypto(id: String) = withContext(workerDispatcher) {
        findCryptoOrNull(id) ?: Crypto(id = id, name = id, symbol = id)
    }

    /**
     * Cache first, then database by id; a database hit is converted but not written back into the
     * cache.
     */
    override suspend fun findCryptoOrNull(id: String) = withContext(workerDispatcher) {
        definitionsCache.findCrypto(id) ?: databaseClient.getCryptoById(id)?.toCrypto()
    }

    /**
     * Three-step fallback: fiat currency by id, then a crypto whose symbol equals id converted
     * into a Currency, then a placeholder. For "BTC" with no fiat entry but a crypto with symbol
     * "BTC", the crypto-derived currency is returned.
     */
    override suspend fun findCurrency(id: String) = withContext(workerDispatcher) {
        findCurrencyOrNull(id) ?: findCryptoCurrencyOrNull(id) ?: Currency(
            id = id,
            name = id,
            symbol = id
        )
    }

    /**
     * A crypto id can stand in for a payment method through toPaymentMethod before the placeholder
     * is built.
     */
    override suspend fun findPaymentMethod(id: String) = withContext(workerDispatcher) {
        findPaymentMethodOrNull(id)
            ?: findCryptoOrNull(id)?.toPaymentMethod()
            ?: PaymentMethod(id = id, name = id, symbol = id)
    }

    override suspend fun findPaymentMethodOrNull(id: String) = withContext(workerDispatcher) {
        definitionsCache.findPaymentMethod(id) ?: databaseClient.getPaymentMethodById(id)?.toPaymentMethod()
    }

    /**
     * An empty cache is treated as not loaded, so the database is queried on every call until it
     * returns something. Its result, even an empty list, is pushed into the cache and always
     * wrapped as success.
     */
    override suspend fun getCryptos() = withContext(workerDispatcher) {
        val cached = definitionsCache.cryptos()

        if (cached.isNotEmpty()) {
            return@withContext Result.success(cached)
        }

        val response = databaseClient.getCryptos().map {
            it.toCrypto()
        }

        definitionsCache.refreshCryptos(response)

        return@withContext Result.success(response)
    }

    override suspend fun getCurrencies() = withContext(workerDispatcher) {
        val cached = definitionsCache.currencies()

        if (cached.isNotEmpty()) {
            return@withContext Result.success(cached)
        }

        val response = databaseClient.getCurrencies().map {
            it.toCurrency()
        }

        definitionsCache.refreshCurrencies(response)

        return@withContext Result.success(response)
    }

    /**
     * Runs on the caller's dispatcher, unlike its neighbours; the pair is (flag value, country
     * code) as written by saveNeedExtraInfo.
     */
    override suspend fun getNeedExtraInfo() = Pair(
        definitionsCache.getNeedExtraInfoValue(),
        definitionsCache.getNeedExtraInfoCountryCode()
    )

    override suspend fun getNeedsPremiumCardKYC() = withContext(workerDispatcher) {
        definitionsCache.getNeedPremiumCardKYC()
    }

    override suspend fun getNeedsPremiumCardKYCLink() = withContext(workerDispatcher) {
        definitionsCache.getNeedPremiumCardKYCLink()
    }

    /**
     * A fixed list in the order ALL, ENABLED, DISABLED, independent of any stored data.
     */
    override suspend fun getOffersFilterStates() = withContext(workerDispatcher) {
        Result.success(
            listOf(
                OffersStateFilter.ALL,
                OffersStateFilter.ENABLED,
                OffersStateFilter.DISABLED
            )
        )
    }

    /**
     * A non-empty cache is returned as is, without touching the database; otherwise the same
     * load-and-refill path as getCryptos is taken.
     */
    override suspend fun getPaymentMethods(refresh: Boolean) = withContext(workerDispatcher) {
        val cached = definitionsCache.paymentMethods()

        if (cached.isNotEmpty()) {
            return@withContext Result.success(cached)
        }

        val response = databaseClient.getPaymentMethods().map {
            it.toPaymentMethod()
        }

        definitionsCache.refreshPaymentMethods(response)

        Result.success(response)
    }

    /**
     * Categories, like popular methods, tags, VASP providers and card details below, come only
     * from the cache with no database fallback.
     */
    override suspend fun getPaymentMethodsCategories() = withContext(workerDispatcher) {
        Result.success(definitionsCache.paymentMethodsCategories())
    }

    override suspend fun getPopularCountry() = withContext(workerDispatcher) {
       definitionsCache.popularCountry()
    }

    override suspend fun getPopularCurrency() = withContext(workerDispatcher) {
        definitionsCache.popularCurrency()
    }

    override suspend fun getPopularPaymentMethods() = withContext(workerDispatcher) {
        Result.success(definitionsCache.popularPaymentMethods())
    }

    override suspend fun getSavedTags() = withContext(workerDispatcher) {
        Result.success(definitionsCache.tags())
    }

    override suspend fun getTradeStates() = withContext(workerDispatcher) {
        // Every TradeState entry in declaration order.
        Result.success(TradeState.entries.map { it })
    }

    override suspend fun getUserHasEnabled2FA() = withContext(workerDispatcher) {
        definitionsCache.getUserHasEnabled2FA()
    }

    override suspend fun getVaspProviders() = withContext(workerDispatcher) {
        Result.success(definitionsCache.vaspProviders())
    }

    override suspend fun getVirtualCardDetails() = withContext(workerDispatcher) {
        Result.success(definitionsCache.getVirtualCardDetails())
    }

    override suspend fun getVirtualCardPremiumKycDocumentType() =
        withContext(workerDispatcher) {
            definitionsCache.getVirtualCardPremiumKycDocumentType()
        }

    override suspend fun getVirtualCardPremiumNeedBNVInput() = withContext(workerDispatcher) {
        definitionsCache.getVirtualCardPremiumCardBVNInput()
    }

    override suspend fun getVirtualCardPremiumNeedDocumentInput() = withContext(workerDispatcher) {
        definitionsCache.getVirtualCardPremiumCardDocumentInput()
    }

    /**
     * A failed response is converted and returned before the cache or database are touched, so a
     * failure leaves previous definitions in place.
     */
    override suspend fun initializeDefinitions() = withContext(workerDispatcher) {
        val response = definitionsApi.getDefinitions()

        if (!response.isSuccess) {
            return@withContext response.asUnitResult()
        }

        // getOrThrow is reached only after the isSuccess check above.
        val cryptos: List<Crypto> = response.getOrThrow().cryptos.map { it.toCrypto() }
        val paymentMethods: List<PaymentMethod> =
            response.getOrThrow().payment_methods.map { it.toPaymentMethod() }
        // Optional sections default to empty lists or a default VirtualCardDetails, while cryptos,
        // payment_methods and payment_methods_curr are mapped directly.
        val paymentMethodsCategories: List<PaymentMethodCategory> =
            response.getOrThrow().payment_method_categories?.map { it.toPaymentMethodCategory() } ?: emptyList()
        val currencies: List<Currency> = response.getOrThrow().payment_methods_curr.map { it.toCurrency() }
        val vaspProviders: List<VaspProvider> =
            response.getOrThrow().availableVASPs?.map { it.toVasp() } ?: emptyList()
        val tags: List<Tag> =
            response.getOrThrow().payment_method_tags?.map { it.toTag() } ?: emptyList()
        val virtualCardDetails: VirtualCardDetails =
            response.getOrThrow().cardDetails?.toVirtualCardDetails() ?: VirtualCardDetails()

        // The cache is filled before the database writes, so lookups served from the cache see the
        // new data first.
        definitionsCache.initialize(
            cryptos = cryptos,
            paymentMethods = paymentMethods,
            paymentMethodsCategories = paymentMethodsCategories,
            currencies = currencies,
            vaspProviders = vaspProviders,
            tags = tags,
            virtualCardDetails = virtualCardDetails
        )

        // Only these three lists are persisted, matching the three database fallbacks; categories,
        // VASP providers, tags and card details live in the cache alone.
        databaseClient.insertCryptos(cryptos.map { it.toEntity() })
        databaseClient.insertPaymentMethods(paymentMethods.map { it.toEntity() })
        databaseClient.insertCurrencies(currencies.map { it.toEntity() })

        // The same response, reduced to a unit result, reports success to the caller.
        response.asUnitResult()
    }

    /**
     * Value and country code are stored as two separate cache writes and read back together by
     * getNeedExtraInfo.
     */
    override suspend fun saveNeedExtraInfo(value: Boolean, countryCode: String) {
        definitionsCache.refreshNeedExtraInfoValue(value)
        definitionsCache.refreshNeedExtraInfoCountryCode(countryCode)
    }

    /**
     * Read back separately by getNeedsPremiumCardKYC and getNeedsPremiumCardKYCLink.
     */
    override suspend fun saveNeedPremiumCardKYC(needPremiumCardKYC: Int, link: String) {
        definitionsCache.refreshNeedPremiumCardKYC(needPremiumCardKYC)
        definitionsCache.refreshNeedPremiumCardKYCLink(link)
    }

    override suspend fun saveUserHasEnabled2FA(enabled: Boolean) {
        definitionsCache.refreshUserHasEnabled2FA(enabled)
    }

    /**
     * Each flag maps to one getter: bvnInput to getVirtualCardPremiumNeedBNVInput, documentInput
     * to getVirtualCardPremiumNeedDocumentInput, kycDocumentType to
     * getVirtualCardPremiumKycDocumentType.
     */
    override suspend fun saveVirtualCardPremiumInputFlags(
        bvnInput: Boolean,
        documentInput: Boolean,
        kycDocumentType: String
    ) {
        definitionsCache.refreshVirtualCardPremiumCardBVNInput(bvnInput)
        definitionsCache.refreshVirtualCardPremiumCardDocumentInput(documentInput)
        definitionsCache.refreshVirtualCardPremiumKycDocumentType(kycDocumentType)
    }

    /**
     * Runs on the caller's dispatcher, as does storePopularCurrency, whereas
     * storePopularPaymentMethods switches to workerDispatcher.
     */
    override suspend fun storePopularCountry(country: String) {
        definitionsCache.storePopularCountry(country)
    }

    override suspend fun storePopularCurrency(currency: String) {
        definitionsCache.storePopularCurrency(currency)
    }

    override suspend fun storePopularPaymentMethods(popularPaymentMethods: List<PopularPaymentMethod>) =
        withContext(workerDispatcher) {
            definitionsCache.storePopularPaymentMethods(popularPaymentMethods)
        }

    // region Helpers
    private suspend fun findCryptoCurrencyOrNull(id: String) = withContext(workerDispatcher) {
        // Matches by symbol rather than id; a database crypto goes through toCrypto and then
        // toCurrency so findCurrency gets a Currency.
        definitionsCache.findCryptoCurrency(id) ?: databaseClient.getCryptoBySymbol(id)?.toCrypto()?.toCurrency()
    }

    /**
     * Cache first, then database by id, the same order as the other lookups.
     */
    private suspend fun findCurrencyOrNull(id: String) = withContext(workerDispatcher) {
        definitionsCache.findCurrency(id) ?: databaseClient.getCurrencyById(id)?.toCurrency()
    }
    // endregion
}
