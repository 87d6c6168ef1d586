/*
 * Packs the arguments of one of fourteen composable calls into an object that implements
 * Function2, so the call can be run later with just two arguments. Each constructor stores its
 * values in five Object slots plus two ints, and either fixes the kind or takes it from the
 * caller. invoke unboxes its second argument, switches on kind, casts the slots back and forwards
 * them with changedBits and defaultBits to the chosen target. Which slot holds which value differs
 * between kinds, so a constructor and the branch it feeds must agree on that layout, or the casts
 * throw ClassCastException.
 */
package com.jalrivio.android.account.settings;

import androidx.camera.core.ImageCapture;

import com.jalrivio.android.account.verification.session.livecapture.LiveCaptureSelfieOvalContentKt;
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.FaceRecognitionCaptureOvalContentKt;
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceAnalyzer;
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.preview.FaceRecognitionCameraPreviewKt;
import com.jalrivio.android.account.verification.session.preview.PreviewContentKt;
import com.jalrivio.android.listings.create.steps.FeesStepKt;
import com.jalrivio.android.listings.listings.PopularMethodsFilterKt;
import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.pickers.PickerKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapCryptosKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ChooseAmountAndCryptoStepKt;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.wallet.CardBalance;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.pickers.PickerContract;
import com.jalrivio.shared.viewmodel.UiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.o0_2;
import app.ui.compose.p0_2;
import app.ui.compose.y8_2;

import n2.b1_2;

import q0.t1_2;

public final class AccountSettingsComposeLambda implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 to 12 have their own case, and every other value,
     * including the 13 set by the last constructor, goes to the default branch.
     */
    public final int kind;

    /**
     * Usually cast to g2.q_2, but kinds 7 and 8 cast it to a contract State instead, which is why
     * one constructor accepts a UiState here.
     */
    public final Object state;

    /**
     * In kinds 1 through 8 this slot carries the Function1 callback, even though the targets take
     * it fourth or fifth; in kind 9 it holds the first Crypto.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Passed straight to the target in every branch except kind 11, where the low bit is set first
     * and the result goes through q1.g_2.A.
     */
    public final int changedBits;

    public final int defaultBits;

    /**
     * Stores the slots in parameter order with a caller-chosen kind; kinds 0 and 11 read them back
     * in this same order.
     */
    public AccountSettingsComposeLambda(g2.q_2 state, Object first, Object second, Object third, Object fourth, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object fourth = this.fourth;

        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        int changedBits = this.changedBits;
        int defaultBits = this.defaultBits;
        Object state = this.state;
        // Unboxed before the switch, so a null or non-Integer second argument fails here even for
        // kinds 11 and 12, which never use the value.
        int changedValue = ((Integer) changed).intValue();

        switch (kind) {
            case 0:
                // Kind 0 forwards the slots in storage order and returns whatever the target
                // returns.
                return AccountSecurityContentKt.updateExtraStepVerificationRow((g2.q_2) state, (Function1) first, (String) second, (String) third, (String) fourth, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 1:
                // Kinds 1 to 4 share one layout: second and third hold the screen inputs, fourth
                // holds the verification step, and the Function1 in first moves to the fifth
                // argument.
                return LiveCaptureSelfieOvalContentKt.recomposeLiveCaptureSelfieOvalContent((g2.q_2) state, (y8_2) second, (VerificationSessionContract.State) third, (VerificationSessionStep.LiveCapture) fourth, (Function1) first, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 2:
                return FaceRecognitionCaptureOvalContentKt.recomposeFaceRecognitionCaptureOvalContent((g2.q_2) state, (y8_2) second, (VerificationSessionContract.State) third, (VerificationSessionStep.FaceRecognitionCapture) fourth, (Function1) first, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 3:
                return FaceRecognitionCameraPreviewKt.recomposeFaceRecognitionCameraPreview((g2.q_2) state, (ImageCapture) second, (FaceAnalyzer) third, (VerificationSessionStep.FaceRecognitionCapture) fourth, (Function1) first, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 4:
                return PreviewContentKt.recomposePreviewContent((g2.q_2) state, (y8_2) second, (VerificationSessionContract.State) third, (VerificationSessionStep.Preview) fourth, (Function1) first, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 5:
                // Unlike kinds 1 to 4, this branch takes the contract State from fourth and the
                // t1_2 value from second.
                return FeesStepKt.recomposeFeesStep((g2.q_2) state, (t1_2) second, (y8_2) third, (CreateListingContract.State) fourth, (Function1) first, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 6:
                // third is passed before second here, matching the kind-6 constructor, which
                // stores the List in third and the String in second.
                return PopularMethodsFilterKt.recomposePopularMethodsFilter((g2.q_2) state, (List) third, (String) second, (Function1) first, (Function0) fourth, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 7:
                // Kinds 7 and 8 have no g2.q_2 value; state holds the contract State and is cast
                // to the concrete type each target expects.
                return PaymentMethodsPickerContentKt.recomposePaymentMethodsPickerContent((ListingsContract.State) state, (String) second, (String) third, (Function1) first, (wh.p_2) fourth, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 8:
                return PickerKt.recomposePicker((PickerContract.State) state, (String) second, (String) third, (Function1) first, (wh.p_2) fourth, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 9:
                // fourth holds the second Crypto, stored there by the kind-9 constructor, and is
                // passed right after first.
                return ConfirmSwapCryptosKt.recomposeConfirmSwapCryptos((g2.q_2) state, (Crypto) first, (Crypto) fourth, (String) second, (String) third, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            case 10:
                // CardBalance comes first and the g2.q_2 value comes fifth, in the same order as
                // the kind-10 constructor's parameters.
                return VirtualCardKt.recomposeVirtualCard((CardBalance) second, (Function1) first, (Function1) third, (Function1) fourth, (g2.q_2) state, changedBits, defaultBits, (q1.m_2) composer, changedValue);
            // changedBits gets its low bit set before going through q1.g_2.A, so 6 becomes 7 and 7
            // stays 7. defaultBits follows the composer instead of preceding it, and the branch
            // returns Unit.INSTANCE rather than the call's result.
            case 11:
                // Restarts the composable with the updated changed flags.
                n1.y.c((g2.q_2) state, (b1_2) first, (o0_2) second, (p0_2) third, (wh.n) fourth, (q1.m_2) composer, q1.g_2.A(changedBits | 1), defaultBits);
                return Unit.INSTANCE;
            // Kind 12 ignores the incoming changed value and passes q1.g_2.A of a fixed constant.
            // It hands over changedBits and defaultBits before the a2.l_2 value held in fourth.
            case 12:
                q0.c_2.b((g2.q_2) state, (q0.e_2) first, (q0.h_2) second, (g2.h_2) third, changedBits, defaultBits, (a2.l_2) fourth, (q1.m_2) composer, q1.g_2.A(1572865));
                return Unit.INSTANCE;
            default:
                // Reached by kind 13 and by any kind with no case. The strings in second and third
                // come first, and the g2.q_2 value is passed fifth.
                return ChooseAmountAndCryptoStepKt.recomposeChooseAmountAndCryptoStep((String) second, (String) third, (Function0) first, (Function0) fourth, (g2.q_2) state, changedBits, defaultBits, (q1.m_2) composer, changedValue);
        }
    }

    /**
     * Stores the Function1 in first while the other slots keep their names, giving the layout that
     * kinds 1 to 5 read back.
     */
    public AccountSettingsComposeLambda(g2.q_2 state, Object second, Object third, Object fourth, Function1 function, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = function;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Takes a UiState as state for kinds such as 7 and 8, whose branches cast it to a specific
     * contract State; the wh.p_2 value goes to fourth.
     */
    public AccountSettingsComposeLambda(UiState state, String second, String third, Function1 function, wh.p_2 fourth, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.second = second;
        this.third = third;
        this.first = function;
        this.fourth = fourth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes kind 10 and stores the three callbacks in first, third and fourth.
     */
    public AccountSettingsComposeLambda(CardBalance second, Function1 first, Function1 third, Function1 function, g2.q_2 state, int changedBits, int defaultBits) {
        this.kind = 10;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = function;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes kind 9. The second Crypto goes to fourth rather than second, because second and third
     * are taken by the two strings.
     */
    public AccountSettingsComposeLambda(g2.q_2 state, Crypto first, Crypto crypto, String second, String third, int changedBits, int defaultBits) {
        this.kind = 9;
        this.state = state;
        this.first = first;
        this.fourth = crypto;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes kind 6, with the List in third so that it reaches the target ahead of the String.
     */
    public AccountSettingsComposeLambda(g2.q_2 state, List third, String second, Function1 first, Function0 function, int changedBits, int defaultBits) {
        this.kind = 6;
        this.state = state;
        this.third = third;
        this.second = second;
        this.first = first;
        this.fourth = function;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes kind 12 and stores content in fourth; the flags parameter is not stored anywhere.
     */
    public AccountSettingsComposeLambda(g2.q_2 state, q0.e_2 first, q0.h_2 second, g2.h_2 third, int changedBits, int defaultBits, a2.l_2 content, int flags) {
        this.kind = 12;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.fourth = content;
    }

    /**
     * Fixes kind 13, which invoke handles in its default branch.
     */
    public AccountSettingsComposeLambda(String second, String third, Function0 first, Function0 function, g2.q_2 state, int changedBits, int defaultBits) {
        this.kind = 13;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = function;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
