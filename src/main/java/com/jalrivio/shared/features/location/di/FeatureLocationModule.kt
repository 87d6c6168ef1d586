/*
 * Registers the location feature's Koin bindings, so requests for the countries or timezones
 * repository contracts get concrete repositories built from the injected assets reader and
 * coroutine dispatcher.
 */
package com.jalrivio.shared.features.location.di

import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.timezones.interactors.TimezonesRepositoryContract
import com.jalrivio.shared.features.location.data.CountriesRepository
import com.jalrivio.shared.features.location.data.TimezonesRepository
import com.jalrivio.shared.storage.files.AssetsReader

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.dsl.module

val locationFeature =
    module {
        // factory builds a new repository on each injection, and both AssetsReader and
        // CoroutineDispatcher must be bound in a loaded module.
        factory<CountriesRepositoryContract> {
            CountriesRepository(get<AssetsReader>(), get<CoroutineDispatcher>())
        }
        factory<TimezonesRepositoryContract> {
            TimezonesRepository(get<AssetsReader>(), get<CoroutineDispatcher>())
        }
    }
