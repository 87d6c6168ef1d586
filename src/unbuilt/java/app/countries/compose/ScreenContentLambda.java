/*
 * Holds two object arguments and two ints for one of thirty composables, so that the composable
 * can be called again later with a Composer and an Integer. The caller picks the target through
 * classId. The five-argument constructor takes it directly, and the affiliate-and-modifier
 * constructor always sets it to 7. All fields are final, so an instance always goes back to the
 * same function with the same values. invoke switches on classId and casts first and second to the
 * parameter types of that target. It forwards changed and defaults as they are, after them its own
 * two arguments. The caller must supply objects whose types fit the chosen case, because a
 * mismatch shows up only as a ClassCastException when invoke runs.
 */
package app.countries.compose;

import com.jalrivio.android.account.affiliates.AffiliateLeaderboardScreenKt;
import com.jalrivio.android.account.affiliates.AffiliatesUsersScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.restricted.RestrictedUserScreenKt;
import com.jalrivio.android.account.rewards.RewardsScreenKt;
import com.jalrivio.android.account.settings.AccountAffiliateContentKt;
import com.jalrivio.android.account.settings.SettingsScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.session.VerificationSessionScreenKt;
import com.jalrivio.android.connect.accountVerified.AccountVerifiedScreenKt;
import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.login.LoginScreenKt;
import com.jalrivio.android.connect.otp.OtpScreenKt;
import com.jalrivio.android.connect.passcode.PasscodeScreenKt;
import com.jalrivio.android.connect.register.RegisterScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.connect.verification.EmailVerificationScreenKt;
import com.jalrivio.android.design.composables.buttons.PickerButtonKt;
import com.jalrivio.android.design.composables.flags.FlagIconKt;
import com.jalrivio.android.design.composables.status.UserStatusKt;
import com.jalrivio.android.home.HomeScreenKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.listings.pickers.ListingTypePickerKt;
import com.jalrivio.android.listings.pickers.SortingPickerKt;
import com.jalrivio.android.pickers.countries.CountriesPickerKt;
import com.jalrivio.shared.domain.account.NewAccountAffiliate;
import com.jalrivio.shared.domain.auth.Credentials;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.domain.listings.ListingType;
import com.jalrivio.shared.domain.listings.Sorting;
import com.jalrivio.shared.domain.navigation.account.AffiliateLeaderboardArguments;
import com.jalrivio.shared.domain.navigation.account.NewAffiliateUsersArguments;
import com.jalrivio.shared.domain.navigation.account.RewardsArgument;
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput;
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument;
import com.jalrivio.shared.domain.payments.Currency;
import com.jalrivio.shared.domain.payments.TraderBadge;
import com.jalrivio.shared.domain.session.SessionRepositoryContract;
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardViewModel;
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateUsersViewModel;
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationViewModel;
import com.jalrivio.shared.features.account.ui.rewards.RewardsViewModel;
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionViewModel;
import com.jalrivio.shared.features.connect.ui.accountVerified.AccountVerifiedViewModel;
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyViewModel;
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel;
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel;
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeViewModel;
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel;
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationViewModel;
import com.jalrivio.shared.features.home.ui.HomeViewModel;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel;
import com.jalrivio.shared.features.listings.ui.pickers.ListingTypePickerViewModel;
import com.jalrivio.shared.features.listings.ui.pickers.SortingPickerViewModel;
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel;
import com.jalrivio.shared.viewmodel.Navigator;

import uiTheme.Modifier;

import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

import layout.ColumnScope;

import composeUi.Composer;

import labels.LabelState;

import app.navigation.CoroutineScopeHolder;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final int classId;
    /**
     * The type expected here depends on classId. It is a view model for most screen cases, a
     * Currency for case 0, a Function2 for case 1, a ColumnScope for case 8, and the
     * NewAccountAffiliate for case 7.
     */
    public final Object second;
    /**
     * This is usually a Modifier, a CoroutineScopeHolder, a navigation argument or a String, and
     * invoke casts it to the target's first parameter type on every call. Case 7 reads it as the
     * Modifier, even though the affiliate is passed first to that constructor.
     */
    public final Object first;
    /**
     * Passed to the target as its third argument on every call. This class never reads or changes
     * it.
     */
    public final int changed;
    /**
     * Passed to the target as its fourth argument on every call. This class never reads or changes
     * it.
     */
    public final int defaults;

    /**
     * Always selects case 7. It takes the affiliate first but stores it in second and puts the
     * Modifier in first. Case 7 then reads them back in the order AccountAffiliateContentKt takes
     * them, affiliate and then modifier.
     */
    public ScreenContentLambda(NewAccountAffiliate affiliate, Modifier modifier, int changed, int defaults) {
        this.classId = 7;
        this.second = affiliate;
        this.first = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The caller must pair classId with objects of the types its case casts to, for example
     * (Modifier, Currency) with 0 or (Credentials, OtpViewModel) with 15. Null values pass the
     * casts and reach the target as null.
     */
    public ScreenContentLambda(Object first, Object second, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Every branch casts obj to Composer and obj2 to Integer, so arguments of other types throw a
     * ClassCastException, while nulls pass through. The result is whatever the chosen function
     * returns, typed as Object.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 28 each name one target. There is no range check, so 29, any larger value and
        // any negative value all fall to the default countries picker.
        switch (this.classId) {
            case 0:
                return FlagIconKt.recomposeCurrencyFlag((Modifier) this.first, (Currency) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 1:
                // This is the only case whose second argument is itself a Function2. Another
                // instance of this class can therefore be nested here as the content to call.
                return KoinApplicationKt.p((Koin) this.first, (Function2) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 2:
                return AffiliateLeaderboardScreenKt.recomposeAffiliateLeaderboardScreen((AffiliateLeaderboardArguments) this.first, (AffiliateLeaderboardViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 3:
                return AffiliatesUsersScreenKt.recomposeAffiliatesUsersScreen((NewAffiliateUsersArguments) this.first, (AffiliateUsersViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 4:
                // Cases 4, 9, 10, 14, 17, 23, 25 and 26 all pair a CoroutineScopeHolder with a
                // screen view model. They differ only in which screen function they call again.
                return PhoneVerificationScreenKt.recomposePhoneVerificationScreen((CoroutineScopeHolder) this.first, (PhoneVerificationViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 5:
                return RestrictedUserScreenKt.recomposeRestrictedUserScreen((Navigator) this.first, (SessionRepositoryContract) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 6:
                return RewardsScreenKt.recomposeRewardsScreen((RewardsArgument) this.first, (RewardsViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 7:
                // This case reads second before first, the reverse of every other case. It matches
                // the swapped storage order set by the four-argument constructor.
                return AccountAffiliateContentKt.recomposeAccountAffiliateContent((NewAccountAffiliate) this.second, (Modifier) this.first, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 8:
                // The ColumnScope stored in second is the one captured when the instance was
                // built. A later invoke draws the settings column with that same scope.
                return SettingsScreenKt.recomposeSettingsColumn((Modifier) this.first, (ColumnScope) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 9:
                return SettingsScreenKt.recomposeSettingsScreen((CoroutineScopeHolder) this.first, (SettingsViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 10:
                return VerificationInfoScreenKt.recomposeVerificationInfoScreen((CoroutineScopeHolder) this.first, (VerificationInfoViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 11:
                // Cases 11, 18 and 20 take a plain String first, so the value captured at creation
                // is reused on each call.
                return VerificationSessionScreenKt.recomposeVerificationSessionScreen((String) this.first, (VerificationSessionViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 12:
                // Cases 12, 13, 15 and 19 share a Credentials first argument and differ only in
                // their view model type. Swapping the classId between them without changing second
                // fails at the cast.
                return AccountVerifiedScreenKt.recomposeAccountVerifiedScreen((Credentials) this.first, (AccountVerifiedViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 13:
                return EmailVerifyScreenKt.recomposeEmailVerifyScreen((Credentials) this.first, (EmailVerifyViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 14:
                return LoginScreenKt.recomposeLoginScreen((CoroutineScopeHolder) this.first, (LoginViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 15:
                return OtpScreenKt.recomposeOtpScreen((Credentials) this.first, (OtpViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 16:
                return PasscodeScreenKt.recomposePasscodeScreen((PasscodeInput) this.first, (PasscodeViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 17:
                return RegisterScreenKt.recomposeRegisterScreen((CoroutineScopeHolder) this.first, (RegisterViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 18:
                return RestorePasswordScreenKt.recomposeRestorePasswordScreen((String) this.first, (RestorePasswordViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 19:
                return TrustScreenKt.recomposeTrustScreen((Credentials) this.first, (TrustViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 20:
                return EmailVerificationScreenKt.recomposeEmailVerificationScreen((String) this.first, (EmailVerificationViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 21:
                // This is the only case that takes a LabelState. Its first argument is a String,
                // as in cases 11, 18 and 20.
                return PickerButtonKt.recomposePickerButton((String) this.first, (LabelState) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 22:
                return UserStatusKt.recomposeUserStatus((Modifier) this.first, (TraderBadge) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 23:
                return HomeScreenKt.recomposeHomeScreen((CoroutineScopeHolder) this.first, (HomeViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 24:
                // Cases 0, 22 and 24 pair a Modifier with a domain value rather than a view model.
                // Here that value is a Listing, for the listing details.
                return ListingDetailsScreenKt.recomposeListingDetails((Modifier) this.first, (Listing) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 25:
                return ListingsScreenKt.recomposeListingsScreen((CoroutineScopeHolder) this.first, (ListingsViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 26:
                return OffersScreenKt.recomposeOffersScreen((CoroutineScopeHolder) this.first, (OffersViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 27:
                // Cases 27 and 28 pass the current ListingType or Sorting together with their
                // picker view models.
                return ListingTypePickerKt.recomposeListingTypePicker((ListingType) this.first, (ListingTypePickerViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            case 28:
                return SortingPickerKt.recomposeSortingPicker((Sorting) this.first, (SortingPickerViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            default:
                // Reached by 29 and by any value not listed above. An out-of-range classId
                // therefore calls the countries picker again with whatever first and second hold,
                // and fails at the cast unless they are a CountriesPickerArgument and a
                // CountriesPickerViewModel.
                return CountriesPickerKt.recomposeCountriesPicker((CountriesPickerArgument) this.first, (CountriesPickerViewModel) this.second, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        }
    }
}
