/*
 * Stores five values at construction and, each time invoke runs, passes them on with the two
 * invoke arguments to one of two top-level functions. The stored index picks the function: 0 calls
 * blockUserContent, and any other value calls unBlockUserContent. The second invoke argument is
 * unboxed from Integer to int, so a null there throws NullPointerException.
 */
package com.jalrivio.android.profile.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class BlockUserContentLambda implements Function2 {

    public final int index;

    public final boolean isBlocked;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final Function0 onAction;

    public final int titleRes;

    /**
     * The two trailing ints are stored crosswise: i becomes titleRes and i2 becomes index. So new
     * BlockUserContentLambda(b, a, c, d, 5, 0) calls blockUserContent with 5 as its fifth
     * argument.
     */
    public BlockUserContentLambda(boolean z, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.index = i2;
        this.isBlocked = z;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.onAction = function03;
        this.titleRes = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Index 0 selects the block variant; 1, -1 and every other value fall to default.
        switch (this.index) {
            case 0:
                return BlockUserContentKt.blockUserContent(this.isBlocked, this.onConfirm, this.onDismiss, this.onAction, this.titleRes, (m_2) object, ((Integer) object2).intValue());
            default:
                return UnBlockUserContentKt.unBlockUserContent(this.isBlocked, this.onConfirm, this.onDismiss, this.onAction, this.titleRes, (m_2) object, ((Integer) object2).intValue());
        }
    }
}
