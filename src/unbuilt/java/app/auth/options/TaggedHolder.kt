/*
 * Holds one of many roles in a single class: the kind number set by each constructor picks the
 * role, and the constructors put the matching objects into value and extra. Each method casts
 * value and extra to the types its role needs, so a method works only on an instance built by the
 * matching constructor, and otherwise the casts fail at run time. Some roles keep shared state
 * across calls: the availability cache, the retry delay held by the service connector, the lazily
 * built span builder and the scratch matrix reused while walking views.
 */
package app.auth.options

import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcel
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup

import androidx.work.impl.WorkDatabase_Impl

import anchors.PrependedLazyLayoutItemProvider

import apicommon.ApiDescriptor
import apicommon.ApiOptions
import apicommon.OptionsWrapper
import apicommon.ServiceOptions
import apicommon.StatusException

import availability.AvailabilityChecker

import bound.ContextBoundService

import callbacks.ResultCallbackBinder

import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.android.pickers.countries.mutliple.MultiplePickerLambdas
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.ib_2
import com.google.common.util.concurrent.ListenableFuture

import components.ComponentPair
import components.LeadComponent
import components.TrailComponent

import dependencies.ServiceDependency

import emoji.EmojiEntry
import emoji.EmojiMarkSpan
import emoji.EmojiSpanCallback
import emoji.SpanBuilder

import futures.CancelledFuture
import futures.ExecutionState
import futures.FutureCallable
import futures.RunStatus

import graphics.AndroidMatrices
import graphics.MatrixArrays
import graphics.ValueSupplier

import handles.StateHandle

import holders.ContextHolder

import indexing.IndexedStore

import instances.InstanceProvider

import instantparse.InstantParseException
import instantparse.InstantValue
import instantparse.ParseResult
import instantparse.ParseText

import intcallbacks.NoOpIntCallback

import internals.Checks
import internals.ServiceHolder

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException

import layoutjson.LayoutArray
import layoutjson.LayoutContainer
import layoutjson.LayoutNumber
import layoutjson.LayoutObject
import layoutjson.LayoutString

import lazyinit.LazyValue
import lazyinit.LazyValues

import matrixcalc.MatrixToWindowCalculator
import matrixcalc.MatrixUtils

import messaging.MessagingClient
import messaging.MessagingConnection
import messaging.MessagingService

import multimap.CollectorState
import multimap.HashSlots

import provision.ValueFactory
import provision.ValueProvider

import remotecalls.BiCallback

import requests.MessagingRequest

import saveable.SaveHandler
import saveable.SaveScope

import spans.SpanMaker

import tasks.TaskSource

import tracking.ConfigFlags
import tracking.DelayedRunner
import app.measurement.EventHub
import tracking.EventLogger
import app.measurement.ParcelableRecord
import app.measurement.ServiceConnector

import wrappers.PackageWrappers

/**
 * Multi-purpose holder: [kind] selects the role, and with it the meaning of [value] and [extra].
 */
open class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var extra: Any?
) : EmojiSpanCallback, SaveHandler, ValueFactory, ParseResult, MatrixToWindowCalculator, BiCallback,
    InstanceProvider, FutureCallable {

    /**
     * Calls the provider in value before the one in extra and pairs the results as lead and trail
     * components; a wrong result type fails the cast.
     */
    override fun provide(): Any? {
        val trailProvider = extra as ValueProvider
        val lead = (value as ValueProvider).provide()
        val trail = trailProvider.provide()
        return ComponentPair(lead as LeadComponent, trail as TrailComponent)
    }

    /**
     * Sends the request held in extra to the messaging service behind the connection, with a
     * result callback bound to the client and the task passed in o1.
     */
    override fun accept(o: Any?, o1: Any?) {
        val client = value as MessagingClient
        val task = o1 as TaskSource
        val holder: ServiceHolder = o as MessagingConnection
        val callback = ResultCallbackBinder(client, task)
        val context = client.context
        // Stays 0 when the package manager can't find this package, so the request is still sent
        // with version 0.
        var version = 0
        try {
            version = PackageWrappers.of(context).packageInfo(0, context.packageName).versionCode
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        val request = extra as MessagingRequest
        request.appVersion = version
        val service = holder.getService() as MessagingService
        val serviceOptions = ServiceOptions(-1, -1, 0, true)
        val options = OptionsWrapper(serviceOptions, true)
        options.enabled = false
        // The write order (token, callback binder, request, options) must match what the receiving
        // service reads. Each 1 comes before a parcelable, the usual marker that a non-null object
        // follows.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
        parcel.writeStrongBinder(callback)
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        parcel.writeInt(1)
        options.writeToParcel(parcel, 0)
        service.transactOneWay(parcel, 1)
    }

    /**
     * Returns true in every case, so the caller keeps going after each emoji. Entries whose flags
     * have bit 4 set get no span.
     */
    override fun handleEmoji(text: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        if ((entry.flags and 4) > 0) {
            return true
        }
        // The builder is made on the first emoji only: spannable text is used as it is, and any
        // other text is copied into a SpannableString. Later emojis add to that same builder, and
        // getResult returns it.
        if ((value as SpanBuilder?) == null) {
            value = SpanBuilder(if (text is Spannable) text else SpannableString(text))
        }
        (extra as SpanMaker).javaClass
        val span = EmojiMarkSpan(entry)
        (value as SpanBuilder).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Hands the saved value to the function stored in extra and returns what it produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun restore(saved: Any?): Any? {
        return (extra as (Any?) -> Any?).invoke(saved)
    }

    /**
     * Runs the callable in extra at most once: only the caller whose compareAndSet moves the state
     * from NOT_RUN to STARTED gets its future. Every other caller gets a cancelled future, the
     * shared instance when there is one and otherwise a new one.
     */
    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<*> {
        val state = value as ExecutionState
        if (!state.compareAndSet(RunStatus.NOT_RUN, RunStatus.STARTED)) {
            val cancelled = CancelledFuture.instance
            if (cancelled != null) {
                return cancelled
            }
            return CancelledFuture()
        }
        return (extra as FutureCallable).call()
    }

    /**
     * Null until handleEmoji has made a span builder.
     */
    override fun getResult(): Any? {
        return value as SpanBuilder?
    }

    /**
     * The counterpart of restore: it uses the function in value, not the one in extra.
     */
    @Suppress("UNCHECKED_CAST")
    override fun save(scope: SaveScope, state: Any?): Any? {
        return (value as (SaveScope, Any?) -> Any?).invoke(scope, state)
    }

    /**
     * Clears matrix first so transformMatrixToWindow builds on a fresh value rather than on what
     * the array already held.
     */
    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        MatrixArrays.reset(matrix)
        transformMatrixToWindow(view, matrix)
    }

    /**
     * Adds the lazily built container to the root view of the activity's content; if the root
     * isn't a ViewGroup, nothing is added.
     */
    fun attach() {
        val rootView = ((value as HostActivity).findViewById<View>(android.R.id.content) as ViewGroup).rootView
        val group = if (rootView is ViewGroup) rootView else null
        group?.addView((extra as LazyValue).getValue() as ViewGroup)
    }

    /**
     * Builds a new service on each call from the context in the holder and the dependency from the
     * supplier.
     */
    override fun get(): Any? {
        val context = (value as ContextHolder).instance as Context
        val dependency = (extra as ValueSupplier).get()
        return ContextBoundService(context, dependency as ServiceDependency)
    }

    /**
     * Searches only inside the container from getContainer, not the whole activity.
     */
    fun findAnchorView(): View {
        val view: View = getContainer().findViewById(2131362033)
        return view
    }

    fun getContainer(): ViewGroup {
        return (extra as LazyValue).getValue() as ViewGroup
    }

    /**
     * Stores under the key in extra a four-element array: anchor id, side name, weight and margin.
     * Index -2 gives start, -1 end, 0 left and 1 right; any other index is logged and falls back
     * to start.
     */
    fun applyVerticalAnchor(anchor: PrependedLazyLayoutItemProvider, constraintWeight: Float, margin: Float) {
        val index = anchor.index
        val side = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        val array: LayoutContainer = LayoutArray(CharArray(0))
        array.add(LayoutString.of(anchor.id.toString()))
        array.add(LayoutString.of(side))
        array.add(LayoutNumber(constraintWeight))
        array.add(LayoutNumber(margin))
        (value as LayoutObject).put(extra as String, array)
    }

    /**
     * Handles a failed trigger registration by putting the record back with the pending records
     * and either scheduling a retry or giving up.
     */
    fun onTriggerRegistrationFailed(error: Throwable) {
        val connector = extra as ServiceConnector
        connector.verifyThread()
        val hub = connector.hub as EventHub
        connector.registrationPending = false
        connector.pendingRecords().add(value as ParcelableRecord)
        // When the delay has gone past the configured maximum, it is reset to 1 and the failure is
        // only logged, with no retry. For example, with a maximum of 8, retries wait 1, 2, 4 and 8
        // seconds; the delay then becomes 16, and the next failure resets it.
        val maxDelaySeconds = ConfigFlags.maxTriggerRetrySeconds.read(null) as Int
        if (connector.retryDelaySeconds > maxDelaySeconds) {
            connector.retryDelaySeconds = 1
            val logger = hub.logger
            EventHub.ensureInitialized(logger)
            logger.warning.logPair(
                EventLogger.safeArg(hub.appMetadata().getAppId()),
                "registerTriggerAsync failed. May try later. App ID, throwable",
                EventLogger.safeArg(error.toString())
            )
            return
        }
        val logger = hub.logger
        EventHub.ensureInitialized(logger)
        logger.warning.logTriple(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            EventLogger.safeArg(hub.appMetadata().getAppId()),
            EventLogger.safeArg(connector.retryDelaySeconds.toString()),
            EventLogger.safeArg(error.toString())
        )
        val delaySeconds = connector.retryDelaySeconds
        // The retry runner is made on the first failure and reused by every later one.
        if (connector.retryTask == null) {
            connector.retryTask = DelayedRunner(connector, hub, 1)
        }
        connector.retryTask!!.schedule(delaySeconds * 1000L)
        // Double the delay for the next attempt.
        val current = connector.retryDelaySeconds
        connector.retryDelaySeconds = current + current
    }

    /**
     * Removes the container from its current parent; if the parent is missing or isn't a
     * ViewGroup, nothing happens.
     */
    fun detach() {
        val parent = getContainer().parent
        val group = if (parent is ViewGroup) parent else null
        group?.removeView(getContainer())
    }

    /**
     * Builds the transform from view coordinates to window coordinates by recursing up to the top
     * view first and then pre-multiplying each level's terms. A level whose parent is a View uses
     * its left and top; the top view uses its window location, written into the int array in
     * extra. At every level the scroll offsets are subtracted. The float array in value is scratch
     * space and is overwritten at each step.
     */
    fun transformMatrixToWindow(view: View, matrix: FloatArray) {
        val scratch = value as FloatArray
        val parent = view.parent
        if (parent is View) {
            transformMatrixToWindow(parent, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixArrays.reset(scratch)
            MatrixArrays.translate(scratch, scrollX, scrollY)
            MatrixUtils.preTransform(matrix, scratch)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixArrays.reset(scratch)
            MatrixArrays.translate(scratch, left, top)
            MatrixUtils.preTransform(matrix, scratch)
        } else {
            val location = extra as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixArrays.reset(scratch)
            MatrixArrays.translate(scratch, scrollX, scrollY)
            MatrixUtils.preTransform(matrix, scratch)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            MatrixArrays.reset(scratch)
            MatrixArrays.translate(scratch, left, top)
            MatrixUtils.preTransform(matrix, scratch)
        }
        val viewMatrix = view.matrix
        // Skipping identity matrices saves work and leaves the result the same.
        if (!viewMatrix.isIdentity) {
            AndroidMatrices.setFrom(viewMatrix, scratch)
            MatrixUtils.preTransform(matrix, scratch)
        }
    }

    /**
     * Removes the key from the slots in extra and returns nothing. A call finishes without
     * throwing only when nothing was removed or the removed entry is a CollectorState of size 0.
     */
    fun removeEntry(key: NoOpIntCallback) {
        val removed = (extra as HashSlots).remove(key)
        if (removed != null) {
            if (removed !is CollectorState) {
                throw ClassCastException()
            }
            val items = removed.items
            if (removed.size > 0) {
                if (items[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                throw ClassCastException()
            }
        }
    }

    /**
     * Returns the availability code for the API's minimum version, caching each answer in the
     * SparseIntArray in value under that version. The cache is read and written while holding the
     * cache object's lock.
     */
    fun getAvailability(context: Context, api: ApiDescriptor): Int {
        Checks.notNull(context)
        Checks.notNull(api)
        val minVersion = api.minApkVersion()
        val cache = value as SparseIntArray
        val cached = synchronized(cache) {
            cache.get(minVersion, -1)
        }
        if (cached != -1) {
            return cached
        }
        val slots = value as SparseIntArray
        synchronized(slots) {
            var result = 0
            var index = 0
            // A cached 0 for any higher version means this one is available as well.
            while (true) {
                if (index >= slots.size()) {
                    result = -1
                    break
                }
                val key = slots.keyAt(index)
                // For example, if the cache holds {20: 0} and minVersion is 10, key 20 gives 0
                // with no call to the checker. If it holds only {5: 0}, the loop finds nothing and
                // the checker in extra decides.
                if (key > minVersion && slots.get(key) == 0) {
                    break
                }
                index++
            }
            if (result == -1) {
                result = (extra as AvailabilityChecker).check(context, minVersion)
            }
            slots.put(minVersion, result)
            return result
        }
    }

    /**
     * Fails pending results and tasks with the given status. Both maps are copied while holding
     * their locks, so the failure callbacks run outside the locks and the loops don't see changes
     * made during iteration.
     */
    @Suppress("UNCHECKED_CAST")
    fun failPending(forceAll: Boolean, status: Status) {
        val results = value as Map<Any?, Any?>
        val resultsCopy = synchronized(results) {
            HashMap(results)
        }
        val pendingTasks = extra as Map<Any?, Any?>
        val pendingTasksCopy = synchronized(pendingTasks) {
            HashMap(pendingTasks)
        }
        // Entries flagged false are only failed when forceAll is set.
        for (entry in resultsCopy.entries) {
            // With forceAll false, only entries whose value is true are failed. With forceAll
            // true, every entry is failed.
            if (!forceAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as BasePendingResult<*>).c(status)
        }
        for (entry in pendingTasksCopy.entries) {
            if (!forceAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as TaskSource).setFailure(StatusException(status))
        }
    }

    /**
     * Never returns an Instant: it always throws, with a message made from the error in value and
     * the input in extra, passed through ParseText.truncate with 64.
     */
    override fun toInstant(): InstantValue {
        throw InstantParseException(
            (value as String) + " when parsing an Instant from \"" + ParseText.truncate(64, extra as CharSequence) + "\"",
            0
        )
    }

    /**
     * Only kind 17 shows the wrapped callable; every other kind uses the default text.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> (extra as FutureCallable).toString()
            else -> super.toString()
        }
    }

    /**
     * Kind 10: value holds the tracker and extra holds the id; the options argument isn't stored.
     */
    constructor(id: String, tracker: ib_2, options: ApiOptions) : this(10, tracker, id)

    /**
     * Kind 18, the role used by onTriggerRegistrationFailed.
     */
    constructor(connector: ServiceConnector, record: ParcelableRecord) : this(18, record, connector)

    /**
     * Fills value and extra for kinds that take no arguments. Kind 11 makes the two synchronized
     * weak maps that failPending locks on. Kind 12 makes the slots used by removeEntry. Kind 13
     * makes the cache and the checker used by getAvailability. Kind 14 leaves both null. Any other
     * kind gets two empty indexed stores.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            11 -> {
                value = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                extra = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            12 -> {
                value = HashSlots()
                extra = HashSlots()
            }
            13 -> {
                val checker = AvailabilityChecker.instance
                value = SparseIntArray()
                extra = checker
            }
            14 -> {
            }
            else -> {
                value = IndexedStore(0)
                extra = IndexedStore(0)
            }
        }
    }

    /**
     * Kind 0: extra is built from the same database passed as value.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, null) {
        extra = EntityAdapter(database, 3)
    }

    /**
     * Kind 7: extra gets the side name using the same index mapping as applyVerticalAnchor, with
     * the same fallback to start.
     */
    constructor(index: Int, layoutObject: LayoutObject) : this(7, layoutObject, null) {
        val side = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        extra = side
    }

    /**
     * Kind 3: the container is built lazily from a lambda holder that receives this instance.
     * attach, detach, getContainer and findAnchorView use it.
     */
    constructor(activity: HostActivity) : this(3, activity, null) {
        extra = LazyValues.of(MultiplePickerLambdas(this, 28))
    }

    /**
     * Kind 15: value stays null and extra holds the handle.
     */
    constructor(handle: StateHandle) : this(15, null, handle)

    /**
     * Kind 5, used by toInstant to build its exception message.
     */
    constructor(error: String, input: CharSequence) : this(5, error, input)

    /**
     * Kind 6: extra is the two-element array that receives the top view's window location in
     * transformMatrixToWindow.
     */
    constructor(scratch: FloatArray) : this(6, scratch, IntArray(2))

    companion object {
        // Applies the anchor with margin 0 in every case. When bit 0b10 of margin is set, the
        // weight becomes 0: for example, a margin argument of 2 gives weight 0, while 1 keeps the
        // weight that was passed.
        @JvmStatic
        fun ActiveFragment(
            value: TaggedHolder,
            anchor: PrependedLazyLayoutItemProvider,
            constraintWeight: Float,
            margin: Int
        ) {
            value.applyVerticalAnchor(
                anchor = anchor,
                constraintWeight = if ((margin and 0b10) != 0) 0f else constraintWeight,
                margin = 0f
            )
        }
    }
}
