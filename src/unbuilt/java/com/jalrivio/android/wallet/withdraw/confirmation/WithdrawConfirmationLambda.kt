/*
 * Packs an integer selector and two captured values into one two-argument function object, so that
 * many small composable bodies, measure blocks, scroll callbacks and slot-table visitors can share
 * a single class. The selector picks a branch in invoke. That branch casts the captured values and
 * the two call arguments to the types it expects, then passes them to a renderer, measure policy,
 * scroll scope or registry. Several composable branches share one pattern: they read the changed
 * bitmask, either run the body or skip to the group end, and cache derived objects in the
 * composer's remembered-value slot. Branch 14 creates a branch-15 instance as its subcomposed
 * content, so those two work as a pair. A cast that does not match the selected arity fails with
 * ClassCastException at call time.
 */
package com.jalrivio.android.wallet.withdraw.confirmation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.tooling.PreviewActivity
import animation.DecayAnimationState
import avatar.Avatar
import avatar.CarouselState
import com.jalrivio.android.webview.invokeWebScreenState
import com.jalrivio.shared.features.wallet.ui.balances.BalancesLambda
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationViewModel
import com.jalrivio.shared.features.webview.ui.WebViewModel
import app.screens.ComposableLambdaImpl
import app.screens.RecomposeScopeHolder
import content.ListContent
import content.ScreenContent
import contextmenu.ComposeTextActions
import contextmenu.DataFunctionReference
import contextmenu.DrawableIcon
import frames.MeasureFrame
import gestures.GesturesLambda
import gestures.ScrollScope
import icons.IconButtonSpec
import input.OffsetMapping
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import layout.MeasurePolicy
import layout.MeasureScope
import lazy.LazyItemContent
import lazy.LazyItemContentFactory
import lazy.LazyItemProvider
import lazy.LazyItemScope
import lazy.LazyKeyState
import lazy.LazyLayoutMeasurer
import lazy.LazyMeasureScope
import app.ui.compose.ColorSchemeSpec
import material.ComposeTextContent
import app.ui.compose.MenuItemRenderer
import app.ui.compose.ShapeSpec
import app.ui.compose.TabRenderer
import menu.MenuBuilder
import menudata.ContentSlot
import menudata.TextContextMenuData
import menustate.ItemData
import preview.ComposableRunner
import runtime.AnimatedState
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.DisposableEffect
import runtime.NodeLifecycleCallback
import runtime.RecomposeScope
import runtime.RememberObserverHolder
import runtime.ReusableObserver
import runtime.createState
import runtime.trackPending
import runtime.updateChangedFlags
import slots.ModifierHolder
import text.LabelData
import text.MeasureValue
import text.OffsetUtil
import textfield.ComposeHelpers
import textfield.ConfirmationSheet
import textfield.SelectionTracker
import tracking.ObserverRegistry
import ui.Modifier
import unit.Constraints
import app.auth.options.ViewportSpec

/**
 * Holds two captured values and, chosen by [arity], runs one of several composable
 * bodies or callbacks with them.
 */
class WithdrawConfirmationLambda(val arity: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Alternate argument order for callers that also pass a flags value; flags is accepted but not
     * stored, so only arity, first and second affect behavior.
     */
    constructor(first: Any?, second: Any?, flags: Int, arity: Int) : this(arity, first, second)

    /**
     * Every argument arrives untyped, and each branch casts p1 and p2 to its own expected types.
     * Branches that receive composer flags still cast p2 to Int even when they then ignore the
     * value, so a call with the wrong argument types fails at once.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {

        // The sentinel is read once per call; branches 4 and 17 compare remembered values against
        // it by identity to detect first composition, when nothing has been stored in the slot
        // yet.
        val empty = ComposerEmpty.value

        // Branches 0 through 21 are matched exactly, and any other arity, negative or above 21,
        // falls to the final branch. Composable branches return Unit, while branches 14 and 18
        // return the result of their measure call.
        return when (arity) {
            // The captured state, the composer and the changed flags are all passed through
            // unchanged.
            0 -> (first as WithdrawConfirmationViewModel).buildConfirmationScreen(second as AnimatedState, p1 as Composer, p2 as Int)
            1 -> invokeWebScreenState(first as WebViewModel, second as AnimatedState,
                p1 as Composer, p2 as Int)
            2 -> {
                val className = first as String
                val methodName = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                val previewMode = PreviewActivity.mode
                // The body is skipped only when the low two bits of changed equal 2. For example,
                // changed = 2 gives shouldRun false, while 0, 1 or 3 give true; the lowest bit is
                // passed separately as flag, and the composer makes the final decision.
                val shouldRun = (changed and 3) != 2
                val flag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, shouldRun)) {
                    // Runs the composable named by the captured class-name and method-name
                    // strings.
                    ComposableRunner.run(className, methodName, composer)
                } else {
                    // Skipping keeps the slot table aligned with the previous composition instead
                    // of emitting the group again.
                    impl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val slot = first as ContentSlot
                val data = second as TextContextMenuData
                val composer = p1 as Composer
                p2 as Int
                // The incoming changed value is ignored and the fixed result of
                // updateChangedFlags(1) is passed on instead. Branches 9, 11, 12, 13, 21 and the
                // final branch do the same, while branches 5 and 6 use updateChangedFlags(49).
                ComposeTextActions.showMenu(slot, data, composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val itemData = first as ItemData
                val slot = second as ContentSlot
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val flag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, shouldRun)) {
                    val dataChanged = impl.changed(itemData)
                    var state = impl.rememberedValue()
                    // The remembered state is rebuilt when the composer reports that itemData
                    // changed or when the slot still holds the empty sentinel, so a new item never
                    // reads state built for the previous one.
                    if (dataChanged || state === empty) {
                        // The state wraps a reference to the item's data accessor, and the menu
                        // later reads its value as TextContextMenuData.
                        state = createState(DataFunctionReference(0, itemData, ItemData::class.java, "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                            0))
                        impl.updateRememberedValue(state)
                    }
                    ComposeTextActions.showMenu(slot, (state as AnimatedState).value as TextContextMenuData, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val icon = first as DrawableIcon
                val drawable = second as Drawable
                val composer = p1 as Composer
                p2 as Int
                icon.draw(drawable, composer, updateChangedFlags(49))
                Unit
            }
            6 -> {
                val modifier = first as Modifier
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                p2 as Int
                ComposeHelpers.placeContent(
                    modifier,
                    content,
                    composer,
                    updateChangedFlags(49)
                )
                Unit
            }
            7 -> {
                val tracker = first as SelectionTracker
                val scope = second as CoroutineScope
                val menu = p1 as MenuBuilder
                val context = p2 as Context
                // Gathers three inputs for the sheet: whether a selection exists, the selected
                // label's text (null when there is no label), and the selection range converted to
                // transformed coordinates.
                val hasSelection = tracker.hasSelection()
                val label: LabelData? = tracker.selectedLabel()
                var range: MeasureValue? = null
                val text = label?.text
                val selection = tracker.selection
                if (selection != null) {
                    val packed = selection.packedValue
                    val mapping: OffsetMapping = tracker.offsetMapping
                    // Map both packed ends (high and low 32 bits) through the offset mapping.
                    val mapped = OffsetUtil.pack(mapping.originalToTransformed((packed shr 32).toInt()),
                        mapping.originalToTransformed((packed and 0xffffffffL).toInt()))
                    // The range stays null when the tracker has no selection.
                    range = MeasureValue(mapped)
                }
                // The callback handed to the sheet is a BalancesLambda built from the tracker, the
                // scope, the context and the value 7.
                ConfirmationSheet.show(menu, context, hasSelection, text, range, tracker.fieldState,
                    BalancesLambda(tracker, scope, context, 7))
                Unit
            }
            8 -> {
                val contexts = first as Array<CoroutineContext>
                val counter = second as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                // Each visited element is stored at the next free slot before the counter
                // advances, so after the fold the counter equals the number of elements written.
                // The array must have at least that many entries, or the store throws
                // ArrayIndexOutOfBoundsException.
                contexts[counter.element++] = element
                Unit
            }
            9 -> {
                val avatar = first as Avatar
                val state = second as CarouselState
                val composer = p1 as Composer
                p2 as Int
                avatar.render(state, composer, updateChangedFlags(1))
                Unit
            }
            10 -> {
                val ref = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val value = p1 as Float
                p2 as Float
                val previous = ref.element
                // The ref holds the position already applied. Example: previous 10 and value 25
                // request a scroll of 15; if scrollBy returns 12, the ref becomes 22, so the next
                // call asks only for the distance from 22.
                ref.element = scrollScope.scrollBy(value - previous) + previous
                Unit
            }
            11 -> {
                val textContent = first as ComposeTextContent
                val viewport = second as ViewportSpec
                val composer = p1 as Composer
                p2 as Int
                textContent.render(viewport, composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                val tabRenderer = first as TabRenderer
                val colorScheme = second as ColorSchemeSpec
                val composer = p1 as Composer
                p2 as Int
                tabRenderer.render(colorScheme, composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val itemRenderer = first as MenuItemRenderer
                val shape = second as ShapeSpec
                val composer = p1 as Composer
                p2 as Int
                itemRenderer.render(shape, composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val policy = first as MeasurePolicy
                val content = second as ComposableLambdaImpl
                val scope = p1 as MeasureScope
                val constraints = p2 as Constraints
                // The frame pairs the measure scope with the raw constraints, so the content can
                // read both while it is subcomposed.
                val frame = MeasureFrame(scope, constraints.raw)
                val slotId = Unit
                val inner = WithdrawConfirmationLambda(15, content, frame)
                // Content is subcomposed under the fixed slot id Unit, wrapped in a branch-15
                // instance that carries the content and the frame. The resulting measurables and
                // the original constraints go to the policy, and its result is returned.
                policy.measure(scope, scope.subcompose(slotId, ComposableLambdaImpl(true, -431986394, inner)), constraints)
            }
            15 -> {
                val content = first as ComposableLambdaImpl
                val frame = second as MeasureFrame
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val flag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, shouldRun)) {
                    // Runs the captured content with the frame as its receiver argument and 0 as
                    // changed flags.
                    content.invoke(frame, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val holder = first as RecomposeScopeHolder
                val slots = second as ModifierHolder
                val index = p1 as Int
                // The order of checks matters. Lifecycle callbacks go to the registry's releasing
                // call, and reusable observers are left untouched. Remembered-observer holders are
                // tracked at this index and then forgotten, recompose scopes are tracked and then
                // released, and any other value is ignored.
                if (p2 is NodeLifecycleCallback) {
                    (holder.manager as ObserverRegistry).releasing(p2)
                } else if (p2 !is ReusableObserver) {
                    if (p2 is RememberObserverHolder) {
                        trackPending(slots, index, p2)
                        holder.forget(p2)
                    } else if (p2 is RecomposeScope) {
                        trackPending(slots, index, p2)
                        p2.release()
                    }
                }
                Unit
            }
            17 -> {
                val factory = first as LazyItemContentFactory
                val keyState = second as LazyKeyState
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val flag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, shouldRun)) {
                    // The provider is fetched again on every run, so the item count and keys
                    // reflect the current list.
                    val provider = factory.itemProvider.invoke() as LazyItemProvider
                    var index = keyState.lastKnownIndex
                    val key = keyState.key
                    // The cached index is stale when it is out of range or now holds another key.
                    if (index >= provider.itemCount() || !provider.getKey(index).equals(key)) {
                        // Example: lastKnownIndex 5 with itemCount 5 is out of range, so the key
                        // is looked up again. An index that is found is cached for the next pass,
                        // while -1 leaves the cached index unchanged.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            keyState.lastKnownIndex = index
                        }
                    }
                    // A missing key emits an empty replace group instead of the item, so the group
                    // structure matches whether or not the item is present.
                    if (index != -1) {
                        impl.startReplaceGroup(-1664741271)
                        LazyItemContent.skippableItem(provider, factory.saveableStateHolder, index, keyState.key, composer, 0)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-1664505826)
                        impl.endGroup(false)
                    }
                    // The effect callback is remembered per keyState instance and rebuilt on first
                    // composition or when a different instance arrives. The effect itself is keyed
                    // on key, so it restarts when the key changes.
                    val stateChanged = impl.changedInstance(keyState)
                    var effect = impl.rememberedValue()
                    if (stateChanged || effect === empty) {
                        effect = GesturesLambda(keyState, 22)
                        impl.updateRememberedValue(effect)
                    }
                    DisposableEffect(key, effect as Function1<Any?, Any?>, composer)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val factory = first as LazyItemContentFactory
                val measurer = second as LazyLayoutMeasurer
                val scope = p1 as MeasureScope
                val constraints = p2 as Constraints
                // The measurer receives a scope that combines the item factory with the measure
                // scope, and its result is returned.
                measurer.measure(LazyMeasureScope(factory, scope), constraints.raw)
            }
            19 -> {
                val content = first as ComposableLambdaImpl
                val itemScope = second as LazyItemScope
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val flag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, shouldRun)) {
                    // Passes the item scope as the content's receiver argument, with 0 as changed
                    // flags.
                    content.invoke(itemScope, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val ref = first as Ref.FloatRef
                val state = second as DecayAnimationState
                val value = p1 as Float
                p2 as Float
                val delta = value - ref.element
                // The bookkeeping matches branch 10, with the ref advancing only by the amount
                // reported as consumed, but the scroll scope is read from the decay state on every
                // call.
                val consumed = state.scrollScope.scrollBy(delta)
                ref.element += consumed
                Unit
            }
            21 -> {
                val list = first as List<*>
                val collection = second as Collection<*>
                val composer = p1 as Composer
                p2 as Int
                ListContent.show(list, collection, composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                // This branch is reached for arity 22 and for every other unmatched value, so any
                // other arity must still supply an IconButtonSpec and a ComposableLambdaImpl.
                val spec = first as IconButtonSpec
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                p2 as Int
                ScreenContent.show(spec, content, composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
