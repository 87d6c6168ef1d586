/*
 * Declares Android bindings: clipboard and notification clients built from the application
 * context, and the coroutine dispatcher that feature modules inject.
 */
package com.jalrivio.shared.features.di

import android.annotation.SuppressLint

import com.jalrivio.shared.features.push.NotificationsClient
import com.jalrivio.shared.features.system.data.clipboard.ClipboardClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

@SuppressLint("MissingPermission")
internal fun platformFeaturesModule() = module {
    factory { ClipboardClient(context = androidContext()) }
    factory {
        NotificationsClient(
            androidContext(),
            channelsConfig = get()
        )
    }
    // Every request for CoroutineDispatcher resolves to Dispatchers.Default, including the
    // definitions repository's worker dispatcher.
    factory<CoroutineDispatcher> { Dispatchers.Default }
}
