/*
 * Drives a SwapViewModel from Bitcoin over a fake SwapRepositoryContract with a fixed quote: rate
 * 2, limits 1 to 10 and a source balance of 5. setUp installs an unconfined Main dispatcher,
 * starts Koin with a RecordingNavigator and starts the view model, so typed amounts are
 * recalculated synchronously inside onEvent. Each call to createSwapTransaction is recorded in
 * `created`, and every view model gets OnScreenDestroyed before Koin and Main are reset. The
 * second test swaps in its own scheduler to count quote fetches against virtual time.
 */
package com.jalrivio.shared.features.swap.ui

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.swap.CreateSwapTransactionResponse
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.domain.swap.SwapRepositoryContract
import com.jalrivio.shared.domain.swap.SwapStatus
import com.jalrivio.shared.domain.swap.SwapTransaction
import com.jalrivio.shared.domain.swap.interactors.CreateSwapTransactionUseCase
import com.jalrivio.shared.domain.swap.interactors.GetCryptoSwapRateUseCase
import com.jalrivio.shared.domain.swap.interactors.GetSwapTransactionsUseCase
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import com.jalrivio.shared.features.swap.ui.SwapContract.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SwapViewModelTest {

    /**
     * Holds source, target and amount string for each swap submitted.
     */
    private val created = mutableListOf<Triple<Crypto, Crypto, String>>()
    private val repository = object : SwapRepositoryContract {
        override suspend fun getSwapRate(fromCrypto: Crypto, toCrypto: Crypto, swapAmount: String) =
            Result.success(
                CryptoSwapRates(
                    swapRate = BigDecimal.fromInt(2),
                    minSwapAmount = BigDecimal.fromInt(1),
                    maxSwapAmount = BigDecimal.fromInt(10),
                    fromCryptoBalance = BigDecimal.fromInt(5),
                    // Long enough for the refresh loop to wait on the (never advanced) test clock.
                    swapRateExpiration = 30,
                )
            )

        override suspend fun getSwapTransactions(allCryptos: List<Crypto>) =
            Result.success(emptyList<SwapTransaction>())

        // The call is recorded in also, after the result is built, so only calls that reach the
        // repository are listed.
        override suspend fun createSwapTransaction(fromCrypto: Crypto, toCrypto: Crypto, swapAmount: String) =
            Result.success(CreateSwapTransactionResponse(SwapStatus.FINALIZED, "swapped"))
                .also { created += Triple(fromCrypto, toCrypto, swapAmount) }
    }
    private lateinit var viewModel: SwapViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startViewModelKoin(RecordingNavigator())
        // The view model is built with Main already replaced, then started inside runBlocking
        // because start suspends.
        viewModel = swapViewModel(repository)
        runBlocking { viewModel.start() }
    }

    /**
     * The fake crypto source answers only getCryptos, with Bitcoin, Tether and Ethereum; every
     * other call returns null.
     */
    private fun swapViewModel(rates: SwapRepositoryContract): SwapViewModel {
        val cryptos = listOf(Crypto.Bitcoin, Crypto.Tether, Crypto.Ethereum)
        return SwapViewModel(
            Crypto.Bitcoin,
            GetCryptosUseCase(fake { name, _ -> if (name == "getCryptos") Result.success(cryptos) else null }),
            GetCryptoSwapRateUseCase(rates),
            GetSwapTransactionsUseCase(rates),
            CreateSwapTransactionUseCase(rates),
        )
    }

    @After
    fun tearDown() {
        viewModel.onEvent(Event.OnScreenDestroyed)
        stopKoin()
        Dispatchers.resetMain()
    }

    /**
     * A getter, so each use reads the view model's latest state.
     */
    private val details get() = viewModel.currentState.swapDetails

    // Either amount is derived from the other through the rate, min/max fill the source,
    // and the amount must stay inside the limits before it can be converted and swapped.
    @Test
    fun amountsFollowTheRateAndStayWithinTheLimits() {
        // With Bitcoin as the source, Tether is the preselected target.
        assertEquals(Crypto.Tether, details.targetCrypto)

        // Target = source × rate: 3 × 2 = 6; typing the target goes back by division, 5 / 2 = 2.5.
        viewModel.onEvent(Event.OnSwapCryptoSourceAmountTyped("3"))
        assertEquals("6", details.targetAmount)
        viewModel.onEvent(Event.OnSwapCryptoTargetAmountTyped("5"))
        assertEquals("2.5", details.sourceAmount)

        // Max fills the source with the limit 10 (target 20), which exceeds the balance of 5 and
        // sets the insufficient funds error.
        viewModel.onEvent(Event.OnSwapAmountMaxClicked)
        assertEquals("10" to "20", details.sourceAmount to details.targetAmount)
        assertTrue(viewModel.currentState.isInsufficientFundsError())
        // Min fills 1 (target 2), inside both the limits and the balance, so the button is
        // enabled.
        viewModel.onEvent(Event.OnSwapAmountMinClicked)
        assertEquals("1" to "2", details.sourceAmount to details.targetAmount)
        assertTrue(viewModel.currentState.swapButtonEnabled)

        // 11 is above the maximum of 10 and 0.5 below the minimum of 1; both flag an amount error.
        viewModel.onEvent(Event.OnSwapCryptoSourceAmountTyped("11"))
        assertTrue(viewModel.currentState.amountError())
        assertFalse(viewModel.currentState.swapButtonEnabled)
        viewModel.onEvent(Event.OnSwapCryptoSourceAmountTyped("0.5"))
        assertTrue(viewModel.currentState.amountError())

        // 4 lies within 1..10 and under the balance of 5, so convert opens the confirmation and
        // submit creates the swap with the typed string "4".
        viewModel.onEvent(Event.OnSwapCryptoSourceAmountTyped("4"))
        viewModel.onEvent(Event.OnSwapConvertClicked)
        assertTrue(viewModel.currentState.showFinalizeSwapModal)
        viewModel.onEvent(Event.OnSwapSubmit)
        assertEquals(listOf(Triple(Crypto.Bitcoin, Crypto.Tether, "4")), created)
        assertEquals(SwapState.Success("swapped"), viewModel.currentState.swapState)
    }

    // A quote that expires within a second is fetched again a second later, not at once and
    // over and over.
    @Test
    fun shortQuoteIsFetchedAgainAfterASecond() {
        // Replaces the Main dispatcher set in setUp with one on a scheduler the test advances by
        // hand; the view model from setUp is still cleaned up in tearDown.
        val scheduler = TestCoroutineScheduler()
        Dispatchers.setMain(UnconfinedTestDispatcher(scheduler))
        var fetches = 0
        // Delegates everything to the default fake except getSwapRate, which counts calls, takes
        // 10 ms of virtual time and returns a quote with an expiration of 1.
        val shortQuotes = object : SwapRepositoryContract by repository {
            override suspend fun getSwapRate(fromCrypto: Crypto, toCrypto: Crypto, swapAmount: String): Result<CryptoSwapRates> {
                fetches++
                delay(10)
                return Result.success(CryptoSwapRates(swapRate = BigDecimal.fromInt(2), swapRateExpiration = 1))
            }
        }
        val shortViewModel = swapViewModel(shortQuotes)
        runBlocking { shortViewModel.start() }
        // The first fetch starts at start and ends at 10 ms; the count is still 1 at 1000 ms, so
        // the short expiry did not trigger an immediate refetch, and it reaches 2 by 2000 ms.
        scheduler.advanceTimeBy(1_000)
        assertEquals(1, fetches)
        scheduler.advanceTimeBy(1_000)
        assertEquals(2, fetches)
        // This view model is not the one tearDown destroys, so it is ended here.
        shortViewModel.onEvent(Event.OnScreenDestroyed)
    }
}
