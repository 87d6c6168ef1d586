/*
 * Wraps a callback and a b1_2 holder into a one-argument Kotlin function whose behaviour is picked
 * by classId. Cases 0 to 5 hand the holder, the callback and the cast argument to handlers in
 * several screens. Cases 6 and 7 share data through the holder: case 6 stores the incoming j0_2
 * and passes it on, and the default case later reads that stored value to turn a b_2 argument into
 * a value for the callback.
 */
package com.jalrivio.android.account.verification.info.composables;

import com.jalrivio.android.connect.register.RegisterScreenKt;
import com.jalrivio.android.connect.username.ChooseUsernameScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.shared.domain.listings.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import m2.b_2;

import q1.b1_2;

import r3.j0_2;

public final class ActionCallbackLambda implements Function1 {
    public final int classId;
    public final Function1 callback;
    public final b1_2 state;

    /**
     * Both constructors store the same fields, and only their parameter order differs.
     */
    public ActionCallbackLambda(b1_2 mutableState, Function1 function1, int i) {
        this.classId = i;
        this.state = mutableState;
        this.callback = function1;
    }

    public ActionCallbackLambda(Function1 function1, b1_2 mutableState, int i) {
        this.classId = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return PersonalDetailsInfoKt.onDateOfBirthSelected(this.state, this.callback, (String) obj);
            case 1:
                return RegisterScreenKt.onDateOfBirthSelected(this.state, this.callback, (String) obj);
            case 2:
                return ChooseUsernameScreenKt.onDateOfBirthSelected(this.state, this.callback, (String) obj);
            case 3:
                return NeedExtraInfoScreenKt.onDateOfBirthSelected(this.state, this.callback, (String) obj);
            case 4:
                return OfferItemKt.onOfferSelected(this.callback, this.state, (Offer) obj);
            case 5:
                return AttachmentSheetKt.onSheetSelection(this.callback, this.state, ((Boolean) obj).booleanValue());
            case 6:
                j0_2 layoutResult = (j0_2) obj;
                // The value is stored before the callback runs. That way the callback, and any
                // later default-case call that reads this holder, sees the newest result.
                this.state.setValue(layoutResult);
                this.callback.invoke(layoutResult);
                return Unit.INSTANCE;
            default:
                b_2 position = (b_2) obj;
                j0_2 layoutResult2 = (j0_2) this.state.getValue();
                // If the holder returns null, the callback is skipped and Unit is still returned.
                if (layoutResult2 != null) {
                    Function1 function1 = this.callback;
                    long j = position.a;
                    // Field a of the b_2 argument is read as a long and passed to g on the stored
                    // value's b field. The callback receives whatever g returns.
                    function1.invoke(layoutResult2.b.g(j));
                }
                return Unit.INSTANCE;
        }
    }
}
