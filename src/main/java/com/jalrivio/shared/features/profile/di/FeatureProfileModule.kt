package com.jalrivio.shared.features.profile.di

import com.jalrivio.shared.domain.trader.interactors.TraderRepositoryContract
import com.jalrivio.shared.features.profile.data.TraderApi
import com.jalrivio.shared.features.profile.data.TraderRepository
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel
import com.jalrivio.shared.features.profile.ui.volumes.VolumesViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, so calling these helpers in either order works.
 */
val profileFeature: Module =
    module {

        dataModule()
        uiModule()

    }

private fun Module.dataModule() {
    factory { TraderApi(get()) }
    // Bound to the contract so consumers inject the interface; factory builds a new instance per
    // request.
    factory<TraderRepositoryContract> { TraderRepository(get(), get(), get(), get()) }
}

private fun Module.uiModule() {
    // The first parameter is the trader id passed by the caller.
    viewModel { params -> TraderProfileViewModel(params[0], get(), get(), get(), get(), get()) }
    // The first parameter is the list of volumes to show.
    viewModel { params -> VolumesViewModel(params[0]) }
}
