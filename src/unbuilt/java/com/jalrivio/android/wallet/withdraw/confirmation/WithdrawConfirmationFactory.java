/*
 * Produces a value on demand from a no-argument call by picking one of thirty parameterless static
 * helpers with the index given to the constructor. Two branches reach withdraw-confirmation
 * singletons. The rest reach _init_ or _childSerializers helpers on navigation, payments, account,
 * connect, definitions, location and profile data classes. The instance holds nothing else, so
 * repeated calls on one instance call the same helper, and its result is passed through unchanged.
 */
package com.jalrivio.android.wallet.withdraw.confirmation;

import com.jalrivio.shared.domain.navigation.listings.CreateListingInput;
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput;
import com.jalrivio.shared.domain.navigation.listings.CreateListingState;
import com.jalrivio.shared.domain.payments.OffersStateFilter;
import com.jalrivio.shared.domain.payments.Tag;
import com.jalrivio.shared.domain.payments.TradeState;
import com.jalrivio.shared.features.account.data.settings.AccountActivityRaw;
import com.jalrivio.shared.features.account.data.settings.AccountAffiliateRaw;
import com.jalrivio.shared.features.account.data.settings.AccountDevicesRaw;
import com.jalrivio.shared.features.account.data.settings.AccountSettingsRaw;
import com.jalrivio.shared.features.account.data.settings.NewAccountAffiliateRaw;
import com.jalrivio.shared.features.account.data.settings.NewAccountAffiliateUserRaw;
import com.jalrivio.shared.features.connect.data.auth.AuthorizationNotificationsRaw;
import com.jalrivio.shared.features.connect.data.auth.LoggedRaw;
import com.jalrivio.shared.features.definitions.data.DefinitionsRaw;
import com.jalrivio.shared.features.location.data.CountriesRaw;
import com.jalrivio.shared.features.location.data.TimezonesRaw;
import com.jalrivio.shared.features.profile.data.TraderProfileRaw;

import kotlin.jvm.functions.Function0;

public final class WithdrawConfirmationFactory implements Function0 {
    /**
     * Chosen once at construction. Every value outside 0..28 falls to the default, so both -1 and
     * 40 return the TraderProfileRaw helper's result.
     */
    public final int index;

    public WithdrawConfirmationFactory(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The constructor index is the only link between an instance and its helper, so
        // renumbering a case changes what every instance built with that number returns.
        switch (this.index) {
            case 0:
                // Indices 0 and 1 call the lambda_1 and lambda_2 singletons of the confirmation
                // screen. These are the only branches tied to withdraw code.
                return ComposableSingletons$WithdrawConfirmationScreenKt.lambda_1$lambda$0();
            case 1:
                return ComposableSingletons$WithdrawConfirmationScreenKt.lambda_2$lambda$0();
            case 2:
                // Only cases 2, 6, 7 and 8 call _init_ helpers. Every other case from 3 through
                // the default calls a _childSerializers helper; case 3 calls the one on the nested
                // CreateListingInput.Create class.
                return CreateListingInput._init_$_anonymous_();
            case 3:
                return CreateListingInput.Create._childSerializers$_anonymous_();
            case 4:
                return CreateListingOutput._childSerializers$_anonymous_();
            case 5:
                return CreateListingState._childSerializers$_anonymous_();
            case 6:
                return OffersStateFilter._init_$_anonymous_();
            case 7:
                return Tag._init_$_anonymous_();
            case 8:
                return TradeState._init_$_anonymous_();
            case 9:
                return AccountActivityRaw._childSerializers$_anonymous_();
            case 10:
                // AccountAffiliateRaw has two helpers, at 10 and 11, with the second suffixed $0.
                // NewAccountAffiliateRaw follows the same pattern with three helpers at 14 to 16.
                return AccountAffiliateRaw._childSerializers$_anonymous_();
            case 11:
                return AccountAffiliateRaw._childSerializers$_anonymous_$0();
            case 12:
                return AccountDevicesRaw._childSerializers$_anonymous_();
            case 13:
                return AccountSettingsRaw._childSerializers$_anonymous_();
            case 14:
                return NewAccountAffiliateRaw._childSerializers$_anonymous_();
            case 15:
                return NewAccountAffiliateRaw._childSerializers$_anonymous_$0();
            case 16:
                return NewAccountAffiliateRaw._childSerializers$_anonymous_$1();
            case 17:
                return NewAccountAffiliateUserRaw._childSerializers$_anonymous_();
            case 18:
                return AuthorizationNotificationsRaw._childSerializers$_anonymous_();
            case 19:
                return LoggedRaw._childSerializers$_anonymous_();
            case 20:
                return LoggedRaw._childSerializers$_anonymous_$0();
            case 21:
                // DefinitionsRaw supplies the longest run: six helpers from 21 to 26, the
                // unsuffixed one first and then $0 through $4 in order.
                return DefinitionsRaw._childSerializers$_anonymous_();
            case 22:
                return DefinitionsRaw._childSerializers$_anonymous_$0();
            case 23:
                return DefinitionsRaw._childSerializers$_anonymous_$1();
            case 24:
                return DefinitionsRaw._childSerializers$_anonymous_$2();
            case 25:
                return DefinitionsRaw._childSerializers$_anonymous_$3();
            case 26:
                return DefinitionsRaw._childSerializers$_anonymous_$4();
            case 27:
                return CountriesRaw._childSerializers$_anonymous_();
            case 28:
                return TimezonesRaw._childSerializers$_anonymous_();
            default:
                return TraderProfileRaw._childSerializers$_anonymous_();
        }
    }
}
