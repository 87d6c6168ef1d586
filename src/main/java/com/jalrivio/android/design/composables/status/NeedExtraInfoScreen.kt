/*
 * Builds the form that collects a legal name, date of birth and country of birth before a connect
 * flow can continue. NeedExtraInfoScreen gets a NeedExtraInfoViewModel through Koin, keyed by the
 * country code, and collects its State. It hands that State to NeedExtraInfoContent, which draws
 * the fields and turns user actions into NeedExtraInfoDialogContract events sent back to the view
 * model. The date of birth travels as a "dd/MM/yyyy" string: ShowDatePicker parses it to seed a
 * platform DatePickerDialog and formats the chosen day back into that pattern. A country chosen on
 * a separate picker destination comes back through the back stack entry's SavedStateHandle as a
 * JSON string, which the screen decodes and forwards as an event.
 */
package com.jalrivio.android.design.composables.status

import android.app.DatePickerDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.AuthScreensLogo
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.CountryRestrictionWarning
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.flags.FlagIcon
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoProgress
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the country of birth as a picker button that only reports clicks, because the chosen value
 * arrives from outside through country. The button shows the placeholder while country is null and
 * a flag with the country name otherwise. The restriction warning appears only when
 * showRestriction is true and a country is present, since CountryRestrictionWarning is given a
 * non-null country.
 */
@Composable
fun CountryOfBirthTextField(
    country: Country?,
    showRestriction: Boolean,
    onCountryPickerClicked: () -> Unit,
) {
    Column {
        LabelText(text = stringResource(R.string.country_of_birth))
        Spacer(Modifier.size(6.dp))
        PickerButton(
            onClick = onCountryPickerClicked,
            modifier = Modifier
                .height(50.dp)
                .shadow(4.dp, MaterialTheme.shapes.small, clip = true),
            fillWidth = true,
            placeholder = { countryPickerPlaceholder() },
            enabled = true,
            showPlaceholder = country == null,
            colors = ButtonDefaults.buttonColors(
                containerColor = LoginFieldsBackgroundColor,
                disabledContentColor = Delta,
            ),
            border = null,
        ) {
            if (country != null) {
                FlagIcon(Modifier.size(32.dp), country)
                Spacer(Modifier.width(12.dp))
                M3Text(
                    text = country.name,
                    modifier = Modifier.weight(1f),
                    color = Black_op87,
                    fontSize = 16.sp,
                )
            }
        }
        if (showRestriction && country != null) {
            Spacer(Modifier.height(16.dp))
            CountryRestrictionWarning(
                modifier = Modifier.fillMaxWidth(1f),
                country = country,
            )
        }
    }
}

/**
 * Read-only button for the date of birth that never edits the text itself; clicks go to onClick so
 * the caller can open a picker. An empty dateOfBirth string shows the placeholder, and any other
 * string is shown as given, with no format check. Border, elevation and colors are parameters
 * whose defaults match the country field.
 */
@Composable
fun DateOfBirthTextField(
    modifier: Modifier = Modifier,
    dateOfBirth: String,
    onClick: () -> Unit,
    border: BorderStroke? = null,
    elevation: Dp = 4.dp,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = LoginFieldsBackgroundColor,
        disabledContentColor = Delta,
    ),
) {
    Column(modifier = modifier) {
        LabelText(text = stringResource(R.string.date_of_birth))
        Spacer(Modifier.size(6.dp))
        PickerButton(
            onClick = onClick,
            modifier = Modifier
                .height(50.dp)
                .shadow(elevation, MaterialTheme.shapes.small, clip = true),
            fillWidth = true,
            placeholder = { datePickerPlaceholder() },
            enabled = true,
            showPlaceholder = dateOfBirth.isEmpty(),
            colors = colors,
            border = border,
            content = {
                M3Text(
                    text = dateOfBirth,
                    modifier = Modifier.weight(1f),
                    color = Black_op87,
                    fontSize = 16.sp,
                )
            }
        )
    }
}

/**
 * Text field for the full legal name that keeps no state of its own. It shows legalName and
 * reports each edit through onUsernameTyped, so the caller must feed the new value back for typed
 * text to appear. The focusRequesters instance is attached to the field through its modifier.
 */
@Composable
fun FullNameTextField(
    focusRequesters: FocusRequester,
    legalName: String,
    onUsernameTyped: (String) -> Unit,
) {
    // The Done key hides the soft keyboard; the controller can be null when none is available,
    // hence the safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    LabeledOutlinedTextField(
        modifier = Modifier.focusRequester(focusRequesters),
        textFieldModifier = Modifier.shadow(4.dp, MaterialTheme.shapes.small, clip = true),
        value = legalName,
        onValueChange = onUsernameTyped,
        label = stringResource(id = R.string.full_legal_name),
        placeholder = { fullLegalNameText() },
        errorState = TextFieldErrorState.errorState(
            isError = false,
            textOnError = stringResource(id = R.string.extra_info_legan_name_error)
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = LoginFieldsBackgroundColor,
            unfocusedContainerColor = LoginFieldsBackgroundColor,
            errorContainerColor = LoginFieldsBackgroundColor,
            cursorColor = Black_White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            focusedPlaceholderColor = Delta,
            unfocusedPlaceholderColor = Delta,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
    )
}

/**
 * Stateless layout of the form: everything it draws comes from state, and every action except
 * opening the date picker goes out through onEvent. This lets the previews render it with a plain
 * State and a no-op handler.
 */
@Composable
internal fun NeedExtraInfoContent(
    state: NeedExtraInfoDialogContract.State,
    onEvent: (NeedExtraInfoDialogContract.Event) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Whether the date picker is open is kept locally here rather than in the view model; the flag
    // is cleared both when a date is picked and when the dialog is dismissed.
    var showDatePicker by remember { mutableStateOf(false) }

    val kycRequestStatus = state.extraInfoProgress
    // Only an Error progress value shows anything here; DisplayErrorM3 gets the error together
    // with the snackbar host state that the Scaffold below renders.
    if (kycRequestStatus is NeedExtraInfoProgress.Error) {
        val error = kycRequestStatus.error
        DisplayErrorM3(error, snackbarHostState)
    }

    Scaffold(
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState)
        },
        containerColor = Gallery_BlackCyprus
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 30.dp)
                    .wrapContentHeight()
                    .background(Alabaster_Gray, RoundedCornerShape(8.dp))
            ) {
                // Remembered so the same FocusRequester instance survives recomposition and stays
                // attached to the name field.
                val focusRequesters = remember { FocusRequester() }
                Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                    Spacer(modifier = Modifier.height(40.dp))
                    AuthScreensLogo()
                    Spacer(modifier = Modifier.height(24.dp))
                    M3Text(
                        text = stringResource(R.string.extra_info_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    M3Text(
                        text = stringResource(R.string.extra_info_subtitle),
                        color = Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    FullNameTextField(
                        focusRequesters = focusRequesters,
                        legalName = state.legalName,
                        onUsernameTyped = { legalName ->
                            onEvent(NeedExtraInfoDialogContract.Event.OnLegalNameTyped(legalName))
                        },
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Opening the picker changes only local state; the view model hears about the
                    // date only once a day is chosen, through OnDateOfBirthSelected.
                    DateOfBirthTextField(
                        dateOfBirth = state.dateOfBirth,
                        onClick = {
                            showDatePicker = true
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Country picks are not resolved here: a click sends OnCountryPickerClicked,
                    // and the result returns later through the SavedStateHandle observer in
                    // NeedExtraInfoScreen.
                    CountryOfBirthTextField(
                        country = state.selectedCountry,
                        showRestriction = state.showCountryRestrictionWarning,
                        onCountryPickerClicked = {
                            onEvent(NeedExtraInfoDialogContract.Event.OnCountryPickerClicked)
                        }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The transparent cancel button sends OnBackClicked and is always enabled, so
                    // the user can leave even while a submit is loading.
                    Button(
                        onClick = {
                            onEvent(NeedExtraInfoDialogContract.Event.OnBackClicked)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        enabled = true,
                        shape = RoundedCornerShape(100.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = ButtonCyprus,
                            disabledContentColor = ButtonCyprus.copy(alpha = 0.4f),
                        ),
                    ) { cancelButtonContent() }
                    // Whether submit is enabled and whether it shows its loading label both come
                    // from the view model's state, through canSubmit and isLoading; nothing here
                    // validates the fields.
                    PersonalDetailsSubmitButton(
                        enabled = state.canSubmit,
                        loading = state.isLoading,
                        label = stringResource(R.string.extra_info_cta_title),
                        loadingLabel = stringResource(R.string.extra_info_cta_title_loading),
                        onFinishSubmitted = {
                            onEvent(NeedExtraInfoDialogContract.Event.OnSubmit)
                        },
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The picker is placed in the column only while showDatePicker is true. When
                    // the flag goes false, the picker leaves composition, its effect is disposed
                    // and the dialog is dismissed, so resetting the flag is what closes it.
                    if (showDatePicker) {
                        ShowDatePicker(
                            date = state.dateOfBirth,
                            onDateSelected = { selectedDate ->
                                showDatePicker = false
                                onEvent(NeedExtraInfoDialogContract.Event.OnDateOfBirthSelected(selectedDate))
                            },
                            onDismiss = { showDatePicker = false }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-width submit button built on RoundedButton; fillMaxWidth is appended to the caller's
 * modifier. The loading flag and a LoadingContent slot carrying loadingLabel are both passed to
 * RoundedButton alongside the normal label content. Disabled colors use Tiara and White_38Opacity.
 */
@Composable
fun PersonalDetailsSubmitButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    loading: Boolean,
    label: String,
    loadingLabel: String,
    height: Dp = 50.dp,
    onFinishSubmitted: () -> Unit
) {
    RoundedButton(
        modifier = modifier.fillMaxWidth(),
        onClick = onFinishSubmitted,
        enabled = enabled,
        loading = loading,
        height = height,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = LoginButtonBackgroundBlack,
            disabledContainerColor = Tiara,
            disabledContentColor = White_38Opacity,
        ),
        loadingContent = {
            LoadingContent(loadingLabel)
        },
    ) {
        M3Text(text = label, color = LoginButtonText)
    }
}

/**
 * Shows the platform DatePickerDialog in spinner mode as a side effect and reports the result as a
 * "dd/MM/yyyy" string. The dialog is created once when this composable enters composition and
 * dismissed when it leaves, so the initial date comes from the first composition only.
 */
@Composable
fun ShowDatePicker(
    date: String? = null,
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val ctx = LocalContext.current
    // Starts at the current date and time, and stays there when date is null or cannot be parsed.
    val calendar = Calendar.getInstance()

    // Parsear la fecha inicial si se proporciona
    date?.let {
        // For example, "05/03/1990" parses to 5 March 1990, while an empty string throws
        // ParseException and the calendar keeps today's date.
        try {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            calendar.time = dateFormat.parse(it) ?: calendar.time
        } catch (e: ParseException) {
            // Ignorar y mantener la fecha actual si la fecha proporcionada es inválida
        }
    }

    // Keyed on Unit, so the dialog is built and shown once per entry into composition. Later
    // recompositions with a different date or new callbacks do not rebuild it, and the lambdas
    // captured here stay the first ones.
    DisposableEffect(Unit) {
        // Calendar.MONTH is zero-based and DatePickerDialog uses the same numbering, so no offset
        // is applied. For example, 5 March 1990 is passed as 1990, 2, 5, and a listener call with
        // month 2 is formatted back into "05/03/1990".
        val datePickerDialog = DatePickerDialog(
            ctx,
            R.style.CustomDatePickerDialog,
            { _, year, month, day ->
                val selectedCalendar = Calendar.getInstance().apply {
                    set(year, month, day)
                }
                // Formatear la fecha seleccionada en el formato dd/MM/yyyy
                val selectedDate =
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(selectedCalendar.time)
                // The pattern keeps only day, month and year, so the current time of day that
                // set(year, month, day) leaves in selectedCalendar does not reach the result.
                onDateSelected(selectedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Mostrar los spinners
        datePickerDialog.datePicker.calendarViewShown = false
        // Hiding the calendar view and enabling spinners gives the dialog its spinner style; both
        // flags are set before show().
        datePickerDialog.datePicker.spinnersShown = true
        // Any dismissal of the dialog, including back press or cancel, reports onDismiss so the
        // caller can clear its visibility flag.
        datePickerDialog.setOnDismissListener {
            onDismiss()
        }
        datePickerDialog.show()

        // When the composable leaves composition, onDismiss is reported and the dialog is
        // dismissed, so no dialog window stays open after the caller's flag is cleared.
        onDispose {
            onDismiss()
            datePickerDialog.dismiss()
        }
    }
}

/**
 * Entry point used by navigation: it resolves the view model, bridges the picker result from the
 * back stack entry and wraps the content in JalriVioTheme. The default view model is created by
 * Koin with countryCode as its parameter, and that default is evaluated only when no viewModel
 * argument is passed.
 */
@Composable
fun NeedExtraInfoScreen(
    entry: NavBackStackEntry,
    countryCode: String,
    viewModel: NeedExtraInfoViewModel = koinViewModel { parametersOf(countryCode) },
) {
    // state is a delegated property read at each use, so NeedExtraInfoContent below receives the
    // latest collected State on recomposition.
    val state by viewModel.startCollecting()

    // A decoded picker result with no country is ignored, so the view model only receives
    // OnCountrySelected with a non-null country.
    val onCountrySelected: (CountriesPickerArgument) -> Unit = { result ->
        val selectedCountry = result.country
        if (selectedCountry != null) {
            viewModel.onEvent(
                NeedExtraInfoDialogContract.Event.OnCountrySelected(
                    selectedCountry
                )
            )
        }
    }
    // Escuchar los cambios en savedStateHandle para el key "result-handle-selected-country"
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the result key and the lifecycle owner, so the observer is registered again if the
    // owner changes and removed in onDispose. Because it observes with a lifecycle owner, values
    // are delivered only while that owner is at least started.
    DisposableEffect("result-handle-selected-country", lifecycleOwner) {
        val observer = Observer<String?> { value ->
            if (value != null) {
                // The picker result arrives as a JSON string, and decodeFromString turns it back
                // into CountriesPickerArgument before it is forwarded.
                val decode = Json.decodeFromString<CountriesPickerArgument>(value)
                onCountrySelected(decode)
                // Clearing the key after use stops the same result from being applied again,
                // because LiveData hands its latest value to any observer that starts later. The
                // null written here also reaches the observer and is skipped by the null check.
                entry.savedStateHandle.set<String>("result-handle-selected-country", null)
            }
        }
        entry.savedStateHandle.getLiveData<String>("result-handle-selected-country")
            .observe(lifecycleOwner, observer)
        onDispose {
            entry.savedStateHandle.getLiveData<String>("result-handle-selected-country")
                .removeObserver(observer)
        }
    }

    JalriVioTheme {
        NeedExtraInfoContent(
            state = state,
            onEvent = viewModel::onEvent
        )
    }
}

/**
 * Previews render the content with a default State and an event handler that does nothing, so they
 * need no view model, Koin or navigation entry.
 */
@Preview
@Composable
private fun NeedExtraInfoDialogPreview() {
    PreviewTheme {
        NeedExtraInfoContent(
            state = NeedExtraInfoDialogContract.State(),
            onEvent = {}
        )
    }
}

/**
 * Uses the same default State and PreviewTheme as the preview above, so both show the form with
 * empty fields.
 */
@Preview
@Composable
private fun NeedExtraInfoDialogPreviewDark() {
    PreviewTheme {
        NeedExtraInfoContent(
            state = NeedExtraInfoDialogContract.State(),
            onEvent = {}
        )
    }
}
