/*
 * Gathers the app's Koin modules into one list for startup, with the platform module first and
 * every feature module after it. The list is built with Koin's Module plus operator and then List
 * plus Module, so order follows the source. The definitions feature relies on this grouping,
 * because its repository's CoroutineDispatcher comes from the platform module in the same list.
 */
package com.jalrivio.shared.features.di

import com.jalrivio.shared.features.account.di.accountFeature
import com.jalrivio.shared.features.app.di.appFeature
import com.jalrivio.shared.features.connect.di.connectFeature
import com.jalrivio.shared.features.definitions.di.definitionsFeature
import com.jalrivio.shared.features.home.di.homeFeature
import com.jalrivio.shared.features.integrations.di.integrationsFeature
import com.jalrivio.shared.features.listings.di.listingsFeature
import com.jalrivio.shared.features.location.di.locationFeature
import com.jalrivio.shared.features.navigation.navigationFeature
import com.jalrivio.shared.features.pickers.di.pickersFeature
import com.jalrivio.shared.features.profile.di.profileFeature
import com.jalrivio.shared.features.scanner.di.scannerFeature
import com.jalrivio.shared.features.system.di.systemFeature
import com.jalrivio.shared.features.trade.di.tradeFeature
import com.jalrivio.shared.features.wallet.di.walletFeature
import com.jalrivio.shared.features.webview.di.webViewFeature

import org.koin.core.module.Module

/**
 * Compile-time constant, so it can be inlined at call sites and used in annotation arguments.
 */
const val APP_HASH = "appHash"

/**
 * Each call builds a new list with a fresh platform module, while the feature module values are
 * the same shared instances every time.
 */
fun featuresModule(): List<Module> =
    platformFeaturesModule() +
            appFeature +
            homeFeature +
            connectFeature +
            accountFeature +
            walletFeature +
            profileFeature +
            listingsFeature +
            tradeFeature +
            pickersFeature +
            scannerFeature +
            webViewFeature +
            definitionsFeature +
            integrationsFeature +
            locationFeature +
            systemFeature +
            navigationFeature
