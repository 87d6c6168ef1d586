/*
 * Wraps one payload object whose type is fixed by a kind code, and offers several behaviours that
 * each cast that payload to the type they need. These include a recursive evaluator for logic
 * trees with dotted-path variable lookup, a compare-and-set merge of data results in a state flow,
 * and a consent-source map with a compact string form. Analytics session start, log routing and a
 * deferred request are also served. Calling a method on an instance whose payload holds another
 * type fails with a cast or null error, so the constructor used decides which methods work. The
 * session methods share state through the service's hub: onTimeTick and onForegroundCheck set the
 * started flag, and startSession clears it.
 */
package app.core

import analytics.AnalyticsService
import analytics.ConfigKeys
import analytics.ConsentCodes
import app.measurement.ConsentKey
import analytics.ConsentSource
import analytics.ConsentStatus
import app.measurement.EventHub
import analytics.EventListener
import analytics.LogChannel
import analytics.LoggerImpl
import app.measurement.ServiceConnector
import android.app.ActivityManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.camera.camera2.pipe.compat.a_2
import arrays.ArrayLike
import callbacks.ImmediateState
import callbacks.RequestCallback
import converters.JsonArrayConverter
import dispatch.Dispatcher
import initializers.Initializer
import java.lang.ref.WeakReference
import java.lang.reflect.Array
import java.util.Collections
import java.util.EnumMap
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.stream.Collectors
import json.JsonArrayValue
import kotlinx.coroutines.flow.MutableStateFlow
import talnotia.BinaryOperationNode
import talnotia.TalnoTiaArray
import logic.LogicException
import logic.LogicNode
import talnotia.LogicValue
import talnotia.NumberValue
import talnotia.OperationNode
import mappers.Mapper
import operations.OperationHandler
import pools.Pool
import app.coroutines3.DataEmpty
import app.coroutines3.DataError
import app.coroutines3.DataFailure
import results.DataLoading
import app.coroutines3.DataResult
import runtime.LazyFactory
import runtime.NoWhenBranchException
import state.AnimatedState
import state.animatedFloatValue
import types.TypeCodes
import unnamed.HashCombiner
import widgets.IconButtonSpec

class MultiTypeHolder : EventListener {
    // Selects which of the behaviours below this instance serves.
    @JvmField
    val kind: Int

    // Kind-specific payload; its type depends on [kind].
    @JvmField
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        var obj: Any? = null
        // Kinds not listed here, including 0, get a font provider on API 28 and later or a pool on
        // older systems; kind 1 builds its value lazily from an initializer given this instance.
        when (kind) {
            1 -> {
                val delegate = Initializer<Any?>(this)
                obj = LazyFactory.create(delegate)
            }
            2 -> obj = AtomicInteger(0)
            // Starts at DataError, so the first setState call always replaces it.
            3 -> obj = MutableStateFlow(DataError)
            7 -> obj = EnumMap<ConsentKey?, ConsentSource?>(ConsentKey::class.java)
            else -> obj = if (Build.VERSION.SDK_INT >= 28) SystemTypefaceFactory() else Pool(20)
        }
        this.target = obj
    }

    constructor(spec: IconButtonSpec?) {
        kind = 6
        target = WeakReference(spec)
    }

    constructor(atomicBoolean: Boolean) {
        kind = 16
        target = AtomicBoolean(atomicBoolean)
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        // The payload is left null; kind-specific methods fail until target is assigned.
        target = null
    }

    constructor(map: ConcurrentHashMap<*, *>?) {
        kind = 18
        // Read-only view over the given map: later changes to that map show through, but writes
        // through this view throw.
        target = Collections.unmodifiableMap(map)
    }

    constructor(map: EnumMap<ConsentKey?, ConsentSource?>) {
        kind = 7
        // Copies the entries into a fresh map, so later changes to the argument do not reach this
        // holder.
        target = EnumMap<ConsentKey?, ConsentSource?>(ConsentKey::class.java)
        (target as EnumMap<ConsentKey?, ConsentSource?>)!!.putAll(map)
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = value
    }

    /**
     * Dispatches on the node's type code: 0 is a literal, 1 a variable lookup, 2 an array, and
     * anything else a named operation looked up in the payload, which must then be a map from
     * operator name to handler. Number literals come back as Double, and the path string is
     * extended and passed to nested calls and handlers.
     */
    @Throws(LogicException::class)
    fun evaluate(node: LogicNode, data: Any?, path: String): Any? {
        val typeCode = TypeCodes.code(node.getType())
        if (typeCode == 0) {
            val literal = node as LogicValue
            return if (TypeCodes.code(literal.getKind()) == 1) (literal as NumberValue).number.toDouble() else literal.getValue()
        } else if (typeCode == 1) {
            val binary = node as BinaryOperationNode
            val varPath = binary.right
            val varBase = a_2.m(path, ".var")
            // The default (second argument) is evaluated with no data and before the data check,
            // so it is computed even when it goes unused.
            val fallback = evaluate(varPath, null, "$varBase[1]")
            if (data == null) {
                return fallback
            }
            val pathValue = evaluate(binary.left, data, "$varBase[0]")
            // A null path yields the whole data passed through Mapper(4), or the default when that
            // mapping gives null.
            if (pathValue == null) {
                return Optional.of(data).map(Mapper(4)).orElse(evaluate(varPath, null, "$varBase[1]"))
            } else if (pathValue is Number) {
                // Example: path 1 on [10, 20] gives 20.0, and 1.7 truncates to the same index;
                // index 5 or -1, or data that is not array-like, gives the default.
                val index = pathValue.toInt()
                if (!ArrayLike.isArrayLike(data)) {
                    return fallback
                }
                val values = arrayLikeItems(data)
                return if (index >= 0 && index < values.size) normalizeNumber(values.get(index)) else fallback
            } else if (pathValue is String) {
                if (pathValue.isEmpty()) {
                    return data
                }
                // Dotted path: numeric segments index into array-likes, other segments look up map keys.
                val parts = pathValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Example: for data {a: [5, 6]}, path "a.1" walks map key a, then index 1, giving
                // 6.0. "a.x" throws LogicException because x is not a number, and "b.0" gives the
                // default; trailing empty segments from a final dot are dropped.
                var current: Any? = data
                for (segment in parts) {
                    var next: Any? = null
                    if (ArrayLike.isArrayLike(current)) {
                        val values = arrayLikeItems(current!!)
                        try {
                            val index = segment.toInt()
                            if (index >= 0 && index < values.size) {
                                next = normalizeNumber(values.get(index))
                            }
                        } catch (e: NumberFormatException) {
                            throw LogicException(e)
                        }
                    } else if (current is Map<*, *>) {
                        next = normalizeNumber((current as Map<String, Any?>?)!!.get(segment))
                    }
                    current = next
                    if (current == null) {
                        return fallback
                    }
                }
                // Only reached when every segment resolved to a non-null value.
                return current
            } else {
                throw LogicException("var first argument must be null, number, or string")
            }
        } else if (typeCode == 2) {
            return evaluateArray(node as TalnoTiaArray, data, path)
        } else {
            val operation = node as OperationNode
            val operator = operation.operator
            // Unknown operators fail with LogicException instead of returning null.
            val handler = (target as Map<String?, OperationHandler?>?)!![operator] ?: throw LogicException(HashCombiner.concat("Undefined operation '", operator, "'"))
            return handler.evaluate(this, operation.arguments, data, a_2.n(path, ".", operator))
        }
    }

    @Throws(LogicException::class)
    fun evaluateArray(node: TalnoTiaArray, data: Any?, path: String): ArrayList<Any?> {
        // Evaluates each item against the same data, keeping item order; the path for item i gets
        // the suffix [i], e.g. "p[0]", "p[1]".
        val results = ArrayList<Any?>(node.items.size)
        var index = 0
        for (item in node.items) {
            results.add(evaluate(item, data, String.format("%s[%d]", path, index)))
            index++
        }
        return results
    }

    fun getState(): DataResult? {
        // The payload must be the state flow created for kind 3.
        return (target as MutableStateFlow<DataResult?>?)!!.value
    }

    fun requestDeferred(): AnimatedState {
        val dispatcher = Dispatcher.instance()
        // Mode 1 returns an already-true state without posting; otherwise the returned state
        // starts false, and the posted RequestCallback receives both it and this holder.
        if (dispatcher.mode() == 1) {
            return ImmediateState(true)
        }
        val state = animatedFloatValue(false)
        dispatcher.post(RequestCallback(state, this))
        return state
    }

    // Replaces the current state unless it is empty, or loading with at least the new priority.
    fun setState(newState: DataResult) {
        val flowHolder = target as MutableStateFlow<DataResult?>?
        while (true) {
            val currentState = flowHolder!!.value
            var selectedState: DataResult?
            if (currentState is DataFailure || currentState == DataError) {
                selectedState = newState
            } else if (currentState is DataLoading) {
                selectedState = if (newState.priority > currentState.priority) newState else currentState
            } else if (currentState is DataEmpty) {
                selectedState = currentState
            } else {
                // Any other DataResult subtype is rejected.
                throw NoWhenBranchException(0)
            }
            if (flowHolder.compareAndSet(currentState, selectedState)) {
                return
            }
        }
    }

    override fun toString(): String {
        // Only consent holders (kind 7) have the encoded form, with codes in enum order. Example:
        // with two keys where only the second is set, the result is "1" plus UNSET's code plus
        // that source's code.
        if (kind != 7) {
            return super.toString()
        }
        // "1" followed by one code per consent key.
        val result = StringBuilder("1")
        for (key in ConsentKey.values()) {
            var consent = (target as EnumMap<ConsentKey?, ConsentSource?>?)!![key]
            if (consent == null) {
                consent = ConsentSource.UNSET
            }
            result.append(consent.code)
        }
        return result.toString()
    }

    /**
     * Only an empty or null trigger type is accepted; it logs data as an "_err" event under origin
     * "auto" through the payload connector, and any other trigger type throws.
     */
    override fun onEvent(triggerType: String?, event: String?, data: Bundle?) {
        val connector = target as ServiceConnector?
        if (TextUtils.isEmpty(triggerType)) {
            connector!!.logInternal("auto", "_err", data)
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * Does nothing unless the stored session has expired at the current time; an expired session
     * is flagged as started even if the process is not in the foreground.
     */
    fun onForegroundCheck() {
        val service = target as AnalyticsService?
        service!!.ensureInitialized()
        val hub = service.hub as EventHub
        val session = hub.session
        EventHub.requireSession(session)
        if (session.isSessionExpired(System.currentTimeMillis())) {
            val currentSession = hub.session
            EventHub.requireSession(currentSession)
            currentSession.sessionStarted.set(true)
        } else {
            return
        }
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        // Importance 100 is the framework's foreground level, and only then is a session started
        // now. Elapsed realtime is passed only when the ELAPSED_TIMING config flag is set, and 0
        // otherwise.
        if (processInfo.importance == 100) {
            val logger = hub.logger
            EventHub.requireLogger(logger)
            logger.debugLog.log("Detected application was in foreground")
            val currentTimeMillis = System.currentTimeMillis()
            startSession(currentTimeMillis, if (hub.config.getBoolean(null, ConfigKeys.ELAPSED_TIMING)) SystemClock.elapsedRealtime() else 0L)
        }
    }

    /**
     * Codes outside the listed values map to UNSET, and both -20 and 0 map to API; the payload
     * must be the consent map of kind 7.
     */
    fun setConsentFromCode(key: ConsentKey?, code: Int) {
        val source: ConsentSource?
        source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentKey?, ConsentSource?>?)!![key] = source
    }

    fun putConsent(key: ConsentKey?, source: ConsentSource?) {
        (target as EnumMap<ConsentKey?, ConsentSource?>?)!![key] = source
    }

    /**
     * Chooses a channel from priority and flags. Priority 1 is error, 2 is info, warning or event,
     * 4 is debug, and 5 is fine, finer or finest. Any other priority, 3 included, is trace, and
     * within 2 and 5 isApi wins over isHidden.
     */
    fun logEvent(priority: Int, message: String?, args: MutableList<Any?>?, isApi: Boolean, isHidden: Boolean) {
        val impl = target as LoggerImpl?
        val logger = (impl!!.hub as EventHub).logger
        EventHub.requireLogger(logger)
        val logMethod: LogChannel?
        logMethod = when (priority - 1) {
            0 -> logger.errorLog
            1 -> {
                if (isApi) logger.infoLog
                else if (!isHidden) logger.warningLog
                else logger.eventLog
            }
            3 -> logger.debugLog
            4 -> if (isApi) logger.fineLog
            else if (!isHidden) logger.finerLog
            else logger.finestLog
            else -> logger.traceLog
        }
        // Lists of one or two items are passed before the message and three items after it; zero
        // or more than three items log only the message, and a null list throws.
        when (args!!.size) {
            1 -> logMethod.log(args.get(0), message)
            2 -> logMethod.log(args.get(0), message, args.get(1))
            3 -> logMethod.log(message, args.get(0), args.get(1), args.get(2))
            else -> logMethod.log(message)
        }
    }

    /**
     * Records every tick as the last event time. An expired session is first flagged and its
     * tracker reset, and a session is started whenever the flag is set, whether by this tick or by
     * an earlier call such as onForegroundCheck.
     */
    fun onTimeTick(timestampMillis: Long, elapsedRealtime: Long) {
        val service = target as AnalyticsService?
        service!!.ensureInitialized()
        service.ensureConnected()
        val hub = service.hub as EventHub
        val session = hub.session
        EventHub.requireSession(session)
        if (session.isSessionExpired(timestampMillis)) {
            EventHub.requireSession(session)
            session.sessionStarted.set(true)
            hub.sessionTracker().resetSession()
        }
        EventHub.requireSession(session)
        session.lastEventTime.set(timestampMillis)
        if (session.sessionStarted.get()) {
            startSession(timestampMillis, elapsedRealtime)
        }
    }

    fun startSession(timestampMillis: Long, elapsedRealtime: Long) {
        val service = target as AnalyticsService?
        service!!.ensureInitialized()
        val hub = service.hub as EventHub
        // A disabled hub gets no session and the started flag stays set, so a later tick tries
        // again.
        if (hub.isEnabled()) {
            val session = hub.session
            EventHub.requireSession(session)
            session.lastEventTime.set(timestampMillis)
            val startedElapsedRealtime = SystemClock.elapsedRealtime()
            val logger = hub.logger
            EventHub.requireLogger(logger)
            logger.debugLog.log(startedElapsedRealtime, "Session started, time")
            // Session id is the start time in seconds.
            val sessionId = timestampMillis / 1000L
            val connector = hub.connector
            EventHub.requireConnector(connector)
            connector.setProperty(timestampMillis, sessionId, "auto", "_sid")
            EventHub.requireSession(session)
            session.sessionId.set(sessionId)
            // Clearing the flag stops onTimeTick from starting the same session again on later
            // ticks.
            session.sessionStarted.set(false)
            val params = Bundle()
            params.putLong("_sid", sessionId)
            EventHub.requireConnector(connector)
            connector.logEvent("auto", "_s", params, timestampMillis, elapsedRealtime)
            // A non-empty referrer adds a second "_ssr" event carrying it as "_ffr".
            val referrer = session.referrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerParams = Bundle()
                referrerParams.putString("_ffr", referrer)
                EventHub.requireConnector(connector)
                connector.logEvent("auto", "_ssr", referrerParams, timestampMillis, elapsedRealtime)
            }
        }
    }

    companion object {
        /**
         * Copies array-likes into a list, checking List before the general Iterable case. Lists go
         * through Mapper(4), arrays and other iterables have numbers widened to Double,
         * JsonArrayValue is converted by JsonArrayConverter, and anything else throws
         * IllegalArgumentException.
         */
        private fun arrayLikeItems(data: Any): List<Any?> {
            if (data is List<*>) {
                return (data as List<Any?>).stream().map(Mapper(4)).collect(Collectors.toList())
            }
            if (data.javaClass.isArray) {
                val result = ArrayList<Any?>()
                for (i in 0..<Array.getLength(data)) {
                    result.add(normalizeNumber(Array.get(data, i)))
                }
                return result
            }
            if (data is JsonArrayValue) {
                return JsonArrayConverter.toList(data) as List<Any?>
            }
            if (data is Iterable<*>) {
                val result = ArrayList<Any?>()
                for (item in (data as Iterable<Any?>?)!!) {
                    result.add(normalizeNumber(item))
                }
                return result
            }
            throw IllegalArgumentException("ArrayLike only works with lists, iterables, arrays, or JsonArray")
        }

        @JvmStatic
        fun normalizeNumber(value: Any?): Any? {
            // Example: Int 3 becomes 3.0, so numbers read from data come back as Double;
            // non-numbers pass through unchanged.
            return if (value is Number) value.toDouble() else value
        }

        @JvmStatic
        fun fromString(serialized: String?): MultiTypeHolder {
            // Only a one-character string is decoded by ConsentCodes.fromChar, while null, empty
            // or longer strings give UNINITIALIZED; the holder gets kind 8 with that status as
            // payload.
            return MultiTypeHolder(
                if (!(TextUtils.isEmpty(serialized) || serialized!!.length > 1)) ConsentCodes.fromChar(serialized.get(0)) else ConsentStatus.UNINITIALIZED,
                8
            )
        }
    }
}
