/*
 * Calls domain use cases against repository proxies made by fake, which record each method name
 * called and answer from a lambda. Most tests loop over success and failure of the first
 * repository call and check both the returned Result and which follow-up calls were or were not
 * made. This pins down the order of side effects after a server call. Failures share one exception
 * instance, so assertSame can prove it is passed through unchanged.
 */
package com.jalrivio.shared.domain

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.account.interactors.DeleteAccountUseCase
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.BiometricsRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.ConfirmPasswordUseCase
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.listings.interactors.ChangeListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.GetSignificantDefinitionsUseCase
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.WalletRepositoryContract
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class InteractorsTest {

    /**
     * One shared instance, so assertSame checks identity and not just an equal message.
     */
    private val failure = IllegalStateException("server said no")

    @Test
    fun restoringThePasswordForgetsThePasscodeAndBiometricsOnlyWhenItSucceeds() = runBlocking {
        // Both outcomes run in one test; new proxies are built on each pass so recorded calls do
        // not carry over.
        for (succeeds in listOf(true, false)) {
            // The answer ignores the method name, so every auth call gets the same result.
            val auth = fake<AuthRepositoryContract> { _, _ ->
                if (succeeds) Result.success(Unit) else Result.failure<Unit>(failure)
            }
            val cryptography = fake<CryptographyRepositoryContract>()
            val biometrics = fake<BiometricsRepositoryContract>()

            val result = ConfirmPasswordUseCase(auth.instance, cryptography.instance, biometrics.instance)("hash", "new-pass")

            assertEquals(succeeds, result.isSuccess)
            // On success the test expects exactly one delete on cryptography and one
            // setAppBiometricsEnabled on biometrics; on failure neither repository may be touched.
            assertEquals(if (succeeds) listOf("delete") else emptyList<String>(), cryptography.calls)
            assertEquals(if (succeeds) listOf("setAppBiometricsEnabled") else emptyList<String>(), biometrics.calls)
        }
    }

    @Test
    fun deletingTheAccountLogsOutOnlyAfterTheServerDeletedIt() = runBlocking {
        for (succeeds in listOf(true, false)) {
            val account = fake<AccountRepositoryContract> { _, _ ->
                if (succeeds) Result.success("deleted") else Result.failure<String>(failure)
            }
            // Auth always succeeds, so only the account result decides the outcome.
            val auth = fake<AuthRepositoryContract> { _, _ -> Result.success(Unit) }

            val result = DeleteAccountUseCase(account.instance, auth.instance)()

            assertEquals(if (succeeds) "deleted" else null, result.getOrNull())
            // logout must follow a successful deletion and must not happen when deletion fails.
            assertEquals(if (succeeds) listOf("logout") else emptyList<String>(), auth.calls)
        }
    }

    @Test
    fun theWalletListsTheRichestBalanceFirstAndDropsCachedTransactionsOnlyOnSuccess() = runBlocking {
        // Only the fiat value varies, because it is the sort key.
        fun balance(crypto: Crypto, fiat: Float) = Balance(crypto, BigDecimal.ONE, fiat, BigDecimal.ZERO)
        // Balances are given out of order as 5, 90 and 20; the total of 115 is their sum.
        val wallet = Wallet(
            listOf(balance(Crypto.Litecoin, 5f), balance(Crypto.Bitcoin, 90f), balance(Crypto.Tether, 20f)),
            emptyList(), 115f, false
        )
        // Only getWallet gets a value; clearCachedTransactions receives null.
        val repository = fake<WalletRepositoryContract> { method, _ ->
            if (method == "getWallet") Result.success(wallet) else null
        }

        val sorted = GetWalletUseCase(repository.instance)().getOrThrow()

        // Sorted by fiat value in descending order: 5, 90, 20 becomes 90, 20, 5.
        assertEquals(listOf(90f, 20f, 5f), sorted.balances.map { it.valueFiat })
        // The cache is cleared after the fetch and in that order.
        assertEquals(listOf("getWallet", "clearCachedTransactions"), repository.calls)

        val failing = fake<WalletRepositoryContract> { _, _ -> Result.failure<Wallet>(failure) }
        assertSame(failure, GetWalletUseCase(failing.instance)().exceptionOrNull())
        // When the fetch fails, nothing is cleared.
        assertEquals(listOf("getWallet"), failing.calls)
    }

    @Test
    fun changingAnOfferFlipsItsStateAndKeepsTheCallersFilters() = runBlocking {
        fun offer(id: String, type: TradeType, crypto: Crypto, enabled: Boolean) = Offer(
            id, type, enabled, crypto, PaymentMethod("PayPal", "PayPal"), Currency.USD,
            BigDecimal.ONE, BigDecimal.TEN, BigDecimal.TEN, 0f, Country.EMPTY, emptyList()
        )
        val offers = Offers(
            listOf(
                offer("1", TradeType.SELLING, Crypto.Bitcoin, true),
                offer("2", TradeType.BUYING, Crypto.Bitcoin, false),
                offer("3", TradeType.SELLING, Crypto.Ethereum, true),
            ),
            isCustodialWarningVisible = false, maxLimitAdjustedWarning = false
        )
        // Every call returns all three offers, so any narrowing in the result comes from the use
        // case.
        val repository = fake<ListingsRepositoryContract> { _, _ -> Result.success(offers) }

        // Offer 1 is enabled, so disabling is expected; the Bitcoin filter keeps offers 1 and 2
        // and drops offer 3, which is Ethereum.
        val disabled = ChangeListingStatusUseCase(repository.instance)(offers.offers[0], crypto = Crypto.Bitcoin)
        assertEquals(listOf("disableListing"), repository.calls)
        assertEquals(listOf("1", "2"), disabled.getOrThrow().offers.map { it.id })

        // Offer 2 is disabled, so enableListing is expected; a type filter is passed here instead
        // of a crypto filter.
        ChangeListingStatusUseCase(repository.instance)(offers.offers[1], type = TradeType.SELLING)
        assertEquals("enableListing", repository.calls.last())

        val failing = fake<ListingsRepositoryContract> { _, _ -> Result.failure<Offers>(failure) }
        // With no filters passed, a failure comes back as the same exception instance.
        assertSame(failure, ChangeListingStatusUseCase(failing.instance)(offers.offers[0]).exceptionOrNull())
    }

    @Test
    fun significantDefinitionsKeepOnlyTheListedOnesInTheListedOrder() = runBlocking {
        // Both lists include entries the use case does not keep (Dai, Cash) and are given in a
        // different order.
        val repository = fake<DefinitionsRepositoryContract> { method, _ ->
            when (method) {
                "getCryptos" -> Result.success(listOf(Crypto.Dai, Crypto.Litecoin, Crypto.Bitcoin, Crypto.Tether))
                "getPaymentMethods" -> Result.success(listOf(PaymentMethod("Zelle"), PaymentMethod("Cash"), PaymentMethod("PayPal")))
                else -> null
            }
        }
        val useCase = GetSignificantDefinitionsUseCase(repository.instance)

        // The output order comes from the use case and not from the repository: Dai is dropped,
        // and Litecoin, Bitcoin comes back as Bitcoin, Litecoin.
        assertEquals(listOf(Crypto.Bitcoin, Crypto.Litecoin, Crypto.Tether), useCase.getCryptos())
        // Cash is dropped, and PayPal comes before Zelle.
        assertEquals(listOf("PayPal", "Zelle"), useCase.getPaymentMethods().map { it.id })

        val failing = fake<DefinitionsRepositoryContract> { _, _ -> Result.failure<List<Crypto>>(failure) }
        // A failed fetch yields an empty list instead of a thrown exception.
        assertTrue(GetSignificantDefinitionsUseCase(failing.instance).getCryptos().isEmpty())
        // The repository was still called, so the empty list comes from the failure and not from
        // skipping the call.
        assertFalse(failing.calls.isEmpty())
    }
}
