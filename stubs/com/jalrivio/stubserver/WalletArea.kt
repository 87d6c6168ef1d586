// Stand-in server's /wallet endpoints: balances, deposit addresses, transactions, the withdraw steps
// (init, fee, beneficiary, emailed code or link; an external one stays pending until an operator
// completes or fails it), swaps at its own rates, and virtual cards (part of the stand-in for the
// app's HTTP server; see StubServer).
package com.jalrivio.stubserver

import java.math.BigDecimal
import java.math.RoundingMode

internal class WalletArea(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/wallet/balances"] = ::balances
        routes["/wallet/deposit"] = ::deposit
        routes["/wallet/transactions"] = { call ->
            val user = call.user()
            val crypto = Defs.cryptoOrFail(call.req("crypto")).id
            obj("transactions" to user.transactions.filter { it.crypto == crypto }.reversed().map { txJson(it) })
        }
        routes["/wallet/withdraw/v2/initWithdraw.php"] = ::initWithdraw
        routes["/wallet/withdraw/v2/setWithdrawFee.php"] = ::setFee
        routes["/wallet/withdraw/v2/setBeneficiaryInfo.php"] = ::setBeneficiary
        routes["/wallet/withdraw/v2/finalizeWithdrawal.php"] = ::finalizeWithdraw
        routes["/wallet/withdraw/execute"] = ::executeWithdraw
        routes["/wallet/swap/getSwapRate"] = { call -> swap(call, create = false) }
        routes["/wallet/swap/createSwapTransaction"] = { call -> swap(call, create = true) }
        routes["/wallet/swap/getSwapTransactions"] = { call ->
            obj("swapTransactions" to call.user().swaps.reversed().map {
                obj("fromCrypto" to it.from, "toCrypto" to it.to, "swapAmount" to it.received, "swapStatus" to it.status,
                    "time_initiated" to it.at, "time_updated" to it.at)
            })
        }
        CardRoutes(s).register(routes)
    }

    private fun balances(call: Call): Any {
        val user = call.user()
        val total = Defs.cryptos.fold(BigDecimal.ZERO) { sum, c -> sum + user.balance(c.id) * Defs.price(c.id) }
        return obj(
            "balances" to Defs.cryptos.map { c ->
                obj("crypto" to c.id, "balance" to user.balance(c.id), "balance_fiat" to (user.balance(c.id) * Defs.price(c.id)).plain(2),
                    "min" to c.minWithdraw)
            },
            "cardBalances" to user.cards.values.map {
                obj("cardID" to it.id, "balance" to it.balanceUsd.plain(2), "status" to it.status, "cardType" to it.type,
                    "lastDigits" to it.number.takeLast(4))
            },
            "total_balance_fiat" to total.plain(2),
            "needsExtraInfo" to (user.fullName.isNullOrBlank() || user.dateOfBirth.isNullOrBlank() || user.country.isNullOrBlank()).bit(),
        )
    }

    /** The account's address for this crypto, made on first request and kept. */
    private fun deposit(call: Call): Any {
        val user = call.user()
        val crypto = Defs.cryptoOrFail(call.req("crypto"))
        val address = user.depositAddresses.getOrPut(crypto.id) { crypto.symbol.lowercase() + "1" + s.token(16) }
        val tag = if (crypto.symbol == "XRP") user.id.toInt() else null
        return obj("address" to address, "qr" to "${crypto.id.lowercase()}:$address", "destination_tag" to tag,
            "custodial_warning_visible" to 0,
            "address_trc20" to if (crypto.erc20) "T" + address.drop(5) else null, "address_erc20" to if (crypto.erc20) "0x" + address.drop(5) else null,
            "qr_trc20" to if (crypto.erc20) "tron:T" + address.drop(5) else null, "qr_erc20" to if (crypto.erc20) "ethereum:0x" + address.drop(5) else null)
    }

    private fun initWithdraw(call: Call): Any {
        val user = call.user()
        val crypto = Defs.cryptoOrFail(call.req("crypto"))
        val address = call.req("address").trim()
        if (address.length < 20 || address.any { it.isWhitespace() }) throw ApiError(400, "Invalid ${crypto.name} address", "address")
        val amount = call.num("amount")
        if (amount < BigDecimal(crypto.minWithdraw)) throw ApiError(400, "The minimum is ${crypto.minWithdraw} ${crypto.symbol}", "amount")
        if (amount > user.balance(crypto.id)) throw ApiError(400, "Insufficient balance", "amount")
        val base = BigDecimal(crypto.networkFee)
        val fees = linkedMapOf("slow" to base, "normal" to base * BigDecimal(2), "fast" to base * BigDecimal(4))
        val w = Withdrawal(s.id(), crypto.id, address, call.opt("tag"), amount, s.token(8), fees)
        user.withdrawals[w.id] = w
        return obj("withdraw_id" to w.id, "currency" to crypto.id, "fees_hash" to w.feesHash,
            "fees" to fees.map { (name, fee) ->
                obj("name" to name, "amount_crypto" to fee, "amount_fiat" to (fee * Defs.price(crypto.id)).plain(2),
                    "msg" to if (amount + fee > user.balance(crypto.id)) "The fee is taken from the amount" else null)
            },
            "warning_msg" to if (user.depositAddresses.containsValue(address)) "This is your own deposit address" else null)
    }

    private fun withdrawal(call: Call): Pair<Account, Withdrawal> {
        val user = call.user()
        val w = user.withdrawals[call.req("withdraw_id")]?.takeIf { !it.done } ?: throw ApiError(404, "Withdrawal not found")
        return user to w
    }

    private fun setFee(call: Call): Any {
        val (user, w) = withdrawal(call)
        if (call.req("fees_hash") != w.feesHash) throw ApiError(426, "The fees changed; start again")
        val fee = w.fees[call.req("fee_type").lowercase()] ?: throw ApiError(400, "Unknown fee type")
        if (call.req("fee").toBigDecimalOrNull()?.compareTo(fee) != 0) throw ApiError(426, "The fees changed; start again")
        w.fee = fee
        val last = user.withdrawals.values.lastOrNull { it.done && it.address == w.address }
        return obj("msg" to "Fee set", "extraInfoDefaults" to obj("selfCustodial" to (last?.selfCustodial ?: true).bit(),
            "selfBeneficiary" to (last?.selfBeneficiary ?: true).bit()))
    }

    private fun setBeneficiary(call: Call): Any {
        val (user, w) = withdrawal(call)
        if (w.fee == null) throw ApiError(400, "Choose a fee first")
        w.selfBeneficiary = call.req("selfBeneficiary") == "1"
        w.selfCustodial = call.req("selfCustodial") == "1"
        if (!w.selfBeneficiary && call.opt("beneficiaryFullName").isNullOrBlank()) throw ApiError(400, "Enter the beneficiary's full name")
        if (!w.selfCustodial && Defs.vasps.none { it.first == call.opt("beneficiaryVaspId") }) throw ApiError(400, "Choose the beneficiary's provider")
        w.beneficiarySet = true
        val mail = s.mail(user.email, "withdraw")
        w.emailCode = mail.code
        w.linkHash = mail.hash
        return obj("needsStep4" to true, "needsExtraStepVerification" to (user.extraStep["withdrawing"] == "2FA"),
            "step4EmailAddress" to user.email, "msg" to "We sent a confirmation code to ${user.email}")
    }

    private fun finalizeWithdraw(call: Call): Any {
        val (user, w) = withdrawal(call)
        if (!w.beneficiarySet) throw ApiError(400, "Enter the beneficiary first")
        if (call.req("emailCode").trim() != w.emailCode) throw ApiError(400, "Wrong email code")
        return complete(user, w, call.opt("extraStepVerificationCode"))
    }

    /** The emailed link's way: the hash names the withdrawal, whose address, amount and crypto must match. */
    private fun executeWithdraw(call: Call): Any {
        val user = call.user()
        val w = user.withdrawals.values.firstOrNull { !it.done && it.linkHash != null && it.linkHash == call.req("hash") }
            ?: throw ApiError(404, "Invalid or used link")
        if (w.address != call.req("address") || w.amount.compareTo(call.num("amount")) != 0 || w.crypto != Defs.cryptoOrFail(call.req("crypto")).id) {
            throw ApiError(400, "The link doesn't match the withdrawal")
        }
        return complete(user, w, call.opt("extraStepVerificationCode"))
    }

    private fun complete(user: Account, w: Withdrawal, extraCode: String?): Any {
        AccountArea.checkExtraStep(s, user, "withdrawing", extraCode)
        val fee = w.fee!!
        val sent = if (w.amount + fee > user.balance(w.crypto)) w.amount - fee else w.amount
        user.add(w.crypto, (sent + fee).negate())
        w.done = true
        val internal = receive(s, w.address, sent)
        user.transactions.add(Tx(now(), w.crypto, sent, "2", s.token(), if (internal) "completed" else "pending", address = w.address, fee = fee))
        return obj("msg" to "Withdrawal of ${sent.plain()} ${w.crypto} sent")
    }

    private fun swap(call: Call, create: Boolean): Any {
        val user = call.user()
        val from = Defs.cryptoOrFail(call.req("fromCrypto"))
        val to = Defs.cryptoOrFail(call.req("toCrypto"))
        if (from.id == to.id) throw ApiError(400, "Choose two different cryptos")
        val amount = call.opt("swapAmount")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val rate = (BigDecimal(from.usd) * (BigDecimal.ONE - SWAP_SPREAD)).divide(BigDecimal(to.usd), to.precision, RoundingMode.DOWN)
        val min = BigDecimal(10).divide(BigDecimal(from.usd), from.precision, RoundingMode.UP)
        val max = BigDecimal(50000).divide(BigDecimal(from.usd), from.precision, RoundingMode.DOWN)
        val received = (amount * rate).setScale(to.precision, RoundingMode.DOWN)
        if (create) {
            if (amount < min || amount > max) throw ApiError(400, "Swap between ${min.plain()} and ${max.plain()} ${from.symbol}")
            user.add(from.id, amount.negate())
            user.add(to.id, received)
            user.swaps.add(Swap(from.symbol, to.symbol, amount, received, "finalized", now()))
            return obj("swapStatus" to "finalized", "msg" to "Swapped ${amount.plain()} ${from.symbol} for ${received.plain()} ${to.symbol}")
        }
        return obj("swapRate" to rate.plain(to.precision), "minSwapAmount" to min, "maxSwapAmount" to max,
            "exchangeConfirmationAmount" to received, "fromCryptoBalance" to user.balance(from.id),
            "toCryptoBalance" to user.balance(to.id), "swapRateExpiration" to 30)
    }

    companion object {
        val SWAP_SPREAD = BigDecimal("0.01")

        fun txJson(t: Tx) = obj("time_submited_at" to t.at, "confirmations" to if (t.status == "completed") 6 else 0,
            "amount" to t.amount, "tx" to t.tx, "category" to t.category, "transactionComment" to t.comment,
            "explorer" to "https://explorer.example/tx/${t.tx}", "crypto" to t.crypto,
            "status" to obj("action" to t.action, "code" to t.status, "msg" to null, "reason" to t.reason))

        /** An incoming transaction to an address the server issued. */
        fun receive(s: StubServer, address: String, amount: BigDecimal): Boolean {
            val owner = s.accounts.values.firstOrNull { it.depositAddresses.containsValue(address) } ?: return false
            val crypto = owner.depositAddresses.entries.first { it.value == address }.key
            owner.add(crypto, amount)
            owner.transactions.add(Tx(now(), crypto, amount, "1", s.token(), "completed", address = address))
            return true
        }

        /** The oldest pending withdrawal to [address] sent on (no [reason]) or failed: its coins and fee go back to the owner. */
        fun settle(s: StubServer, address: String, reason: String?, action: String?): Boolean {
            val (owner, tx) = s.accounts.values.flatMap { a -> a.transactions.map { a to it } }
                .firstOrNull { (_, t) -> t.category == "2" && t.status == "pending" && t.address == address } ?: return false
            if (reason == null) {
                tx.status = "completed"
            } else {
                tx.status = "error"
                tx.reason = reason
                tx.action = action
                owner.add(tx.crypto, tx.amount + tx.fee)
            }
            return true
        }
    }
}
