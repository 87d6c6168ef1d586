// Stand-in server's /auth endpoints: register, email code, login with device trust (emailed code
// and tdc cookie) and 2FA, password reset, social sign-in, logged poll with the operator's account
// warning, logout (part of the stand-in for the app's HTTP server; see StubServer). Login errors
// use the statuses AuthorizationRepository maps: 401 wrong email or password, 403 wrong 2FA code,
// 406 terms refused, 412 with reason "2fa" or "device".
package com.jalrivio.stubserver

import java.util.Base64

internal class AuthArea(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/auth/v2/login"] = ::login
        routes["/auth/alogin"] = ::login
        routes["/auth/v2/register.php"] = ::register
        routes["/auth/register"] = ::legacyRegister
        routes["/auth/v2/verifyEmail.php"] = ::verifyEmailWithCode
        routes["/auth/v2/resendEmail.php"] = ::resendEmail
        routes["/auth/everify"] = ::verifyEmailLink
        routes["/auth/v2/trust_device.php"] = ::trustDevice
        routes["/auth/v2/process2FA.php"] = ::processTwoFactor
        routes["/auth/v2/forgotPassword/init"] = ::forgot
        routes["/auth/v2/forgotPassword/submitCode"] = ::submitResetCode
        routes["/auth/v2/forgotPassword/resetPass"] = ::resetPassword
        routes["/auth/external/generalHandler.php"] = ::socialLogin
        routes["/auth/external/login/finalize.php"] = { finalize(it, login = true) }
        routes["/auth/external/register/finalize.php"] = { finalize(it, login = false) }
        routes["/auth/logout"] = { call -> call.session.logOut(); obj("msg" to "Logged out") }
        routes["/auth/logged"] = ::logged
    }

    private fun device(call: Call) = Device(call.req("device_id"), call.opt("device_name") ?: "", call.opt("client") ?: "",
        call.opt("device_version") ?: "")

    /** The answer every successful sign-in gives (AuthorizationRaw). */
    private fun authorization(call: Call, account: Account, device: Device): Any {
        val token = call.session.logIn(account, device)
        account.accessFileToken = s.token()
        call.opt("push_token")?.let { account.pushToken = it }
        return obj("token" to token, "accessFileToken" to account.accessFileToken, "userID" to account.id,
            "notifications" to obj("unread" to TradeArea.unread(s, account.id)), "msg" to "Welcome ${account.username}")
    }

    private fun login(call: Call): Any {
        val account = s.findByEmail(call.req("email"))
        if (account == null || account.password != call.req("password")) throw ApiError(401, "Wrong email or password")
        if (call.opt("policy_accepted") == "0") throw ApiError(406, "Accept the terms to continue")
        if (!account.emailVerified) {
            call.session.pendingVerifyEmail = account.email
            s.mail(account.email, "verify")
            throw ApiError(400, "Verify your email first; a new code was sent", "email_not_verified")
        }
        return signIn(call, account, device(call), call.opt("2fa"))
    }

    /** The 2FA and trusted-device checks that stand between a right password and a session. */
    private fun signIn(call: Call, account: Account, device: Device, twoFactorCode: String?): Any {
        call.session.pendingLogin = account.id to device
        account.twoFactorSecret?.let { secret ->
            if (twoFactorCode == null) throw ApiError(412, "Enter the code of your authenticator app", "2fa")
            if (!Totp.verify(secret, twoFactorCode)) throw ApiError(403, "Wrong 2FA code")
        }
        if (device.id !in account.trustedDevices) {
            s.mail(account.email, "trust")
            call.session.trustCookie = s.token()
            call.setCookies.add("tdc=${call.session.trustCookie}; Path=/; HttpOnly")
            throw ApiError(412, "New device: enter the code we emailed you", "device")
        }
        return authorization(call, account, device)
    }

    private fun register(call: Call): Any {
        if (call.opt("policies_accepted") != "true") throw ApiError(406, "Accept the terms to continue")
        val account = newAccount(call)
        // The register form may leave them empty (it has no country field); /auth/logged then asks for them.
        account.fullName = call.opt("unverifiedFullName")
        account.dateOfBirth = call.opt("unverifiedDateOfBirth")
        account.country = call.opt("unverifiedCountryOfBirth")?.uppercase()
        s.accounts[account.id] = account
        call.session.pendingVerifyEmail = account.email
        call.session.pendingLogin = account.id to device(call)
        s.mail(account.email, "verify")
        return obj("msg" to "We sent a code to ${account.email}")
    }

    /** The older form: no profile fields, and the new account is signed in at once (its email still to verify). */
    private fun legacyRegister(call: Call): Any {
        if (call.opt("policy_accepted") == "0") throw ApiError(406, "Accept the terms to continue")
        val account = newAccount(call)
        s.accounts[account.id] = account
        call.session.pendingVerifyEmail = account.email
        s.mail(account.email, "verify")
        val device = device(call)
        account.trustedDevices.add(device.id)
        return authorization(call, account, device)
    }

    private fun newAccount(call: Call): Account {
        val username = validUsername(call.req("username"))
        val email = call.req("email").trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError(400, "Invalid email", "email")
        if (s.findByEmail(email) != null) throw ApiError(400, "This email is already registered", "email")
        val password = validPassword(call.req("password"))
        val referrer = call.opt("reffid")?.let { ref -> (s.accounts[ref] ?: s.findByName(ref))?.id ?: throw ApiError(400, "Unknown referral", "reffid") }
        val account = Account(s.id(), username, email, password, now())
        account.referrer = referrer
        call.opt("push_token")?.let { account.pushToken = it }
        return account
    }

    private fun validUsername(name: String): String {
        if (!Regex("[A-Za-z0-9_]{3,20}").matches(name)) throw ApiError(400, "Username: 3 to 20 letters, digits or _", "username")
        if (s.findByName(name) != null) throw ApiError(400, "This username is taken", "username")
        return name
    }

    private fun verifyEmailWithCode(call: Call): Any {
        val email = call.session.pendingVerifyEmail ?: throw ApiError(400, "No email is waiting for verification")
        val account = s.findByEmail(email) ?: throw ApiError(404, "Account not found")
        s.takeMail(email, "verify", code = call.req("email_code")) ?: throw ApiError(400, "Wrong or expired code")
        account.emailVerified = true
        val device = device(call)
        account.trustedDevices.add(device.id)
        call.session.pendingVerifyEmail = null
        return authorization(call, account, device)
    }

    private fun resendEmail(call: Call): Any {
        val email = call.session.pendingVerifyEmail ?: throw ApiError(400, "No email is waiting for verification")
        s.mail(email, "verify")
        return obj("msg" to "We sent a new code to $email")
    }

    private fun verifyEmailLink(call: Call): Any {
        val mail = s.takeMail(null, "verify", hash = call.req("hash")) ?: throw ApiError(400, "Invalid or expired link")
        s.findByEmail(mail.to)?.emailVerified = true
        return obj("msg" to "Email verified")
    }

    private fun trustDevice(call: Call): Any {
        val (userId, device) = call.session.pendingLogin ?: throw ApiError(400, "No login is waiting")
        val account = s.accounts[userId] ?: throw ApiError(404, "Account not found")
        val tdc = call.cookies["tdc"]
        if (tdc == null || tdc != call.session.trustCookie) throw ApiError(403, "This device check has expired; log in again")
        s.takeMail(account.email, "trust", code = call.req("emailCode")) ?: throw ApiError(400, "Wrong or expired code")
        account.trustedDevices.add(device.id)
        return authorization(call, account, device)
    }

    private fun processTwoFactor(call: Call): Any {
        val (userId, device) = call.session.pendingLogin ?: throw ApiError(400, "No login is waiting")
        val account = s.accounts[userId] ?: throw ApiError(404, "Account not found")
        return signIn(call, account, device, call.req("2fa_code"))
    }

    private fun forgot(call: Call): Any {
        if (call.opt("policy_accepted") == "0") throw ApiError(406, "Accept the terms to continue")
        val account = s.findByEmail(call.req("email")) ?: throw ApiError(404, "No account with this email")
        call.session.pendingResetEmail = account.email
        s.mail(account.email, "reset")
        return obj("msg" to "We sent a code to ${account.email}")
    }

    /** The emailed code gives the same reset token as the emailed link's hash. */
    private fun submitResetCode(call: Call): Any {
        val email = call.session.pendingResetEmail ?: throw ApiError(400, "No password reset is waiting")
        val mail = s.outbox.lastOrNull { it.to == email && it.purpose == "reset" && it.hash !in s.usedMail }
        if (mail == null || mail.code != call.req("code").trim()) throw ApiError(400, "Wrong or expired code")
        return obj("code" to "200", "msg" to "Code accepted", "resetToken" to mail.hash)
    }

    private fun resetPassword(call: Call): Any {
        val password = validPassword(call.req("newpassword"))
        val mail = s.takeMail(null, "reset", hash = call.req("hash")) ?: throw ApiError(400, "Invalid or expired reset link")
        val account = s.findByEmail(mail.to) ?: throw ApiError(404, "Account not found")
        account.password = password
        account.activity.add(Activity(now(), "password reset", null))
        s.sessions.values.filter { it.userId == account.id }.forEach { it.logOut() }
        return obj("msg" to "Password changed")
    }

    /** The provider's code is taken as an ID token (its email claim) or, failing that, as the identity itself. */
    private fun socialLogin(call: Call): Any {
        val code = call.req("code")
        val provider = call.req("provider").lowercase()
        val claims = code.split(".").takeIf { it.size == 3 }?.let {
            runCatching { String(Base64.getUrlDecoder().decode(it[1].padEnd((it[1].length + 3) / 4 * 4, '='))) }.getOrNull()
        }
        val email = claims?.let { Regex("\"email\"\\s*:\\s*\"([^\"]+)\"").find(it)?.groupValues?.get(1) }
            ?: if ('@' in code) code else "$code@$provider.example"
        call.session.socialEmail = email
        call.status = if (s.findByEmail(email) != null) 200 else 202
        return obj("msg" to if (call.status == 200) "Signed in" else "Choose a username")
    }

    private fun finalize(call: Call, login: Boolean): Any {
        val email = call.session.socialEmail ?: throw ApiError(400, "No social sign-in is waiting")
        var account = s.findByEmail(email)
        if (login && account == null) throw ApiError(404, "No account for $email")
        if (!login) {
            if (account != null) throw ApiError(400, "This email is already registered", "email")
            account = Account(s.id(), validUsername(call.req("username")), email, s.token(), now())
            account.fullName = call.opt("unverifiedFullName")
            account.dateOfBirth = call.opt("unverifiedDateOfBirth")
            account.country = call.opt("unverifiedCountryOfBirth")?.uppercase()
            s.accounts[account.id] = account
        }
        account!!.emailVerified = true
        val device = device(call)
        account.trustedDevices.add(device.id)
        call.session.socialEmail = null
        return authorization(call, account, device)
    }

    private fun logged(call: Call): Any {
        val account = call.user()
        call.opt("push_token")?.let { account.pushToken = it }
        val needsExtra = account.fullName.isNullOrBlank() || account.dateOfBirth.isNullOrBlank() || account.country.isNullOrBlank()
        return obj(
            "notifications" to emptyList<Int>(),
            "status" to if (account.restricted) "restricted" else "active",
            "info" to obj("country" to (account.country ?: "-"), "username" to account.username,
                "KYCdocumentType" to AccountArea.documentType(account), "hasEnabled2FA" to (account.twoFactorSecret != null)),
            "unread" to TradeArea.unread(s, account.id),
            "needsExtraInfo" to needsExtra.bit(),
            "needsPremiumCardDocumentInput" to 0,
            "needsPremiumCardBVNInput" to 0,
            "needsPremiumCardKYC" to if (account.idVerified) 0 else if (account.levels[AccountArea.IDENTITY_LEVEL] == "pending") 2 else 1,
            "needsPremiumCardKYCLink" to "${s.baseUrl}/verification-info",
            "alert" to account.warning,
        )
    }

    companion object {
        fun validPassword(password: String): String {
            if (password.length < 8 || password.none { it.isDigit() } || password.none { it.isLetter() }) {
                throw ApiError(400, "Password: at least 8 characters with letters and digits", "password")
            }
            return password
        }
    }
}
