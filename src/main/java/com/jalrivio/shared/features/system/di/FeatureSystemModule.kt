/*
 * Registers a Koin module that builds a new SystemRepository whenever SystemRepositoryContract is
 * requested. Its six collaborators are resolved from the requesting scope. They are passed by
 * position, so their order must match SystemRepository's constructor.
 */
package com.jalrivio.shared.features.system.di

import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.system.SystemRepositoryContract
import com.jalrivio.shared.features.push.NotificationsClient
import com.jalrivio.shared.features.system.data.SystemRepository
import com.jalrivio.shared.features.system.data.clipboard.ClipboardClient
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.storage.files.FileWriter
import com.jalrivio.shared.storage.settings.UserSettingsClient
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

val systemFeature: Module = module {
    // Because this is a factory, every injection gets a fresh repository and no instance is
    // shared.
    factory<SystemRepositoryContract> {
        createSystemRepository(scope = this)
    }
}

/**
 * Each get runs only when the repository is requested, so a missing definition fails then, not
 * when the module loads.
 */
private fun createSystemRepository(scope: Scope): SystemRepositoryContract =
    SystemRepository(
        scope.get<ClipboardClient>(),
        scope.get<NetworkConnectivity>(),
        scope.get<UserSettingsClient>(),
        scope.get<NotificationsClient>(),
        scope.get<FileWriter>(),
        scope.get<TrackerContract>(),
    )
