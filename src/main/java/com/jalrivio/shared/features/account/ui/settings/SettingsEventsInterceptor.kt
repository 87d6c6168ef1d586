/*
 * Maps settings screen events to analytics events and returns null for events that are not
 * tracked. track matches the incoming SettingsContract.Event and hands each tracked case to a
 * private builder. Each builder creates a TrackedEvent with a fixed name and, in a few cases,
 * parameters. Parameters come from the event itself, except for account verification, which reads
 * the current state instead.
 */
package com.jalrivio.shared.features.account.ui.settings

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

internal class SettingsEventsInterceptor : EventsInterceptor<SettingsContract.Event, SettingsContract.State> {
    /**
     * The when is used as an expression with no else branch, so it must list every event type.
     * Adding a new Event subtype means choosing here between a builder and null.
     */
    override fun track(event: SettingsContract.Event, state: SettingsContract.State): TrackedEvent? =
        when (event) {
            is SettingsContract.Event.OnAccountActivityClicked -> accountActivityClicked()
            is SettingsContract.Event.OnAccountUnblockClicked -> null
            is SettingsContract.Event.OnAccountUnblockSubmit -> null
            is SettingsContract.Event.OnAccountVerificationClicked -> accountVerificationClicked(state)
            is SettingsContract.Event.OnAffiliateClaimRewards -> null
            is SettingsContract.Event.OnAffiliateLeaderboardClicked -> null
            is SettingsContract.Event.OnAffiliateUrlCopyClicked -> affiliateUrlCopyClicked()
            is SettingsContract.Event.OnAffiliateUsersClicked -> null
            is SettingsContract.Event.OnAppThemeChangeRequest -> null
            is SettingsContract.Event.OnAppThemeChangedSuccessfully -> null
            is SettingsContract.Event.OnBiometricsClicked -> biometricsClicked(event)
            is SettingsContract.Event.OnBlockSettingsDismiss -> null
            is SettingsContract.Event.OnChangePasswordClicked -> changePasswordClicked()
            is SettingsContract.Event.OnConnectedDevicesClicked -> null
            is SettingsContract.Event.OnDeleteAccountClicked -> deleteAccountClicked()
            is SettingsContract.Event.OnExtraStepVerificationDialogCodeTyped -> null
            is SettingsContract.Event.OnExtraStepVerificationDialogDismissed -> null
            is SettingsContract.Event.OnExtraVerificationChanged -> null
            is SettingsContract.Event.OnExtraVerificationSecurityCodeSubmit -> null
            is SettingsContract.Event.OnLogoutAccepted -> logoutAccepted()
            is SettingsContract.Event.OnLogoutClicked -> logoutClicked()
            is SettingsContract.Event.OnNotificationPermissionRequest -> notificationPermissionRequested()
            is SettingsContract.Event.OnNotificationProviderChanged -> notificationProviderChanged(event)
            is SettingsContract.Event.OnPasswordChangedSuccessfully -> null
            is SettingsContract.Event.OnPhoneVerificationClicked -> phoneVerificationClicked()
            is SettingsContract.Event.OnPhoneVerified -> null
            is SettingsContract.Event.OnPrivacySettingChanged -> null
            is SettingsContract.Event.OnProfileClicked -> profileClicked()
            is SettingsContract.Event.OnRefresh -> refreshClicked()
            is SettingsContract.Event.OnRewardsClicked -> rewardsClicked()
            is SettingsContract.Event.OnTabSelected -> tabSelected(event)
            is SettingsContract.Event.OnTwoFactorEnableClicked -> twoFactorEnableClicked()
            is SettingsContract.Event.OnTwoFactorEnabled -> null
        }

    /**
     * Parameterless builders like this one send only a name; to add parameters, pass a map as
     * biometricsClicked does.
     */
    private fun refreshClicked() = TrackedEvent(name = "account_settings_refresh")

    private fun deleteAccountClicked() = TrackedEvent(name = "account_settings_delete_account")

    private fun accountActivityClicked() = TrackedEvent(name = "account_settings_activity")

    private fun affiliateUrlCopyClicked() = TrackedEvent(name = "account_settings_affiliate_url_copy")

    /**
     * Copies the event's isEnabled flag into the enabled parameter, so a click with isEnabled true
     * gives {enabled: true}.
     */
    private fun biometricsClicked(
        event: SettingsContract.Event.OnBiometricsClicked
    ) = TrackedEvent(
        "account_settings_biometric_toggle", mapOf(
            "enabled" to event.isEnabled
        )
    )

    private fun changePasswordClicked() = TrackedEvent(name = "account_settings_change_password")

    /**
     * Reads state, not the event: when_enabled reports whether the visible settings show KYC as
     * verified. It falls back to false when visibleSettings is null.
     */
    private fun accountVerificationClicked(
        state: SettingsContract.State
    ) = TrackedEvent(
        "account_settings_kyc_verify", mapOf(
            "when_enabled" to (state.accountState.visibleSettings?.isKYCVerified ?: false)
        )
    )

    /**
     * Kept separate from logoutAccepted, so tapping logout and confirming it are counted as
     * different events.
     */
    private fun logoutClicked() = TrackedEvent(name = "account_settings_logout")

    private fun logoutAccepted() = TrackedEvent(name = "account_settings_logout_confirm")

    /**
     * Sends both the provider code and its isEnabled flag, so one event name covers every provider
     * and both toggle directions.
     */
    private fun notificationProviderChanged(
        event: SettingsContract.Event.OnNotificationProviderChanged
    ) = TrackedEvent(
        "account_settings_notif_provider_toggle", mapOf(
            "provider" to event.provider.code,
            "enabled" to event.provider.isEnabled
        )
    )

    private fun phoneVerificationClicked() = TrackedEvent(name = "account_settings_phone_verify")

    private fun rewardsClicked() = TrackedEvent(name = "account_settings_rewards")

    /**
     * Uses the enum constant name, so values look like DETAILS or BLOCKED; renaming a SettingsTab
     * constant changes the reported value.
     */
    private fun tabSelected(
        event: SettingsContract.Event.OnTabSelected
    ) = TrackedEvent(
        "account_settings_tab", mapOf(
            "tab" to event.tab.name
        )
    )

    private fun twoFactorEnableClicked() = TrackedEvent(name = "account_settings_two_factor")

    private fun profileClicked() = TrackedEvent(name = "account_settings_profile")

    /**
     * Emitted for OnNotificationPermissionRequest and carries no parameters.
     */
    private fun notificationPermissionRequested() =
        TrackedEvent(name = "account_settings_notification_permission_request")
}
