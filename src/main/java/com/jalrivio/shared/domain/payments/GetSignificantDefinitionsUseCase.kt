/*
 * Filters the repository's cryptos and payment methods down to fixed id lists and orders them by
 * their position in those lists. Each getter fetches from the repository, keeps only the listed
 * ids, and sorts by list index. It returns an empty list whenever getOrNull yields null.
 */
package com.jalrivio.shared.domain.payments

class GetSignificantDefinitionsUseCase(
    private val repository: DefinitionsRepositoryContract
) {
    companion object {
        // Significant ids, in the order they are returned
        private fun cryptosIds(): List<String> = listOf(
            Crypto.Bitcoin.id,
            Crypto.Ethereum.id,
            Crypto.Ripple.id,
            Crypto.Shiba.id,
            Crypto.Dogecoin.id,
            Crypto.Cardano.id,
            Crypto.Litecoin.id,
            Crypto.Tether.id
        )

        private fun paymentsIds(): List<String> = listOf(
            "PayPal",
            "Venmo",
            "Bank-transfer",
            "Western-Union",
            "Amazon-Gift-Card",
            "Zelle"
        )
    }

    suspend fun getCryptos(): List<Crypto> {
        val cryptoIds = cryptosIds()
        // Listed ids the repository lacks are simply absent from the result. For example, if only
        // Tether and Bitcoin come back, Bitcoin (index 0) sorts before Tether (index 7).
        val cryptos = repository.getCryptos().getOrNull()
            ?.filter { it.id in cryptoIds }
            ?.sortedBy { cryptoIds.indexOf(it.id) }

        if (cryptos == null) return emptyList()

        return cryptos
    }

    suspend fun getPaymentMethods(): List<PaymentMethod> {
            val paymentIds = paymentsIds()
            val paymentMethods = repository.getPaymentMethods(false).getOrNull()
                ?.filter { it.id in paymentIds }
                ?.sortedBy { paymentIds.indexOf(it.id) }

            if (paymentMethods == null) return emptyList()

        return paymentMethods
    }
}
