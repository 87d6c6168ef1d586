/*
 * Holds the most recently loaded definitions in memory: lookup maps keyed by id, symbol, category
 * or name, plus single flags and strings for the extra-info, 2FA, premium-card KYC and
 * popular-choice settings. initialize replaces the crypto, payment method, currency, category,
 * VASP provider, tag and virtual-card data together. The scalar settings and popular values change
 * only through their own refresh or store methods. Each list refresh clears its map before
 * refilling it, so no entry from an earlier load survives. Until a value is set, its getter
 * returns the default: an empty string, false, 0, an empty list or VirtualCardDetails().
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.domain.payments.VirtualCardDetails

class DefinitionsCache {

    /**
     * Keyed by Crypto.id. LinkedHashMap keeps the order of the list passed in, and cryptos()
     * returns entries in that order.
     */
    private val cryptos = LinkedHashMap<String, Crypto>()
    /**
     * Keyed by crypto symbol, not id, and holds each crypto converted with toCurrency(). Only
     * refreshCryptos fills it.
     */
    private val cryptoCurrencies = LinkedHashMap<String, Currency>()
    private val paymentMethods = LinkedHashMap<String, PaymentMethod>()
    private val currencies = LinkedHashMap<String, Currency>()
    /**
     * Keyed by the category field, not an id.
     */
    private val paymentMethodsCategories = LinkedHashMap<String, PaymentMethodCategory>()
    private val vaspProviders = LinkedHashMap<String, VaspProvider>()

    private var needExtraInfoCountryCode = ""
    private var needExtraInfo = false
    private var tags = LinkedHashMap<String, Tag>()
    private var userHasEnabled2FA = false
    private var virtualCardDetails = VirtualCardDetails()
    /**
     * An Int rather than a flag, returned unchanged by getNeedPremiumCardKYC.
     */
    private var needsPremiumCardKYC = 0
    private var needsPremiumCardKYCLink = ""
    private var needsPremiumCardDocumentInput = false
    private var kycDocumentType = ""
    private var needsPremiumCardBVNInput = false
    private var popularCurrency = ""
    private var popularCountry = ""
    /**
     * Keyed by name. A repeated name replaces the earlier value but keeps the first insertion
     * position.
     */
    private val popularPaymentMethods = LinkedHashMap<String, PopularPaymentMethod>()

    /**
     * toList copies the values, so a list handed out earlier does not change on later refreshes.
     */
    fun cryptos() = this.cryptos.values.toList()

    fun currencies() = this.currencies.values.toList()

    /**
     * Returns null for an unknown id, or before any refresh has run.
     */
    fun findCrypto(id: String) = this.cryptos[id]

    /**
     * Looks up by symbol, so pass Crypto.symbol rather than Crypto.id.
     */
    fun findCryptoCurrency(id: String) = this.cryptoCurrencies[id]

    fun findCurrency(id: String) = this.currencies[id]

    /**
     * Find payment method based on id
     */
    fun findPaymentMethod(id: String) = this.paymentMethods[id]

    fun getNeedExtraInfoCountryCode() = this.needExtraInfoCountryCode

    fun getNeedExtraInfoValue() = this.needExtraInfo

    fun getNeedPremiumCardKYC() = this.needsPremiumCardKYC

    fun getNeedPremiumCardKYCLink() = this.needsPremiumCardKYCLink

    fun getUserHasEnabled2FA() = this.userHasEnabled2FA

    fun getVirtualCardDetails() = this.virtualCardDetails

    fun getVirtualCardPremiumCardBVNInput() = this.needsPremiumCardBVNInput

    fun getVirtualCardPremiumCardDocumentInput() = this.needsPremiumCardDocumentInput

    fun getVirtualCardPremiumKycDocumentType() = this.kycDocumentType

    /**
     * Cache the definitions data.
     */
    fun initialize(
        cryptos: List<Crypto>,
        paymentMethods: List<PaymentMethod>,
        paymentMethodsCategories: List<PaymentMethodCategory>,
        currencies: List<Currency>,
        vaspProviders: List<VaspProvider>,
        tags: List<Tag>,
        virtualCardDetails: VirtualCardDetails,
    ) {
        // Each refresh writes its own maps, so the order of these calls does not change the
        // result. The 2FA, KYC, extra-info and popular values are left as they were.
        refreshCryptos(cryptos)
        refreshPaymentMethods(paymentMethods)
        refreshCurrencies(currencies)
        refreshPaymentMethodsCategories(paymentMethodsCategories)
        refreshVaspProviders(vaspProviders)
        refreshVirtualCardDetails(virtualCardDetails)
        refreshTags(tags)
    }

    /**
     * Returns all the supported payment methods.
     */
    fun paymentMethods() = this.paymentMethods.values.toList()

    /**
     * Returns all the supported payment method categories
     */
    fun paymentMethodsCategories() = this.paymentMethodsCategories.values.toList()

    fun popularCountry() = this.popularCountry

    fun popularCurrency() = this.popularCurrency

    /**
     * Returns the cached popular payment methods.
     */
    fun popularPaymentMethods() = this.popularPaymentMethods.values.toList()

    /**
     * Cache the supported list of cryptos.
     * Will also cache the crypto cryptoCurrencies.
     */
    fun refreshCryptos(cryptos: List<Crypto>) {
        // Both maps are cleared together, so cryptoCurrencies never keeps a symbol whose crypto is
        // no longer listed.
        this.cryptos.clear()
        this.cryptoCurrencies.clear()
        // A later item with the same key overwrites an earlier one. For example, two cryptos with
        // different ids but the same symbol give two entries in cryptos and one in
        // cryptoCurrencies.
        cryptos.forEach {
            this.cryptos[it.id] = it
            this.cryptoCurrencies[it.symbol] = it.toCurrency()
        }
    }

    /**
     * Cache the supported list of currencies.
     */
    fun refreshCurrencies(currencies: List<Currency>) {
        this.currencies.clear()
        // Duplicate ids collapse to the last item in the list.
        currencies.forEach { this.currencies[it.id] = it }
    }

    fun refreshNeedExtraInfoCountryCode(countryCode: String) {
        this.needExtraInfoCountryCode = countryCode
    }

    fun refreshNeedExtraInfoValue(needsExtraInfo: Boolean) {
        this.needExtraInfo = needsExtraInfo
    }

    fun refreshNeedPremiumCardKYC(needsPremiumCardKYC: Int) {
        this.needsPremiumCardKYC = needsPremiumCardKYC
    }

    fun refreshNeedPremiumCardKYCLink(needsPremiumCardKYCLink: String) {
        this.needsPremiumCardKYCLink = needsPremiumCardKYCLink
    }

    fun refreshPaymentMethods(paymentMethods: List<PaymentMethod>) {
        this.paymentMethods.clear()
        paymentMethods.forEach { this.paymentMethods[it.id] = it }
    }

    /**
     * Cache the supported payment method categories
     */
    fun refreshPaymentMethodsCategories(paymentMethodCategories: List<PaymentMethodCategory>) {
        this.paymentMethodsCategories.clear()
        // Two categories with the same category value keep only the later one.
        paymentMethodCategories.forEach { this.paymentMethodsCategories[it.category] = it }
    }

    /**
     * Cache whether the user has enabled 2FA.
     */
    fun refreshUserHasEnabled2FA(hasEnabled2FA: Boolean) {
        this.userHasEnabled2FA = hasEnabled2FA
    }

    /**
     * Cache a virtual card details data.
     */
    fun refreshVirtualCardDetails(virtualCardDetails: VirtualCardDetails) {
        // Replaces the whole object instead of merging fields.
        this.virtualCardDetails = virtualCardDetails
    }

    fun refreshVirtualCardPremiumCardBVNInput(premiumCardBVNInput: Boolean) {
        this.needsPremiumCardBVNInput = premiumCardBVNInput
    }

    fun refreshVirtualCardPremiumCardDocumentInput(premiumCardDocumentInput: Boolean) {
        this.needsPremiumCardDocumentInput = premiumCardDocumentInput
    }

    fun refreshVirtualCardPremiumKycDocumentType(premiumKycDocumentType: String) {
        this.kycDocumentType = premiumKycDocumentType
    }

    /**
     * Cache the popular country code.
     */
    fun storePopularCountry(country: String) {
        this.popularCountry = country
    }

    /**
     * Cache the popular currency code.
     */
    fun storePopularCurrency(currency: String) {
        this.popularCurrency = currency
    }

    fun storePopularPaymentMethods(popularPaymentMethods: List<PopularPaymentMethod>) {
        this.popularPaymentMethods.clear()
        // Clearing first means a shorter list fully replaces the previous popular set.
        popularPaymentMethods.forEach { this.popularPaymentMethods[it.name] = it }
    }

    fun tags() = this.tags.values.toList()

    fun vaspProviders() = this.vaspProviders.values.toList()

    /**
     * Private, so tags and VASP providers change only through initialize.
     */
    private fun refreshTags(tags: List<Tag>) {
        this.tags.clear()
        tags.forEach { this.tags[it.id] = it }
    }

    private fun refreshVaspProviders(vaspProviders: List<VaspProvider>) {
        this.vaspProviders.clear()
        vaspProviders.forEach { this.vaspProviders[it.id] = it }
    }
}
