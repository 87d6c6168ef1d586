/*
 * Dispatches a three-argument invoke to one of thirty targets chosen by classId; most forward to
 * ComposableSingletons functions for the virtual-card dialogs and create and load/unload screens,
 * deposit, status page, withdraw, sign-in and swap. Those branches cast the first argument (c2_2
 * in most cases, e0_2 for id 12, v6.k_2 for id 23), then an m_2, and unbox an Integer. Ids 24–26
 * instead forward to Ktor's HttpRequestRetryConfig, and id 27 draws inline. Argument types
 * therefore depend entirely on the id, and a mismatch throws ClassCastException at invoke.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.android.trade.composables.swapForm.ComposableSingletons$SwapCircleButtonKt;
import com.jalrivio.android.trade.composables.swapForm.ComposableSingletons$SwapComposableKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.ComposableSingletons$CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.deposit.ComposableSingletons$DepositScreenKt;
import com.jalrivio.android.wallet.transaction.ComposableSingletons$TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawInputContentKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.ComposableSingletons$WithdrawConfirmationScreenKt;
import com.jalrivio.android.webview.appleWebView.ComposableSingletons$AppleSignInRouteKt;

import app.anim.e0_2;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;

import kotlin.Unit;

import l0.c_2;

import n2.h0_2;

import q0.c2_2;
import q0.f2_2;

import q1.i0_2;

import wh.n;

public final class CardComposableLambda3 implements n {
    /**
     * Ids 0 to 28 are explicit; any other value, including negatives, runs the default swap
     * loading-content branch.
     */
    public final int classId;

    public CardComposableLambda3(int i) {
        this.classId = i;
    }

    @Override // wh.n
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // In the drawing branches the third argument is unboxed with intValue, so a null there
        // throws NullPointerException before the target runs.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.renderFreezeLoadingButton((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.renderFreezeCardLabel((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.renderCancelButtonLabel((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$VirtualCardOtpDialogKt.loadingButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$VirtualCardOtpDialogKt.continueButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.terminateButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.terminateConfirmButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.cancelButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$CreateVirtualCardScreenKt.loadingButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$CreateVirtualCardScreenKt.previousButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt.loadUnloadButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$DepositScreenKt.doneButtonText((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 12:
                // Only this branch casts the first argument to e0_2 rather than c2_2, so passing a
                // c2_2 with id 12 fails the cast.
                return ComposableSingletons$DepositScreenKt.loadingIndicator((e0_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$DepositScreenKt.depositConsentText((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$TransactionStatusPageScreenKt.retryButton((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$WithdrawFeesContentKt.renderUseMaxButton((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$WithdrawInputContentKt.renderUseMaxLabel((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$WithdrawScreenKt.renderInformationLabel((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$WithdrawScreenKt.renderLoadingButton((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$WithdrawScreenKt.renderEditButton((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$WithdrawScreenKt.renderEditLabel((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$WithdrawConfirmationScreenKt.loadingButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$WithdrawConfirmationScreenKt.processWithdrawText((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$AppleSignInRouteKt.renderSignInSheet((v6.k_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            case 24:
                // Ids 24 to 26 take a retry context plus either a request and response (24, 26) or
                // a request builder and throwable (25), and return whatever the matching
                // HttpRequestRetryConfig method returns.
                return HttpRequestRetryConfig.c((HttpRetryShouldRetryContext) obj, (HttpRequest) obj2, (HttpResponse) obj3);
            case 25:
                return HttpRequestRetryConfig.b((HttpRetryShouldRetryContext) obj, (HttpRequestBuilder) obj2, (Throwable) obj3);
            case 26:
                return HttpRequestRetryConfig.h((HttpRetryShouldRetryContext) obj, (HttpRequest) obj2, (HttpResponse) obj3);
            case 27: {
                c_2 avatar = (c_2) obj;
                q1.m_2 composer = (q1.m_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When mask 6 (bits 1 and 2) is clear, the branch fills those bits itself from
                // i0_2.f on avatar: true adds 4, false adds 2. For example, an incoming 0 with f
                // false becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((i0_2) composer).f(avatar) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4; only the exact result 18 (bits 4 and 1, bit 0
                // clear) gives false. Traced: 2 & 19 = 2, true; 18 & 19 = 18, false; 19 & 19 = 19,
                // true, since bit 0 is set.
                boolean shouldRender = (intValue & 19) != 18;
                i0_2 composerImpl = (i0_2) composer;
                // Skips drawing when nothing changed and the composer allows skipping
                if (composerImpl.O(intValue & 1, shouldRender)) {
                    // Nested innermost first: starts from g2.n.a through q0.c_2.A, then f2_2.e
                    // with 1.0F, f2_2.f, and k0.o_2.f with avatar.c and h0_2.b, and hands the
                    // result to q0.o_2.a with the composer and 0.
                    q0.o_2.a(k0.o_2.f(f2_2.f(f2_2.e(q0.c_2.A(g2.n.a, 0.0F, l0.e_2.l, 1), 1.0F), l0.e_2.k), avatar.c, h0_2.b), composer, 0);
                } else {
                    // Taken when O returns false; nothing is drawn, and the branch still returns
                    // Unit.INSTANCE like the drawing path.
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            case 28:
                return ComposableSingletons$SwapCircleButtonKt.outlinedReverseIcon((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
            default:
                return ComposableSingletons$SwapComposableKt.loadingButtonContent((c2_2) obj, (q1.m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
