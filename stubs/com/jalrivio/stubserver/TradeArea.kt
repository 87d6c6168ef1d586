// Stand-in server's /trade, /chat and /notifications endpoints and trade media: a trade started on a
// listing moves in_progress -> escrow -> paid -> release (or cancel, dispute), with crypto held in
// escrow and handed over on release (part of the stand-in for the app's HTTP server; see StubServer).
package com.jalrivio.stubserver

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant

internal class TradeArea(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>, prefixRoutes: MutableMap<String, (Call) -> Any?>) {
        routes["/trade/initiate"] = ::initiate
        routes["/trade/show"] = ::show
        routes["/trade/activeTrades.php"] = { call ->
            history(call) { t -> (t.status.startsWith("in_progress") || t.status == "under_dispute") &&
                mapOf("state" to t.status, "crypto" to t.listing.crypto, "payment_method" to t.listing.paymentMethod,
                    "payment_method_curr" to t.listing.currency).all { (field, value) -> call.opt(field).let { it == null || it == value } } }
        }
        routes["/trade/trades"] = { call -> history(call) { true } }
        routes["/trade/filter"] = { call ->
            val ids = call.req("tradeIDs").split(",").map { it.trim() }.toSet()
            history(call) { it.id in ids }
        }
        routes["/notifications/readall"] = { call ->
            val user = call.user()
            s.trades.values.forEach { it.unread.remove(user.id) }
            obj("code" to "200", "msg" to "All read")
        }
        prefixRoutes["/trade/"] = ::perform
        routes["/chat/fetch_msg"] = ::fetch
        routes["/chat/send_msg"] = ::send
        routes["/send_trade_media"] = ::sendMedia
        prefixRoutes["/trade_media/"] = ::download
    }

    private fun trade(call: Call, id: String): Pair<Account, Trade> {
        val user = call.user()
        val trade = s.trades[id] ?: throw ApiError(404, "Trade not found")
        if (user.id != trade.buyerId && user.id != trade.sellerId) throw ApiError(403, "This is not your trade")
        return user to trade
    }

    private fun initiate(call: Call): Any {
        val user = call.user()
        val listing = s.listings[call.req("listing_id")]?.takeIf { it.enabled } ?: throw ApiError(404, "Listing not available")
        val owner = s.accounts.getValue(listing.ownerId)
        if (owner.id == user.id) throw ApiError(400, "You can't trade with your own listing")
        if (user.username in owner.blocked || owner.username in user.blocked) throw ApiError(403, "You can't trade with this trader")
        if (user.country != null && user.country in listing.countryBlocklist) throw ApiError(403, "This listing is not offered in your country")
        // The amount comes in the crypto (the listing details' openingTradeAmount); the limits are in the currency.
        val rate = ListingsArea.rate(listing)
        val crypto = call.num("amount").setScale(Defs.cryptoOrFail(listing.crypto).precision, RoundingMode.HALF_UP)
        val amount = (crypto * rate).setScale(2, RoundingMode.HALF_UP)
        if (amount < listing.min || amount > listing.max) throw ApiError(400, "Amount must be between ${listing.min.plain()} and ${listing.max.plain()}")
        val seller = if (listing.type == "sell") owner else user
        val buyer = if (listing.type == "sell") user else owner
        val trade = Trade(s.id(), listing, owner.id, user.id, seller.id, buyer.id, amount, crypto, rate, now())
        s.trades[trade.id] = trade
        system(trade, "${buyer.username} wants to buy ${crypto.plain()} ${listing.crypto} for ${amount.plain(2)} ${listing.currency}")
        listing.autoTradeMessage?.let { trade.chat.add(ChatMessage(s.id(), owner.id, it, now())) }
        trade.unread.add(owner.id)
        return obj("id" to trade.id, "trade_id" to trade.id, "msg" to "Trade started")
    }

    private fun show(call: Call): Any {
        val (user, t) = trade(call, call.req("trade_id"))
        t.unread.remove(user.id)
        val other = s.accounts[t.other(user.id)]
        val buying = user.id == t.buyerId
        val crypto = Defs.cryptoOrFail(t.listing.crypto)
        val method = Defs.methodOrFail(t.listing.paymentMethod)
        return obj(
            "open_trade" to obj("id" to t.id, "type" to if (buying) "buying" else "selling",
                "offer_amount" to if (buying) t.fiatAmount.plain(2) else t.cryptoAmount.plain(),
                "receive_amount" to if (buying) t.cryptoAmount.plain() else t.fiatAmount.plain(2),
                "fee_description" to t.listing.fee?.let { "The buyer pays a $it% fee" },
                "crypto" to obj("id" to crypto.id, "name" to crypto.name, "symbol" to crypto.symbol),
                "payment_method" to obj("id" to method.id, "name" to method.name, "currency" to t.listing.currency),
                "rate" to t.rate.plain(2), "min_amount" to t.listing.min, "max_amount" to t.listing.max,
                "initiated_at" to t.at, "description" to t.listing.description,
                "trader" to obj("id" to other?.id.orEmpty(), "name" to (other?.username ?: "deleted"),
                    "rating" to (other?.feedback?.map { it.stars }?.average()?.takeIf { !it.isNaN() }?.toFloat() ?: 0f),
                    "last_seen" to (other?.lastSeen ?: t.at),
                    "country" to other?.country?.takeIf { other.privacy["hideTradeLocation"] != 1 }?.let { obj("code" to it, "name" to it) },
                    "reg_ip" to null, "current_ip" to null,
                    "verification" to (other?.let { ListingsArea.verification(it) } ?: obj()))),
            "status" to status(t, user),
        )
    }

    /** The trade's state as [user] sees it, with the actions open to them now. */
    private fun status(t: Trade, user: Account): Any {
        val seller = user.id == t.sellerId
        val open = allowed(t, user)
        val timer = if (t.status == "in_progress" || t.status == "in_progress_escrowed") {
            (Instant.parse(t.at).epochSecond + t.listing.paymentWindow.toLong() * 60 - Instant.now().epochSecond).coerceAtLeast(0)
        } else 0
        val description = when (t.status) {
            "in_progress" -> if (seller) "Put the coins in escrow to go on" else "Wait for the seller to put the coins in escrow"
            "in_progress_escrowed" -> if (seller) "Wait for the buyer's payment" else "Pay the seller, then mark the trade paid"
            "in_progress_paid" -> if (seller) "Check the payment, then release the coins" else "Wait for the seller to release the coins"
            "under_dispute" -> "A moderator is looking at this trade"
            "completed" -> "The trade is complete"
            else -> "The trade was cancelled"
        }
        return obj("actions" to ACTIONS.filter { it in open || it == "cancel" && t.status.startsWith("in_progress") }.map { action ->
            obj("id" to action, "name" to action.replaceFirstChar { it.uppercase() }, "state" to if (action in open) "enabled" else "disabled",
                "confirmationModal" to obj("title" to "${action.replaceFirstChar { it.uppercase() }} this trade?",
                    "body" to "Trade ${t.id}: ${t.cryptoAmount.plain()} ${t.listing.crypto} for ${t.fiatAmount.plain(2)} ${t.listing.currency}",
                    "extraStepVerificationMsg" to if (action == "release" && user.extraStep["trading"] == "2FA") "Enter your verification code" else null))
        }, "type" to t.status, "description" to description, "timer" to timer.toString())
    }

    private fun allowed(t: Trade, user: Account): Set<String> {
        val seller = user.id == t.sellerId
        return when (t.status) {
            "in_progress" -> if (seller) setOf("escrow", "cancel") else setOf("cancel")
            "in_progress_escrowed" -> if (seller) emptySet() else setOf("paid", "cancel")
            "in_progress_paid" -> if (seller) setOf("release", "dispute") else setOf("dispute")
            "completed" -> if (user.id in t.feedbackBy) emptySet() else setOf("feedback")
            else -> emptySet()
        }
    }

    private fun perform(call: Call): Any {
        val action = call.path.removePrefix("/trade/")
        if (action !in ACTIONS) throw ApiError(404, "Unknown trade action $action")
        val (user, t) = trade(call, call.req("trade_id"))
        if (action !in allowed(t, user)) throw ApiError(400, "You can't $action this trade now")
        val seller = s.accounts[t.sellerId]
        val buyer = s.accounts[t.buyerId]
        when (action) {
            "escrow" -> {
                user.add(t.listing.crypto, t.cryptoAmount.negate())
                t.status = "in_progress_escrowed"
            }
            "paid" -> t.status = "in_progress_paid"
            "release" -> {
                AccountArea.checkExtraStep(s, user, "trading", call.opt("extraStepVerificationCode"))
                buyer?.add(t.listing.crypto, t.cryptoAmount)
                // Rewards are paid in BTC, ETH or USDT: a trade in another crypto pays its share's worth in USDT.
                val share = t.cryptoAmount * REFERRAL_SHARE
                val (rewardCrypto, reward) = if (t.listing.crypto in REWARD_CRYPTOS) t.listing.crypto to share
                else "Tether" to Defs.toCrypto("Tether", share * Defs.price(t.listing.crypto))
                listOfNotNull(buyer, seller).mapNotNull { a -> a.referrer?.let { s.accounts[it] } }.forEach { ref ->
                    ref.rewards[rewardCrypto] = (ref.rewards[rewardCrypto] ?: BigDecimal.ZERO) + reward
                }
                t.status = "completed"
            }
            "cancel" -> {
                if (t.status == "in_progress_escrowed") seller?.add(t.listing.crypto, t.cryptoAmount)
                t.status = "cancelled"
            }
            "dispute" -> t.status = "under_dispute"
            "feedback" -> {
                val stars = call.req("stars").toIntOrNull()?.takeIf { it in 1..5 } ?: throw ApiError(400, "Rate from 1 to 5 stars")
                s.accounts[t.other(user.id)]?.feedback?.add(Feedback(user.id, stars, call.opt("description") ?: "",
                    "${t.fiatAmount.plain(2)} ${t.listing.currency}", now()))
                t.feedbackBy.add(user.id)
            }
        }
        if (action != "feedback") system(t, "${user.username}: $action")
        t.unread.add(t.other(user.id))
        return obj("status" to status(t, user), "msg" to "Done")
    }

    private fun history(call: Call, filter: (Trade) -> Boolean): Any {
        val user = call.user()
        return obj("trades" to s.trades.values.filter { (it.buyerId == user.id || it.sellerId == user.id) && filter(it) }.map { t ->
            obj("id" to t.id, "trade_type" to if (t.buyerId == user.id) "buying" else "selling", "curr_one" to t.listing.crypto,
                "payment_method" to t.listing.paymentMethod, "payment_method_curr" to t.listing.currency, "rate" to t.rate.plain(2),
                "curr_one_amount" to t.cryptoAmount.plain(), "payment_method_amount" to t.fiatAmount.plain(2), "status" to t.status,
                "notification" to (user.id in t.unread).bit(), "other_trader_username" to (s.accounts[t.other(user.id)]?.username ?: "deleted"),
                "last_updated_at" to t.updatedAt)
        })
    }

    private fun fetch(call: Call): Any {
        val (user, t) = trade(call, call.req("trade_id"))
        t.unread.remove(user.id)
        return obj("status" to status(t, user), "chat" to t.chat.map { m ->
            obj("msg" to (m.file?.let { mediaUrl(m.id) } ?: m.text), "sent_at" to m.at, "msg_id" to m.id,
                "user" to obj("name" to (m.from?.let { s.accounts[it]?.username } ?: "System"),
                    "type" to when (m.from) { null -> "system"; user.id -> "user"; else -> "other" }),
                "type_metadata" to m.file?.let { obj("name" to it.name, "type" to it.contentType, "size" to it.bytes.size.toLong()) })
        }, "traderLastSeen" to (s.accounts[t.other(user.id)]?.lastSeen ?: t.at))
    }

    private fun send(call: Call): Any {
        val (user, t) = trade(call, call.req("trade_id"))
        val message = ChatMessage(s.id(), user.id, call.req("message"), now())
        t.chat.add(message)
        t.unread.add(t.other(user.id))
        t.updatedAt = message.at
        return obj("id" to message.id, "fileURL" to null, "type_metadata" to null)
    }

    private fun sendMedia(call: Call): Any {
        val (user, t) = trade(call, call.req("forTradeID"))
        if (call.req("uploaderID") != user.id || call.req("accessFileToken") != user.accessFileToken) throw ApiError(403, "Wrong uploader")
        val file = call.files["currentFile"] ?: throw ApiError(400, "Missing field: currentFile")
        if (file.contentType !in MEDIA_TYPES) throw ApiError(415, "Only PNG, JPEG, PDF or MP4 files")
        if (file.bytes.size > MAX_MEDIA) throw ApiError(413, "The file is too large")
        val message = ChatMessage(s.id(), user.id, file.name, now(), file)
        t.chat.add(message)
        t.unread.add(t.other(user.id))
        t.updatedAt = message.at
        return obj("id" to message.id, "fileURL" to mediaUrl(message.id),
            "type_metadata" to obj("name" to file.name, "type" to file.contentType, "size" to file.bytes.size.toLong()))
    }

    /** A chat attachment, for a participant's file token. */
    private fun download(call: Call): Any {
        val id = call.path.removePrefix("/trade_media/")
        val t = s.trades.values.firstOrNull { tr -> tr.chat.any { it.id == id && it.file != null } } ?: throw ApiError(404, "No such file")
        val token = call.req("accessFileToken")
        if (listOf(t.buyerId, t.sellerId).none { s.accounts[it]?.accessFileToken == token }) throw ApiError(403, "Not allowed")
        return t.chat.first { it.id == id }.file!!
    }

    private fun mediaUrl(id: String) = "${s.baseUrl}/trade_media/$id"

    private fun system(t: Trade, text: String) {
        t.chat.add(ChatMessage(s.id(), null, text, now()))
        t.updatedAt = now()
    }

    companion object {
        val ACTIONS = listOf("escrow", "paid", "release", "cancel", "dispute", "feedback")
        val MEDIA_TYPES = setOf("image/png", "image/jpeg", "application/pdf", "video/mp4")
        const val MAX_MEDIA = 10 * 1024 * 1024
        val REFERRAL_SHARE = BigDecimal("0.002")
        val REWARD_CRYPTOS = listOf("Bitcoin", "Ethereum", "Tether")

        /** The trades with news for [userId], as the login and logged answers list them. */
        fun unread(s: StubServer, userId: String) = s.trades.values.filter { userId in it.unread }
            .map { obj("trade_id" to it.id, "status" to it.status, "last_updated_at" to it.updatedAt) }
    }
}
