/*
 * Registers the definitions feature with Koin, wiring an API built on the shared client and a
 * cache into a repository that callers reach only through its contract.
 */
package com.jalrivio.shared.features.definitions.di

import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.features.definitions.data.DefinitionsApi
import com.jalrivio.shared.features.definitions.data.DefinitionsCache
import com.jalrivio.shared.features.definitions.data.DefinitionsRepository
import com.jalrivio.shared.network.jalrivio.JalriVioClient

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.dsl.module

val definitionsFeature = module {

    factory { DefinitionsApi(client = get<JalriVioClient>()) }
    // One cache for the whole container, so each repository made by the factory below shares the
    // same cached state.
    single { DefinitionsCache() }
    factory<DefinitionsRepositoryContract> {
        DefinitionsRepository(
            definitionsApi = get(),
            databaseClient = get(),
            definitionsCache = get(),
            workerDispatcher = get<CoroutineDispatcher>(),
        )
    }

}
