/*
 * Runs the account verification screen: it loads the user's verification info, walks the user
 * through the steps Info, DocumentSelector and Form, and then creates a verification session and
 * opens it. All data lives in one immutable state that CoreViewModel holds, and each handler
 * replaces it through setState and copy. handleEvent sends every UI event to a handler, and the
 * start event triggers the first load. A separate personal details flow stores a legal name, a
 * date of birth and a country at the top level of the state, submits them, and then reloads the
 * info. Failures from the use cases follow one policy: UnauthorizedException or
 * DefinitionNotInitializedException goes to the splash screen, and any other error is stored as an
 * Error state.
 */
package com.jalrivio.shared.features.account.ui.verification.info

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.auth.interactors.SetExtraAccountInfoUseCase
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.GetPreSelectedCountryUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.domain.navigation.account.GoToVerificationSession
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToExternalWebView
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPicker
import com.jalrivio.shared.domain.verification.NameVisibilityOptions
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.domain.verification.interactors.CreateVerificationSessionUseCase
import com.jalrivio.shared.domain.verification.interactors.GetVerificationInfoUseCase
import com.jalrivio.shared.domain.verification.interactors.NameVisibilityUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel

/**
 * The state starts as VerificationInfoState.None, and start, retry and personal details submission
 * are the only paths that move it away from that. The injected use cases each return a Result, and
 * their success and failure branches are handled separately in each method.
 */
class VerificationInfoViewModel(
    private val getVerificationInfoUseCase: GetVerificationInfoUseCase,
    private val createVerificationSessionUseCase: CreateVerificationSessionUseCase,
    private val nameVisibilityUseCase: NameVisibilityUseCase,
    private val getPreSelectedCountryUseCase: GetPreSelectedCountryUseCase,
    private val setExtraAccountInfoUseCase: SetExtraAccountInfoUseCase,
) : CoreViewModel<VerificationInfoContract.Event, VerificationInfoContract.State>(
    VerificationInfoContract.State(VerificationInfoState.None),
    eventsInterceptor = VerificationInfoEventsInterceptor()
) {
    /**
     * The parent's start handling runs first, and then the verification info loads, so the screen
     * shows Loading before any step exists.
     */
    override suspend fun handleStartEvent() {
        super.handleStartEvent()
        getInfo()
    }

    /**
     * Sets Loading, fetches the info, and on success resets the whole screen from it: the step
     * goes back to Info, and the name option, legal name, date of birth and pre-selected country
     * are seeded from the user's unverified data. A retry therefore discards any DocumentSelector
     * or Form progress.
     */
    private suspend fun getInfo() {
        setState { copy(infoState = VerificationInfoState.Loading) }
        val result = getVerificationInfoUseCase.invoke()
        if (result.isSuccess) {
            val info = result.getOrThrow()
            // Turns the stored country of birth into a Country to pre-fill the picker, and the
            // state may hold null if that lookup returns none.
            val preSelectedCountry = getPreSelectedCountryUseCase(info.userLevel.unverifiedCountryOfBirth)
            // The date is shown with slashes, so "1990-05-17" is stored as "1990/05/17", and
            // personalDetailsSubmitClick turns it back.
            setState {
                copy(
                    infoState = VerificationInfoState.Success(info),
                    step = VerificationStep.Info(info),
                    nameOptionSelection = info.userLevel.nameVisibility?.selectedOption,
                    legalName = info.userLevel.unverifiedFullName,
                    dateOfBirth = info.userLevel.unverifiedDateOfBirth.replace("-", "/"),
                    selectedCountry = preSelectedCountry,
                )
            }
        }
        // This check is separate from the isSuccess block, but a Result holds either a value or an
        // exception, so only one of the two branches runs.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.w(error) { "View model guarded failure" }
            // Authorization failures restart the app from the splash screen
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState {
                    copy(
                        infoState = VerificationInfoState.Error(error)
                    )
                }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    /**
     * Back goes one step down: Form returns to DocumentSelector with the same level and document,
     * DocumentSelector returns to Info, and Info or None leaves the screen.
     */
    private fun handleBack(toPrevStepAllowed: Boolean) {
        when (val step = currentState.step) {
            is VerificationStep.Info -> navigate(destination = GoToBack)
            is VerificationStep.DocumentSelector -> {
                (currentState.infoState as? VerificationInfoState.Success)?.let {
                    // Rebuilding the Info step needs the loaded info, so if infoState is not
                    // Success the screen is left instead.
                    setState { copy(step = VerificationStep.Info(it.info)) }
                } ?: navigate(destination = GoToBack)
            }
            is VerificationStep.Form -> {
                setState { copy(step = VerificationStep.DocumentSelector(step.forLevel, step.forDocument)) }
            }
            is VerificationStep.None -> navigate(destination = GoToBack)
        }
    }

    /**
     * Has an effect only while a Form step is active, and a country picked at any other time is
     * dropped. The warning flag is true when the country's ISO code is in
     * Country.BLOCKED_COUNTRIES.
     */
    private fun handleCountrySelected(country: Country) {
        (currentState.step as? VerificationStep.Form)?.let { form ->
            this.setState {
                copy(
                    step = form.copy(
                        selectedCountry = country,
                        showCountryRestrictionWarning = Country.BLOCKED_COUNTRIES.contains(country.isoCode)
                    )
                )

            }
        }
    }

    /**
     * The order of checks matters: a level that is not enabled for action does nothing, an
     * external link opens a web view and stops there, a level with documentWithSubtypes opens the
     * document selector, and any other level shows a LevelModal that OnModalAcknowledged clears.
     */
    private fun handleLevelClick(level: VerificationLevel) {
        if (!level.isEnabledForAction()) return
        if (level.externalLink.isNotEmpty()) {
            navigate(
                destination = GoToExternalWebView(level.externalLink)
            )
            return
        }
        val documentWithSubtypes = level.documentWithSubtypes
        if (documentWithSubtypes != null)
            setState {
                copy(
                    step = VerificationStep.DocumentSelector(
                        level,
                        documentWithSubtypes
                    )
                )
            }
        else setState { copy(modal = LevelModal(level)) }

    }

    /**
     * The typed name is stored in uppercase through uppercaseLocalized, and typing outside a Form
     * step is ignored.
     */
    private fun handleNameTyped(name: String) {
        (currentState.step as? VerificationStep.Form)?.let { form ->
            this.setState { copy(step = form.copy(typedName = name.uppercaseLocalized())) }
        }
    }

    /**
     * The chosen option goes into the state before the network call, so the UI shows it at once.
     * On success nameVisibilityAlterationCopy is applied. An ordinary error is stored in
     * sessionState rather than infoState, so it is reported through the session channel.
     */
    private suspend fun handleNameVisibilityOptionSelected(options: NameVisibilityOptions) {
        this.setState {
            copy(
                infoState = currentState.infoState,
                nameOptionSelection = options,
            )
        }
        val result = nameVisibilityUseCase(options.value)
        if (result.isSuccess) {
            this.setState { nameVisibilityAlterationCopy() }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.w(error) { "View model guarded failure" }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                this.setState { copy(sessionState = VerificationSessionState.Error(error)) }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    /**
     * Stores the PEP checkbox on the Form step, and the value is ignored when no Form is active.
     */
    private fun handlePepChecked(isPep: Boolean) {
        (currentState.step as? VerificationStep.Form)?.let { form ->
            this.setState {
                copy(
                    step = form.copy(
                        isPepAccepted = isPep
                    )
                )

            }
        }
    }

    /**
     * When the document needs neither a name nor a country, the Form step is skipped and a session
     * is requested at once with only the level and subtype ids. Otherwise the Form opens, carrying
     * the level, the document and the chosen subtype.
     */
    private suspend fun handleSubtypeSelected(subtype: VerificationDocumentSubtype) {
        (currentState.step as? VerificationStep.DocumentSelector)?.let { selector ->
            if (!selector.document.needsName && !selector.document.needsCountry) generateRequest(
                levelId = selector.forLevel.id,
                subtypeId = subtype.id,
            )
            else {
                setState {
                    copy(
                        step = VerificationStep.Form(
                            selector.forLevel,
                            selector.document,
                            subtype
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets the top-level date of birth used by personal details, which is separate from the Form's
     * own date of birth set in onVerificationDateOfBirthSelected.
     */
    private fun onDateOfBirthSelected(dateOfBirth: String) {
        setState { copy(dateOfBirth = dateOfBirth) }
    }

    /**
     * Form input handlers such as this one copy the nested identityVerificationLevelForm with one
     * field changed, and they do nothing outside a Form step.
     */
    private fun onDocumentNumberTyped(documentNumber: String) {
        (currentState.step as? VerificationStep.Form)?.let { form ->
            setState { copy(step = form.copy(identityVerificationLevelForm = form.identityVerificationLevelForm.copy(documentNumber = documentNumber))) }
        }
    }

    private fun onFirstNameTyped(firstname: String) {
        (currentState.step as? VerificationStep.Form)?.let { form ->
            setState { copy(step = form.copy(identityVerificationLevelForm = form.identityVerificationLevelForm.copy(firstname = firstname))) }
        }
    }

    private fun onLastNameTyped(lastname: String) {
        (currentState.step as? VerificationStep.Form)?.let { form ->
            setState { copy(step = form.copy(identityVerificationLevelForm = form.identityVerificationLevelForm.copy(lastname = lastname))) }
        }
    }

    /**
     * The legal name is kept at the top level, so it stays set across step changes until getInfo
     * replaces it.
     */
    private fun onLegalNameTyped(legalName: String) {
        setState { copy(legalName = legalName) }
    }

    /**
     * Unlike OnCountryPickerClicked, this picker pre-selects the top-level selectedCountry, which
     * exists in any step.
     */
    private fun onPersonalDetailsCountryPickerClicked() {
        navigate(destination = GoToCountriesPicker(CountriesPickerArgument(country = currentState.selectedCountry, showBlockCountries = false)))
    }

    /**
     * Keeps its own warning flag, separate from the Form's showCountryRestrictionWarning, and it
     * is computed from the same blocked list.
     */
    private fun onPersonalDetailsCountrySelected(country: Country) {
        setState {
            copy(
                selectedCountry = country,
                personalDetailsShowCountryRestrictionWarning = Country.BLOCKED_COUNTRIES.contains(country.isoCode)
            )
        }

    }

    private fun onVerificationDateOfBirthSelected(dateOfBirth: String) {
        (currentState.step as? VerificationStep.Form)?.let { form ->
            setState { copy(step = form.copy(identityVerificationLevelForm = form.identityVerificationLevelForm.copy(dateOfBirth = dateOfBirth))) }
        }
    }

    /**
     * Sends the personal details back in dash form, so "1990/05/17" goes out as "1990-05-17", and
     * with no country chosen an empty string is sent as the ISO code. On success it sends
     * OnRetryClicked to itself, which reloads the info through getInfo. On failure it stores the
     * error, and unauthorized errors do not lead to the splash screen here.
     */
    private suspend fun personalDetailsSubmitClick() {
        setState { copy(infoState = VerificationInfoState.Loading) }
        val result = setExtraAccountInfoUseCase(
            currentState.legalName,
            currentState.dateOfBirth.replace("/", "-"),
            (currentState.selectedCountry?.isoCode ?: "")
        )
        if (result.isSuccess) {
            onEvent(VerificationInfoContract.Event.OnRetryClicked)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            setState { copy(infoState = VerificationInfoState.Error(error)) }
        }
    }

    /**
     * The optional fields default to null and pepAccepted to false, so the direct path from
     * handleSubtypeSelected sends only the ids. On success the session hash is stored and then
     * used as the token for the session screen, and failures follow the same splash or Error
     * policy as getInfo but land in sessionState.
     */
    private suspend fun generateRequest(
        levelId: String,
        subtypeId: String,
        fullName: String? = null,
        country: Country? = null,
        firstname: String? = null,
        lastname: String? = null,
        dateOfBirth: String? = null,
        documentNumber: String? = null,
        pepAccepted: Boolean = false,
    ) {
        setState { copy(sessionState = VerificationSessionState.Loading) }
        val result = createVerificationSessionUseCase(
            levelId = levelId,
            subtypeId = subtypeId,
            fullName = fullName,
            country = country,
            pepAccepted = pepAccepted,
            firstname = firstname,
            lastname = lastname,
            dateOfBirth = dateOfBirth,
            documentNumber = documentNumber,
        )
        if (result.isSuccess) {
            val session = result.getOrThrow()
            setState {
                copy(
                    sessionState = VerificationSessionState.Session(session.hash)
                )
            }
            navigate(destination = GoToVerificationSession(token = session.hash, fromInfo = true))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.w(error) { "View model guarded failure" }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState { copy(sessionState = VerificationSessionState.Error(error)) }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    /**
     * Each UI event goes to exactly one handler, and handlers that act on a Form step silently
     * ignore events that arrive in another step.
     */
    override suspend fun handleEvent(event: VerificationInfoContract.Event) {
        when (event) {
            is VerificationInfoContract.Event.OnBackClicked -> {
                handleBack(event.toPrevStepAllowed)
            }
            // A retry performs a full reload, so the screen also returns to the Info step.
            VerificationInfoContract.Event.OnRetryClicked -> getInfo()
            is VerificationInfoContract.Event.OnLevelClicked -> handleLevelClick(event.level)
            // Clears the modal set by handleLevelClick for a level with no document subtypes.
            VerificationInfoContract.Event.OnModalAcknowledged -> setState { copy(modal = null) }
            is VerificationInfoContract.Event.OnDocumentSubtypeSelected -> {
                handleSubtypeSelected(event.subtype)
            }
            is VerificationInfoContract.Event.OnNameTyped -> handleNameTyped(event.name)
            is VerificationInfoContract.Event.OnPepChecked -> handlePepChecked(event.isPep)
            // The pre-selected country is the Form's. Outside a Form step it is null.
            VerificationInfoContract.Event.OnCountryPickerClicked -> navigate(destination = GoToCountriesPicker(CountriesPickerArgument(country = (currentState.step as? VerificationStep.Form)?.selectedCountry, showBlockCountries = false)))
            is VerificationInfoContract.Event.OnCountrySelected -> handleCountrySelected(event.country)
            is VerificationInfoContract.Event.OnFormSubmitted -> (currentState.step as? VerificationStep.Form)?.let { form ->
                generateRequest(
                    levelId = form.forLevel.id,
                    subtypeId = form.withSubtype.id,
                    fullName = form.getFullName(),
                    country = form.selectedCountry,
                    pepAccepted = form.isPepAccepted,
                    firstname = form.identityVerificationLevelForm.firstname,
                    lastname = form.identityVerificationLevelForm.lastname,
                    dateOfBirth = form.identityVerificationLevelForm.dateOfBirth,
                    documentNumber = form.identityVerificationLevelForm.documentNumber,
                )
            }
            is VerificationInfoContract.Event.OnNameVisibilitySelected -> handleNameVisibilityOptionSelected(event.option)
            is VerificationInfoContract.Event.OnDateOfBirthSelected -> onDateOfBirthSelected(dateOfBirth = event.dob)
            is VerificationInfoContract.Event.OnFirstNameTyped -> onFirstNameTyped(firstname = event.firstname)
            is VerificationInfoContract.Event.OnLastNameTyped -> onLastNameTyped(lastname = event.lastname)
            VerificationInfoContract.Event.OnPersonalDetailsCountryPickerClicked -> onPersonalDetailsCountryPickerClicked()
            is VerificationInfoContract.Event.OnPersonalDetailsCountrySelected -> onPersonalDetailsCountrySelected(event.country)
            // Submitting personal details sets infoState to Loading, so the whole info view waits
            // until the reload or the error arrives.
            VerificationInfoContract.Event.OnPersonalDetailsSubmit -> personalDetailsSubmitClick()
            is VerificationInfoContract.Event.OnVerificationDateOfBirthSelected -> onVerificationDateOfBirthSelected(dateOfBirth = event.dateOfBirth)
            is VerificationInfoContract.Event.OnLegalNameTyped -> onLegalNameTyped(legalName = event.legalName)
            is VerificationInfoContract.Event.OnDocumentNumberTyped -> onDocumentNumberTyped(documentNumber = event.documentNumber)
        }
    }

}
