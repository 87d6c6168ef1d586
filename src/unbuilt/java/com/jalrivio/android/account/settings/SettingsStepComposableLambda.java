/*
 * Replays one of thirteen composable calls that share one shape: a subject, a second object, a
 * boolean and two ints. kind, supplied by the caller, picks the target. The three constructors
 * only reorder or narrow the parameter types. Each branch casts action, to and values back to what
 * its target expects. Every branch passes from, extra and arg through, unboxes changed and
 * forwards it last after the composer.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.design.composables.EnableDisableOfferButtonKt;
import com.jalrivio.android.design.composables.M3SnackbarsKt;
import com.jalrivio.android.listings.create.steps.DescriptionStepKt;
import com.jalrivio.android.listings.create.steps.FeesStepKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapCryptosKt;
import com.jalrivio.android.trade.composables.swapForm.SwapComposableKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardsFilterChipKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.SelectVirtualCardTypeStepKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.shared.domain.account.AccountPrivacyCategory;
import com.jalrivio.shared.domain.listings.Fee;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.payments.Tag;
import com.jalrivio.shared.domain.wallet.VirtualCardFilter;
import com.jalrivio.shared.domain.wallet.VirtualCardType;
import com.jalrivio.shared.domain.wallet.WithdrawFee;
import com.jalrivio.shared.features.swap.ui.SwapContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambdas with three arguments and a flag; {@code kind} selects which call is made.
 */
public final class SettingsStepComposableLambda implements Function2 {
    /**
     * Taken as given. Values 0 to 11 have their own branch, and 12 or any other value goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Usually the g2.q_2 modifier, but kind 0 stores an AccountPrivacyCategory and kind 3 a String
     * here.
     */
    public final Object action;
    public final Object to;
    /**
     * Its type depends on kind. It is a Function1 for kinds 0, 1, 4, 9, 11 and the default, a
     * Function0 for 2, 3, 5 and 8, a String for 6 and 7, and a WithdrawFee for 10.
     */
    public final Object values;
    public final boolean from;
    /**
     * extra and arg are forwarded unchanged, in that order, right before the composer in every
     * branch.
     */
    public final int extra;
    public final int arg;

    /**
     * values is declared as a String, which matches the branches that cast it back to String
     * (kinds 6 and 7).
     */
    public SettingsStepComposableLambda(final g2.q_2 action, final Object to, final String values, final boolean from,
            final int extra, final int arg, final int kind) {
        this.kind = kind;
        this.action = action;
        this.to = to;
        this.values = values;
        this.from = from;
        this.extra = extra;
        this.arg = arg;
    }

    public SettingsStepComposableLambda(final Object action, final Object to, final boolean from,
            final gh.g_2 values, final int extra, final int arg, final int kind) {
        this.kind = kind;
        this.action = action;
        this.to = to;
        this.from = from;
        this.values = values;
        this.extra = extra;
        this.arg = arg;
    }

    /**
     * This overload takes the boolean second so callers with that argument order can build the
     * same instance.
     */
    public SettingsStepComposableLambda(final Object action, final boolean from, final Object to, final Object values,
            final int extra, final int arg, final int kind) {
        this.kind = kind;
        this.action = action;
        this.from = from;
        this.to = to;
        this.values = values;
        this.extra = extra;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    // A null or non-Integer changed fails here, before the target is called.
                    final int changedFlags = (Integer) changed;
                    return AccountPrivacyContentKt.accountPrivacySectionItemWrapper((AccountPrivacyCategory) this.action,
                            (Boolean) this.to, this.from, (Function1) this.values, this.extra, this.arg, composer2,
                            changedFlags);
                }
            case 1:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    // Here from comes second, ahead of the to slot, to match the settings-tabs
                    // signature.
                    return SettingsScreenKt.invokeSettingsTabs((g2.q_2) this.action, this.from, (v0.y) this.to,
                            (Function1) this.values, this.extra, this.arg, composer2, changedFlags);
                }
            case 2:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return EnableDisableOfferButtonKt.enableDisableOfferButtonRecompose((g2.q_2) this.action,
                            (String) this.to, this.from, (Function0) this.values, this.extra, this.arg, composer2,
                            changedFlags);
                }
            case 3:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return M3SnackbarsKt.recomposeSnackBarM3((String) this.action, this.from, (String) this.to,
                            (Function0) this.values, this.extra, this.arg, composer2, changedFlags);
                }
            case 4:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return DescriptionStepKt.tagItemContent((g2.q_2) this.action, (Tag) this.to, this.from,
                            (Function1) this.values, this.extra, this.arg, composer2, changedFlags);
                }
            case 5:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return FeesStepKt.recomposeFeeItem((g2.q_2) this.action, (Fee) this.to, this.from,
                            (Function0) this.values, this.extra, this.arg, composer2, changedFlags);
                }
            case 6:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    // to and values are both strings in this branch, and from follows them.
                    return ListingDetailsScreenKt.listingDetailRowWrapper((g2.q_2) this.action, (String) this.to,
                            (String) this.values, this.from, this.extra, this.arg, composer2, changedFlags);
                }
            case 7:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return ConfirmSwapCryptosKt.ConfirmSwapCryptoWrapper((g2.q_2) this.action, (Crypto) this.to,
                            (String) this.values, this.from, this.extra, this.arg, composer2, changedFlags);
                }
            case 8:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return WalletScreenKt.totalBalanceSection((g2.q_2) this.action, (WalletState.Success) this.to,
                            this.from, (Function0) this.values, this.extra, this.arg, composer2, changedFlags);
                }
            case 9:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return VirtualCardsFilterChipKt.virtualCardFilterChipRestart((g2.q_2) this.action,
                            (VirtualCardFilter) this.to, this.from, (Function1) this.values, this.extra, this.arg,
                            composer2, changedFlags);
                }
            case 10:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    // This branch swaps the usual slot roles: to is the Function0 callback and
                    // values is the WithdrawFee.
                    return WithdrawFeesContentKt.feeCheckBoxWithChangedFlags((g2.q_2) this.action, this.from,
                            (Function0) this.to, (WithdrawFee) this.values, this.extra, this.arg, composer2,
                            changedFlags);
                }
            case 11:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return SwapComposableKt.swapFormUpdate((g2.q_2) this.action, (SwapContract.State) this.to,
                            this.from, (Function1) this.values, this.extra, this.arg, composer2, changedFlags);
                }
            default:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    // Kind 12 and any other unlisted kind end here and cast to to VirtualCardType.
                    // An instance built for another branch would throw a ClassCastException.
                    return SelectVirtualCardTypeStepKt.recomposeVirtualCardTypeItem((g2.q_2) this.action,
                            (VirtualCardType) this.to, this.from, (Function1) this.values, this.extra, this.arg,
                            composer2, changedFlags);
                }
        }
    }
}
