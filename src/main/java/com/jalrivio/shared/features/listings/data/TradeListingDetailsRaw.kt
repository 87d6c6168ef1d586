/*
 * Holds one trade listing's details as decoded by kotlinx serialization, with amounts, rate and
 * margin kept as strings, verification flags as integers, and tags, badges, trade count, state and
 * payment currency nullable.
 */
package com.jalrivio.shared.features.listings.data

import kotlinx.serialization.Serializable

/**
 * No property has a SerialName, so each snake_case property name is itself the serialized key.
 */
@Serializable
data class TradeListingDetailsRaw(
    val type: String,
    val currency_one: String,
    val payment_method: String,
    val payment_method_curr: String?,
    val max_amount: String,
    val min_amount: String,
    val limit_curr: String,
    val rate: String,
    val margin: String,
    val state: String?,
    val country: String,
    val country_code: String,
    val description: String,
    val payment_window: String,
    val phone_ver: Int,
    val id_ver: Int,
    val mail_ver: Int,
    val tags: List<TagRaw>?,
    val trader_trade_count: Int?,
    val trader_badges: TraderBadgeRaw?
)
