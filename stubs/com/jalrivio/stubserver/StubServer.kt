// Stand-in for the app's HTTP server (the real one can't be had here): a small in-memory server on
// the JDK's HttpServer that answers the endpoints the app's *Api classes call, with the form fields
// they send and the JSON shapes their *Raw classes decode. Errors are 4xx answers with a
// {"msg","code","reason"} body, as the client's response validator reads them.
package com.jalrivio.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors

/** An answer other than 200: the status and the body's msg and reason. */
class ApiError(val status: Int, override val message: String, val reason: String = "") : RuntimeException(message)

/** A file part of a multipart request. */
class Upload(val name: String, val contentType: String, val bytes: ByteArray)

/** One mail the server sent; a test reads it as a mail outbox would be read. */
data class Mail(val to: String, val purpose: String, val code: String, val hash: String)

/** One text message the server sent to a phone. */
data class Sms(val to: String, val code: String)

/** What one request brings: its path, form (or query) fields, file parts, cookies and cookie session. */
class Call(
    val server: StubServer,
    val path: String,
    val form: Map<String, String>,
    val files: Map<String, Upload>,
    val session: Session,
    val cookies: Map<String, String> = emptyMap(),
) {
    /** Status of a successful answer; 201 and 202 carry meaning for some endpoints. */
    var status = 200

    /** Set-Cookie headers of the answer, sent with an error answer too. */
    val setCookies = ArrayList<String>()

    fun opt(name: String): String? = form[name]?.takeIf { it.isNotEmpty() }

    fun req(name: String): String = opt(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Missing field: $name")

    fun num(name: String): BigDecimal = req(name).toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        ?: throw ApiError(400, "Invalid amount: $name")

    /** The logged-in account: the cookie's session, or the session the ctoken names. */
    fun user(): Account = userOrNull() ?: throw ApiError(401, "Not logged in")

    fun userOrNull(): Account? {
        val ctoken = opt("ctoken")
        val s = if (session.userId != null && (ctoken == null || ctoken == session.token)) session
        else ctoken?.let { t -> server.sessions.values.firstOrNull { it.token == t && it.userId != null } }
        val account = s?.userId?.let { server.accounts[it] } ?: return null
        account.lastSeen = now()
        s.device?.let { it.lastSeen = now() }
        return account
    }
}

class StubServer(private val requestedPort: Int = 0) {
    private var http: HttpServer? = null
    internal val random = SecureRandom()

    val sessions = HashMap<String, Session>()
    val accounts = LinkedHashMap<String, Account>()
    val outbox = ArrayList<Mail>()
    val smsOutbox = ArrayList<Sms>()
    internal val listings = LinkedHashMap<String, Listing>()
    internal val trades = LinkedHashMap<String, Trade>()
    internal val media = HashMap<String, Upload>()
    private var nextId = 1000L

    private val routes = HashMap<String, (Call) -> Any?>()
    private val prefixRoutes = HashMap<String, (Call) -> Any?>()

    init {
        AuthArea(this).register(routes)
        ListingsArea(this).register(routes)
        TradeArea(this).register(routes, prefixRoutes)
        WalletArea(this).register(routes)
        AccountArea(this).register(routes)
        DefinitionsArea(this).register(routes)
    }

    val port: Int get() = http?.address?.port ?: requestedPort

    /** The address to point the app at, e.g. http://127.0.0.1:8088 */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): StubServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The code of the last mail sent to [email], as the user would read it. */
    @Synchronized
    fun lastEmailCode(email: String): String? = outbox.lastOrNull { it.to.equals(email, true) }?.code

    /** The link hash of the last mail sent to [email] (verify, reset and withdraw-confirm links). */
    @Synchronized
    fun lastEmailHash(email: String): String? = outbox.lastOrNull { it.to.equals(email, true) }?.hash

    /** The code of the last text message sent to a phone number ending in [number]. */
    @Synchronized
    fun lastSmsCode(number: String): String? = smsOutbox.lastOrNull { it.to.endsWith(number) }?.code

    /** The code an authenticator app would show now for the account's enabled (or pending) 2FA secret. */
    @Synchronized
    fun twoFactorCode(email: String): String? =
        findByEmail(email)?.let { it.twoFactorSecret ?: it.pendingTwoFactorSecret }?.let { Totp.code(it) }

    /** A transaction reaching a deposit address the server issued: the owner's balance grows. */
    @Synchronized
    fun receiveDeposit(address: String, amount: String): Boolean = WalletArea.receive(this, address, BigDecimal(amount))

    /** The reviewer's decision on an account's pending verification level. */
    @Synchronized
    fun reviewVerification(email: String, approve: Boolean): Boolean = AccountArea.review(this, email, approve)

    /** An operator's warning on an account (type info, warning or error), shown as a banner until cleared. */
    @Synchronized
    fun setAccountWarning(email: String, message: String, link: String, type: String = "warning", dismissible: Boolean = false): Boolean {
        val account = findByEmail(email) ?: return false
        account.warning = obj("messageApps" to message, "link" to link, "type" to type, "dismissible" to dismissible)
        return true
    }

    @Synchronized
    fun clearAccountWarning(email: String): Boolean = findByEmail(email)?.also { it.warning = null } != null

    /** The operator's outcome of an account's oldest pending withdrawal to [address]: sent on, or failed with the reason and action the user reads. */
    @Synchronized
    fun completeWithdrawal(address: String): Boolean = WalletArea.settle(this, address, null, null)

    @Synchronized
    fun failWithdrawal(address: String, reason: String, action: String): Boolean = WalletArea.settle(this, address, reason, action)

    internal fun findByEmail(email: String) = accounts.values.firstOrNull { it.email.equals(email.trim(), true) }

    internal fun findByName(name: String) = accounts.values.firstOrNull { it.username.equals(name.trim(), true) }

    internal fun id(): String = (nextId++).toString()

    internal fun token(bytes: Int = 16): String =
        ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    internal fun code(): String = (100000 + random.nextInt(900000)).toString()

    internal fun mail(to: String, purpose: String, code: String = code(), hash: String = token()): Mail =
        Mail(to, purpose, code, hash).also { outbox.add(it) }

    internal val usedMail = HashSet<String>()

    /** Uses up the latest mail of [purpose] to [email] (or the one with [hash]) if the code or hash matches. */
    internal fun takeMail(email: String?, purpose: String, code: String? = null, hash: String? = null): Mail? {
        val mail = outbox.lastOrNull {
            it.purpose == purpose && (hash == null || it.hash == hash) && (email == null || it.to.equals(email, true))
        } ?: return null
        val latest = outbox.last { it.to == mail.to && it.purpose == purpose }
        if (mail !== latest || mail.hash in usedMail || (code != null && mail.code != code.trim())) return null
        usedMail.add(mail.hash)
        return mail
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim().replace(Regex("/+"), "/")
        val query = exchange.requestURI.rawQuery?.let { parseUrlEncoded(it) } ?: emptyMap()
        val body = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val files = HashMap<String, Upload>()
        val form = HashMap(query)
        when {
            contentType.startsWith("multipart/form-data") -> Multipart.parse(body, contentType, form, files)
            body.isNotEmpty() -> form.putAll(parseUrlEncoded(String(body, Charsets.UTF_8)))
        }
        var status: Int
        var answer: Any?
        synchronized(this) {
            val cookies = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
                .map { it.trim() }.filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
            val session = cookies["PHPSESSID"]?.let { sessions[it] } ?: Session(token(), this).also {
                sessions[it.id] = it
                exchange.responseHeaders.add("Set-Cookie", "PHPSESSID=${it.id}; Path=/; HttpOnly")
            }
            val call = Call(this, path, form, files, session, cookies)
            val route = routes[path] ?: prefixRoutes.entries.firstOrNull { path.startsWith(it.key) }?.value
            try {
                answer = route?.invoke(call) ?: throw ApiError(404, "Unknown endpoint $path")
                status = call.status
                if (session.ended) exchange.responseHeaders.add("Set-Cookie", "PHPSESSID=deleted; Path=/")
            } catch (e: ApiError) {
                status = e.status
                answer = obj("msg" to e.message, "code" to e.status.toString(), "reason" to e.reason)
            }
            call.setCookies.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
        }
        val bytes: ByteArray
        if (answer is Upload) {
            exchange.responseHeaders.add("Content-Type", answer.contentType)
            bytes = answer.bytes
        } else {
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            bytes = toJson(answer).toString().toByteArray()
        }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toIntOrNull() ?: 8088).start()
            println("Stand-in server listening on ${server.baseUrl}")
        }
    }
}

internal fun parseUrlEncoded(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }
    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }

/** The few multipart/form-data requests (media uploads) parsed into fields and file parts. */
internal object Multipart {
    fun parse(body: ByteArray, contentType: String, form: MutableMap<String, String>, files: MutableMap<String, Upload>) {
        val boundary = ("--" + contentType.substringAfter("boundary=").substringBefore(";").trim('"')).toByteArray()
        var start = indexOf(body, boundary, 0)
        while (start >= 0) {
            val partStart = start + boundary.size + 2
            val next = indexOf(body, boundary, partStart)
            if (next < 0 || partStart >= body.size) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
            val headers = String(body, partStart, headerEnd - partStart).split("\r\n")
            val content = body.copyOfRange(headerEnd + 4, next - 2)
            val disposition = headers.filter { it.startsWith("Content-Disposition", true) }.joinToString(";")
            val name = Regex("(?:^|[;:\\s])name=\"?([^\";]+)").find(disposition)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"?([^\";]+)").find(disposition)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(":")?.trim()
            if (fileName != null) {
                files[name] = Upload(URLDecoder.decode(fileName, "UTF-8"), type ?: "application/octet-stream", content)
            } else {
                form[name] = String(content, Charsets.UTF_8)
            }
            start = next
        }
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}

/** Authenticator codes (RFC 6238: HMAC-SHA1, 30 s steps, six digits) over a base32 secret. */
internal object Totp {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    fun newSecret(server: StubServer) = (1..16).map { ALPHABET[server.random.nextInt(32)] }.joinToString("")

    fun code(secret: String, step: Long = Instant.now().epochSecond / 30): String {
        var bits = 0
        var value = 0
        val key = java.io.ByteArrayOutputStream()
        for (c in secret.uppercase()) {
            value = (value shl 5) or ALPHABET.indexOf(c)
            bits += 5
            if (bits >= 8) {
                key.write((value shr (bits - 8)) and 0xff)
                bits -= 8
            }
        }
        val mac = javax.crypto.Mac.getInstance("HmacSHA1")
        mac.init(javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA1"))
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        val offset = hash.last().toInt() and 0x0f
        val binary = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return "%06d".format(binary % 1_000_000)
    }

    /** Accepts the current code and the ones next to it, for clock drift. */
    fun verify(secret: String, code: String?): Boolean {
        val step = Instant.now().epochSecond / 30
        return code != null && (-1L..1L).any { code(secret, step + it) == code.trim() }
    }
}

internal fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

internal fun BigDecimal.plain(scale: Int = 8): String = setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

internal fun Boolean.bit() = if (this) 1 else 0

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to toJson(it.second) })

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is BigDecimal -> JsonPrimitive(value.plain())
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}
