/*
 * Packs many three-argument callbacks into one class. The int mode fixed at construction picks
 * what invoke does, the four captured objects are cast to the types that branch expects, and
 * invoke's three arguments (a scope-like value, the composer and the Integer flags) follow them.
 * Modes 0 to 11 forward to functions in other files, while mode 12 and the default build their
 * result inline. Every capture is stored as Object, so a capture of the wrong type for its mode
 * only fails, with ClassCastException, when invoke runs.
 */
package com.jalrivio.android.account.settings;

import app.work.w0_2;

import android.content.Context;

import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.otp.OtpScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.trade.open.OpenTradeLambda;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardKt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.domain.listings.Offer;
import com.jalrivio.shared.domain.wallet.CardBalance;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract;
import com.jalrivio.shared.features.connect.ui.otp.OtpContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.details.InputState;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletState;
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationContract;

import h3.m1_2;

import k0.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.ui.compose.y8_2;

import n2.d1_2;
import n2.m0_2;

import q0.t1_2;

import q1.b1_2;
import q1.i0_2;
import q1.m_2;

import r3.l0_2;

import ui.compose.p0_2;

public final class ComposableLambda implements wh.n {
    /**
     * Selects the branch in invoke. The general constructor takes it as its last parameter, and
     * the two extra constructors fix it at 11 and 12.
     */
    public final int captured;

    public final Object finalCaptured;

    public final Object finalCaptured$2;

    public final Object finalCaptured$3;

    public final Object finalCaptured$4;

    /**
     * Stores the captures in the order given, so callers must order them to match the casts in the
     * case for their mode.
     */
    public ComposableLambda(Object captured, Object captured2, Object captured3, Object captured4, int mode) {
        this.captured = mode;
        this.finalCaptured = captured;
        this.finalCaptured$2 = captured2;
        this.finalCaptured$3 = captured3;
        this.finalCaptured$4 = captured4;
    }

    @Override
    public final Object invoke(Object argument, Object argument2, Object argument3) {
        int tag = captured;
        // Cases 0 to 11 share one shape: captures first, then argument cast to q0.x, e0.e0_2, t1_2
        // or s0.d_2 depending on the target, then argument2 and argument3.
        switch (tag) {
            case 0: return AccountDetailsContentKt.appThemeDropdownMenuItems((Function0) finalCaptured, (Function0) finalCaptured$2, (Function0) finalCaptured$3, (Function0) finalCaptured$4, (q0.x) argument, (m_2) argument2, (Integer) argument3);
            case 1: return SettingsScreenKt.invokeFadeVisibilityContent((v0.y) finalCaptured, (t1_2) finalCaptured$2, (SettingsContract.State) finalCaptured$3, (Function1) finalCaptured$4, (e0.e0_2) argument, (m_2) argument2, (Integer) argument3);
            case 2: return EmailVerifyScreenKt.renderContentScaffold((a2_2) finalCaptured, (String) finalCaptured$2, (EmailVerifyContract.State) finalCaptured$3, (Function1) finalCaptured$4, (t1_2) argument, (m_2) argument2, (Integer) argument3);
            case 3: return OtpScreenKt.invokeOtpContentBody((a2_2) finalCaptured, (OtpContract.State) finalCaptured$2, (Function1) finalCaptured$3, (y8_2) finalCaptured$4, (t1_2) argument, (m_2) argument2, (Integer) argument3);
            case 4: return NeedExtraInfoScreenKt.renderNeedExtraInfoLayout((NeedExtraInfoDialogContract.State) finalCaptured, (Function1) finalCaptured$2, (b1_2) finalCaptured$3, (y8_2) finalCaptured$4, (t1_2) argument, (m_2) argument2, (Integer) argument3);
            case 5: return CreateListingScreenKt.invokeStepContent((CreateListingContract.State) finalCaptured, (b1_2) finalCaptured$2, (Function1) finalCaptured$3, (y8_2) finalCaptured$4, (t1_2) argument, (m_2) argument2, (Integer) argument3);
            case 6: return ListingDetailsScreenKt.listingDetailsContent((InputState) finalCaptured, (Listing) finalCaptured$2, (ListingDetailsContract.State) finalCaptured$3, (Function1) finalCaptured$4, (e0.e0_2) argument, (m_2) argument2, (Integer) argument3);
            case 7: return OfferItemKt.offerActionsMenuContent((Function0) finalCaptured, (Function0) finalCaptured$2, (Function0) finalCaptured$3, (Offer) finalCaptured$4, (q0.x) argument, (m_2) argument2, (Integer) argument3);
            case 8: return AttachmentSheetKt.sheetContent((Context) finalCaptured, (Function1) finalCaptured$2, (Function1) finalCaptured$3, (b1_2) finalCaptured$4, (q0.x) argument, (m_2) argument2, (Integer) argument3);
            case 9: return WalletScreenKt.balancePagerItem((s0.y) finalCaptured, (WalletState.Success) finalCaptured$2, (Function1) finalCaptured$3, (WalletContract.State) finalCaptured$4, (s0.d_2) argument, (m_2) argument2, (Integer) argument3);
            case 10: return VirtualCardKt.invokeVirtualCardContent((m0_2) finalCaptured, (CardBalance) finalCaptured$2, (Function1) finalCaptured$3, (Function1) finalCaptured$4, (q0.x) argument, (m_2) argument2, (Integer) argument3);
            // Reads finalCaptured$2 and finalCaptured$3 before finalCaptured, matching the mode-11
            // constructor, which stores the action in finalCaptured and screenState in
            // finalCaptured$2.
            case 11: return WithdrawConfirmationScreenKt.buildWithdrawalFields((a2_2) finalCaptured$2, (WithdrawConfirmationContract.State) finalCaptured$3, (Function0) finalCaptured, (Function1) finalCaptured$4, (t1_2) argument, (m_2) argument2, (Integer) argument3);
            case 12: {
                Function2 label = (Function2) finalCaptured$2;
                wh.n content = (wh.n) finalCaptured$4;
                Function0 onClick = (Function0) finalCaptured;
                l0.c_2 scope = (l0.c_2) argument;
                m_2 composer = (m_2) argument2;
                int changed = (Integer) argument3;
                // The scope is tested only when both bits under mask 6 are clear: f(scope) true
                // adds 4, false adds 2. For example, changed 16 with f false becomes 18.
                if ((changed & 6) == 0) {
                    changed |= ((i0_2) composer).f(scope) ? 4 : 2;
                }
                // False only when the bits under mask 0x13 (16, 2 and 1) equal exactly 18.
                // Continuing the example, 18 & 0x13 is 18, so the body is skipped, while 19 or 20
                // give true.
                boolean shouldCompose = (changed & 0x13) != 18;
                i0_2 composerImpl = (i0_2) composer;
                // The body runs only if O returns true for bit 1 of changed and shouldCompose;
                // otherwise the else branch calls R().
                if (composerImpl.O(changed & 1, shouldCompose)) {
                    // The label is recomputed from the composer on every run of the body.
                    // StringsKt.isBlank also counts whitespace-only text as blank.
                    String text = (String) label.invoke(composer, 0);
                    if (StringsKt.isBlank(text)) {
                        p0.b_2.c("Label must not be blank");
                    }
                    // changed << 9 & 0x1c00 moves bits 1 to 3 of changed (values 2, 4, 8) into
                    // bits 10 to 12 and drops the rest. For example, 20 << 9 is 10240, and 10240 &
                    // 0x1c00 is 2048.
                    l0.b_2.a.a(text, Boolean.TRUE, scope, content, onClick, composer, changed << 9 & 0x1c00);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every mode not matched above, 13 or higher or negative, lands here; argument3 is
                // not read.
                d1_2 brush = (d1_2) finalCaptured;
                p0_2 fieldState = (p0_2) finalCaptured$2;
                w3.x value = (w3.x) finalCaptured$3;
                w3.q_2 mapping = (w3.q_2) finalCaptured$4;
                g2.q_2 modifier = (g2.q_2) argument;
                m_2 composer = (m_2) argument2;
                i0_2 composerImpl = (i0_2) composer;
                // This X call is matched by the final p(false) before return, and each branch
                // below opens its own X and closes it with p(false), so both paths stay balanced.
                composerImpl.X(-84507373);
                boolean blinkEnabled = (Boolean) composerImpl.j(m1_2.x);
                boolean blinkChanged = composerImpl.g(blinkEnabled);
                // The i1.i_2 object lives in the slot read by L() and is reused across
                // invocations. It is rebuilt and stored with i0 only when blinkChanged is true or
                // the slot still holds the empty marker q1.l_2.a.
                Object remembered = composerImpl.L();
                q1.d_2 empty = q1.l_2.a;
                if (blinkChanged || remembered == empty) {
                    remembered = new i1.i_2(blinkEnabled);
                    composerImpl.i0(remembered);
                }
                i1.i_2 animation = (i1.i_2) remembered;
                boolean brushSpecified = brush.a != 16L;
                g2.q_2 result;
                // All four tests must hold: the flag read through m1_2.u, fieldState.b(), l0_2.c
                // on the selection value.b, and brushSpecified. && stops at the first false one.
                if ((Boolean) ((h3.a2_2) composerImpl.j(m1_2.u)).b.getValue() && fieldState.b() && l0_2.c(value.b) && brushSpecified) {
                    composerImpl.X(-707487962);
                    r3.g_2 text = value.a;
                    long selection = value.b;
                    l0_2 selectionKey = new l0_2(selection);
                    boolean animationChanged = composerImpl.h(animation);
                    Object effect = composerImpl.L();
                    if (animationChanged || effect == empty) {
                        // The effect object is cached the same way, keyed only on animation, then
                        // passed to q1.d0_2.e with the text and a selection key that wraps
                        // value.b.
                        effect = new w0_2(animation, null, 19);
                        composerImpl.i0(effect);
                    }
                    q1.d0_2.e(text, selectionKey, (Function2) effect, composerImpl);
                    // Single | rather than || makes every h and f check run on each pass, even
                    // after an earlier one has reported a change.
                    boolean inputsChanged = composerImpl.h(animation) | composerImpl.h(mapping) | composerImpl.f(value) | composerImpl.h(fieldState) | composerImpl.f(brush);
                    Object drawBlock = composerImpl.L();
                    if (inputsChanged || drawBlock == empty) {
                        // Built from the same five inputs checked above, so the cached draw block
                        // is replaced whenever any of them changes.
                        OpenTradeLambda lambda = new OpenTradeLambda(animation, mapping, value, fieldState, brush, 6);
                        composerImpl.i0(lambda);
                        drawBlock = lambda;
                    }
                    result = k2.i_2.f(modifier, (Function1) drawBlock);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(-705473241);
                    composerImpl.p(false);
                    // When any test fails, the result is g2.n.a, not the modifier passed in as
                    // argument.
                    result = g2.n.a;
                }
                composerImpl.p(false);
                return result;
            }
        }
    }

    /**
     * Fixes mode 11 and stores action in finalCaptured and screenState in finalCaptured$2, the
     * layout case 11 reads back.
     */
    public ComposableLambda(a2_2 screenState, WithdrawConfirmationContract.State state, Function0 action, Function1 onEvent) {
        this.captured = 11;
        this.finalCaptured$2 = screenState;
        this.finalCaptured$3 = state;
        this.finalCaptured = action;
        this.finalCaptured$4 = onEvent;
    }

    /**
     * Fixes mode 12. Case 12 reads label, content and onClick back from finalCaptured$2,
     * finalCaptured$4 and finalCaptured.
     */
    public ComposableLambda(Function2 label, l0.d_2 descriptor, wh.n content, Function0 onClick) {
        this.captured = 12;
        this.finalCaptured$2 = label;
        this.finalCaptured$3 = descriptor;
        this.finalCaptured$4 = content;
        this.finalCaptured = onClick;
    }
}
