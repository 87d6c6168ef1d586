/*
 * Maps payment-domain values to drawable resource ids and Compose painters for the UI. Lazily
 * built tables hold the mappings: one for crypto symbols, one for fiat payment-method ids with
 * every crypto entry merged in, one for trade-state codes, and one from currency codes to square
 * flag drawables. iconPainter picks a table by Definition subtype and scans it for a key equal to
 * the value's symbol, id or code, ignoring case. When nothing matches, it falls back to a generic
 * crypto or fiat drawable. Country flags use no table: the drawable is found by building its
 * resource name at runtime.
 */
package com.jalrivio.android.design.composables.definitions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.Definition
import com.jalrivio.shared.domain.payments.OffersStateFilter
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.payments.VaspProvider

/**
 * Crypto symbols to coin drawables, built on first access. iconPainter compares these keys
 * ignoring case, so the casing of each symbol here need not match incoming values. The table is
 * also merged into paymentMethodIcons, so an entry added here gives a coin an icon in both
 * lookups.
 */
private val cryptoIcons by lazy {
    // mapOf keeps insertion order, and if two Crypto entries share a symbol it keeps only the
    // later drawable. The case-insensitive scans in iconPainter walk the keys in this order.
    mapOf(
        Crypto.Jalrivio.symbol to R.drawable.iv_btv,
        Crypto.Ethereum.symbol to R.drawable.iv_eth,
        Crypto.Litecoin.symbol to R.drawable.iv_ltc,
        Crypto.BitcoinCash.symbol to R.drawable.iv_bch,
        Crypto.Bitcoin.symbol to R.drawable.iv_btc,
        Crypto.Ripple.symbol to R.drawable.iv_xrp,
        Crypto.Dogecoin.symbol to R.drawable.iv_dodge,
        Crypto.Shiba.symbol to R.drawable.iv_shiba,
        Crypto.Cardano.symbol to R.drawable.iv_ada,
        Crypto.BinanceUsd.symbol to R.drawable.iv_binance_usd,
        Crypto.Binance.symbol to R.drawable.iv_binance,
        Crypto.BitTorrent.symbol to R.drawable.iv_bittorrent,
        Crypto.ChainLink.symbol to R.drawable.iv_chainlink,
        Crypto.Chiliz.symbol to R.drawable.iv_chiliz,
        Crypto.Dai.symbol to R.drawable.iv_dai,
        Crypto.Polymath.symbol to R.drawable.iv_polymath,
        Crypto.SushiToken.symbol to R.drawable.iv_sushitoken,
        Crypto.Tether.symbol to R.drawable.iv_tether,
        Crypto.Theta.symbol to R.drawable.iv_theta,
        Crypto.Tron.symbol to R.drawable.iv_tron,
        Crypto.Uniswap.symbol to R.drawable.iv_uniswap,
        Crypto.VeChain.symbol to R.drawable.iv_vechain,
        Crypto.WrappedBitcoin.symbol to R.drawable.iv_wrapped_bitcoin,
        Crypto.Loopring.symbol to R.drawable.iv_lrc,
        Crypto.MyDeFiPet.symbol to R.drawable.iv_dpet,
        Crypto.SmoothLovePotion.symbol to R.drawable.iv_slp,
        Crypto.AxieInfinityShard.symbol to R.drawable.iv_axs,
        Crypto.Monero.symbol to R.drawable.iv_xmr,
    )
}

/**
 * Currency codes to square flag drawables, keyed by exact string and read only by
 * getCountryFlagOrNull. Several codes share one flag, for example ZMW and ZMK, STN and STD, MRU
 * and MRO, CUP and CUC, CNY and CNH, and CLP and CLF, so each pair renders alike.
 */
private val currencyFlagsSquared by lazy {
    mapOf(
        "ZWL" to R.drawable.ic_flg_zw,
        "ZMW" to R.drawable.ic_flg_zm,
        "ZMK" to R.drawable.ic_flg_zm,
        "ZAR" to R.drawable.ic_flg_za,
        "YER" to R.drawable.ic_flg_ye,
        "XPF" to R.drawable.ic_flg_pf,
        "WST" to R.drawable.ic_flg_ws,
        "VUV" to R.drawable.ic_flg_vu,
        "VND" to R.drawable.ic_flg_vn,
        "VES" to R.drawable.ic_flg_ve,
        "UZS" to R.drawable.ic_flg_uz,
        "UYU" to R.drawable.ic_flg_uy,
        "USD" to R.drawable.ic_flg_us,
        "UGX" to R.drawable.ic_flg_ug,
        "UAH" to R.drawable.ic_flg_ua,
        "TZS" to R.drawable.ic_flg_tz, "TWD" to R.drawable.ic_flg_tw,
        "TTD" to R.drawable.ic_flg_tt,
        "TRY" to R.drawable.ic_flg_tr,
        "TOP" to R.drawable.ic_flg_to,
        "TND" to R.drawable.ic_flg_tn,
        "TMT" to R.drawable.ic_flg_tm,
        "TJS" to R.drawable.ic_flg_tj,
        "THB" to R.drawable.ic_flg_th,
        "SZL" to R.drawable.ic_flg_sz,
        "SYP" to R.drawable.ic_flg_sy,
        "SVC" to R.drawable.ic_flg_sv,
        "STN" to R.drawable.ic_flg_st,
        "STD" to R.drawable.ic_flg_st,
        "SSP" to R.drawable.ic_flg_ss,
        "SRD" to R.drawable.ic_flg_sr,
        "SOS" to R.drawable.ic_flg_so,
        "SLL" to R.drawable.ic_flg_sl,
        "SHP" to R.drawable.ic_flg_sh,
        "SGD" to R.drawable.ic_flg_sg,
        "SEK" to R.drawable.ic_flg_se,
        "SDG" to R.drawable.ic_flg_sd,
        "SCR" to R.drawable.ic_flg_sc,
        "SBD" to R.drawable.ic_flg_sb,
        "SAR" to R.drawable.ic_flg_sa,
        "RWF" to R.drawable.ic_flg_rw,
        "RUB" to R.drawable.ic_flg_ru,
        "RSD" to R.drawable.ic_flg_rs,
        "RON" to R.drawable.ic_flg_ro,
        "QAR" to R.drawable.ic_flg_qa,
        "PYG" to R.drawable.ic_flg_py,
        "PLN" to R.drawable.ic_flg_pl,
        "PKR" to R.drawable.ic_flg_pk,
        "PHP" to R.drawable.ic_flg_ph,
        "PGK" to R.drawable.ic_flg_pg,
        "PEN" to R.drawable.ic_flg_pe,
        "PAB" to R.drawable.ic_flg_pa,
        "OMR" to R.drawable.ic_flg_om,
        "NZD" to R.drawable.ic_flg_nz,
        "NPR" to R.drawable.ic_flg_np,
        "NOK" to R.drawable.ic_flg_no,
        "NIO" to R.drawable.ic_flg_ni,
        "NGN" to R.drawable.ic_flg_ng,
        "NAD" to R.drawable.ic_flg_na,
        "MZN" to R.drawable.ic_flg_mz,
        "MYR" to R.drawable.ic_flg_my,
        "MXN" to R.drawable.ic_flg_mx,
        "MWK" to R.drawable.ic_flg_mw,
        "MVR" to R.drawable.ic_flg_mv,
        "MUR" to R.drawable.ic_flg_mu,
        "MTL" to R.drawable.ic_flg_mt,
        "MRU" to R.drawable.ic_flg_mr,
        "MRO" to R.drawable.ic_flg_mr,
        "MOP" to R.drawable.ic_flg_mo,
        "MNT" to R.drawable.ic_flg_mn,
        "MMK" to R.drawable.ic_flg_mm,
        "MKD" to R.drawable.ic_flg_mk,
        "MGA" to R.drawable.ic_flg_mg,
        "MDL" to R.drawable.ic_flg_md,
        "MAD" to R.drawable.ic_flg_ma,
        "LYD" to R.drawable.ic_flg_ly,
        "LVL" to R.drawable.ic_flg_lv,
        "LTL" to R.drawable.ic_flg_lt,
        "LSL" to R.drawable.ic_flg_ls,
        "LRD" to R.drawable.ic_flg_lr,
        "LKR" to R.drawable.ic_flg_lk,
        "LBP" to R.drawable.ic_flg_lb,
        "LAK" to R.drawable.ic_flg_la,
        "KZT" to R.drawable.ic_flg_kz,
        "KYD" to R.drawable.ic_flg_ky,
        "KWD" to R.drawable.ic_flg_kw,
        "KRW" to R.drawable.ic_flg_kr,
        "KPW" to R.drawable.ic_flg_kp,
        "KMF" to R.drawable.ic_flg_km,
        "KHR" to R.drawable.ic_flg_kh,
        "KGS" to R.drawable.ic_flg_kg,
        "KES" to R.drawable.ic_flg_ke,
        "JPY" to R.drawable.ic_flg_jp,
        "JOD" to R.drawable.ic_flg_jo,
        "JMD" to R.drawable.ic_flg_jm,
        "JEP" to R.drawable.ic_flg_je,
        "ISK" to R.drawable.ic_flg_is,
        "IRR" to R.drawable.ic_flg_ir,
        "IQD" to R.drawable.ic_flg_iq,
        "INR" to R.drawable.ic_flg_in,
        "IMP" to R.drawable.ic_flg_im,
        "ILS" to R.drawable.ic_flg_il,
        "IDR" to R.drawable.ic_flg_id,
        "HUF" to R.drawable.ic_flg_hu,
        "HTG" to R.drawable.ic_flg_ht,
        "HRK" to R.drawable.ic_flg_hr,
        "HNL" to R.drawable.ic_flg_hn,
        "HKD" to R.drawable.ic_flg_hk,
        "GYD" to R.drawable.ic_flg_gy,
        "GTQ" to R.drawable.ic_flg_gt,
        "GNF" to R.drawable.ic_flg_gn,
        "GMD" to R.drawable.ic_flg_gm,
        "GIP" to R.drawable.ic_flg_gi,
        "GHS" to R.drawable.ic_flg_gh,
        "GGP" to R.drawable.ic_flg_gg,
        "GEL" to R.drawable.ic_flg_ge,
        "GBP" to R.drawable.ic_flg_gb,
        "FKP" to R.drawable.ic_flg_fk,
        "FJD" to R.drawable.ic_flg_fj,
        "EUR" to R.drawable.ic_flg_eu,
        "ETB" to R.drawable.ic_flg_et,
        "ERN" to R.drawable.ic_flg_er,
        "EGP" to R.drawable.ic_flg_eg,
        "EEK" to R.drawable.ic_flg_ee,
        "DZD" to R.drawable.ic_flg_dz,
        "DOP" to R.drawable.ic_flg_do,
        "DKK" to R.drawable.ic_flg_dk,
        "DJF" to R.drawable.ic_flg_dj,
        "CZK" to R.drawable.ic_flg_cz,
        "CVE" to R.drawable.ic_flg_cv,
        "CUP" to R.drawable.ic_flg_cu,
        "CUC" to R.drawable.ic_flg_cu,
        "CRC" to R.drawable.ic_flg_cr,
        "COP" to R.drawable.ic_flg_co,
        "CNY" to R.drawable.ic_flg_cn,
        "BWP" to R.drawable.ic_flg_bw,
        "CNH" to R.drawable.ic_flg_cn,
        "CLP" to R.drawable.ic_flg_cl,
        "CLF" to R.drawable.ic_flg_cl,
        "BOB" to R.drawable.ic_flg_bo,
        "BND" to R.drawable.ic_flg_bn,
        "BMD" to R.drawable.ic_flg_bm,
        "BIF" to R.drawable.ic_flg_bi,
        "BHD" to R.drawable.ic_flg_bh,
        "BGN" to R.drawable.ic_flg_bg,
        "BDT" to R.drawable.ic_flg_bd,
        "BBD" to R.drawable.ic_flg_bb,
        "BAM" to R.drawable.ic_flg_ba,
        "AZN" to R.drawable.ic_flg_az,
        "AWG" to R.drawable.ic_flg_aw,
        "AUD" to R.drawable.ic_flg_au,
        "ARS" to R.drawable.ic_flg_ar,
        "AOA" to R.drawable.ic_flg_ao,
        "ANG" to R.drawable.ic_flg_an,
        "AMD" to R.drawable.ic_flg_am,
        "ALL" to R.drawable.ic_flg_al,
        "AFN" to R.drawable.ic_flg_af,
        "AED" to R.drawable.ic_flg_ae,
        "CAD" to R.drawable.ic_flg_ca,
    )
}

/**
 * Returns the drawable id stored for the currency's id, or null when the id has no entry.
 */
fun Currency.getCountryFlagOrNull(): Int? {
    // A plain Map get, so matching is exact and case-sensitive: an id of "EUR" yields ic_flg_eu
    // while "eur" yields null. This differs from the case-insensitive scans in iconPainter.
    return currencyFlagsSquared[id]
}

// The flag drawables are named by the lower-case ISO code ("ic_flg_de"); no code, no suffix
private val Country.flagSuffix: String get() = isoCode.lowercase()

/**
 * Resolves the flag drawable by name at runtime: isoCode "DE" becomes "ic_flg_de", and an empty
 * code becomes "ic_flg_earth". The result is a plain Int, not nullable, because
 * Resources.getIdentifier returns 0 when no drawable of that name exists. Callers must treat 0 as
 * no flag before passing it to a resource loader.
 */
fun Country.getFlagOrNull(context: Context): Int {
    // Only an empty code takes the earth fallback; a code made of spaces builds a name that
    // matches no drawable and so ends as 0.
    val flag = if (flagSuffix.isEmpty()) {
        "ic_flg_earth"
    } else {
        "ic_flg_${flagSuffix}"
    }

    // The name lookup runs against this app's own package name; a missing drawable yields 0 rather
    // than an exception.
    return context.resources.getIdentifier(flag, "drawable", context.packageName)
}

/**
 * Composable because painterResource is itself composable, so this can only be called during
 * composition.
 */
@Composable
fun Definition.iconPainter(): Painter {
    // The when is an expression with no else branch, so it must cover every Definition subtype,
    // and adding a subtype stops compilation here until it gets a branch. Every branch yields a
    // non-null drawable id, because each table lookup ends in a fallback.
    val icon = when (this) {
        is Crypto -> {
            // Finds the stored key equal to the symbol ignoring case; for example, a key "Abc"
            // matches a symbol "ABC". The scan is linear over all keys on every call.
            cryptoIcons.keys.firstOrNull {
                it.equals(this.symbol, true)
            }?.let {
                // The key came from this same map, so this get cannot miss; the elvis below only
                // covers the case where no key matched.
                cryptoIcons[it]
            } ?: R.drawable.iv_crypto
        }
        is PaymentMethod -> {
            // isFiat is a non-null Boolean, so true and false cover every case. Together they
            // decide both which table is searched and which fallback is used.
            when (this.isFiat) {
                true -> {
                    // Fiat methods match by id, not symbol, against paymentMethodIcons. Because
                    // that table also carries every crypto symbol, an id equal to a crypto symbol
                    // (ignoring case) gets the coin's drawable.
                    paymentMethodIcons.keys.firstOrNull {
                        it.equals(this.id, true)
                    }?.let {
                        // When no id matches, the generic fiat drawable is used, not the crypto
                        // one.
                        paymentMethodIcons[it]
                    } ?: R.drawable.iv_fiat

                }
                // Non-fiat methods follow the same path as the Crypto branch: the crypto table
                // searched by symbol, falling back to iv_crypto.
                false -> {
                    cryptoIcons.keys.firstOrNull {
                        it.equals(this.symbol, true)
                    }?.let {
                        cryptoIcons[it]
                    } ?: R.drawable.iv_crypto
                }
            }
        }
        is Currency -> {
            // Currencies are searched by symbol in the crypto table, not in currencyFlagsSquared.
            // A currency whose symbol is not a coin symbol gets iv_crypto; flags are reachable
            // only through getCountryFlagOrNull.
            cryptoIcons.keys.firstOrNull {
                it.equals(this.symbol, true)
            }?.let {
                cryptoIcons[it]
            } ?: R.drawable.iv_crypto
        }
        is TradeState -> {
            // Trade states match on code, ignoring case, against the six entries of
            // tradeStateIcons. A code not listed there falls back to iv_crypto.
            tradeStateIcons.keys.firstOrNull {
                it.equals(this.code, true)
            }?.let {
                tradeStateIcons[it]
            } ?: R.drawable.iv_crypto
        }
        is Tag -> {
            // Tag, OffersStateFilter and VaspProvider consult no table and always get the generic
            // crypto drawable.
            R.drawable.iv_crypto
        }
        is OffersStateFilter -> {
            R.drawable.iv_crypto
        }
        is VaspProvider -> {
            R.drawable.iv_crypto
        }
    }

    // Each branch above yields a compiled R.drawable id, so this never receives the 0 that
    // getFlagOrNull can return.
    return painterResource(icon)
}

// Payment method icons also include all crypto icons
private val paymentMethodIcons by lazy {
    // Built as a mutable map so the crypto entries can be added, then copied into a read-only map.
    // Several methods share one drawable: every bank-transfer id except the plain IMPS one uses
    // iv_bank, and Cash, Cash-at-ATM, Cash-deposit and Cashier-check all use iv_cash. Because
    // lookups ignore case, an id differing from these keys only in letter case still resolves.
    mutableMapOf(
        "Bank-Transfer(SEPA)" to R.drawable.iv_bank,
        "Bank-Transfer(SWIFT)" to R.drawable.iv_bank,
        "Transfers-with-specific-bank" to R.drawable.iv_bank,
        "PayPal" to R.drawable.iv_paypal,
        "Cash" to R.drawable.iv_cash,
        "Skrill" to R.drawable.iv_skrill,
        "WebMoney" to R.drawable.iv_webmoney,
        "Amazon-Gift-Card" to R.drawable.iv_amazon,
        "Xbox-Gift-Card" to R.drawable.iv_xbox,
        "iTunes-Gift-Card" to R.drawable.iv_apple,
        "Western-Union" to R.drawable.iv_wu,
        "Neteller" to R.drawable.iv_neteller,
        "Moneygram" to R.drawable.iv_moneygram,
        "Revolut" to R.drawable.iv_revolut,
        "Steam-Gift-Card" to R.drawable.iv_steam,
        "CashU" to R.drawable.iv_cashu,
        "Chase-Quickpay" to R.drawable.iv_quickpay,
        "Credit-card" to R.drawable.iv_credit_card,
        "Dwolla" to R.drawable.iv_dwolla,
        "Easypaisa" to R.drawable.iv_easypaisa,
        "Google-Wallet" to R.drawable.iv_google_wallet,
        "Hal-cash" to R.drawable.iv_halcash,
        "IMPS-Bank-Transfer-India" to R.drawable.iv_bank,
        "Lydia" to R.drawable.iv_lydia,
        "MobilePay" to R.drawable.iv_mobilepay,
        "Bank-transfer" to R.drawable.iv_bank,
        "OKPay" to R.drawable.iv_okpay,
        "Paxum" to R.drawable.iv_paxum,
        "Payeer" to R.drawable.iv_payeer,
        "Paym" to R.drawable.iv_paym,
        "Payoneer" to R.drawable.iv_payoneer,
        "PayTM" to R.drawable.iv_paytm,
        "Payza" to R.drawable.iv_payza,
        "PerfectMoney" to R.drawable.iv_perfectmoney,
        "PostePay" to R.drawable.iv_postpay,
        "QIWI" to R.drawable.iv_qiwi,
        "Superflash" to R.drawable.iv_superflash,
        "TELE2" to R.drawable.iv_tele2,
        "Transferwise" to R.drawable.iv_transferwise,
        "Venmo" to R.drawable.iv_venmo,
        "Vipps" to R.drawable.iv_vipps,
        "WeChat" to R.drawable.iv_wechat,
        "Worldremit" to R.drawable.iv_worldremit,
        "Zelle" to R.drawable.iv_zelle,
        "advcash" to R.drawable.iv_advcash,
        "Alipay" to R.drawable.iv_alipay,
        "AstroPay" to R.drawable.iv_astropay,
        "Cash-at-ATM" to R.drawable.iv_cash,
        "Cash-deposit" to R.drawable.iv_cash,
        "Cashier-check" to R.drawable.iv_cash,
        "M-Pesa" to R.drawable.iv_mpesa,
        "Vodafone-Cash" to R.drawable.iv_mpesa,
        "Vodacom-(Mpesa-Tanzania)" to R.drawable.iv_mpesa,
        "MTN-Mobile-money" to R.drawable.iv_mtn,
        "Cash-app" to R.drawable.iv_cashapp,
        "Chipper-cash" to R.drawable.iv_chipper,
        "PayID" to R.drawable.iv_payid,
        "GCash" to R.drawable.iv_gcash,
        "Serve2Serve" to R.drawable.iv_serve,
        "Xoom" to R.drawable.iv_xoom,
        "UPI" to R.drawable.iv_upi,
        "sephora-gift-card" to R.drawable.iv_sephora,
        "Sendwave" to R.drawable.iv_sendwave,
        "Remitly" to R.drawable.iv_remitly,
        "eBay-Gift-Card" to R.drawable.iv_ebay,
        "macys-gift-card" to R.drawable.iv_macys,
        "IMPS-Bank-Transfer" to R.drawable.iv_imps,
        "OneVanilla-Gift-Card" to R.drawable.iv_onevanilla,
        "Mercado-Pago" to R.drawable.iv_mercado,
        "PaySafecard" to R.drawable.iv_paysafe,
        "Chime" to R.drawable.iv_chime,
        "MyVanilla-Prepaid-Card" to R.drawable.iv_onevanilla,
        "American-Express-Gift-Card" to R.drawable.iv_amex,
        "Google-Play-Card" to R.drawable.iv_google_play,
        "Best-Buy-Gift-Card" to R.drawable.iv_best_buy,
        "GameStop-Gift-Card" to R.drawable.iv_gamestop,
        "Hotels-Gift-Card" to R.drawable.iv_hotels,
        "JCPenney-Gift-Card" to R.drawable.iv_jcpenney,
        "Nike-Gift-Card" to R.drawable.iv_nike,
        "Nintendo-eShop-Gift-Card" to R.drawable.iv_nintendo,
        "Nordstrom-Gift-Card" to R.drawable.iv_nordstrom,
        "Playstation-Network-Gift-Card" to R.drawable.iv_playstation,
        "Razer-Gold-Gift-Card" to R.drawable.iv_razer,
        "Saks-Gift-Card" to R.drawable.iv_saks_fifth_av,
        "Target-Gift-Card" to R.drawable.iv_target,
        "VISA-Gift-Card" to R.drawable.iv_visa,
        "Walmart-Gift-Card" to R.drawable.iv_walmart,
        "Home-Depot-Gift-Card" to R.drawable.iv_homedepot,
        "Offgamers-Gift-Card" to R.drawable.iv_offgamers,
        "Apple-Store-Gift-Card" to R.drawable.iv_apple,
    ).apply {
        // putAll runs after the literal entries, so a crypto symbol equal to a payment-method key
        // would replace that entry's drawable. Crypto keys not already present are appended after
        // the payment-method keys, so the case-insensitive scan reaches fiat keys first. Reading
        // cryptoIcons here also forces that table to be built. toMap copies the result into a
        // read-only map that keeps the same order.
        putAll(cryptoIcons)
    }.toMap()
}

/**
 * Trade-state codes to status drawables for the six listed states, read only by the TradeState
 * branch of iconPainter.
 */
private val tradeStateIcons by lazy {
    // Keys come from each TradeState's own code, so a changed code stays mapped. If two states
    // shared a code, mapOf would keep only the later drawable.
    mapOf(
        TradeState.IN_PROGRESS.code to R.drawable.ic_bars_progress_solid,
        TradeState.CANCELED.code to R.drawable.ic_xmark_solid,
        TradeState.COMPLETED.code to R.drawable.ic_check_solid,
        TradeState.UNDER_DISPUTE.code to R.drawable.ic_triangle_exclamation_solid,
        TradeState.IN_PROGRESS_ESCROWED.code to R.drawable.ic_lock_solid,
        TradeState.IN_PROGRESS_PAID.code to R.drawable.ic_money_bill_solid
    )
}
