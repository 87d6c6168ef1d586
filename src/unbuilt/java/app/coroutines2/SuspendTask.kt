/*
 * Packs many unrelated suspend blocks into one function object: each instance stores an integer
 * kind and up to two captured arguments, and invoke dispatches on that kind, casting the stored
 * arguments and the receiver p1 to the types that branch expects. Callers pick a block by
 * constructing with the matching kind, so kind and argument types must agree or the casts throw
 * ClassCastException when invoke runs. Most branches return Unit, kind 13 returns the wrapped
 * function's result or null, and any kind without its own branch, such as 29 or a negative value,
 * reaches the migration branch. Several branches run until cancelled and use finally blocks to
 * restore state.
 */
package app.coroutines2

import android.net.Uri
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassifier
import app.animation.AnimatedFloat
import app.animation.FrameAction
import app.animation.InputState
import app.animation.MotionSpec
import app.backhandler.BackGestureSession
import app.callbacks.ScrollCallback
import app.clip.ClipContents
import app.datastore.MigrationScope
import app.drag.DragHandler
import app.draggable.DragTarget
import app.frames.FrameCallback
import app.geometry.VectorMath
import app.gestures.InputPriority
import app.hover.HoverSource
import app.hover.HoverSourceImpl
import app.indication.IndicationNode
import app.input.PointerTarget
import app.interaction.InteractionEnd
import app.interaction.InteractionSource
import app.interaction.InteractionSourceImpl
import app.interaction.InteractionStart
import app.interaction.TargetInteraction
import app.material.ElevationAnimator
import app.material.ElevationSpec
import app.material.SnackbarEntry
import app.material.SnackbarEntryImpl
import app.material.SnackbarOutcome
import app.material.TooltipController
import app.material.TooltipControllerImpl
import app.migration.MigrationRunner
import app.platform.AccessibilityInfo
import app.platform.AccessibilityInfoImpl
import app.platform.AccessibilityTimeouts
import app.platform.AnimationPolicy
import app.platform.ClipboardAccess
import app.platform.ForwardingCollector
import app.platform.InputSessions
import app.platform.PlatformClipboard
import app.platform.StateObserver
import app.platform.TextInputHost
import app.platform.TextInputScope
import app.platform.ViewCompositionTags
import app.popup.FrameTick
import app.popup.PopupLayout
import app.refresh.RefreshController
import app.runtime.ChangeCollector
import app.runtime.ChangeSource
import app.runtime.CompositionRunner
import app.runtime.FrameClocks
import app.runtime.InteractionTracker
import app.runtime.SnapshotValue
import app.runtime.StatePredicate
import app.scroll.FlingRequest
import app.scroll.GestureDetectors
import app.scroll.ScrollAnimator
import app.scroll.ScrollDefaults
import app.scroll.ScrollHolder
import app.scroll.ScrollingNode
import app.scroll.Settler
import app.scrollbar.ScrollbarState
import app.shared.AnimatedOffsetHolder
import app.shared.CancelHandler
import app.shared.CloseAction
import app.shared.PointerScope
import app.styled.StyledText
import app.sync.ScrollSync
import app.text.CursorBlinker
import app.text.CursorOwner
import app.text.EventSink
import app.text.TextInputNode
import app.textinput.TextInputSession
import app.work.constraints.ConstraintsMet
import app.work.constraints.ConstraintsNotMet
import app.work.constraints.ConstraintsState
import app.work.constraints.EventCollector
import app.work.controllers.ConstraintChangeListener
import app.work.controllers.ConstraintController
import app.work.logging.Logger
import app.work.trackers.TrackerLog
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

// Several suspend blocks share this class; kind selects the block that invoke runs.
class SuspendTask : suspend (Any?) -> Any? {
    /**
     * Branch selector read by invoke; it is a val, so one instance keeps running the same block.
     */
    private val kind: Int
    /**
     * Captured inputs typed only as Any? here; each branch casts them to the types it expects.
     */
    private val firstArg: Any?
    private val secondArg: Any?

    constructor(classifier: TextClassifier?, function: suspend (TextClassifier) -> Any?) {
        // Kind 13's branch returns null when classifier is null and otherwise calls function with
        // it.
        kind = 13
        firstArg = classifier
        secondArg = function
    }

    /**
     * Nothing checks that kind matches the argument types; a mismatch shows up only when invoke
     * casts.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        firstArg = first
        secondArg = second
    }

    // For blocks that work on the coroutine's receiver instead of a first argument.
    constructor(second: Any?, kind: Int) {
        this.kind = kind
        firstArg = null
        secondArg = second
    }

    // p1 is the receiver the block is started with.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 hands the Uri to the resolver held by firstArg and discards its result.
            0 -> {
                (firstArg as UriTask).resolver.resolve(secondArg as Uri)
                Unit
            }
            1 -> {
                val session = secondArg as BackGestureSession
                // An inactive session ends the block before the progress channel is touched.
                if (!session.isActive()) return Unit
                var collected = false
                val onBack = session.onBack
                // consumeAsFlow lets the progress channel be collected once; onCompletion sets
                // collected when that collection ends, whether normally, by exception or by
                // cancellation.
                val flow = session.progress!!.consumeAsFlow().onCompletion { collected = true }
                onBack(flow)
                // If onBack returns without having collected the flow, check throws
                // IllegalStateException with this message.
                check(collected) { "You must collect the progress flow" }
                Unit
            }
            2 -> {
                // p1 is the producer scope of a channel-backed flow; constraint states are sent
                // into its channel.
                val scope = p1 as ProducerScope<ConstraintsState>
                val controller = secondArg as ConstraintController
                val listener = ConstraintChangeListener(controller, scope)
                val tracker = controller.tracker
                // The first listener starts tracking; every newly added one gets the current state.
                synchronized(tracker.lock) {
                    // When add returns false, no state is sent and tracking is not started.
                    if (tracker.listeners.add(listener)) {
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readState()
                            Logger.get().debug(TrackerLog.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                            tracker.startTracking()
                        }
                        // A constrained current state yields ConstraintsNotMet carrying the
                        // controller's stop reason; otherwise ConstraintsMet is sent.
                        val state: ConstraintsState = if (controller.isConstrained(tracker.currentState)) ConstraintsNotMet(controller.stopReason()) else ConstraintsMet
                        // trySend does not suspend inside the lock; its result is ignored, so a
                        // full or closed channel drops this state.
                        scope.channel.trySend(state)
                    }
                }
                // Suspends until the channel closes or the collector cancels, then runs
                // CloseAction with the controller and listener.
                scope.awaitClose(CloseAction(3, controller, listener))
                Unit
            }
            3 -> {
                val scope = p1 as TextInputScope
                val host = secondArg as TextInputHost
                // The continuation is never resumed, so the coroutine stays suspended with the
                // session installed until it is cancelled, and the cancellation handler then
                // receives scope and host.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val inputService = host.textInputService
                    val platformInput = inputService.platformInput
                    platformInput.startInput()
                    val session = TextInputSession(inputService, platformInput)
                    // Publishes the new session as the service's current one.
                    inputService.currentSession.set(session)
                    continuation.invokeOnCancellation(CancelHandler(4, scope, host))
                }
            }
            // Kind 4 forwards each StateFlow value to the observer; collecting a StateFlow does
            // not complete, so this runs until cancelled.
            4 -> (firstArg as StateFlow<Any?>).collect(ForwardingCollector(secondArg as StateObserver, 0))
            5 -> {
                val runner = firstArg as CompositionRunner
                val view = secondArg as View
                try {
                    // Suspends until the runner's state satisfies the predicate.
                    runner.stateFlow.first(StatePredicate(2, null, 0))
                } finally {
                    // The finally clears the view's tag on completion or cancellation, but only
                    // while the view still points at this runner, so a newer runner's tag is left
                    // in place.
                    if (ViewCompositionTags.compositionContextOf(view) === runner) {
                        view.setTag(2131361861, null)
                    }
                }
                Unit
            }
            6 -> {
                // Kind 6 syncs pointer input on the target with a scroll callback bound to the
                // scrollbar state.
                ScrollSync.sync(firstArg as PointerTarget, ScrollCallback(secondArg as ScrollbarState, 9))
                Unit
            }
            7 -> {
                // Waits one frame before reading the owner's events; null events end the block
                // with Unit.
                FrameClocks.of(coroutineContext).withFrame(FrameCallback(FrameAction(23), 1))
                val events = (firstArg as CursorOwner).events() ?: return Unit
                events.collect(ForwardingCollector(secondArg as EventSink, 1))
            }
            8 -> {
                val blinker = secondArg as CursorBlinker
                (firstArg as Job?)?.cancelAndJoin()
                try {
                    // Shows the cursor at once; with blinking disabled it stays visible until
                    // cancellation.
                    blinker.alpha.setFloatValue(1.0f)
                    if (!blinker.blinkEnabled) awaitCancellation()
                    // Toggles every 500 ms: hidden at 500 ms, visible again at 1000 ms, repeating
                    // until cancelled.
                    while (true) {
                        delay(500L)
                        blinker.alpha.setFloatValue(0.0f)
                        delay(500L)
                        blinker.alpha.setFloatValue(1.0f)
                    }
                } finally {
                    // Whatever ends the loop, the cursor is left hidden at alpha 0.
                    blinker.alpha.setFloatValue(0.0f)
                }
            }
            // Kind 9 establishes an input session for the node with the given input state.
            9 -> InputSessions.establish(firstArg as TextInputNode, secondArg as InputState)
            10 -> {
                val scope = p1 as CoroutineScope
                // Checks the popup once per frame while the scope is active.
                while (scope.isActive) {
                    // Fails when the context carries an animation policy.
                    if (coroutineContext[AnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    FrameClocks.of(coroutineContext).withFrame(FrameTick.INSTANCE)
                    val popup = secondArg as PopupLayout
                    // screenLocation doubles as the buffer: it holds the last known position and
                    // getLocationOnScreen overwrites it in place.
                    val location = popup.screenLocation
                    // A detached popup skips the position check for this frame.
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.ownerView.getLocationOnScreen(location)
                    // Example: last at (100, 200), now at (100, 240); y differs, so updatePosition
                    // runs, while an unchanged location skips it.
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                Unit
            }
            11 -> {
                // Kinds 11 and 12 emit a start or an end interaction into the given source.
                val source = firstArg as InteractionSource
                (source as InteractionSourceImpl).emit(secondArg as InteractionStart)
                Unit
            }
            12 -> {
                val source = firstArg as InteractionSource
                (source as InteractionSourceImpl).emit(secondArg as InteractionEnd)
                Unit
            }
            13 -> {
                // Returns null without calling the function when no classifier was given.
                val transformer = firstArg as TextClassifier? ?: return null
                (secondArg as suspend (TextClassifier) -> Any?).invoke(transformer)
            }
            14 -> {
                // Converts the styled text to clip contents and stores them on the platform
                // clipboard.
                val clipboard = firstArg as ClipboardAccess
                val content = ClipContents.fromText(secondArg as StyledText)
                (clipboard as PlatformClipboard).setContent(content)
                Unit
            }
            15 -> {
                val scope = p1 as CoroutineScope
                val animator = secondArg as ScrollAnimator
                try {
                    while (scope.coroutineContext.isActive) {
                        // receive suspends until a request arrives; requests are handled one after
                        // another in arrival order.
                        val request = animator.requests.receive()
                        // Offsets are converted to pixels for each request, so a density change
                        // applies from the next request.
                        val start = animator.density.toPx(ScrollDefaults.startOffset)
                        val end = animator.density.toPx(ScrollDefaults.endOffset)
                        ScrollAnimator.animate(animator, animator.scrollState, request, start, end)
                    }
                } finally {
                    // Clears activeRequest however the loop ends, including cancellation while
                    // waiting in receive.
                    animator.activeRequest = null
                }
                Unit
            }
            16 -> {
                (firstArg as ScrollHolder).state.scroll(InputPriority.UserInput, secondArg as suspend (Any?) -> Unit)
                Unit
            }
            17 -> {
                val fling = firstArg as FlingRequest
                // A reversed fling scales the velocity by -1, flipping its direction before fling.
                val sign = if (fling.reversed) -1.0f else 1.0f
                val scrollState = (secondArg as ScrollingNode).scrollState
                val velocity = VectorMath.scale(fling.velocity, sign)
                scrollState.fling(velocity, false)
                Unit
            }
            18 -> {
                (firstArg as Job).join()
                (secondArg as Settler).settle()
                Unit
            }
            19 -> {
                val scope = p1 as CoroutineScope
                val node = secondArg as IndicationNode
                // Each emitted interaction goes to the collector built with the node and the
                // receiver scope.
                val interactions = (node.interactionSource as InteractionSourceImpl).interactions
                interactions.collect(EventCollector(2, node, scope))
                Unit
            }
            20 -> {
                // Animates the held offset back to 0 with the given motion spec.
                val animatable = (firstArg as AnimatedOffsetHolder).animatable as AnimatedFloat
                animatable.animateTo(0.0f, secondArg as MotionSpec)
                Unit
            }
            21 -> {
                val animator = firstArg as ElevationAnimator
                val spec = secondArg as ElevationSpec
                // All four elevations are copied before snapToTargets runs, so it works from the
                // new spec.
                animator.defaultElevation = spec.defaultElevation
                animator.pressedElevation = spec.pressedElevation
                animator.hoveredElevation = spec.hoveredElevation
                animator.focusedElevation = spec.focusedElevation
                animator.snapToTargets()
                Unit
            }
            22 -> {
                (firstArg as ElevationAnimator).animateTo(secondArg as TargetInteraction)
                Unit
            }
            23 -> {
                // A null entry ends the block at once.
                val entry = firstArg as SnackbarEntry? ?: return Unit
                val visuals = (entry as SnackbarEntryImpl).visuals
                val hasAction = visuals.actionLabel != null
                val accessibility = secondArg as AccessibilityInfo?
                val durationMillis = when (visuals.duration.ordinal) {
                    0 -> 4000L
                    1 -> 10000L
                    else -> Long.MAX_VALUE
                }
                // Starts as no timeout; the branches below keep it or replace it.
                var timeoutMillis = Long.MAX_VALUE
                if (accessibility != null) {
                    val manager = (accessibility as AccessibilityInfoImpl).manager
                    // Only finite durations are adjusted; 2147483647 is Int.MAX_VALUE, so the
                    // toInt below cannot overflow.
                    if (durationMillis < 2147483647L) {
                        // Content flags: icons and text, plus controls when there is an action.
                        val contentFlags = if (hasAction) 7 else 3
                        // From API 29 the recommended accessibility timeout is used, e.g. 4000 ms
                        // with flags 3 may come back longer; an Int.MAX_VALUE result leaves no
                        // timeout.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val recommended = AccessibilityTimeouts.recommendedMillis(manager, durationMillis.toInt(), contentFlags)
                            if (recommended != Int.MAX_VALUE) {
                                timeoutMillis = recommended.toLong()
                            }
                        } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                            timeoutMillis = durationMillis
                        }
                    } else {
                        timeoutMillis = durationMillis
                    }
                } else {
                    timeoutMillis = durationMillis
                }
                // With Long.MAX_VALUE this delay lasts until the coroutine is cancelled.
                delay(timeoutMillis)
                val continuation = entry.continuation
                // Resumes only if the entry's continuation was not already resumed or cancelled,
                // so an earlier outcome is not overwritten.
                if (continuation.isActive) {
                    continuation.resume(SnackbarOutcome.Dismissed)
                }
                Unit
            }
            24 -> {
                val controller = firstArg as RefreshController
                val animation = controller.indicator
                // Animating by the negated offset returns the indicator to 0; e.g. offset 120
                // animates by -120.
                animation.animateBy(0.0f - animation.offset)
                (controller.state.refreshing as SnapshotValue).value = false
                (secondArg as Runnable).run()
                Unit
            }
            25 -> {
                // A fresh list is made per invocation and handed to the collector together with
                // the tracker.
                val interactionList = ArrayList<Any?>()
                val interactions = ((firstArg as InteractionSource) as InteractionSourceImpl).interactions
                interactions.collect(EventCollector(5, interactionList, secondArg as InteractionTracker))
                Unit
            }
            26 -> {
                val hover = firstArg as HoverSource
                val tooltip = secondArg as TooltipController
                // Shows the tooltip while hovered, then re-reads hover and dismisses a visible
                // tooltip once hover has ended.
                if ((hover as HoverSourceImpl).isHovered()) {
                    (tooltip as TooltipControllerImpl).show(InputPriority.PreventUserInput)
                }
                val controller = tooltip as TooltipControllerImpl
                if (controller.isVisible() && !hover.isHovered()) {
                    controller.dismiss()
                }
                Unit
            }
            27 -> {
                (firstArg as Flow<Any?>).collect(ChangeCollector(secondArg as ChangeSource, 1))
                Unit
            }
            28 -> {
                // Runs drag detection in the pointer scope with a handler bound to the target.
                GestureDetectors.detect(firstArg as PointerScope, DragHandler(secondArg as DragTarget, null, 3))
                Unit
            }
            else -> {
                // Here p1 must be a MigrationScope and secondArg a list; firstArg is not read.
                MigrationRunner.run(secondArg as List<Any?>, p1 as MigrationScope)
                Unit
            }
        }
    }
}
