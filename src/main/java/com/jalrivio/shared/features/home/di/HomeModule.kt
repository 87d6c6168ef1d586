package com.jalrivio.shared.features.home.di

import com.jalrivio.shared.features.home.ui.HomeViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers HomeViewModel; its unread-trades count use case must be defined in another loaded
 * module.
 */
val homeFeature: Module = module {
    viewModel { HomeViewModel(unreadTradesCountUseCase = get()) }
}
