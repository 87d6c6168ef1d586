/*
 * Models the decoded definitions response: payment methods, their currencies, cryptos, and
 * optional categories, VASPs, tags and card details.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.features.listings.data.TagRaw
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

/**
 * Property names serve as JSON keys, so the mixed snake_case and camelCase spellings must match
 * the payload; with no defaults, each key must appear, though nullable ones may hold null.
 */
@Serializable
data class DefinitionsRaw(
    val payment_methods_curr: List<PaymentMethodCurrencyRaw>,
    val cryptos: List<CryptoRaw>,
    val payment_methods: List<PaymentMethodRaw>,
    val payment_method_categories: List<PaymentMethodCategoryRaw>?,
    val availableVASPs: List<VaspRaw>?,
    val payment_method_tags: List<TagRaw>?,
    val cardDetails: CardDetailsRaw?
) : JalriVioResponseRaw()
