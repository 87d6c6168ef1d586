/*
 * Routes a three-argument call to a behaviour chosen by a fixed id, with the captured object as
 * the first input. Most ids forward to a content function, casting the arguments to a scope, a
 * composer and an Integer. Id 18 applies a new selection to a text field state and reports whether
 * it did, and ids 19 and 20 build a remembered modifier. Ids 21 to 23 forward to mutex, semaphore
 * and other helpers, and any id not listed lands in the default branch.
 */
package com.jalrivio.android.account.activity;

import app.work.y;

import com.jalrivio.android.account.rewards.RewardsScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.session.inform.InformContentKt;
import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.home.HomeScreenKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.listings.listings.PaymentMethodFilterItemKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$CurrencyPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$TradeStatePickerKt;
import com.jalrivio.android.pickers.definitions.CryptoPickerKt;
import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.profile.profile.content.StatisticsContentKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapDialogKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.dialogs.ActionDialogKt;
import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;
import com.jalrivio.android.trade.trades.TradeItemKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;
import com.jalrivio.shared.domain.listings.Sorting;
import com.jalrivio.shared.domain.payments.CryptoWithFiatBalance;
import com.jalrivio.shared.domain.payments.Currency;
import com.jalrivio.shared.domain.payments.TradeState;
import com.jalrivio.shared.domain.payments.VaspProvider;
import com.jalrivio.shared.domain.trader.Feedback;
import com.jalrivio.shared.domain.trades.OpenTradeDetails;
import com.jalrivio.shared.domain.trades.Trade;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityContract;
import com.jalrivio.shared.features.account.ui.rewards.RewardsContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.profile.ui.trader.ProfileState;
import com.jalrivio.shared.features.swap.ui.SwapContract;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeActionState;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;

import app.actions.o_2;

import g2.q_2;

import h3.m1_2;

import k0.p_2;

import k1.a2_2;
import k1.c0_2;
import k1.e1_2;
import k1.i1_2;
import k1.k0_2;
import k1.x0_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

import q0.c2_2;
import q0.t1_2;
import q0.x;

import q1.b1_2;
import q1.i0_2;
import q1.l_2;
import q1.m_2;

import r3.d0_2;
import r3.l0_2;

import app.navigation.e0_2;

import wh.n;

/**
 * The id chosen at construction fixes the branch for every later call, and captured must have the
 * type that branch casts it to, or invoke throws ClassCastException.
 */
public final class ScreenInvoker implements n {
    public final int id;
    public final Object captured;

    public ScreenInvoker(Object obj, int i) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Result of branch 18, set true only once a new selection is sent on.
        boolean z = false;
        switch (this.id) {
            // Cases 0 to 17 and 24 to 26 pass captured as the content's state and forward the
            // three arguments unchanged apart from casting.
            case 0:
                return AccountActivityScreenKt.accountActivityContent((AccountActivityContract.State) this.captured, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 1:
                return RewardsScreenKt.rewardsContent((RewardsContract.State) this.captured, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 2:
                return VerificationInfoScreenKt.verificationInfoContent((VerificationStep.Info) this.captured, (x) obj, (m_2) obj2, (Integer) obj3);
            case 3:
                return VerificationInfoScreenKt.verificationFormContent((VerificationStep.Form) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 4:
                return EmailVerifyScreenKt.emailVerifyContent((EmailVerifyContract.State) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 5:
                return RestorePasswordScreenKt.restorePasswordContent((RestorePasswordContract.State) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 6:
                return HomeScreenKt.homeContent((e0_2) this.captured, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            case 7:
                return ListingsScreenKt.listingsContent((ListingsContract.State) this.captured, (s0.d_2) obj, (m_2) obj2, (Integer) obj3);
            case 8:
                return PaymentMethodFilterItemKt.sortingItemContent((Sorting) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$CurrencyPickerKt.currencyItemContent((Currency) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$TradeStatePickerKt.tradeStateItemContent((TradeState) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 11:
                return CryptoPickerKt.cryptoItemContent((CryptoWithFiatBalance) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 12:
                return FeedbackContentKt.feedbackItemContent((Feedback) this.captured, (x) obj, (m_2) obj2, (Integer) obj3);
            case 13:
                return StatisticsContentKt.statisticsContent((ProfileState.Profile) this.captured, (x) obj, (m_2) obj2, (Integer) obj3);
            case 14:
                return ConfirmSwapDialogKt.confirmSwapContent((SwapContract.State) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 15:
                return TradeItemKt.tradeItemContent((Trade) this.captured, (x) obj, (m_2) obj2, (Integer) obj3);
            case 16:
                return WithdrawInfoContentKt.vaspProviderContent((VaspProvider) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 17:
                return WithdrawScreenKt.withdrawContent((WithdrawContract.State) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 18:
                // Branch 18 reads obj and obj2 as start and end offsets and obj3 as a flag; when
                // the flag is false, each offset is first mapped through B.a.
                i1.g_2 textFieldState = (i1.g_2) this.captured;
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                // z2 means the offsets are out of range; it is cleared only when both fall between
                // 0 and the text length.
                boolean z2 = true;
                if (!booleanValue) {
                    intValue = textFieldState.B.a(intValue);
                }
                if (!booleanValue) {
                    intValue2 = textFieldState.B.a(intValue2);
                }
                // With z_2 false nothing changes and false is returned.
                if (textFieldState.z_2) {
                    // The selection packs start in the high 32 bits and end in the low 32, so
                    // start 2, end 5 is 2 * 2^32 + 5. An unchanged selection returns false.
                    long selection = textFieldState.v.b;
                    int companion = l0_2.c;
                    if (intValue != ((int) (selection >> 32)) || intValue2 != ((int) (selection & 4294967295L))) {
                        // With text length 4, offsets (1, 4) pass, while (-1, 2) or (1, 5) fail.
                        if (Math.min(intValue, intValue2) >= 0 && Math.max(intValue, intValue2) <= textFieldState.v.a.e.length()) {
                            z2 = false;
                        }
                        // Out of range: the tracker C gets t(false) and q(None), the selection is
                        // left alone and false is returned.
                        if (z2) {
                            a2_2 tracker = textFieldState.C;
                            tracker.t(false);
                            tracker.q(z0.e0_2.None);
                        } else {
                            // A non-collapsed range with the flag false calls h(true) on the
                            // tracker; otherwise the tracker is reset as in the out-of-range path.
                            if (!booleanValue && intValue != intValue2) {
                                textFieldState.C.h(true);
                            } else {
                                a2_2 tracker = textFieldState.C;
                                tracker.t(false);
                                tracker.q(z0.e0_2.None);
                            }
                            // Sends the callback w.v a value holding the current text v.a and the
                            // range d0_2.b builds from the offsets, then reports true.
                            textFieldState.w.v.invoke(new w3.x(textFieldState.v.a, d0_2.b(intValue, intValue2), null));
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 19:
                // Branches 19 and 20 wrap the given modifier: X is called with a fixed key before,
                // and p(false) after, three remembered slots that are read with L and filled with
                // i0.
                e1_2 providedValueBinder = (e1_2) this.captured;
                q_2 modifier = (q_2) obj;
                m_2 composer = (m_2) obj2;
                ((Integer) obj3).intValue();
                i0_2 composerImpl = (i0_2) composer;
                composerImpl.X(-1914520728);
                e4.c_2 density = (e4.c_2) composerImpl.j(m1_2.h);
                // l_2.a marks an empty slot, so the first call stores a state holding e4.l_2(0L)
                // and later calls reuse it. The three L reads take successive slots, so their
                // order must stay the same on every call.
                Object savedState = composerImpl.L();
                q1.d_2 emptyKey = l_2.a;
                if (savedState == emptyKey) {
                    savedState = q1.g_2.q(new e4.l_2(0L));
                    composerImpl.i0(savedState);
                }
                b1_2 mutableState = (b1_2) savedState;
                // The action is rebuilt when h reports the captured binder changed or its slot is
                // empty; otherwise the stored one is reused.
                boolean binderChanged = composerImpl.h(providedValueBinder);
                Object savedAction = composerImpl.L();
                if (binderChanged || savedAction == emptyKey) {
                    savedAction = new p_2(2, providedValueBinder, mutableState);
                    composerImpl.i0(savedAction);
                }
                Function0 function0 = (Function0) savedAction;
                // Likewise, the callback is rebuilt only when f reports that the value read for
                // m1_2.h changed; action and callback share the one state object.
                boolean densityChanged = composerImpl.f(density);
                Object savedCallback = composerImpl.L();
                if (densityChanged || savedCallback == emptyKey) {
                    savedCallback = new i1_2(density, mutableState, 0);
                    composerImpl.i0(savedCallback);
                }
                Function1 function1 = (Function1) savedCallback;
                o_2 painter = x0_2.a;
                // The action and callback are combined into one lambda, which g2.a_2.a applies to
                // the modifier.
                q_2 composed = g2.a_2.a(modifier,
                        new com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsMultiLambda(3, function0, function1));
                composerImpl.p(false);
                return composed;
            case 20:
                // Same steps as branch 19 for the captured a2_2, with its own key and variants 4
                // and 2 of p_2 and i1_2.
                a2_2 stateTracker = (a2_2) this.captured;
                q_2 modifier2 = (q_2) obj;
                m_2 composer2 = (m_2) obj2;
                ((Integer) obj3).intValue();
                i0_2 composerImpl2 = (i0_2) composer2;
                composerImpl2.X(1980580247);
                e4.c_2 density2 = (e4.c_2) composerImpl2.j(m1_2.h);
                Object trackerState = composerImpl2.L();
                q1.d_2 emptyKey2 = l_2.a;
                if (trackerState == emptyKey2) {
                    trackerState = q1.g_2.q(new e4.l_2(0L));
                    composerImpl2.i0(trackerState);
                }
                b1_2 mutableState2 = (b1_2) trackerState;
                boolean trackerChanged = composerImpl2.h(stateTracker);
                Object trackerAction = composerImpl2.L();
                if (trackerChanged || trackerAction == emptyKey2) {
                    trackerAction = new p_2(4, stateTracker, mutableState2);
                    composerImpl2.i0(trackerAction);
                }
                Function0 function03 = (Function0) trackerAction;
                boolean trackerDensityChanged = composerImpl2.f(density2);
                Object trackerCallback = composerImpl2.L();
                if (trackerDensityChanged || trackerCallback == emptyKey2) {
                    trackerCallback = new i1_2(density2, mutableState2, 2);
                    composerImpl2.i0(trackerCallback);
                }
                Function1 function13 = (Function1) trackerCallback;
                o_2 trackerPainter = x0_2.a;
                q_2 composed2 = g2.a_2.a(modifier2,
                        new com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsMultiLambda(3, function03, function13));
                composerImpl2.p(false);
                return composed2;
            case 21:
                // Branches 21 and 22 forward their arguments, along with the captured mutex or
                // semaphore, to its helper.
                return MutexImpl.b((MutexImpl) this.captured, (SelectInstance) obj, obj2, obj3);
            case 22:
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.captured, (Throwable) obj, (Unit) obj2, (CoroutineContext) obj3);
            // Branch 23 uses only obj2, passing its field c and c0_2.d to e.a on the captured
            // object, and returns Unit.a.
            case 23:
                ((k0_2) this.captured).e.a(((y) obj2).c, c0_2.d);
                return Unit.a;
            case 24:
                return OpenTradeDetailsContentKt.openTradeDetailsContent((OpenTradeDetails) this.captured, (x) obj, (m_2) obj2, (Integer) obj3);
            case 25:
                return ActionDialogKt.actionDialogContent((OpenTradeActionState.Active) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            case 26:
                return OpenTradeStatesContentKt.openTradeStatesContent((OpenTradeContract.State) this.captured, (t1_2) obj, (m_2) obj2, (Integer) obj3);
            // Any id outside 0 to 26, such as 27 or a negative value, renders the inform content.
            default:
                return InformContentKt.informContent((VerificationSessionContract.State) this.captured, (c2_2) obj, (m_2) obj2, (Integer) obj3);
        }
    }
}
