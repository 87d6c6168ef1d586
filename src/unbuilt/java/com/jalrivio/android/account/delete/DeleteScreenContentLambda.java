/*
 * Routes one Function2 call to a snackbar-host function from one of nineteen screens, chosen by
 * the id given at construction. Each instance holds one state object and that id. invoke unpacks
 * its two arguments, passes them with the stored state to the chosen function, and returns that
 * function's result as is. Ids 0 to 17 each map to one screen, and every other value falls through
 * to the withdraw confirmation screen.
 */
package com.jalrivio.android.account.delete;

import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.connect.accountVerified.AccountVerifiedScreenKt;
import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.forgot.ForgotPasswordScreenKt;
import com.jalrivio.android.connect.otp.OtpScreenKt;
import com.jalrivio.android.connect.passcode.PasscodeScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.connect.username.ChooseUsernameScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;

import kotlin.jvm.functions.Function2;

import app.ui.compose.y8_2;

import q1.m_2;

/**
 * One class serves many call sites, and each site differs only in the id it passes. Neither the id
 * nor the state can change after construction.
 */
public final class DeleteScreenContentLambda implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int id;
    /**
     * Passed as the first argument to whichever screen function the id selects, and the same
     * object is reused on every call to invoke.
     */
    public final y8_2 state;

    public DeleteScreenContentLambda(y8_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxing happens before the switch, so it applies to every id. A null second argument
        // throws NullPointerException, and a non-Integer one throws ClassCastException.
        int intValue = ((Integer) changed).intValue();
        // This cast also runs for every id, so the first argument must be an m_2 even though it is
        // only forwarded.
        m_2 needExtraInfoContent = (m_2) composer;
        switch (this.id) {
            case 0:
                return DeleteAccountScreenKt.snackbarHost(this.state, needExtraInfoContent, intValue);
            case 1:
                return ChangePasswordScreenKt.buildSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 2:
                return AccountVerifiedScreenKt.accountVerifiedSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 3:
                return EmailVerifyScreenKt.renderSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 4:
                return ForgotPasswordScreenKt.displaySnackbarHost(this.state, needExtraInfoContent, intValue);
            case 5:
                return OtpScreenKt.invokeSnackBarHost(this.state, needExtraInfoContent, intValue);
            case 6:
                return PasscodeScreenKt.relaySnackbarHostContent(this.state, needExtraInfoContent, intValue);
            case 7:
                return RestorePasswordScreenKt.snackbarHost(this.state, needExtraInfoContent, intValue);
            case 8:
                return RestorePasswordTrustScreenKt.snackbarHostLambda(this.state, needExtraInfoContent, intValue);
            case 9:
                return TrustScreenKt.snackBarHostContent(this.state, needExtraInfoContent, intValue);
            case 10:
                return ChooseUsernameScreenKt.snackbarHost(this.state, needExtraInfoContent, intValue);
            case 11:
                return NeedExtraInfoScreenKt.renderSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 12:
                return SwapScreenKt.relaySwapContentSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 13:
                return CreateVirtualCardScreenKt.invokeSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 14:
                return VirtualCardLoadUnloadMoneyScreenKt.renderSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 15:
                return VirtualCardSettingsScreenKt.renderSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 16:
                return TransactionStatusPageScreenKt.renderSnackbarHost(this.state, needExtraInfoContent, intValue);
            case 17:
                return WithdrawScreenKt.renderSnackbarHost(this.state, needExtraInfoContent, intValue);
            // Catches every id outside 0 to 17. So 18 reaches the withdraw confirmation screen,
            // and so would -1 or 42, with no error raised for an unknown id.
            default:
                return WithdrawConfirmationScreenKt.buildSnackbarHost(this.state, needExtraInfoContent, intValue);
        }
    }
}
