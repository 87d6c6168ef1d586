/*
 * Builds fixed sample account data for the settings, phone verification and account activity
 * screens. state() nests accountSettings(), which pulls in affiliate() and newAffiliate(); both of
 * those take their unpaid amounts from rewards(), and accountSettings() also takes notification
 * providers from accountProviders(). The object holds no fields, and every function builds new
 * objects on each call, so the functions can be called in any order. Only the selected tab and the
 * affiliate switch can be varied by callers; all other values are fixed.
 */
package com.jalrivio.shared.features.account.previews

import com.jalrivio.shared.domain.account.AccountActivity
import com.jalrivio.shared.domain.account.AccountAffiliate
import com.jalrivio.shared.domain.account.AccountAffiliateUser
import com.jalrivio.shared.domain.account.AccountAffiliateUsersState
import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountNotificationSettings
import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.ExtraStepVerification
import com.jalrivio.shared.domain.account.NewAccountAffiliate
import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import com.jalrivio.shared.domain.account.NewAccountAffiliateUsersState
import com.jalrivio.shared.domain.account.PhoneVerificationInfo
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.features.account.ui.phone.InfoState
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract
import com.jalrivio.shared.features.account.ui.settings.AccountState
import com.jalrivio.shared.features.account.ui.settings.BiometricsStatus
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

import numbers.CryptoAmount

object AccountPreviews {

    /**
     * The screen starts with biometrics disabled and no logout in progress. affiliateEnabled
     * defaults to true, so callers get affiliate data unless they opt out; for example, state(tab,
     * affiliateEnabled = false) gives settings whose two affiliate fields are both null.
     */
    fun state(
        selectedTab: SettingsTab,
        affiliateEnabled: Boolean = true,
    ) = SettingsContract.State(
        accountState = AccountState.Account(
            accountSettings = accountSettings(
                affiliateEnabled = affiliateEnabled,
            ),
        ),
        selectedTab = selectedTab,
        biometricsStatus = BiometricsStatus.DISABLED,
        logoutStatus = LogoutStatus.NONE,
    )

    /**
     * When affiliateEnabled is false, activeAffiliate and newActiveAffiliate are both null, and
     * every other field keeps the same fixed value. Extra and primary emails are null, and three
     * blocked users are listed.
     */
    fun accountSettings(affiliateEnabled: Boolean): AccountSettings {
        return AccountSettings(
            id = "1234",
            emailVerified = true,
            username = "demotrader",
            countryCode2 = "GR",
            email = "email@email.com",
            extraEmails = null,
            primaryEmail = null,
            activeAffiliate = if (affiliateEnabled) affiliate() else null,
            newActiveAffiliate = if (affiliateEnabled) newAffiliate() else null,
            isAffiliateEnabled = true,
            isPendingVerification = true,
            notificationsSettings = AccountNotificationSettings(notificationsProviders = accountProviders()),
            extraStepVerification = ExtraStepVerification(),
            isAccountBlockadeActive = true,
            settings = AccountPrivacy(),
            isAddressVerified = true,
            blockedUsers = listOf(
                AccountBlockedUser(
                    username = "Jordan",
                ), AccountBlockedUser(
                    username = "Taylor",
                ), AccountBlockedUser(
                    username = "Android",
                )
            )
        )
    }

    /**
     * One provider of each of the four kinds, all with enabled set to true.
     */
    fun accountProviders(): List<AccountNotificationProvider> = listOf(
        AccountNotificationProvider.Email(enabled = true),
        AccountNotificationProvider.Telegram(enabled = true),
        AccountNotificationProvider.Push(enabled = true),
        AccountNotificationProvider.SMS(enabled = true),
    )

    /**
     * Shares its link, two users, paid-rewards text and the rewards() list with newAffiliate().
     * This one stores the percentage as the Int 15, whereas newAffiliate() passes the String "15".
     */
    fun affiliate(): AccountAffiliate {
        return AccountAffiliate(
            link = "https://www.exchange.example/affiliate",
            users = AccountAffiliateUsersState.AccountAffiliateWithUsers(
                users = listOf(
                    AccountAffiliateUser("one"),
                    AccountAffiliateUser("two"),
                )
            ),
            paidRewards = "100 mBTV",
            userRewardPercentage = 15,
            unpaidRewards = rewards(),
        )
    }

    /**
     * Mirrors affiliate() for the newer affiliate model, wrapping its two users in
     * NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers.
     */
    fun newAffiliate(): NewAccountAffiliate {
        return NewAccountAffiliate(
            link = "https://www.exchange.example/affiliate",
            newActiveAffiliateUsers = NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers(
                newAccountAffiliateUsers = listOf(
                    NewAccountAffiliateUser("one"),
                    NewAccountAffiliateUser("two"),
                )
            ),
            paidRewards = "100 mBTV",
            percentage = "15",
            unpaidRewards = rewards(),
            totalRewards = "",
        )
    }

    /**
     * Five amounts, one per currency. The values pass through Double, so they carry binary
     * floating-point rounding before CryptoAmount.fromDouble receives them. This same list feeds
     * unpaidRewards in both affiliate builders, so editing it changes both.
     */
    fun rewards(): List<Amount> {
        return listOf(
            Amount(
                CryptoAmount.fromDouble(
                    value = 0.75021,
                    scale = null,
                ),
                currency = Crypto.bitcoin.toCurrency(),
            ),
            Amount(
                CryptoAmount.fromDouble(
                    value = 9.52671,
                    scale = null,
                ),
                currency = Crypto.ethereum.toCurrency(),
            ),
            Amount(
                CryptoAmount.fromDouble(
                    value = 13.53223,
                    scale = null,
                ),
                currency = Crypto.litecoin.toCurrency(),
            ),
            Amount(
                CryptoAmount.fromDouble(
                    value = 6.52671,
                    scale = null,
                ),
                currency = Crypto.bitcoinCash.toCurrency(),
            ),
            Amount(
                CryptoAmount.fromDouble(
                    value = 0.00123,
                    scale = null,
                ),
                currency = Crypto.jalrivio.toCurrency(),
            ),
        )
    }

    /**
     * The first step has no country chosen; every other State field keeps its default.
     */
    fun phoneVerificationPhoneStep(): PhoneVerificationContract.State {
        return PhoneVerificationContract.State(
            country = null,
        )
    }

    /**
     * The second step has a country, a phone number marked valid, and a successful info load that
     * reports 3 tries and a null creation time.
     */
    fun phoneVerificationCodeStep(): PhoneVerificationContract.State {
        return PhoneVerificationContract.State(
            country = Country.GREECE,
            phone = "6912345678",
            phoneNumberValid = true,
            infoState = InfoState.Success(
                data = PhoneVerificationInfo(
                    triesCount = 3,
                    createdAt = null
                )
            ),
        )
    }

    /**
     * Three entries, each stamped by now() at call time, so every call gives fresh timestamps. In
     * each entry the last argument is passed positionally as null. The list has the type that
     * AccountActivityState.Success expects.
     */
    fun accountActivity(): List<AccountActivity> {
        return listOf(
            AccountActivity(
                dateTime = now(),
                eventType = "Login",
                ip = "192.168.1.1",
                country = Country.GREECE,
                null,
            ),
            AccountActivity(
                dateTime = now(),
                eventType = "Withdraw",
                ip = "192.168.1.1",
                country = Country.GREECE,
                null,
            ),
            AccountActivity(
                dateTime = now(),
                eventType = "Deposit",
                ip = "192.168.1.1",
                country = Country.GREECE,
                null,
            )
        )
    }
}
