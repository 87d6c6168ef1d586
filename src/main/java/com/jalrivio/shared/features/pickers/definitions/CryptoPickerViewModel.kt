/*
 * Builds a crypto picker in which the preselected crypto and each loaded crypto are shown with a
 * fiat balance, and excluded cryptos are left out. handleStartEvent loads the cryptos once and
 * fills the list. search narrows the list by matching on the crypto alone. select navigates back
 * with only the crypto and the isSource flag.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPickerResult
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.CryptoWithFiatBalance
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.features.pickers.PickerViewModel

/**
 * Each item pairs a crypto with its cryptoFiatValues entry, matched by id. When there is no entry,
 * a USD amount built from BigDecimal.ZERO is used.
 */
class CryptoPickerViewModel(
    selectedCrypto: Crypto?,
    private val excludedCryptos: List<Crypto> = emptyList(),
    private val isSource: Boolean = false,
    private val cryptoFiatValues: List<CryptoWithFiatBalance> = emptyList(),
    private val getCryptosUseCase: GetCryptosUseCase,
) : PickerViewModel<CryptoWithFiatBalance>(
    selectedItem = if (selectedCrypto == null) null else
        CryptoWithFiatBalance(
            selectedCrypto,
            cryptoFiatValues.find { it.crypto.id == selectedCrypto.id }?.fiatBalanceAmount ?: Amount(
                BigDecimal.ZERO,
                Currency.USD
            )
        ),
    type = "cryptos"
) {

    override suspend fun handleStartEvent() {
        val result = getCryptosUseCase()
        // When loading fails, setState is never called, so neither the items nor isSearchAllowed
        // are changed here.
        if (result.isSuccess) {
            val cryptos = result.getOrThrow() as List<Crypto>
            val excludedIds = excludedCryptos.map { it.id }.toSet()
            // Exclusion compares ids through a set, so an excluded entry need not be the same
            // object as the loaded one. Exclusion runs before the fiat pairing.
            val remainingCryptos = cryptos.filter { crypto -> crypto.id !in excludedIds }.map { crypto -> cryptoFiatValues.find { it.crypto.id == crypto.id } ?: CryptoWithFiatBalance(crypto,Amount(
                BigDecimal.ZERO,
                Currency.USD)) }
            setState {
                copy(dataItems = remainingCryptos, items = remainingCryptos, isSearchAllowed = true)
            }
        }
    }

    override fun search(
        dataItems: List<CryptoWithFiatBalance>,
        term: String
    ): List<CryptoWithFiatBalance> {
        // Collapse runs of whitespace and trim before matching
        val query = term.replace(Regex("\\s+"), " ").trim()
        // The fiat balance takes no part in matching.
        return dataItems.filter { it.crypto.containsSearchTerm(query) }
    }

    override fun select(item: CryptoWithFiatBalance?) {
        // The fiat balance is dropped from the result. A null item gives a null crypto, and
        // isSource is passed through unchanged.
        navigate(destination = GoToCryptoPickerResult(CryptoPickerArgument(item?.crypto, isSource = isSource)))
    }

    override fun isDeselectionAllowed() =  true
}
