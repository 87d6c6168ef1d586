/*
 * Jetpack Compose UI for an account verification flow, driven by a VerificationInfoViewModel that
 * VerificationInfoScreen gets from Koin. The screen collects the model's state and passes it to
 * VerificationGenerateContent, which builds the Scaffold and shows one of three step views
 * according to the type of state.step: Info, DocumentSelector or Form. No composable here holds
 * state of its own; every tap, keystroke or back press becomes a VerificationInfoContract.Event
 * sent to model.onEvent, and the screen changes only when new state comes back. A country picked
 * in another destination returns as a JSON string in the back stack entry's saved state handle; it
 * is decoded and sent as one of two events, depending on the current step. An OnRetryClicked event
 * is sent on first composition to start loading, and the same event is the retry action of the
 * error snackbar.
 */
package com.jalrivio.android.account.verification.info

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.account.verification.info.composables.IdentityVerificationLevelStepForm
import com.jalrivio.android.account.verification.info.composables.PersonalDetailsInfo
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.CountryRestrictionWarning
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.composables.buttons.RadioButton
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.flags.FlagIcon
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.Alabaster_White10Opacity
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_Alabaster
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.verification.NameVisibilityOptions
import com.jalrivio.shared.domain.verification.UserVerificationNameVisibilityOption
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoState
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel
import com.jalrivio.shared.features.account.ui.verification.info.VerificationSessionState
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel

/**
 * Draws one name visibility choice as a radio button, a description and, for every option type
 * except HiddenName, a tag showing option.name. The button is selected when option.type equals
 * selectedOption, so exactly one of the three rows drawn by VerificationInfo is marked as long as
 * the types differ. A click sends OnNameVisibilitySelected with this row's type, and the mark
 * moves only after the view model writes that type back into nameOptionSelection.
 */
@Composable
fun NameVisibilityRatioButton(
    option: UserVerificationNameVisibilityOption,
    selectedOption: NameVisibilityOptions,
    descriptionText: String,
    onEvent: (VerificationInfoContract.Event) -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = option.type == selectedOption,
            onClick = {
                onEvent(
                    VerificationInfoContract.Event.OnNameVisibilitySelected(
                        option.type
                    )
                )
            },
            buttonStroke = NameVisibilityRadioButtonStroke(),
            buttonSizes = NameVisibilityRadioButtonSize()
        )
        M3Text(
            text = descriptionText,
            modifier = Modifier.padding(start = 12.dp, end = 8.dp),
            color = Black_White_TextColor,
            fontSize = 14.sp
        )
        // The name tag is skipped only for the hidden option; the partial and full options both
        // preview option.name.
        if (option.type !is NameVisibilityOptions.HiddenName){
            NameTag(option.name)
        }

    }
}

/**
 * A labeled checkbox whose checked state comes from the enabled parameter, while the checkbox
 * itself always stays enabled. onClick receives no new value, so the caller must work out the
 * toggled state itself.
 */
@Composable
fun RadioButtonText(text: String, enabled: Boolean, onClick: () -> Unit){
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = enabled,
            onCheckedChange = {
                onClick()
            },
            modifier = Modifier.size(16.dp),
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = ButtonCyprus)
        )
        Spacer(modifier = Modifier.width(10.dp))
        M3Text(
            text = text,
            color = OsloGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Lists every subtype of step.document in one card, and a tap on a row sends
 * OnDocumentSubtypeSelected with that subtype. The subtitle above the card depends on the level
 * id.
 */
@Composable
fun StepDocumentSelector(
    step: VerificationStep.DocumentSelector,
    onEvent: (VerificationInfoContract.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Level ids are compared as strings: "2" gets the identity document subtitle and "3" the
        // address subtitle. Any other id gives an empty string, and the text still takes up its
        // place in the layout.
        val subtitle = when (step.forLevel.id) {
            "2" -> stringResource(R.string.verification_document_choose_id_subtitle)
            "3" -> stringResource(R.string.verification_document_choose_address_subtitle)
            else -> ""
        }

        M3Text(
            text = subtitle,
            color = Black_White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            colors = CardDefaults.cardColors(containerColor = Alabaster_White10Opacity),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column {
                // With three subtypes lastIndex is 2, so dividers follow the rows at index 0 and 1
                // only. With an empty subtypes list the card draws an empty column.
                step.document.subtypes.forEachIndexed { index, subType ->
                    DocumentSubtypeItem(
                        forDocument = step.document,
                        subtype = subType,
                        onClick = {
                            onEvent(
                                VerificationInfoContract.Event.OnDocumentSubtypeSelected(
                                    subType
                                )
                            )
                        }
                    )
                    // Divider between items, not after the last one
                    if (index < step.document.subtypes.lastIndex) {
                        HorizontalDivider(color = Mercury)
                    }
                }
            }
        }
    }
}

/**
 * Shows the form for the chosen document: first the selected subtype as a row that can't be
 * clicked, then inputs that depend on the level id and on the document's needsName and
 * needsCountry flags, and for level "2" a PEP confirmation checkbox. Every shown value is read
 * from step, and every edit is sent as an event, so the fields show only what the view model
 * writes back. The proceed button is not part of this view; VerificationGenerateContent puts it in
 * the Scaffold bottom bar.
 */
@Composable
fun StepForm(
    step: VerificationStep.Form,
    onEvent: (VerificationInfoContract.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .padding(bottom = 16.dp)
    ) {
        M3Text(
            text = stringResource(R.string.verification_form_selected_document),
            color = ButtonCyprus,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            colors = CardDefaults.cardColors(containerColor = Alabaster_White10Opacity),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // Read once here, then handed to the level "2" form and used by the Done action below.
            // It can be null, hence the safe call on hide().
            val keyboardController = LocalSoftwareKeyboardController.current
            Column {
                DocumentSubtypeItem(
                    forDocument = step.forDocument,
                    subtype = step.withSubtype,
                    clickable = false
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Level "2" hands all of its name input to IdentityVerificationLevelStepForm. For
                // other levels the built-in text field appears only when the document needs a
                // name.
                if (step.forLevel.id == "2") {
                    IdentityVerificationLevelStepForm(step, onEvent, keyboardController)
                } else {
                    if (step.forDocument.needsName) {

                        val textFieldLabel = when (step.forLevel.id) {
                            "2" -> stringResource(R.string.verification_form_full_name)
                            "3" -> stringResource(R.string.verification_form_address)
                            else -> ""
                        }
                        // The value comes only from step.typedName, and each change sends
                        // OnNameTyped, so typing works only while the view model stores the text
                        // back into the step. Characters capitalization asks the keyboard for
                        // upper case, and Done hides the keyboard.
                        LabeledOutlinedTextField(
                            Modifier.padding(horizontal = 16.dp),
                            Modifier.height(54.dp),
                            textFieldLabel,
                            value = step.typedName,
                            onValueChange = {
                                onEvent(VerificationInfoContract.Event.OnNameTyped(it))
                            },
                            placeholder = {
                                if (step.forLevel.id == "2") {
                                    PickerPlaceholderText(
                                        stringResource(R.string.verification_form_full_name_placeholder)
                                    )
                                }
                            },
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = ButtonCyprus,
                                unfocusedBorderColor = GrannySmith,
                                focusedTextColor = Black_White,
                                unfocusedTextColor = Black_White,
                                focusedContainerColor = White_10Opacity,
                                unfocusedContainerColor = White_10Opacity,
                                focusedPlaceholderColor = Delta,
                                unfocusedPlaceholderColor = Delta,
                                cursorColor = Black_White
                            ),
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Characters,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { keyboardController?.hide() }
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The helper text puts step.withSubtype.name into the level "2" and "3"
                        // strings; other levels get an empty line.
                        val fillText = when (step.forLevel.id) {
                            "2" -> stringResource(R.string.verification_form_fill_name, step.withSubtype.name)
                            "3" -> stringResource(R.string.verification_form_fill_address, step.withSubtype.name)
                            else -> ""
                        }
                        M3Text(
                            text = fillText,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = OsloGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                        // The extra 24 dp gap is added only when the country picker follows, to
                        // keep the two inputs apart.
                        if (step.forDocument.needsCountry) {
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
                // The country block depends only on needsCountry, not on the level, so it also
                // shows for level "2" below the identity form.
                if (step.forDocument.needsCountry) {
                    LabelText(
                        Modifier.padding(horizontal = 16.dp),
                        stringResource(R.string.document_issuing_country),
                        false
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                    // The placeholder shows while selectedCountry is null. A click sends
                    // OnCountryPickerClicked, and the chosen country comes back through the
                    // saved-state observer in VerificationInfoScreen. Because the step is not Info
                    // at that point, it arrives as OnCountrySelected.
                    PickerButton(
                        Modifier.height(50.dp).padding(horizontal = 16.dp),
                        true,
                        onClick = {
                            onEvent(
                                VerificationInfoContract.Event.OnCountryPickerClicked
                            )
                        },
                        showPlaceholder = step.selectedCountry == null,
                        placeholder = {
                            PickerPlaceholderText(stringResource(R.string.document_issuing_country))
                        }
                    ) {
                        step.selectedCountry?.let { selectedCountry ->
                            FlagIcon(Modifier.size(32.dp), selectedCountry)
                            Spacer(modifier = Modifier.width(12.dp))
                            M3Text(
                                text = selectedCountry.name,
                                modifier = Modifier.weight(1f),
                                color = Black_op87,
                                fontSize = 16.sp
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Level "2" names the document subtype in the hint, level "3" uses a fixed
                    // address country hint, and any other level shows an empty line.
                    val countryText = when (step.forLevel.id) {
                        "2" -> stringResource(R.string.verification_form_fill_country, step.withSubtype.name)
                        "3" -> stringResource(R.string.verification_form_fill_address_country)
                        else -> ""
                    }
                    M3Text(
                        text = countryText,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = OsloGray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Copied into a local val so that the null check below smart-casts it to a
                    // non-null value for CountryRestrictionWarning.
                    val selectedCountry = step.selectedCountry
                    // The warning needs all three conditions: the flag set by the view model, a
                    // chosen country, and level "2". With no country chosen it stays hidden even
                    // when the flag is true.
                    if (step.showCountryRestrictionWarning && selectedCountry != null && step.forLevel.id == "2") {
                        CountryRestrictionWarning(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 4.dp),
                            selectedCountry
                        )
                    }
                }

                // The PEP confirmation row is drawn only for level "2".
                if (step.forLevel.id == "2") {
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(
                        modifier = Modifier.padding(start = 12.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The handler ignores the value it is given and sends the negation of
                        // step.isPepAccepted. Since checked is bound to that same field, this is
                        // the value the checkbox would pass.
                        Checkbox(
                            checked = step.isPepAccepted,
                            onCheckedChange = {
                                onEvent(
                                    VerificationInfoContract.Event.OnPepChecked(!step.isPepAccepted)
                                )
                            },
                            colors = CheckboxDefaults.colors(checkedColor = ButtonCyprus)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        M3Text(
                            text = stringResource(R.string.pep_confirmation),
                            color = OsloGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Shows the Info step: an optional modal, a card with the user's level and volume progress, name
 * visibility choices when allowed, the list of levels, and personal details for users at level 1
 * or below. All data comes from step.info, except the modal and the selected name option, which
 * come from state.
 */
@Composable
fun VerificationInfo(state: VerificationInfoContract.State, step: VerificationStep.Info, onEvent: (VerificationInfoContract.Event) -> Unit) {
    val scrollState = rememberScrollState()
    // The dialog shows while state.modal is non-null. Both the OK button and dismissal send
    // OnModalAcknowledged, so it closes only after the view model clears the modal. The message
    // depends on the level id: "1" gives the email text, "4" gives the live call text, and any
    // other id gives an empty body.
    state.modal?.let { modal ->
        AlertDialog(
            onDismissRequest = { onEvent(VerificationInfoContract.Event.OnModalAcknowledged) },
            confirmButton = {
                TextButton(onClick = { onEvent(VerificationInfoContract.Event.OnModalAcknowledged) }) {
                    M3Text(text = "OK")
                }
            },
            title = { M3Text(text = modal.level.name) },
            text = {
                val message = when (modal.level.id) {
                    "1" -> stringResource(R.string.verification_email_modal_message)
                    "4" -> stringResource(R.string.verification_live_call_modal_message)
                    else -> ""
                }
                M3Text(text = message)
            },
            containerColor = White_10Opacity
        )
    }
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        M3Text(
            text = stringResource(R.string.your_volume),
            color = ButtonCyprus,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            colors = CardDefaults.cardColors(containerColor = Alabaster_White10Opacity),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    M3Text(
                        text = stringResource(R.string.you_are_on_level, step.info.currentLevel.name),
                        modifier = Modifier.weight(1f),
                        color = OsloGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // The percentage text and the progress bar come from two separate fields,
                    // volumePercentage and volumeFraction, so they agree only if the view model
                    // keeps them consistent.
                    M3Text(
                        text = stringResource(R.string.percent_number, step.info.volumePercentage),
                        color = OsloGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The lambda form lets the indicator read volumeFraction when it draws. The
                // indicator takes a fraction, so for example 0.4 fills 40 percent of the track. A
                // gap size of 0 dp joins the filled part and the track with no gap, and clip
                // rounds the bar with the theme's small shape.
                LinearProgressIndicator(
                    progress = { step.info.volumeFraction },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .clip(MaterialTheme.shapes.small),
                    color = DeYork,
                    trackColor = Tiara,
                    strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
                    gapSize = 0.dp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    M3Text(
                        text = stringResource(R.string.total_volume),
                        modifier = Modifier.weight(1f),
                        color = OuterSpace_White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    M3Text(
                        text = step.info.volumeToTotalFormatted,
                        color = OuterSpace_White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        // The whole "your name" section depends on canShowNameVisibilityOptions, and the three
        // rows inside it also need userLevel.nameVisibility to be non-null.
        if (step.info.canShowNameVisibilityOptions) {
            Spacer(modifier = Modifier.height(24.dp))
            Column {
                M3Text(
                    text = stringResource(R.string.your_name),
                    color = ButtonCyprus,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Card(
                    colors = CardDefaults.cardColors(containerColor = Alabaster_White10Opacity),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        M3Text(
                            text = stringResource(R.string.your_name_description),
                            color = OsloGray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The rows are drawn in a fixed order: partial, full, hidden. Whenever
                        // nameVisibility is present, nameOptionSelection must also be non-null,
                        // since the non-null assertions throw otherwise.
                        step.info.userLevel.nameVisibility?.let { nameVisibility ->
                            NameVisibilityRatioButton(
                                nameVisibility.partialOption,
                                state.nameOptionSelection!!,
                                stringResource(R.string.name_visibility_initial),
                                onEvent
                            )
                            NameVisibilityRatioButton(
                                nameVisibility.fullOption,
                                state.nameOptionSelection!!,
                                stringResource(R.string.name_visibility_full),
                                onEvent
                            )
                            NameVisibilityRatioButton(
                                nameVisibility.hiddenOption,
                                state.nameOptionSelection!!,
                                stringResource(R.string.name_visibility_hidden),
                                onEvent
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        M3Text(
            text = stringResource(R.string.verification_levels),
            color = ButtonCyprus,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            colors = CardDefaults.cardColors(containerColor = Alabaster_White10Opacity),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column {
                // Each level row sends OnLevelClicked with its level. Dividers follow the same
                // rule as the subtype list, with none after the last row.
                step.info.levels.forEachIndexed { index, level ->
                    VerificationLevelItem(
                        level = level,
                        onClick = { onEvent(VerificationInfoContract.Event.OnLevelClicked(level)) })
                    if (index < step.info.levels.lastIndex) {
                        HorizontalDivider(color = Mercury)
                    }
                }
            }
        }
        // The id is parsed as a number, so "0" and "1" show the personal details card, "2" hides
        // it, and a non-numeric id gives null and hides it too.
        val currentLevel = step.info.currentLevel.id.toIntOrNull()
        if (currentLevel != null && currentLevel <= 1) {
            Spacer(modifier = Modifier.height(24.dp))
            M3Text(
                text = stringResource(R.string.verification_info_personal_details),
                color = ButtonCyprus,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(16.dp))
            Card(
                colors = CardDefaults.cardColors(containerColor = Alabaster_White10Opacity),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                PersonalDetailsInfo(state, onEvent)
            }
        }
    }
}

/**
 * Builds the Scaffold around the current step. It turns the two kinds of error into snackbars,
 * routes both back actions to the view model, picks the top bar title by step type, adds a submit
 * button only for forms, and shows a spinner instead of content while loading.
 */
@Composable
private fun VerificationGenerateContent(
    state: VerificationInfoContract.State,
    onEvent: (VerificationInfoContract.Event) -> Unit
) {
    // Remembered so that one host state survives recomposition. The error snackbars, the success
    // snackbar and BtvSnackBarHostM3 all share it.
    val snackbarHostState = remember { SnackbarHostState() }
    val infoState = state.infoState
    // A load error is shown with a retry action and Indefinite duration, so it stays until the
    // user acts on it. The action sends OnRetryClicked through the snackbar host's onActionClick.
    // Session errors below use DisplayErrorM3's remaining defaults.
    if (infoState is VerificationInfoState.Error) {
        DisplayErrorM3(
            infoState.error,
            snackbarHostState,
            stringResource(R.string.retry),
            SnackbarDuration.Indefinite
        )
    }
    val sessionState = state.sessionState
    if (sessionState is VerificationSessionState.Error) {
        DisplayErrorM3(sessionState.error, snackbarHostState)
    }
    // System back sends OnBackClicked(true) and the toolbar arrow sends OnBackClicked(false), so
    // the view model can tell them apart. While this handler is composed it takes every system
    // back press, so leaving the screen is up to the view model.
    BackHandler {
        onEvent(VerificationInfoContract.Event.OnBackClicked(true))
    }
    Scaffold(
        topBar = {
            val title = when (state.step) {
                is VerificationStep.DocumentSelector -> stringResource(R.string.verification_document_choose_title)
                is VerificationStep.Form -> stringResource(R.string.verification_form_fill_details)
                else -> stringResource(R.string.verification)
            }
            TitleAppBar(
                title = title,
                onBackClicked = { onEvent(VerificationInfoContract.Event.OnBackClicked(false)) },
                containerColor = White_10Opacity
            )
        },
        bottomBar = {
            val step = state.step
            if (step is VerificationStep.Form) {
                // Shown only on the Form step. It is enabled by step.isProceedButtonEnabled(),
                // shows loading while isStartSessionLoading is true, and sends OnFormSubmitted
                // when pressed.
                RoundedButton(
                    Modifier.fillMaxWidth().padding(16.dp),
                    { onEvent(VerificationInfoContract.Event.OnFormSubmitted) },
                    step.isProceedButtonEnabled(),
                    state.isStartSessionLoading,
                    normalContent = { M3Text(text = stringResource(R.string.verification)) }
                )
            }
        },
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackbarHostState,
                onActionClick = { onEvent(VerificationInfoContract.Event.OnRetryClicked) }
            )
        },
        containerColor = Gallery_Alabaster
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // While isLoading is true only the centered spinner is drawn; no step content and no
            // success snackbar.
            if (state.isLoading) {
                ActivityIndicator(modifier = Modifier.align(Alignment.Center).size(50.dp))
            } else {
                // Each change of name visibility comes with its own createdAt, passed as the key,
                // so two successive changes can be told apart even while value stays true.
                if (state.nameVisibilityAlteration.value) {
                    DisplaySuccessM3(
                        stringResource(R.string.name_visibility_success_message),
                        snackbarHostState,
                        key = state.nameVisibilityAlteration.createdAt
                    )
                }
                // Each check reads state.step into its own local for the smart cast. A step has
                // one type, so at most one of the three views is drawn, and any other step type
                // leaves the content area empty.
                val infoStep = state.step
                if (infoStep is VerificationStep.Info) {
                    VerificationInfo(state, infoStep, onEvent)
                }
                val selectorStep = state.step
                if (selectorStep is VerificationStep.DocumentSelector) {
                    StepDocumentSelector(selectorStep, onEvent)
                }
                val formStep = state.step
                if (formStep is VerificationStep.Form) {
                    StepForm(formStep, onEvent)
                }
            }
        }
    }
}

/**
 * Entry composable for this destination. It collects the view model state, listens for the country
 * picker result on entry's saved state handle, sends the first load event, and draws the content
 * inside the app theme.
 */
@Composable
fun VerificationInfoScreen(
    entry: NavBackStackEntry,
    model: VerificationInfoViewModel = koinViewModel()
) {
    // Delegated read of the collected state, so each access, including the ones inside
    // onCountrySelected, returns the current value.
    val state by model.startCollecting()
    // The picked country goes to personal details on the info step, otherwise to the document form
    val onCountrySelected: (CountriesPickerArgument) -> Unit = { result ->
        if (state.step is VerificationStep.Info) {
            // A result whose country is null sends no event. On the Info step a country goes to
            // personal details; any other step gets OnCountrySelected for the document form.
            result.country?.let {
                model.onEvent(VerificationInfoContract.Event.OnPersonalDetailsCountrySelected(it))
            }
        } else {
            result.country?.let {
                model.onEvent(VerificationInfoContract.Event.OnCountrySelected(it))
            }
        }
    }
    // Used as an effect key, so a new lifecycle owner removes the old observer and registers a new
    // one.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Receives the result delivered by the countries picker through the back stack entry
    DisposableEffect("result-handle-selected-country", lifecycleOwner) {
        // The picker route stores the argument as JSON.
        val observer = Observer<String?> { result ->
            if (result != null) {
                // The string is decoded with the default Json configuration, and a malformed
                // string throws here. Setting the key back to null stops LiveData from handing the
                // same stored result to a later observer, for example after the effect restarts.
                // That null reaches this observer too and is ignored by the check above.
                onCountrySelected(Json.decodeFromString(CountriesPickerArgument.serializer(), result))
                entry.savedStateHandle.set<String>("result-handle-selected-country", null)
            }
        }
        entry.savedStateHandle
            .getLiveData<String?>("result-handle-selected-country")
            .observe(lifecycleOwner, observer)
        // Removing the observer on dispose keeps a restarted effect from leaving two observers
        // that would each deliver the same country.
        onDispose {
            entry.savedStateHandle
                .getLiveData<String?>("result-handle-selected-country")
                .removeObserver(observer)
        }
    }

    JalriVioTheme {
        // Runs when this composable first enters composition, and again only if it leaves and
        // re-enters. OnRetryClicked serves as the first load request, since no separate load event
        // is sent.
        LaunchedEffect(Unit) {
            model.onEvent(VerificationInfoContract.Event.OnRetryClicked)
        }
        VerificationGenerateContent(
            state = state,
            onEvent = model::onEvent
        )
    }
}

@Preview
@Composable
private fun EmailFormPreview() {
    PreviewTheme {
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun EmailFormPreviewDark() {
    PreviewTheme {
    }
}

@Preview
@Composable
private fun IdentityFormPreview() {
    PreviewTheme {
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun IdentityFormPreviewDark() {
    PreviewTheme {
    }
}

@Preview
@Composable
private fun AddressFormPreview() {
    PreviewTheme {
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun AddressFormPreviewDark() {
    PreviewTheme {
    }
}

@Preview
@Composable
private fun NameVisibilityRatioButtonPreview() {
    PreviewTheme {
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun NameVisibilityRatioButtonPreviewDark() {
    PreviewTheme {
    }
}
