/*
 * Drives a trader profile screen: it loads the trader on start, turns UI events into navigation or
 * state changes, and runs the block, unblock and report actions through their use cases. State is
 * immutable; every change goes through setState with a pure copy helper from the companion, and
 * handlers read currentState again after each suspend call. Block, unblock and report each set
 * blockState to Loading first, then call a use case with the trader's name and close the settings
 * sheet with the outcome. Block and unblock also reload the profile. Failed loads are logged;
 * auth-type failures send the user to splash, and others become ProfileState.Error.
 */
package com.jalrivio.shared.features.profile.ui.trader

import com.jalrivio.shared.domain.auth.interactors.BlockUserUseCase
import com.jalrivio.shared.domain.auth.interactors.ReportUserUseCase
import com.jalrivio.shared.domain.auth.interactors.UnBlockUserUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.listings.GoToListingDetails
import com.jalrivio.shared.domain.navigation.profile.GoToTraderVolumes
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.interactors.GetTraderProfileUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

/**
 * Starts with ProfileState.None for the given traderId; sessionCredentials is only handed to the
 * events interceptor and is not kept as a field.
 */
class TraderProfileViewModel(
    traderId: String,
    sessionCredentials: SessionRepositoryContract,
    private val getTraderProfileUseCase: GetTraderProfileUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val unBlockUserUseCase: UnBlockUserUseCase,
    private val reportUseCase: ReportUserUseCase,
) : CoreViewModel<TraderProfileContract.Event, TraderProfileContract.State>(
    TraderProfileContract.State(
        traderId = traderId,
        profileState = ProfileState.None,
    ),
    TraderProfileEventsInterceptor(sessionCredentials),
) {

    /**
     * The first load happens here, not in the constructor, so the screen shows None until the
     * start event arrives.
     */
    override suspend fun handleStartEvent() {
        getProfile(currentState.traderId)
    }

    override suspend fun handleEvent(event: TraderProfileContract.Event) {
        when (event) {
            is TraderProfileContract.Event.OnBackClicked -> navigate(destination = GoToBack)

            is TraderProfileContract.Event.OnMoreVolumesClicked -> {
                // The tap is ignored unless a profile is loaded, so nothing happens while the
                // state is None, Loading or Error.
                val profile = currentState.profileState as? ProfileState.Profile ?: return
                navigate(destination = GoToTraderVolumes(profile.trader.volumes))
            }

            is TraderProfileContract.Event.OnRetryClicked -> getProfile(currentState.traderId)

            is TraderProfileContract.Event.OnTabClicked -> setState { tabClickedState(event, this) }

            is TraderProfileContract.Event.OnListingClicked -> {
                navigate(destination = GoToListingDetails(event.listing.id))
            }

            is TraderProfileContract.Event.OnSettingsClicked -> setState { settingsState(this) }

            is TraderProfileContract.Event.OnSettingsDismiss -> closeSettings()

            is TraderProfileContract.Event.OnBlockProfileClicked -> setState {
                blockProfileState(this)
            }

            is TraderProfileContract.Event.OnUnBlockProfileClicked -> setState {
                unblockProfileState(this)
            }

            is TraderProfileContract.Event.OnBlockSubmit -> blockUserSubmit()

            is TraderProfileContract.Event.OnUnBlockSubmit -> unblockUserSubmit()

            is TraderProfileContract.Event.OnReportMessageTyped -> onReportTyped(event.msg)

            is TraderProfileContract.Event.OnReportUerClicked -> onReportClicked()

            is TraderProfileContract.Event.OnReportUserSubmit -> onReportSubmit()
        }
    }

    private fun onReportClicked() = setState { reportProfileState(this) }

    /**
     * Report, block and unblock all pass the trader's name, not traderId, to their use cases, and
     * each returns early when no profile is loaded or the name is null.
     */
    private suspend fun onReportSubmit() {
        setBlockStateLoading()
        val trader = (currentState.profileState as? ProfileState.Profile)?.trader ?: return
        val result = reportUseCase(
            trader.name ?: return,
            currentState.reportMessage,
        )
        // A success carries a String message that becomes BlockState.Success; a failure becomes
        // BlockState.Error. Both clear reportMessage and set the settings sheet to None.
        if (result.isSuccess) closeSettingsWithSuccess(msg = result.getOrThrow())
        result.exceptionOrNull()?.let { closeSettingsWithError(it) }
    }

    private fun onReportTyped(msg: String) {
        // Input over 400 characters is dropped and the previous text is kept, so a 401-character
        // value leaves a stored 400-character message unchanged.
        if (msg.length > MAX_REPORT_LENGTH) return
        setState { reportMessageState(msg, this) }
    }

    private fun setBlockStateLoading() = setState { blockStateLoadingState(this) }

    private suspend fun unblockUserSubmit() {
        setBlockStateLoading()
        val trader = (currentState.profileState as? ProfileState.Profile)?.trader ?: return
        val result = unBlockUserUseCase(
            trader.name ?: return,
        )
        // closeSettings resets blockState from Loading to None before the reload, so the profile's
        // own Loading/Profile/Error states take over the screen.
        if (result.isSuccess) {
            closeSettings()
            getProfile(currentState.traderId)
        }
        result.exceptionOrNull()?.let { closeSettingsWithError(it) }
    }

    private fun goToBlockResult() = setState { blockResultState(this) }

    private suspend fun blockUserSubmit() {
        setBlockStateLoading()
        val trader = (currentState.profileState as? ProfileState.Profile)?.trader ?: return
        val result = blockUserUseCase(
            trader.name ?: return,
        )
        // getProfile suspends until the reload finishes, so the check below sees its outcome. On a
        // successful reload the sheet switches to BlockResult. On a failed reload it is closed,
        // unless the failure already navigated to splash.
        if (result.isSuccess) {
            getProfile(currentState.traderId, showBlockResult = true)
            if (currentState.profileState is ProfileState.Error) closeSettings()
        }
        result.exceptionOrNull()?.let { closeSettingsWithError(it) }
    }

    private fun closeSettings() = setState { closeSettingsState(this) }

    private fun closeSettingsWithError(throwable: Throwable) {
        setState { closeSettingsWithErrorState(throwable, this) }
    }

    private fun closeSettingsWithSuccess(msg: String) {
        setState { closeSettingsWithSuccessState(msg, this) }
    }

    /**
     * showBlockResult is set only by the block flow; it opens the block-result sheet only after
     * the new profile has been stored.
     */
    private suspend fun getProfile(traderId: String, showBlockResult: Boolean = false) {
        // Skips a redundant Loading emission when a load is already marked as in progress.
        if (currentState.profileState !is ProfileState.Loading) {
            setState { loadingState(this) }
        }
        val result = getTraderProfileUseCase(traderId)
        if (result.isSuccess) {
            val trader = result.getOrThrow()
            setState { profileLoadedState(trader, this) }
            if (showBlockResult) goToBlockResult()
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            val logger = Logger
            val tag = logger.tag
            // Checks the configured minimum severity first, so nothing is logged when Warn is
            // filtered out.
            if (logger.config.minSeverity <= Severity.Warn) {
                logger.log(Severity.Warn, tag, exception, "View model guarded failure")
            }
            // UnauthorizedException is matched by type, while DefinitionNotInitializedException is
            // compared with == against that value itself. Either one leaves profileState as
            // Loading and navigates away instead of showing an error.
            if (exception is UnauthorizedException ||
                exception == DefinitionNotInitializedException
            ) {
                navigate(destination = GoToSplash(SplashInput(true)))
            } else setState { profileErrorState(exception, this) }
        }
    }

    private companion object {
        /**
         * Upper bound on report text length, enforced in onReportTyped.
         */
        private const val MAX_REPORT_LENGTH = 400

        /**
         * The three close helpers each reset the sheet to None and clear reportMessage; they
         * differ only in the blockState they leave: Error, Success or None.
         */
        private fun closeSettingsWithErrorState(
            e: Throwable,
            state: TraderProfileContract.State,
        ) = state.copy(
            profileSettingsState = ProfileSettingsState.None,
            blockState = BlockState.Error(e),
            reportMessage = "",
        )

        private fun closeSettingsWithSuccessState(
            msg: String,
            state: TraderProfileContract.State,
        ) = state.copy(
            profileSettingsState = ProfileSettingsState.None,
            blockState = BlockState.Success(msg),
            reportMessage = "",
        )

        private fun tabClickedState(
            event: TraderProfileContract.Event,
            state: TraderProfileContract.State,
        ) = state.copy(
            selectedTab = (event as TraderProfileContract.Event.OnTabClicked).tab,
        )

        private fun closeSettingsState(
            state: TraderProfileContract.State,
        ) = state.copy(
            profileSettingsState = ProfileSettingsState.None,
            blockState = BlockState.None,
            reportMessage = "",
        )

        private fun settingsState(state: TraderProfileContract.State) = state.copy(
            profileSettingsState = ProfileSettingsState.Settings,
        )

        private fun loadingState(state: TraderProfileContract.State) = state.copy(
            profileState = ProfileState.Loading,
        )

        private fun profileLoadedState(
            trader: Trader,
            state: TraderProfileContract.State,
        ) = state.copy(
            profileState = ProfileState.Profile(trader),
        )

        private fun profileErrorState(
            e: Throwable,
            state: TraderProfileContract.State,
        ) = state.copy(
            profileState = ProfileState.Error(e),
        )

        /**
         * Opens the result sheet and replaces the Loading blockState set before blocking with
         * None.
         */
        private fun blockResultState(
            state: TraderProfileContract.State,
        ) = state.copy(
            profileSettingsState = ProfileSettingsState.BlockResult,
            blockState = BlockState.None,
        )

        private fun reportProfileState(state: TraderProfileContract.State) = state.copy(
            profileSettingsState = ProfileSettingsState.ReportProfile,
        )

        private fun reportMessageState(msg: String, state: TraderProfileContract.State) = state.copy(
            reportMessage = msg,
        )

        /**
         * Changes only blockState, so the currently open sheet stays visible while the request
         * runs.
         */
        private fun blockStateLoadingState(state: TraderProfileContract.State) = state.copy(
            blockState = BlockState.Loading,
        )

        private fun blockProfileState(state: TraderProfileContract.State) = state.copy(
            profileSettingsState = ProfileSettingsState.BlockProfile,
        )

        private fun unblockProfileState(state: TraderProfileContract.State) = state.copy(
            profileSettingsState = ProfileSettingsState.UnblockProfile,
        )
    }
}
