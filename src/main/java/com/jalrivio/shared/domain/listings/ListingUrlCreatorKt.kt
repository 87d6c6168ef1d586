/*
 * Holds the base web address, which Java reaches through the ListingUrlCreatorKt class.
 */
@file:JvmName("ListingUrlCreatorKt")

package com.jalrivio.shared.domain.listings

const val WEB_URL = "https://www.p2p-market.example"
