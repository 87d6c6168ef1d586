/*
 * Checks the extra-account-info dialog: NeedExtraInfoViewModel gets the country code GR, looks it
 * up through GetPreSelectedCountryUseCase, and sends the typed details through
 * SetExtraAccountInfoUseCase. Both use cases wrap fakes that answer one member each, and the
 * setExtraAccountInfo fake records its first three arguments in sent. The first test calls start
 * so the preselected country is loaded, while the second picks countries itself.
 */
package com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog

import com.jalrivio.shared.domain.auth.interactors.SetExtraAccountInfoUseCase
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.GetPreSelectedCountryUseCase
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract.Event
import com.jalrivio.shared.features.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NeedExtraInfoViewModelTest : ViewModelTestBase() {

    private val sent = mutableListOf<List<Any?>>()
    private val viewModel = NeedExtraInfoViewModel(
        "GR",
        GetPreSelectedCountryUseCase(fake { name, args ->
            if (name == "findCountryByCode" && args[0] == "GR") Country.GREECE else null
        }),
        SetExtraAccountInfoUseCase(fake { name, args ->
            if (name == "setExtraAccountInfo") Result.success(Unit).also { sent += args.take(3) } else null
        }),
    )

    // The country the server named is preselected, and the details go out with the birth
    // date in dashes before the dialog closes.
    @Test
    fun detailsAreSentForThePreselectedCountry() {
        runBlocking { viewModel.start() }
        viewModel.onEvent(Event.OnLegalNameTyped("Ann Lee"))
        // A legal name alone is not enough: submit stays off until a birth date is chosen.
        assertFalse(viewModel.currentState.canSubmit)
        viewModel.onEvent(Event.OnDateOfBirthSelected("01/02/1990"))
        viewModel.onEvent(Event.OnSubmit)
        // Worked example: the date picked as 01/02/1990 is sent as 01-02-1990, after the legal
        // name and before the country code GR.
        assertEquals(listOf(listOf("Ann Lee", "01-02-1990", "GR")), sent)
        // A successful send closes the dialog by going back.
        assertEquals(listOf(GoToBack), navigator.commands)
    }

    // Picking a country the service is closed to shows the warning; another country clears it.
    @Test
    fun blockedCountryShowsTheRestrictionWarning() {
        // Picking this hand-built country turns the warning on, and choosing Greece afterwards
        // turns it off.
        viewModel.onEvent(Event.OnCountrySelected(Country("Cuba", "CU", "53")))
        assertTrue(viewModel.currentState.showCountryRestrictionWarning)
        viewModel.onEvent(Event.OnCountrySelected(Country.GREECE))
        assertFalse(viewModel.currentState.showCountryRestrictionWarning)
    }
}
