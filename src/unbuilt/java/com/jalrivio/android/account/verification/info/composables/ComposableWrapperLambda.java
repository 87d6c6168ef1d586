/*
 * Captures up to four objects and two ints so that a call into one of fourteen screen-level
 * functions can run later as a two-argument Kotlin function. The constructors place their object
 * parameters into first, second, third and fourth in different orders. invoke casts each field
 * back to the type its target needs and appends the caller's m_2 and unboxed int. Because the
 * fields are untyped, the constructor, the argument order and classId must agree, and a mismatch
 * appears only as a ClassCastException when invoke runs.
 */
package com.jalrivio.android.account.verification.info.composables;

import androidx.camera.core.ImageCapture;

import com.jalrivio.android.account.verification.session.capture.CameraPreviewKt;
import com.jalrivio.android.connect.terms.TermsDialogKt;
import com.jalrivio.android.design.composables.M3SnackbarsKt;
import com.jalrivio.android.design.composables.status.UserStatusKt;
import com.jalrivio.android.listings.create.steps.ChooseCoinStepKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.composables.swapForm.SwapShortcutButtonsKt;
import com.jalrivio.android.trade.open.components.OpenTradeActionButtonKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.payments.TraderBadge;
import com.jalrivio.shared.domain.payments.VaspProvider;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep;
import com.jalrivio.shared.features.swap.ui.SwapDetails;

import fi.k_2;

import g2.q_2;

import h3.m2_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.r8;
import app.ui.compose.y8_2;

import q0.t1_2;

import q1.m_2;

import s2.c_2;

public final class ComposableWrapperLambda implements Function2 {
    /**
     * Values 0 to 12 select an explicit case, and anything else reaches openTradeActionsColumn.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed as the fifth argument in every case except case 10, which passes it first.
     */
    public final int number;
    /**
     * In every case this is passed immediately before the caller's m_2 argument.
     */
    public final int flags;

    /**
     * The mapping is shuffled: obj goes to second, obj2 to fourth, obj3 to third and obj4 to
     * first. Cases 0, 4, 9 and 11 read the fields in the order second, fourth, third, first, so
     * with this mapping their targets receive obj to obj4 in the order given.
     */
    public ComposableWrapperLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.classId = i3;
        this.first = obj4;
        this.second = obj;
        this.third = obj3;
        this.fourth = obj2;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Fixes classId at 8. Case 8 reads first, fourth, second, third, which gives
     * cameraPreviewEntry the order modifier, function1, function0, function12.
     */
    public ComposableWrapperLambda(q_2 modifier, Function1 function1, Function0 function0, Function1 function12, int i, int i2) {
        this.classId = 8;
        this.first = modifier;
        this.fourth = function1;
        this.second = function0;
        this.third = function12;
        this.number = i;
        this.flags = i2;
    }

    /**
     * Fixes classId at 10. renderTransactionsListItem receives i, list, crypto, function0,
     * function1 and i2 in that order.
     */
    public ComposableWrapperLambda(int i, List list, Crypto crypto, Function0 function0, Function1 function1, int i2) {
        this.classId = 10;
        this.number = i;
        this.second = list;
        this.third = crypto;
        this.first = function0;
        this.fourth = function1;
        this.flags = i2;
    }

    /**
     * Objects are stored in the same order they arrive. Cases 1 and 3 and the default case read
     * first, second, third, fourth, so under this mapping their targets get modifier, obj, obj2,
     * function1.
     */
    public ComposableWrapperLambda(q_2 modifier, Object obj, Object obj2, Function1 function1, int i, int i2, int i3) {
        this.classId = i3;
        this.first = modifier;
        this.second = obj;
        this.third = obj2;
        this.fourth = function1;
        this.number = i;
        this.flags = i2;
    }

    /**
     * obj2 goes to fourth and obj3 to third. Cases 2, 5, 6, 7 and 12 read first, second, fourth,
     * third, so under this mapping their targets get modifier, obj, obj2, obj3 in order.
     */
    public ComposableWrapperLambda(q_2 modifier, Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.classId = i3;
        this.first = modifier;
        this.second = obj;
        this.fourth = obj2;
        this.third = obj3;
        this.number = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the caller's first argument to m_2 and unboxes the second. A
        // non-Number second argument throws before the target runs.
        switch (this.classId) {
            case 0:
                return IdentityVerificationLevelStepFormKt.recomposeIdentityVerificationLevelStepForm((VerificationStep.Form) this.second, (Function1) this.fourth, (m2_2) this.third, (q_2) this.first, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 1:
                return CameraPreviewKt.recomposeCameraPreview((q_2) this.first, (ImageCapture) this.second, (VerificationSessionStep.Capture) this.third, (Function1) this.fourth, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 2:
                return TermsDialogKt.updateTermsContent((q_2) this.first, (Function2) this.second, (Function0) this.fourth, (Function0) this.third, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 3:
                return M3SnackbarsKt.SnackBarHostM3((q_2) this.first, (y8_2) this.second, (t1_2) this.third, (Function1) this.fourth, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 4:
                return M3SnackbarsKt.displayThrowable((Throwable) this.second, (y8_2) this.fourth, (String) this.third, (r8) this.first, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 5:
                return UserStatusKt.userStatusRecompose((q_2) this.first, (String) this.second, (TraderBadge) this.fourth, (k_2) this.third, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 6:
                return ChooseCoinStepKt.updateBlockCountriesPickerContainer((q_2) this.first, (List) this.second, (Function1) this.fourth, (Function0) this.third, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 7:
                return OffersScreenKt.showEnableDisableSection((q_2) this.first, (Function0) this.second, (Function0) this.fourth, (List) this.third, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 8:
                return AddressScannerScreenKt.cameraPreviewEntry((q_2) this.first, (Function1) this.fourth, (Function0) this.second, (Function1) this.third, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 9:
                return AttachmentSheetKt.attachmentItemComposable((String) this.second, (String) this.fourth, (c_2) this.third, (Function0) this.first, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 10:
                return TransactionItemKt.renderTransactionsListItem(this.number, (List) this.second, (Crypto) this.third, (Function0) this.first, (Function1) this.fourth, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 11:
                return WithdrawInfoContentKt.WithdrawInfoBody((String) this.second, (VaspProvider) this.fourth, (String) this.third, (Function0) this.first, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 12:
                return SwapShortcutButtonsKt.invokeSwapShortcutButtons((q_2) this.first, (SwapDetails) this.second, (Function0) this.fourth, (Function0) this.third, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
            default:
                // Both the default case and case 3 pass a field as t1_2, but here it comes from
                // second, while case 3 takes it from third.
                return OpenTradeActionButtonKt.openTradeActionsColumn((q_2) this.first, (t1_2) this.second, (List) this.third, (Function1) this.fourth, this.number, this.flags, (m_2) obj, ((Number) obj2).intValue());
        }
    }
}
