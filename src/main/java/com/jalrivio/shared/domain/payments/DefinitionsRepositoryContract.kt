/*
 * Declares the suspending data source for payment reference definitions: lists of cryptos,
 * currencies, payment methods, categories, tags, providers and states come back wrapped in Result,
 * while single-item lookups and the getter/saver pairs for user flags and popular selections
 * return plain values. The use cases in this package each delegate to one or more of these calls
 * and add little logic of their own. initializeDefinitions reports only success or failure through
 * Result<Unit>.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Repository contract for definitions data.
 */
public interface DefinitionsRepositoryContract {
    public suspend fun getCryptos(): Result<List<Crypto>>

    public suspend fun getCurrencies(): Result<List<Currency>>

    /**
     * refresh defaults to false; GetPaymentMethodsUseCase forwards its own forceRefresh argument
     * here, so that use case is the shown path that can pass true.
     */
    public suspend fun getPaymentMethods(
        refresh: Boolean = false,
    ): Result<List<PaymentMethod>>

    public suspend fun getPaymentMethodsCategories(): Result<List<PaymentMethodCategory>>

    /**
     * These three have non-null returns, so an unknown id cannot yield null; use the OrNull
     * variants when absence is expected.
     */
    public suspend fun findCurrency(id: String): Currency

    public suspend fun findCrypto(id: String): Crypto

    public suspend fun findPaymentMethod(id: String): PaymentMethod

    /**
     * Only cryptos and payment methods have a nullable lookup; a currency can be found only
     * through findCurrency.
     */
    public suspend fun findCryptoOrNull(id: String): Crypto?

    public suspend fun findPaymentMethodOrNull(id: String): PaymentMethod?

    public suspend fun getUserHasEnabled2FA(): Boolean

    public suspend fun saveUserHasEnabled2FA(enabled: Boolean)

    /**
     * The flag and the country code written by saveNeedExtraInfo.
     */
    public suspend fun getNeedExtraInfo(): Pair<Boolean, String>

    /**
     * Stores the flag and country code in one call; getNeedExtraInfo hands them back as a Pair,
     * with the flag first and the code second.
     */
    public suspend fun saveNeedExtraInfo(
        value: Boolean,
        countryCode: String,
    )

    /**
     * Returns an Int, not a Boolean; GetNeedPremiumCardInfoUseCase reads this together with
     * getNeedsPremiumCardKYCLink, and saveNeedPremiumCardKYC writes both in one call.
     */
    public suspend fun getNeedsPremiumCardKYC(): Int

    public suspend fun getNeedsPremiumCardKYCLink(): String

    public suspend fun saveNeedPremiumCardKYC(
        needPremiumCardKYC: Int,
        link: String,
    )

    public suspend fun getVirtualCardDetails(): Result<VirtualCardDetails>

    public suspend fun getPopularCurrency(): String

    public suspend fun storePopularCurrency(currency: String)

    public suspend fun getPopularCountry(): String

    public suspend fun storePopularCountry(country: String)

    public suspend fun getPopularPaymentMethods(): Result<List<PopularPaymentMethod>>

    public suspend fun storePopularPaymentMethods(popularPaymentMethods: List<PopularPaymentMethod>)

    public suspend fun getSavedTags(): Result<List<Tag>>

    public suspend fun getVaspProviders(): Result<List<VaspProvider>>

    public suspend fun getTradeStates(): Result<List<TradeState>>

    public suspend fun getOffersFilterStates(): Result<List<OffersStateFilter>>

    public suspend fun getVirtualCardPremiumNeedBNVInput(): Boolean

    public suspend fun getVirtualCardPremiumNeedDocumentInput(): Boolean

    public suspend fun getVirtualCardPremiumKycDocumentType(): String

    /**
     * The three premium-card input values are saved together here but read back through three
     * separate getters.
     */
    public suspend fun saveVirtualCardPremiumInputFlags(
        bvnInput: Boolean,
        documentInput: Boolean,
        kycDocumentType: String,
    )

    /**
     * Returns Result<Unit>, so callers learn only whether it succeeded, not what was loaded.
     */
    public suspend fun initializeDefinitions(): Result<Unit>
}
