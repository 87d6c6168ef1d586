// Stand-in server's /listings endpoints (create, update, list with filters and pages, enable,
// disable, delete) and /trader/profile (part of the stand-in for the app's HTTP server; see StubServer).
package com.jalrivio.stubserver

import java.math.BigDecimal
import java.math.RoundingMode

internal class ListingsArea(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/listings/newlisting"] = ::create
        routes["/listings/updatelisting"] = ::update
        routes["/listings/listings"] = ::search
        routes["/listings/mylistings"] = ::mine
        routes["/listings/getlisting"] = ::get
        routes["/listings/editlisting"] = ::edit
        routes["/listings/enable-listing"] = { setEnabled(it, true) }
        routes["/listings/disable-listing"] = { setEnabled(it, false) }
        routes["/listings/delete-listing.php"] = ::delete
        routes["/trader/profile"] = ::profile
    }

    private fun create(call: Call): Any {
        val user = call.user()
        val crypto = Defs.cryptoOrFail(call.req("curr_one"))
        val method = Defs.methodOrFail(call.req("payment_method"))
        val currency = Defs.currencyOrFail(call.req("payment_method_curr"))
        val country = (call.opt("country") ?: user.country ?: "").uppercase()
        val listing = Listing(s.id(), user.id, currency, crypto.id, method.id, country, now())
        fill(call, listing)
        s.listings[listing.id] = listing
        return obj("msg" to "Listing created")
    }

    private fun update(call: Call): Any {
        val listing = owned(call, call.req("id"))
        fill(call, listing)
        return obj("msg" to "Listing updated")
    }

    /** The fields newlisting and updatelisting share, checked before any is kept. */
    private fun fill(call: Call, listing: Listing) {
        val type = call.req("type").lowercase().takeIf { it == "buy" || it == "sell" } ?: throw ApiError(400, "Type must be buy or sell")
        val autoRate = onOff(call, "auto_rate")
        val autoBuy = onOff(call, "auto_buy_btv")
        val margin = call.opt("margin")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (autoRate && (margin < BigDecimal(-50) || margin > BigDecimal(100))) throw ApiError(400, "Margin must be between -50% and 100%")
        val priceRate = if (autoRate) BigDecimal.ZERO else call.num("price-rate")
        val min = call.num("min_amount")
        val max = call.num("max_amount")
        if (min > max) throw ApiError(400, "The minimum is above the maximum")
        val window = call.req("payment_window").toIntOrNull()?.takeIf { it in 15..1440 } ?: throw ApiError(400, "Payment window: 15 to 1440 minutes")
        val tags = call.opt("tags")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        tags.forEach { tag ->
            val def = Defs.tags[tag] ?: throw ApiError(400, "Unknown tag: $tag")
            def.third.firstOrNull { it in tags }?.let { throw ApiError(400, "Tags $tag and $it can't go together") }
        }
        listing.type = type
        listing.autoRate = autoRate
        listing.margin = margin
        listing.priceRate = priceRate
        listing.min = min
        listing.max = max
        listing.paymentWindow = window.toString()
        listing.autoBuy = autoBuy
        listing.tags = tags
        listing.countryBlocklist = call.opt("country_blocklist")?.split(",")?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }.orEmpty()
        listing.fee = call.opt("fee")
        listing.location = call.opt("location")
        listing.description = call.opt("description") ?: ""
        listing.autoTradeMessage = call.opt("autoTradeMessage")
    }

    /** The app's toOnOff() form of a switch. */
    private fun onOff(call: Call, name: String) = when (call.req(name)) { "on" -> true; "off" -> false; else -> throw ApiError(400, "Invalid $name") }

    private fun owned(call: Call, id: String): Listing {
        val user = call.user()
        val listing = s.listings[id] ?: throw ApiError(404, "Listing not found")
        if (listing.ownerId != user.id) throw ApiError(403, "This is not your listing")
        return listing
    }

    private fun search(call: Call): Any {
        val viewer = call.userOrNull()
        val type = call.opt("type")?.lowercase() ?: "buy"
        val crypto = call.opt("curr_one")?.let { Defs.cryptoOrFail(it).id }
        val methods = call.opt("payment_method")?.split(",")?.map { Defs.methodOrFail(it).id }
        val currency = call.opt("payment_method_curr")?.let { Defs.currencyOrFail(it) }
        val amount = call.opt("amount")?.let { it.toBigDecimalOrNull() ?: throw ApiError(400, "Invalid amount") }
        val country = call.opt("country")?.uppercase()
        val tag = call.opt("tags")
        val page = call.opt("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val visible = s.listings.values.filter { l ->
            val owner = s.accounts[l.ownerId]
            l.enabled && owner != null && !owner.restricted && takerSide(l.type) == type &&
                (viewer == null || (owner.username !in viewer.blocked && viewer.username !in owner.blocked &&
                    viewer.country !in l.countryBlocklist))
        }
        val matching = visible.filter { l ->
            (crypto == null || l.crypto == crypto) && (methods == null || l.paymentMethod in methods) &&
                (currency == null || l.currency == currency) && (country == null || l.country == country) &&
                (tag == null || tag in l.tags) && (amount == null || (amount >= l.min && amount <= l.max))
        }
        val sorted = when (call.opt("sort")) {
            "recent" -> matching.sortedByDescending { it.createdAt }
            "cheapest" -> matching.sortedBy { rate(it) }
            "crypto" -> matching.sortedBy { it.crypto }
            "payment_method" -> matching.sortedBy { it.paymentMethod }
            "limits" -> matching.sortedBy { it.min }
            else -> matching.sortedWith(compareByDescending<Listing> { rating(it.ownerId) }.thenBy { rate(it) })
        }
        return obj(
            "listings" to sorted.drop((page - 1) * PER_PAGE).take(PER_PAGE).map { listingJson(it) },
            "popular_listings" to visible.groupBy { it.paymentMethod }.entries.sortedByDescending { it.value.size }.take(5).map { (id, ls) ->
                val def = Defs.method(id)!!
                obj("category" to def.category, "name" to def.name, "full_name" to id, "listing_count" to ls.size)
            },
            "popular_country" to visible.groupingBy { it.country }.eachCount().maxByOrNull { it.value }?.key,
            "popular_currency" to visible.groupingBy { it.currency }.eachCount().maxByOrNull { it.value }?.key,
            "pagination" to obj("per_page" to PER_PAGE.toFloat(), "page" to page, "totalListings" to sorted.size),
        )
    }

    private fun mine(call: Call): Any {
        val user = call.user()
        return obj("listings" to s.listings.values.filter { it.ownerId == user.id }.map {
            obj("trade_type" to it.type + "ing", "listing_id" to it.id, "state" to if (it.enabled) "enabled" else "disabled",
                "curr_one" to it.crypto, "payment_method" to it.paymentMethod, "payment_method_curr" to it.currency,
                "min" to it.min, "max" to it.max, "rate" to rate(it).plain(2), "margin" to it.margin,
                "country" to it.country, "tags" to it.tags.map { t -> Defs.tagJson(t) })
        }, "custodial_warning_visible" to 0, "maxLimitAdjustedWarning" to 0)
    }

    private fun get(call: Call): Any {
        val viewer = call.userOrNull()
        val l = s.listings[call.req("listing_id")] ?: throw ApiError(404, "Listing not found")
        if (!l.enabled && l.ownerId != viewer?.id) throw ApiError(404, "Listing not available")
        val owner = s.accounts.getValue(l.ownerId)
        return obj(
            "lowner" to obj("name" to owner.username, "rating" to rating(owner.id), "last_seen" to owner.lastSeen,
                "url" to profileUrl(owner), "id" to owner.id, "trader_badges" to badges(owner)),
            "listing" to obj("type" to takerSide(l.type), "currency_one" to l.crypto, "payment_method" to l.paymentMethod,
                "payment_method_curr" to l.currency, "max_amount" to l.max, "min_amount" to l.min, "limit_curr" to l.currency,
                "rate" to rate(l).plain(2), "margin" to l.margin, "state" to if (l.enabled) "enabled" else "disabled",
                "country" to l.country, "country_code" to l.country, "description" to l.description,
                "payment_window" to l.paymentWindow, "phone_ver" to owner.phoneVerified.bit(), "id_ver" to owner.idVerified.bit(),
                "mail_ver" to owner.emailVerified.bit(), "tags" to l.tags.map { Defs.tagJson(it) },
                "trader_trade_count" to completedTrades(owner.id), "trader_badges" to badges(owner)),
        )
    }

    private fun edit(call: Call): Any {
        val l = owned(call, call.req("listing_id"))
        return obj("listing" to obj(
            "currency_one" to l.crypto, "payment_method" to l.paymentMethod, "payment_method_curr" to l.currency,
            // The price step's rate, to which the form applies the margin: the market price (as /rates' price) or the fixed price.
            "margin" to l.margin.toFloat(), "type" to l.type, "rate" to (if (l.autoRate) Defs.price(l.crypto, l.currency) else l.priceRate).plain(2), "auto_rate" to l.autoRate.bit(),
            "min_amount" to l.min, "max_amount" to l.max, "limit_curr" to l.currency,
            "payment_method_curr_ind" to Defs.currencies.keys.indexOf(l.currency), "country" to l.country,
            "country_code" to l.country, "description" to l.description, "autoTradeMessage" to l.autoTradeMessage,
            "payment_window" to l.paymentWindow, "fee" to l.fee, "tags" to l.tags.map { Defs.tagJson(it) },
            "country_blocklist" to l.countryBlocklist.map { it.lowercase() }))
    }

    private fun setEnabled(call: Call, enabled: Boolean): Any {
        val user = call.user()
        val targets = if (call.opt("all") == "1") s.listings.values.filter { it.ownerId == user.id }
        else listOf(owned(call, call.req("listing_id")))
        targets.forEach { it.enabled = enabled }
        return obj("msg" to if (enabled) "Listing enabled" else "Listing disabled")
    }

    private fun delete(call: Call): Any {
        val l = owned(call, call.req("listing_id"))
        if (s.trades.values.any { it.listing === l && it.status.startsWith("in_progress") }) {
            throw ApiError(400, "The listing has open trades")
        }
        s.listings.remove(l.id)
        return obj("msg" to "Listing deleted")
    }

    private fun profile(call: Call): Any {
        val viewer = call.userOrNull()
        val id = call.req("trader_id")
        val t = s.accounts[id] ?: s.findByName(id) ?: throw ApiError(404, "Trader not found")
        val hideLocation = t.privacy["hideProfileLocation"] == 1
        val hideStats = t.privacy["hideProfileStats"] == 1
        val volume = { crypto: String -> s.trades.values.filter { it.status == "completed" && (it.buyerId == t.id || it.sellerId == t.id) && it.listing.crypto == crypto }
            .fold(BigDecimal.ZERO) { sum, tr -> sum + tr.cryptoAmount }.plain().takeUnless { hideStats } }
        val volumes = Defs.cryptos.map { "total_trades_volume_${it.symbol.lowercase()}" to volume(it.id) }
        return obj(
            "trader" to obj(*volumes.toTypedArray(), "name" to t.username, "last_seen" to t.lastSeen, "country" to t.country.takeUnless { hideLocation },
                "country_code" to t.country.takeUnless { hideLocation }, "feedback" to rating(t.id).toString(),
                "email_ver" to t.emailVerified.bit().toString(),
                "id_ver_name" to t.fullName.takeIf { t.idVerified }?.let { VerificationRoutes.shownName(it, t.nameVisibility) },
                "phone_ver" to t.phoneVerified.bit().toString(), "id_ver" to t.idVerified.bit().toString(),
                "registered_at" to t.registeredAt, "total_trades" to completedTrades(t.id).toString(),
                "reg_ip" to null, "current_ip" to null,
                "verification" to verification(t), "trader_badges" to badges(t),
                "isBlocked" to (viewer != null && t.username in viewer.blocked).bit().toString()),
            "feedback" to t.feedback.map {
                obj("volume_rate" to it.volume, "rated_at" to it.at, "rating_stars" to it.stars.toString(),
                    "message" to it.message, "imported" to "0")
            },
            "listings" to s.listings.values.filter { it.ownerId == t.id && it.enabled }.map { listingJson(it) },
        )
    }

    private fun listingJson(l: Listing): Any {
        val owner = s.accounts.getValue(l.ownerId)
        return obj("trade_type" to takerSide(l.type), "listing_id" to l.id, "curr_one" to l.crypto, "payment_method" to l.paymentMethod,
            "payment_method_curr" to l.currency, "max" to l.max, "min" to l.min, "margin" to l.margin,
            "rate" to rate(l).plain(2), "country" to l.country, "description" to l.description,
            "trader_name" to owner.username, "trader_url" to profileUrl(owner), "trader_last_seen" to owner.lastSeen,
            "trader_feedback" to rating(owner.id).toString(), "tags" to l.tags.map { Defs.tagJson(it) },
            "trader_trade_count" to completedTrades(owner.id), "trader_badges" to badges(owner),
            "isHot" to (s.trades.values.count { it.listing === l } >= 3))
    }

    /** A listing's type as its taker reads it, where the app browses listings: an owner's sell is the taker's buy. */
    private fun takerSide(ownerType: String) = if (ownerType == "sell") "buy" else "sell"

    private fun profileUrl(a: Account) = "${s.baseUrl}/profile/${a.username}"

    private fun completedTrades(userId: String) = s.trades.values.count { it.status == "completed" && (it.buyerId == userId || it.sellerId == userId) }

    private fun rating(userId: String): Float = s.accounts[userId]?.feedback?.map { it.stars }?.average()?.takeIf { !it.isNaN() }?.toFloat() ?: 0f

    private fun badges(a: Account) = obj("proTrader" to (completedTrades(a.id) >= 100), "trustedTrader" to a.idVerified, "thunderTrader" to false)

    companion object {
        const val PER_PAGE = 20

        /** Price of one coin in the listing's currency: the market price with the margin, or the fixed price. */
        fun rate(l: Listing): BigDecimal = if (l.autoRate) {
            (Defs.price(l.crypto, l.currency) * (BigDecimal(100) + l.margin)).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        } else l.priceRate

        fun verification(t: Account) = obj("name" to t.fullName.takeIf { t.idVerified }, "mobile" to t.phone?.let { it.dialing + it.number },
            "mobile_verified" to t.phoneVerified.bit(), "identity_verified" to t.idVerified.bit(),
            "document" to AccountArea.documentType(t).takeIf { it.isNotEmpty() }?.let { obj("type" to it, "country" to t.country?.let { c -> obj("code" to c, "name" to c) }) })
    }
}
