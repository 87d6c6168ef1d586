/*
 * Acts as the restart function for five button composables: the login screen's forgot-password
 * button, the read-all button, the create-listing previous button, the create-virtual-card
 * previous button and the swap circle button. Each instance captures a modifier, a click handler
 * and two int flags. When invoked, it forwards them, along with the composer and Integer it
 * receives, to the target chosen by its variant.
 */
package com.jalrivio.android.connect.login;

import com.jalrivio.android.design.composables.ReadAllButtonKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.trade.composables.swapForm.SwapCircleButtonKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;

import g2.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class LoginButtonRenderer implements Function2 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final q_2 modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order differs from field order: n becomes changed, n2 becomes defaults and n3
     * becomes variant, so swapping the ints at a call site changes which target runs and what
     * flags it sees.
     */
    public LoginButtonRenderer(q_2 modifier, Function0 function0, int n, int n2, int n3) {
        this.variant = n3;
        this.modifier = modifier;
        this.onClick = function0;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 to 3 are explicit cases; 4 and every other value reach the swap-button target.
        switch (this.variant) {
            case 0:
                // Every case uses the same casts, so a wrong composer or a null Integer fails the
                // same way for each variant.
                return LoginScreenKt.forgotPasswordButtonRecompose$lambda$6(this.modifier, this.onClick, this.changed, this.defaults, (m_2)object, ((Integer)object2).intValue());
            case 1:
                return ReadAllButtonKt.ReadAllButtonRestart$lambda$0(this.modifier, this.onClick, this.changed, this.defaults, (m_2)object, ((Integer)object2).intValue());
            case 2:
                return CreateListingScreenKt.InvokePrevButton$lambda$0(this.modifier, this.onClick, this.changed, this.defaults, (m_2)object, ((Integer)object2).intValue());
            case 3:
                return CreateVirtualCardScreenKt.InvokePrevButtonLambda$lambda$0(this.modifier, this.onClick, this.changed, this.defaults, (m_2)object, ((Integer)object2).intValue());
            default:
                return SwapCircleButtonKt.InvokeSwapReverseCircleButton$lambda$0(this.modifier, this.onClick, this.changed, this.defaults, (m_2)object, ((Integer)object2).intValue());
        }
    }
}
