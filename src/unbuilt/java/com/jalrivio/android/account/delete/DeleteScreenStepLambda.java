/*
 * Routes one Function1 call to one of twenty-five keyboard-action handlers across account,
 * listings, trade, wallet and picker screens, chosen by the id fixed at construction. Each
 * instance holds one controller object and that id. invoke casts its single argument to m0_2,
 * passes it with the controller to the chosen handler, and returns the handler's result unchanged.
 * Several files supply more than one handler, so the id, not the screen, decides the target.
 */
package com.jalrivio.android.account.delete;

import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.settings.dialog.security.ExtraStepVerificationInputDialogKt;
import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.info.composables.IdentityVerificationLevelStepFormKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.listings.create.steps.DescriptionStepKt;
import com.jalrivio.android.listings.create.steps.PriceRateStepKt;
import com.jalrivio.android.listings.listings.ListingFiltersBarKt;
import com.jalrivio.android.listings.offers.OffersFiltersBarKt;
import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.trade.composables.swapForm.SwapComposableKt;
import com.jalrivio.android.trade.open.dialogs.ActionDialogKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ChooseAmountAndCryptoStepKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadChooseAmountAndCryptoStepKt;

import h3.m2_2;

import kotlin.jvm.functions.Function1;

import ui.compose.m0_2;

/**
 * Neither the id nor the controller can change after construction, so one instance always calls
 * the same handler with the same controller.
 */
public final class DeleteScreenStepLambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int id;
    /**
     * Forwarded as the first argument to whichever handler the id picks, and nothing in this class
     * reads it.
     */
    public final m2_2 controller;

    public DeleteScreenStepLambda(m2_2 controller, int id) {
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope) {
        // The cast runs before the switch, so an argument that is not an m0_2 throws
        // ClassCastException for every id. A null passes the cast and reaches the handler as null.
        m0_2 onAlert = (m0_2) scope;
        switch (this.id) {
            case 0:
                return DeleteAccountScreenKt.onPasscodeImeAction(this.controller, onAlert);
            case 1:
                return ChangePasswordScreenKt.submitFromKeyboard(this.controller, onAlert);
            case 2:
                return PhoneVerificationScreenKt.hideKeyboardOnDone(this.controller, onAlert);
            case 3:
                return TwoFactorSetupScreenKt.onKeyboardDone(this.controller, onAlert);
            case 4:
                return VerificationInfoScreenKt.onStepFormKeyboardDone(this.controller, onAlert);
            // Ids 5, 6 and 7 call three different handlers from the same form file, so only the id
            // tells these fields apart.
            case 5:
                return IdentityVerificationLevelStepFormKt.onFirstNameImeAction(this.controller, onAlert);
            case 6:
                return IdentityVerificationLevelStepFormKt.onLastNameImeAction(this.controller, onAlert);
            case 7:
                return IdentityVerificationLevelStepFormKt.onDocumentNumberImeAction(this.controller, onAlert);
            case 8:
                return RestorePasswordScreenKt.onKeyboardDone(this.controller, onAlert);
            case 9:
                return NeedExtraInfoScreenKt.onKeyboardDone(this.controller, onAlert);
            case 10:
                return DescriptionStepKt.onDescriptionImeAction(this.controller, onAlert);
            case 11:
                return DescriptionStepKt.onAutomaticMsgImeAction(this.controller, onAlert);
            case 12:
                return PriceRateStepKt.runDoneAction(this.controller, onAlert);
            case 13:
                return ListingFiltersBarKt.runAmountImeAction(this.controller, onAlert);
            case 14:
                return OffersFiltersBarKt.submitSearchAction(this.controller, onAlert);
            case 15:
                return PaymentMethodsPickerContentKt.onKeyboardDone(this.controller, onAlert);
            case 16:
                return SwapComposableKt.onTargetKeyboardDone(this.controller, onAlert);
            case 17:
                return SwapComposableKt.onSourceKeyboardDone(this.controller, onAlert);
            case 18:
                return ActionDialogKt.onFeedbackKeyboardDone(this.controller, onAlert);
            case 19:
                return ActionDialogKt.onFeedbackDescriptionKeyboardDone(this.controller, onAlert);
            case 20:
                return ExtraStepVerificationInputDialogKt.hideKeyboardOnDone(this.controller, onAlert);
            // Ids 21 to 23 likewise pick three handlers from one step file.
            case 21:
                return ChooseAmountAndCryptoStepKt.onAmountKeyboardDone(this.controller, onAlert);
            case 22:
                return ChooseAmountAndCryptoStepKt.onDocumentKeyboardDone(this.controller, onAlert);
            case 23:
                return ChooseAmountAndCryptoStepKt.onBvnKeyboardDone(this.controller, onAlert);
            // Any id other than 0 to 23 lands here. So 24 reaches the load/unload step, and so
            // would -1 or 99, with no error for an unknown id.
            default:
                return LoadUnloadChooseAmountAndCryptoStepKt.onKeyboardDone(this.controller, onAlert);
        }
    }
}
