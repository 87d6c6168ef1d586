// Stand-in server's /wallet/card endpoints: virtual cards created, loaded and unloaded from crypto
// balances at the card terms /ticker.php serves, frozen, shown (with a 2FA code) and terminated
// (part of the stand-in for the app's HTTP server; see StubServer).
package com.jalrivio.stubserver

import java.math.BigDecimal
import java.math.RoundingMode

internal class CardRoutes(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/wallet/card/createCard"] = ::create
        routes["/wallet/card/showCardDetails"] = { call ->
            val (user, card) = card(call)
            requireTwoFactor(user, call.opt("2fa"))
            obj("cardNumber" to card.number, "cardExpiration" to card.expiration, "cardCode" to card.cvc,
                "cardName" to (user.fullName ?: user.username))
        }
        routes["/wallet/card/freezeCard"] = { call ->
            val (_, card) = card(call)
            if (card.status != "active") throw ApiError(400, "Only an active card can be frozen")
            card.status = "frozen"
            obj("msg" to "Card frozen")
        }
        routes["/wallet/card/unfreezeCard"] = { call ->
            val (user, card) = card(call)
            requireTwoFactor(user, call.opt("2fa"))
            if (card.status != "frozen") throw ApiError(400, "The card is not frozen")
            card.status = "active"
            obj("msg" to "Card unfrozen")
        }
        routes["/wallet/card/terminate"] = ::terminate
        routes["/wallet/card/loadFunds"] = { call -> move(call, load = true) }
        routes["/wallet/card/unloadFunds"] = { call -> move(call, load = false) }
        routes["/wallet/card/transactions"] = { call ->
            obj("transactions" to card(call).second.transactions.reversed().map { WalletArea.txJson(it) })
        }
    }

    private fun terms(type: String) = Defs.cardKeys.zip(Defs.cardTerms.getValue(type)).toMap().mapValues { BigDecimal(it.value.toString()) }

    private fun card(call: Call): Pair<Account, Card> {
        val user = call.user()
        val card = user.cards[call.req("cardID")] ?: throw ApiError(404, "Card not found")
        if (card.status == "terminated") throw ApiError(400, "The card is terminated")
        return user to card
    }

    private fun requireTwoFactor(user: Account, code: String?) {
        val secret = user.twoFactorSecret ?: throw ApiError(400, "Enable two-factor authentication first", "2fa")
        if (!Totp.verify(secret, code)) throw ApiError(403, "Wrong 2FA code", "2fa")
    }

    private fun create(call: Call): Any {
        val user = call.user()
        val type = call.req("cardType").lowercase().takeIf { it in Defs.cardTerms } ?: throw ApiError(400, "Unknown card type")
        if (call.req("termsAccepted") !in setOf("1", "true")) throw ApiError(406, "Accept the card terms to continue")
        if (type == "premium" && !user.idVerified) throw ApiError(403, "Verify your identity for a premium card", "kyc")
        val crypto = Defs.cryptoOrFail(call.req("fromCrypto"))
        val amount = call.num("amountInUSD")
        val terms = terms(type)
        if (amount < terms.getValue("minCreateAmount")) throw ApiError(400, "The minimum is ${terms.getValue("minCreateAmount").plain(2)} USD")
        user.add(crypto.id, Defs.toCrypto(crypto.id, amount + terms.getValue("cardCreationFee")).negate())
        val number = "4" + (1..15).map { s.random.nextInt(10) }.joinToString("")
        val card = Card(s.id(), type, crypto.id, number, "12/29", "%03d".format(s.random.nextInt(1000)))
        card.balanceUsd = amount
        card.transactions.add(Tx(now(), crypto.name, amount, "1", s.token(), "completed", "Card created"))
        user.cards[card.id] = card
        return obj("cardID" to card.id, "cardType" to type, "cardBalanceInUSD" to amount.plain(2), "msg" to "Card created")
    }

    private fun terminate(call: Call): Any {
        val (user, card) = card(call)
        val refund = card.balanceUsd - terms(card.type).getValue("terminationFee")
        if (refund.signum() > 0) user.add(card.crypto, Defs.toCrypto(card.crypto, refund))
        card.balanceUsd = BigDecimal.ZERO
        card.status = "terminated"
        return obj("msg" to "Card terminated")
    }

    private fun move(call: Call, load: Boolean): Any {
        val (user, card) = card(call)
        if (card.status != "active") throw ApiError(400, "The card is not active")
        val crypto = Defs.cryptoOrFail(call.req(if (load) "fromCrypto" else "toCrypto"))
        val amount = call.num("amountInUSD")
        val terms = terms(card.type)
        val min = terms.getValue(if (load) "minLoadAmount" else "minUnloadAmount")
        if (amount < min) throw ApiError(400, "The minimum is ${min.plain(2)} USD")
        val percent = amount * terms.getValue(if (load) "loadFee" else "unLoadFee").divide(BigDecimal(100), 6, RoundingMode.HALF_UP)
        if (load) {
            val fee = percent.max(terms.getValue("minLoadFee"))
            user.add(crypto.id, Defs.toCrypto(crypto.id, amount + fee).negate())
            card.balanceUsd += amount
        } else {
            if (amount > card.balanceUsd) throw ApiError(400, "The card balance is too low")
            card.balanceUsd -= amount
            user.add(crypto.id, Defs.toCrypto(crypto.id, amount - percent))
        }
        card.transactions.add(Tx(now(), crypto.name, amount, if (load) "1" else "2", s.token(), "completed"))
        return obj("msg" to if (load) "Card loaded" else "Card unloaded")
    }
}
