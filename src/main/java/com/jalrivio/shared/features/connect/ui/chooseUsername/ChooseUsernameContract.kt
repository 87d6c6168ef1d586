/*
 * Groups the events a username screen can send with the immutable state it renders, whose loading
 * flag is derived from a small set of progress states.
 */
package com.jalrivio.shared.features.connect.ui.chooseUsername

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object ChooseUsernameContract {


    sealed class Event: UiEvent {
        data class SubmitUsername(val email: String, val username: String): Event()
        data class OnUsernameTyped(val username: String): Event()
        data class OnLegalNameTyped(val legalName: String): Event()
        data class OnDateOfBirthSelected(val dob: String): Event()
    }

    data class State(
        val username: String = "",
        val progress: ChooseUsernameState = ChooseUsernameState.None ,
        val legalName: String = "",
        val dateOfBirth: String = "",
        val selectedCountry: Country? = null
            ) : UiState {
        /**
         * Derived from progress rather than stored, so it cannot disagree with the current
         * progress value.
         */
        val isLoading : Boolean get() = progress is ChooseUsernameState.Loading
        /**
         * Only the username is checked, so "   " disables submit while an empty legal name or date
         * of birth does not.
         */
        val isSubmitButtonEnabled get() = username.isNotBlank()
        override fun logMessage() = super.logMessage()
    }

    sealed class ChooseUsernameState {
        object None : ChooseUsernameState()
        data object Loading : ChooseUsernameState() {
            override fun toString() = "Loading"
        }
        /**
         * Keeps the whole Throwable, so the failure cause stays in state.
         */
        data class Error(val error: Throwable) : ChooseUsernameState()
    }
}
