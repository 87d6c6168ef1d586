/*
 * Routes one shared Function2 type to thirty composable singleton lambdas, so each call site only
 * needs to pass an index. The lambdas come from the email verification screen and from several
 * button and status components. invoke casts its two arguments once, before the switch, then
 * forwards them unchanged to the selected lambda and returns its result. Cases 0 to 28 map to one
 * lambda each. Every other value, including negatives and anything above 29, falls to the second
 * user status lambda.
 */
package com.jalrivio.android.connect.verification;

import com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt;
import com.jalrivio.android.design.composables.buttons.ComposableSingletons$RoundedButtonKt;
import com.jalrivio.android.design.composables.buttons.ComposableSingletons$SwitchButtonKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$ConnectivityStatusKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$ListingStatusKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$NeedExtraInfoScreenKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$ResolveDeepLinkDialogKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$StepProgressIndicatorKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$UserRatingKt;
import com.jalrivio.android.design.composables.status.ComposableSingletons$UserStatusKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class PreviewSingletonsDispatcher implements Function2 {
    // Selects which composable singleton lambda invoke runs.
    public final int kind;

    /**
     * No range check is done here. An out-of-range kind does not fail; it selects the default
     * branch.
     */
    public PreviewSingletonsDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so a wrong argument type throws ClassCastException
        // whatever the kind is.
        m_2 it = (m_2) obj;
        // The second argument must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        int it2 = (Integer) obj2;
        switch (this.kind) {
            // Cases 0 to 3 cover the four email verification screen lambdas in numbered order, so
            // kind plus one gives the lambda number.
            case 0:
                return ComposableSingletons$EmailVerificationScreenKt.lambda_1$lambda$0(it, it2);
            case 1:
                return ComposableSingletons$EmailVerificationScreenKt.lambda_2$lambda$0(it, it2);
            case 2:
                return ComposableSingletons$EmailVerificationScreenKt.lambda_3$lambda$0(it, it2);
            case 3:
                return ComposableSingletons$EmailVerificationScreenKt.lambda_4$lambda$0(it, it2);
            // Button lambdas follow in numbered order: picker 4 to 5, rounded 6 to 7, switch 8 to
            // 9.
            case 4:
                return ComposableSingletons$PickerButtonKt.lambda_1$lambda$0(it, it2);
            case 5:
                return ComposableSingletons$PickerButtonKt.lambda_2$lambda$0(it, it2);
            case 6:
                return ComposableSingletons$RoundedButtonKt.lambda_1$lambda$0(it, it2);
            case 7:
                return ComposableSingletons$RoundedButtonKt.lambda_2$lambda$0(it, it2);
            case 8:
                return ComposableSingletons$SwitchButtonKt.lambda_1$lambda$0(it, it2);
            case 9:
                return ComposableSingletons$SwitchButtonKt.lambda_2$lambda$0(it, it2);
            // Status components continue the sequence: connectivity 10, listing 11 to 14,
            // need-extra-info 15 to 18, deep-link dialog 19 to 23, step progress 24 to 25, rating
            // 26 to 27, and user status 28 plus the default.
            case 10:
                return ComposableSingletons$ConnectivityStatusKt.lambda_1$lambda$0(it, it2);
            case 11:
                return ComposableSingletons$ListingStatusKt.lambda_1$lambda$0(it, it2);
            case 12:
                return ComposableSingletons$ListingStatusKt.lambda_2$lambda$0(it, it2);
            case 13:
                return ComposableSingletons$ListingStatusKt.lambda_3$lambda$0(it, it2);
            case 14:
                return ComposableSingletons$ListingStatusKt.lambda_4$lambda$0(it, it2);
            case 15:
                return ComposableSingletons$NeedExtraInfoScreenKt.lambda_1$lambda$0(it, it2);
            case 16:
                return ComposableSingletons$NeedExtraInfoScreenKt.lambda_2$lambda$0(it, it2);
            case 17:
                return ComposableSingletons$NeedExtraInfoScreenKt.lambda_3$lambda$0(it, it2);
            case 18:
                return ComposableSingletons$NeedExtraInfoScreenKt.lambda_4$lambda$0(it, it2);
            case 19:
                return ComposableSingletons$ResolveDeepLinkDialogKt.lambda_1$lambda$0(it, it2);
            case 20:
                return ComposableSingletons$ResolveDeepLinkDialogKt.lambda_2$lambda$0(it, it2);
            case 21:
                return ComposableSingletons$ResolveDeepLinkDialogKt.lambda_3$lambda$0(it, it2);
            case 22:
                return ComposableSingletons$ResolveDeepLinkDialogKt.lambda_4$lambda$0(it, it2);
            case 23:
                return ComposableSingletons$ResolveDeepLinkDialogKt.lambda_5$lambda$0(it, it2);
            case 24:
                return ComposableSingletons$StepProgressIndicatorKt.lambda_1$lambda$0(it, it2);
            case 25:
                return ComposableSingletons$StepProgressIndicatorKt.lambda_2$lambda$0(it, it2);
            case 26:
                return ComposableSingletons$UserRatingKt.lambda_1$lambda$0(it, it2);
            case 27:
                return ComposableSingletons$UserRatingKt.lambda_2$lambda$0(it, it2);
            case 28:
                return ComposableSingletons$UserStatusKt.lambda_1$lambda$0(it, it2);
            // Kind 29 and kind 99 both land here. A new target therefore needs its own case placed
            // before this default; handing out a larger number alone would reach this lambda.
            default:
                return ComposableSingletons$UserStatusKt.lambda_2$lambda$0(it, it2);
        }
    }
}
