/*
 * Tests the wallet balances view model against two hand-written fakes: a wallet repository and a
 * definitions repository. The repository fake records every call without its coroutine
 * continuation and answers by method name. Its getWallet reply depends on needsExtraInfo and
 * walletFailure, which a test sets before building the view model or before a refresh. viewModel()
 * builds the view model and runs start() to completion, so the initial wallet, transaction and
 * crypto loads are finished before any assertion.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.navigation.account.GoToNeedsExtraInfo
import com.jalrivio.shared.domain.navigation.wallet.GoToDeposit
import com.jalrivio.shared.domain.navigation.wallet.GoToWithdraw
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.payments.GetNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.GetUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.domain.wallet.interactors.AmountVisibilityUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardTransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.TransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.UnFreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.WalletRepositoryContract
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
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
class WalletViewModelTest {

    /**
     * One shared recording navigator. Its commands list shows every navigation the view model
     * issued during a test.
     */
    private val navigator = RecordingNavigator()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val bitcoin = Balance(Crypto.Bitcoin, BigDecimal.ONE, 10f, BigDecimal.ZERO)
    /**
     * Ether is larger than bitcoin in both the amount (10 against 1) and the float value (50
     * against 10). That is why the "richest first" order puts ether ahead, even though the fake
     * lists bitcoin first.
     */
    private val ether = Balance(Crypto.Ethereum, BigDecimal.TEN, 50f, BigDecimal.ZERO)
    private var needsExtraInfo = false
    /**
     * Null means getWallet succeeds. A non-null throwable makes it return that failure instead.
     */
    private var walletFailure: Throwable? = null

    private val repository: WalletRepositoryContract = fake { name, args ->
        calls += name to args.toList().filter { it !is kotlin.coroutines.Continuation<*> }
        when (name) {
            "isAmountVisible" -> true
            "getWallet" -> walletFailure?.let { Result.failure<Wallet>(it) }
                ?: Result.success(Wallet(listOf(bitcoin, ether), emptyList(), 60f, needsExtraInfo))
            "transactions" -> Result.success(emptyList<Transaction>())
            else -> null
        }
    }
    private val definitions: DefinitionsRepositoryContract = fake { name, _ ->
        when (name) {
            "getCryptos" -> Result.success(listOf(Crypto.Bitcoin, Crypto.Ethereum))
            "getNeedExtraInfo" -> true to "GR"
            else -> null
        }
    }

    /**
     * The first constructor argument is null. Repository-backed use cases share the one recording
     * fake, and definition-backed ones share the other.
     */
    private fun viewModel() = WalletViewModel(
        null,
        GetWalletUseCase(repository),
        TransactionsUseCase(repository),
        AmountVisibilityUseCase(repository),
        GetNeedExtraInfoUseCase(definitions),
        FetchVirtualCardDetailsUseCase(repository),
        CopyToClipboardUseCase(fake()),
        UnFreezeVirtualCardUseCase(repository),
        FetchVirtualCardTransactionsUseCase(repository),
        GetCryptosUseCase(definitions),
        GetUserHasEnabled2FAUseCase(definitions),
    ).also { runBlocking { it.start() } }

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startViewModelKoin(navigator)
    }

    @After
    fun tearDown() {
        stopKoin()
        Dispatchers.resetMain()
    }

    // Balances come richest first with the first one selected and its transactions
    // loaded; picking another crypto loads its own, and hiding the amounts is kept for next time.
    @Test
    fun balancesLoadWithTheirTransactionsAndAmountVisibilityIsKept() {
        val viewModel = viewModel()
        // Non-null because start() loaded the wallet successfully.
        val wallet = viewModel.currentState.visibleWallet!!
        assertEquals(listOf(ether, bitcoin), wallet.wallet.balances)
        assertEquals(Crypto.Ethereum, viewModel.currentState.selectedCrypto)
        assertEquals(TransactionsFeed.Success(emptyList()), wallet.transactionsFeed)
        // The transaction load for the selected crypto is called with that crypto and false.
        assertEquals(listOf(Crypto.Ethereum, false), calls.last { it.first == "transactions" }.second)
        // The virtual card cryptos come from the definitions fake's getCryptos reply.
        assertEquals(listOf(Crypto.Bitcoin, Crypto.Ethereum), viewModel.currentState.virtualCardsState.cryptos)

        viewModel.onEvent(Event.OnCryptoSelected(Crypto.Bitcoin))
        assertEquals(Crypto.Bitcoin, viewModel.currentState.selectedCrypto)
        assertEquals(listOf(Crypto.Bitcoin, false), calls.last { it.first == "transactions" }.second)

        // True comes from the fake's isAmountVisible.
        assertEquals(true, viewModel.currentState.isAmountVisible)
        viewModel.onEvent(Event.ToggleAmountVisibility)
        assertEquals(false, viewModel.currentState.isAmountVisible)
        // Toggling writes the new value back through setAmountVisibility, which is how it is kept
        // for the next launch.
        assertEquals(listOf(false), calls.last { it.first == "setAmountVisibility" }.second)

        viewModel.onEvent(Event.OnDepositClicked(Crypto.Bitcoin))
        viewModel.onEvent(Event.OnWithdrawClicked(bitcoin))
        // Exactly these two commands, so starting the view model issued no navigation.
        assertEquals(listOf(GoToDeposit(Crypto.Bitcoin), GoToWithdraw(bitcoin)), navigator.commands)
    }

    // A pull to refresh that fails keeps the shown balances on screen under the error.
    @Test
    fun aFailedRefreshKeepsTheShownBalances() {
        val viewModel = viewModel()
        // Set only after start(), so the first load succeeded and balances are already on screen.
        walletFailure = IllegalStateException("offline")
        viewModel.onEvent(Event.OnRefresh)
        assertTrue(viewModel.currentState.walletState is WalletState.Error)
        // Even with walletState now an Error, the visible wallet still holds the earlier [ether,
        // bitcoin].
        assertEquals(listOf(ether, bitcoin), viewModel.currentState.visibleWallet?.wallet?.balances)
    }

    // A wallet that still needs the owner's extra information sends deposits and withdrawals to
    // that form instead.
    @Test
    fun aWalletNeedingExtraInfoSendsDepositAndWithdrawToTheForm() {
        // Set before building, because getWallet is read during start().
        needsExtraInfo = true
        val viewModel = viewModel()
        viewModel.onEvent(Event.OnDepositClicked(Crypto.Bitcoin))
        viewModel.onEvent(Event.OnWithdrawClicked(bitcoin))
        // Both the deposit and the withdraw click go to the extra-info form with "GR", and neither
        // reaches GoToDeposit or GoToWithdraw.
        assertEquals(listOf(GoToNeedsExtraInfo("GR"), GoToNeedsExtraInfo("GR")), navigator.commands)
    }
}
