/*
 * Holds two lists and a kind code and acts on whatever object it is applied to. With kind 0 or 1
 * it hands both lists to a listings reducer and returns the new ListingsContract.State. With any
 * other kind it treats the argument as a LayoutMeasureScope and writes one entry per pair from
 * both lists, then returns Unit. The element types of the lists therefore depend on the kind
 * chosen at construction.
 */
package com.jalrivio.shared.features.listings.ui.listings;

import layout.LayoutMeasureScope;
import layout.MeasureKey;

import geometry.PackedSize;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kinds 0 and 1 reduce listings state; any other kind puts every pair of both lists into the scope.
public final class ListingsAmountsFunction implements Function1 {
    public final int kind;
    public final List firstList;
    public final List secondList;

    public ListingsAmountsFunction(List list, List list2, int i) {
        this.kind = i;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Both lists are passed in their stored order to withListings. Kind 1 passes them
                // the same way to withAppendedListings.
                return ListingsViewModel.withListings(this.firstList, this.secondList, (ListingsContract.State) obj);
            case 1:
                return ListingsViewModel.withAppendedListings(this.firstList, this.secondList, (ListingsContract.State) obj);
            default:
                // From here on, the argument must be a LayoutMeasureScope and each list, when
                // present, must hold Pair elements.
                LayoutMeasureScope layoutMeasureScope = (LayoutMeasureScope) obj;
                List list = this.firstList;
                // A null list is skipped and an empty list loops zero times, so either list may be
                // absent without error.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Pair pair = (Pair) list.get(i);
                        // The pair's members are cast to MeasureKey and PackedSize, and the size
                        // is stored as its packed long.
                        LayoutMeasureScope.put(layoutMeasureScope, (MeasureKey) pair.d, ((PackedSize) pair.e).packedValue);
                    }
                }
                // The second list is written after the first, and its values are computed lazily.
                List list2 = this.secondList;
                if (list2 != null) {
                    int size2 = list2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        Pair pair2 = (Pair) list2.get(i2);
                        MeasureKey measureKey = (MeasureKey) pair2.d;
                        Function0 function0 = (Function0) pair2.e;
                        // A null supplier stores 0L. Otherwise the supplier is invoked on every
                        // call of this function, so its result is never cached here.
                        LayoutMeasureScope.put(layoutMeasureScope, measureKey, function0 != null ? ((PackedSize) function0.invoke()).packedValue : 0L);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
