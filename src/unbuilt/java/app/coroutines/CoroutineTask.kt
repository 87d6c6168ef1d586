/*
 * Wraps about thirty small coroutine bodies in one suspending function object, and the integer
 * kind picks which body runs each time it is invoked. Every body casts p0, p1, p2 and the
 * invocation argument to the types it needs, so a wrong kind for the given values fails with a
 * ClassCastException. The bodies cover snapshot-driven flows, interaction events, pointer and drag
 * gestures, a data store's reads and request queue, and file watching. State lives only in the
 * objects passed in, never in the task itself. Every branch that completes returns Unit, except
 * kind 28, which returns the awaited request result.
 */
package app.coroutines

import android.net.Uri
import android.view.InputEvent
import app.actions.ActionHandler
import app.actions.AnimationHost
import animation.ChangeKind
import animation.MotionSpec
import animation.MotionState
import animation.StateHolder
import app.work.FileWatchCallback
import common.TouchEvent
import app.work.constraints.CombinedFlow
import app.work.constraints.ConstraintCallback
import app.work.constraints.ConstraintCollector
import effects.AnimState
import effects.FrameListener
import filters.StatePredicate
import futures.ResultFuture
import app.dispatch.ComposeNode
import gestures.DragScope
import gestures.DragState
import app.dispatch.LayoutBuilder
import app.dispatch.LayoutModifier
import app.dispatch.LayoutParams
import app.dispatch.LayoutState
import app.dispatch.ScopeProvider
import gestures.ScrollSession
import handlers.RequestHandler
import input.ActionLambda
import input.ActionLambdaImpl
import app.ui.compose.FocusController
import interaction.CancelEvent
import interaction.InteractionChannelImpl
import interaction.ReleaseEvent
import io.ktor.utils.io.b_2
import app.flow.scope.FilterItem
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.l0_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mutation.ScopeRunner
import mutation.UserInputMode
import platform.SnapshotSignal
import pointer.GestureCancellation
import pointer.PointerChange
import pointer.PointerScope
import pointer.PointerTarget
import pointer.UnblockAction
import progress.ProgressSink
import readers.StateReader
import snapshot.Snapshots
import app.auth.options.ActionState2
import app.auth.options.FilterSpec
import state.ActionDispatcher
import state.AnimatedState
import state.ObservedState
import state.ProducedState
import state.Reducer
import state.StateFlows
import state.StreamCollector
import state.ValuePredicate
import storage.CompletionBlock
import app.coroutines3.DataChannel
import app.coroutines3.DataEmpty
import app.coroutines3.DataError
import app.coroutines3.DataFailure
import app.coroutines3.DataRequest
import app.coroutines3.DataResult
import storage.DataSink
import storage.FileWatcher
import storage.QueueWorker
import storage.StoreBlock
import stores.FilterStore
import support.SuspendBlock
import app.coroutines2.SuspendTask

/**
 * Suspending block whose work is picked by [kind]; [p0], [p1] and [p2] hold the values that work uses.
 */
class CoroutineTask(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves p0 null, so it suits only kinds whose body never reads p0.
     */
    constructor(p1: Any?, p2: Any?, kind: Int) : this(null, p1, p2, kind)

    constructor(p2: Any?, kind: Int) : this(null, null, p2, kind)

    /**
     * Fixes kind 17: the block runs on the invocation's scope only after the given job has
     * finished.
     */
    constructor(job: Job, block: suspend CoroutineScope.() -> Unit) : this(null, job, block, 17)

    /**
     * Fixes kind 28: the transform is queued as a request against the store, and the call returns
     * its result.
     */
    constructor(store: DataSink, transform: suspend (Any?) -> Any?) : this(null, store, transform, 28)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val future = p1 as JobFuture
                // The worker supplies no foreground info of its own.
                val info: Any = throw IllegalStateException("Not implemented")
                (future.underlying as ResultFuture).set(info)
                return Unit
            }
            1 -> {
                val owner = p1 as MotionState
                val producer = arg as ProducedState
                // The owner's snapshot reads become a flow, and each emitted value goes to the
                // producer through the reducer; collect suspends until that flow ends or the
                // caller is cancelled.
                val pages = StateFlows.snapshot(LambdaBlock(owner, 0))
                pages.collect(EventEmitter(producer, owner, p2 as Reducer, 0))
                return Unit
            }
            2 -> {
                val holder = p2 as StateHolder
                // The observer is told of the update before the mutex is taken, so the notice does
                // not wait on other holders of the lock.
                holder.observer?.onChange(holder, ChangeKind.UPDATED, holder.key)
                holder.mutex.withLock {
                    holder.lastValue = holder.source.value
                    // Under the lock, the source value is recorded and handed to any waiting
                    // continuation, which is then cleared; a continuation may be resumed only
                    // once, so leaving it set would make a later update throw.
                    holder.pending?.resume(holder.source.value)
                    holder.pending = null
                }
                return Unit
            }
            3 -> {
                val entry = p1 as RequestEntry
                // The after hook sits in finally, so it runs even when the before hook or the
                // handler throws or the coroutine is cancelled.
                try {
                    entry.before?.invoke()
                    val handler = p2 as RequestHandler
                    handler.handle(entry)
                } finally {
                    entry.after?.invoke()
                }
                return Unit
            }
            4 -> {
                val dispatcher = p0 as SuspendTask
                val resolver = dispatcher.resolver
                val uri = p1 as Uri
                val event = p2 as InputEvent
                // The resolver comes from the p0 task at call time, not when this task was built.
                resolver.resolve(uri, event)
                return Unit
            }
            5 -> {
                val stateRef = p1 as FilterSpec
                val registry = p0 as FilterStore
                // Only items that match the spec become callback flows; distinctUntilChanged then
                // hands the callback a combined value only when it differs from the previous one.
                val filtered = (registry.items as List<FilterItem>).filter { it.matches(stateRef) }
                val flows = filtered.map { item -> callbackFlow(SuspendBlock(item, null, 2)) }
                val combined = CombinedFlow(flows.toList().toTypedArray(), 0).distinctUntilChanged()
                combined.collect(ConstraintCollector(0, p2 as ConstraintCallback, stateRef))
                return Unit
            }
            6 -> {
                val ch = p2 as Channel<Unit>
                // Each signal pushes pending global snapshot changes out to observers.
                ch.consumeEach {
                    // The pending flag is cleared before the check, and the modified set is read
                    // under Snapshots.lock; a null or empty set skips the global advance, so a
                    // signal with nothing changed costs only the lock.
                    SnapshotSignal.pending.set(false)
                    val hasChanges = synchronized(Snapshots.lock) {
                        Snapshots.global.modified?.isNotEmpty() == true
                    }
                    if (hasChanges) {
                        Snapshots.advanceGlobal()
                    }
                }
                return Unit
            }
            7 -> {
                val registry = p0 as InteractionChannelImpl
                // The release is emitted before the handle is disposed; a null handle is allowed
                // and skipped.
                registry.emit(p1 as ReleaseEvent)
                (p2 as DisposableHandle?)?.dispose()
                return Unit
            }
            8 -> {
                val holder = p0 as InteractionChannelImpl
                // Same order as kind 7, with a cancel event in place of a release.
                holder.emit(p1 as CancelEvent)
                (p2 as DisposableHandle?)?.dispose()
                return Unit
            }
            9 -> {
                val observed = arg as CoroutineScope
                val target = p1 as ObservedState
                // Each value read from the target's snapshot is collected with the animation host
                // and the invocation scope.
                val flow = StateFlows.snapshot(StateReader(target, 1))
                flow.collect(ConstraintCollector(1, p2 as AnimationHost, observed))
                return Unit
            }
            10 -> {
                val indicatorHolder = p1 as ComposeNode
                val visibilityFlag = indicatorHolder.flag
                val session = arg as ScrollSession
                // The flag is true only while the scroll block runs; finally resets it on normal
                // return, on an exception or on cancellation.
                visibilityFlag.value = true
                try {
                    val block = p2 as suspend ScrollSession.() -> Unit
                    block.invoke(session)
                } finally {
                    visibilityFlag.value = false
                }
                return Unit
            }
            11 -> {
                val owner = p0 as ComposeNode
                val pagerControl = owner.controller
                val receiver = owner.receiver
                val priority = p1 as UserInputMode
                // The block is wrapped as a kind 10 task with the owner in p1, which is the node
                // kind 10 reads its flag from, so the indicator shows for exactly as long as the
                // block runs under the given input priority.
                val task = CoroutineTask(owner, p2, 10)
                coroutineScope(ScopeRunner(priority, pagerControl, task, receiver, null))
                return Unit
            }
            12 -> {
                val state = arg as PointerScope
                val gate = p1 as ScopeProvider
                val pendingBarrier = p2 as LayoutBuilder
                // The gate receives a handler that carries the pointer scope and the builder; this
                // branch does not run the gesture itself.
                val handleTask = ActionHandler(24, state, pendingBarrier)
                gate.invoke(handleTask)
                return Unit
            }
            13 -> {
                val scope = arg as CoroutineScope
                val builder = p1 as LayoutBuilder
                val dispatchers = builder.onFling
                // The velocity is scaled by 1.0, so it is left as it is; a Vertical builder passes
                // its y component to onFling, and any other orientation passes x.
                val velocity = Velocities.times((p2 as LayoutParams).velocity, 1.0f)
                val amount = if (builder.orientation == LayoutState.Vertical) Velocities.y(velocity) else Velocities.x(velocity)
                dispatchers.invoke(scope, amount)
                return Unit
            }
            14 -> {
                val piece = arg as DragScope
                val gate = p1 as ScopeProvider
                val latch = p2 as DragState
                // Same shape as kind 12, with the drag scope and drag state in place of the
                // pointer scope and builder.
                val handleTask = ActionHandler(25, piece, latch)
                gate.invoke(handleTask)
                return Unit
            }
            15 -> {
                val node = arg as ScrollSession
                val provider = p1 as DragState
                // The session is stored on the drag state before the handler starts, so the
                // handler already sees it through the drag scope.
                provider.session = node
                val handler = p2 as suspend DragScope.() -> Unit
                handler.invoke(provider.dragScope)
                return Unit
            }
            16 -> {
                val gesture = p0 as suspend (LayoutModifier, Long) -> Unit
                val receiver = p1 as LayoutModifier
                val position = (p2 as TouchEvent).position
                gesture.invoke(receiver, position)
                return Unit
            }
            17 -> {
                val owner = arg as CoroutineScope
                val disp = p1 as Job
                // join returns once the job completes, whether it finished normally, failed or was
                // cancelled, so the body runs in every such case; only cancellation of this
                // coroutine stops it.
                disp.join()
                val body = p2 as suspend CoroutineScope.() -> Unit
                body.invoke(owner)
                return Unit
            }
            18 -> {
                val collector = arg as CoroutineScope
                // A new list is made on each invocation, so separate collections never share
                // entries.
                val target = ArrayList<Any?>()
                val register = p1 as InteractionChannelImpl
                register.events.collect(EventEmitter(target, collector, p2 as FocusController, 1))
                return Unit
            }
            19 -> {
                val safeLoader = p0 as suspend (Any?) -> Any?
                safeLoader.invoke(p1)
                val parentScope = p2 as CoroutineScope
                // The parent scope is cancelled with a GestureCancellation only after the loader
                // returns.
                parentScope.cancel(GestureCancellation())
                return Unit
            }
            20 -> {
                val loadScope = arg as CoroutineScope
                val counter = l0_2(0)
                val local = p1 as () -> Any?
                val loadData = StateFlows.snapshot(local)
                loadData.collect(EventEmitter(counter, loadScope, p2 as Function2<*, *, *>, 2))
                return Unit
            }
            21 -> {
                val change = arg as PointerChange
                val handledFlow = p1 as suspend (PointerTarget, PointerChange) -> Unit
                // The target is the receiver held by the action state, read at call time.
                val target = (p2 as ActionState2).receiver as PointerTarget
                handledFlow.invoke(target, change)
                return Unit
            }
            22 -> {
                // The argument is a pair: its first value is the pointer change, and its second is
                // passed to the handler unchanged, null included.
                val initial = arg as Pair<*, *>
                val change = initial.first as PointerChange
                val extra = initial.second
                val handler = p1 as suspend (PointerTarget, PointerChange, Any?) -> Unit
                val target = (p2 as ActionState2).receiver as PointerTarget
                handler.invoke(target, change, extra)
                return Unit
            }
            23 -> {
                val newState = p1 as MutableStateFlow<Boolean>
                val blocker = p2 as ActionLambda
                try {
                    // tryEmit on a MutableStateFlow does not fail, so the true value is set before
                    // blocking starts.
                    newState.tryEmit(true)
                    (blocker as ActionLambdaImpl).block(UserInputMode.PreventUserInput)
                } finally {
                    // If the lambda is still blocking when block returns or throws, collectLatest
                    // watches the state through UnblockAction; a StateFlow never completes, so
                    // this waits until cancelled or until the action throws.
                    if ((blocker as ActionLambdaImpl).isBlocking()) {
                        newState.collectLatest(UnblockAction(blocker, null))
                    }
                }
                return Unit
            }
            24 -> {
                val context = arg as CoroutineScope
                val handler = p1 as ActionDispatcher
                val handledAction = p2 as AnimatedState
                handler.invoke(context, handledAction)
                return Unit
            }
            25 -> {
                val upstream = p2 as Flow<Any?>
                val context = p1 as CoroutineContext
                val scope = arg as ProducedState
                // With an empty context the upstream is collected where the call runs; any other
                // context goes through withContext, which switches to it and suspends until the
                // inner collection finishes.
                if (context == EmptyCoroutineContext) {
                    upstream.collect(StreamCollector(scope, 0))
                } else {
                    withContext(context, SuspendBlock(upstream, scope, null, 27))
                }
                return Unit
            }
            26 -> {
                val factory = p0 as AnimState
                try {
                    val spec = p1 as MotionSpec
                    val listener = FrameListener(p2 as ProgressSink, factory, 1)
                    factory.animator.animateTo(0.0f, spec, block = listener)
                    factory.finished.value = true
                } finally {
                    factory.setActive(false)
                }
                return Unit
            }
            27 -> {
                val store = p2 as DataSink
                val handled = arg as FlowCollector<Any?>
                // The current state is read on the store's own scope context before anything is
                // emitted.
                val current = withContext(store.scope.coroutineContext, StoreBlock(store, null, 2)) as DataResult
                // A value-holding state is emitted at once and then followed by updates; an error
                // state throws an IllegalStateException, a failure rethrows its cause, and an
                // empty state returns without emitting anything.
                if (current is DataChannel) {
                    handled.emit(current.value)
                } else {
                    if (current is DataError) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (current is DataFailure) {
                        throw current.error
                    }
                    if (current is DataEmpty) {
                        return Unit
                    }
                }
                // The start block runs before the state flow is collected; the takeWhile predicate
                // bounds how long updates flow, and the dropWhile predicate, built with the value
                // already emitted, skips leading values until it no longer holds.
                val updates = (store.state.flow as MutableStateFlow<Any?>)
                    .onStart(StoreBlock(store, null, 0))
                    .takeWhile(ValuePredicate(2, null, 1))
                    .dropWhile(StatePredicate(current, null, 2))
                // onCompletion runs the store's completion block when the update flow ends,
                // whether it finished normally, failed or was cancelled.
                val flow = CombinedFlow(updates, 1).onCompletion(CompletionBlock(store, null))
                handled.emitAll(flow)
                return Unit
            }
            28 -> {
                val result = p1 as DataSink
                val scope = arg as CoroutineScope
                val resultHandler = CompletableDeferred<Any?>()
                val event = p2 as suspend (Any?) -> Any?
                val actionHandler = DataRequest(event, resultHandler, result.state.current(), scope.coroutineContext)
                val dataHandler = result.queue
                // trySend does not suspend; a closed channel rethrows its close cause, or a
                // ClosedSendChannelException if it closed normally, and any other failed send
                // fails the check below.
                val sent = dataHandler.channel.trySend(actionHandler)
                if (sent.isClosed) {
                    throw sent.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(sent.isSuccess)
                // The first queued request starts the worker that drains the queue.
                if ((dataHandler.counter.value as AtomicInteger).getAndIncrement() == 0) {
                    dataHandler.scope.launch(block = QueueWorker(dataHandler, null, 2))
                }
                // Suspends until something completes the deferred inside the queued request, and
                // returns that value or throws its exception.
                return resultHandler.await()
            }
            else -> {
                // Every kind not matched above, from below 0 to above 28, ends up here.
                val listener = arg as ProducerScope<Unit>
                val watched = p2 as File
                val callback = FileWatchCallback(12, watched, listener)
                // Watching is keyed by the canonical path of the parent directory; a file with no
                // parent throws a NullPointerException here.
                val parent = watched.parentFile!!
                val path = parent.canonicalFile.path
                synchronized(FileWatcher.lock) {
                    // One watcher is shared per directory path under the global lock, and it
                    // starts only when its first callback is added, so a second file in the same
                    // directory reuses the running watcher.
                    val watcher = FileWatcher.watchers.getOrPut(path) { FileWatcher(path) }
                    watcher.callbacks.add(callback)
                    if (watcher.callbacks.size == 1) {
                        watcher.startWatching()
                    }
                }
                val unregister = b_2(2, path, callback)
                // One Unit is sent right after registration, so collectors get a first signal
                // before any file change.
                listener.send(Unit)
                // Suspends until the producer channel is closed, then runs the unregister block
                // for this path and callback.
                listener.awaitClose(LambdaBlock(unregister, 20))
                return Unit
            }
        }
    }
}
