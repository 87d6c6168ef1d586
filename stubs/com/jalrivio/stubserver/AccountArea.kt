// Stand-in server's /account, /phone, /verification and /various/getTelegram.php endpoints and the
// verification uploads (part of the stand-in for the app's HTTP server; see StubServer).
package com.jalrivio.stubserver

import java.math.BigDecimal

internal class Level(val id: String, val name: String, val maxVolume: Float, val documents: List<Doc>)

internal class Doc(val type: String, val needsName: Boolean, val needsCountry: Boolean, val subTypes: List<Pair<String, Int>>)

internal class AccountArea(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/account/settings"] = { settings(it.user()) }
        routes["/account/2fa"] = ::twoFactor
        routes["/account/2fa/qr.png"] = { call -> Upload("qr.png", "image/png", qrPng(call.req("data"))) }
        routes["/account/changepass"] = ::changePassword
        routes["/account/devices/list.php"] = { call ->
            val user = call.user()
            obj("devicesList" to user.devices.values.sortedByDescending { it.lastSeen }.map {
                obj("type" to it.os, "OS" to it.version,
                    "country" to user.country?.let { c -> java.util.Locale("", c).getDisplayCountry(java.util.Locale.ENGLISH) }, "lastSeen" to it.lastSeen,
                    "isActive" to (it.sessionId != null), "isMobile" to (it.os == "android" || it.os == "ios"))
            })
        }
        routes["/account/devices/logoutAll.php"] = { call ->
            val user = call.user()
            s.sessions.values.filter { it.userId == user.id && it !== call.session }.forEach { it.logOut() }
            obj("msg" to "Other devices logged out")
        }
        routes["/account/delete"] = { call ->
            val user = call.user()
            s.sessions.values.filter { it.userId == user.id }.forEach { it.logOut() }
            s.listings.values.removeIf { it.ownerId == user.id }
            s.accounts.remove(user.id)
            obj("msg" to "Account deleted")
        }
        routes["/account/security/extraStepVerificationChange"] = ::extraStepChange
        routes["/account/activity"] = { call ->
            val user = call.user()
            obj("activity" to user.activity.reversed().map {
                obj("login_at" to it.at, "action" to it.action, "ip" to "127.0.0.1", "country" to user.country, "browser" to it.device?.name)
            })
        }
        routes["/account/affiliate/claimReward"] = { call ->
            val user = call.user()
            if (user.rewards.values.none { it.signum() > 0 }) throw ApiError(400, "No rewards to claim")
            user.rewards.forEach { (crypto, amount) -> user.add(crypto, amount) }
            user.rewards.clear()
            obj("msg" to "Rewards added to your wallet")
        }
        routes["/account/blockUser.php"] = { call ->
            val (user, other) = otherUser(call)
            if (!user.blocked.add(other.username)) throw ApiError(400, "${other.username} is already blocked")
            obj("msg" to "${other.username} blocked")
        }
        routes["/account/unblockUser.php"] = { call ->
            val user = call.user()
            if (!user.blocked.removeIf { it.equals(call.req("username"), true) }) throw ApiError(400, "This user is not blocked")
            obj("msg" to "Unblocked")
        }
        routes["/account/reportUser.php"] = { call ->
            val (user, other) = otherUser(call)
            user.reports.add(other.username to call.req("textMessage"))
            obj("msg" to "Report sent")
        }
        routes["/account/privacy/setPrivacyOptions.php"] = { call ->
            val user = call.user()
            val option = call.req("privacyOption").takeIf { it in user.privacy } ?: throw ApiError(400, "Unknown privacy option")
            user.privacy[option] = bit(call.req("privacyValue"))
            obj("msg" to "Privacy updated")
        }
        routes["/account/setextraaccountinfo.php"] = { call ->
            val user = call.user()
            user.fullName = call.req("unverifiedFullName")
            user.dateOfBirth = call.req("unverifiedDateOfBirth")
            user.country = call.req("unverifiedCountryOfBirth").uppercase()
            obj("msg" to "Details saved")
        }
        routes["/account/notifications.php"] = { call ->
            val user = call.user()
            val type = call.req("type").takeIf { it in user.notifications } ?: throw ApiError(400, "Unknown notification type")
            user.notifications[type] = when (call.req("action")) { "enable" -> 1; "disable" -> 0; else -> throw ApiError(400, "Unknown action") }
            obj("msg" to "Notifications updated")
        }
        routes["/account/updateuser"] = { call ->
            val user = call.user()
            call.opt("vat")?.let { user.vat = bit(it) }
            call.opt("timezone")?.let { user.timezone = it }
            call.opt("whitelist_country")?.let { user.whitelistCountry = it.uppercase() }
            obj("msg" to "Settings saved")
        }
        routes["/various/getTelegram.php"] = { call ->
            val user = call.user()
            obj("url" to "https://t.me/stub_notifications_bot?start=" + (user.telegramToken ?: s.token(8).also { user.telegramToken = it }))
        }
        PhoneRoutes(s).register(routes)
        VerificationRoutes(s).register(routes)
    }

    private fun bit(value: String) = when (value) { "1", "true", "on" -> 1; "0", "false", "off" -> 0; else -> throw ApiError(400, "Invalid value $value") }

    private fun otherUser(call: Call): Pair<Account, Account> {
        val user = call.user()
        val other = s.findByName(call.req("username")) ?: throw ApiError(404, "User not found")
        if (other.id == user.id) throw ApiError(400, "That is you")
        return user to other
    }

    private fun settings(user: Account): Any {
        val referred = s.accounts.values.filter { it.referrer == user.id }
        val traded = { a: Account -> s.trades.values.any { it.status == "completed" && (it.buyerId == a.id || it.sellerId == a.id) } }
        val rewards = TradeArea.REWARD_CRYPTOS.associate { Defs.cryptoOrFail(it).symbol to (user.rewards[it] ?: BigDecimal.ZERO).plain() }
        val url = "${s.baseUrl}/register?reffid=${user.username}"
        val text = "${(TradeArea.REFERRAL_SHARE * BigDecimal(100)).plain()}% of every trade your referrals complete"
        val leaders = s.accounts.values.map { a -> a to s.accounts.values.count { it.referrer == a.id } }.filter { it.second > 0 }
            .sortedByDescending { it.second }.take(10)
        return obj(
            "info" to obj("status_2fa" to (user.twoFactorSecret != null).bit(), "username" to user.username,
                "whitelisted_country" to user.whitelistCountry, "email" to user.email, "timezone" to user.timezone, "vat" to user.vat,
                "phone_ver" to user.phoneVerified.bit(), "id_ver" to user.idVerified.bit(), "elite_badge" to 0,
                "allowedToVerifyPhone" to !user.phoneVerified),
            "affiliate" to obj("url" to url, "users" to referred.map { obj("username" to it.username) }, "amount_text" to text,
                "commission" to 20, "rewards" to rewards),
            "notifications" to user.notifications,
            "extraStepVerification" to obj("withdrawing" to user.extraStep["withdrawing"], "trading" to user.extraStep["trading"]),
            "affiliateNew" to obj("url" to url, "users" to referred.map { r ->
                obj("username" to r.username, "totalRewards" to "0", "actions" to listOf(
                    obj("name" to "Registered", "status" to 1, "rewards" to "0"),
                    obj("name" to "Verified", "status" to r.idVerified.bit(), "rewards" to "0"),
                    obj("name" to "Traded", "status" to traded(r).bit(), "rewards" to "0")))
            }, "amount_text" to text, "commission" to "20%",
                "leaderboard" to leaders.mapIndexed { i, (a, count) ->
                    obj("name" to a.username, "url" to "${s.baseUrl}/profile/${a.username}", "position" to i + 1,
                        "rewards" to rewardsUsd(a), "referrers" to count.toString())
                },
                "rewards" to rewards, "numDepositedUsers" to referred.count { r -> r.transactions.any { it.category == "1" } },
                "numRegisteredUsers" to referred.size, "numTradedUsers" to referred.count(traded),
                "numKYCUsers" to referred.count { it.idVerified }, "totalRewards" to rewardsUsd(user)),
            "privacy" to user.privacy,
            "blockedUser" to user.blocked.map { obj("username" to it) },
        )
    }

    /** The account's unclaimed rewards in USD at the stand-in's own rates. */
    private fun rewardsUsd(a: Account) = a.rewards.entries.fold(BigDecimal.ZERO) { sum, e -> sum + e.value * Defs.price(e.key) }.plain(2)

    /** Without a code: a new secret to scan. With a code from that secret: 2FA is on. */
    private fun twoFactor(call: Call): Any {
        val user = call.user()
        val code = call.opt("code")
        if (code == null) {
            if (user.twoFactorSecret != null) throw ApiError(400, "Two-factor authentication is already on")
            val secret = Totp.newSecret(s).also { user.pendingTwoFactorSecret = it }
            val uri = java.net.URLEncoder.encode("otpauth://totp/Stub:${user.email}?secret=$secret&issuer=Stub", "UTF-8")
            return obj("qrcode" to secret, "qr" to "${s.baseUrl}/account/2fa/qr.png?data=$uri")
        }
        val secret = user.pendingTwoFactorSecret ?: throw ApiError(400, "Start the setup first")
        if (!Totp.verify(secret, code)) throw ApiError(400, "Wrong code", "code")
        user.twoFactorSecret = secret
        user.pendingTwoFactorSecret = null
        user.activity.add(Activity(now(), "2fa enabled", call.session.device))
        return obj("qrcode" to "", "qr" to "", "msg" to "Two-factor authentication is on")
    }

    /** The QR code image of [text], as an authenticator app scans it. */
    private fun qrPng(text: String): ByteArray {
        val m = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
        val image = java.awt.image.BufferedImage(m.width, m.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) image.setRGB(x, y, if (m[x, y]) 0 else 0xffffff)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun changePassword(call: Call): Any {
        val user = call.user()
        if (call.req("oldpassword") != user.password) throw ApiError(400, "The current password is wrong", "oldpassword")
        val password = AuthArea.validPassword(call.req("newpassword"))
        if (password == user.password) throw ApiError(400, "Choose a new password", "newpassword")
        user.password = password
        user.activity.add(Activity(now(), "password changed", call.session.device))
        s.sessions.values.filter { it.userId == user.id && it !== call.session }.forEach { it.logOut() }
        return obj("msg" to "Password changed")
    }

    /** 201 asks for the code (emailed, or the authenticator's); 200 with the right code makes the change. */
    private fun extraStepChange(call: Call): Any {
        val user = call.user()
        val type = call.req("type").takeIf { it in user.extraStep } ?: throw ApiError(400, "Unknown verification type")
        val value = call.req("value").takeIf { it == "None" || it == "2FA" } ?: throw ApiError(400, "Invalid value ${call.req("value")}")
        val code = call.opt("securityCode")
        if (code == null) {
            call.status = 201
            if (user.twoFactorSecret != null) return obj("msg" to "Enter the code of your authenticator app")
            s.mail(user.email, "extra-change")
            return obj("msg" to "Enter the code we emailed to ${user.email}")
        }
        val ok = user.twoFactorSecret?.let { Totp.verify(it, code) } ?: (s.takeMail(user.email, "extra-change", code) != null)
        if (!ok) throw ApiError(400, "Wrong code", "securityCode")
        user.extraStep[type] = value
        return obj("msg" to "Extra verification for $type is $value")
    }

    companion object {
        /** The identity document's level: the id the app's verification screen shows the identity form for. */
        const val IDENTITY_LEVEL = "2"

        val LEVELS = listOf(
            Level(IDENTITY_LEVEL, "Level 1", 1000f, listOf(
                Doc("Identity", true, true, listOf("passport" to 1, "id-card" to 2, "driving-licence" to 2)),
                Doc("Selfie", false, false, emptyList()))),
            Level("3", "Level 2", 10000f, listOf(Doc("Address", false, false, listOf("utility-bill" to 1, "bank-statement" to 1)))),
            Level("4", "Level 3", 100000f, listOf(Doc("Liveness", false, false, emptyList()))),
        )

        /** An account's verification level status: verified, pending, failed, available or inactive. */
        fun levelStatus(user: Account, level: Level): String = user.levels[level.id] ?: run {
            val previous = LEVELS.getOrNull(LEVELS.indexOf(level) - 1)
            if (previous == null || user.levels[previous.id] == "verified") "available" else "inactive"
        }

        fun documentType(user: Account): String =
            user.kycSessions.values.firstOrNull { it.level == IDENTITY_LEVEL && user.levels[IDENTITY_LEVEL] == "verified" }?.subType.orEmpty()

        /** The extra verification step (email code, or the authenticator's code when 2FA is on) for a guarded action. */
        fun checkExtraStep(s: StubServer, user: Account, kind: String, code: String?) {
            if (user.extraStep[kind] != "2FA") return
            val secret = user.twoFactorSecret
            if (secret != null) {
                if (!Totp.verify(secret, code)) throw ApiError(403, "Wrong verification code", "extraStep")
                return
            }
            if (code == null) {
                s.mail(user.email, "extra-$kind")
                throw ApiError(412, "Enter the verification code we emailed you", "extraStep")
            }
            s.takeMail(user.email, "extra-$kind", code) ?: throw ApiError(403, "Wrong verification code", "extraStep")
        }

        fun review(s: StubServer, email: String, approve: Boolean): Boolean {
            val user = s.findByEmail(email) ?: return false
            val level = user.levels.entries.firstOrNull { it.value == "pending" }?.key ?: return false
            user.levels[level] = if (approve) "verified" else "failed"
            if (approve && level == IDENTITY_LEVEL) user.idVerified = true
            return true
        }
    }
}
