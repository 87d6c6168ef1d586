package com.jalrivio.shared.domain.ui

import com.jalrivio.shared.domain.payments.Crypto

/**
 * All three channels are equal, so this is a neutral grey at 134 of 255, fully opaque.
 */
val definitionRGBColor = RGBColor(134, 134, 134)

/**
 * Built on first access, so the Crypto symbols are read only then. Keys are symbols: if two
 * entries shared a symbol, mapOf would keep the later one. A lookup for an unlisted symbol returns
 * null.
 */
val cryptosRGBColors: Map<String, RGBColor> by lazy {
    mapOf(
        Crypto.bitcoin.symbol        to RGBColor(242, 169, 0),
        Crypto.jalrivio.symbol       to RGBColor(0, 66, 55),
        Crypto.ripple.symbol         to RGBColor(15, 114, 229),
        Crypto.ethereum.symbol       to RGBColor(138, 146, 178),
        Crypto.litecoin.symbol       to RGBColor(52, 93, 157),
        Crypto.bitcoinCash.symbol    to RGBColor(245, 147, 50),
        Crypto.dogecoin.symbol       to RGBColor(194, 166, 51),
        Crypto.shiba.symbol          to RGBColor(253, 163, 43),
        Crypto.cardano.symbol        to RGBColor(0, 51, 173),
        Crypto.binanceUsd.symbol     to RGBColor(240, 185, 11),
        Crypto.binance.symbol        to RGBColor(243, 186, 47),
        Crypto.bitTorrent.symbol     to RGBColor(14, 15, 35),
        Crypto.chainLink.symbol      to RGBColor(42, 90, 218),
        Crypto.chiliz.symbol         to RGBColor(205, 1, 36),
        Crypto.dai.symbol            to RGBColor(245, 172, 55),
        Crypto.polymath.symbol       to RGBColor(49, 58, 98),
        Crypto.sushiToken.symbol     to RGBColor(234, 87, 164),
        Crypto.tether.symbol         to RGBColor(80, 175, 149),
        Crypto.theta.symbol          to RGBColor(46, 228, 190),
        Crypto.tron.symbol           to RGBColor(255, 6, 10),
        Crypto.uniswap.symbol        to RGBColor(255, 0, 122),
        Crypto.veChain.symbol        to RGBColor(40, 186, 213),
        Crypto.wrappedBitcoin.symbol to RGBColor(240, 146, 66),
        Crypto.loopring.symbol       to RGBColor(28, 66, 255),
        Crypto.myDeFiPet.symbol      to RGBColor(255, 175, 18),
        Crypto.smoothLovePotion.symbol   to RGBColor(255, 147, 161),
        Crypto.axieInfinityShard.symbol  to RGBColor(0, 90, 221),
        Crypto.monero.symbol         to RGBColor(242, 104, 34),
    )
}
