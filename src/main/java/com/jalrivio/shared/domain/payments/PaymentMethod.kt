/*
 * Describes one payment method as a serializable value and provides the identifiers of the methods
 * the code knows by name. Search support comes from a case-insensitive substring check over three
 * of the fields, and cash detection compares the id against one of the companion constants. The
 * companion also holds a default instance, EMPTY, whose id and name are blank.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.search.Searchable
import kotlinx.serialization.Serializable

/**
 * When decoding, any field with a default may be absent from the input and takes its default; only
 * id is required.
 */
@Serializable
data class PaymentMethod(
    override val id: String,
    override val name: String = "",
    val symbol: String = "",
    val isFiat: Boolean = true,
    val category: String = "",
) : Definition, Searchable {
    /**
     * Matches when the term occurs anywhere in name, id or symbol, ignoring case; category is not
     * searched. For example, the term "imps" matches both the IMPS id and the IMPS_BANK_TRANSFER
     * id, because each contains it. An empty term matches every method, since every string
     * contains the empty string.
     */
    override fun containsSearchTerm(term: String): Boolean =
        name.contains(term, ignoreCase = true) ||
                id.contains(term, ignoreCase = true) ||
                symbol.contains(term, ignoreCase = true)

    /**
     * Uses whole-string equality, ignoring case, rather than substring matching. So an id of
     * "cash" counts as cash, but CASH_DEPOSIT and CASH_AT_ATM do not.
     */
    fun isCash() = id.equals(CASH, true)

    /**
     * These constants are the id strings for known methods. Because they are const, their values
     * are copied into each call site at compile time, so callers must be recompiled when a value
     * changes.
     */
    companion object {
        const val CASH = "Cash"
        const val CASH_DEPOSIT = "Cash-deposit"
        const val PAYPAL = "PayPal"
        const val PAYZA = "Payza"
        const val OK_PAY = "OKPay"
        const val VIPPS = "Vipps"
        const val NETELLER = "Neteller"
        const val PAYM = "Paym"
        const val CREDIT_CARD = "Credit-card"
        const val REMITLY = "Remitly"
        const val PAYONEER = "Payoneer"
        const val VENMO = "Venmo"
        const val GOOGLE_PLAY_GIFT_CARD = "Google-Play-Card"
        const val ADVCASH = "advcash"
        const val ALIPAY = "Alipay"
        const val BANK_TRANSFER_SEPA = "Bank-Transfer(SEPA)"
        const val ASTROPAY = "AstroPay"
        const val CASH_AT_ATM = "Cash-at-ATM"
        const val CASH_APP = "Cash-app"
        const val CASHIER_CHECK = "Cashier-check"
        const val CASH_U = "CashU"
        const val CHASE_QUICKPAY = "Chase-Quickpay"
        const val CHIME = "Chime"
        const val DWOLLA = "Dwolla"
        const val GOOGLE_WALLET = "Google-Wallet"
        const val EBAY = "eBay-Gift-Card"
        const val HAL_CASH = "Hal-cash"
        const val HOTELS_GIFT_CARD = "Hotels-Gift-Card"
        const val MACYS = "macys-gift-card"
        const val MERCADO_PAGO = "Mercado-Pago"
        const val MOBILE_PAY = "MobilePay"
        const val MONEYGRAM = "Moneygram"
        const val MYVANILLA = "MyVanilla-Prepaid-Card"
        const val NIKE_GIFT_CARD = "Nike-Gift-Card"
        const val PAXUM = "Paxum"
        const val PAYSAFE = "PaySafecard"
        const val PERFECT_MONEY = "PerfectMoney"
        const val POSTE_PAY = "PostePay"
        const val REVOLUT = "Revolut"
        const val SEPHORA = "sephora-gift-card"
        const val SERVE = "Serve2Serve"
        const val SKRILL = "Skrill"
        const val SPECIFIC_BANK = "Transfers-with-specific-bank"
        const val TARGET_GIFT_CARD = "Target-Gift-Card"
        const val VISA_GIFT_CARD = "VISA-Gift-Card"
        const val WALMART_GIFT_CARD = "Walmart-Gift-Card"
        const val VODACOM = "Vodacom-(Mpesa-Tanzania)"
        const val WEB_MONEY = "WebMoney"
        const val WECHAT = "WeChat"
        const val WESTERN_UNION = "Western-Union"
        const val WORLDREMIT = "Worldremit"
        const val XOOM = "Xoom"
        const val ZELLE = "Zelle"
        const val IMPS_BANK_TRANSFER = "IMPS-Bank-Transfer-India"
        const val APPLE_STORE_GIFT_CARD = "Apple-Store-Gift-Card"
        const val SUPER_TELE2 = "TELE2"
        const val MPESA = "M-Pesa"
        const val STEAM_GIFT_CARD = "Steam-Gift-Card"
        const val SAKS_GIFT_CARD = "Saks-Gift-Card"
        const val EASY_PAISA = "Easypaisa"
        const val PLAYSTATION_GIFT_CARD = "Playstation-Network-Gift-Card"
        const val PAYEER = "Payeer"
        const val NATIONAL_BANK_TRANSFER = "Bank-transfer"
        const val SENDWAVE = "Sendwave"
        const val TRANSFERWISE = "Transferwise"
        const val HOME_DEPOT_GIFT_CARD = "Home-Depot-Gift-Card"
        const val JCPENNEY_GIFT_CARD = "JCPenney-Gift-Card"
        const val BEST_BUY_GIFT_CARD = "Best-Buy-Gift-Card"
        const val OFFGAMERS_GIFT_CARD = "Offgamers-Gift-Card"
        const val MTN = "MTN-Mobile-money"
        const val NORDSTROM_GIFT_CARD = "Nordstrom-Gift-Card"
        const val XBOX_GIFT_CARD = "Xbox-Gift-Card"
        const val AMAZON_GIFT_CARD = "Amazon-Gift-Card"
        const val IMPS = "IMPS-Bank-Transfer"
        const val RAZER_GIFT_CARD = "Razer-Gold-Gift-Card"
        const val CHIPPER_CASH = "Chipper-cash"
        const val ITUNES_GIFT_CARD = "iTunes-Gift-Card"
        const val NINTENDO_GIFT_CARD = "Nintendo-eShop-Gift-Card"
        const val ONEVANILLA = "OneVanilla-Gift-Card"
        const val PAYTM = "PayTM"
        const val QIWI = "QIWI"
        const val INTERNATIONAL_BANK_TRANSFER_SWIFT = "Bank-Transfer(SWIFT)"
        const val LYDIA = "Lydia"
        const val AMEX_GIFT_CARD = "American-Express-Gift-Card"
        const val VODAPHONE_CASH = "Vodafone-Cash"
        const val UPI = "UPI"
        const val GCASH = "GCash"
        const val PAYID = "PayID"
        const val GAMESTOP_GIFT_CARD = "GameStop-Gift-Card"
        const val SUPER_FLASH = "Superflash"

        // Takes the defaults for symbol, isFiat and category. Equality is data-class equality, so
        // any instance built with the same five field values compares equal to EMPTY. isCash is
        // false for it because its id does not equal CASH.
        val EMPTY = PaymentMethod("", "")
    }
}
