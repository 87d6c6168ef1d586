/*
 * Describes a coin by id, display name, ticker symbol, decimal precision and an ERC-20 flag, and
 * keeps a catalogue of predefined coins in its companion. Search compares a term against name and
 * symbol. The coin can be turned into a Currency or a PaymentMethod. Address checks run through
 * matches, which asks regexesFor for the coin's pattern list and then tests the address against
 * each pattern.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.search.Searchable
import kotlinx.serialization.Serializable

@Serializable
data class Crypto(
    override val id: String,
    override val name: String = "",
    val symbol: String = "",
    val precision: Int = 8,
    val isErc20: Boolean = false,
) : Definition, Searchable {

    /**
     * Both checks ignore case and the id is not searched, so "bit" finds Bitcoin, BitcoinCash,
     * BitTorrent and WrappedBitcoin through their names.
     */
    override fun containsSearchTerm(term: String): Boolean =
        name.contains(term, ignoreCase = true) || symbol.contains(term, ignoreCase = true)

    /**
     * Only the id is compared, so any instance whose id is "JalriVio" counts, whatever its other
     * fields are.
     */
    val isBtvToken get() = id == Jalrivio.id

    /**
     * The Currency takes the ticker as its id, so Bitcoin becomes a Currency with id "BTC". The
     * precision is carried over unchanged.
     */
    fun toCurrency() =
        Currency(
            id = symbol,
            name = name,
            symbol = symbol,
            precision = precision,
            isFiat = false,
        )

    /**
     * Unlike toCurrency, the coin id is kept here, so Bitcoin yields id "Bitcoin", and no
     * precision is passed on.
     */
    fun toPaymentMethod() =
        PaymentMethod(
            id = id,
            name = name,
            symbol = symbol,
            isFiat = false,
        )

    companion object {
        // Its id "" has no regex entry and it is not ERC-20, so matches returns false for every
        // address.
        val EMPTY = Crypto("", "", "")
        val Jalrivio = Crypto("JalriVio", "JalriVio", "BTV", precision = 10)
        val Ripple = Crypto("Ripple", "Ripple", "XRP", precision = 6)
        val Ethereum = Crypto("Ethereum", "Ethereum", "ETH", precision = 10)
        val Litecoin = Crypto("Litecoin", "Litecoin", "LTC")
        val BitcoinCash = Crypto("BitcoinCash", "Bitcoin Cash", "BCH")
        val Bitcoin = Crypto("Bitcoin", "Bitcoin", "BTC")
        val Dogecoin = Crypto("Dogecoin", "Dogecoin", "DOG")
        val Shiba = Crypto("Shiba-inu", "Shiba", "SHIBA", precision = 10)
        val Cardano = Crypto("Cardano", "Cardano", "ADA", precision = 6)
        val Tether = Crypto("Tether", "Tether", "USDT", isErc20 = true, precision = 6)
        val Dai = Crypto("Dai", "Dai Stablecoin", "DAI", isErc20 = true, precision = 18)
        val Uniswap = Crypto("Uniswap", "Uniswap", "UNI", isErc20 = true, precision = 18)
        val Chiliz = Crypto("Chiliz", "Chiliz", "CHZ", isErc20 = true, precision = 18)
        val Polymath = Crypto("Polymath", "Polymath", "POLY", isErc20 = true, precision = 18)
        val BinanceUsd = Crypto("Binance-USD", "Binance USD", "BUSD", isErc20 = true, precision = 18)
        val Binance = Crypto("Binance", "Binance", "BNB", isErc20 = true, precision = 18)
        val Tron = Crypto("Tron", "Tron", "TRX", isErc20 = true, precision = 6)
        val SushiToken = Crypto("SushiToken", "SushiToken", "SUSHI", isErc20 = true, precision = 18)
        val BitTorrent = Crypto("BitTorrent", "BitTorrent", "BTT", isErc20 = true, precision = 6)
        val WrappedBitcoin = Crypto("Wrapped-Bitcoin", "Wrapped Bitcoin", "WBTC", isErc20 = true, precision = 8)
        val ChainLink = Crypto("ChainLink", "ChainLink", "LINK", isErc20 = true, precision = 18)
        val Theta = Crypto("Theta", "Theta", "THETA", isErc20 = true, precision = 18)
        val VeChain = Crypto("VeChain", "VeChain", "VEN", isErc20 = true, precision = 18)
        val Loopring = Crypto("Loopring", "Loopring", "LRC", isErc20 = true, precision = 18)
        val MyDeFiPet = Crypto("My-DeFi-Pet", "My DeFi Pet", "DPET", isErc20 = true, precision = 18)
        val SmoothLovePotion = Crypto("Smooth-Love-Potion", "Smooth Love Potion", "SLP", isErc20 = true, precision = 0)
        val AxieInfinityShard = Crypto("Axie-Infinity-Shard", "Axie Infinity Shard", "AXS", isErc20 = true, precision = 18)
        val Monero = Crypto("Monero", "Monero", "XMR", isErc20 = false, precision = 12)

        // Keyed by id; a coin with no entry here, such as Monero or Cardano, gets no patterns.
        // Jalrivio shares Ethereum's 0x plus 40 hex pattern.
        private val regexes =
            mapOf(
                Jalrivio.id to listOf("^0x[a-fA-F0-9]{40}\$".toRegex()),
                Ripple.id to listOf("^r[0-9a-zA-Z]{24,34}\$".toRegex()),
                Ethereum.id to listOf("^0x[a-fA-F0-9]{40}\$".toRegex()),
                Litecoin.id to listOf("^[LM3][a-km-zA-HJ-NP-Z1-9]{26,33}\$".toRegex()),
                BitcoinCash.id to listOf("([qp])[a-z0-9]{41}".toRegex(), "([QP])[A-Z0-9]{41}".toRegex()),
                Bitcoin.id to listOf("[13][a-km-zA-HJ-NP-Z1-9]{25,34}".toRegex(), "\\bbc(0([ac-hj-np-z02-9]{39}|[ac-hj-np-z02-9]{59})|1[ac-hj-np-z02-9]{8,87})\\b".toRegex()),
                Dogecoin.id to listOf("D[5-9A-HJ-NP-U][1-9A-HJ-NP-Za-km-z]{32}".toRegex()),
            )

        // ERC-20 tokens use Ethereum address patterns
        private fun regexesFor(crypto: Crypto) =
            when {
                // The ERC-20 flag is checked before any per-id lookup, so Tether is tested against
                // Ethereum's 0x plus 40 hex pattern.
                crypto.isErc20 -> regexes[Ethereum.id]
                else -> regexes[crypto.id]
            } ?: emptyList()

        // The list leaves out EMPTY, MyDeFiPet, SmoothLovePotion and AxieInfinityShard, so callers
        // that walk all() never see those coins.
        fun all() =
            listOf(
                Bitcoin,
                BitcoinCash,
                Litecoin,
                Ethereum,
                Jalrivio,
                Ripple,
                Dogecoin,
                Shiba,
                Cardano,
                Tether,
                Dai,
                Uniswap,
                Chiliz,
                Polymath,
                BinanceUsd,
                Binance,
                Tron,
                SushiToken,
                BitTorrent,
                WrappedBitcoin,
                ChainLink,
                Theta,
                VeChain,
                Loopring,
                Monero,
            )

        // If a coin has no patterns, any() over the empty list returns false, so Monero and
        // Cardano never match.
        fun Crypto.matches(address: String) =
            regexesFor(this).any {
                // contains searches for the pattern anywhere in the string. The anchored patterns
                // still need the whole string to match, but the unanchored Bitcoin, BitcoinCash
                // and Dogecoin patterns also accept a longer string that only contains a
                // valid-looking address.
                address.contains(it)
            }
    }
}
