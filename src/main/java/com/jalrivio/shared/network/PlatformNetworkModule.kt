/*
 * Registers one shared SystemProperties in a Koin module, built from the Android context.
 */
package com.jalrivio.shared.network

import com.jalrivio.shared.network.jalrivio.SystemProperties
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun platformNetworkModule() = module {
    single { SystemProperties(androidContext()) }
}
