package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Repository contract for definitions data.
 */
public interface DefinitionsRepositoryContract {
    public suspend fun getCryptos(): List<Crypto>

    public suspend fun getCurrencies(): List<Currency>

    public suspend fun getPaymentMethods(
        forceRefresh: Boolean = false,
    ): Pair<List<PaymentMethod>, List<PaymentMethod>>

    /**
     * Only this getter reports failure through Result; the others return plain values, so callers
     * must check isSuccess here.
     */
    public suspend fun getPaymentMethodsCategories(): Result<List<PaymentMethodCategory>>

    /**
     * These three have non-null returns, so an unknown name cannot yield null; use the OrNull
     * variants when absence is expected.
     */
    public suspend fun findCurrency(name: String): Currency

    public suspend fun findCrypto(name: String): Crypto

    public suspend fun findPaymentMethod(name: String): PaymentMethod

    public suspend fun findCryptoOrNull(name: String): Crypto?

    public suspend fun findPaymentMethodOrNull(name: String): PaymentMethod?

    public suspend fun getUserHasEnabled2FA(): Boolean

    public suspend fun saveUserHasEnabled2FA(enabled: Boolean)

    public suspend fun getNeedExtraInfo(): Boolean

    /**
     * Only the flag is read back by getNeedExtraInfo; no getter returns info.
     */
    public suspend fun saveNeedExtraInfo(
        needed: Boolean,
        info: String,
    )

    /**
     * An Int rather than a Boolean; saveNeedPremiumCardKYC writes it together with the link
     * returned by getNeedsPremiumCardKYCLink.
     */
    public suspend fun getNeedsPremiumCardKYC(): Int

    public suspend fun getNeedsPremiumCardKYCLink(): String

    public suspend fun saveNeedPremiumCardKYC(
        needed: Int,
        info: String,
    )

    public suspend fun getVirtualCardDetails(): VirtualCardWSData?

    public suspend fun getPopularCurrency(): List<String>

    public suspend fun storePopularCurrency(currency: String)

    public suspend fun getPopularCountry(): List<String>

    public suspend fun storePopularCountry(country: String)

    public suspend fun getPopularPaymentMethods(): List<PopularPaymentMethod>

    public suspend fun storePopularPaymentMethods(methods: List<PopularPaymentMethod>)

    public suspend fun getSavedTags(): List<String>?

    public suspend fun getVaspProviders(): List<VaspProvider>

    public suspend fun getTradeStates(): List<TradeStatesDisplayable>

    public suspend fun getOffersFilterStates(): List<OffersFilterStates>

    public suspend fun getVirtualCardPremiumNeedBNVInput(): Boolean

    public suspend fun getVirtualCardPremiumNeedDocumentInput(): Boolean

    public suspend fun getVirtualCardPremiumKycDocumentType(): String

    /**
     * Writes the three values read back by the three getters above.
     */
    public suspend fun saveVirtualCardPremiumInputFlags(
        needBnv: Boolean,
        needDocument: Boolean,
        kycDocType: String,
    )

    public suspend fun initializeDefinitions()
}
