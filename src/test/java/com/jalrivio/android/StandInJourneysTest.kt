/*
 * Four journeys run through the application's Koin graph and HTTP client against one StubServer
 * kept by the class rule. Accounts and listings made by one test stay on the server for the
 * others, so each test uses its own user name. account() seeds a verified user straight into the
 * server's map and sets the Android ID that the app sends. logIn() types the shared password into
 * a fresh LoginViewModel. Tests then wait on navigation commands or state, and finally read the
 * server's records.
 */
package com.jalrivio.android

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.account.GoToVerificationSession
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToTrustDevice
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.domain.payments.InitializeDefinitionsUseCase
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract.Event
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep
import com.jalrivio.shared.features.connect.ui.login.LoginContract
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel
import com.jalrivio.shared.features.connect.ui.trust.TrustContract
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel
import com.jalrivio.stubserver.Account
import com.jalrivio.stubserver.Listing
import com.jalrivio.stubserver.now
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

// Through the application's own Koin graph and HTTP client, against the stand-in server: trust a
// new device with the emailed code; start a trade from listing details; edit a listing (its price step as create's); submit the
// identity level's form, then choose how others see the name.
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class StandInJourneysTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aNewDeviceIsTrustedWithTheEmailedCode() {
        // An untrusted account makes login lead to the trust-device step instead of the passcode.
        val email = account("cara", trusted = false).email
        val login = logIn(email)
        // The trust view model is built from the credentials carried by the GoToTrustDevice
        // command that login sends.
        val trust = GlobalContext.get().get<TrustViewModel> { parametersOf(awaitCommand<GoToTrustDevice>(login).credentials) }
        trust.onEvent(TrustContract.Event.OnCodeTyped(server.lastEmailCode(email)!!))
        trust.onEvent(TrustContract.Event.OnCodeSubmit)
        awaitCommand<GoToPasscode>(trust)
        // After the code is accepted, the server must list this device id as trusted.
        assertTrue(DEVICE in server.findByEmail(email)!!.trustedDevices)
    }

    @Test
    fun aTradeStartsFromListingDetailsForAnAmountWithinTheLimits() {
        val seller = account("dan", trusted = true)
        // The owner sells, so the taker sees a Buy listing.
        val listing = Listing(server.id(), seller.id, "USD", "Bitcoin", "PayPal", "US", now())
            .apply { type = "sell"; min = BigDecimal(50); max = BigDecimal(2000) }
        // The listing exists only on the server, so the app sees it only through its own requests.
        server.listings[listing.id] = listing
        val taker = account("eve", trusted = true)
        // Waiting for GoToPasscode makes sure login has finished before the next calls need the
        // session.
        awaitCommand<GoToPasscode>(logIn(taker.email))
        val koin = GlobalContext.get()
        // runBlocking waits for the use case to finish before the details view model is made.
        runBlocking { koin.get<InitializeDefinitionsUseCase>()() }

        val details = koin.get<ListingDetailsViewModel> { parametersOf(listing.id) }
        // start() suspends, so runBlocking returns only after loading is done and currentState can
        // be read straight away.
        runBlocking { details.start() }
        assertEquals(ListingType.BUY, details.currentState.details.listing?.listingType)
        details.onEvent(ListingDetailsContract.Event.OnSendAmountTyped("150"))
        details.onEvent(ListingDetailsContract.Event.OnActionClicked)
        val trade = server.trades.getValue(awaitCommand<GoToOpenTrade>(details).tradeId)
        // The amount of 150 lies between the listing's min of 50 and max of 2000. The server
        // stores it with two decimals, as 150.00.
        assertEquals("150.00", trade.fiatAmount.toPlainString())
        assertEquals(taker.id, trade.buyerId)
    }

    @Test
    fun theIdentityLevelsFormSubmitsAndAVerificationSessionStarts() {
        val email = account("fay", trusted = true).email
        awaitCommand<GoToPasscode>(logIn(email))
        val info = GlobalContext.get().get<VerificationInfoViewModel>()
        runBlocking { info.start() }
        // The level the screen shows the identity form for.
        val level = (info.currentState.step as VerificationStep.Info).info.levels.single { it.id == VerificationLevel.ID_IDENTITY }
        info.onEvent(Event.OnLevelClicked(level))
        info.onEvent(Event.OnDocumentSubtypeSelected(level.documentWithSubtypes!!.subtypes.first()))
        listOf(Event.OnFirstNameTyped("Fay"), Event.OnLastNameTyped("Lee"), Event.OnVerificationDateOfBirthSelected("1990-01-01"),
            Event.OnDocumentNumberTyped("X1234567"), Event.OnCountrySelected(Country.GREECE), Event.OnPepChecked(true)).forEach(info::onEvent)
        // The proceed button must be enabled once every field is filled, before the form is sent.
        assertTrue((info.currentState.step as VerificationStep.Form).isProceedButtonEnabled())
        info.onEvent(Event.OnFormSubmitted)
        awaitCommand<GoToVerificationSession>(info)
        // Exactly one KYC session must exist, and it must be for the identity level.
        assertEquals(VerificationLevel.ID_IDENTITY, server.findByEmail(email)!!.kycSessions.values.single().level)

        // Once the level's documents are in and approved, the screen offers the name's visibility; "Initials only" is kept.
        server.findByEmail(email)!!.levels[VerificationLevel.ID_IDENTITY] = "pending"
        // The level is set to pending first, so the review has something to approve.
        // reviewVerification returns true when it applied.
        assertTrue(server.reviewVerification(email, approve = true))
        // Starting again reloads the info, which now includes the name's visibility options.
        runBlocking { info.start() }
        val visibility = (info.currentState.step as VerificationStep.Info).info.userLevel.nameVisibility!!
        info.onEvent(Event.OnNameVisibilitySelected(visibility.partialOption.type))
        // awaitState polls the main looper until the alteration flag turns true, and fails with
        // "Timed out" after 15 seconds.
        awaitState { info.currentState.nameVisibilityAlteration.value }
        assertEquals("partial", server.findByEmail(email)!!.nameVisibility)
    }

    @Test
    fun anEditedListingKeepsItsMarginOnThePriceStep() {
        val owner = account("gus", trusted = true)
        val listing = Listing(server.id(), owner.id, "USD", "Bitcoin", "PayPal", "US", now())
            .apply { margin = BigDecimal(4); min = BigDecimal(50); max = BigDecimal(2000) }
        server.listings[listing.id] = listing
        awaitCommand<GoToPasscode>(logIn(owner.email))
        val koin = GlobalContext.get()
        runBlocking { koin.get<InitializeDefinitionsUseCase>()() }

        val edit = koin.get<CreateListingViewModel> { parametersOf(CreateListingInput.Edit(listing.id)) }
        runBlocking { edit.start() }
        assertEquals("4", edit.currentState.priceRateStep.marginFormatted)

        // The price step shows the same market price, and the same price with the margin, on edit as on create.
        val coin = edit.currentState.chooseCoinStep
        // The create model uses the same type, crypto, payment method and currency that edit
        // loaded, so both price steps use the same market.
        val create = koin.get<CreateListingViewModel> {
            parametersOf(CreateListingInput.Create(coin.listingType, coin.crypto, coin.paymentMethod, coin.currency))
        }
        // Both models move past the coin step to the price step, which fetches a rate, hence the
        // awaitState below.
        listOf(edit, create).forEach { it.onEvent(CreateListingContract.Event.OnNextClicked) }
        awaitState { edit.currentState.isEditingRate && create.currentState.isEditingRate }
        assertEquals(create.currentState.priceRateStep.rate, edit.currentState.priceRateStep.rate)
        // Typing margin 4 into create matches edit's kept margin of 4, so the two calculated
        // crypto amounts must be equal.
        create.onEvent(CreateListingContract.Event.OnMarginTyped("4"))
        assertEquals(create.currentState.calculatedCryptoAmount, edit.currentState.calculatedCryptoAmount)
    }

    private fun account(name: String, trusted: Boolean): Account {
        // A device has an Android ID (the device_id the server trusts); Robolectric's has none.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Every call writes the same DEVICE value, so all accounts and logins in this class share
        // one device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        // Every account uses the password secret123 that logIn types. The email is marked verified
        // up front instead of through the verify journey.
        return Account(server.id(), name, "$name@mail.com", "secret123", now()).also {
            it.emailVerified = true
            if (trusted) it.trustedDevices.add(DEVICE)
            server.accounts[it.id] = it
        }
    }

    /**
     * Each call gets a LoginViewModel from Koin, fills both fields in order and then clicks login.
     */
    private fun logIn(email: String) = GlobalContext.get().get<LoginViewModel>().also { login ->
        listOf(
            LoginContract.Event.OnEmailTyped(email), LoginContract.Event.OnPasswordTyped("secret123"),
            LoginContract.Event.OnLoginClicked,
        ).forEach(login::onEvent)
    }

    companion object {
        private const val DEVICE = "7c1e4a92d05b3f68"
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        private val server get() = standIn.server
    }
}
