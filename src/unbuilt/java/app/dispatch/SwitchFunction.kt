/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. Each instance pairs a
 * receiver with an integer kind, and invoke picks a branch by that kind, casts the receiver and
 * the argument to the types the branch needs, and runs it. The branches share no state with one
 * another; everything they touch comes from the receiver or the argument. A receiver or argument
 * of the wrong type fails with a ClassCastException at the cast. Side-effect branches return Unit,
 * and the rest return a mapped value, Boolean, Float, String or handle object.
 */
package app.dispatch

import animation.AnimatedFloat
import animation.DrawBlock

import checks.Diagnostics

import collection.ObjectVector

import com.jalrivio.shared.features.scanner.ui.AddressScannerContract
import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel

import draw.DrawCacheScope

import effects.DisposeHandle

import errors.UnmatchedBranchError

import events.ListenerRegistry
import events.Subscription

import fonts.FontRequest
import fonts.FontResolver

import geometry.Bounds
import geometry.PackedOffset

import graphics.GenericOutline
import graphics.LayerScope
import graphics.LayerScopeImpl
import graphics.PathBuilder
import graphics.PathFactory
import graphics.RectangleOutline
import graphics.RoundedOutline

import input.CommitTextOp
import input.ComposingRegionOp
import input.DeleteAllOp
import input.DeleteAroundCodePointsOp
import input.DeleteAroundOp
import input.EditOperation
import input.FinishComposingOp
import input.SelectionOp
import input.SetComposingTextOp

import inspector.InspectorRecord

import java.io.IOException

import kotlinx.coroutines.CancellationException

import layout.MeasureTarget

import lazygrid.GridItemLookup
import lazygrid.GridLayout
import lazygrid.GridScrollState

import lazylist.ItemLookup
import lazylist.ListLayout
import lazylist.ListScrollState

import links.AnnotatedRange
import links.LinkStyles
import links.TagLink
import links.UrlLink

import material.AnchorEntry
import material.JobCallback
import material.ScaleMath
import material.ShapeClipNode
import material.ShapeSet
import material.ShapeTheme
import material.SheetDialog

import maths.Rounding

import node.CompositionLocals

import okhttp3.internal.cache.DiskLruCache

import okio.ForwardingFileSystem
import okio.Path

import pages.PageScroller

import predicates.ValuePredicate

import runtime.EffectRecomposer
import runtime.IntStateHolder
import runtime.ReadTracker
import runtime.RecomposerPhase
import runtime.RuntimeChecks
import runtime.SubscriptionManager

import scatter.ScatterSets
import scatter.WatchSet

import selection.DeferredAction
import selection.HandleKind

import semantics.SemanticsReceiver
import semantics.SemanticsWriter

import shapes.ShapeTokens

import textfield.HandleAnchor
import textfield.HandleInfo
import textfield.HandleOwner
import textfield.HandleSemantics

import units.DpValue

import unnamed.Texts

/**
 * The kind is fixed at construction, so an instance runs the same branch on every call, and the
 * receiver's required type depends on that kind.
 */
public class SwitchFunction(
    @JvmField val receiver: Any?,
    // Selects which body invoke runs.
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    // The third argument is accepted but not kept.
    constructor(kind: Int, receiver: Any?, extra: Any?) : this(receiver, kind)

    /**
     * Any kind outside 0 through 28, including a negative one, falls to the final branch, which
     * treats the receiver as a HandleOwner.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as DeferredAction).invoke()
                // Unit is returned explicitly, so the branch yields Unit whatever the action
                // itself returns.
                Unit
            }

            1 -> {
                val mapper = receiver as OffsetMapper
                val offset = value as PackedOffset
                // The raw packed bits are mapped with the mapper's own anchor and extent, and the
                // result is rewrapped so callers get a PackedOffset back.
                PackedOffset(mapper.mapOffset(mapper.anchor, offset.packed, mapper.extent))
            }

            2 -> {
                val entries = (receiver as ListenerRegistry).entries
                // The size is read once before the loop, so the loop covers the subscriptions
                // counted at that moment; each handler gets the same value along with its own tag.
                val size = entries.size
                var index = 0
                while (index < size) {
                    val entry = entries[index] as Subscription
                    index++
                    entry.handler.dispatch(value, entry.tag)
                }
                Unit
            }

            3 -> {
                val pair = receiver as Pair<*, *>
                // Only the first element of the pair is used, and it must be a String; the second
                // element is ignored.
                SemanticsWriter.applyText(pair.first as String, value as SemanticsReceiver)
                Unit
            }

            4 -> {
                val node = receiver as ShapeClipNode
                val scope = value as DrawCacheScope
                val height = (node.heightState.current() as DpValue).value
                // The height is a dp value, so it is multiplied by the scope's density to get
                // pixels; for example, 8 dp at density 2 gives a 16 pixel band.
                val fadeHeight = scope.density() * height
                val shapePath = PathFactory.create()
                val shape = node.shape
                // An explicit shape on the node wins, and the shape is resolved from the theme
                // read through the node's composition locals only when that shape is null.
                val outline = (shape ?: ShapeTheme.resolve(
                    CompositionLocals.read(node, ShapeTheme.LocalShapes) as ShapeSet,
                    ShapeTokens.standard
                )).createOutline_Pq9zytI(scope.drawScope.packedSize(), scope.drawScope.layoutDirection, scope)
                // Each outline kind is copied into shapePath in its own way, and any other outline
                // subclass reaches the UnmatchedBranchError throw.
                if (outline is RectangleOutline) {
                    PathBuilder.addRect(shapePath, outline.rect)
                } else if (outline is RoundedOutline) {
                    PathBuilder.addRoundRect(shapePath, outline.roundRect)
                } else {
                    if (outline !is GenericOutline) {
                        throw UnmatchedBranchError(0)
                    }
                    PathBuilder.addPath(shapePath, outline.path)
                }
                val bottomPath = PathFactory.create()
                // The packed size holds two float bit patterns: the low 32 bits give the second
                // and fourth coordinates, and the high 32 bits give the third. With a high half of
                // 200, a low half of 100 and a 16 pixel band, the bounds are 0, 84, 200, 100.
                PathBuilder.addRect(
                    bottomPath,
                    Bounds(
                        0.0f,
                        java.lang.Float.intBitsToFloat((scope.drawScope.packedSize() and 0xffffffffL).toInt()) - fadeHeight,
                        java.lang.Float.intBitsToFloat((scope.drawScope.packedSize() shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((scope.drawScope.packedSize() and 0xffffffffL).toInt())
                    )
                )
                val clipPath = PathFactory.create()
                clipPath.combine(bottomPath, shapePath, 1)
                // The branch returns whatever onDraw returns for the block built from the merged
                // clip path and the node.
                scope.onDraw(DrawBlock(28, clipPath, node))
            }

            5 -> {
                val animated = receiver as AnimatedFloat
                val layer = value as LayerScope
                val progress = (animated.current() as Number).toFloat()
                val target = ScaleMath.targetWidth(layer, progress)
                val current = ScaleMath.currentWidth(layer, progress)
                // A zero current width would divide by zero, so the scale falls back to 1.0;
                // otherwise, for example, a target of 120 over a current of 100 scales the layer
                // by 1.2.
                val ratio = if (current == 0.0f) 1.0f else target / current
                val layerImpl = layer as LayerScopeImpl
                layerImpl.scaleBy(ratio)
                layerImpl.setOrigin(ScaleMath.pivot)
                Unit
            }

            6 -> {
                val dialog = receiver as SheetDialog
                dialog.show()
                // The dialog is shown before the handle is built, and the handle wrapping the
                // dialog is the branch's result.
                DisposeHandle(dialog, 8)
            }

            // The comparison uses equals, not identity, so an entry whose key equals the receiver
            // matches even when the key is a different object.
            7 -> {
                (value as AnchorEntry).key == receiver
            }

            8 -> {
                val styles = receiver as LinkStyles
                var range = value as AnnotatedRange
                val item = range.item
                // Only links with no styles of their own take the receiver's styles, and a link
                // that already has styles passes through unchanged.
                if (item is UrlLink) {
                    if (item.styles == null) {
                        val url = item.url
                        // A URL link returns at once, so the tag check below never runs for it.
                        return AnnotatedRange.copyWith(range, UrlLink(url, styles), 0, 14)
                    }
                }
                if (item is TagLink) {
                    if (item.styles == null) {
                        val tag = item.tag
                        range = AnnotatedRange.copyWith(range, TagLink(tag, styles), 0, 14)
                    }
                }
                range
            }

            9 -> {
                DisposeHandle(receiver, 9)
            }

            10 -> {
                // The cache and the error are passed straight through, and this branch returns
                // whatever that call returns.
                DiskLruCache.b(receiver as DiskLruCache, value as IOException)
            }

            11 -> {
                ForwardingFileSystem.b(receiver as ForwardingFileSystem, value as Path)
            }

            12 -> {
                val vector = receiver as ObjectVector
                val content = vector.content
                val size = vector.size
                // The loop stops at size, not at the length of content, so slots past the element
                // count are never touched.
                for (index in 0 until size) {
                    (content[index] as MeasureTarget).requestRemeasure()
                }
                Unit
            }

            13 -> {
                val record = value as InspectorRecord
                // The record is named padding, and the receiver is stored under the paddingValues
                // property.
                record.name = "padding"
                record.properties.set(receiver, "paddingValues")
                Unit
            }

            14 -> {
                (receiver as ReadTracker).onRead(value)
                Unit
            }

            15 -> {
                val recomposer = receiver as EffectRecomposer
                val cause = value as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                // Holding stateLock keeps the runner-job check and the phase change together, so
                // other code that takes this lock never sees a runner job alongside a stale phase.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    // With a live runner job, the phase moves only to ShuttingDown: the job is
                    // cancelled, the pending continuation is dropped and a completion callback is
                    // registered on that job. Without a runner job, the cause is recorded and the
                    // phase goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.phase.value = RecomposerPhase.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.workContinuation = null
                        runnerJob.invokeOnCompletion(JobCallback(17, recomposer, cause))
                    } else {
                        recomposer.closeCause = cancellation
                        recomposer.phase.value = RecomposerPhase.ShutDown
                    }
                }
                Unit
            }

            16 -> {
                val manager = receiver as SubscriptionManager
                // This throws a NullPointerException if the manager has no channel when a value is
                // read.
                val channel = manager.channel!!
                if (manager.channel != channel) {
                    RuntimeChecks.report("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = manager.workingWatchSet
                val soleWatched = manager.workingSoleWatchedObject
                // At most one of the two working fields is meant to be set. The first value is
                // held alone in workingSoleWatchedObject. The second value moves both into a new
                // WatchSet and clears the single slot, and every later value is added to the set.
                // For example, reads of a, b and c leave a set of a, b, c and a null sole object.
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.workingSoleWatchedObject = value
                    } else {
                        val empty = ScatterSets.empty
                        val newSet = WatchSet()
                        newSet.add(soleWatched)
                        newSet.add(value)
                        manager.workingWatchSet = newSet
                        manager.workingSoleWatchedObject = null
                    }
                } else {
                    // Having both a set and a sole object breaks that rule, so it is reported
                    // before the value is added.
                    if (soleWatched != null) {
                        RuntimeChecks.report("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(value)
                }
                Unit
            }

            17 -> {
                // The argument is ignored and the receiver is returned, so the instance acts as a
                // constant function.
                receiver
            }

            18 -> {
                val lookup = receiver as ItemLookup
                // The index argument is resolved against the lookup's own source.
                lookup.itemFor(value as Int, lookup.source)
            }

            19 -> {
                val state = receiver as ListScrollState
                // The argument's sign is flipped on the way in, and the consumed amount is flipped
                // back on return, so the caller sees consumption in its own direction.
                var delta = -(value as Float)
                var consumed = 0.0f
                // A delta in a direction the state cannot scroll is refused outright, which
                // returns zero and leaves pendingScroll untouched.
                if ((!(delta < 0.0f) || state.canConsumeNegative()) && (!(delta > 0.0f) || state.canConsumePositive())) {
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Diagnostics.reportError("entered drag with non-zero pending scroll")
                    }
                    state.hasDragged = true
                    // The delta accumulates with any sub-pixel remainder, and a layout is
                    // attempted only once the total exceeds half a pixel, at the rounded offset;
                    // for example, a pending of -10.3 gives an offset of -10.
                    state.pendingScroll += delta
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val offset = Math.round(pending)
                        val candidate = (state.layoutState.value as ListLayout).copyWithOffset(offset, !state.firstPass)
                        var result: ListLayout? = null
                        // The candidate is used only if the current layout accepts the offset and,
                        // when an approach layout exists, that layout accepts it too; otherwise a
                        // full remeasure is forced instead.
                        if (candidate != null) {
                            val approach = state.approachLayout
                            if (approach != null) {
                                val approachResult = approach.copyWithOffset(offset, true)
                                if (approachResult != null) {
                                    state.approachLayout = approachResult
                                    result = candidate
                                }
                            } else {
                                result = candidate
                            }
                        }
                        if (result != null) {
                            state.applyMeasureResult(result, state.firstPass, true)
                            state.measurementTrigger.value = Unit
                            // The reported scroll amount is how much pendingScroll changed across
                            // the apply step.
                            state.notifyScrolled(pending - state.pendingScroll, result)
                        } else {
                            val remeasurement = state.remeasurement
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure()
                            }
                            state.notifyScrolled(pending - state.pendingScroll, state.currentLayout())
                        }
                    }
                    // Anything left above half a pixel was not absorbed, so it is taken out of the
                    // consumed delta and discarded. If a delta of -10.3 leaves pendingScroll at
                    // -10.3, consumed becomes 0. A leftover of -0.3 is kept for the next call, and
                    // the full -10.3 counts as consumed.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }

            20 -> {
                (receiver as GridItemLookup).itemFor(value as Int)
            }

            // This follows the same steps as the list branch above, but for a grid: hasDragged is
            // not set, and rounding goes through Rounding.roundToInt.
            21 -> {
                val state = receiver as GridScrollState
                var delta = -(value as Float)
                var consumed = 0.0f
                if ((!(delta < 0.0f) || state.canConsumeNegative()) && (!(delta > 0.0f) || state.canConsumePositive())) {
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Diagnostics.reportError("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val offset = Rounding.roundToInt(pending)
                        val candidate = (state.layoutState.value as GridLayout).copyWithOffset(offset, !state.firstPass)
                        var result: GridLayout? = null
                        if (candidate != null) {
                            val approach = state.approachLayout
                            if (approach != null) {
                                val approachResult = approach.copyWithOffset(offset, true)
                                if (approachResult != null) {
                                    state.approachLayout = approachResult
                                    result = candidate
                                }
                            } else {
                                result = candidate
                            }
                        }
                        if (result != null) {
                            state.applyMeasureResult(result, state.firstPass, true)
                            state.measurementTrigger.value = Unit
                            state.notifyScrolled(pending - state.pendingScroll, result)
                        } else {
                            val remeasurement = state.remeasurement
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure()
                            }
                            state.notifyScrolled(pending - state.pendingScroll, state.currentLayout())
                        }
                    }
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }

            22 -> {
                DisposeHandle(receiver, 11)
            }

            23 -> {
                DisposeHandle(receiver, 13)
            }

            // A null predicate accepts every value.
            24 -> {
                (receiver as ValuePredicate?)?.test(value) ?: true
            }

            25 -> {
                val scroller = receiver as PageScroller
                val scrollDelta = value as Float
                val state = scroller.state
                // The scroll distance is divided by one page's span and rounded to whole pages,
                // and a zero span means no page change; for example, 600 over a span of 300 moves
                // two pages.
                val pageDelta = Rounding.roundToInt(if (state.pageSpan() != 0) scrollDelta / state.pageSpan() else 0.0f)
                // The target is the current page plus that delta, clamped by the state, so a large
                // distance cannot point past the pages the state allows.
                val target = state.clampPage((state.position.currentPage as IntStateHolder).readInt() + pageDelta)
                state.targetPage.updateTarget(target)
                Unit
            }

            26 -> {
                val resolver = receiver as FontResolver
                val request = value as FontRequest
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val loaderKey = request.loaderKey
                // The request is rebuilt with its first field set to null while weight, style,
                // synthesis and loader key are kept, and the branch returns the resolved value.
                resolver.resolve(FontRequest(null, weight, style, synthesis, loaderKey)).value
            }

            27 -> {
                val current = receiver as EditOperation
                val command = value as EditOperation
                // The marker is chosen by identity, so only the very operation object held as the
                // receiver gets the arrow prefix, and every other one gets three spaces of the
                // same width.
                val builder = androidx.camera.camera2.pipe.compat.a_2.v(if (current === command) " > " else "   ")
                // Text commands print only the text length, never the text itself; four kinds use
                // their own toString, and two print fixed names.
                val description: String = when (command) {
                    is CommitTextOp -> {
                        val line = StringBuilder("CommitTextCommand(text.length=")
                        line.append(command.text.content.length)
                        line.append(", newCursorPosition=")
                        Texts.finish(line, command.newCursorPosition, ')')
                    }

                    is SetComposingTextOp -> {
                        val line = StringBuilder("SetComposingTextCommand(text.length=")
                        line.append(command.text.content.length)
                        line.append(", newCursorPosition=")
                        Texts.finish(line, command.newCursorPosition, ')')
                    }

                    is ComposingRegionOp -> command.toString()

                    is DeleteAroundOp -> command.toString()

                    is DeleteAroundCodePointsOp -> command.toString()

                    is SelectionOp -> command.toString()

                    is FinishComposingOp -> "FinishComposingTextCommand()"

                    is DeleteAllOp -> "DeleteAllCommand()"

                    else -> {
                        // An anonymous class has no simple name, so a placeholder is printed
                        // instead.
                        val simpleName = command::class.simpleName
                        "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }

            28 -> {
                // This delegates to the view model's handler with the event from the receiver and
                // the state from the argument, and returns that handler's result.
                AddressScannerViewModel.applyCameraAvailability(
                    receiver as AddressScannerContract.Event.OnCameraAvailability,
                    value as AddressScannerContract.State
                )
            }

            else -> {
                // The semantics receiver gets cursor handle info at the owner's current position,
                // anchored in the middle.
                val owner = receiver as HandleOwner
                (value as SemanticsReceiver).set(
                    HandleSemantics.infoKey,
                    HandleInfo(HandleKind.Cursor, owner.position(), HandleAnchor.Middle, true)
                )
                Unit
            }
        }
    }
}
