/*
 * Feeds raw scanned strings to an AddressScannerViewModel for Bitcoin and checks its addressState
 * and the commands recorded by a RecordingNavigator. setUp installs an UnconfinedTestDispatcher as
 * Main before the view model is created, so coroutines it starts on Main run eagerly inside
 * onEvent and assertions can follow directly. tearDown stops Koin and restores Main so later tests
 * start clean.
 */
package com.jalrivio.shared.features.scanner.ui

import com.jalrivio.shared.domain.navigation.scanner.GoToAddressScannerResult
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.ScannedAddress
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.scanner.ui.AddressScannerContract.Event
import com.jalrivio.shared.features.startViewModelKoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AddressScannerViewModelTest {

    private val navigator = RecordingNavigator()
    private lateinit var viewModel: AddressScannerViewModel

    @Before
    fun setUp() {
        // Must come before the view model is constructed, or its coroutines would target the real
        // main dispatcher.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startViewModelKoin(navigator)
        viewModel = AddressScannerViewModel(Crypto.Bitcoin)
    }

    @After
    fun tearDown() {
        stopKoin()
        Dispatchers.resetMain()
    }

    // A payment URI for the scanned crypto is returned at once with its prefix and amount.
    @Test
    fun matchingPaymentUriIsReturnedWithItsAmount() {
        // The scheme "bitcoin" becomes the prefix, the address is the part before "?", and only
        // amount=0.5 is kept from the query; label is dropped.
        viewModel.onEvent(Event.OnAddressReceived("bitcoin:1BoatSLRHtKNngkdXEeobR76b53LETtpyT?label=x&amount=0.5"))
        val scanned = ScannedAddress("1BoatSLRHtKNngkdXEeobR76b53LETtpyT", "bitcoin", "0.5")
        // A matching payment URI skips the confirmation step and navigates straight away.
        assertEquals(listOf(GoToAddressScannerResult(scanned)), navigator.commands)
    }

    // A code with no address is refused; an address of another format waits for the user, and
    // only the confirmation returns it.
    @Test
    fun emptyAddressIsInvalidAndForeignAddressNeedsConfirmation() {
        // A scheme with nothing after the colon yields Invalid and no navigation.
        viewModel.onEvent(Event.OnAddressReceived("bitcoin:"))
        assertEquals(AddressState.Invalid, viewModel.currentState.addressState)

        // A 0x-prefixed hex string, not a Bitcoin address format, with no scheme.
        val foreign = "0x52908400098527886E0F7030069857D2E4169EE7"
        viewModel.onEvent(Event.OnAddressReceived(foreign))
        // With no scheme or query, prefix and amount are null, and isConfident is false so the
        // view model waits.
        assertEquals(AddressState.Valid(ScannedAddress(foreign, null, null), isConfident = false), viewModel.currentState.addressState)
        assertTrue(navigator.commands.isEmpty())

        // Confirming sends the same ScannedAddress held in the Valid state.
        viewModel.onEvent(Event.OnNonConfidentAddressConfirmed)
        assertEquals(listOf(GoToAddressScannerResult(ScannedAddress(foreign, null, null))), navigator.commands)
    }
}
