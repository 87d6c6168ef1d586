/*
 * Binds the bottom-sheet navigator, the navigation controller, the host activity and three state
 * holders into a two-argument function. Each invocation passes them, plus the m_2 and Integer it
 * receives, to HostActivity.composeMainScreen and returns that result.
 */
package com.jalrivio.android.app.host;

import com.jalrivio.android.navigation.Material3BottomSheetNavigator;

import kotlin.jvm.functions.Function2;

import q1.b1_2;
import q1.m_2;
import q1.s2_2;

import app.navigation.e0_2;

public final class HostActivityInvoker implements Function2 {
    public final Material3BottomSheetNavigator bottomSheetNavigator;
    public final e0_2 navController;
    public final HostActivity activity;
    public final s2_2 firstState;
    public final s2_2 secondState;
    public final s2_2 thirdState;

    /**
     * Each state parameter is declared as b1_2 and stored in an s2_2 field, which relies on b1_2
     * being assignable to s2_2.
     */
    public HostActivityInvoker(Material3BottomSheetNavigator material3BottomSheetNavigator, e0_2 navController, HostActivity hostActivity, b1_2 firstState, b1_2 secondState, b1_2 thirdState) {
        this.bottomSheetNavigator = material3BottomSheetNavigator;
        this.navController = navController;
        this.activity = hostActivity;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is unboxed with intValue, so a null there throws
        // NullPointerException and a non-Integer value throws ClassCastException.
        return HostActivity.composeMainScreen(this.bottomSheetNavigator, this.navController, this.activity, this.firstState, this.secondState, this.thirdState, (m_2) object, ((Integer) object2).intValue());
    }
}
