package com.jalrivio.shared.features.scanner.di

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Resolving this view model without a Crypto at parameter index 0 fails when it is created.
 */
val scannerFeature: Module = module {
    // The crypto is passed as the first definition parameter
    viewModel { params -> AddressScannerViewModel(crypto = params.get<Crypto>(0)) }
}
