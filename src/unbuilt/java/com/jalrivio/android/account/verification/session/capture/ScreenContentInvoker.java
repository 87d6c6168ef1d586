/*
 * Adapts a two-argument call, a Composer and an Integer, into one of ten composable functions in
 * the capture, splash, listings, trade and wallet packages, chosen by screenIndex. Each target
 * takes the same four parameters: onAction, argument, the composer and the changed value unboxed
 * from n. One instance therefore carries everything its screen needs.
 */
package com.jalrivio.android.account.verification.session.capture;

import composeUi.Composer;

public final class ScreenContentInvoker implements kotlin.jvm.functions.Function2 {

    // Selects which composable is recomposed.
    public final int screenIndex;

    public final kotlin.jvm.functions.Function0 onAction;

    public final int argument;

    /**
     * The parameter order puts argument first and screenIndex second, unlike the field order, so
     * swapping the two ints at a call site silently picks the wrong screen.
     */
    public ScreenContentInvoker(int argument, int screenIndex, kotlin.jvm.functions.Function0 onAction) {
        this.screenIndex = screenIndex;
        this.onAction = onAction;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        int changed;
        // Unboxing happens once, before the switch; a null n throws NullPointerException here,
        // before any composable runs.
        changed = (Integer) n;
        switch (this.screenIndex) {
            case 0:
                return com.jalrivio.android.account.verification.session.capture.CameraRationaleDialogKt.updateCameraRationaleDialog(this.onAction, this.argument, (Composer)composer, changed);
            case 1:
                return com.jalrivio.android.connect.splash.SplashScreenKt.rationaleDialogWrapper(this.onAction, this.argument, (Composer)composer, changed);
            case 2:
                return com.jalrivio.android.connect.splash.SplashScreenKt.permissionDeniedDialogWrapper(this.onAction, this.argument, (Composer)composer, changed);
            case 3:
                return com.jalrivio.android.listings.listings.ListingsScreenKt.transferWiseWarningDialogWrapper(this.onAction, this.argument, (Composer)composer, changed);
            case 4:
                return com.jalrivio.android.listings.listings.PaymentMethodFilterItemKt.paymentMethodFilterClearComposable(this.onAction, this.argument, (Composer)composer, changed);
            case 5:
                return com.jalrivio.android.listings.listings.PopularMethodsFilterKt.renderShowAllItem(this.onAction, this.argument, (Composer)composer, changed);
            case 6:
                return com.jalrivio.android.trade.open.sheets.MessageActionsSheetKt.invokeMessageActionsSheetContent(this.onAction, this.argument, (Composer)composer, changed);
            case 7:
                return com.jalrivio.android.wallet.deposit.DepositScreenKt.invokeCustodialWarningDialog(this.onAction, this.argument, (Composer)composer, changed);
            case 8:
                return com.jalrivio.android.trade.open.dialogs.OpenTradeWarningDialogKt.openTradeWarningDialogWrapper(this.onAction, this.argument, (Composer)composer, changed);
        }
        // Index 9 and any value outside 0 to 8 reach openTradeWarningContentWrapper.
        return com.jalrivio.android.trade.open.dialogs.OpenTradeWarningDialogKt.openTradeWarningContentWrapper(this.onAction, this.argument, (Composer)composer, changed);
    }

}
