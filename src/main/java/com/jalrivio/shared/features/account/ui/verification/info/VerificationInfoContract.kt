/*
 * Defines the contract for the verification info UI: an immutable State whose derived flags drive
 * loading indicators and personal-details submission, and an Event hierarchy with one subtype per
 * user action. State is changed only through copies, as nameVisibilityAlterationCopy shows.
 * Loading flags combine sessionState with the current step, so one session load appears as either
 * a general or a start-session spinner.
 */
package com.jalrivio.shared.features.account.ui.verification.info

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.verification.NameVisibilityOptions
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.viewmodel.Effect
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class VerificationInfoContract {

    data class State(
        val infoState: VerificationInfoState = VerificationInfoState.None,
        val step: VerificationStep = VerificationStep.None,
        val sessionState: VerificationSessionState = VerificationSessionState.None,
        val modal: LevelModal? = null,
        val nameOptionSelection: NameVisibilityOptions? = null,
        val nameVisibilityAlteration: Effect<Boolean> = Effect(false),
        val legalName: String = "",
        val dateOfBirth: String = "",
        val selectedCountry: Country? = null,
        val personalDetailsShowCountryRestrictionWarning: Boolean = false,
        val extraInfoProgress: ExtraInfoProgress = ExtraInfoProgress.None,
    ) : UiState {
        /**
         * True only when legalName and dateOfBirth are non-empty and a country is selected;
         * whitespace-only text still counts as non-empty.
         */
        val personalDetailsCanSubmit: Boolean
            get() = legalName.isNotEmpty() && dateOfBirth.isNotEmpty() && selectedCountry != null

        val personalDetailsLoading: Boolean
            get() = extraInfoProgress is ExtraInfoProgress.Loading

        /**
         * Example: with sessionState Loading, step DocumentSelector makes this true, while step
         * Form makes it false here and true in isStartSessionLoading. Because step cannot be both
         * at once, the two flags never both come from the same session load.
         */
        val isLoading: Boolean
            get() =
                infoState is VerificationInfoState.Loading ||
                    (sessionState is VerificationSessionState.Loading && step is VerificationStep.DocumentSelector)

        val isStartSessionLoading: Boolean
            get() = sessionState is VerificationSessionState.Loading && step is VerificationStep.Form

        /**
         * Returns a copy with a new Effect(true) and every other field unchanged; the default for
         * this field is Effect(false).
         */
        fun nameVisibilityAlterationCopy() = copy(nameVisibilityAlteration = Effect(true))
    }

    /**
     * Actions without data are singletons (object or data object); the rest carry the entered
     * value as a String, Boolean or domain type.
     */
    sealed class Event : UiEvent {
        data class OnLevelClicked(
            val level: VerificationLevel,
        ) : Event()

        object OnModalAcknowledged : Event()

        data class OnNameVisibilitySelected(
            val option: NameVisibilityOptions,
        ) : Event()

        data class OnBackClicked(
            val toPrevStepAllowed: Boolean,
        ) : Event()

        data class OnNameTyped(
            val name: String,
        ) : Event()

        data class OnDateOfBirthSelected(
            val dob: String,
        ) : Event()

        object OnCountryPickerClicked : Event()

        data class OnCountrySelected(
            val country: Country,
        ) : Event()

        object OnRetryClicked : Event()

        object OnFormSubmitted : Event()

        data object OnPersonalDetailsCountryPickerClicked : Event()

        data class OnPersonalDetailsCountrySelected(
            val country: Country,
        ) : Event()

        data class OnLegalNameTyped(
            val legalName: String,
        ) : Event()

        data object OnPersonalDetailsSubmit : Event()

        /**
         * The date arrives as a String, the same type as State.dateOfBirth, which the submit check
         * only tests for emptiness.
         */
        data class OnVerificationDateOfBirthSelected(
            val dateOfBirth: String,
        ) : Event()

        data class OnFirstNameTyped(
            val firstname: String,
        ) : Event()

        data class OnLastNameTyped(
            val lastname: String,
        ) : Event()

        data class OnDocumentSubtypeSelected(
            val subtype: VerificationDocumentSubtype,
        ) : Event()

        data class OnDocumentNumberTyped(
            val documentNumber: String,
        ) : Event()

        data class OnPepChecked(
            val isPep: Boolean,
        ) : Event()
    }
}
