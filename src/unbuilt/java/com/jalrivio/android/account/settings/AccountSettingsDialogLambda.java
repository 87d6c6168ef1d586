/*
 * Holds the arguments of one of six composable calls, with the boolean in its own slot, and
 * replays them when invoked with two arguments. invoke switches on kind, casts the four Object
 * slots to the types its target expects, unboxes the second argument and forwards everything with
 * changedBits and defaultBits. Constructors either take a kind or fix it at 4 or 5, and they must
 * fill the slots in the layout the matching branch reads.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.account.settings.dialog.security.ExtraStepVerificationInputDialogKt;
import com.jalrivio.android.account.verification.info.DocumentSubtypeItemKt;
import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.pickers.definitions.CryptoPickerKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.verification.VerificationDocument;
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype;
import com.jalrivio.shared.features.account.ui.settings.ExtraStepVerificationDialogState;
import com.jalrivio.shared.features.pickers.definitions.CryptoPickerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountSettingsDialogLambda implements Function2 {
    /**
     * Cases 0 to 4 are explicit; 5 and any other value fall to the default branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Passed at a different position in each branch: fourth for kinds 0 and 1, third for kinds 2
     * and 3, second for kind 4, and first in the default branch.
     */
    public final boolean enabled;

    public final Object fourth;

    public final int changedBits;

    public final int defaultBits;

    /**
     * Takes a g2.q_2 for first, matching kinds 0 to 2 and 4, which cast first to that type.
     */
    public AccountSettingsDialogLambda(g2.q_2 modifier, Object second, Object third, boolean enabled, gh.g_2 fourth, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.fourth = fourth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object first = this.first;

        Object second = this.second;
        boolean enabled = this.enabled;
        Object third = this.third;
        Object fourth = this.fourth;

        switch (kind) {
            // Kinds 0 and 1 pass the slots in storage order, with enabled placed after third.
            case 0:
                return AccountSecurityContentKt.updateSwitchRow(
                        (g2.q_2) first, (String) second, (String) third, enabled, (Function1) fourth, changedBits, defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            case 1:
                return DocumentSubtypeItemKt.recomposeDocumentSubtypeItem((g2.q_2) first, (VerificationDocument) second, (VerificationDocumentSubtype) third, enabled, (Function0) fourth, changedBits, defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            case 2:
                // Kind 2 passes enabled before third, which holds a Function0 callback, and casts
                // fourth to wh.n.
                return PaymentMethodsPickerContentKt.recomposePaymentMethodsPickerRow((g2.q_2) first, (String) second, enabled, (Function0) third, (wh.n) fourth, changedBits, defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            case 3:
                // Kind 3 is the only branch that treats first as a Crypto rather than a g2.q_2;
                // second and third are both cast to List.
                return CryptoPickerKt.recomposeCryptoPicker((Crypto) first, (List) second, enabled, (List) third, (CryptoPickerViewModel) fourth, changedBits, defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            case 4:
                // The three Function0 callbacks in second, third and fourth follow enabled in that
                // order.
                return WithdrawInfoContentKt.recomposeWithdrawInfoContent((g2.q_2) first, enabled, (Function0) second, (Function0) third, (Function0) fourth, changedBits, defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            default:
                // Reached by kind 5. Here first holds a Function0, and the dialog state stored in
                // third is the last argument before the bit fields.
                return ExtraStepVerificationInputDialogKt.recomposeExtraStepVerificationInputDialog(enabled, (String) second, (Function0) first, (Function1) fourth, (ExtraStepVerificationDialogState) third, changedBits, defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes kind 4 and fills second, third and fourth with the three callbacks in parameter order.
     */
    public AccountSettingsDialogLambda(g2.q_2 modifier, boolean enabled, Function0 function0, Function0 function02, Function0 function03, int changedBits, int defaultBits) {
        this.kind = 4;
        this.first = modifier;
        this.enabled = enabled;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * General form with the boolean after two slots, matching the argument order that kinds 2 and
     * 3 pass on.
     */
    public AccountSettingsDialogLambda(Object first, Object second, boolean enabled, Object third, Object fourth, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes kind 5 and places the values so the default branch reads first as the Function0, third
     * as the dialog state and fourth as the Function1.
     */
    public AccountSettingsDialogLambda(boolean enabled, String str, Function0 function0, Function1 function1, ExtraStepVerificationDialogState extraStepVerificationDialogState, int changedBits, int defaultBits) {
        this.kind = 5;
        this.enabled = enabled;
        this.second = str;
        this.first = function0;
        this.fourth = function1;
        this.third = extraStepVerificationDialogState;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
