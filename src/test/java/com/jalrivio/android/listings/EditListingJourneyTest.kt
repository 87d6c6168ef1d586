package com.jalrivio.android.listings

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.StandInServerRule
import com.jalrivio.android.awaitCommand
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.payments.InitializeDefinitionsUseCase
import com.jalrivio.shared.features.connect.ui.login.LoginContract
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel
import com.jalrivio.stubserver.Account
import com.jalrivio.stubserver.Listing
import com.jalrivio.stubserver.now
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

// Job 20 through the application's own Koin graph and HTTP client, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class EditListingJourneyTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun anEditedListingKeepsItsMarginOnThePriceStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        val owner = Account(server.id(), "gus", "gus@mail.com", "secret123", now()).also {
            it.emailVerified = true
            it.trustedDevices.add(DEVICE)
            server.accounts[it.id] = it
        }
        val listing = Listing(server.id(), owner.id, "USD", "Bitcoin", "PayPal", "US", now())
            .apply { margin = BigDecimal(4); min = BigDecimal(50); max = BigDecimal(2000) }
        server.listings[listing.id] = listing
        val koin = GlobalContext.get()
        val login = koin.get<LoginViewModel>()
        listOf(
            LoginContract.Event.OnEmailTyped(owner.email), LoginContract.Event.OnPasswordTyped("secret123"),
            LoginContract.Event.OnLoginClicked,
        ).forEach(login::onEvent)
        awaitCommand<GoToPasscode>(login)
        runBlocking { koin.get<InitializeDefinitionsUseCase>()() }

        val edit = koin.get<CreateListingViewModel> { parametersOf(CreateListingInput.Edit(listing.id)) }
        runBlocking { edit.start() }
        assertEquals("4", edit.currentState.priceRateStep.marginFormatted)
    }

    companion object {
        private const val DEVICE = "3b8e0d4f19a6c257"
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        private val server get() = standIn.server
    }
}
