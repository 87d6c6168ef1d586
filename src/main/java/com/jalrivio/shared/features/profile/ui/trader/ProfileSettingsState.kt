/*
 * Carries no data: each of its six objects only marks which profile settings view is open, with
 * None meaning no view.
 */
package com.jalrivio.shared.features.profile.ui.trader

sealed class ProfileSettingsState {
    data object Settings : ProfileSettingsState()
    data object BlockProfile : ProfileSettingsState()
    data object UnblockProfile : ProfileSettingsState()
    data object ReportProfile : ProfileSettingsState()
    data object None : ProfileSettingsState()
    data object BlockResult : ProfileSettingsState()
}
