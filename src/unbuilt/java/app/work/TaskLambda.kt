/*
 * Runs about twenty small coroutine bodies from one suspend-lambda class, choosing the body by the
 * integer kind fixed at construction. A constructor stores the kind, a captured target and, for
 * one kind, an index kept in label. create copies these into a fresh instance for each start, and
 * invoke builds that instance and runs invokeSuspend on it. invokeSuspend is a state machine:
 * label records which suspending call is pending, so on resume the same branch is re-entered and
 * only checks the result or continues its loop. Each branch casts target to the type it expects,
 * so kind and target type must agree.
 */
package app.work

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import app.actions.AnimationFunctions
import app.actions.AnimationHost
import app.actions.DragState
import app.callbacks.CallbackAdapter
import app.collect.CollectState
import app.core.LoadPolicy
import ui.compose.EventSource
import app.frame.FrameClocks
import app.gesture.AlarmQueue2
import app.gesture.ChannelHost
import app.gesture.FlowCollector2
import app.gesture.FrameUpdater
import app.gesture.PointerTracker
import app.gesture.ScrollHost
import app.layout.LayoutHost
import app.measure.LabelData
import app.measure.MeasureValue
import app.pipeline.ChannelPump
import app.pipeline.DataAdapterHost
import app.platform.compat.ScopeAction
import app.state.ExtraInfoState
import app.swipe.SwipeState
import app.sync.SyncController
import app.tracking.InteractionTracker
import app.transfer.ActionRunner
import app.transfer.AnimatableRunnerHost
import app.transfer.LoadPolicy2
import app.ui.compose.ListSource
import app.ui.compose.PredictiveBackCallback
import app.util.ResultUnwrapper
import app.util.ScrollSync
import app.work.constraints.ConstraintCollector
import ui.swiperefresh.AlarmQueue
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScopeKt
import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Every body takes two arguments, the first value and a Continuation, which is why each
 * constructor other than the arity one passes 2 to SuspendLambda.
 */
class TaskLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in create, invoke and invokeSuspend. The arity constructor fixes it at 9,
     * the Function1 constructor at 7 and the LayoutHost constructor at 16; other values come
     * through the general constructor. Any value outside 0–19 reaches the InteractionTracker
     * branch.
     */
    val kind: Int
    /**
     * The object the chosen body works on. For kind 9 it comes from create's value argument, not
     * from a constructor.
     */
    var target: Any? = null
    /**
     * Suspension state: 0 means not started, 1 or 2 mean a call is pending. For kind 16 it instead
     * holds the captured index and is never used as a state.
     */
    var label: Int = 0

    /**
     * Kind 9 has no target yet; create fills it from the value it is started with.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 9
    }

    /**
     * The general form for every kind whose only capture is target.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 7 wraps a suspend function, which is later invoked with this instance as its
     * continuation.
     */
    constructor(function: Function1<*, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 7
        target = function
    }

    /**
     * The extra Int is kept in label, so this kind must not use label as a suspension state.
     */
    constructor(layoutHost: LayoutHost, extra: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 16
        target = layoutHost
        label = extra
    }

    /**
     * A new instance per start means repeated invocations never share a label. Only kind 9 uses
     * value; every other kind ignores it and copies its own target. Kind 16 also copies label, so
     * the captured index survives into the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // The casts assume the target type each constructor was given, so kind 7 needs a Function1
        // and kind 16 a LayoutHost.
        return when (kind) {
            7 -> TaskLambda(target as Function1<*, *>, continuation)
            9 -> {
                val lambda = TaskLambda(2, continuation)
                lambda.target = value
                lambda
            }
            16 -> TaskLambda(target as LayoutHost, label, continuation)
            else -> TaskLambda(target, continuation, kind)
        }
    }

    /**
     * p2 must be the caller's Continuation; whatever invokeSuspend returns, COROUTINE_SUSPENDED or
     * a final value, is passed back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>
        return when (kind) {
            5 -> {
                // this loop never completes, so the caller always sees a suspension
                (create(p1, completion) as TaskLambda).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            // Builds the same copy that create's fallback branch would, without going through
            // create.
            6 -> TaskLambda(target, completion, 6).invokeSuspend(Unit)
            else -> (create(p1, completion) as TaskLambda).invokeSuspend(Unit)
        }
    }

    /**
     * On every entry the resumed result is first handed to ResultUnwrapper.throwOnFailure. The
     * kind 1 branch catches whatever that throws, while the others let it propagate. A label with
     * no matching resume case throws IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as PointerInputNode
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        val setup = holder.pointerInputHandler
                        // label becomes 2 rather than 1 before the handler call, so a resume lands
                        // in the "1, 2" case below. A resume with label 1 is accepted the same
                        // way.
                        label = 2
                        if (setup.invoke(holder, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1, 2 -> ResultUnwrapper.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                // Runs the worker's suspend call and reports the outcome through the worker's
                // future, whether it comes back directly or on a later resume. A failure thrown by
                // the call, delivered on resume, or raised when setting the result goes to
                // setException instead of propagating, so this branch returns Unit in those cases.
                val worker = target as CoroutineWorker
                val future = worker.future
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        try {
                            // label is set before the call so that, if it suspends, the resume
                            // goes to the case that reads the outcome from result.
                            label = 1
                            outcome = worker.f()
                            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (t: Throwable) {
                            future.setException(t)
                            return Unit
                        }
                    }
                    1 -> {
                        try {
                            ResultUnwrapper.throwOnFailure(result)
                            outcome = result
                        } catch (t: Throwable) {
                            future.setException(t)
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The outcome must be a ListenableWorker.Result. Anything else fails the cast
                    // here and is reported through setException.
                    future.set(outcome as ListenableWorker.Result)
                } catch (t: Throwable) {
                    future.setException(t)
                }
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val holder = target as DragState
                label = 1
                // Completes as soon as DragState.start returns without suspending; otherwise the
                // label 1 case finishes it on resume.
                return if (DragState.start(holder, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        // The three values are built fresh for each start and passed to
                        // FlowCollector2 with the host, so nothing carries over from an earlier
                        // collection.
                        val phase = kotlin.jvm.internal.j0_2(0)
                        val rotation = kotlin.jvm.internal.j0_2(0)
                        val inverted = kotlin.jvm.internal.j0_2(0)
                        val holder = target as ScrollHost
                        val flow: Flow<Any?> = (holder.source as EventSource).events
                        val collector = FlowCollector2(phase, rotation, inverted, holder, 0)
                        label = 1
                        // The branch ends only when collect of the host's event flow returns.
                        return if (flow.collect(collector, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val holder = target as PointerTracker
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        label = 1
                        // Passes null as the second argument and finishes once ScrollSync.sync
                        // returns.
                        return if (ScrollSync.sync(holder, null, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                val holder = target as ChannelHost
                when (label) {
                    0 -> ResultUnwrapper.throwOnFailure(result)
                    1 -> ResultUnwrapper.throwOnFailure(result)
                    // A resume with label 2 means a frame wait finished, so it runs the onFrame
                    // that the loop would otherwise have run right after nextFrame.
                    2 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        val job = holder.frameTask
                        if (job != null) (job as FrameUpdater).onFrame()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // resuming after a receive goes straight back into the loop
                if (label != 1) {
                    // On a fresh start (label 0) or after a frame resume, it waits for one update
                    // before the loop's first frame check. If the host has no updates channel, it
                    // goes straight into the loop.
                    val ch: ReceiveChannel<Any?>? = holder.updates
                    if (ch != null) {
                        label = 1
                        if (ch.receive(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // Each pass waits for the next frame and calls onFrame if a frame task is set,
                // then waits for the next update. label 2 or 1 records which of the two waits is
                // pending.
                while (true) {
                    if (holder.frameTask != null) {
                        val callback = io.ktor.network.sockets.b_2(24)
                        label = 2
                        // The frame clock is looked up from this coroutine's own context, so the
                        // wait follows that clock's frames.
                        if (FrameClocks.frameClock(context).nextFrame(CallbackAdapter(callback, 1), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        val j2 = holder.frameTask
                        if (j2 != null) (j2 as FrameUpdater).onFrame()
                    }
                    val ch: ReceiveChannel<Any?>? = holder.updates
                    if (ch != null) {
                        label = 1
                        if (ch.receive(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
            }
            6 -> {
                val holder = target as AnimatableRunnerHost
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                // With nothing pending, or with no handler below, the branch finishes at once
                // without suspending.
                val snap = holder.pending() ?: return Unit
                val name = snap.first as LabelData
                val data = snap.second as MeasureValue
                val ref = holder.handler ?: return Unit
                label = 1
                // The pending pair is split by position: the first element is passed as LabelData
                // and the second as MeasureValue.
                val r = (ref as LoadPolicy2).handle(name, data, this)
                return if (r === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            7 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                val inner = target as Function1<Continuation<Unit>, Any?>
                label = 1
                return if (inner.invoke(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        val ch = (target as DataAdapterHost).channel
                        val pump = ChannelPump(ch, null)
                        label = 1
                        // Runs ChannelPump over the host's channel inside coroutineScope, which
                        // returns only after the block and every coroutine it starts have
                        // finished.
                        val r = CoroutineScopeKt.coroutineScope(pump, this)
                        return if (r === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else r
                    }
                    1 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        // Unlike most branches, this one returns the resumed value instead of
                        // Unit.
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            9 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        scope = target as CoroutineScope
                    }
                    1 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        scope = target as CoroutineScope
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Waits for one frame per pass and stops once the scope's job is no longer active.
                // This check runs again after every resume.
                while (JobKt.isActive(scope.coroutineContext)) {
                    val action = kotlinx.serialization.descriptors.a_2(9)
                    // The resume case reads the scope back from target, so target is set before
                    // each wait.
                    target = scope
                    label = 1
                    if (FrameClocks.frameClock(context).nextFrame(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            10 -> {
                val holder = target as ExtraInfoState?
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        // A null state ends the branch without the delay or update.
                        if (holder == null) return Unit
                        label = 1
                        // The update runs 300 ms after the start. If the coroutine is cancelled
                        // during the delay, delay throws and the update never runs.
                        if (DelayKt.delay(300L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultUnwrapper.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached either when the delay did not suspend or on resume with label 1; in both
                // cases holder was read from target.
                ExtraInfoState.update(holder)
                return Unit
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val animatable = (target as PredictiveBackCallback).animatable
                label = 1
                // Animates the callback's animatable to 0; the branch completes when the animation
                // call returns.
                return if (AnimationHost.animateTo(animatable, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val holder = target as AnimationHost
                label = 1
                // Same as the branch above, but the target is the AnimationHost itself.
                return if (AnimationHost.animateTo(holder, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val slot = kotlin.jvm.internal.j0_2(0)
                val holder = target as ListSource
                val flow: Flow<Any?> = (holder.source as EventSource).events
                // The collector gets a fresh value each start along with the host, so nothing
                // carries over from an earlier collection.
                val collector = ConstraintCollector(4, slot, holder)
                label = 1
                return if (flow.collect(collector, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val holder = target as ActionRunner
                label = 1
                // Delegates the whole body to the runner, with this instance as its continuation.
                return if (holder.invoke(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            15 -> {
                val holder = target as AlarmQueue
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                // A queue that is already done finishes at once without starting a run.
                if (holder.isDone()) return Unit
                label = 1
                // Runs a new ActionRunner built around the queue on the queue's runner, and waits
                // for it.
                val r = AlarmQueue2.run(
                    holder.runner,
                    ActionRunner(holder, null, 3),
                    this,
                )
                return if (r === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            16 -> {
                val holder = target as LayoutHost
                // for this kind the label field carries the captured index
                val reason = label
                // This kind never suspends, so it needs no resume cases; the index in label is
                // read fresh on every entry.
                ResultUnwrapper.throwOnFailure(result)
                val slot = holder.scrollPosition
                // The prefetch state is reset only when the target position differs. For example,
                // with index 5 the reset is skipped if the position is index 5 at offset 0, but it
                // happens at index 3 or at index 5 with offset 12.
                if (slot.index.current() != reason || slot.offset.current() != 0) {
                    val ctrl = holder.prefetchState
                    ctrl.cancel()
                    ctrl.pending = null
                    ctrl.pendingIndex = -1
                    @Suppress("UNUSED_EXPRESSION") holder.anchor
                }
                // Runs in either case: it moves to the captured index at offset 0 and clears the
                // last key.
                slot.update(reason, 0)
                slot.lastKey = null
                val job = holder.remeasureHandle
                // A remeasure is forced only when a remeasure handle is present.
                job?.forceRemeasure()
                return Unit
            }
            17 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val state = (target as SwipeState).animationState
                val zero: Float = 0.0f
                // The spring spec is built from the constants 0, 400 and 0.5, and the state is
                // animated to zero with it.
                val tween = AnimationFunctions.springSpec(0.0f, 400.0f, 0.5f, 1)
                label = 1
                return if (AnimationFunctions.animateState(state, zero, tween, true, null, this, 8) === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }
            18 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val holder = target as LoadPolicy
                label = 1
                // Completes once load returns, either directly or by resuming the label 1 case.
                return if (holder.load(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUnwrapper.throwOnFailure(result)
                    return Unit
                }
                ResultUnwrapper.throwOnFailure(result)
                val holder = target as SyncController
                label = 1
                // Waits in coroutineScope until ScopeAction and everything it launches have
                // finished.
                val sup = CoroutineScopeKt.coroutineScope(
                    ScopeAction(holder, null, 1),
                    this,
                )
                return if (sup === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUnwrapper.throwOnFailure(result)
                        val holder = target as InteractionTracker
                        label = 1
                        val state = CollectState()
                        // A new CollectState is created for each start and handed to the collector
                        // with the tracker, and the branch waits until collection of the event
                        // flow ends.
                        val r0 = (holder.source as EventSource).events.collect(ConstraintCollector(7, state, holder), this)
                        if (r0 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultUnwrapper.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
