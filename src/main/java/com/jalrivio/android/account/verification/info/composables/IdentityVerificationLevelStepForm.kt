/*
 * Renders the identity-verification form step in Compose: optional first and last name fields, a
 * date-of-birth button and a document-number field. None of the fields keeps its own text. Each
 * edit goes out through onEvent as a VerificationInfoContract event, and the shown values are read
 * back from step.identityVerificationLevelForm, so the screen changes only when the caller passes
 * in a new step. A local remembered flag decides whether the date picker modal is on screen:
 * tapping the date-of-birth button sets it and dismissing clears it. The picker limits choices to
 * birth dates between 99 and 18 years ago and reports the chosen day as a dd/MM/yyyy string.
 */
package com.jalrivio.android.account.verification.info.composables

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.text.format.DateUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.DatePickerModal
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.composables.status.DateOfBirthTextField
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * keyboardController may be null; every Done action calls hide() through a safe call, so with null
 * the Done key does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IdentityVerificationLevelStepForm(
    step: VerificationStep.Form,
    onEvent: (VerificationInfoContract.Event) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so it survives recomposition but is not saved when the activity is
    // recreated, and the picker then starts closed.
    val datePickerState = remember { mutableStateOf(false) }

    // When needsName is false, only the date-of-birth and document-number inputs are composed.
    if (step.forDocument.needsName) {
        // Characters capitalization is only a hint to the soft keyboard, and OnFirstNameTyped
        // receives the text exactly as typed. Done hides the keyboard instead of moving focus to
        // the next field.
        LabeledOutlinedTextField(
            modifier = Modifier.padding(horizontal = 16.dp),
            textFieldModifier = Modifier.height(54.dp),
            label = stringResource(R.string.verification_first_name),
            value = step.identityVerificationLevelForm.firstname,
            onValueChange = { value: String -> onEvent(VerificationInfoContract.Event.OnFirstNameTyped(value)) },
            placeholder = { PickerPlaceholderText(stringResource(R.string.verification_first_name)) },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ButtonCyprus,
                unfocusedBorderColor = GrannySmith,
                focusedTextColor = Black_White,
                unfocusedTextColor = Black_White,
                focusedContainerColor = White_10Opacity,
                unfocusedContainerColor = White_10Opacity,
                focusedLabelColor = Delta,
                unfocusedLabelColor = Delta,
                cursorColor = Black_White,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )
        Spacer(Modifier.height(8.dp))
        // Same styling and keyboard setup as the first-name field, and it sends OnLastNameTyped.
        LabeledOutlinedTextField(
            modifier = Modifier.padding(horizontal = 16.dp),
            textFieldModifier = Modifier.height(54.dp),
            label = stringResource(R.string.verification_last_name),
            value = step.identityVerificationLevelForm.lastname,
            onValueChange = { value: String -> onEvent(VerificationInfoContract.Event.OnLastNameTyped(value)) },
            placeholder = { PickerPlaceholderText(stringResource(R.string.verification_last_name)) },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ButtonCyprus,
                unfocusedBorderColor = GrannySmith,
                focusedTextColor = Black_White,
                unfocusedTextColor = Black_White,
                focusedContainerColor = White_10Opacity,
                unfocusedContainerColor = White_10Opacity,
                focusedLabelColor = Delta,
                unfocusedLabelColor = Delta,
                cursorColor = Black_White,
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )
        Spacer(Modifier.height(8.dp))
    }

    // Shows whatever date string the form state holds; the click only opens the picker and changes
    // no state by itself.
    DateOfBirthTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        dateOfBirth = step.identityVerificationLevelForm.dateOfBirth,
        onClick = { datePickerState.value = true },
        border = BorderStroke(1.dp, GrannySmith),
        elevation = 0.dp,
        colors = ButtonDefaults.buttonColors(
            containerColor = White_10Opacity,
            disabledContentColor = Delta,
            contentColor = Black_White,
        ),
    )
    Spacer(Modifier.height(8.dp))

    // The label and placeholder format the string resource with step.withSubtype.name as the
    // argument, so the text names the selected document subtype.
    LabeledOutlinedTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        textFieldModifier = Modifier.height(54.dp),
        label = stringResource(R.string.verification_document_number, step.withSubtype.name),
        value = step.identityVerificationLevelForm.documentNumber,
        onValueChange = {
            value: String -> onEvent(VerificationInfoContract.Event.OnDocumentNumberTyped(value))
        },
        placeholder = {
            PickerPlaceholderText(stringResource(R.string.verification_document_number, step.withSubtype.name))
        },
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = ButtonCyprus,
            unfocusedBorderColor = GrannySmith,
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = White_10Opacity,
            unfocusedContainerColor = White_10Opacity,
            focusedLabelColor = Delta,
            unfocusedLabelColor = Delta,
            cursorColor = Black_White,
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
    )
    Spacer(Modifier.height(8.dp))

    if (step.forDocument.needsCountry) {
        Spacer(Modifier.height(2.dp))
    }

    // The picker is composed only while the flag is true. Closing it discards the remembered
    // bounds and picker state, so reopening recomputes them and resets the selection to the
    // youngest allowed date.
    if (datePickerState.value) {
        // Oldest (99 years ago) and youngest (18 years ago) selectable birth dates
        val minDate = remember {
            // Calendar uses the device time zone and keeps the current time of day; adding minus
            // 18 years on a 29 February lands on 28 February.
            val eighteenYears = Calendar.getInstance().also {
                it.timeInMillis = System.currentTimeMillis()
                it.add(Calendar.YEAR, -18)
            }

            val hundredYears = Calendar.getInstance().also {
                it.timeInMillis = System.currentTimeMillis()
                it.add(Calendar.YEAR, -99)
            }

            // first holds the oldest bound and second the youngest; both are instants carrying the
            // current time of day, not midnights.
            hundredYears.timeInMillis to eighteenYears.timeInMillis
        }
        // The picker opens with the youngest allowed date both selected and displayed.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = minDate.second,
            initialDisplayedMonthMillis = minDate.second,
            selectableDates = object : SelectableDates {
                // The picker asks about each day by its UTC midnight in millis. The upper check
                // keeps days whose midnight is not after the 18-year instant. The lower bound is
                // floored to UTC midnight, so the 99-year day stays selectable: if minDate.first
                // is 104,400,000 (one day plus five hours), floorMod gives 18,000,000 and the
                // bound becomes 86,400,000. floorMod also rounds negative pre-1970 values down
                // rather than toward zero.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    utcTimeMillis <= minDate.second && minDate.first - Math.floorMod(minDate.first, DateUtils.DAY_IN_MILLIS) <= utcTimeMillis

                // This is a coarser, year-only check that keeps the year list between currentYear
                // - 99 and currentYear - 18 inclusive.
                override fun isSelectableYear(year: Int): Boolean {
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    return year <= currentYear - 18 && currentYear - 99 <= year
                }
            },
        )
        // A null selection is ignored, so no event is sent.
        DatePickerModal(
            onDateSelected = { dateEpochMilli: Long? ->
                if (dateEpochMilli != null) {
                    // The millis are converted in UTC to match the picker's UTC-midnight values,
                    // so the device zone cannot shift the day; 86,400,000 becomes 02/01/1970.
                    val localDate = dateEpochMilli
                        .let { epoch: Long -> Instant.ofEpochMilli(epoch) }
                        .let { instant: Instant -> instant.atZone(ZoneId.of("UTC")) }
                        .let { zonedDateTime: ZonedDateTime -> zonedDateTime.toLocalDate() }

                    // The event carries this day-first, zero-padded text, not the epoch millis.
                    val formattedDate = localDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

                    onEvent(VerificationInfoContract.Event.OnVerificationDateOfBirthSelected(
                        dateOfBirth = formattedDate
                    ))
                }
            },
            onDismiss = {
                datePickerState.value = false
            },
            datePickerState = pickerState,
        )
    }
}

/**
 * Light preview in a 400 by 800 dp frame with system UI and background.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    widthDp = 400,
    heightDp = 800
)
@Composable
private fun IdentityVerificationLevelStepFormPreview() {
    PreviewTheme {

    }
}

/**
 * Same frame as the light preview but rendered with the night uiMode.
 */
@Preview(
    widthDp = 400,
    heightDp = 800,
    showSystemUi = true,
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
private fun IdentityVerificationLevelStepFormPreviewDark() {
    PreviewTheme {

    }
}
