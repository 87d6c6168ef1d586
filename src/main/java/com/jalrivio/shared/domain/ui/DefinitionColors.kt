/*
 * Holds fixed colours for the domain layer: one neutral grey constant, and a map from crypto
 * symbol strings to RGBColor values. Callers look up a colour by a Crypto's symbol. A symbol that
 * is not in the map gives null from get, so callers must handle that case.
 */
package com.jalrivio.shared.domain.ui

import com.jalrivio.shared.domain.payments.Crypto

/**
 * The red, green and blue channels are equal, which makes this a grey; opacity takes RGBColor's
 * default of 255.
 */
val definitionRGBColor = RGBColor(134, 134, 134)

/**
 * The map is built once, on first access through lazy, and then reused. If two Crypto entries
 * shared a symbol, mapOf would keep only the later pair.
 */
val cryptosRGBColors: Map<String, RGBColor> by lazy {
    mapOf(
        Crypto.Bitcoin.symbol        to RGBColor(242, 169, 0),
        Crypto.Jalrivio.symbol       to RGBColor(0, 66, 55),
        Crypto.Ripple.symbol         to RGBColor(15, 114, 229),
        Crypto.Ethereum.symbol       to RGBColor(138, 146, 178),
        Crypto.Litecoin.symbol       to RGBColor(52, 93, 157),
        Crypto.BitcoinCash.symbol    to RGBColor(245, 147, 50),
        Crypto.Dogecoin.symbol       to RGBColor(194, 166, 51),
        Crypto.Shiba.symbol          to RGBColor(253, 163, 43),
        Crypto.Cardano.symbol        to RGBColor(0, 51, 173),
        Crypto.BinanceUsd.symbol     to RGBColor(240, 185, 11),
        Crypto.Binance.symbol        to RGBColor(243, 186, 47),
        Crypto.BitTorrent.symbol     to RGBColor(14, 15, 35),
        Crypto.ChainLink.symbol      to RGBColor(42, 90, 218),
        Crypto.Chiliz.symbol         to RGBColor(205, 1, 36),
        Crypto.Dai.symbol            to RGBColor(245, 172, 55),
        Crypto.Polymath.symbol       to RGBColor(49, 58, 98),
        Crypto.SushiToken.symbol     to RGBColor(234, 87, 164),
        Crypto.Tether.symbol         to RGBColor(80, 175, 149),
        Crypto.Theta.symbol          to RGBColor(46, 228, 190),
        Crypto.Tron.symbol           to RGBColor(255, 6, 10),
        Crypto.Uniswap.symbol        to RGBColor(255, 0, 122),
        Crypto.VeChain.symbol        to RGBColor(40, 186, 213),
        Crypto.WrappedBitcoin.symbol to RGBColor(240, 146, 66),
        Crypto.Loopring.symbol       to RGBColor(28, 66, 255),
        Crypto.MyDeFiPet.symbol      to RGBColor(255, 175, 18),
        Crypto.SmoothLovePotion.symbol   to RGBColor(255, 147, 161),
        Crypto.AxieInfinityShard.symbol  to RGBColor(0, 90, 221),
        Crypto.Monero.symbol         to RGBColor(242, 104, 34),
    )
}
