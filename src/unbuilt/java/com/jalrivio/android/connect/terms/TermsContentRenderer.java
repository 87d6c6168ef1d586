/*
 * Bundles thirty rendering calls from many screens into one Function2 whose invoke() takes an m_2
 * value and an Integer, casts captured and captured2 to the types the chosen target expects, and
 * calls it with flags and the unboxed int. Kinds 0 to 28 each name one target; any other value
 * runs the default branch, which treats captured as a z1_2 and calls its a method. Instances are
 * fixed at construction by one of two constructors that place their first two arguments
 * differently. Callers must therefore match the constructor, the argument order and kind to the
 * casts in invoke().
 */
package com.jalrivio.android.connect.terms;

import androidx.lifecycle.u0_2;

import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.connect.verification.EmailVerificationScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.home.HomeScreenKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.listings.PaymentMethodFilterItemKt;
import com.jalrivio.android.listings.listings.PopularMethodsFilterKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.profile.profile.TraderProfileScreenKt;
import com.jalrivio.android.profile.profile.content.ListingsContentKt;
import com.jalrivio.android.profile.profile.content.StatisticsContentKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;
import com.jalrivio.android.wallet.cardBalances.CreateVirtualCardComponentKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;
import com.jalrivio.android.webview.WebScreenKt;
import com.jalrivio.shared.domain.listings.Sorting;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.payments.Currency;
import com.jalrivio.shared.domain.payments.PaymentMethod;
import com.jalrivio.shared.domain.payments.PopularPaymentMethod;
import com.jalrivio.shared.domain.wallet.Transaction;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract;
import com.jalrivio.shared.features.connect.ui.trust.TrustContract;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationContract;
import com.jalrivio.shared.features.home.ui.HomeContract;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;
import com.jalrivio.shared.features.listings.ui.offers.OffersContract;
import com.jalrivio.shared.features.profile.ui.trader.ProfileState;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.scanner.ui.AddressScannerContract;
import com.jalrivio.shared.features.scanner.ui.CameraAvailability;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;
import com.jalrivio.shared.features.webview.ui.WebContract;

import app.actions.z1_2;

import g2.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.g_2;
import q1.m_2;

import app.navigation.e0_2;

public final class TermsContentRenderer implements Function2 {
    // Selects which composable invoke() renders with the captured values.
    public final int kind;
    /**
     * Holds a Function1 in most branches, but a Sorting, ProfileState,
     * CameraAvailability.Unavailable, q_2, e0_2, WithdrawContract.State or z1_2 in others;
     * invoke() casts it per kind.
     */
    public final Object captured;
    /**
     * Holds the data or state value in most branches. It holds a Function0 in kinds 0, 10, 15, 17,
     * 21 and 27, a u0_2 in kind 4, a Function1 in kind 18 and a String in kind 20; the default
     * branch passes it to z1_2.a without a cast.
     */
    public final Object captured2;
    /**
     * Forwarded unchanged as the int argument of kinds 0 to 28; the default branch passes
     * g_2.A(flags | 1) instead.
     */
    public final int flags;

    /**
     * Stores the first argument in captured and the second in captured2; Java chooses it only when
     * the second argument's static type is not Function1 or a subtype of it.
     */
    public TermsContentRenderer(Object captured, Object captured2, int flags, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.captured2 = captured2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj and unboxes obj2 itself, so a null obj2 throws
        // NullPointerException and a non-Integer obj2 throws ClassCastException whatever kind is.
        switch (this.kind) {
            // Kind 0 needs a Function1 in captured and a Function0 in captured2; since the second
            // argument is then not a Function1, the first constructor keeps them in that order.
            case 0:
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                Unit updateTermsDialog = TermsDialogKt.updateTermsDialog((Function1) this.captured, (Function0) this.captured2, this.flags, composer, changed);
                return updateTermsDialog;
            // Kinds 1 to 3, 5 to 9, 11 to 14, 16, 19, 22 to 26 and 28 share one shape: the data
            // value in captured2 passed first, the Function1 in captured passed second. That is
            // what the second constructor produces from (value, callback, flags, kind).
            case 1:
                m_2 composer2 = (m_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                Unit invokeTrustContent = TrustScreenKt.invokeTrustContent((TrustContract.State) this.captured2, (Function1) this.captured, this.flags, composer2, changed2);
                return invokeTrustContent;
            case 2:
                m_2 composer3 = (m_2) obj;
                int changed3 = ((Integer) obj2).intValue();
                Unit invokeEmailVerificationContent = EmailVerificationScreenKt.invokeEmailVerificationContent((EmailVerificationContract.State) this.captured2, (Function1) this.captured, this.flags, composer3, changed3);
                return invokeEmailVerificationContent;
            case 3:
                m_2 composer4 = (m_2) obj;
                int changed4 = ((Integer) obj2).intValue();
                Unit renderNeedExtraInfoContent = NeedExtraInfoScreenKt.renderNeedExtraInfoContent((NeedExtraInfoDialogContract.State) this.captured2, (Function1) this.captured, this.flags, composer4, changed4);
                return renderNeedExtraInfoContent;
            case 4:
                m_2 composer5 = (m_2) obj;
                int changed5 = ((Integer) obj2).intValue();
                Unit forwardResultsContent = HomeScreenKt.forwardResultsContent((e0_2) this.captured, (u0_2) this.captured2, this.flags, composer5, changed5);
                return forwardResultsContent;
            case 5:
                m_2 composer6 = (m_2) obj;
                int changed6 = ((Integer) obj2).intValue();
                Unit navigationBarUpdate = HomeScreenKt.navigationBarUpdate((HomeContract.State) this.captured2, (Function1) this.captured, this.flags, composer6, changed6);
                return navigationBarUpdate;
            case 6:
                m_2 composer7 = (m_2) obj;
                int changed7 = ((Integer) obj2).intValue();
                Unit listingDetailsContent = ListingDetailsScreenKt.listingDetailsContent((ListingDetailsContract.State) this.captured2, (Function1) this.captured, this.flags, composer7, changed7);
                return listingDetailsContent;
            case 7:
                m_2 composer8 = (m_2) obj;
                int changed8 = ((Integer) obj2).intValue();
                Unit paymentMethodFilterPillComposable = PaymentMethodFilterItemKt.paymentMethodFilterPillComposable((PaymentMethod) this.captured2, (Function1) this.captured, this.flags, composer8, changed8);
                return paymentMethodFilterPillComposable;
            case 8:
                m_2 composer9 = (m_2) obj;
                int changed9 = ((Integer) obj2).intValue();
                Unit cryptoFilterPillComposable = PaymentMethodFilterItemKt.cryptoFilterPillComposable((Crypto) this.captured2, (Function1) this.captured, this.flags, composer9, changed9);
                return cryptoFilterPillComposable;
            case 9:
                m_2 composer10 = (m_2) obj;
                int changed10 = ((Integer) obj2).intValue();
                Unit currencyFilterPillComposable = PaymentMethodFilterItemKt.currencyFilterPillComposable((Currency) this.captured2, (Function1) this.captured, this.flags, composer10, changed10);
                return currencyFilterPillComposable;
            // Kinds 10, 15, 17, 18, 20, 21 and 27, like 0 and 4, pass captured as the target's
            // first parameter and captured2 as its second, the reverse of the value-first
            // branches.
            case 10:
                m_2 composer11 = (m_2) obj;
                int changed11 = ((Integer) obj2).intValue();
                Unit sortingFilterButtonComposable = PaymentMethodFilterItemKt.sortingFilterButtonComposable((Sorting) this.captured, (Function0) this.captured2, this.flags, composer11, changed11);
                return sortingFilterButtonComposable;
            case 11:
                m_2 composer12 = (m_2) obj;
                int changed12 = ((Integer) obj2).intValue();
                Unit renderPopularPaymentMethodItem = PopularMethodsFilterKt.renderPopularPaymentMethodItem((PopularPaymentMethod) this.captured2, (Function1) this.captured, this.flags, composer12, changed12);
                return renderPopularPaymentMethodItem;
            case 12:
                m_2 composer13 = (m_2) obj;
                int changed13 = ((Integer) obj2).intValue();
                Unit renderOffersContent = OffersScreenKt.renderOffersContent((OffersContract.State) this.captured2, (Function1) this.captured, this.flags, composer13, changed13);
                return renderOffersContent;
            case 13:
                m_2 composer14 = (m_2) obj;
                int changed14 = ((Integer) obj2).intValue();
                Unit traderProfileContentEntry = TraderProfileScreenKt.traderProfileContentEntry((TraderProfileContract.State) this.captured2, (Function1) this.captured, this.flags, composer14, changed14);
                return traderProfileContentEntry;
            case 14:
                m_2 composer15 = (m_2) obj;
                int changed15 = ((Integer) obj2).intValue();
                Unit renderListingsContent = ListingsContentKt.renderListingsContent((ProfileState) this.captured2, (Function1) this.captured, this.flags, composer15, changed15);
                return renderListingsContent;
            // Kind 15 reads a ProfileState from captured, whereas kind 14 reads the same type from
            // captured2, so the two kinds need their values stored in opposite fields.
            case 15:
                m_2 composer16 = (m_2) obj;
                int changed16 = ((Integer) obj2).intValue();
                Unit invokeStatisticsContent = StatisticsContentKt.invokeStatisticsContent((ProfileState) this.captured, (Function0) this.captured2, this.flags, composer16, changed16);
                return invokeStatisticsContent;
            case 16:
                m_2 composer17 = (m_2) obj;
                int changed17 = ((Integer) obj2).intValue();
                Unit addressScannerContentEntry = AddressScannerScreenKt.addressScannerContentEntry((AddressScannerContract.State) this.captured2, (Function1) this.captured, this.flags, composer17, changed17);
                return addressScannerContentEntry;
            // Kind 17 requires captured to be a CameraAvailability.Unavailable instance; a value
            // of another type fails the cast when this branch runs.
            case 17:
                m_2 composer18 = (m_2) obj;
                int changed18 = ((Integer) obj2).intValue();
                Unit cameraUnavailableDialogEntry = AddressScannerScreenKt.cameraUnavailableDialogEntry((CameraAvailability.Unavailable) this.captured, (Function0) this.captured2, this.flags, composer18, changed18);
                return cameraUnavailableDialogEntry;
            // Kind 18 takes two Function1 values, captured first. The second constructor is picked
            // whenever the second argument is statically a Function1, and it puts its first
            // argument in captured2. So new TermsContentRenderer(a, b, flags, 18) calls the target
            // with (b, a).
            case 18:
                m_2 composer19 = (m_2) obj;
                int changed19 = ((Integer) obj2).intValue();
                Unit attachmentPickerContentComposable = AttachmentSheetKt.attachmentPickerContentComposable((Function1) this.captured, (Function1) this.captured2, this.flags, composer19, changed19);
                return attachmentPickerContentComposable;
            case 19:
                m_2 composer20 = (m_2) obj;
                int changed20 = ((Integer) obj2).intValue();
                Unit walletContent = WalletScreenKt.walletContent((WalletContract.State) this.captured2, (Function1) this.captured, this.flags, composer20, changed20);
                return walletContent;
            // A null String in captured2 passes the cast and reaches the target as null.
            case 20:
                m_2 composer21 = (m_2) obj;
                int changed21 = ((Integer) obj2).intValue();
                Unit renderTransactionHashLabel = TransactionItemKt.renderTransactionHashLabel((q_2) this.captured, (String) this.captured2, this.flags, composer21, changed21);
                return renderTransactionHashLabel;
            // Kinds 20 and 21 both read a q_2 from captured but differ in the second value, a
            // String for 20 and a Function0 for 21.
            case 21:
                m_2 composer22 = (m_2) obj;
                int changed22 = ((Integer) obj2).intValue();
                Unit invokeCreateVirtualCardComponent = CreateVirtualCardComponentKt.invokeCreateVirtualCardComponent((q_2) this.captured, (Function0) this.captured2, this.flags, composer22, changed22);
                return invokeCreateVirtualCardComponent;
            case 22:
                m_2 composer23 = (m_2) obj;
                int changed23 = ((Integer) obj2).intValue();
                Unit invokeContentWithState = CreateVirtualCardScreenKt.invokeContentWithState((CreateVirtualCardContract.State) this.captured2, (Function1) this.captured, this.flags, composer23, changed23);
                return invokeContentWithState;
            case 23:
                m_2 composer24 = (m_2) obj;
                int changed24 = ((Integer) obj2).intValue();
                Unit renderContentWrapper = VirtualCardLoadUnloadMoneyScreenKt.renderContentWrapper((VirtualCardLoadUnloadMoneyContract.State) this.captured2, (Function1) this.captured, this.flags, composer24, changed24);
                return renderContentWrapper;
            case 24:
                m_2 composer25 = (m_2) obj;
                int changed25 = ((Integer) obj2).intValue();
                Unit renderContent = VirtualCardSettingsScreenKt.renderContent((VirtualCardSettingsContract.State) this.captured2, (Function1) this.captured, this.flags, composer25, changed25);
                return renderContent;
            case 25:
                m_2 composer26 = (m_2) obj;
                int changed26 = ((Integer) obj2).intValue();
                Unit invokeDepositContent = DepositScreenKt.invokeDepositContent((DepositContract.State) this.captured2, (Function1) this.captured, this.flags, composer26, changed26);
                return invokeDepositContent;
            case 26:
                m_2 composer27 = (m_2) obj;
                int changed27 = ((Integer) obj2).intValue();
                Unit renderTransactionStatusPageContent = TransactionStatusPageScreenKt.renderTransactionStatusPageContent((Transaction) this.captured2, (Function1) this.captured, this.flags, composer27, changed27);
                return renderTransactionStatusPageContent;
            // Kind 27 takes its state from captured, unlike kinds 19 and 22 to 26, which take
            // theirs from captured2.
            case 27:
                m_2 composer28 = (m_2) obj;
                int changed28 = ((Integer) obj2).intValue();
                Unit withdrawInfoContent = WithdrawInfoContentKt.withdrawInfoContent((WithdrawContract.State) this.captured, (Function0) this.captured2, this.flags, composer28, changed28);
                return withdrawInfoContent;
            case 28:
                m_2 composer29 = (m_2) obj;
                int changed29 = ((Integer) obj2).intValue();
                Unit invokeWebContent = WebScreenKt.invokeWebContent((WebContract.State) this.captured2, (Function1) this.captured, this.flags, composer29, changed29);
                return invokeWebContent;
            // Reached for kind 29 and any value outside 0 to 28, negatives included.
            default:
                // captured must be a z1_2 here; its a method receives captured2 with no cast.
                z1_2 content = (z1_2) this.captured;
                // The Integer on the next line is unboxed and dropped, so a null obj2 still throws
                // NullPointerException here, but its value never reaches z1_2.a.
                m_2 composer30 = (m_2) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of flags before g_2.A sees it: flags 4 becomes 5, flags 5
                // stays 5 and flags 0 becomes 1.
                content.a(this.captured2, composer30, g_2.A(this.flags | 1));
                // Returns Unit.INSTANCE directly; this branch takes no result from content.a.
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores its first argument in captured2 and its Function1 in captured, the reverse of the
     * other constructor, so (value, callback, flags, kind) fits the value-first branches. Java
     * picks this overload whenever the second argument's static type is Function1, even for kinds
     * that expect the other order.
     */
    public TermsContentRenderer(Object captured2, Function1 captured, int flags, int kind) {
        this.kind = kind;
        this.captured2 = captured2;
        this.captured = captured;
        this.flags = flags;
    }
}
