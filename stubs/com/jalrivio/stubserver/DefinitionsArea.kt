// Stand-in server's own tables (cryptos, currencies, payment methods, tags, fees, prices) and the
// endpoints that serve them: /ticker.php, /tags, /fees, /rates, /various/conversion.php
// (part of the stand-in for the app's HTTP server; see StubServer).
package com.jalrivio.stubserver

import java.math.BigDecimal
import java.math.RoundingMode

internal class CryptoDef(val id: String, val name: String, val symbol: String, val precision: Int, val usd: String,
                         val erc20: Boolean = false, val minWithdraw: String, val networkFee: String)

internal class MethodDef(val id: String, val name: String, val category: String)

internal object Defs {
    val cryptos = listOf(
        CryptoDef("Bitcoin", "Bitcoin", "BTC", 8, "43000", minWithdraw = "0.0005", networkFee = "0.00002"),
        CryptoDef("Ethereum", "Ethereum", "ETH", 10, "2300", minWithdraw = "0.005", networkFee = "0.0006"),
        CryptoDef("Litecoin", "Litecoin", "LTC", 8, "70", minWithdraw = "0.01", networkFee = "0.0002"),
        CryptoDef("BitcoinCash", "Bitcoin Cash", "BCH", 8, "230", minWithdraw = "0.005", networkFee = "0.0001"),
        CryptoDef("JalriVio", "JalriVio", "BTV", 10, "0.05", minWithdraw = "100", networkFee = "1"),
        CryptoDef("Ripple", "Ripple", "XRP", 6, "0.6", minWithdraw = "20", networkFee = "0.1"),
        CryptoDef("Dogecoin", "Dogecoin", "DOG", 8, "0.09", minWithdraw = "50", networkFee = "2"),
        CryptoDef("Tether", "Tether", "USDT", 6, "1", erc20 = true, minWithdraw = "10", networkFee = "1"),
    )

    /** Units of each currency per US dollar. */
    val currencies = linkedMapOf(
        "USD" to ("US Dollar" to "1"), "EUR" to ("Euro" to "0.92"), "GBP" to ("British Pound" to "0.79"),
        "NGN" to ("Nigerian Naira" to "1500"), "INR" to ("Indian Rupee" to "83"), "BRL" to ("Brazilian Real" to "4.9"),
        "CAD" to ("Canadian Dollar" to "1.35"), "KES" to ("Kenyan Shilling" to "150"),
    )
    val symbols = mapOf("USD" to "$", "EUR" to "€", "GBP" to "£", "NGN" to "₦", "INR" to "₹", "BRL" to "R$", "CAD" to "C$", "KES" to "KSh")

    /** Ids as the app's PaymentMethod constants spell them. */
    val methods = listOf(
        MethodDef("Bank-transfer", "Bank transfer", "bank"), MethodDef("Bank-Transfer(SEPA)", "SEPA transfer", "bank"),
        MethodDef("PayPal", "PayPal", "online"), MethodDef("Revolut", "Revolut", "online"),
        MethodDef("Transferwise", "Wise", "online"), MethodDef("M-Pesa", "M-Pesa", "mobile"),
        MethodDef("Cash-deposit", "Cash deposit", "cash"), MethodDef("Cash", "Cash in person", "cash"),
        MethodDef("Amazon-Gift-Card", "Amazon gift card", "giftcards"),
    )
    val categories = mapOf("bank" to "Bank transfers", "online" to "Online wallets", "mobile" to "Mobile money",
        "cash" to "Cash", "giftcards" to "Gift cards")

    /** Tag id to name, description and the tags it can't stand with. */
    val tags = linkedMapOf(
        "no-verification" to Triple("No verification", "The trader asks for no ID", listOf("photo-id")),
        "photo-id" to Triple("Photo ID required", "Show a photo ID before paying", listOf("no-verification")),
        "receipt-required" to Triple("Receipt required", "Send the payment receipt in the chat", emptyList()),
        "first-party-only" to Triple("First-party payments only", "Pay from an account in your own name", emptyList()),
    )
    val vasps = listOf("vasp-1" to "Coinvault Exchange", "vasp-2" to "Northwind Custody")

    /** Card terms per type: min load, min unload, min create, load fee %, min load fee, unload fee %, non-USD fee %, creation fee, termination fee. */
    val cardTerms = mapOf(
        "lite" to listOf(10f, 10f, 20f, 1.5f, 1f, 1f, 2f, 5f, 2f),
        "premium" to listOf(50f, 20f, 100f, 1f, 1f, 0.5f, 1.5f, 15f, 5f),
    )
    val cardKeys = listOf("minLoadAmount", "minUnloadAmount", "minCreateAmount", "loadFee", "minLoadFee", "unLoadFee",
        "nonUSDFee", "cardCreationFee", "terminationFee")

    fun crypto(key: String?): CryptoDef? = key?.trim()?.let { k ->
        cryptos.firstOrNull { it.id.equals(k, true) || it.symbol.equals(k, true) || it.name.equals(k, true) }
    }

    fun cryptoOrFail(key: String?) = crypto(key) ?: throw ApiError(400, "Unknown crypto: $key")

    fun currency(key: String?): String? = key?.trim()?.uppercase()?.takeIf { it in currencies }

    fun currencyOrFail(key: String?) = currency(key) ?: throw ApiError(400, "Unknown currency: $key")

    fun method(key: String?): MethodDef? = key?.trim()?.let { k -> methods.firstOrNull { it.id.equals(k, true) || it.name.equals(k, true) } }

    fun methodOrFail(key: String?) = method(key) ?: throw ApiError(400, "Unknown payment method: $key")

    /** Market price of one unit of [crypto] in [currency]. */
    fun price(crypto: String, currency: String = "USD"): BigDecimal =
        BigDecimal(cryptoOrFail(crypto).usd) * BigDecimal(currencies.getValue(currencyOrFail(currency)).second)

    fun toCrypto(crypto: String, usd: BigDecimal): BigDecimal =
        usd.divide(price(crypto), cryptoOrFail(crypto).precision, RoundingMode.HALF_UP)

    fun tagJson(id: String) = tags[id]?.let { (name, description, collides) ->
        obj("id" to id, "name" to name, "description" to description, "collides" to collides)
    }
}

internal class DefinitionsArea(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/ticker.php"] = ::ticker
        routes["/tags"] = { call ->
            Defs.methodOrFail(call.req("payment-method"))
            obj("tags" to Defs.tags.keys.map { Defs.tagJson(it) })
        }
        routes["/fees"] = ::fees
        routes["/rates"] = ::rates
        routes["/various/conversion.php"] = { call ->
            val amount = call.opt("amount")?.toBigDecimalOrNull() ?: BigDecimal.ONE
            obj("rate" to (Defs.price(call.req("crypto"), call.req("currency")) * amount).plain(2))
        }
    }

    private fun ticker(call: Call): Any {
        if (call.opt("v") != "2") throw ApiError(400, "Unsupported version")
        val listed = s.listings.values.filter { it.enabled }
        return obj(
            "payment_methods_curr" to Defs.currencies.map { (id, v) -> obj("name" to id, "full_name" to v.first, "symbol" to Defs.symbols[id]) },
            "cryptos" to Defs.cryptos.map {
                obj("name" to it.name, "full_name" to it.id, "symbol" to it.symbol, "precision" to it.precision.toString(),
                    "isERC20" to it.erc20.bit().toString())
            },
            "payment_methods" to Defs.methods.map { obj("name" to it.name, "full_name" to it.id, "category" to it.category) },
            "payment_method_categories" to Defs.categories.map { (id, name) ->
                obj("category" to id, "name" to name, "count" to listed.count { Defs.method(it.paymentMethod)?.category == id }.toString())
            },
            "availableVASPs" to Defs.vasps.map { obj("vaspName" to it.second, "vaspID" to it.first) },
            "payment_method_tags" to Defs.tags.keys.map { Defs.tagJson(it) },
            "cardDetails" to Defs.cardTerms.mapValues { (_, terms) -> Defs.cardKeys.zip(terms).toMap() },
        )
    }

    /** The fee choices a listing owner can charge for this crypto, currency and payment method. */
    private fun fees(call: Call): Any {
        call.user()
        val crypto = Defs.cryptoOrFail(call.req("crypto"))
        val currency = Defs.currencyOrFail(call.req("currency"))
        val method = Defs.methodOrFail(call.req("payment-method"))
        val choices = if (method.category == "cash") listOf("0", "1") else listOf("0", "0.5", "1", "2")
        return obj("fees" to choices.map {
            obj("id" to it, "title" to "$it%", "message" to "The buyer pays $it% on top, in ${crypto.symbol}, for ${method.name} in $currency")
        })
    }

    /** Market price, and how much of the user's balance that price can sell (balanceLimit, in the currency). */
    private fun rates(call: Call): Any {
        val user = call.user()
        val crypto = Defs.cryptoOrFail(call.req("crypto"))
        val price = Defs.price(crypto.id, call.req("currency"))
        return obj("price" to price.plain(2), "balanceLimit" to (user.balance(crypto.id) * price).plain(2))
    }
}
