/*
 * Registers Koin factories for the picker view models, grouped into the pickersFeature module.
 * Each factory builds a new view model on every request. Values from the caller are taken by
 * index, and the remaining constructor arguments are resolved from the container.
 */
package com.jalrivio.shared.features.pickers.di

import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel
import com.jalrivio.shared.features.pickers.definitions.CryptoPickerViewModel
import com.jalrivio.shared.features.pickers.definitions.CurrencyPickerViewModel
import com.jalrivio.shared.features.pickers.definitions.ListingTagPickerViewModel
import com.jalrivio.shared.features.pickers.definitions.MultiplePaymentMethodPickerViewModel
import com.jalrivio.shared.features.pickers.definitions.OfferStatePickerViewModel
import com.jalrivio.shared.features.pickers.definitions.PaymentMethodPickerViewModel
import com.jalrivio.shared.features.pickers.definitions.TradeStatePickerViewModel
import com.jalrivio.shared.features.pickers.definitions.VaspProviderPickerViewModel

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module only applies the UI registrations, so it must be loaded into Koin before any picker
 * view model is requested.
 */
val pickersFeature = module {
    uiModule()
}

// Picker view models take their initial selection and options as positional parameters.
private fun Module.uiModule() {
    // Indices follow constructor order, so the caller's parametersOf must list four values in
    // exactly this order; Koin casts each one to the expected type when it resolves the view
    // model.
    factory<CryptoPickerViewModel> { params ->
        CryptoPickerViewModel(
            params.get(0),
            params.get(1),
            params.get(2),
            params.get(3),
            get()
        )
    }
    factory<VaspProviderPickerViewModel> { params ->
        VaspProviderPickerViewModel(
            selectedVaspProvider = params.get(0),
            get()
        )
    }
    factory<PaymentMethodPickerViewModel> { params ->
        PaymentMethodPickerViewModel(
            selectedPaymentMethod = params.get(0),
            get())
    }

    factory<MultiplePaymentMethodPickerViewModel> { params ->
        MultiplePaymentMethodPickerViewModel(selectedPaymentMethods = params.get(0), get())
    }
    factory<CurrencyPickerViewModel> { params ->
        CurrencyPickerViewModel(
            selectedCurrency = params.get(0),
            get()
        )
    }

    // Six caller values come before one injected dependency, so reordering these constructor
    // parameters means updating every call site's parameter list.
    factory<CountriesPickerViewModel> { params ->
        CountriesPickerViewModel(
            params.get(0),
            params.get(1),
            params.get(2),
            params.get(3),
            params.get(4),
            params.get(5),
            get()
        )
    }

    // Each get() call is resolved from the container by the type of its constructor parameter.
    factory<ListingTagPickerViewModel> { params ->
        ListingTagPickerViewModel(
            selectedTag = params.get(0),
            get(),
            get()
        )
    }

    factory<TradeStatePickerViewModel> { params ->
        TradeStatePickerViewModel(selectedTradeState = params.get(0), get())
    }

    // Index 0 is always read, so callers must always pass a value for it.
    factory<OfferStatePickerViewModel> { params -> OfferStatePickerViewModel(selectedOfferState = params.get(0), get()) }
}
