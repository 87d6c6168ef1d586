/*
 * Binds one Function1 block into a three-argument wh.n function and, by kind, forwards the block
 * with the three arguments cast to the types each target takes. Kinds 0 to 3 reach listing
 * details, listings and address scanner layout calls with a composer and an Integer. Any other
 * kind hands the block to CancellableContinuationImpl.a together with a Throwable, a value and a
 * CoroutineContext.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;

import app.anim.e0_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

import q0.c2_2;
import q0.t1_2;

import q1.m_2;

import wh.n;

public final class ScreenSlotLambda implements n {

    public final Function1 block;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Nothing checks the arguments before the casts, so arguments shaped for a different kind
        // throw ClassCastException.
        switch (this.kind) {
            case 0:
                return ListingDetailsScreenKt.listingDetailsRowSlot(this.block, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 1:
                return ListingsScreenKt.paymentMethodClearItem(this.block, (s0.d_2) obj, (m_2) obj2, (Integer) obj3);
            case 2:
                return ListingsScreenKt.emptyListingsState(this.block, (e0_2) obj, (m_2) obj2, (Integer) obj3);
            case 3:
                return AddressScannerScreenKt.addressScannerContentLayout(this.block, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            default:
                return CancellableContinuationImpl.a(this.block, (Throwable) obj, obj2, (CoroutineContext) obj3);
        }
    }

    public ScreenSlotLambda(Function1 function1, int i) {
        this.kind = i;
        this.block = function1;
    }
}
