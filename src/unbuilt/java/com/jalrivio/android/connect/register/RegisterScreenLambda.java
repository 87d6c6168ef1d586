/*
 * Three-argument function shared by two unrelated bodies: the register screen content layout (kind
 * 0) and an offer card's content (kind 1). Each constructor fixes kind and fills the same six
 * fields with values of different types, and invoke casts them back according to kind. Because
 * kind is final and set only by these constructors, the casts always match what the constructor
 * stored.
 */
package com.jalrivio.android.connect.register;

import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.shared.domain.listings.Offer;
import com.jalrivio.shared.features.connect.ui.register.RegisterContract;

import k0.a2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.compose.y8_2;

import q0.t1_2;
import q0.x;

import q1.b1_2;
import q1.m_2;

import wh.n;

public final class RegisterScreenLambda implements n {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * Holds a RegisterContract.State for kind 0 or an Offer for kind 1.
     */
    public final Object data;
    public final b1_2 firstHolder;
    /**
     * firstExtra is an a2_2 and secondExtra a y8_2 for kind 0; both are Function0 values for kind
     * 1.
     */
    public final Object firstExtra;
    public final Object secondExtra;
    public final Function1 callback;
    public final b1_2 secondHolder;

    /**
     * Register layout form: the last constructor argument lands in secondExtra, while extra,
     * passed second, lands in firstExtra.
     */
    public RegisterScreenLambda(RegisterContract.State state, a2_2 extra, Function1 function1, b1_2 holder, b1_2 holder2, y8_2 extra2) {
        this.kind = 0;
        this.data = state;
        this.firstExtra = extra;
        this.callback = function1;
        this.firstHolder = holder;
        this.secondHolder = holder2;
        this.secondExtra = extra2;
    }

    /**
     * Offer card form: its two Function0 arguments go to firstExtra and secondExtra in that order,
     * and the two holders go to firstHolder and secondHolder.
     */
    public RegisterScreenLambda(Offer offer, b1_2 holder, Function0 function0, Function0 function02, Function1 function1, b1_2 holder2) {
        this.kind = 1;
        this.data = offer;
        this.firstHolder = holder;
        this.firstExtra = function0;
        this.secondExtra = function02;
        this.callback = function1;
        this.secondHolder = holder2;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // The third argument is unboxed, so a null or non-Integer throws before either body runs.
        switch (this.kind) {
            case 0:
                return RegisterScreenKt.registerContentLayout((RegisterContract.State) this.data, (a2_2) this.firstExtra, this.callback, this.firstHolder, this.secondHolder, (y8_2) this.secondExtra, (t1_2) o, (m_2) o2, ((Integer) o3).intValue());

            default:
                // Reached only for kind 1, because no constructor sets any other value.
                return OfferItemKt.offerCardContent((Offer) this.data, this.firstHolder, (Function0) this.firstExtra, (Function0) this.secondExtra, this.callback, this.secondHolder, (x) o, (m_2) o2, ((Integer) o3).intValue());

        }
    }
}
