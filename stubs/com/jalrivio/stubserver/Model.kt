// Stand-in server's in-memory records (part of the stand-in for the app's HTTP server; see StubServer).
package com.jalrivio.stubserver

import java.math.BigDecimal

/** A cookie session (PHPSESSID) and what a multi-step flow keeps in it between requests. */
class Session(val id: String, private val server: StubServer) {
    var userId: String? = null
    var token: String? = null
    var device: Device? = null
    var ended = false

    /** Email waiting for its registration code (verifyEmail.php, resendEmail.php). */
    var pendingVerifyEmail: String? = null

    /** A login stopped for device trust or a 2FA code: the account and the device it came from. */
    var pendingLogin: Pair<String, Device>? = null

    /** The tdc cookie the login that asked for device trust set; trust_device.php must bring it back. */
    var trustCookie: String? = null

    /** Email waiting for its password-reset code. */
    var pendingResetEmail: String? = null

    /** A social sign-in waiting for finalize.php: the email the provider vouched for. */
    var socialEmail: String? = null

    fun logIn(account: Account, device: Device): String {
        userId = account.id
        token = server.token()
        device.sessionId = id
        device.lastSeen = now()
        account.devices[device.id] = device
        account.activity.add(Activity(now(), "login", device))
        this.device = device
        pendingLogin = null
        return token!!
    }

    fun logOut() {
        userId?.let { server.accounts[it] }?.activity?.add(Activity(now(), "logout", device))
        device?.sessionId = null
        userId = null
        token = null
        ended = true
        server.sessions.remove(id)
    }
}

class Device(val id: String, val name: String, val os: String, val version: String) {
    var sessionId: String? = null
    var lastSeen: String = now()
}

class Activity(val at: String, val action: String, val device: Device?)

class Account(val id: String, var username: String, var email: String, var password: String, val registeredAt: String) {
    var emailVerified = false
    var fullName: String? = null
    var dateOfBirth: String? = null
    var country: String? = null
    var referrer: String? = null
    var restricted = false
    var lastSeen: String = registeredAt
    var pushToken: String? = null
    var accessFileToken: String = ""
    val trustedDevices = HashSet<String>()
    val devices = LinkedHashMap<String, Device>()
    val activity = ArrayList<Activity>()

    var twoFactorSecret: String? = null
    var pendingTwoFactorSecret: String? = null
    var extraStep = mutableMapOf("withdrawing" to "None", "trading" to "None")
    var pendingExtraStep: Triple<String, String, String>? = null

    var phone: Phone? = null
    var phoneVerified = false
    var idVerified = false
    var timezone: String? = null
    var vat = 0
    var whitelistCountry = ""
    val notifications = mutableMapOf("email" to 1, "push" to 1, "sms" to 0, "telegram" to 0)
    val privacy = mutableMapOf("hideProfileStats" to 0, "hideProfileLocation" to 0, "hideTradeLocation" to 0)
    val blocked = LinkedHashSet<String>()
    val reports = ArrayList<Pair<String, String>>()
    var telegramToken: String? = null

    /** The operator's warning banner, in the form /auth/logged sends it (messageApps, link, type, dismissible). */
    var warning: Any? = null

    val balances = HashMap<String, BigDecimal>()
    val transactions = ArrayList<Tx>()
    val depositAddresses = HashMap<String, String>()
    val withdrawals = HashMap<String, Withdrawal>()
    val swaps = ArrayList<Swap>()
    val cards = LinkedHashMap<String, Card>()
    val rewards = HashMap<String, BigDecimal>()
    val feedback = ArrayList<Feedback>()

    var nameVisibility = "hidden"
    val levels = HashMap<String, String>()
    val kycSessions = HashMap<String, KycSession>()

    fun balance(crypto: String): BigDecimal = balances[crypto] ?: BigDecimal.ZERO

    fun add(crypto: String, amount: BigDecimal) {
        val result = balance(crypto) + amount
        if (result.signum() < 0) throw ApiError(400, "Insufficient balance")
        balances[crypto] = result
    }
}

class Phone(val number: String, val country: String, val dialing: String) {
    var code: String = ""
    var retriesLeft = 3
}

class Tx(val at: String, val crypto: String, val amount: BigDecimal, val category: String, val tx: String,
         var status: String, val comment: String = "", val address: String = "", val fee: BigDecimal = BigDecimal.ZERO) {
    var reason: String? = null
    var action: String? = null
}

class Withdrawal(val id: String, val crypto: String, val address: String, val tag: String?, val amount: BigDecimal,
                 val feesHash: String, val fees: Map<String, BigDecimal>) {
    var fee: BigDecimal? = null
    var beneficiarySet = false
    var selfBeneficiary = true
    var selfCustodial = true
    var emailCode: String? = null
    var linkHash: String? = null
    var done = false
}

class Swap(val from: String, val to: String, val amount: BigDecimal, val received: BigDecimal, val status: String, val at: String)

class Card(val id: String, val type: String, val crypto: String, val number: String, val expiration: String, val cvc: String) {
    var balanceUsd: BigDecimal = BigDecimal.ZERO
    var status = "active"
    val transactions = ArrayList<Tx>()
}

class Feedback(val from: String, val stars: Int, val message: String, val volume: String, val at: String)

class KycSession(val hash: String, val level: String, val subType: String) {
    val uploads = HashMap<String, MutableSet<String>>()
}

class Listing(val id: String, val ownerId: String, val currency: String, val crypto: String, val paymentMethod: String,
              val country: String, val createdAt: String) {
    var type = "sell"
    var priceRate = BigDecimal.ZERO
    var margin = BigDecimal.ZERO
    var autoRate = true
    var min = BigDecimal.ZERO
    var max = BigDecimal.ZERO
    var paymentWindow = "60"
    var autoBuy = false
    var location: String? = null
    var description = ""
    var autoTradeMessage: String? = null
    var fee: String? = null
    var tags: List<String> = emptyList()
    var countryBlocklist: List<String> = emptyList()
    var enabled = true
}

class ChatMessage(val id: String, val from: String?, val text: String, val at: String, val file: Upload? = null)

class Trade(val id: String, val listing: Listing, val ownerId: String, val takerId: String, val sellerId: String,
            val buyerId: String, val fiatAmount: BigDecimal, val cryptoAmount: BigDecimal, val rate: BigDecimal,
            val at: String) {
    var status = "in_progress"
    var updatedAt = at
    val chat = ArrayList<ChatMessage>()
    val unread = HashSet<String>()
    val feedbackBy = HashSet<String>()

    fun other(userId: String) = if (userId == buyerId) sellerId else buyerId
}
