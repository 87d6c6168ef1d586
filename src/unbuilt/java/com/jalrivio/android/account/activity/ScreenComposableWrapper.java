/*
 * Packs one of ten recompose calls into a single Function2 object. A constructor captures a model
 * and two ints. invoke then takes two more arguments, casts the first to m_2 and unboxes the
 * second as an Integer, and forwards all five to the function chosen by $kind. The first
 * constructor lets the caller choose the kind. The second fixes it at 9 and stores a String where
 * the other branches expect a view model.
 */
package com.jalrivio.android.account.activity;

import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.connect.forgot.ForgotPasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustScreenKt;
import com.jalrivio.android.pickers.definitions.MultiplePaymentMethodPickerKt;
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCDialogKt;
import com.jalrivio.android.webview.appleWebView.AppleLoginWebViewKt;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityViewModel;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordViewModel;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustViewModel;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.webview.appleWebView.AppleWebViewViewModel;
import com.jalrivio.shared.viewmodel.CoreViewModel;

import kotlin.jvm.functions.Function2;

import q1.m_2;

// Re-invokes a composable with its captured model and two int arguments; $kind selects the composable.
public final class ScreenComposableWrapper implements Function2 {
    /**
     * Values 0 through 8 each name one target. Every other value, including 9 and any negative,
     * takes the default dialog branch.
     */
    public final int $kind;
    /**
     * Passed as the first int argument to every target. In the dialog branch it comes before the
     * model instead of after it.
     */
    public final int $params;
    /**
     * Typed Object because it holds a CoreViewModel or, for the dialog, a String. A kind that does
     * not match the stored model fails with ClassCastException only when invoke runs, not here.
     */
    public final Object $model;
    /**
     * Passed as the second int argument in every branch.
     */
    public final int $modifier;

    /**
     * The kind is the last parameter, i3. For example, new ScreenComposableWrapper(vm, 5, 0, 3)
     * stores kind 3 and later calls ChangePasswordScreenKt.recomposeScreen(vm, 5, 0, obj,
     * changed).
     */
    public ScreenComposableWrapper(CoreViewModel coreViewModel, int i, int i2, int i3) {
        this.$kind = i3;
        this.$model = coreViewModel;
        this.$params = i;
        this.$modifier = i2;
    }

    /**
     * Kind 9 sends invoke to the default branch, the only one that casts $model to String.
     */
    public ScreenComposableWrapper(int i, int i2, String str) {
        this.$kind = 9;
        this.$params = i;
        this.$model = str;
        this.$modifier = i2;
    }

    /**
     * obj2 is unboxed with intValue, so a null obj2 throws NullPointerException. The return value
     * is whatever the selected function returns.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                // Branches 0 to 8 share one argument order: model, $params, $modifier, obj, then
                // the int. They differ only in the target and in the cast applied to $model.
                return AccountActivityScreenKt.recomposeScreen((AccountActivityViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return ConnectedDevicesScreenKt.recomposeScreen((ConnectedDevicesViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return DeleteAccountScreenKt.recomposeScreen((DeleteAccountViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ChangePasswordScreenKt.recomposeScreen((ChangePasswordViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 4:
                return TwoFactorSetupScreenKt.recomposeScreen((TwoFactorSetupViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 5:
                return ForgotPasswordScreenKt.recomposeScreen((ForgotPasswordViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 6:
                return RestorePasswordTrustScreenKt.recomposeScreen((RestoreTrustViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 7:
                // Kind 7 reaches a picker and casts to ListingsViewModel, although the field is
                // typed as a general model.
                return MultiplePaymentMethodPickerKt.recomposePicker((ListingsViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            case 8:
                // Kind 8 reaches a web view function rather than a screen, with the same argument
                // order as the screens.
                return AppleLoginWebViewKt.recomposeWebView((AppleWebViewViewModel) this.$model, this.$params, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // Any kind outside 0 to 8 lands here. A stray kind whose $model is a view model
                // therefore throws ClassCastException on the String cast.
                return CreateVirtualCardKYCDialogKt.recomposeDialog(this.$params, (String) this.$model, this.$modifier, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
