/*
 * Binds a countries picker view model and an s2_2 state to one of two content functions, picked by
 * kind at construction, behind a callback that takes a composer and changed. Both targets get the
 * same view model and state.
 */
package com.jalrivio.android.pickers.countries;

import com.jalrivio.android.pickers.countries.mutliple.MultipleCountriesPickerKt;
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel;

import kotlin.jvm.functions.Function2;

import q1.m_2;
import q1.s2_2;

public final class CountriesPickerComposable implements Function2 {
    public final int kind;
    public final s2_2 state;
    public final CountriesPickerViewModel viewModel;

    public CountriesPickerComposable(CountriesPickerViewModel countriesPickerViewModel, s2_2 pickerState, int i) {
        this.kind = i;
        this.viewModel = countriesPickerViewModel;
        this.state = pickerState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return CountriesPickerKt.countriesPickerContent(this.viewModel, this.state, (m_2) composer, ((Integer) changed).intValue());
            // Every kind other than 0 ends up here. A null changed throws NullPointerException
            // when it is unboxed.
            default:
                return MultipleCountriesPickerKt.multipleCountriesPickerWrapper(this.viewModel, this.state, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
