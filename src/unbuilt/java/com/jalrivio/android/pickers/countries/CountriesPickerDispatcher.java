/*
 * Adapts three item-row functions to a five-argument callback that takes an item, a selected flag,
 * a click handler, a composer and changed. The kind picks the row function, and data carries the
 * extra value that function needs. Kinds 0 and 1 expect an s2_2 and render a Country through the
 * single or the multiple countries picker. Any other kind expects a List and renders a
 * CryptoWithFiatBalance through CryptoPickerKt.
 */
package com.jalrivio.android.pickers.countries;

import com.jalrivio.android.pickers.countries.mutliple.MultipleCountriesPickerKt;
import com.jalrivio.android.pickers.definitions.CryptoPickerKt;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.payments.CryptoWithFiatBalance;

import java.util.List;

import kotlin.jvm.functions.Function0;

import q1.m_2;
import q1.s2_2;

import wh.p_2;

public final class CountriesPickerDispatcher implements p_2 {
    public final int kind;
    /**
     * Typed as Object because the type it needs depends on kind. A mismatch only shows up as a
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object data;

    public CountriesPickerDispatcher(Object value, int i) {
        this.kind = i;
        this.data = value;
    }

    @Override
    public final Object invoke(Object item, Object selected, Object onClick, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return CountriesPickerKt.countryItemRow((s2_2) this.data, (Country) item, ((Boolean) selected).booleanValue(), (Function0) onClick, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return MultipleCountriesPickerKt.countryItemRow((s2_2) this.data, (Country) item, ((Boolean) selected).booleanValue(), (Function0) onClick, (m_2) composer, ((Integer) changed).intValue());
            // Any kind other than 0 or 1 reaches the crypto row, which reads data as a List.
            default:
                return CryptoPickerKt.cryptoItemRow((List) this.data, (CryptoWithFiatBalance) item, ((Boolean) selected).booleanValue(), (Function0) onClick, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
