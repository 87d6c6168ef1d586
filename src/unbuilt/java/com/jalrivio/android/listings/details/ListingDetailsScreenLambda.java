/*
 * Captures the arguments of one of two screen calls so they can be replayed later as a function of
 * a composer and an Integer. The constructor used sets kind. Both shapes reuse the same fields
 * with different types, so each branch of invoke casts the fields back to what that constructor
 * stored. Kind 0 forwards a Listing, its InputState, the callbacks and the changed flags to
 * ListingDetailsScreenKt.listingDetailsScreenRestart. Kind 1 rebuilds a call to v0_2.c.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.features.listings.ui.details.InputState;

import g2.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.s0_2;
import app.ui.compose.v0_2;

import q1.m_2;

public final class ListingDetailsScreenLambda implements Function2 {

    /**
     * Set by both constructors. Kind 1 sets bit 0 before use, while kind 0 hands the value over
     * unchanged.
     */
    public final int changedFlags;
    public final int kind;
    public final boolean enabled;
    /**
     * The field names fit kind 0 only. In kind 1, listing holds the q3.a_2 scope, inputState and
     * onChange hold the two p2.i_2 values, onSubmit holds the q_2 modifier and onDismiss holds the
     * s0_2 value.
     */
    public final Object inputState;
    public final Function0 onBack;
    public final Object onChange;
    public final Object onDismiss;
    public final Object onSubmit;
    public final Object listing;

    /**
     * Sets kind 1. The default branch of invoke casts the fields back to these parameter types, so
     * any kind other than 0 expects this constructor's layout.
     */
    public ListingDetailsScreenLambda(q3.a_2 scope, Function0 function0, p2.i_2 sectionContent, p2.i_2 scrollState, q_2 modifier, boolean z, s0_2 shapeTokens, int changedFlags) {
        this.kind = 1;
        this.listing = scope;
        this.onBack = function0;
        this.inputState = sectionContent;
        this.onChange = scrollState;
        this.onSubmit = modifier;
        this.enabled = z;
        this.onDismiss = shapeTokens;
        this.changedFlags = changedFlags;
    }

    public ListingDetailsScreenLambda(Listing listing, InputState inputState, boolean enabled, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int changedFlags) {
        this.kind = 0;
        this.listing = listing;
        this.inputState = inputState;
        this.enabled = enabled;
        this.onChange = function1;
        this.onSubmit = function12;
        this.onBack = function0;
        this.onDismiss = function02;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The captured flags and the Integer from invoke are passed separately; the
                // Integer is cast here but not unboxed.
                return ListingDetailsScreenKt.listingDetailsScreenRestart((Listing) this.listing, (InputState) this.inputState, this.enabled, (Function1) this.onChange, (Function1) this.onSubmit, this.onBack, (Function0) this.onDismiss, this.changedFlags, (m_2) obj, (Integer) obj2);
            default:
                return invokeSectionContent((q3.a_2) this.listing, this.onBack, (p2.i_2) this.inputState, (p2.i_2) this.onChange, (q_2) this.onSubmit, this.enabled, (s0_2) this.onDismiss, (m_2) obj, (Integer) obj2);
        }
    }

    // Restarts the section content with the captured arguments and the updated changed flags.
    private final Unit invokeSectionContent(q3.a_2 scope, Function0 function0, p2.i_2 sectionContent, p2.i_2 scrollState, q_2 modifier, boolean enabled, s0_2 shape, m_2 composer, int i) {
        // The flags passed on are the captured changedFlags with bit 0 set, run through q1.g_2.A.
        // For example, 4 becomes 5 and 5 stays 5.
        v0_2.c(scope, function0, sectionContent, scrollState, modifier, enabled, shape, composer, q1.g_2.A(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

}
