/*
 * Registers Koin factories for the integrations feature, so each injection creates a fresh API and
 * repository.
 */
package com.jalrivio.shared.features.integrations.di

import com.jalrivio.shared.domain.integrations.interactors.IntegrationsRepositoryContract
import com.jalrivio.shared.features.integrations.data.IntegrationsApi
import com.jalrivio.shared.features.integrations.data.IntegrationsRepository
import org.koin.dsl.module

val integrationsFeature = module {
    factory<IntegrationsApi> {
        IntegrationsApi(get())
    }
    // Each get() resolves one repository dependency by type from the Koin graph.
    factory<IntegrationsRepositoryContract> {
        IntegrationsRepository(
            get(),
            get(),
            get()
        )
    }
}
