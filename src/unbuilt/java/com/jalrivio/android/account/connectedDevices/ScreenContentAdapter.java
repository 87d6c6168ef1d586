/*
 * Forwards a three-argument invoke to one of twenty-eight screen content builders or, by default,
 * to a BufferedChannel call; the target is chosen by an index fixed at construction. The builders
 * span the account, connect, listings, offers, profile, trade, wallet and web screens. Each
 * instance carries three captured values in untyped fields, and each case casts those fields and
 * the three invoke arguments to its target's parameter types. The field names do not describe
 * their contents: one field may hold a screen state, a Function1, a list or a coroutine scope
 * depending on the case. The casts are therefore the only record of what each kind expects.
 */
package com.jalrivio.android.account.connectedDevices;

import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.settings.SettingsScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.session.VerificationSessionScreenKt;
import com.jalrivio.android.connect.forgot.ForgotPasswordScreenKt;
import com.jalrivio.android.connect.login.LoginScreenKt;
import com.jalrivio.android.connect.passcode.PasscodeScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.profile.profile.content.StatisticsContentKt;
import com.jalrivio.android.trade.open.OpenTradeScreenKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.trade.open.chat.TypingFieldKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;
import com.jalrivio.android.webview.WebScreenKt;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.trades.SharedFile;
import com.jalrivio.shared.domain.wallet.Transaction;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract;
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract;
import com.jalrivio.shared.features.connect.ui.login.LoginContract;
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract;
import com.jalrivio.shared.features.connect.ui.trust.TrustContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.listings.ui.offers.OffersContract;
import com.jalrivio.shared.features.profile.ui.trader.ProfileState;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;
import com.jalrivio.shared.features.webview.ui.WebContract;

import app.anim.e0_2;

import h3.m2_2;

import java.util.List;

import k0.a2_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

import l2.k_2;

import app.ui.compose.y8_2;

import ui.swiperefresh.o_2;

import q0.c2_2;
import q0.t1_2;
import q0.x;

import q1.b1_2;
import q1.m_2;

import s0.d_2;

import v0.y;

import wh.n;

public final class ScreenContentAdapter implements n {
    // Selects which content lambda this instance forwards to.
    public final int kind;
    /**
     * Most cases read this as the screen's Contract.State. Case 5 reads it as
     * VerificationStep.Info; cases 8, 9 and 11 to 13 as a2_2; cases 14, 16, 21 and 22 as o_2; case
     * 15 as Function0; case 17 as List; case 20 as SharedFile; and case 23 as Crypto.
     */
    public final Object context;
    /**
     * Most cases read this slot as the Function1 the target receives. Case 4 reads it as y, case
     * 15 as Function0, case 17 as ProfileState.Profile, and the default as a BufferedChannel.
     */
    public final Object dialogHiddenState;
    /**
     * Its type varies widely. It is b1_2 in cases 0, 2, 24, 25 and 26, m2_2 in case 1,
     * CoroutineScope in case 4, a Contract.State in cases 5, 8, 9, 11 to 14, 16 and 20 to 22,
     * Transaction in case 23, o_2 in case 27, and SelectInstance in the default.
     */
    public final Object onTriggerEffect;

    /**
     * Stores its arguments positionally: obj to context, obj2 to dialogHiddenState and obj3 to
     * onTriggerEffect. Kinds with no Function1, such as 15 and 17, are built this way, for example
     * new ScreenContentAdapter(list, profile, callback, 17).
     */
    public ScreenContentAdapter(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.context = obj;
        this.dialogHiddenState = obj2;
        this.onTriggerEffect = obj3;
    }

    /**
     * Overload resolution picks this constructor when the third argument's static type is
     * Function1. It swaps the last two slots, putting obj2 in onTriggerEffect and the Function1 in
     * dialogHiddenState, where most cases look for it. A Function1 passed with static type Object
     * selects the first constructor instead and lands in onTriggerEffect.
     */
    public ScreenContentAdapter(Object obj, Object obj2, Function1 function1, int i) {
        this.kind = i;
        this.context = obj;
        this.onTriggerEffect = obj2;
        this.dialogHiddenState = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is t1_2 for most cases, c2_2 in case 4, x in cases 5, 17 and 23, d_2 in case 15,
        // e0_2 in case 18, and Function2 in case 20. Every case except the default casts obj2 to
        // m_2.
        switch (this.kind) {
            case 0:
                // Built with the second constructor, new ScreenContentAdapter(state, b, f, 0)
                // leaves f in dialogHiddenState and b in onTriggerEffect, matching the Function1
                // and b1_2 casts here.
                return ConnectedDevicesScreenKt.renderContentWithPadding((ConnectedDevicesContract.State) this.context, (Function1) this.dialogHiddenState, (b1_2) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 1:
                return ChangePasswordScreenKt.buildPasswordFields((ChangePasswordContract.State) this.context, (Function1) this.dialogHiddenState, (m2_2) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 2:
                return PhoneVerificationScreenKt.contentBody((PhoneVerificationContract.State) this.context, (Function1) this.dialogHiddenState, (b1_2) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 3:
                return SettingsScreenKt.invokeSettingsContentRefresh((SettingsContract.State) this.context, (Function1) this.dialogHiddenState, (y) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 4:
                // Unlike case 3 of the same screen, which reads y from onTriggerEffect, case 4
                // reads y from dialogHiddenState and a CoroutineScope from onTriggerEffect. The
                // two settings targets therefore need instances with differently filled slots.
                return SettingsScreenKt.invokeSettingsTopBar((SettingsContract.State) this.context, (y) this.dialogHiddenState, (CoroutineScope) this.onTriggerEffect, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 5:
                // Cases 5, 6, 8, 9, 11 to 13, 23 and 25 to 27 pass onTriggerEffect before
                // dialogHiddenState, the reverse of the other cases, so the target's second
                // parameter comes from onTriggerEffect.
                return VerificationInfoScreenKt.NameVisibilityCard((VerificationStep.Info) this.context, (VerificationInfoContract.State) this.onTriggerEffect, (Function1) this.dialogHiddenState, (x) obj, (m_2) obj2, (Integer) obj3);
            case 6:
                return VerificationInfoScreenKt.VerificationGenerateContentBody((VerificationInfoContract.State) this.context, (y8_2) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 7:
                return VerificationSessionScreenKt.contentLayout((VerificationSessionContract.State) this.context, (Function1) this.dialogHiddenState, (y8_2) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 8:
                return ForgotPasswordScreenKt.invokeForgotPasswordContentPadding((a2_2) this.context, (ForgotPasswordContract.State) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 9:
                return LoginScreenKt.loginContentScaffold((a2_2) this.context, (LoginContract.State) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 10:
                return PasscodeScreenKt.relayPasscodeContentInsets((PasscodeContract.State) this.context, (Function1) this.dialogHiddenState, (y8_2) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 11:
                return RestorePasswordScreenKt.restorePasswordContent((a2_2) this.context, (RestorePasswordContract.State) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 12:
                return RestorePasswordTrustScreenKt.restorePasswordTrustContent((a2_2) this.context, (RestoreTrustContract.State) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 13:
                return TrustScreenKt.trustContentBody((a2_2) this.context, (TrustContract.State) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 14:
                return ListingsScreenKt.listingsScaffoldContent((o_2) this.context, (Function1) this.dialogHiddenState, (ListingsContract.State) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 15:
                // Case 15 takes two Function0 values and a List rather than a state and handler,
                // so the List must be the third constructor argument of the first constructor to
                // end up in onTriggerEffect.
                return OffersScreenKt.showEnableDisableItem((Function0) this.context, (Function0) this.dialogHiddenState, (List) this.onTriggerEffect, (d_2) obj, (m_2) obj2, (Integer) obj3);
            case 16:
                return OffersScreenKt.showOffersContent((o_2) this.context, (Function1) this.dialogHiddenState, (OffersContract.State) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 17:
                return StatisticsContentKt.invokeVolumeCardContent((List) this.context, (ProfileState.Profile) this.dialogHiddenState, (Function0) this.onTriggerEffect, (x) obj, (m_2) obj2, (Integer) obj3);
            case 18:
                return OpenTradeScreenKt.showChatContent((OpenTradeContract.State) this.context, (Function1) this.dialogHiddenState, (y8_2) this.onTriggerEffect, (e0_2) obj, (m_2) obj2, (Integer) obj3);
            case 19:
                return ChatContentKt.chatContentLayout((OpenTradeContract.State) this.context, (Function1) this.dialogHiddenState, (k_2) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 20:
                // Case 20 is the only one whose first invoke argument is a Function2; the target
                // receives that function as given, alongside a SharedFile and the open-trade
                // state.
                return TypingFieldKt.decorateTextField((SharedFile) this.context, (Function1) this.dialogHiddenState, (OpenTradeContract.State) this.onTriggerEffect, (Function2) obj, (m_2) obj2, (Integer) obj3);
            case 21:
                return TradesScreenKt.contentWithPadding((o_2) this.context, (Function1) this.dialogHiddenState, (TradesContract.State) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 22:
                return WalletScreenKt.walletContentWithPadding((o_2) this.context, (Function1) this.dialogHiddenState, (WalletContract.State) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 23:
                return TransactionItemKt.renderTransactionItemCard((Crypto) this.context, (Transaction) this.onTriggerEffect, (Function1) this.dialogHiddenState, (x) obj, (m_2) obj2, (Integer) obj3);
            case 24:
                return CreateVirtualCardScreenKt.invokeContentPadded((CreateVirtualCardContract.State) this.context, (Function1) this.dialogHiddenState, (b1_2) this.onTriggerEffect, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 25:
                // With new ScreenContentAdapter(state, b, f, 25), the second constructor puts b in
                // onTriggerEffect and f in dialogHiddenState, so the target receives (state, b, f)
                // in the b1_2-then-Function1 order its casts require.
                return VirtualCardLoadUnloadMoneyScreenKt.renderContentPadding((VirtualCardLoadUnloadMoneyContract.State) this.context, (b1_2) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 26:
                return WithdrawScreenKt.renderStepContent((WithdrawContract.State) this.context, (b1_2) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 27:
                return WebScreenKt.invokeWebContentPadding((WebContract.State) this.context, (o_2) this.onTriggerEffect, (Function1) this.dialogHiddenState, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            default:
                // Kind 28 and any unmatched index call BufferedChannel.c rather than a screen
                // builder. context and obj2 are passed uncast, dialogHiddenState as the channel,
                // onTriggerEffect as a SelectInstance, obj as a Throwable and obj3 as a
                // CoroutineContext.
                Object c = BufferedChannel.c(this.context, (BufferedChannel) this.dialogHiddenState, (SelectInstance) this.onTriggerEffect, (Throwable) obj, obj2, (CoroutineContext) obj3);
                return c;
        }
    }
}
