/*
 * Holds the state of a dialog that collects a legal name, date of birth and country, then submits
 * them as extra account info. The start event seeds the country from countryCode, and handleEvent
 * then either updates state or navigates. Submitting marks progress as loading and calls the use
 * case, then navigates back or records the error.
 */
package com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog

import com.jalrivio.shared.domain.auth.interactors.SetExtraAccountInfoUseCase
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.GetPreSelectedCountryUseCase
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPicker
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract.Event
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

class NeedExtraInfoViewModel(
    private val countryCode: String,
    private val getPreSelectedCountryUseCase: GetPreSelectedCountryUseCase,
    private val setExtraAccountInfoUseCase: SetExtraAccountInfoUseCase
) : CoreViewModel<Event, State>(State()) {

    /**
     * The base start handling runs first, then the preselected country for countryCode becomes the
     * initial selectedCountry that the picker receives.
     */
    override suspend fun handleStartEvent() {
        super.handleStartEvent()
        preSelectCountry()
    }

    private suspend fun legalNameTyped(legalName: String) {
        setState { copy(legalName = legalName) }
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnLegalNameTyped -> legalNameTyped(event.legalName)
            is Event.OnDateOfBirthSelected -> setState { copy(dateOfBirth = event.dob) }
            is Event.OnCountryPickerClicked -> navigate(destination = GoToCountriesPicker(
                argument = CountriesPickerArgument(
                    country = currentState.selectedCountry,
                    showDialingCodes = false
                )
            ))
            is Event.OnCountrySelected -> {
                // Evaluated before the state update so the lambda only copies values
                val isBlocked = event.country.isoCode in Country.BLOCKED_COUNTRIES
                // The warning follows the latest choice: a blocked ISO code turns it on, and any
                // later unblocked selection turns it off.
                setState { copy(
                    selectedCountry = event.country,
                    showCountryRestrictionWarning = isBlocked
                ) }
            }
            is Event.OnSubmit -> onSubmit()
            is Event.OnBackClicked -> navigate(destination = GoToBack)
        }
    }

    private suspend fun onSubmit() {
        setLoading()
        // The date is sent with its slashes turned to dashes, so 01/02/1990 becomes 01-02-1990,
        // and with no country selected an empty ISO code is sent.
        val result = setExtraAccountInfoUseCase(
            currentState.legalName,
            currentState.dateOfBirth.replace("/", "-"),
            currentState.selectedCountry?.isoCode ?: ""
        )
        if (result.isSuccess) {
            navigate(destination = GoToBack)
        }
        // A successful Result has no exception, so only failures store their cause in Error for
        // the dialog to show.
        result.exceptionOrNull()?.let {
            setState { copy(extraInfoProgress = NeedExtraInfoProgress.Error(it)) }
        }
    }

    private fun setLoading() {
        setState { copy(extraInfoProgress = NeedExtraInfoProgress.Loading) }
    }

    private suspend fun preSelectCountry() {
        val pre = getPreSelectedCountryUseCase(countryCode)
        setState {
            copy(selectedCountry = pre)
        }
    }
}
