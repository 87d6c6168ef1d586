/*
 * Packs the captured arguments of two different three-argument callbacks into one object, so
 * either can be passed where the n interface is expected. invoke reads kind to pick the body. Kind
 * 0 forwards the five captured values and the three call arguments to chooseUsernameContent. Any
 * other kind treats them as the pieces of a text-field decoration box and forwards them to
 * decorationBoxContent.
 */
package com.jalrivio.android.connect.username;

import com.jalrivio.android.design.composables.CustomTextFieldKt;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract;

import k0.a2_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.ia;

import q0.t1_2;

import q1.b1_2;
import q1.m_2;

import wh.n;

public final class ChooseUsernameSlot implements n {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final String text;
    public final Object fourth;

    /**
     * kind is passed last. first to fourth have no fixed type, so each branch casts them back
     * itself, and a kind that does not match the stored values throws ClassCastException only when
     * invoke runs.
     */
    public ChooseUsernameSlot(Object first, Object second, Object third, String text, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.text = text;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third call argument is passed on still boxed as an Integer.
                return ChooseUsernameScreenKt.chooseUsernameContent((a2_2) this.first, (ChooseUsernameContract.State) this.second, (Function1) this.third, this.text, (b1_2) this.fourth, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            // Every kind other than 0 lands here. first, second and fourth must then be Function2
            // instances and third an ia.
            default:
                Function2 background = (Function2) this.first;
                Function2 placeholder = (Function2) this.second;
                ia content = (ia) this.third;
                Function2 scrollable = (Function2) this.fourth;
                Function2 input = (Function2) obj;
                m_2 wrapper = (m_2) obj2;
                // Unboxing throws NullPointerException if obj3 is null.
                int intValue = (Integer) obj3;
                return CustomTextFieldKt.decorationBoxContent(background, placeholder, content, this.text, scrollable, input, wrapper, intValue);
        }
    }
}
