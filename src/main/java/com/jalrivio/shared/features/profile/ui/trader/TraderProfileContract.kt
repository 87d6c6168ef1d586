/*
 * Defines the trader profile screen's state and the events it sends. State combines the profile
 * load, the selected tab, the block and settings sub-states and the typed report text, and its
 * getters turn these into flags.
 */
package com.jalrivio.shared.features.profile.ui.trader

import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

public class TraderProfileContract {

    public data class State(
        val traderId: String,
        val profileState: ProfileState,
        val selectedTab: ProfileTab = ProfileTab.STATISTICS,
        val blockState: BlockState = BlockState.None,
        val reportMessage: String = "",
        val profileSettingsState: ProfileSettingsState = ProfileSettingsState.None,
    ) : UiState {

        /**
         * True only while the profile is loading, so a Profile, Error or None state gives false.
         */
        val isLoading: Boolean
            get() = profileState is ProfileState.Loading

        /**
         * Settings are shown for any settings state other than None.
         */
        val showProfileSettings: Boolean
            get() = profileSettingsState !is ProfileSettingsState.None

        val isBlockStateLoading: Boolean
            get() = blockState is BlockState.Loading

    }

    public sealed class Event : UiEvent {

        public object OnBackClicked : Event()

        public object OnRetryClicked : Event()

        public object OnMoreVolumesClicked : Event()

        public data class OnTabClicked(val tab: ProfileTab) : Event()

        public data object OnBlockProfileClicked : Event()

        public data object OnBlockSubmit : Event()

        public data object OnUnBlockProfileClicked : Event()

        public data object OnUnBlockSubmit : Event()

        public data object OnReportUerClicked : Event()

        /**
         * Carries the typed report text, which State holds in reportMessage, empty by default.
         */
        public data class OnReportMessageTyped(val msg: String) : Event()

        public data object OnReportUserSubmit : Event()

        public data class OnListingClicked(val listing: Listing) : Event()

        public data object OnSettingsClicked : Event()

        public data object OnSettingsDismiss : Event()

    }

}
