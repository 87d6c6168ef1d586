/*
 * Describes the settings screen as an immutable State, a sealed set of Events the screen can send,
 * and a holder for extra-step verification input. State changes are made by copying: the helpers
 * move the account section between loading, loaded and error, and the derived flags read back
 * which phase applies. One-shot outcomes such as a password change, an affiliate copy or a theme
 * change are carried in Effect wrappers beside the plain fields.
 */
package com.jalrivio.shared.features.account.ui.settings

import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.viewmodel.Effect
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

/**
 * Groups the screen's types; the class itself has no instance state, only nested types and
 * constants.
 */
class SettingsContract {

  companion object {
    const val PREFERENCES_APP_THEME = "app_theme_mode"
    const val PREFERENCES_APP_THEME_VALUE = "app_theme_mode_value"
  }

  data class State(
    val accountState: AccountState,
    val selectedTab: SettingsTab,
    val biometricsStatus: BiometricsStatus,
    val logoutStatus: LogoutStatus,
    val passwordChanged: Effect<Boolean> = Effect(false),
    val affiliateCopied: Effect<Boolean> = Effect(false),
    val affiliateClaimRewardsSuccess: Effect<String> = Effect(""),
    val privacyOptionsSuccessBanner: Effect<String> = Effect(""),
    val notificationsState: NotificationsState = NotificationsState(),
    val extraStepVerificationInfo: ExtraStepVerificationInfo = ExtraStepVerificationInfo(),
    val extraStepVerificationDialogState: ExtraStepVerificationDialogState = ExtraStepVerificationDialogState(),
    val appThemeChanged: Effect<AppTheme?> = Effect(null),
    val blockAccountState: BlockAccountState = BlockAccountState.None,
    val blockedAccount: AccountBlockedUser? = null,
  ) : UiState {

    /**
     * Keeps the current visibleSettings inside the Error, so settings already on screen are
     * carried across a failure rather than dropped.
     */
    fun error(error: Throwable) = copy(
      accountState = AccountState.Error(accountState.visibleSettings, error)
    )

    override fun logMessage(): String {
      return super.logMessage()
    }

    /**
     * Replaces whatever account phase was current with the loaded settings; no earlier settings
     * are carried over.
     */
    fun success(settings: AccountSettings) = copy(
      accountState = AccountState.Account(settings)
    )

    /**
     * Carries visibleSettings into Loading so isLoading and isRefreshing below can tell a first
     * load from a reload.
     */
    fun loading() = copy(
      accountState = AccountState.Loading(accountState.visibleSettings)
    )

    /**
     * True only while an unblock is pending or in progress; None and any other block state hide
     * these settings.
     */
    val showProfileSettings: Boolean
      get() = blockAccountState is BlockAccountState.Unblock || blockAccountState is BlockAccountState.Loading

    val blockStateLoading: Boolean
      get() = blockAccountState is BlockAccountState.Loading

    fun isExtraStepVerificationDialogButtonEnabled(): Boolean {
      // Counts characters, not digits: a null code or "12345" gives false, and any six characters
      // give true.
      return extraStepVerificationInfo.securityCode.let { it != null && it.length == 6 }
    }

    /**
     * Because && binds tighter than ||, this reads as (Loading with no previous settings) or None;
     * a reload with previous settings is counted by isRefreshing instead, so the two flags are
     * never both true.
     */
    val isLoading: Boolean
      get() = accountState is AccountState.Loading && accountState.previousSettings == null || accountState is AccountState.None

    val isRefreshing: Boolean
      get() = accountState is AccountState.Loading && accountState.previousSettings != null
  }

  /**
   * Sealed, so a handler using when over Event can cover every case without an else branch.
   */
  sealed class Event : UiEvent {
    data class OnTabSelected(
      val tab: SettingsTab
    ) : Event()

    data class OnLogoutAccepted(val isAccepted: Boolean) : Event()

    data object OnLogoutClicked : Event()
    data object OnRefresh : Event()
    data object OnProfileClicked : Event()
    data object OnAccountVerificationClicked : Event()
    data object OnAccountActivityClicked : Event()
    data object OnNotificationPermissionRequest : Event()
    data object OnPasswordChangedSuccessfully : Event()
    data object OnChangePasswordClicked : Event()

    data class OnBiometricsClicked(
      val isEnabled: Boolean
    ) : Event()

    data object OnPhoneVerificationClicked : Event()
    data object OnPhoneVerified : Event()
    data class OnAppThemeChangeRequest(val selectedTheme: AppTheme) : Event()
    data object OnAppThemeChangedSuccessfully : Event()
    data class OnNotificationProviderChanged(val provider: AccountNotificationProvider) : Event()

    data class OnPrivacySettingChanged(
      val privacyCategory: AccountPrivacyCategory,
      val checked: Boolean
    ) : Event()

    data object OnDeleteAccountClicked : Event()
    data object OnRewardsClicked : Event()

    data object OnConnectedDevicesClicked : Event()

    data object OnAffiliateUrlCopyClicked : Event()
    data object OnAffiliateUsersClicked : Event()
    data object OnAffiliateLeaderboardClicked : Event()
    data object OnAffiliateClaimRewards : Event()

    data object OnTwoFactorEnableClicked : Event()
    data object OnTwoFactorEnabled : Event()

    data object OnBlockSettingsDismiss : Event()
    data class OnAccountUnblockClicked(val blockedAccount: AccountBlockedUser) : Event()
    data object OnAccountUnblockSubmit : Event()

    data class OnExtraVerificationChanged(val type: String, val value: String, val securityCode: String? = null) : Event()
    data class OnExtraStepVerificationDialogCodeTyped(val code: String) : Event()
    data object OnExtraStepVerificationDialogDismissed : Event()
    data object OnExtraVerificationSecurityCodeSubmit : Event()
  }

  /**
   * With the default null securityCode, the dialog button stays disabled until a six-character
   * code is stored here.
   */
  data class ExtraStepVerificationInfo(
    val type: String = "",
    val value: String = "",
    val securityCode: String? = null
  )
}
