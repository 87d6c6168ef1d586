// Stand-in server's /phone endpoints (SMS code to the attached number) and /verification endpoints
// with /send_verification_media (levels, sessions, document uploads waiting for review) (part of
// the stand-in for the app's HTTP server; see StubServer).
package com.jalrivio.stubserver

internal class PhoneRoutes(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/phone/info"] = { call ->
            val user = call.user()
            obj("phone" to user.phone?.let { obj("number" to it.number, "code" to it.country, "dialing" to it.dialing, "type" to "mobile") },
                "retries_left" to (user.phone?.retriesLeft ?: RETRIES))
        }
        routes["/phone/attach"] = { call -> attach(call, retry = false) }
        routes["/phone/retry"] = { call -> attach(call, retry = true) }
        routes["/phone/verify"] = { call ->
            val user = call.user()
            val phone = user.phone ?: throw ApiError(400, "Attach a phone number first")
            if (user.phoneVerified) throw ApiError(400, "The phone number is already verified")
            if (call.req("code").trim() != phone.code) throw ApiError(400, "Wrong code", "code")
            user.phoneVerified = true
            obj("msg" to "Phone number verified")
        }
    }

    private fun attach(call: Call, retry: Boolean): Any {
        val user = call.user()
        if (user.phoneVerified) throw ApiError(400, "The phone number is already verified")
        val number = call.req("number").filter { it.isDigit() }
        if (number.length !in 6..15) throw ApiError(400, "Invalid phone number", "number")
        val dialing = call.req("dialing_code").takeIf { Regex("\\+\\d{1,4}").matches(it) } ?: throw ApiError(400, "Invalid dialing code")
        var phone = user.phone
        if (retry) {
            if (phone == null || phone.number != number) throw ApiError(400, "Attach this phone number first")
            if (phone.retriesLeft <= 0) throw ApiError(429, "No retries left; contact support")
            phone.retriesLeft--
        } else {
            phone = Phone(number, call.req("country_code").uppercase(), dialing).also { user.phone = it }
        }
        phone.code = s.code()
        s.smsOutbox.add(Sms(dialing + number, phone.code))
        return obj("retries_left" to phone.retriesLeft, "retry_after" to 60, "msg" to "Code sent to $dialing$number")
    }

    companion object {
        const val RETRIES = 3
    }
}

internal class VerificationRoutes(private val s: StubServer) {
    fun register(routes: MutableMap<String, (Call) -> Any?>) {
        routes["/verification/info"] = { call ->
            val user = call.user()
            obj("KYCLevels" to levels(user), "userKYCDetails" to obj(
                "currentLevel" to (AccountArea.LEVELS.lastOrNull { user.levels[it.id] == "verified" }?.id ?: "0"),
                "unverifiedFullName" to user.fullName, "unverifiedDateOfBirth" to user.dateOfBirth,
                "unverifiedCountryOfBirth" to user.country, "volume" to volume(user),
                "nameVisibility" to obj("selected" to user.nameVisibility,
                    "options" to listOf("full", "partial").map { obj("type" to it, "name" to shownName(user.fullName, it).orEmpty()) })))
        }
        routes["/verification/visibility"] = { call ->
            val user = call.user()
            user.nameVisibility = call.req("nameVisibility").takeIf { it in VISIBILITY }
                ?: throw ApiError(400, "Unknown name visibility")
            obj("msg" to "Name visibility saved")
        }
        routes["/verification/generateRequest"] = ::generate
        routes["/verification/continueSession"] = { call ->
            val (user, session) = session(call.req("hash"))
            obj("sessionKYC" to obj("forLevel" to session.level, "documentSubType" to session.subType), "KYCLevels" to levels(user))
        }
        routes["/send_verification_media"] = ::upload
    }

    private fun levels(user: Account) = AccountArea.LEVELS.map { level ->
        val status = AccountArea.levelStatus(user, level)
        obj("id" to level.id, "name" to level.name, "externalLink" to null, "maxVolume" to level.maxVolume,
            "status" to obj("code" to status, "message" to "${level.name}: $status"),
            "documentsNeeded" to level.documents.map { d ->
                obj("type" to d.type, "needsName" to d.needsName.bit(), "needsCountry" to d.needsCountry.bit(),
                    "subTypes" to d.subTypes.map { (id, sides) -> obj("id" to id, "name" to id.replace('-', ' '), "sides" to sides) })
            })
    }

    private fun volume(user: Account): Float = s.trades.values.filter { it.status == "completed" && (it.buyerId == user.id || it.sellerId == user.id) }
        .sumOf { (it.cryptoAmount * Defs.price(it.listing.crypto)).toDouble() }.toFloat()

    private fun generate(call: Call): Any {
        val user = call.user()
        val level = AccountArea.LEVELS.firstOrNull { it.id == call.req("forLevel") } ?: throw ApiError(400, "Unknown level")
        if (AccountArea.levelStatus(user, level) !in setOf("available", "failed")) throw ApiError(400, "${level.name} can't be started now")
        val subType = call.opt("documentSubTypeID").orEmpty()
        val subTypes = level.documents.flatMap { it.subTypes }.map { it.first }
        if (subTypes.isNotEmpty() && subType !in subTypes) throw ApiError(400, "Unknown document type", "documentSubTypeID")
        if (level.documents.any { it.needsName }) {
            val name = call.opt("fullName") ?: listOfNotNull(call.opt("first_name"), call.opt("last_name")).joinToString(" ")
            if (name.isBlank()) throw ApiError(400, "Enter your legal name", "fullName")
            user.fullName = name
        }
        if (level.documents.any { it.needsCountry }) user.country = call.req("countryCode").uppercase()
        call.opt("dob")?.let { user.dateOfBirth = it }
        val session = KycSession(s.token(), level.id, subType)
        user.kycSessions[session.hash] = session
        user.levels.remove(level.id)
        return obj("hash" to session.hash)
    }

    private fun session(hash: String): Pair<Account, KycSession> {
        val user = s.accounts.values.firstOrNull { hash in it.kycSessions } ?: throw ApiError(404, "Verification session not found")
        return user to user.kycSessions.getValue(hash)
    }

    /** One side of one document; when every side the level asks for is in, the level waits for review. */
    private fun upload(call: Call): Any {
        val (user, session) = session(call.req("hash"))
        val level = AccountArea.LEVELS.first { it.id == session.level }
        val doc = level.documents.firstOrNull { it.type == call.req("documentType") } ?: throw ApiError(400, "This level doesn't ask for that document")
        val sides = doc.subTypes.firstOrNull { it.first == session.subType }?.second ?: 1
        val side = call.req("side").toIntOrNull()?.takeIf { it in 1..sides } ?: throw ApiError(400, "Invalid side")
        val file = call.files["currentFile"] ?: throw ApiError(400, "Missing field: currentFile")
        if (file.contentType !in TradeArea.MEDIA_TYPES) throw ApiError(415, "Only PNG, JPEG, PDF or MP4 files")
        if (file.bytes.size > TradeArea.MAX_MEDIA) throw ApiError(413, "The file is too large")
        session.uploads.getOrPut(doc.type) { HashSet() }.add(side.toString())
        val complete = level.documents.all { d ->
            val needed = d.subTypes.firstOrNull { it.first == session.subType }?.second ?: 1
            (session.uploads[d.type]?.size ?: 0) >= needed
        }
        if (complete) user.levels[level.id] = "pending"
        return obj("msg" to if (complete) "Documents received; we'll review them" else "Upload received")
    }

    companion object {
        /** The choices of how others see a verified trader's name: the legal full name, its initials, or none. */
        val VISIBILITY = listOf("full", "partial", "hidden")

        /** The name others see under a [visibility] choice: the full [name], its initials ("Jane Doe" shows as "J. D."), or none. */
        fun shownName(name: String?, visibility: String): String? = when (visibility) {
            "full" -> name
            "partial" -> name.orEmpty().split(' ').filter { it.isNotBlank() }.joinToString(" ") { "${it.first().uppercaseChar()}." }
            else -> null
        }
    }
}
