/*
 * Holds a state, an action callback and a layout state. On invoke it passes all three, with the
 * composer and the int, to screenContent, screenHeader or screenFooter of
 * CreateVirtualCardScreenKt, as the stored variant chooses.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard;

import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.v1_2;

import q1.m_2;

/** Composable section of the create-card screen; the variant selects which one runs. */
public final class CreateVirtualCardContentLambda implements Function2 {
    public final int variant;
    public final CreateVirtualCardContract.State state;
    public final Function1 onAction;
    public final v1_2 layoutState;

    /**
     * The variant is stored unchecked: 0 selects content, 1 the header, and any other value, such
     * as 2 or 5, the footer.
     */
    public CreateVirtualCardContentLambda(CreateVirtualCardContract.State state, Function1 onAction, v1_2 layoutState, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        m_2 composer = (m_2) first;
        // Unboxing throws on a null second argument before any section is called.
        int intValue = (Integer) second;
        switch (variant) {
            case 0:
                return CreateVirtualCardScreenKt.screenContent(this.state, this.onAction, this.layoutState, composer, intValue);
            case 1:
                return CreateVirtualCardScreenKt.screenHeader(this.state, this.onAction, this.layoutState, composer, intValue);
            default:
                return CreateVirtualCardScreenKt.screenFooter(this.state, this.onAction, this.layoutState, composer, intValue);
        }
    }
}
