/*
 * Walks the withdraw view model through input, fees, beneficiary info and verification codes, with
 * a recording fake repository behind every use case. The fake logs each call's leading arguments
 * and returns canned replies. Its getWallet always reports an ether balance of 0.0015, the amount
 * a fee charged in ether is checked against. The fees field picks the fee currency and is read
 * each time withdrawInitialize is answered, so a test can change it before building the view
 * model. argsOf reads back what the view model sent in the latest call of a given name.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.scanner.GoToAddressScanner
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.BeneficiaryInfo
import com.jalrivio.shared.domain.wallet.CryptoConversion
import com.jalrivio.shared.domain.wallet.ExtraInfo
import com.jalrivio.shared.domain.wallet.ExtraInfoDefaults
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFeeType
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.FinalizeWithdrawUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.WalletRepositoryContract
import com.jalrivio.shared.domain.wallet.interactors.WithdrawInitializeUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetBeneficiaryInfoUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetFeesUseCase
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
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
class WithdrawViewModelTest {

    private val navigator = RecordingNavigator()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Fees are charged in ether unless a test replaces this before building the view model.
     */
    private var fees = fees(Crypto.Ethereum)

    /**
     * Two fee options, SLOW at 0.001 and FAST at 0.002, both under id "w1" and hash "hash". They
     * are checked against the fee-currency balance: 0.0015 in ether, or the withdrawn balance
     * itself when the fee currency matches it.
     */
    private fun fees(feeCurrency: Crypto) = WithdrawFees(
        id = "w1",
        feeCurrency = feeCurrency,
        fees = listOf(
            WithdrawFee(WithdrawFeeType.SLOW, BigDecimal.parseString("0.001"), 1f, ""),
            WithdrawFee(WithdrawFeeType.FAST, BigDecimal.parseString("0.002"), 2f, ""),
        ),
        feesHash = "hash",
    )

    /**
     * Each test balance has the float value 10 and a last field of 0.0001. Only the crypto and the
     * amount vary.
     */
    private fun balance(crypto: Crypto, value: String) =
        Balance(crypto, BigDecimal.parseString(value), 10f, BigDecimal.parseString("0.0001"))

    private val repository: WalletRepositoryContract = fake { name, args ->
        calls += name to args.dropLast(1)
        when (name) {
            "cryptoConversion" -> Result.success(CryptoConversion(BigDecimal.ONE))
            "getWallet" -> Result.success(Wallet(listOf(balance(Crypto.Ethereum, "0.0015")), emptyList(), 0f, false))
            "withdrawInitialize" -> Result.success(fees)
            "withdrawSetFees" -> Result.success(ExtraInfo("", ExtraInfoDefaults(selfCustodial = true, selfBeneficiary = false)))
            "withdrawSetBeneficiaryInfo" -> Result.success(BeneficiaryInfo(needsStep4 = true, needsExtraStepVerification = true, email = "a@b.example"))
            "finalizeWithdraw" -> Result.success("sent")
            else -> null
        }
    }

    private fun viewModel(balance: Balance) = WithdrawViewModel(
        balance,
        GetWalletUseCase(repository),
        WithdrawInitializeUseCase(repository),
        WithdrawSetFeesUseCase(repository),
        WithdrawSetBeneficiaryInfoUseCase(repository),
        FinalizeWithdrawUseCase(repository),
        CryptoConversionUseCase(repository),
    ).also { runBlocking { it.start() } }

    /**
     * Arguments of the most recent call with that name. It throws NoSuchElementException if the
     * name was never called.
     */
    private fun argsOf(name: String) = calls.last { it.first == name }.second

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

    // Input, fees (paid here from the ether balance, so only a fee that balance covers lets
    // the flow go on), security information with the server's defaults, then the email and 2FA
    // codes; back steps one step back and the top-bar back leaves the flow.
    @Test
    fun withdrawWalksTheStepsWithTheChosenFee() {
        val viewModel = viewModel(balance(Crypto.Tether, "10"))
        viewModel.onEvent(Event.OnAddressScannerClicked)
        assertEquals(GoToAddressScanner(Crypto.Tether), navigator.commands.last())

        viewModel.onEvent(Event.OnAddressTyped("0xabc"))
        // 20 is more than the balance of 10, so the amount fails the balance check and the next
        // step stays locked.
        viewModel.onEvent(Event.OnAmountTyped("20"))
        assertFalse(viewModel.currentState.isAmountWithinBalance)
        assertFalse(viewModel.currentState.isNextStepAvailable)
        viewModel.onEvent(Event.OnAmountTyped("2.1234567"))
        // Seven decimals are cut to six: "2.1234567" becomes "2.123456".
        assertEquals("2.123456", viewModel.currentState.input.cryptoAmount)
        assertEquals("2.12", viewModel.currentState.input.fiatAmount)
        assertTrue(viewModel.currentState.isNextStepAvailable)

        viewModel.onEvent(Event.OnCalculateFeesClicked)
        // Sent in this order: the withdrawn crypto, the typed address, null, and the six-decimal
        // amount string.
        assertEquals(listOf(Crypto.Tether, "0xabc", null, "2.123456"), argsOf("withdrawInitialize"))
        assertEquals(WithdrawStep.FEES, viewModel.currentState.step)
        // The fee balance is the 0.0015 ether from getWallet, not the Tether being withdrawn.
        assertEquals("0.0015", viewModel.currentState.breakdown.feeCryptoBalance!!.toFormattedString())
        assertTrue(viewModel.currentState.isNextStepAvailable)
        // Index 1 is FAST at 0.002, which exceeds the 0.0015 ether balance. The breakdown gives
        // NoOperation and the flow cannot go on.
        viewModel.onEvent(Event.OnWithdrawFeeSelected(1))
        assertEquals(BreakdownResult.NoOperation, viewModel.currentState.breakdown.result)
        assertFalse(viewModel.currentState.isNextStepAvailable)
        // Back to SLOW at 0.001, which fits inside 0.0015.
        viewModel.onEvent(Event.OnWithdrawFeeSelected(0))

        viewModel.onEvent(Event.OnWithdrawSetFees)
        // The chosen fee object is sent together with the fee id and hash returned by initialize.
        assertEquals(listOf("w1", "hash", fees.fees[0]), argsOf("withdrawSetFees"))
        assertEquals(WithdrawStep.INFO, viewModel.currentState.step)
        assertEquals(WithdrawInfo(withdrawToYourself = false, withdrawToSelfCustodialWallet = true), viewModel.currentState.info)
        // The defaults alone are not enough; a beneficiary name must be typed first.
        assertFalse(viewModel.currentState.isNextStepAvailable)
        viewModel.onEvent(Event.OnBeneficiaryFullNameTyped("Ann Lee"))
        assertTrue(viewModel.currentState.isNextStepAvailable)

        viewModel.onEvent(Event.OnWithdrawSetBeneficiaryInfo)
        // Sent as the id, the beneficiary flag (false), the self-custodial flag (true), the name,
        // and an empty string.
        assertEquals(listOf("w1", false, true, "Ann Lee", ""), argsOf("withdrawSetBeneficiaryInfo"))
        assertEquals(WithdrawStep.STEP4 to 4, viewModel.currentState.step to viewModel.currentState.numOfSteps)
        assertEquals(WithdrawCodeStep(needEmailCode = true, needTwoFactorCode = true, email = "a@b.example"), viewModel.currentState.withdrawCodeStep)
        viewModel.onEvent(Event.OnWithdrawEmailCodeTyped("123456"))
        // One code alone is not enough while both are required.
        assertFalse(viewModel.currentState.isNextStepAvailable)
        viewModel.onEvent(Event.OnWithdrawTwoFactorCodeTyped("654321"))
        assertTrue(viewModel.currentState.isNextStepAvailable)

        viewModel.onEvent(Event.OnWithdrawCodeStepSubmit)
        assertEquals(listOf("w1", "123456", "654321"), argsOf("finalizeWithdraw"))
        assertEquals(WithdrawState.Success("sent"), viewModel.currentState.withdraw)

        // With allowBackNavigation true, back moves one step, from STEP4 to INFO, without leaving
        // the screen.
        viewModel.onEvent(Event.OnBackClicked(allowBackNavigation = true))
        assertEquals(WithdrawStep.INFO, viewModel.currentState.step)
        // With allowBackNavigation false, back leaves the flow through GoToBack.
        viewModel.onEvent(Event.OnBackClicked(allowBackNavigation = false))
        assertEquals(GoToBack, navigator.commands.last())
    }

    // Fees taken from the withdrawn crypto itself: asking for the whole balance offers the largest
    // amount that leaves room for the fee, and taking it makes the breakdown pass.
    @Test
    fun feesFromTheWithdrawnCryptoOfferTheLargestAmountThatCoversThem() {
        // Fees in Tether, the same crypto being withdrawn, so the fee comes out of the withdrawn
        // balance.
        fees = fees(Crypto.Tether)
        val viewModel = viewModel(balance(Crypto.Tether, "1"))
        viewModel.onEvent(Event.OnAddressTyped("0xabc"))
        // Use max fills in the whole balance of 1, with no room left for the fee.
        viewModel.onEvent(Event.OnUseMaxClicked)
        assertEquals("1", viewModel.currentState.input.cryptoAmount)

        viewModel.onEvent(Event.OnCalculateFeesClicked)
        val offer = viewModel.currentState.breakdown.result as BreakdownResult.OfferAlternative
        // 1 minus the SLOW fee of 0.001 gives the largest amount offered, 0.999.
        assertEquals("0.999", offer.maxAmount.toFormattedString())
        assertFalse(viewModel.currentState.isNextStepAvailable)

        viewModel.onEvent(Event.OnReplaceWithAlternativeAmountClicked)
        // Accepting the offer replaces the typed amount, and the breakdown then passes.
        assertEquals("0.999", viewModel.currentState.input.cryptoAmount)
        assertTrue(viewModel.currentState.breakdown.result is BreakdownResult.Success)
        assertTrue(viewModel.currentState.isNextStepAvailable)
        // With the fee in the withdrawn crypto, the check used the balance handed in, and no
        // wallet was ever fetched.
        assertFalse(calls.any { it.first == "getWallet" })
    }
}
