/*
 * Captures a one-argument callback and an index. When invoked with no arguments, it hands both to
 * a pin keyboard digit, rating star or fee option click handler, or it calls the callback
 * directly.
 */
package com.jalrivio.android.design.composables;

import com.jalrivio.android.design.composables.status.RatingBarKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** No-argument lambdas that pass a captured index to a callback, selected by {@link #classId}. */
public final class IndexedThunkFunction0 implements Function0 {
    /**
     * Used as the callback in every branch, not only for rating stars.
     */
    public final Function1 $onStarSelected;
    public final int $starIndex;
    public final int classId;

    /**
     * The index comes before the case number in the argument list.
     */
    public IndexedThunkFunction0(Function1 function1, int i, int i2) {
        this.classId = i2;
        this.$onStarSelected = function1;
        this.$starIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PinKeyboardKt.onDigitClick(this.$onStarSelected, this.$starIndex);
            case 1:
                return RatingBarKt.onStarClick(this.$onStarSelected, this.$starIndex);
            case 2:
                return WithdrawFeesContentKt.onFeeOptionClick(this.$onStarSelected, this.$starIndex);
            default:
                // For case numbers of 3 and above, or negative ones, the callback receives the
                // boxed index directly; for example, index 2 calls it with Integer 2. Unit is then
                // returned.
                this.$onStarSelected.invoke(Integer.valueOf(this.$starIndex));
                return Unit.INSTANCE;
        }
    }
}
