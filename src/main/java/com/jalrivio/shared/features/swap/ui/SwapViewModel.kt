/*
 * Drives a crypto swap screen. It loads the tradeable cryptos, keeps a quote for the selected pair
 * fresh in a coroutine loop that counts down the quote's expiration each second, converts amounts
 * both ways with the last rate, and submits swaps. Screen events enter through handleEvent. Most
 * of them either edit SwapContract.State through setState or restart the loop through
 * fetchSwapRates, which cancels the job held in swapRatesJob before launching a new one. A convert
 * click quotes the typed amount and moves to FinalizeSwap, and a submit creates the transaction
 * and moves to Success. Failures become the Error state, except unauthorized or uninitialized
 * errors, which navigate to splash.
 */
package com.jalrivio.shared.features.swap.ui

import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.swap.interactors.CreateSwapTransactionUseCase
import com.jalrivio.shared.domain.swap.interactors.GetCryptoSwapRateUseCase
import com.jalrivio.shared.domain.swap.interactors.GetSwapTransactionsUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * When sourceCrypto is not null it becomes the preselected source once the crypto list loads;
 * otherwise the default source from SwapContract.State stays.
 */
class SwapViewModel(
    private val sourceCrypto: Crypto?,
    private val getCryptosUseCase: GetCryptosUseCase,
    private val getCryptoSwapRateUseCase: GetCryptoSwapRateUseCase,
    private val getSwapTransactionsUseCase: GetSwapTransactionsUseCase,
    private val createSwapTransactionUseCase: CreateSwapTransactionUseCase
) : CoreViewModel<SwapContract.Event, SwapContract.State>(SwapContract.State()) {

    /**
     * Holds the rate refresh loop. fetchSwapRates cancels it before launching a replacement,
     * onDestroy cancels it, and onResume checks it.
     */
    private var swapRatesJob: Job? = null

    /**
     * The rate loop starts even when loading cryptos fails; in that case the pair from the initial
     * state is quoted.
     */
    override suspend fun handleStartEvent() {
        getCryptosUseCase.invoke()
            .onSuccess { setupInitialSwapState(sourceCrypto, it) }

        fetchSwapRates()
    }

    override suspend fun handleEvent(event: SwapContract.Event) {
        when (event) {
            is SwapContract.Event.OnSwapCryptoSourceClicked -> selectSourceCrypto()
            is SwapContract.Event.OnSwapCryptoTargetClicked -> selectTargetCrypto()
            is SwapContract.Event.OnSwapConvertClicked -> onSwapConvertClick()
            is SwapContract.Event.OnSwapSubmit -> onSwapSubmit()
            is SwapContract.Event.OnSwapFinalizeDismiss -> onSwapFinalizeDismiss()
            is SwapContract.Event.OnSwapReverseClicked -> onSwapReverseClick()
            is SwapContract.Event.OnSwapCryptoSourceSelected -> sourceCryptoSelected(event.crypto)
            is SwapContract.Event.OnSwapCryptoTargetSelected -> targetCryptoSelected(event.crypto)
            is SwapContract.Event.OnSwapCryptoSourceAmountTyped -> sourceAmountTyped(event.amount)
            is SwapContract.Event.OnSwapCryptoTargetAmountTyped -> targetAmountTyped(event.amount)
            is SwapContract.Event.OnSwapAmountMaxClicked -> onMaxAmountClick()
            is SwapContract.Event.OnSwapAmountMinClicked -> onMinAmountClick()
            is SwapContract.Event.OnBackPress -> onBack()
            is SwapContract.Event.OnScreenDestroyed -> onDestroy()
            is SwapContract.Event.OnScreenVisible -> onResume()
        }
    }

    /**
     * The source field comes from maxSwapAmountValid, while the target is computed from
     * swapRates.maxSwapAmount through the BigDecimal overload of calculateTargetAmount.
     */
    private fun onMaxAmountClick() {
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    sourceAmount = currentState.swapDetails.maxSwapAmountValid.toFormattedString(),
                    targetAmount = calculateTargetAmount(currentState.swapDetails.swapRates.maxSwapAmount)
                )
            )
        }
    }

    /**
     * Mirrors onMaxAmountClick with the minimum values.
     */
    private fun onMinAmountClick() {
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    sourceAmount = currentState.swapDetails.minSwapAmountValid.toFormattedString(),
                    targetAmount = calculateTargetAmount(currentState.swapDetails.swapRates.minSwapAmount)
                )
            )
        }
    }

    private fun onBack() {
        navigate(destination = GoToBack)
    }

    /**
     * Zeroing remainingSeconds clears the shown countdown, and cancelling the job stops quoting
     * until onResume starts it again.
     */
    private fun onDestroy() {
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    remainingSeconds = 0
                )
            )
        }
        swapRatesJob?.cancel()
    }

    private fun onResume() {
        // true.not() is false, so this reads isActive == false. A cancelled or finished job
        // restarts the loop, but a null job does not, because null == false is false.
        if (swapRatesJob?.isActive == true.not()) fetchSwapRates()
    }

    /**
     * Quotes the typed amount instead of the default of one unit. showFinalizeSwap makes a
     * successful quote switch the state to FinalizeSwap.
     */
    private fun onSwapConvertClick() {
        fetchSwapRates(swapAmount = currentState.swapDetails.sourceAmount, showFinalizeSwap = true)
    }

    /**
     * The swap uses the pair and the raw source text held in state when the coroutine runs.
     * Success goes to onSwapSuccess and any failure goes to onError.
     */
    private fun onSwapSubmit() {
        setLoading()

        viewModelScope.launch {
            createSwapTransactionUseCase.invoke(
                fromCrypto = currentState.swapDetails.sourceCrypto,
                toCrypto = currentState.swapDetails.targetCrypto,
                amount = currentState.swapDetails.sourceAmount
            )
                .onSuccess { onSwapSuccess(it.msg) }
                .onFailure { onError(it) }
        }
    }

    /**
     * Clears sourceAmount and restarts the loop with its defaults, so a fresh quote for one unit
     * follows. The Success state stays, because the loop keeps the current swapState when
     * showFinalizeSwap is false.
     */
    private fun onSwapSuccess(msg: String) {
        setState {
            copy(
                swapState = SwapState.Success(msg),
                swapDetails = currentState.swapDetails.copy(
                    sourceAmount = "",
                ),
                loading = false,
            )
        }
        fetchSwapRates()
    }

    /**
     * Returning to Swap lets the loop set loading again, and the restart brings a fresh quote and
     * a full countdown.
     */
    private fun onSwapFinalizeDismiss() {
        setState { copy(swapState = SwapState.Swap) }
        fetchSwapRates()
    }

    /**
     * Only the cryptos trade places and the amounts are kept. The target amount is recalculated
     * from the source amount when the new quote arrives.
     */
    private fun onSwapReverseClick() {
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    sourceCrypto = currentState.swapDetails.targetCrypto,
                    targetCrypto = currentState.swapDetails.sourceCrypto,
                )
            )
        }
        fetchSwapRates()
    }

    private fun sourceCryptoSelected(crypto: Crypto?) {
        // A null pick changes nothing and fetches nothing.
        if (crypto == null) {
            return
        }
        val targetCrypto = currentState.swapDetails.targetCrypto
        val availableTargets =
            currentState.swapDetails.availableCryptos.filter { it.id != crypto.id }
        // Picking the current target as source would pair a crypto with itself, so the target
        // moves to the last other available crypto. Example: with availableCryptos [A, B, C],
        // target B and source picked B, the filter gives [A, C] and the target becomes C. last()
        // throws NoSuchElementException if no other crypto is available.
        val newTargetCrypto = if (crypto.id == targetCrypto.id) {
            availableTargets.last()
        } else {
            targetCrypto
        }
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    sourceCrypto = crypto,
                    targetCrypto = newTargetCrypto,
                )
            )
        }
        fetchSwapRates()
    }

    /**
     * Mirrors sourceCryptoSelected: picking the current source as target moves the source to the
     * last other available crypto.
     */
    private fun targetCryptoSelected(crypto: Crypto?) {
        if (crypto == null) {
            return
        }
        val sourceCrypto = currentState.swapDetails.sourceCrypto
        val availableSource =
            currentState.swapDetails.availableCryptos.filter { it.id != crypto.id }
        val newSourceCrypto = if (crypto.id == sourceCrypto.id) {
            availableSource.last()
        } else {
            sourceCrypto
        }
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    targetCrypto = crypto,
                    sourceCrypto = newSourceCrypto
                )
            )
        }
        fetchSwapRates()
    }

    /**
     * Only the amounts change. The last quoted rate is reused, so no fetch runs.
     */
    private fun sourceAmountTyped(amount: String) {
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    sourceAmount = amount,
                    targetAmount = calculateTargetAmount(amount)
                )
            )
        }
    }

    private fun targetAmountTyped(amount: String) {
        setState {
            copy(
                swapDetails = currentState.swapDetails.copy(
                    sourceAmount = calculateSourceAmount(amount),
                    targetAmount = amount
                )
            )
        }
    }

    /**
     * The target is the source times the last quoted rate, formatted in the target's currency; for
     * example, "2" at rate 0.5 gives an amount of 1 before formatting.
     */
    private fun calculateTargetAmount(sourceAmount: String): String {
        val safeSourceAmount = sourceAmount.toSafeBigDecimal()

        val targetCrypto = safeSourceAmount
            .multiply(currentState.swapDetails.swapRates.swapRate)

        return Amount(
            amount = targetCrypto,
            currency = currentState.swapDetails.targetCrypto.toCurrency()
        ).toFormattedString()
    }

    /**
     * Same as the String version, but for an amount already held as a BigDecimal; the min and max
     * buttons use it.
     */
    private fun calculateTargetAmount(amount: BigDecimal): String {
        val targetCrypto = amount
            .multiply(currentState.swapDetails.swapRates.swapRate)

        return Amount(
            amount = targetCrypto,
            currency = currentState.swapDetails.targetCrypto.toCurrency()
        ).toFormattedString()
    }

    /**
     * Takes the rate explicitly because, inside the loop's setState, the new rates are not yet in
     * currentState and the stored swapRate is still the old one.
     */
    private fun calculateTargetAmount(amount: String, rate: BigDecimal): String {
        val targetCrypto = amount.toSafeBigDecimal()
            .multiply(rate)

        return Amount(
            amount = targetCrypto,
            currency = currentState.swapDetails.targetCrypto.toCurrency()
        ).toFormattedString()
    }

    private fun calculateSourceAmount(targetAmount: String): String {
        val safeTargetAmount = targetAmount.toSafeBigDecimal()

        // Returns early so the code never divides by a zero rate. This "0" skips Amount
        // formatting, unlike the other results.
        if (currentState.swapDetails.swapRates.swapRate.isZero() || safeTargetAmount.isZero()) {
            return "0"
        }

        // The division keeps 30 significant digits, rounds toward negative infinity and uses the
        // source crypto's precision as scale. For example, 100 at rate 3 with precision 2 gives
        // 33.33, so a positive result is rounded down, never up.
        val sourceCrypto = safeTargetAmount
            .divide(
                currentState.swapDetails.swapRates.swapRate,
                DecimalMode(
                    30,
                    RoundingMode.FLOOR,
                    currentState.swapDetails.sourceCrypto.precision.toLong()
                )
            )

        return Amount(
            amount = sourceCrypto,
            currency = currentState.swapDetails.sourceCrypto.toCurrency()
        ).toFormattedString()
    }

    /**
     * swapAmount is the amount quoted: one unit unless convert passes the typed amount.
     * showFinalizeSwap moves the state to FinalizeSwap when the quote succeeds.
     */
    private fun fetchSwapRates(
        swapAmount: String = "1",
        showFinalizeSwap: Boolean = false,
    ) {
        swapRatesJob?.cancel()
        swapRatesJob = viewModelScope.launch {
            // The starting value of -1 forces a fetch on the first pass. Traced with
            // swapRateExpiration 30: the fetch pass sets counter to 30 and waits a second. The
            // next 29 passes count from 29 down to 1. The pass that reaches 1 skips the wait, so
            // the pass after it fetches again.
            var counter = -1
            while (isActive) {
                // Captured before the counter changes, so a fetch pass never takes the zero-delay
                // branch below.
                val countingDown = counter > 1
                when {
                    counter > 1 -> {
                        counter -= 1
                        setState {
                            copy(
                                swapDetails = swapDetails.copy(remainingSeconds = counter)
                            )
                        }
                    }

                    else -> {
                        // In these states a refresh does not raise loading; in any other state it
                        // does until the quote arrives.
                        if (currentState.swapState !is SwapState.Success
                            && currentState.swapState !is SwapState.Error
                            && currentState.swapState !is SwapState.FinalizeSwap
                        ) {
                            setLoading()
                        }
                        // The pair is read from state on every fetch, so a crypto changed while
                        // the loop runs is used at the next fetch.
                        getCryptoSwapRateUseCase.invoke(
                            fromCrypto = currentState.swapDetails.sourceCrypto,
                            toCrypto = currentState.swapDetails.targetCrypto,
                            amount = swapAmount
                        )
                            .onSuccess { swapRates ->
                                counter = swapRates.swapRateExpiration
                                // The new quote replaces swapRates, resets remainingSeconds to the
                                // full expiration and reprices the current source amount.
                                // swapState is kept unless this fetch came from convert.
                                setState {
                                    copy(
                                        swapState = if (showFinalizeSwap) SwapState.FinalizeSwap else currentState.swapState,
                                        swapDetails = swapDetails.copy(
                                            swapRates = swapRates,
                                            remainingSeconds = swapRates.swapRateExpiration,
                                            targetAmount = calculateTargetAmount(
                                                amount = currentState.swapDetails.sourceAmount,
                                                rate = swapRates.swapRate
                                            )
                                        ),
                                        loading = false
                                    )
                                }
                                // Each successful quote also refreshes the transaction list.
                                fetchSwapTransactions()
                            }
                            .onFailure {
                                // Log the failure as a warning before handling it
                                Logger.w("View model guarded failure", it)
                                // Because counter keeps its value on failure, a counter of 1 or
                                // below, including the starting -1, makes the loop fetch again one
                                // second later.
                                when (it) {
                                    DefinitionNotInitializedException, is UnauthorizedException -> {
                                        // afterUnauthorizedError tells the splash route why it was
                                        // opened; the loop is not cancelled here.
                                        navigate(destination = GoToSplash(SplashInput(afterUnauthorizedError = true)))
                                    }

                                    else -> onError(it)
                                }
                            }
                    }
                }
                when {
                    // Once the countdown reaches 1 the next fetch runs without waiting. After a
                    // fetch, in the Error state, or while counter is above 1, each pass waits a
                    // second. A failed fetch leaves counter unchanged.
                    countingDown && counter <= 1 && currentState.swapState !is SwapState.Error -> delay(0)
                    else -> delay(1_000)
                }
            }
        }
    }

    private suspend fun fetchSwapTransactions() {
        // A failure is ignored and the previous transaction list stays in state.
        getSwapTransactionsUseCase.invoke(currentState.swapDetails.allCryptos)
            .onSuccess { transactions -> setState { copy(swapTransactions = transactions) } }
    }

    /**
     * Opens the picker with the current source and isSource set to true. selectTargetCrypto
     * differs only in passing the target and isSource false.
     */
    private fun selectSourceCrypto() {
        val sourceCrypto = currentState.swapDetails.sourceCrypto
        // Crypto.Jalrivio is left out of the picker, whatever cryptos were loaded.
        val availableTargets = listOf(Crypto.Jalrivio)
        val pickerData = CryptoPickerArgument(
            crypto = sourceCrypto,
            excludeCrypto = availableTargets,
            isSource = true
        )
        navigate(destination = GoToCryptoPicker(pickerData))
    }

    private fun selectTargetCrypto() {
        val targetCrypto = currentState.swapDetails.targetCrypto
        val availableTargets = listOf(Crypto.Jalrivio)
        val pickerData = CryptoPickerArgument(
            crypto = targetCrypto,
            excludeCrypto = availableTargets,
            isSource = false,
        )
        navigate(destination = GoToCryptoPicker(pickerData))
    }

    /**
     * sourcePre replaces the default source only when it is not null. Both lists are set together,
     * so availableCryptos is always allCryptos minus Crypto.Jalrivio.
     */
    private fun setupInitialSwapState(sourcePre: Crypto?, cryptos: List<Crypto>) {
        // Crypto.Jalrivio is kept out of the choices used when swapping pairs. It stays in
        // allCryptos, which is what the transaction history query receives.
        val cryptosNoJalrivio = cryptos.filter { it.id != Crypto.Jalrivio.id }
        setState {
            copy(
                swapDetails = swapDetails.copy(
                    sourceCrypto = sourcePre ?: currentState.swapDetails.sourceCrypto,
                    targetCrypto = getCorrectTargetCrypto(sourcePre, cryptos),
                    availableCryptos = cryptosNoJalrivio,
                    allCryptos = cryptos
                )
            )
        }
    }

    /**
     * Picks a default target: Bitcoin when the source is Tether, otherwise Tether, looked up by id
     * in the loaded list. With a null source the target is Tether, and if the chosen crypto is not
     * loaded, the current target stays.
     */
    private fun getCorrectTargetCrypto(selectedCrypto: Crypto?, cryptos: List<Crypto>): Crypto {
        return if (selectedCrypto?.id == Crypto.Tether.id) {
            cryptos.find { it.id == Crypto.Bitcoin.id }
        } else {
            cryptos.find { it.id == Crypto.Tether.id }
        } ?: currentState.swapDetails.targetCrypto
    }

    /**
     * Only the flag changes; the loop clears it in its success branch, and onError clears it on
     * failure.
     */
    private fun setLoading() {
        setState { copy(loading = true) }
    }

    /**
     * swapDetails is left untouched, so the pair and the amounts survive an error while the loop
     * keeps retrying.
     */
    private fun onError(throwable: Throwable) {
        setState {
            copy(
                swapState = SwapState.Error(throwable),
                loading = false
            )
        }
    }
}
