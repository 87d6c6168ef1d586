/*
 * Renders the personal-details part of account verification as a stateless form. Every shown value
 * comes from a VerificationInfoContract.State, and each user action goes back through onEvent, so
 * the caller owns and updates the data. The only local state is whether the date-of-birth picker
 * is open. The date field opens the picker, and the picker closes itself on a pick or on
 * dismissal. The country warning appears only when a country is selected and the State's flag asks
 * for it.
 */
package com.jalrivio.android.account.verification.info.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.CountryRestrictionWarning
import com.jalrivio.android.design.composables.status.CountryOfBirthTextField
import com.jalrivio.android.design.composables.status.DateOfBirthTextField
import com.jalrivio.android.design.composables.status.FullNameTextField
import com.jalrivio.android.design.composables.status.PersonalDetailsSubmitButton
import com.jalrivio.android.design.composables.status.ShowDatePicker
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract

/**
 * Light and dark previews differ only in background colour and name, and both render the same
 * default State.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PersonalDetailsIfoPreview() {
    PreviewTheme {
        // The no-op onEvent means typing, country clicks and saving change nothing shown here. The
        // date picker can still open and close because its visibility is held locally.
        PersonalDetailsInfo(state = VerificationInfoContract.State(), onEvent = {})
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF121212, name = "Personal Details — Dark")
@Composable
private fun PersonalDetailsIfoPreviewDark() {
    PreviewTheme {
        PersonalDetailsInfo(state = VerificationInfoContract.State(), onEvent = {})
    }
}

/**
 * The name shown is state.legalName, so typed text appears only after the caller folds
 * OnLegalNameTyped back into the State it passes on the next recomposition.
 */
@Composable
fun PersonalDetailsInfo(
    state: VerificationInfoContract.State,
    onEvent: (VerificationInfoContract.Event) -> Unit
) {
    // The FocusRequester is remembered so the same instance survives recomposition, and it is
    // handed only to the full-name field.
    val extraInfoState = remember { FocusRequester() }

    // Tracks whether the date picker dialog is currently visible.
    var datePickerVisible by remember { mutableStateOf(false) }

    // Outer Column of the section body — contains all elements stacked vertically.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top, // all elements start at the top
        horizontalAlignment = Alignment.Start  // same alignment as the submit button below
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        // --- Full name text field ---
        FullNameTextField(
            focusRequesters = extraInfoState,
            legalName = state.legalName,
            onUsernameTyped = { onEvent(VerificationInfoContract.Event.OnLegalNameTyped(it)) }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // --- Date of Birth text field ---
        // Tapping it opens the date picker below.
        DateOfBirthTextField(
            dateOfBirth = state.dateOfBirth,
            onClick = { datePickerVisible = true }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // --- Country of Birth text field (clicking it requests the country picker) ---
        CountryOfBirthTextField(
            country = state.selectedCountry,
            showRestriction = false,
            onCountryPickerClicked = { onEvent(VerificationInfoContract.Event.OnPersonalDetailsCountryPickerClicked) }
        )

        // This 24dp gap always sits above whatever comes next, whether that is the warning or the
        // save button.
        Spacer(modifier = Modifier.height(24.dp))

        // --- Country restriction warning (only with a selected country and when the state asks for it) ---
        state.selectedCountry?.let { country ->
            if (state.personalDetailsShowCountryRestrictionWarning) {
                // A null selectedCountry skips the warning even if the flag is true, because the
                // check happens inside let.
                CountryRestrictionWarning(
                    modifier = Modifier.fillMaxWidth(),
                    country = country
                )
                // The warning brings its own trailing 24dp gap, so the button stays 24dp below
                // whichever element precedes it.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        // --- Save Changes button ---
        // fillMaxWidth(0.3f) = width 30% of available content area.
        PersonalDetailsSubmitButton(
            modifier = Modifier.align(Alignment.Start).fillMaxWidth(0.3f),
            enabled = state.personalDetailsCanSubmit,
            loading = state.personalDetailsLoading,
            label = stringResource(R.string.verification_save_button),
            loadingLabel = stringResource(R.string.verification_save_button_loading),
            height = 42.dp,
            onFinishSubmitted = { onEvent(VerificationInfoContract.Event.OnPersonalDetailsSubmit) }
        )

        // Bottom spacing keeps the button 24dp clear of the end of the section.
        Spacer(modifier = Modifier.height(24.dp))

        // --- DatePickerDialog (shown when user taps the Date of Birth field) ---
        if (datePickerVisible) {
            // The picker opens on the current state.dateOfBirth. A selection hides it before
            // sending OnDateOfBirthSelected, while a dismissal only hides it and sends no event,
            // so the stored date stays unchanged.
            ShowDatePicker(
                date = state.dateOfBirth,
                onDateSelected = { date ->
                    datePickerVisible = false
                    onEvent(VerificationInfoContract.Event.OnDateOfBirthSelected(date))
                },
                onDismiss = { datePickerVisible = false }
            )
        }

    }

}
