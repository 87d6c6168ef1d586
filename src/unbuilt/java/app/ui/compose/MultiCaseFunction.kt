/*
 * Bundles many small callbacks into one callable type: the constructor's caseIndex picks a branch
 * of invoke, receiver and argument are fixed when the instance is built, and input arrives on each
 * call. The branches cover accessibility semantics, drawing, insets, placement, channel
 * bookkeeping, lazy layout constraints, session teardown, typeface resolution and caching, and
 * navigation options. Each branch casts its three values to the types it expects, so a wrong
 * combination fails with ClassCastException on first use. Branches may build further instances, as
 * case 8 wraps its outline in a case 6 instance that does the drawing. Side-effect branches return
 * Unit; the others return the computed value or a continuation.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.ResponseUtils
import androidx.lifecycle.Lifecycle
import cache.SuspendTask0
import collections.BoundedCache
import collections.OpenHashMap
import collections.OpenHashSet
import com.jalrivio.android.account.verification.session.inform.onDocumentPicked
import com.jalrivio.android.pickers.countries.mutliple.SwitchingFunction0
import com.jalrivio.shared.features.pickers.PickerContract
import com.jalrivio.shared.features.pickers.PickerViewModel
import com.jalrivio.shared.features.pickers.definitions.PickerStateAction
import drawing.DrawStroke
import drawing.DrawingScope
import drawing.StrokeStyle
import app.actions.ActionContinuation
import app.actions.AnimationParams
import errors.ThrowableUtils
import fontcache.TypefaceCache
import fonts.CachedTypeface
import fonts.DefaultFamily
import fonts.FontCacheKey
import fonts.FontList
import fonts.FontResource
import fonts.NamedFamily
import fonts.PendingFontLoad
import fonts.PendingTypeface
import fonts.ReadyTypeface
import fonts.SystemTypefaces
import fonts.TypefaceOutcome
import fonts.TypefaceQuery
import fonts.TypefaceResolver
import fonts.TypefaceVariations
import fonts.Weight
import geometry.Dimensions
import graphics.ClipOutline
import graphics.DefaultSizes
import graphics.OutlineProvider
import graphics.onDraw
import holders.OpenNativeSurveyArgs
import input.InputEvent
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import lambdas.LoaderTask
import app.coroutines2.SuspendTask
import layout.CombinedInsets
import layout.FontMeasure
import layout.InsetsSpec
import layout.OffsetNode
import layout.ShiftNode
import layout.ViewAttacher
import lazy.LayoutOrientation
import lazy.LazyItemFactory
import lazy.SpanEntry
import lazy.SubcomposeLayoutState0
import locks.SyncLock
import navigation.AnimSpec
import navigation.Destination
import navigation.DestinationGraph
import navigation.Hierarchy
import navigation.NavEntry
import navigation.OptionsBuilder
import navigation.PopUpToSpec
import navlambdas.NavOptionLambda
import okhttp3.internal.cache.DiskLruCache
import placement.LayoutMeasureScope
import placement.TextLayout
import platform.InsetsHolder
import app.sequence.SetBase
import resources.FontResources
import runtime.AnimatedState
import runtime.ChannelRegistry
import runtime.PendingSend
import runtime.ReadObserver
import runtime.ResultData
import runtime.SafeBox
import runtime.WritableState
import saving.StateKey
import saving.StateRegistry
import semantics.HeaderBuilder
import semantics.HeaderSpec
import semantics.HttpHeader
import semantics.LabeledAction
import app.ui.compose.Marker
import sequences.SequenceBuilders
import sequences.SequenceTerminals
import state.CompletableJob0
import state.SaveableEntry
import state.SessionHolder
import state.ValueBox
import styling.FontSynthesizer
import tasks.EventTask
import tokens.PackedSize
import units.PackedConstraints
import units.PackedOffset
import units.ScreenState

/**
 * Any caseIndex outside 0 to 28, negative ones included, falls through to the navigation branch at
 * the end of invoke.
 */
class MultiCaseFunction(val caseIndex: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    /**
     * Builds a case 7 instance, storing params as the receiver and sizeState as the argument;
     * scaleSource is accepted but not stored.
     */
    constructor(scaleSource: ScaleSource, params: AnimationParams, sizeState: WritableState<*>) : this(7, params, sizeState)

    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val description = receiver as String
                val onClick = argument as () -> Unit
                val builder = input as HeaderBuilder
                // Sets the traversal index to 1.0f, then the content description, then the click
                // action, all on the same builder.
                builder.set(HttpHeader.traversalIndex, 1.0f)
                HeaderSpec.setDescription(description, builder)
                // The click action wraps onClick in SwitchingFunction0 case 14 and carries a null
                // label in LabeledAction.
                val clickAction = SwitchingFunction0(14, onClick)
                builder.set(Marker.clickAction, LabeledAction(null, clickAction))
                return Unit
            }
            1 -> {
                val colorState = receiver as AnimatedState<*>
                val dotRadiusState = argument as AnimatedState<*>
                val drawScope = input as DrawingScope
                // Works in pixels: the stroke width and the radius are both converted through the
                // drawing scope before any arithmetic.
                val strokeWidth = drawScope.toPx(DialogComponents.strokeWidth)
                val color = (colorState.value as DefaultSizes).value
                val size = PackedSize.size
                val divisor = 2f
                val radius = drawScope.toPx(size / divisor)
                val halfStroke = strokeWidth / divisor
                // Subtracting half the stroke keeps the whole stroke inside the circle; for a 12
                // px radius and a 2 px stroke the circle is drawn at 11 px, so the stroke spans 10
                // to 12 px.
                drawScope.drawCircle(color, radius - halfStroke, style = DrawStroke(strokeWidth))
                // The inner circle is drawn only while the dot radius compares greater than zero,
                // so a zero or negative radius draws only the outer ring.
                if (ScreenState.compare((dotRadiusState.value as ScreenState).value, 0f) > 0) {
                    // Reads colorState again rather than reusing color, and uses the same
                    // half-stroke offset as the ring.
                    drawScope.drawCircle((colorState.value as DefaultSizes).value, drawScope.toPx((dotRadiusState.value as ScreenState).value) - halfStroke, style = StrokeStyle)
                }
                return Unit
            }
            2 -> {
                val holder = receiver as InsetsHolder
                val insets = argument as InsetsSpec
                val other = input as InsetsSpec
                // Each call builds a fresh CombinedInsets from the captured insets and the
                // incoming ones and replaces whatever the holder held before.
                val combined = CombinedInsets(insets, other)
                holder.insets.value = combined
                return Unit
            }
            3 -> {
                // Delegates the credential exception to ResponseUtils.e together with the executor
                // and callback, and returns whatever it returns.
                return ResponseUtils.e(receiver as Executor, argument as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, input as GetCredentialException)
            }
            4 -> {
                val listener = receiver as SetBase
                val manager = argument as AccessibilityManager
                // Only ON_RESUME triggers a refresh; every other lifecycle event passes through
                // unchanged.
                if ((input as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    listener.refresh(manager)
                }
                return Unit
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val handler = argument as EventHandler
                val event = input as InputEvent
                // Launches a separate coroutine for each input event, so events are handled
                // concurrently rather than queued in this branch.
                scope.launch(block = EventTask(event, handler, null, 26))
                return Unit
            }
            6 -> {
                val outline = receiver as ClipOutline
                val colorSource = argument as ColorSource
                (input as DrawingScope).onDraw(outline, colorSource.color())
                return Unit
            }
            7 -> {
                val scale = receiver as AnimatedState<*>
                val sizeState = argument as WritableState<Any?>
                val size = input as Dimensions
                val floatValue = (scale.value as Number).toFloat()
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * floatValue
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * floatValue
                if (Float.fromBits(((sizeState.value as Dimensions).packedValue shr 32).toInt()) != width ||
                    Float.fromBits(((sizeState.value as Dimensions).packedValue and 0xffffffffL).toInt()) != height
                ) {
                    val packed = (width.toRawBits().toLong() shl 32) or (0xffffffffL and height.toRawBits().toLong())
                    sizeState.value = Dimensions(packed)
                }
                return Unit
            }
            8 -> {
                val shape = receiver as OutlineProvider
                val colorSource = argument as ColorSource
                val cacheScope = input as SuspendTask0
                // The outline is built from the cache scope's current size and layout direction,
                // so it matches the size seen when this branch runs.
                val outline = shape.createOutline_Pq9zytI(cacheScope.context.size(), cacheScope.context.getLayoutDirection(), cacheScope)
                // Wraps the outline in a case 6 instance so case 6 does the actual drawing with a
                // color fetched at draw time.
                val drawOutline = MultiCaseFunction(6, outline, colorSource)
                return cacheScope.drawBehind(SuspendTask(drawOutline, 26))
            }
            9 -> {
                // Hands the cache, editor and IOException to DiskLruCache.Editor.a and returns its
                // result unchanged.
                return DiskLruCache.Editor.a(receiver as DiskLruCache, argument as DiskLruCache.Editor, input as IOException)
            }
            10 -> {
                val node = receiver as OffsetNode
                val placeable = argument as TextLayout
                val scope = input as LayoutMeasureScope
                // rtlAware picks the relative placement call; otherwise plain place is used, both
                // with x and y rounded to whole pixels.
                if (node.rtlAware) {
                    scope.placeRelative(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                }
                return Unit
            }
            11 -> {
                val measure = receiver as FontMeasure
                val placeable = argument as TextLayout
                val scope = input as LayoutMeasureScope
                // The offset packs x in the upper 32 bits and y in the lower 32, so a packed value
                // of (5 shl 32) or 7 places the layout at x 5, y 7.
                val offset = (measure.offset(scope) as PackedOffset).packedValue
                if (measure.rtlAware) {
                    // rtlAware uses placeRelativeAt; the other path uses placeWithLayer, both with
                    // the unpacked integer offset.
                    scope.placeRelativeAt(placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    scope.placeWithLayer(placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                }
                return Unit
            }
            12 -> {
                val node = receiver as ShiftNode
                val placeable = argument as TextLayout
                val scope = input as LayoutMeasureScope
                // Same placement rule as case 10, reading rtlAware, x and y from a ShiftNode
                // instead.
                if (node.rtlAware) {
                    scope.placeRelative(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                }
                return Unit
            }
            13 -> {
                val attacher = receiver as ViewAttacher
                val view = argument as View
                // Attaches first, then returns an ActionContinuation case 6 holding the same
                // attacher and view.
                attacher.attach(view)
                return ActionContinuation(6, attacher, view)
            }
            14 -> {
                val registry = receiver as ChannelRegistry
                val channel = argument as SendChannel<*>
                // Records the channel together with the raw input as a pending send; nothing is
                // sent here.
                registry.pendingSends.add(PendingSend(channel, input))
                return Unit
            }
            15 -> {
                val observed = receiver as Set<Any?>
                val registry = argument as ChannelRegistry
                // Inputs that are not in the observed set are ignored, and a key with no channel
                // entry adds nothing.
                if (observed.contains(input)) {
                    val channelsByKey = registry.channelsByKey
                    val activeChannels = registry.activeChannels
                    // A key maps either to a single SendChannel or to an OpenHashSet of channels;
                    // the set case is scanned, the single case is added directly.
                    val channels = channelsByKey.get(input)
                    if (channels != null) {
                        if (channels is OpenHashSet) {
                            // Walk the set's metadata groups and add the channel of every occupied slot
                            val elements = channels.elements
                            val metadata = channels.metadata
                            // The final metadata word is not treated as a group; with four words
                            // the groups scanned are 0, 1 and 2.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // Groups failing this mask test are skipped slot by slot, and
                                    // the loop still advances to the next group.
                                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // For a group before the last one, group minus lastGroup
                                        // is negative, its inverse is non-negative and the shift
                                        // yields 0, giving 8 slots; at the last group the
                                        // difference is 0, its inverse is -1, the shift yields 1,
                                        // giving 7.
                                        val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotsInGroup) {
                                            // A metadata byte below 128 marks an occupied slot;
                                            // each slot is checked on the lowest byte before the
                                            // word shifts right by 8.
                                            if ((0xffL and word) < 128L) {
                                                activeChannels.add(elements[(group shl 3) + slot] as SendChannel<*>)
                                            }
                                            word = word shr 8
                                        }
                                        // Only the last group yields fewer than 8 slots, so this
                                        // ends the walk after it.
                                        if (slotsInGroup != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // A non-set value is taken to be a single channel.
                            activeChannels.add(channels as SendChannel<*>)
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val observer = receiver as ReadObserver
                val readSet = argument as OpenHashSet?
                observer.recordRead(input)
                if (readSet != null) {
                    readSet.add(input)
                }
                return Unit
            }
            17 -> {
                val data = receiver as ResultData
                var cause = argument as Throwable?
                var error = input as Throwable?
                synchronized(data.stateLock) {
                    // Only an existing cause is stored as the close cause; a null cause leaves
                    // closeCause null whatever error arrives.
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException is dropped instead of being attached to the
                            // cause, so only other errors are added as suppressed.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                ThrowableUtils.addSuppressed(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // Both the close cause and the ShutDown run state are written under stateLock,
                    // so other holders of that lock never see one without the other.
                    data.closeCause = cause
                    data.runState.value = SafeBox.ShutDown
                }
                return Unit
            }
            18 -> {
                // Delegates the typed search term and the current state to
                // PickerViewModel.applySearchTerm and returns its result.
                return PickerViewModel.applySearchTerm(receiver as PickerViewModel, argument as PickerContract.Event.OnSearchTermTyped, input as PickerContract.State)
            }
            19 -> {
                val layoutState = receiver as SubcomposeLayoutState0
                val orientation = argument as LayoutOrientation
                val line = layoutState.lineOf(input as Int)
                // Item indices start at the line's first index and rise by one per span entry.
                var index = line.firstIndex
                val spans = line.spans
                val list = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                // offset accumulates the spans before the current item; with firstIndex 10 and
                // spans 1 and 2 the list is (10, constraints at 0 for span 1) then (11,
                // constraints at 1 for span 2).
                var offset = 0
                for (position in 0 until spans.size) {
                    // Only the low 32 bits of the packed span entry are used as the span.
                    val span = (spans[position] as SpanEntry).packedValue.toInt()
                    val itemIndex = index
                    val constraints = orientation.constraintsFor(offset, span)
                    list.add(Pair(itemIndex, PackedConstraints(constraints)))
                    index++
                    offset += span
                }
                return list
            }
            20 -> {
                val orientation = receiver as LayoutOrientation
                val factory = argument as LazyItemFactory
                val intValue = input as Int
                val layoutState = orientation.state
                val lineCount = layoutState.lineCount
                val span = layoutState.spanOf(intValue)
                // The item's constraints always start at offset 0 and cover the span computed for
                // this index.
                val constraints = orientation.constraintsFor(0, span)
                // Builds the item through the factory with the index, offset 0, the span, the
                // factory's slots and those constraints.
                return factory.createItem(intValue, 0, span, factory.slots, constraints)
            }
            21 -> {
                val holder = receiver as SessionHolder
                val job = argument as CompletableJob0
                val session = holder.session
                if (session != null) {
                    // Closes any open session before clearing it; a missing session or deferred is
                    // simply skipped.
                    session.close()
                }
                holder.session = null
                val deferred = job.deferred
                if (deferred != null) {
                    // The deferred is completed after holder.session is set to null, so whatever
                    // waits on it resumes with the session already cleared.
                    deferred.complete(Unit)
                }
                job.deferred = null
                return Unit
            }
            22 -> {
                val entry = receiver as SaveableEntry
                val key = argument
                // Tracks the key on the entry's tracker, then returns an ActionContinuation case 7
                // holding the same entry and key.
                entry.tracker.track(key)
                return ActionContinuation(7, entry, key)
            }
            23 -> {
                val registry = receiver as StateRegistry
                val stateKey = argument as StateKey
                val values = input as Map<*, *>
                // Wraps the restored values map with its registry and key in a new SaveableEntry.
                return SaveableEntry(registry, values, stateKey)
            }
            24 -> {
                // Passes the picked document's Uri with the context and callback to
                // onDocumentPicked and returns its result.
                return onDocumentPicked(receiver as Context, argument as Function1<Any, Unit>, input as Uri)
            }
            25 -> {
                val callback = receiver as Function2<Any?, Any?, Any?>
                val args = argument as OpenNativeSurveyArgs
                // Calls the callback with the boxed input value first and the payload of
                // args.current() second.
                callback.invoke((input as ValueBox).value, args.current().payload)
                return Unit
            }
            26 -> {
                val state = receiver as WritableState<*>
                val items = argument as ArrayList<*>
                val scope = input as LayoutMeasureScope
                val action = PickerStateAction(items, 3)
                // isPlacing stays true only while the PickerStateAction runs, and is reset as soon
                // as the action returns.
                scope.isPlacing = true
                action.invoke(scope)
                scope.isPlacing = false
                // The state's value is read after placement finishes; the branch still returns
                // Unit.
                state.value
                return Unit
            }
            27 -> {
                val resolver = receiver as TypefaceResolver
                val query = argument as TypefaceQuery
                val onAsyncLoaded = input as (Any?) -> Unit
                val coordinator = resolver.asyncCoordinator
                val resourceLoader = resolver.resourceLoader
                val fallback = resolver.fallback
                val family = query.family
                var result: Any?
                if (family !is FontList) {
                    result = null
                } else {
                    val fonts = family.fonts
                    val weight = query.weight
                    val style = query.style
                    var matches = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        val resource = font as FontResource
                        // First pass keeps only fonts whose weight and style both equal the
                        // request exactly.
                        if (resource.weight == weight && resource.style == style) {
                            matches.add(font)
                        }
                    }
                    if (matches.isEmpty()) {
                        val styleMatches = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if ((font as FontResource).style == style) {
                                styleMatches.add(font)
                            }
                        }
                        // With no exact match the search narrows to fonts of the requested style,
                        // or uses every font when none has that style.
                        val candidates: List<*> = if (!styleMatches.isEmpty()) styleMatches else fonts
                        val lowerComparison = weight.compareTo(Weight.lowerThreshold)
                        val target = weight.value
                        if (lowerComparison < 0) {
                            // Light request: nearest lighter weight first, else nearest heavier one
                            var lighter: Weight? = null
                            var heavier: Weight? = null
                            for (index in 0 until candidates.size) {
                                val candidate = (candidates[index] as FontResource).weight
                                val value = candidate.value
                                // A weight equal to the target ends the search at once and becomes
                                // both lighter and heavier, so an exact weight always wins.
                                if (value < target) {
                                    if (lighter == null || value > lighter.value) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (value <= target) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.value) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // For light requests the nearest lighter weight wins; with candidates
                            // 100 and 300 and target 200, 100 is chosen, and 300 only when nothing
                            // lighter exists.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // Every candidate carrying the chosen weight is kept, so several fonts
                            // of one weight stay in the list in their original order.
                            matches = ArrayList(candidates.size)
                            for (index in 0 until candidates.size) {
                                val font = candidates[index]
                                if ((font as FontResource).weight == lighter) {
                                    matches.add(font)
                                }
                            }
                        } else {
                            val upper = Weight.upperThreshold
                            if (weight.compareTo(upper) > 0) {
                                // Heavy request: nearest heavier weight first, else nearest lighter one
                                var lighter: Weight? = null
                                var heavier: Weight? = null
                                for (index in 0 until candidates.size) {
                                    val candidate = (candidates[index] as FontResource).weight
                                    val value = candidate.value
                                    if (value < target) {
                                        if (lighter == null || value > lighter.value) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.value) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                // Heavy requests prefer the nearest heavier weight; with
                                // candidates 700 and 900 and target 800, 900 is chosen, and 700
                                // only when nothing heavier exists.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matches = ArrayList(candidates.size)
                                for (index in 0 until candidates.size) {
                                    val font = candidates[index]
                                    if ((font as FontResource).weight == lighter) {
                                        matches.add(font)
                                    }
                                }
                            } else {
                                // Medium request: look up to the upper threshold first, then above it
                                var lighter: Weight? = null
                                var heavier: Weight? = null
                                for (index in 0 until candidates.size) {
                                    val candidate = (candidates[index] as FontResource).weight
                                    // Medium requests first consider only candidates at or below
                                    // the upper threshold, preferring the nearest weight at or
                                    // above the target.
                                    if (candidate.value <= upper.value) {
                                        val value = candidate.value
                                        if (value < target) {
                                            if (lighter == null || value > lighter.value) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (value <= target) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || value < heavier.value) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                // When no heavier weight exists within that range the nearest
                                // lighter one is used; both empty leaves lighter null and matches
                                // empty.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matches = ArrayList(candidates.size)
                                for (index in 0 until candidates.size) {
                                    val font = candidates[index]
                                    if ((font as FontResource).weight == lighter) {
                                        matches.add(font)
                                    }
                                }
                                // Runs only when the first medium pass found nothing, repeating
                                // the search among candidates at or above the upper threshold.
                                if (matches.isEmpty()) {
                                    val upperBound = Weight.upperThreshold
                                    var below: Weight? = null
                                    var above: Weight? = null
                                    for (index in 0 until candidates.size) {
                                        val candidate = (candidates[index] as FontResource).weight
                                        if (upperBound == null || candidate.value >= upperBound.value) {
                                            val value = candidate.value
                                            if (value < target) {
                                                if (below == null || value > below.value) {
                                                    below = candidate
                                                }
                                            } else {
                                                if (value <= target) {
                                                    below = candidate
                                                    above = below
                                                    break
                                                }
                                                if (above == null || value < above.value) {
                                                    above = candidate
                                                }
                                            }
                                        }
                                    }
                                    // In this second pass, too, a heavier weight beats a lighter
                                    // one when both exist.
                                    if (above != null) {
                                        below = above
                                    }
                                    matches = ArrayList(candidates.size)
                                    for (index in 0 until candidates.size) {
                                        val font = candidates[index]
                                        if ((font as FontResource).weight == below) {
                                            matches.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = coordinator.cache
                    val pair: Pair<List<*>?, Any?>
                    if (matches.size > 0) {
                        // Only the first matching font is loaded; the remaining matches are
                        // ignored.
                        val font = matches[0] as FontResource
                        val lock = cache.lock as SyncLock
                        var typeface: Any?
                        val cached = synchronized(lock) {
                            val key = FontCacheKey(font)
                            var entry = (cache.hits as BoundedCache).get(key) as CachedTypeface?
                            if (entry == null) {
                                entry = (cache.misses as OpenHashMap).get(key) as CachedTypeface?
                            }
                            entry
                        }
                        // A cached entry is used even when its typeface is null, so a recorded
                        // miss is not retried here and resolves through the fallback below.
                        if (cached != null) {
                            typeface = cached.typeface
                        } else {
                            try {
                                val context = resourceLoader.context
                                if (font is FontResource) {
                                    val resId = font.resId
                                    val threadTypedValues = FontResources.typedValues
                                    // A restricted context yields null, and the !! below then
                                    // throws, so the catch routes that case to the fallback
                                    // typeface.
                                    val loaded: Typeface? = if (context.isRestricted) {
                                        null
                                    } else {
                                        FontResources.loadFont(context, resId, TypedValue(), 0, null, false)
                                    }
                                    typeface = loaded!!
                                    val settings = font.variationSettings
                                    // Variation settings are applied only on API 26 and above;
                                    // older devices keep the loaded typeface as is.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        typeface = TypefaceVariations.apply(loaded, settings, context)
                                    }
                                } else {
                                    typeface = null
                                }
                            } catch (exception: Exception) {
                                // Any exception while loading resolves the typeface through the
                                // fallback for the query.
                                typeface = fallback.invoke(query)
                            }
                            val key = FontCacheKey(font)
                            // Stores the outcome under the lock: a null typeface goes into misses,
                            // any other into hits.
                            synchronized(cache.lock as SyncLock) {
                                if (typeface == null) {
                                    (cache.misses as OpenHashMap).set(key, CachedTypeface(null))
                                } else {
                                    (cache.hits as BoundedCache).put(key, CachedTypeface(typeface))
                                }
                            }
                        }
                        // A null typeface at this point, whether cached or freshly loaded,
                        // resolves through the fallback before synthesis.
                        val resolved = if (typeface == null) fallback.invoke(query) else typeface
                        // Synthesis gets the query's synthesis setting, the chosen font and the
                        // requested weight and style, so it can adjust a font whose weight or
                        // style differs from the request.
                        val synthesized = FontSynthesizer.synthesize(query.synthesis, resolved, font, query.weight, query.style)
                        pair = Pair(null, synthesized)
                    } else {
                        // With no matching font at all the fallback resolves the query directly,
                        // without synthesis.
                        val resolved = fallback.invoke(query)
                        pair = Pair(null, resolved)
                    }
                    val pendingFonts = pair.first
                    val immediate = pair.second
                    if (pendingFonts == null) {
                        // A null pending list produces a ReadyTypeface holding the immediate
                        // typeface, created with true.
                        result = ReadyTypeface(immediate, true)
                    } else {
                        val load = PendingFontLoad(pendingFonts, immediate, query, coordinator.cache, onAsyncLoaded, resourceLoader)
                        coordinator.scope.launch(start = CoroutineStart.UNDISPATCHED, block = LoaderTask(load, null, 18))
                        result = PendingTypeface(load)
                    }
                }
                // Reached when the family was not a FontList; a null family or DefaultFamily uses
                // the platform default typeface with the requested weight and style.
                if (result == null) {
                    val platform = resolver.platformHolder.typefaces as SystemTypefaces
                    val requestedFamily = query.family
                    val requestedStyle = query.style
                    val requestedWeight = query.weight
                    val platformResult: ReadyTypeface?
                    if (requestedFamily != null && requestedFamily !is DefaultFamily) {
                        // A NamedFamily is created by name through the platform typefaces; any
                        // other family type leaves no result.
                        if (requestedFamily !is NamedFamily) {
                            platformResult = null
                        } else {
                            val typeface: Typeface = platform.createNamed(requestedFamily, requestedWeight, requestedStyle)
                            platformResult = ReadyTypeface(typeface, true)
                        }
                    } else {
                        val typeface: Typeface = platform.createDefault(requestedWeight, requestedStyle)
                        platformResult = ReadyTypeface(typeface, true)
                    }
                    if (platformResult == null) {
                        // A family that is neither a FontList, a NamedFamily, DefaultFamily nor
                        // null ends here with IllegalStateException.
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            28 -> {
                val cache = receiver as TypefaceCache
                val query = argument as TypefaceQuery
                val outcome = input as TypefaceOutcome
                synchronized(cache.lock as SyncLock) {
                    // Cacheable outcomes are stored under the query; others remove any earlier
                    // entry, so a stale result is not served for that query.
                    if (outcome.isCacheable()) {
                        (cache.entries as BoundedCache).put(query, outcome)
                    } else {
                        (cache.entries as BoundedCache).remove(query)
                    }
                }
                return Unit
            }
            else -> {
                val destination = receiver as Destination
                val controller = (argument as NavEntry).controller
                val builder = input as OptionsBuilder
                val animLambda = NavOptionLambda(25)
                val anim = AnimSpec()
                // Both animations start at -1 before NavOptionLambda 25 runs; whatever it leaves
                // in the AnimSpec is copied onto the options.
                anim.enter = -1
                anim.exit = -1
                animLambda.invoke(anim)
                val options = builder.options
                options.enterAnim = anim.enter
                options.exitAnim = anim.exit
                // Pop-up options are considered only for a DestinationGraph; other destinations
                // keep just the animation settings.
                if (destination is DestinationGraph) {
                    // Pop up only when no ancestor of this graph is the current destination's parent
                    val iterator = Hierarchy.ancestors(destination).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reached only after every ancestor was checked without a match.
                            val graph = controller.graph()
                            // The pop-up target is the last element of the sequence generated from
                            // the controller's graph by NavOptionLambda 29.
                            val id = (SequenceTerminals.last(SequenceBuilders.generate(graph, NavOptionLambda(29))) as Destination).id
                            val popUpToLambda = NavOptionLambda(26)
                            builder.popUpToId = id
                            // inclusive is reset to false before NavOptionLambda 26 configures a
                            // PopUpToSpec, whose inclusive and saveState then overwrite the
                            // builder's.
                            builder.inclusive = false
                            val popUpTo = PopUpToSpec()
                            popUpToLambda.invoke(popUpTo)
                            builder.inclusive = popUpTo.inclusive
                            builder.saveState = popUpTo.saveState
                            break
                        }
                        val ancestor = iterator.next() as Destination
                        val current = controller.currentDestination()
                        // A match with the current destination's parent leaves the builder without
                        // pop-up settings; a null current destination compares against null.
                        if (ancestor == current?.parent) {
                            break
                        }
                    }
                }
                return Unit
            }
        }
    }
}
