/*
 * Gathers thirty one-argument handlers into a single Function1 whose only state is kind: invoke()
 * casts its argument to the type the chosen target expects and returns what that target returns.
 * Because nothing else is captured, two instances with the same kind behave identically, and the
 * argument carries all input. Kinds 3, 4, 13, 18 and 19 to 22 return the target's result untyped;
 * the rest return it through a Unit-typed local.
 */
package com.jalrivio.android.connect.terms;

import com.jalrivio.android.connect.trust.ComposableSingletons$TrustScreenKt;
import com.jalrivio.android.connect.trust.TrustRoute;
import com.jalrivio.android.connect.username.ChooseUsernameRoute;
import com.jalrivio.android.connect.username.ComposableSingletons$ChooseUsernameScreenKt;
import com.jalrivio.android.connect.verification.ComposableSingletons$EmailVerificationScreenKt;
import com.jalrivio.android.connect.verification.EmailVerificationRoute;
import com.jalrivio.android.design.composables.buttons.SwitchButtonKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$NeedExtraInfoScreenKt;
import com.jalrivio.android.design.composables.status.UserStatusKt;
import com.jalrivio.android.home.HomeRoute;
import com.jalrivio.android.home.HomeScreenKt;
import com.jalrivio.android.listings.create.ComposableSingletons$CreateListingScreenKt;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract;
import com.jalrivio.shared.features.connect.ui.trust.TrustContract;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;

import j4.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.navigation.c0_2;
import app.navigation.j_2;

public final class TermsEventHandler implements Function1 {
    // Selects which handler invoke() forwards to.
    public final int kind;

    /**
     * kind alone decides behaviour; no range check runs here, and out-of-range values go to the
     * default branch when invoke() runs.
     */
    public TermsEventHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast sits inside each branch, so an argument of the wrong type throws
        // ClassCastException only when kind expects another type. A null argument passes every
        // cast here and is handed to the target as null.
        switch (this.kind) {
            // Kinds 0, 14 and 15 take a Boolean; the rest take an event type, j_2, q_2 or c0_2
            // value, depending on the target.
            case 0:
                Unit ignoreToggle = ComposableSingletons$TermsDialogKt.ignoreToggle((Boolean) obj);
                return ignoreToggle;
            // Kinds 1 and 2 both accept TrustContract.Event, as kinds 5 and 6 both accept
            // ChooseUsernameContract.Event, yet each reaches a different target.
            case 1:
                Unit ignoreTrustEvent = ComposableSingletons$TrustScreenKt.ignoreTrustEvent((TrustContract.Event) obj);
                return ignoreTrustEvent;
            case 2:
                Unit ignoreEvent = ComposableSingletons$TrustScreenKt.ignoreEvent((TrustContract.Event) obj);
                return ignoreEvent;
            case 3:
                // Kinds 3, 4, 13 and 19 to 22 all take a j_2 and differ only in which companion
                // method they reach.
                return TrustRoute.Companion.enterTransition((j_2) obj);
            case 4:
                return ChooseUsernameRoute.Companion.enterTransition((j_2) obj);
            case 5:
                Unit ignoreEvent2 = ComposableSingletons$ChooseUsernameScreenKt.ignoreEvent((ChooseUsernameContract.Event) obj);
                return ignoreEvent2;
            case 6:
                Unit ignoreEmptyEvent = ComposableSingletons$ChooseUsernameScreenKt.ignoreEmptyEvent((ChooseUsernameContract.Event) obj);
                return ignoreEmptyEvent;
            // Kinds 7 to 12 share the EmailVerificationContract.Event argument type; only kind
            // selects among the six targets.
            case 7:
                Unit loadingStateEvent = ComposableSingletons$EmailVerificationScreenKt.loadingStateEvent((EmailVerificationContract.Event) obj);
                return loadingStateEvent;
            case 8:
                Unit errorAltEvent = ComposableSingletons$EmailVerificationScreenKt.errorAltEvent((EmailVerificationContract.Event) obj);
                return errorAltEvent;
            case 9:
                Unit errorStateEvent = ComposableSingletons$EmailVerificationScreenKt.errorStateEvent((EmailVerificationContract.Event) obj);
                return errorStateEvent;
            case 10:
                Unit successStateEvent = ComposableSingletons$EmailVerificationScreenKt.successStateEvent((EmailVerificationContract.Event) obj);
                return successStateEvent;
            case 11:
                Unit loadingAltEvent = ComposableSingletons$EmailVerificationScreenKt.loadingAltEvent((EmailVerificationContract.Event) obj);
                return loadingAltEvent;
            case 12:
                Unit successAltEvent = ComposableSingletons$EmailVerificationScreenKt.successAltEvent((EmailVerificationContract.Event) obj);
                return successAltEvent;
            case 13:
                return EmailVerificationRoute.Companion.enterTransition((j_2) obj);
            case 14:
                Unit invokeSwitchTestFirstChange = SwitchButtonKt.invokeSwitchTestFirstChange((Boolean) obj);
                return invokeSwitchTestFirstChange;
            case 15:
                Unit invokeSwitchTestSecondChange = SwitchButtonKt.invokeSwitchTestSecondChange((Boolean) obj);
                return invokeSwitchTestSecondChange;
            case 16:
                Unit handleEventNoOp = ComposableSingletons$NeedExtraInfoScreenKt.handleEventNoOp((NeedExtraInfoDialogContract.Event) obj);
                return handleEventNoOp;
            case 17:
                Unit handleEventNoOpAlt = ComposableSingletons$NeedExtraInfoScreenKt.handleEventNoOpAlt((NeedExtraInfoDialogContract.Event) obj);
                return handleEventNoOpAlt;
            // Kind 18 takes a j4.q_2, a different type from the g2.q_2 that TermsContentRenderer
            // casts to.
            case 18:
                return UserStatusKt.userStatusConstraints((q_2) obj);
            case 19:
                return HomeRoute.Companion.exitTransition((j_2) obj);
            case 20:
                return HomeRoute.Companion.popExitTransition((j_2) obj);
            case 21:
                return HomeRoute.Companion.enterTransition((j_2) obj);
            case 22:
                return HomeRoute.Companion.popEnterTransition((j_2) obj);
            // Kind 23 is the only branch that takes a c0_2.
            case 23:
                Unit registerNavGraphRoutes = HomeScreenKt.registerNavGraphRoutes((c0_2) obj);
                return registerNavGraphRoutes;
            // Kinds 24 to 28 and the default all take CreateListingContract.Event, each with its
            // own target.
            case 24:
                Unit ignoreEventNine = ComposableSingletons$CreateListingScreenKt.ignoreEventNine((CreateListingContract.Event) obj);
                return ignoreEventNine;
            case 25:
                Unit ignoreEventSix = ComposableSingletons$CreateListingScreenKt.ignoreEventSix((CreateListingContract.Event) obj);
                return ignoreEventSix;
            case 26:
                Unit ignoreEventSeven = ComposableSingletons$CreateListingScreenKt.ignoreEventSeven((CreateListingContract.Event) obj);
                return ignoreEventSeven;
            case 27:
                Unit ignoreEventOne = ComposableSingletons$CreateListingScreenKt.ignoreEventOne((CreateListingContract.Event) obj);
                return ignoreEventOne;
            case 28:
                Unit ignoreEventTwo = ComposableSingletons$CreateListingScreenKt.ignoreEventTwo((CreateListingContract.Event) obj);
                return ignoreEventTwo;
            // Reached for kind 29 and any value outside 0 to 28, negatives included, so a bad kind
            // paired with a CreateListingContract.Event still runs rather than failing.
            default:
                Unit ignoreEventThree = ComposableSingletons$CreateListingScreenKt.ignoreEventThree((CreateListingContract.Event) obj);
                return ignoreEventThree;
        }
    }
}
