/*
 * Lets one class stand in for thirty no-argument callbacks spread across the account-verified,
 * email-verify, forgot-password, OTP, passcode, restore-password, trust, extra-info,
 * create-listing, listing-details and listing-filter screens. Each instance keeps a single
 * Function1 and an integer variant. When invoked, it switches on the variant and calls the
 * matching static helper with that Function1, returning the helper's result. The variant is fixed
 * at construction, so a given instance always calls the same helper.
 */
package com.jalrivio.android.connect.accountVerified;

import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.forgot.ForgotPasswordScreenKt;
import com.jalrivio.android.connect.otp.OtpScreenKt;
import com.jalrivio.android.connect.passcode.PasscodeScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.listings.ListingFiltersBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountVerifiedNavAction implements Function0 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    /**
     * Event sink that is handed unchanged to whichever helper the variant selects; this class
     * never calls it directly.
     */
    public final Function1 onEvent;

    /**
     * The constructor takes the Function1 first and the variant second. Callers must pass the
     * index of the helper they want, for example 6 for OtpScreenKt.lambda$onOtpSubmit$lambda$2.
     */
    public AccountVerifiedNavAction(Function1 function1, int n) {
        this.variant = n;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 select explicit cases. Every other int, including 29, negatives and
        // larger numbers, falls through to the default ListingFiltersBarKt helper, so an
        // out-of-range variant does not fail and is routed to the filter-bar handler instead.
        switch (this.variant) {
            case 0:
                return AccountVerifiedScreenKt.screenParametersOf$lambda$1(this.onEvent);
            // Variants 1 to 3 all target credentialsParameters lambdas of the email-verify screen
            // and differ only in which inner lambda runs.
            case 1:
                return EmailVerifyScreenKt.credentialsParameters$lambda$2(this.onEvent);
            case 2:
                return EmailVerifyScreenKt.credentialsParameters$lambda$5(this.onEvent);
            case 3:
                return EmailVerifyScreenKt.credentialsParameters$lambda$7(this.onEvent);
            // Variants 4 and 5 are the two forgot-password targets, both nested under
            // forgotPasswordScreen$lambda$9.
            case 4:
                return ForgotPasswordScreenKt.forgotPasswordScreen$lambda$9$lambda$0(this.onEvent);
            case 5:
                return ForgotPasswordScreenKt.forgotPasswordScreen$lambda$9$lambda$3(this.onEvent);
            case 6:
                return OtpScreenKt.lambda$onOtpSubmit$lambda$2(this.onEvent);
            case 7:
                return OtpScreenKt.lambda$onTermsDenied$lambda$4(this.onEvent);
            // Variants 8 and 9 both belong to the passcode screen, one for the content back-click
            // event and one for the back-click handler.
            case 8:
                return PasscodeScreenKt.lambda$relayContentBackClickedEvent$lambda$2(this.onEvent);
            case 9:
                return PasscodeScreenKt.lambda$relayBackClickedHandler$lambda$4(this.onEvent);
            case 10:
                return RestorePasswordScreenKt.lambda$restorePasswordScreen$lambda$2$lambda$0(this.onEvent);
            case 11:
                return RestorePasswordTrustScreenKt.lambda$restorePasswordTrustScreen$lambda$2$lambda$0(this.onEvent);
            case 12:
                return TrustScreenKt.lambda$trustScreen$lambda$7$lambda$0(this.onEvent);
            // Variants 13 to 15 map in order to NeedExtraInfoScreen$lambda$8$lambda$0$lambda$0
            // through $lambda$2.
            case 13:
                return NeedExtraInfoScreenKt.NeedExtraInfoScreen$lambda$8$lambda$0$lambda$0(this.onEvent);
            case 14:
                return NeedExtraInfoScreenKt.NeedExtraInfoScreen$lambda$8$lambda$0$lambda$1(this.onEvent);
            case 15:
                return NeedExtraInfoScreenKt.NeedExtraInfoScreen$lambda$8$lambda$0$lambda$2(this.onEvent);
            // Variants 16 to 22 map in order to firstPage$lambda$6$lambda$0 through $lambda$6, so
            // variant n calls suffix n minus 16; for example, 19 calls $lambda$3.
            case 16:
                return CreateListingScreenKt.firstPage$lambda$6$lambda$0(this.onEvent);
            case 17:
                return CreateListingScreenKt.firstPage$lambda$6$lambda$1(this.onEvent);
            case 18:
                return CreateListingScreenKt.firstPage$lambda$6$lambda$2(this.onEvent);
            case 19:
                return CreateListingScreenKt.firstPage$lambda$6$lambda$3(this.onEvent);
            case 20:
                return CreateListingScreenKt.firstPage$lambda$6$lambda$4(this.onEvent);
            case 21:
                return CreateListingScreenKt.firstPage$lambda$6$lambda$5(this.onEvent);
            case 22:
                return CreateListingScreenKt.firstPage$lambda$6$lambda$6(this.onEvent);
            // Variants 23 to 25 target the $lambda$11 group of ListingDetailsScreen, and 26 to 28
            // target the $lambda$9 group.
            case 23:
                return ListingDetailsScreenKt.ListingDetailsScreen$lambda$72$lambda$11$lambda$4(this.onEvent);
            case 24:
                return ListingDetailsScreenKt.ListingDetailsScreen$lambda$72$lambda$11$lambda$7(this.onEvent);
            case 25:
                return ListingDetailsScreenKt.ListingDetailsScreen$lambda$72$lambda$11$lambda$9(this.onEvent);
            case 26:
                return ListingDetailsScreenKt.ListingDetailsScreen$lambda$72$lambda$9$lambda$0(this.onEvent);
            case 27:
                return ListingDetailsScreenKt.ListingDetailsScreen$lambda$72$lambda$9$lambda$1(this.onEvent);
            case 28:
                return ListingDetailsScreenKt.ListingDetailsScreen$lambda$72$lambda$9$lambda$2(this.onEvent);
            // Reached by variant 29 and by any value outside 0 to 28.
            default:
                return ListingFiltersBarKt.lambda$ListingFiltersBar$lambda$60$lambda$47$lambda$46(this.onEvent);
        }
    }
}
