/*
 * Wraps one captured Function1 handler as a Kotlin Function2 and, on invoke, routes the two
 * arguments to one of 28 targets chosen by the integer kind fixed at construction. Most branches
 * read the first argument as a Compose Composer and the second as boxed Integer change flags, then
 * pass the handler, composer and flags to a screen-level function and return its result unchanged.
 * Kinds 12, 17, 21 and 24 take other argument types, so the caller must pair each kind with
 * matching arguments or the casts throw ClassCastException. Instances hold no mutable state, so
 * one instance can be invoked any number of times.
 */
package com.jalrivio.android.account.activity;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import com.jalrivio.android.account.affiliates.AffiliateLeaderboardScreenKt;
import com.jalrivio.android.account.affiliates.AffiliatesUsersScreenKt;
import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.rewards.RewardsScreenKt;
import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInputContentKt;
import com.jalrivio.android.webview.WebScreenKt;
import com.jalrivio.shared.domain.payments.Tag;
import com.jalrivio.shared.domain.trades.OpenTradeMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Two-argument lambda selected by kind, all capturing a single handler.
public final class ActionHandlerLambda implements Function2 {
    /**
     * Branch selector with no range check, so any value other than 0 through 26, negative ones
     * included, reaches the default branch.
     */
    public final int kind;
    /**
     * Callback forwarded to the chosen target; the class never replaces it, and only kind 24 calls
     * it directly.
     */
    public final Function1 handler;

    /**
     * Takes the handler before the kind, the reverse of the field order; for example new
     * ActionHandlerLambda(h, 7) routes to ChangePasswordScreenKt.buildTitleBar.
     */
    public ActionHandlerLambda(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments are cast inside each branch rather than up front because the expected types
        // differ by kind; in branches that unbox to int or boolean, a null second argument throws
        // NullPointerException before the target runs.
        switch (kind) {
            case 0:
                {
                    // Composer-plus-flags shape used by most kinds: the flags integer is passed
                    // through untouched, after the handler and composer.
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return AccountActivityScreenKt.invokeContentTitleBar(handler, composer, $changed);
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return AffiliateLeaderboardScreenKt.recomposeTitleAppBar(handler, composer, $changed);
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return AffiliatesUsersScreenKt.renderTitleAppBar(handler, composer, $changed);
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return ConnectedDevicesScreenKt.renderTitleAppBar(handler, composer, $changed);
                }
            case 4:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    // Kinds 4, 5 and 6 all reach DeleteAccountScreenKt with the same handler, so
                    // one handler serves the confirm dialog, the cancel dialog and the top bar.
                    return DeleteAccountScreenKt.deleteAccountConfirmDialog(handler, composer, $changed);
                }
            case 5:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return DeleteAccountScreenKt.deleteAccountCancelDialog(handler, composer, $changed);
                }
            case 6:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return DeleteAccountScreenKt.deleteAccountTopBar(handler, composer, $changed);
                }
            case 7:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return ChangePasswordScreenKt.buildTitleBar(handler, composer, $changed);
                }
            case 8:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return RewardsScreenKt.rewardsTopBar(handler, composer, $changed);
                }
            case 9:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    // Kinds 9 and 10 target two different TwoFactorSetupScreenKt functions, so
                    // swapping their numbers swaps title bar and body.
                    return TwoFactorSetupScreenKt.twoFactorTitleBar(handler, composer, $changed);
                }
            case 10:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return TwoFactorSetupScreenKt.twoFactorContentBody(handler, composer, $changed);
                }
            case 11:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return VerificationInfoScreenKt.LevelModalAcknowledgeButton(handler, composer, $changed);
                }
            case 12:
                {
                    // Tag-toggle shape: first is the Tag and second the boxed checked state, and
                    // the target receives the handler first, then the tag and the flag.
                    Tag it = (Tag) first;
                    boolean checked = (Boolean) second;
                    return CreateListingScreenKt.invokeTagCheckChanged(handler, it, checked);
                }
            case 13:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OnBoardingContentKt.showWelcomeStep(handler, composer, $changed);
                }
            case 14:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OnBoardingContentKt.showTypeStep(handler, composer, $changed);
                }
            case 15:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OffersScreenKt.showCreateListingFab(handler, composer, $changed);
                }
            case 16:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return AddressScannerScreenKt.addressScannerTopBar(handler, composer, $changed);
                }
            case 17:
                {
                    // Attachment shape: the message and the Uri keep their order behind the
                    // handler, and neither is unboxed, so null values reach the target as null.
                    OpenTradeMessage message = (OpenTradeMessage) first;
                    Uri uri = (Uri) second;
                    return ChatContentKt.onAttachmentClicked(handler, message, uri);
                }
            case 18:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return VirtualCardSettingsScreenKt.renderTopBar(handler, composer, $changed);
                }
            case 19:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return DepositScreenKt.invokeDoneButtonContent(handler, composer, $changed);
                }
            case 20:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return WithdrawInputContentKt.addressScannerButton(handler, composer, $changed);
                }
            case 21:
                // Only branch that puts the handler last, after the two String arguments in the
                // order invoke received them.
                return WebScreenKt.invokeOnPageChanged((String) first, (String) second, handler);
            case 22:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OpenTradeDetailsContentKt.topBarWithBack(handler, composer, $changed);
                }
            case 23:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OpenTradeDetailsContentKt.topBarContent(handler, composer, $changed);
                }
            case 24:
                {
                    // The cast only checks that the second argument is a Unit or null; its value
                    // is never used.
                    Unit it = (Unit) second;
                    // The first argument goes to the handler as is, and the handler's own return
                    // value is dropped in favour of Unit.INSTANCE.
                    handler.invoke(first);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OpenTradeStatesContentKt.invokeTopBar(handler, composer, $changed);
                }
            case 26:
                {
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OpenTradeStatesContentKt.invokeScaffold(handler, composer, $changed);
                }
            default:
                {
                    // Reached for kind 27 and for every unmatched kind, so an out-of-range kind
                    // renders the OpenTradeStatesContentKt top-bar host instead of throwing.
                    Composer composer = (Composer) first;
                    int $changed = (Integer) second;
                    return OpenTradeStatesContentKt.invokeTopBarHost(handler, composer, $changed);
                }
        }
    }
}
