/*
 * Holds the state and user actions of a dialog that collects legal name, date of birth and
 * country. State derives its loading and submit flags from its other fields.
 */
package com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object NeedExtraInfoDialogContract {
    data class State(
        val legalName: String = "",
        val dateOfBirth: String = "",
        val selectedCountry: Country? = null,
        val extraInfoProgress: NeedExtraInfoProgress = NeedExtraInfoProgress.None,
        val showCountryRestrictionWarning: Boolean = false,
    ) : UiState {
        /**
         * True only for Loading; None, Error and Success all count as not loading.
         */
        val isLoading: Boolean get() = extraInfoProgress is NeedExtraInfoProgress.Loading
        /**
         * A fresh State cannot submit, since both texts default to empty and no country is set.
         * Whitespace-only text still counts as filled.
         */
        val canSubmit: Boolean get() = legalName.isNotEmpty() && dateOfBirth.isNotEmpty() && selectedCountry != null
    }

    sealed class Event : UiEvent {
        data object OnBackClicked : Event()
        data class OnLegalNameTyped(val legalName: String) : Event()
        data class OnDateOfBirthSelected(val dob: String) : Event()
        data object OnCountryPickerClicked : Event()
        data class OnCountrySelected(val country: Country) : Event()
        data object OnSubmit : Event()
    }
}
