/*
 * Runs one suspendable pointer-input block whose behaviour is picked by kind: 0 turns a drag on a
 * DragGestureNode into a focus request and an onDrag call, 1 counts clicks and routes the press to
 * mouse or touch text selection, 2 shows or dismisses a tooltip on pointer events, and any other
 * kind records a drag offset on a DragTracker. invoke calls create, which builds a fresh instance
 * with the same captured values and stores the AwaitPointerEventScope in scope, then starts that
 * instance through invokeSuspend. Each branch is a resumable state machine. label records which
 * await it is suspended on, and scope, first and second hold the locals that must survive a
 * suspension, so they are written before every suspending call and read back on resume.
 */
package ui.gesture

import collection.ArrayVector
import com.google.android.gms.internal.mlkit_vision_face_bundled.gg_2
import coroutines.Continuation
import detectors.DragGestureDetector
import detectors.TapGestureDetector
import errors.Errors
import focus.FocusTargetNode
import geometry.Offset
import intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.TooltipState
import material.TooltipStateImpl
import node.DelegatingNode
import node.NodeTraversal
import platform.ViewConfiguration
import pointer.AwaitPointerEventScope
import pointer.PointerChanges
import pointer.PointerEvent
import pointer.PointerEventPass
import pointer.PointerInputChange
import results.Results
import selection.MouseSelectionObserver
import selection.PointerPrecision
import selection.SelectionGestures
import state.DragTracker
import suspending.SuspendLambda
import text.TextDragObserver
import tooltip.TooltipLambda
import ui.ModifierNode

/**
 * Acts as a two-argument function that takes the pointer scope and a continuation; the 2 passed to
 * super in every constructor is that arity.
 */
class DragGestureLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine, where 0 means not yet started; each branch throws
     * IllegalStateException for a label it never sets (above 3 for kind 0, above 4 for kind 1,
     * above 1 for kind 2, above 2 otherwise).
     */
    var label: Int = 0
    /**
     * Holds the AwaitPointerEventScope set by create; kind 1 nulls it before its final delegated
     * call because no step after that call reads it.
     */
    var scope: Any? = null
    /**
     * Chooses the branch in create, invoke and invokeSuspend; it is fixed at construction, so
     * every copy made by create runs the same branch.
     */
    val kind: Int
    /**
     * Its meaning depends on kind: the captured gg_2 object for kind 1, the CoroutineScope for
     * kind 2, and for kind 0 and the default kind the down change saved across suspensions.
     */
    var first: Any? = null
    /**
     * Holds the MouseSelectionObserver for kind 1; otherwise it is a saved local: the chosen
     * PointerEventPass in kinds 0 and 2, the pending up change in the default kind.
     */
    var second: Any? = null
    /**
     * The object the branch acts on, cast back in invokeSuspend: a DragGestureNode for kind 0, a
     * TextDragObserver for 1, a TooltipState for 2 and a DragTracker for the others.
     */
    val capture: Any?

    constructor(
        clicksCounter: gg_2?,
        observer: MouseSelectionObserver?,
        dragObserver: TextDragObserver?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // Kind 1 keeps all three captured values so that create can pass them back unchanged to a
        // new instance.
        kind = 1
        first = clicksCounter
        second = observer
        capture = dragObserver
    }

    /**
     * Used for kind 0 and the default kind, which capture one object; first and second stay null
     * until invokeSuspend saves locals in them.
     */
    constructor(capture: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.capture = capture
    }

    constructor(
        coroutineScope: CoroutineScope?,
        tooltipState: TooltipState?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // The CoroutineScope goes in first so the tooltip branch can launch into it, and the state
        // goes in capture.
        kind = 2
        first = coroutineScope
        capture = tooltipState
    }

    /**
     * Builds a new instance for each invocation, so label and the saved slots start empty; value
     * becomes scope, which invokeSuspend reads at label 0. The else branch rebuilds with kind 3,
     * so any kind other than 0, 1 or 2 becomes kind 3 in the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>?
        when (kind) {
            0 -> {
                val lambda = DragGestureLambda(capture as DragGestureNode?, continuation, 0)
                lambda.scope = value
                return lambda as Continuation<Unit>
            }
            1 -> {
                val lambda = DragGestureLambda(
                    first as gg_2?,
                    second as MouseSelectionObserver?,
                    capture as TextDragObserver?,
                    continuation
                )
                lambda.scope = value
                return lambda as Continuation<Unit>
            }
            2 -> {
                val lambda = DragGestureLambda(first as CoroutineScope?, capture as TooltipState?, continuation)
                lambda.scope = value
                return lambda as Continuation<Unit>
            }
            else -> {
                val lambda = DragGestureLambda(capture as DragTracker?, continuation, 3)
                lambda.scope = value
                return lambda as Continuation<Unit>
            }
        }
    }

    /**
     * Each kind builds a fresh copy and runs it up to its first suspension or to the end. Kind 2
     * reports COROUTINE_SUSPENDED whatever invokeSuspend returned; the other kinds pass its result
     * through.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val pointerScope = p1 as AwaitPointerEventScope?
        val completion = p2 as Continuation<*>?
        when (kind) {
            0 -> return (create(pointerScope, completion) as DragGestureLambda).invokeSuspend(Unit)
            1 -> return (create(pointerScope, completion) as DragGestureLambda).invokeSuspend(Unit)
            2 -> {
                (create(pointerScope, completion) as DragGestureLambda).invokeSuspend(Unit)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> return (create(pointerScope, completion) as DragGestureLambda).invokeSuspend(Unit)
        }
    }

    /**
     * result is the value of the await that last suspended, or Unit on the first run;
     * Results.throwOnFailure checks it first in every branch, so a failed await is rethrown here
     * instead of being cast.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Waits for a first down of an accepted type and then for movement past touch slop
            // before the long-press timeout. It requests focus if the node is unfocused, calls
            // onDrag, and consumes the pointer until release; the labeled do-while(false) blocks
            // let a resumed label skip the steps already done.
            0 -> {
                val gestureNode = capture as DragGestureNode
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                var down: PointerInputChange
                var pointerScope: AwaitPointerEventScope
                var releaseResult: Any?
                awaitRelease@ do {
                    var pass: PointerEventPass
                    var eventResult: Any?
                    awaitDrag@ do {
                        val downResult: Any?
                        if (currentLabel != 0) {
                            if (currentLabel != 1) {
                                if (currentLabel != 2) {
                                    if (currentLabel != 3) {
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    down = first as PointerInputChange
                                    pointerScope = scope as AwaitPointerEventScope
                                    Results.throwOnFailure(result)
                                    releaseResult = result
                                    // Resuming at label 3 jumps past detection and focus straight
                                    // into the release loop.
                                    break@awaitRelease
                                }
                                pass = second as PointerEventPass
                                down = first as PointerInputChange
                                pointerScope = scope as AwaitPointerEventScope
                                Results.throwOnFailure(result)
                                eventResult = result
                                // Resuming at label 2 lands in the slop loop with the pass saved
                                // before the suspension.
                                break@awaitDrag
                            }
                            pointerScope = scope as AwaitPointerEventScope
                            Results.throwOnFailure(result)
                            downResult = result
                        } else {
                            Results.throwOnFailure(result)
                            pointerScope = scope as AwaitPointerEventScope
                            val initialPass = PointerEventPass.Initial
                            // scope and label are stored before the call so that a suspension
                            // resumes at label 1 with the scope restored.
                            scope = pointerScope
                            label = 1
                            downResult = TapGestureDetector.awaitFirstDown(pointerScope, true, initialPass, this)
                            if (downResult === suspended) {
                                return suspended
                            }
                        }
                        down = downResult as PointerInputChange
                        val pointerType = down.type
                        val position = down.position
                        // Only pointer types 3 and 4 are handled here
                        if (pointerType != 3 && pointerType != 4) {
                            return Unit
                        }
                        // position packs x in the high 32 bits and y in the low 32 bits as float
                        // bits, while boundsSize packs width and height as integers in the same
                        // halves; for example, a down at x 12.5 on a node 100 wide passes the x
                        // test.
                        val xBits = (position shr 32).toInt()
                        val yBits = (position and 0xffffffffL).toInt()
                        // Whether the down position lies inside the node's bounds
                        val inBounds = Float.fromBits(xBits) >= 0.0f &&
                            Float.fromBits(xBits) < (pointerScope.inputNode.boundsSize shr 32).toInt().toFloat() &&
                            Float.fromBits(yBits) >= 0.0f &&
                            Float.fromBits(yBits) < (0xffffffffL and pointerScope.inputNode.boundsSize).toInt().toFloat()
                        // An unfocused node whose down fell outside its bounds watches on the Main
                        // pass; a focused node, or a down inside the bounds, uses Initial.
                        pass = if (!gestureNode.isFocused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial
                        scope = pointerScope
                        first = down
                        second = pass
                        label = 2
                        eventResult = pointerScope.awaitPointerEvent(pass, this)
                        if (eventResult === suspended) {
                            return suspended
                        }
                    } while (false)
                    // Wait until the pointer moves beyond the touch slop, or give up on timeout, deep press or release
                    var dragChange: PointerInputChange?
                    while (true) {
                        val event = eventResult as PointerEvent
                        val changes = event.changes
                        val size = changes.size
                        var index = 0
                        var found: Any?
                        while (true) {
                            if (index >= size) {
                                found = null
                                break
                            }
                            found = changes[index]
                            val change = found as PointerInputChange
                            // Only a still-pressed, unconsumed change with the down's id counts;
                            // if none exists, dragChange is null and the gesture ends without
                            // dragging.
                            if (!change.isConsumed && PointerChanges.idsEqual(change.id, down.id) && change.pressed) {
                                break
                            }
                            index++
                        }
                        dragChange = found as PointerInputChange?
                        if (dragChange == null ||
                            dragChange.uptimeMillis - down.uptimeMillis >= pointerScope.viewConfiguration.longPressTimeoutMillis ||
                            event.classification == 2
                        ) {
                            // Clearing dragChange makes the branch return Unit after the loop; for
                            // example, with longPressTimeoutMillis 400, a change 400 ms or more
                            // after the down stops here, and so does any event whose
                            // classification is 2.
                            dragChange = null
                            break
                        }
                        // The comparison is strict: with touchSlop 10, a move of (6, 8) is exactly
                        // 10 and keeps waiting, while (6, 9) gives about 10.8 and counts as a
                        // drag.
                        if (Offset.distance(Offset.minus(dragChange.position, down.position)) > pointerScope.viewConfiguration.touchSlop) {
                            break
                        }
                        // Still inside the slop, so the locals are saved and the next event is
                        // awaited on the same pass, resuming at label 2.
                        scope = pointerScope
                        first = down
                        second = pass
                        label = 2
                        eventResult = pointerScope.awaitPointerEvent(pass, this)
                        if (eventResult === suspended) {
                            return suspended
                        }
                    }
                    if (dragChange == null) {
                        return Unit
                    }
                    // Focus is requested only after the drag is confirmed and only if the node is
                    // not already focused.
                    if (!gestureNode.isFocused) {
                        // Hand the request to the first focus target among this node's delegates, then among its children
                        var node: ModifierNode? = gestureNode.node
                        // Stack of further delegates that carry the 0x400 kind bit, filled only
                        // when one node has more than one of them.
                        var delegates: ArrayVector? = null
                        // Depth-first scan of the node and its delegate chain. A FocusTargetNode
                        // gets requestFocus and ends the scan; a DelegatingNode with exactly one
                        // matching delegate continues into it, and one with several pushes them
                        // all and continues from a popped one.
                        while (true) {
                            if (node == null) {
                                // Reached only when the delegate scan ran out without a
                                // FocusTargetNode; a detached node throws here instead of
                                // searching children.
                                if (!gestureNode.node.isAttached) {
                                    Errors.throwIllegalState("visitChildren called on an unattached node")
                                }
                                // Stack of branches to visit, initially sized 16. It starts from
                                // the node's direct child, or from its layout node's children when
                                // there is no child.
                                val branches = ArrayVector(arrayOfNulls<ModifierNode>(16))
                                val child = gestureNode.node.`getChild$ui`()
                                if (child == null) {
                                    NodeTraversal.addLayoutNodeChildren(branches, gestureNode.node)
                                } else {
                                    branches.add(child)
                                }
                                visit@ while (true) {
                                    var size = branches.size
                                    if (size == 0) {
                                        break
                                    }
                                    size--
                                    var current: ModifierNode? = branches.removeAt(size) as ModifierNode
                                    // A branch whose aggregate kind set lacks the 0x400 bit cannot
                                    // hold a match below it, so only its layout children are
                                    // pushed.
                                    if ((current.`getAggregateChildKindSet$ui`() and 0x400) == 0) {
                                        NodeTraversal.addLayoutNodeChildren(branches, current)
                                        continue
                                    }
                                    // Walks down the child chain to the first node with the 0x400
                                    // bit and scans its delegates as the outer loop does; a
                                    // FocusTargetNode there gets requestFocus, and break@search
                                    // plus the two breaks after it end the whole search.
                                    search@ while (true) {
                                        if (current == null) {
                                            continue@visit
                                        }
                                        if ((current.`getKindSet$ui`() and 0x400) != 0) {
                                            var nested: ArrayVector? = null
                                            while (current != null) {
                                                if (current is FocusTargetNode) {
                                                    FocusTargetNode.requestFocus(current)
                                                    break@search
                                                }
                                                if ((current.`getKindSet$ui`() and 0x400) != 0 && current is DelegatingNode) {
                                                    var delegate = current.delegate
                                                    var count = 0
                                                    while (delegate != null) {
                                                        if ((delegate.`getKindSet$ui`() and 0x400) != 0) {
                                                            // The first matching delegate replaces current; a
                                                            // later one moves current, if still set, and that
                                                            // delegate onto nested so both are visited.
                                                            if (++count == 1) {
                                                                current = delegate
                                                            } else {
                                                                if (nested == null) {
                                                                    nested = ArrayVector(arrayOfNulls<ModifierNode>(16))
                                                                }
                                                                if (current != null) {
                                                                    nested.add(current)
                                                                    current = null
                                                                }
                                                                nested.add(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.`getChild$ui`()
                                                    }
                                                    if (count == 1) {
                                                        // Exactly one match, so the scan continues into it
                                                        // without using the stack.
                                                        continue
                                                    }
                                                }
                                                // Takes the next stacked node; when this yields null
                                                // the delegate scan for this branch is over.
                                                current = NodeTraversal.pop(nested)
                                            }
                                            // No FocusTargetNode among this node's delegates, so
                                            // the next stacked branch is taken without going into
                                            // this node's children.
                                            continue@visit
                                        }
                                        current = current.`getChild$ui`()
                                    }
                                    break
                                }
                                break
                            }
                            // Checked before the delegate scan, so a node that is itself a
                            // FocusTargetNode wins over its delegates.
                            if (node is FocusTargetNode) {
                                FocusTargetNode.requestFocus(node)
                                break
                            }
                            // Same delegate fan-out as the child search above, applied to the
                            // gesture node's own chain.
                            if ((node.`getKindSet$ui`() and 0x400) != 0 && node is DelegatingNode) {
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.`getKindSet$ui`() and 0x400) != 0) {
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (delegates == null) {
                                                delegates = ArrayVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (node != null) {
                                                delegates.add(node)
                                                node = null
                                            }
                                            delegates.add(delegate)
                                        }
                                    }
                                    delegate = delegate.`getChild$ui`()
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Continues with a stacked delegate; once the stack yields null, the
                            // child search above runs.
                            node = NodeTraversal.pop(delegates)
                        }
                    }
                    // onDrag runs after any focus request, and the change that crossed the slop is
                    // consumed so other handlers see it as used.
                    gestureNode.onDrag.invoke()
                    dragChange.consume()
                    val releasePass = PointerEventPass.Initial
                    scope = pointerScope
                    first = down
                    // second is cleared because the release loop always awaits on the Initial pass
                    // and saves no pass.
                    second = null
                    label = 3
                    releaseResult = pointerScope.awaitPointerEvent(releasePass, this)
                    if (releaseResult === suspended) {
                        return suspended
                    }
                } while (false)
                // Keep consuming the pointer until it is no longer pressed
                do {
                    val changes = (releaseResult as PointerEvent).changes
                    val size = changes.size
                    var index = 0
                    var found: Any?
                    while (true) {
                        if (index >= size) {
                            found = null
                            break
                        }
                        found = changes[index]
                        val change = found as PointerInputChange
                        if (!change.isConsumed && PointerChanges.idsEqual(change.id, down.id) && change.pressed) {
                            break
                        }
                        index++
                    }
                    // No pressed change with the down's id means the pointer has been released, so
                    // the result becomes Unit and the loop ends.
                    val pressedChange = found as PointerInputChange?
                    if (pressedChange == null) {
                        suspended = Unit
                        break
                    }
                    // Every intermediate change is consumed, so the press stays claimed until
                    // release.
                    pressedChange.consume()
                    val releasePass = PointerEventPass.Initial
                    scope = pointerScope
                    first = down
                    second = null
                    label = 3
                    releaseResult = pointerScope.awaitPointerEvent(releasePass, this)
                } while (releaseResult !== suspended)
                // Returns Unit after release, or COROUTINE_SUSPENDED when an await suspended with
                // label 3.
                return suspended
            }
            // Awaits a down, updates the click count held in the captured gg_2 object, then hands
            // the rest to one SelectionGestures routine chosen by pointer precision, buttons and
            // count; labels 2 to 4 each resume after one of those routines and finish with Unit.
            1 -> {
                val dragObserver = capture as TextDragObserver
                val clicksCounter = first as gg_2
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                val pointerScope: AwaitPointerEventScope
                val downResult: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2 && currentLabel != 3 && currentLabel != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    pointerScope = scope as AwaitPointerEventScope
                    Results.throwOnFailure(result)
                    downResult = result
                } else {
                    Results.throwOnFailure(result)
                    pointerScope = scope as AwaitPointerEventScope
                    scope = pointerScope
                    label = 1
                    downResult = SelectionGestures.awaitDown(pointerScope, this)
                    if (downResult === suspended) {
                        return suspended
                    }
                }
                val downEvent = downResult as PointerEvent
                // c is read as the ViewConfiguration and d as the previous down change; both
                // belong to the object captured in first.
                val viewConfiguration = clicksCounter.c as ViewConfiguration
                val previousDown = clicksCounter.d as PointerInputChange?
                val currentDown = downEvent.changes[0] as PointerInputChange
                // Count consecutive clicks that land close together in time and space
                if (previousDown != null && currentDown.uptimeMillis - previousDown.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
                    // The slop depends on the earlier pointer's type. For example, with a
                    // double-tap timeout of 300 ms and a slop of 8, two downs 200 ms and 5 px
                    // apart raise b from 1 to 2, and a third such down makes 3; a gap of 300 ms or
                    // more, or a distance of 8 or more, resets b to 1.
                    val slop = DragGestureDetector.pointerSlop(viewConfiguration, previousDown.type)
                    if (Offset.distance(Offset.minus(previousDown.position, currentDown.position)) < slop) {
                        clicksCounter.b++
                    } else {
                        clicksCounter.b = 1
                    }
                } else {
                    clicksCounter.b = 1
                }
                // The current down becomes the reference for judging the next click.
                clicksCounter.d = currentDown
                val isPrecise = PointerPrecision.isPrecisePointer(downEvent)
                // A precise pointer with any of the 0x21 button bits set goes to mouse selection,
                // but only if none of its changes is already consumed.
                if (isPrecise && (downEvent.buttons and 0x21) != 0) {
                    val changes = downEvent.changes
                    val size = changes.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            val observer = second as MouseSelectionObserver
                            // scope is cleared because nothing after this call reads it; resuming
                            // at label 2 simply returns Unit.
                            scope = null
                            label = 2
                            if (SelectionGestures.mouseSelection(pointerScope, observer, clicksCounter, downEvent, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // One consumed change abandons mouse selection, and because the pointer is
                        // precise the touch branch below is skipped too, so the press ends with
                        // Unit.
                        if ((changes[index] as PointerInputChange).isConsumed) {
                            break
                        }
                        index++
                    }
                }
                // Imprecise pointers take touch selection: a count of 1 is a first press, and any
                // higher count is passed on. Precise pointers without the button bits skip both
                // and end.
                if (!isPrecise) {
                    val clicks = clicksCounter.b
                    if (clicks == 1) {
                        scope = null
                        label = 3
                        if (SelectionGestures.touchSelectionFirstPress(pointerScope, dragObserver, downEvent, this) === suspended) {
                            return suspended
                        }
                    } else {
                        scope = null
                        label = 4
                        if (SelectionGestures.touchSelectionSubsequentPress(pointerScope, dragObserver, downEvent, clicks, this) === suspended) {
                            return suspended
                        }
                    }
                }
                suspended = Unit
                return suspended
            }
            // Watches every event on the Main pass with no exit condition; the loop only leaves by
            // suspending, and it resumes at label 1 with the saved pass.
            2 -> {
                val tooltipState = capture as TooltipState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                val pass: PointerEventPass
                val pointerScope: AwaitPointerEventScope
                var eventResult: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pass = second as PointerEventPass
                    pointerScope = scope as AwaitPointerEventScope
                    Results.throwOnFailure(result)
                    eventResult = result
                } else {
                    Results.throwOnFailure(result)
                    pointerScope = scope as AwaitPointerEventScope
                    pass = PointerEventPass.Main
                    scope = pointerScope
                    second = pass
                    label = 1
                    eventResult = pointerScope.awaitPointerEvent(pass, this)
                    if (eventResult === suspended) {
                        return suspended
                    }
                }
                do {
                    val event = eventResult as PointerEvent
                    // Pointer type 2: event types 4 and 5 show and dismiss the tooltip
                    if ((event.changes[0] as PointerInputChange).type == 2) {
                        val eventType = event.type
                        if (eventType == 4) {
                            (first as CoroutineScope).launch(
                                block = TooltipLambda(tooltipState, null, 1) as suspend CoroutineScope.() -> Unit
                            )
                        } else if (eventType == 5) {
                            (tooltipState as TooltipStateImpl).dismiss()
                        }
                    }
                    // The pass and scope are saved again before each await so that resuming at
                    // label 1 can restore them.
                    scope = pointerScope
                    second = pass
                    label = 1
                    eventResult = pointerScope.awaitPointerEvent(pass, this)
                } while (eventResult !== suspended)
                return suspended
            }
            else -> {
                // Zeroes dragOffset at each first down, waits for an event in which every change
                // has gone up, then stores the offset from the down to that event's first change.
                val tracker = capture as DragTracker
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                var upChange: PointerInputChange?
                var down: PointerInputChange
                awaitUp@ do {
                    var pointerScope: AwaitPointerEventScope
                    var eventResult: Any?
                    awaitEvent@ do {
                        val downResult: Any?
                        if (currentLabel != 0) {
                            if (currentLabel != 1) {
                                if (currentLabel != 2) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                upChange = second as PointerInputChange?
                                down = first as PointerInputChange
                                pointerScope = scope as AwaitPointerEventScope
                                Results.throwOnFailure(result)
                                eventResult = result
                                break@awaitEvent
                            }
                            pointerScope = scope as AwaitPointerEventScope
                            Results.throwOnFailure(result)
                            downResult = result
                        } else {
                            Results.throwOnFailure(result)
                            pointerScope = scope as AwaitPointerEventScope
                            val initialPass = PointerEventPass.Initial
                            scope = pointerScope
                            label = 1
                            // Label 1 resumes below with this down; label 2 resumes inside the
                            // release wait.
                            downResult = TapGestureDetector.awaitFirstDown(pointerScope, false, initialPass, this)
                            if (downResult === suspended) {
                                return suspended
                            }
                        }
                        down = downResult as PointerInputChange
                        // Zeroing at each new down keeps an earlier gesture's offset from staying
                        // visible while this one runs.
                        tracker.dragOffset.value = Offset(0L)
                        upChange = null
                        if (upChange != null) {
                            break@awaitUp
                        }
                        val initialPass = PointerEventPass.Initial
                        scope = pointerScope
                        first = down
                        // upChange is saved with the down so that resuming at label 2 restores
                        // both.
                        second = upChange
                        label = 2
                        eventResult = pointerScope.awaitPointerEvent(initialPass, this)
                        if (eventResult === suspended) {
                            return suspended
                        }
                    } while (false)
                    // Wait until every pointer has been released
                    while (true) {
                        val event = eventResult as PointerEvent
                        val changes = event.changes
                        val size = changes.size
                        var index = 0
                        while (true) {
                            if (index >= size) {
                                // Reached only when every change reported changedToUp; the first
                                // change supplies the end position.
                                upChange = event.changes[0] as PointerInputChange
                                break
                            }
                            // Any change that has not gone up stops the scan, and another event is
                            // awaited.
                            if (!PointerChanges.changedToUp(changes[index] as PointerInputChange)) {
                                break
                            }
                            index++
                        }
                        if (upChange != null) {
                            break
                        }
                        val initialPass = PointerEventPass.Initial
                        scope = pointerScope
                        first = down
                        second = upChange
                        label = 2
                        eventResult = pointerScope.awaitPointerEvent(initialPass, this)
                        if (eventResult === suspended) {
                            return suspended
                        }
                    }
                } while (false)
                // The stored value is the up position minus the down position; for example, a down
                // at (10, 20) and an up at (40, 5) store (30, -15).
                val dragOffset = Offset.minus(upChange!!.position, down.position)
                tracker.dragOffset.value = Offset(dragOffset)
                suspended = Unit
                return suspended
            }
        }
    }
}
