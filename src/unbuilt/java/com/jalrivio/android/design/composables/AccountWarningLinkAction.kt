/*
 * Bundles many unrelated zero-argument callbacks into one Function0. Each instance holds a kind
 * selector and two untyped values, and invoke switches on kind, casts both values to the types
 * that branch expects, and runs it. Most branches forward the pair to a top-level function, or set
 * a field and return Unit. A few compute a result: a packed pixel size (kind 19), a search of a
 * composition's slot table for the nodes holding a value (kind 22), and a keyframed path morph
 * (kind 26). Every cast is checked only when invoke runs, so the creator must pair each kind with
 * values of the right types in the right order.
 */
package com.jalrivio.android.design.composables

import android.content.Context
import android.view.textclassifier.TextClassification

import app.actions.RepeatMode

import classification.ClassificationHelper

import com.jalrivio.android.design.composables.status.AccountWarningStatusKt
import com.jalrivio.android.design.system.ScreenController
import com.jalrivio.android.design.system.ScreenOrientation
import com.jalrivio.android.design.theme.JalrivioThemeKt
import com.jalrivio.android.listings.create.steps.PriceRateStepKt
import com.jalrivio.android.listings.details.ListingDetailsScreenKt
import com.jalrivio.android.listings.listings.PaymentMethodFilterItemKt
import com.jalrivio.android.listings.listings.PopularMethodsFilterKt
import com.jalrivio.android.listings.offers.OfferItemKt
import com.jalrivio.android.listings.offers.OffersFiltersBarKt
import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt
import com.jalrivio.android.profile.profile.content.ListingsContentKt
import com.jalrivio.android.trade.open.chat.TypingFieldKt
import com.jalrivio.android.trade.trades.TradesFilterBarKt
import com.jalrivio.android.wallet.cardBalances.VirtualCardsFilterChipKt
import com.jalrivio.android.wallet.deposit.DepositScreenKt
import com.jalrivio.shared.domain.auth.WarningAlert
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.domain.wallet.VirtualCardFilter
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract
import com.jalrivio.shared.features.wallet.ui.deposit.DepositTokenType

import dimensions.DimensionSize

import errors.NoWhenBranchException

import app.coroutine.DelegatingContextElement
import app.coroutine.SearchResult
import app.coroutine.ValueLocation

import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig

import items.ItemData

import keyframes.Keyframe
import keyframes.KeyframeList
import keyframes.KeyframeSegments
import keyframes.RepeatingSegment

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel

import labels.ContentSlot
import labels.LabelHolder

import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.scope.Scope

import paths.ArcPathNode
import paths.ClosePathNode
import paths.ConicPathNode
import paths.CubicPathNode
import paths.CurvePathNode
import paths.HorizontalLinePathNode
import paths.LinePathNode
import paths.PathNode
import paths.PathNodeUtils
import paths.QuadraticPathNode
import paths.ReflectedQuadraticPathNode
import paths.RelativeArcPathNode
import paths.RelativeCubicPathNode
import paths.RelativeCurvePathNode
import paths.RelativeLinePathNode
import paths.RelativeQuadraticPathNode
import paths.RelativeReflectedQuadraticPathNode
import paths.RelativeSmoothCurvePathNode
import paths.SmoothCurvePathNode
import paths.VerticalLinePathNode

import pinkeyboard.PinKeyboardState

import runtime.AnimatedState
import runtime.ProvidableValue

import sizes.PackedSize

import slots.SlotGroupUtils

import state.ComposeStateHolder
import state.ComposeStateSetter

import util.AnimState
import util.FloatLerp
import util.NodeRangeCollector

/**
 * Both values are nullable, but almost every branch casts them to non-null types, so a null there
 * throws when invoke runs, not at construction. Kind 21 is the one branch that passes second
 * through without a cast. A mismatched type fails with ClassCastException only for the erased
 * class; generic arguments such as a Function1 parameter type are not checked by the casts.
 */
class AccountWarningLinkAction(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * The result type depends on the branch: Unit for branches that set fields or send values,
     * whatever the callee returns for forwarding branches, a PackedSize for kind 19, a
     * SearchResult for kind 22 and a list of path nodes for kind 26. Any kind outside 0 to 28,
     * including a negative one, reaches the final branch.
     */
    override fun invoke(): Any? = when (this.kind) {
        // Kinds 0, 1 and 10 put the state or data object in first and the callback in second.
        // Kinds 2 to 9 and 11 to 13 reverse that order and put the event or selection callback
        // first.
        0 -> PinKeyboardKt.onCircularButtonClicked(this.first as PinKeyboardState, this.second as Function0<Unit>)
        1 -> AccountWarningStatusKt.onLinkClick(this.first as WarningAlert, this.second as Function1<Any?, Unit>)
        // Kinds 2 and 3 pass the screen's current contract State alongside the event sink, so the
        // handler sees the state captured when this action was built, not a later one.
        2 -> PriceRateStepKt.toggleUpdatePriceAutomatically(this.first as Function1<in CreateListingContract.Event, Unit>, this.second as CreateListingContract.State)
        3 -> ListingDetailsScreenKt.invokeStateEvent(this.first as Function1<in ListingDetailsContract.Event, Unit>, this.second as ListingDetailsContract.State)
        4 -> PaymentMethodFilterItemKt.currencyFilterPillItemRemoveHandler(this.first as Function1<Any?, Unit>, this.second as Currency)
        5 -> PopularMethodsFilterKt.invokePopularPaymentMethodClick(this.first as Function1<Any?, Unit>, this.second as PopularPaymentMethod)
        6 -> OfferItemKt.invokeConfirmWithOffer(this.first as Function1<Any?, Unit>, this.second as Offer)
        7 -> OffersFiltersBarKt.invokeTradeTypeSelected(this.first as Function1<Any?, Unit>, this.second as TradeType)
        8 -> PaymentMethodsPickerContentKt.invokeCategoryClick(this.first as Function1<in PaymentMethodCategory, Unit>, this.second as PaymentMethodCategory)
        9 -> ListingsContentKt.onListingClick(this.first as Function1<Any?, Unit>, this.second as Listing)
        10 -> TypingFieldKt.onSubmitClicked(this.first as SharedFile, this.second as Function1<in String, Unit>)
        11 -> TradesFilterBarKt.selectTradeStateGroup(this.first as Function1<Any?, Unit>, this.second as TradesGroup)
        12 -> VirtualCardsFilterChipKt.invokeFilterClick(this.first as Function1<in VirtualCardFilter, Unit>, this.second as VirtualCardFilter)
        13 -> DepositScreenKt.invokeTokenTypeSelected(this.first as Function1<in DepositTokenType, Unit>, this.second as DepositTokenType)
        // Kinds 14 to 16 hand the factory together with the resolution context or scope,
        // unchanged, to the listed static members and return whatever those give back.
        14 -> ScopedInstanceFactory.a(this.first as ScopedInstanceFactory<*>, this.second as ResolutionContext)
        15 -> ScopedInstanceFactory.b(this.first as ScopedInstanceFactory<*>, this.second as Scope)
        16 -> SingleInstanceFactory.a(this.first as SingleInstanceFactory<*>, this.second as ResolutionContext)
        // Calls the provider in second exactly once per invoke and stores its result in the ref,
        // where the holder of the same ObjectRef can read it afterwards. If the provider throws,
        // element keeps its old value.
        17 -> {
            (this.first as Ref.ObjectRef<Any?>).element = (this.second as Function0<Any?>).invoke()
            Unit
        }

        // Passes the content slot in second to the holder's own callback. Nothing is returned from
        // the callback's result.
        18 -> {
            (this.first as LabelHolder).callback.invoke(this.second as ContentSlot)
            Unit
        }

        // Calls the provider in second on every invoke, so the size reflects its current value.
        // The DimensionSize is converted with the item's toPixelSize, rounded by
        // AnimState.roundSize, and wrapped in a PackedSize.
        19 -> PackedSize(AnimState.roundSize((this.first as ItemData).toPixelSize((this.second as Function0<*>).invoke() as DimensionSize)))
        20 -> {
            // Runs the classification's action against the given Android Context and discards any
            // result.
            ClassificationHelper.performAction(this.first as Context, this.second as TextClassification)
            Unit
        }

        21 -> {
            (this.first as Channel<Any?>).trySend(this.second)
            Unit
        }

        // Searches the composer's slot table for the object in second and returns the nodes tied
        // to where it is stored, together with the composer's owner.
        22 -> {
            val composer = (this.first as DelegatingContextElement).delegate
            val slotTable = composer.slotTable
            // The reader is closed in the finally block, so it is released even if a lookup throws
            // partway through the scan.
            val reader = slotTable.openReader()
            var location: ValueLocation? = null
            // Groups are scanned in increasing index order. For each group its object is checked
            // before its slots, and the first match wins.
            try {
                // Look for the value among the group objects first, then among the group's slots
                var groupIndex = 0
                // The label lets a match inside the inner slot loop stop both loops at once.
                search@ while (groupIndex < slotTable.groupsSize) {
                    if (reader.hasGroupObject(groupIndex)) {
                        val value = reader.groupObject(groupIndex)
                        // Matching is by identity, on the value itself or on the value a
                        // ProvidableValue wraps, so an equal but distinct object is not found.
                        if (value === this.second || (value as? ProvidableValue)?.wrapped() === this.second) {
                            // A null slot records that the match is the group object itself, not
                            // one of its slots.
                            location = ValueLocation(groupIndex, null)
                            break
                        }
                    }
                    val groups = reader.groups
                    val slotIndex = SlotGroupUtils.dataIndex(groupIndex, groups)
                    val nextGroup = groupIndex + 1
                    // Treats groups as five ints per group and reads index 4 of the next group's
                    // record as the end of this group's slots; the last group ends at slotsSize.
                    // For example, a data index of 10 with 13 stored for the next group gives a
                    // limit of 3, so slots 0 to 2 are scanned.
                    val limit = (if (nextGroup < reader.groupsSize) groups[nextGroup * 5 + 4] else reader.slotsSize) - slotIndex
                    for (i in 0 until limit) {
                        val value2 = reader.groupSlot(groupIndex, i)
                        if (value2 === this.second || (value2 as? ProvidableValue)?.wrapped() === this.second) {
                            location = ValueLocation(groupIndex, i)
                            break@search
                        }
                    }
                    groupIndex = nextGroup
                }
            } finally {
                reader.close()
            }
            // A new reader is needed because the first one is already closed. When nothing
            // matched, the list is empty and the composer's child nodes are not added either.
            val nodes = if (location != null) {
                val newReader = slotTable.openReader()
                val list = try {
                    NodeRangeCollector.collect(newReader, location.group, location.slot)
                } finally {
                    newReader.close()
                }
                // Nodes collected from the match location come first, followed by the composer's
                // child nodes.
                list + composer.childNodes()
            } else emptyList()
            // The owner is reported even when no nodes were found.
            SearchResult(nodes, composer.owner)
        }

        23 -> {
            (this.first as ComposeStateHolder).action = this.second as Function0<Any?>
            Unit
        }

        24 -> {
            (this.first as ComposeStateSetter).block = this.second as Function2<Any?, Any?, Any?>
            Unit
        }

        // Forwards the controller and the requested orientation unchanged and returns the callee's
        // result.
        25 -> JalrivioThemeKt.applyRequestedOrientation(this.first as ScreenController, this.second as ScreenOrientation)

        // Builds the path for the current animation fraction by choosing a segment, normalizing
        // the fraction within it, picking the surrounding pair of keyframes and interpolating
        // their path nodes one by one.
        26 -> {
            val keyframeList = this.first as KeyframeList
            val fraction = ((this.second as AnimatedState).value as Number).toFloat()
            // The iterator starts past the last segment and walks backwards, so the last segment
            // whose start is at or before the fraction wins. With starts 0 and 0.5, a fraction of
            // 0.8 picks the second segment.
            val iterate = (keyframeList.segments).listIterator(keyframeList.segments.size)
            var found: RepeatingSegment? = null
            while (iterate.hasPrevious()) {
                val next = iterate.previous() as RepeatingSegment
                if (next.start <= fraction) {
                    found = next
                    break
                }
            }
            // If the fraction lies before every start, the first segment is used and normalized
            // comes out negative. An empty segment list makes first() throw
            // NoSuchElementException.
            val curSegment = found ?: (keyframeList.segments).first() as RepeatingSegment
            // Measures progress in segment lengths: start 0.5, duration 0.25 and fraction 0.8 give
            // 1.2.
            var normalized = (fraction - curSegment.start) / curSegment.duration
            // Only whether repeatCount is zero matters here; its value does not limit the number
            // of cycles. Whole cycles are removed while normalized is above 1, so exactly 1 stays
            // 1, and 2.3 becomes 0.3 after two wraps. With repeatCount 0, normalized may stay
            // above 1, which selects the last keyframe pair and clamps progress to 1.
            if (curSegment.repeatCount != 0) {
                var wraps = 0
                while (normalized > 1f) {
                    normalized -= 1f
                    wraps++
                }
                // In Reverse mode an odd number of wraps runs the cycle backwards: 1.3 wraps once
                // to 0.3 and is mirrored to 0.7. An even count keeps the forward direction.
                if (curSegment.repeatMode == RepeatMode.Reverse && wraps % 2 != 0) {
                    normalized = 1 - normalized
                }
            }
            val keyframes2 = curSegment.keyframes as KeyframeSegments
            // This finds the keyframe just before the first one at or past normalized.
            // When none qualifies, the last keyframe is treated as the match, so the last pair is
            // used. A match at index 0 gives -1, which is clamped to 0.
            var idx = keyframes2.keyframes.indexOfFirst { keyframe -> (keyframe as Keyframe).fraction >= normalized }.let { if (it < 0) keyframes2.keyframes.size - 1 else it } - 1
            if (idx < 0) idx = 0
            // With keyframes at 0, 0.5 and 1 and normalized 0.7, the first frame at or past 0.7 is
            // at index 2, so idx is 1 and the pair is 0.5 and 1.
            val startFrame = keyframes2.keyframes[idx] as Keyframe
            // At least two keyframes are required, or this throws IndexOutOfBoundsException. When
            // no keyframe reaches normalized, the pair is the last two frames.
            val endFrame = keyframes2.keyframes[idx + 1] as Keyframe
            // The easing comes from the end frame, so each keyframe's easing shapes the approach
            // into that frame.
            val easing = endFrame.easing
            // Continuing the example, (0.7 - 0.5) / (1 - 0.5) gives 0.4. The clamp keeps progress
            // within 0 to 1 when normalized falls outside the pair, as it does for a negative
            // value or in the fallback to the last pair.
            val localProgress = ((normalized - startFrame.fraction) / (endFrame.fraction - startFrame.fraction)).coerceIn(0f, 1f)
            val scaledValue = easing.transform(localProgress)
            val fromPath = startFrame.value as List<PathNode>
            val toPath = endFrame.value as List<PathNode>
            // Only positions present in both paths are morphed. Extra nodes in the longer path are
            // dropped from the result.
            val loopSize = fromPath.size.coerceAtMost(toPath.size)
            val morphed = ArrayList<PathNode>(loopSize)
            // Nodes are paired by position, and both nodes at a position must be the same kind or
            // IllegalArgumentException is thrown. Every numeric field is interpolated with the
            // same eased progress.
            for (i in 0 until loopSize) {
                val fromValue = fromPath[i]
                val toValue = toPath[i]
                val newTValue =
                    when {
                        fromValue is CubicPathNode -> {
                            if (toValue !is CubicPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            CubicPathNode(
                                FloatLerp.lerp(fromValue.x, toValue.x, scaledValue),
                                FloatLerp.lerp(fromValue.y, toValue.y, scaledValue)
                            )
                        }
                        fromValue is QuadraticPathNode -> {
                            if (toValue !is QuadraticPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            QuadraticPathNode(
                                FloatLerp.lerp(fromValue.x, toValue.x, scaledValue),
                                FloatLerp.lerp(fromValue.y, toValue.y, scaledValue)
                            )
                        }
                        fromValue is ArcPathNode -> {
                            if (toValue !is ArcPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            ArcPathNode(
                                FloatLerp.lerp(fromValue.x, toValue.x, scaledValue),
                                FloatLerp.lerp(fromValue.y, toValue.y, scaledValue)
                            )
                        }
                        fromValue is LinePathNode -> {
                            if (toValue !is LinePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            LinePathNode(
                                FloatLerp.lerp(fromValue.x, toValue.x, scaledValue),
                                FloatLerp.lerp(fromValue.y, toValue.y, scaledValue)
                            )
                        }
                        fromValue is ClosePathNode -> {
                            if (toValue !is ClosePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            ClosePathNode(FloatLerp.lerp(fromValue.offset, toValue.offset, scaledValue))
                        }
                        fromValue is HorizontalLinePathNode -> {
                            if (toValue !is HorizontalLinePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            HorizontalLinePathNode(FloatLerp.lerp(fromValue.offset, toValue.offset, scaledValue))
                        }
                        fromValue is ConicPathNode -> {
                            if (toValue !is ConicPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            ConicPathNode(FloatLerp.lerp(fromValue.offset, toValue.offset, scaledValue))
                        }
                        fromValue is VerticalLinePathNode -> {
                            if (toValue !is VerticalLinePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            VerticalLinePathNode(FloatLerp.lerp(fromValue.offset, toValue.offset, scaledValue))
                        }
                        fromValue is CurvePathNode -> {
                            if (toValue !is CurvePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            CurvePathNode(
                                FloatLerp.lerp(fromValue.x1, toValue.x1, scaledValue),
                                FloatLerp.lerp(fromValue.y1, toValue.y1, scaledValue),
                                FloatLerp.lerp(fromValue.x2, toValue.x2, scaledValue),
                                FloatLerp.lerp(fromValue.y2, toValue.y2, scaledValue),
                                FloatLerp.lerp(fromValue.x3, toValue.x3, scaledValue),
                                FloatLerp.lerp(fromValue.y3, toValue.y3, scaledValue)
                            )
                        }
                        fromValue is SmoothCurvePathNode -> {
                            if (toValue !is SmoothCurvePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            SmoothCurvePathNode(
                                FloatLerp.lerp(fromValue.x1, toValue.x1, scaledValue),
                                FloatLerp.lerp(fromValue.y1, toValue.y1, scaledValue),
                                FloatLerp.lerp(fromValue.x2, toValue.x2, scaledValue),
                                FloatLerp.lerp(fromValue.y2, toValue.y2, scaledValue),
                                FloatLerp.lerp(fromValue.x3, toValue.x3, scaledValue),
                                FloatLerp.lerp(fromValue.y3, toValue.y3, scaledValue)
                            )
                        }
                        fromValue is ReflectedQuadraticPathNode -> {
                            if (toValue !is ReflectedQuadraticPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            ReflectedQuadraticPathNode(
                                FloatLerp.lerp(fromValue.x1, toValue.x1, scaledValue),
                                FloatLerp.lerp(fromValue.y1, toValue.y1, scaledValue),
                                FloatLerp.lerp(fromValue.x2, toValue.x2, scaledValue),
                                FloatLerp.lerp(fromValue.y2, toValue.y2, scaledValue)
                            )
                        }
                        fromValue is RelativeCubicPathNode -> {
                            if (toValue !is RelativeCubicPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            RelativeCubicPathNode(
                                FloatLerp.lerp(fromValue.x1, toValue.x1, scaledValue),
                                FloatLerp.lerp(fromValue.y1, toValue.y1, scaledValue),
                                FloatLerp.lerp(fromValue.x2, toValue.x2, scaledValue),
                                FloatLerp.lerp(fromValue.y2, toValue.y2, scaledValue)
                            )
                        }
                        fromValue is RelativeQuadraticPathNode -> {
                            if (toValue !is RelativeQuadraticPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            RelativeQuadraticPathNode(
                                FloatLerp.lerp(fromValue.x1, toValue.x1, scaledValue),
                                FloatLerp.lerp(fromValue.y1, toValue.y1, scaledValue),
                                FloatLerp.lerp(fromValue.x2, toValue.x2, scaledValue),
                                FloatLerp.lerp(fromValue.y2, toValue.y2, scaledValue)
                            )
                        }
                        fromValue is RelativeArcPathNode -> {
                            if (toValue !is RelativeArcPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            RelativeArcPathNode(
                                FloatLerp.lerp(fromValue.x1, toValue.x1, scaledValue),
                                FloatLerp.lerp(fromValue.y1, toValue.y1, scaledValue),
                                FloatLerp.lerp(fromValue.x2, toValue.x2, scaledValue),
                                FloatLerp.lerp(fromValue.y2, toValue.y2, scaledValue)
                            )
                        }
                        fromValue is RelativeReflectedQuadraticPathNode -> {
                            if (toValue !is RelativeReflectedQuadraticPathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            RelativeReflectedQuadraticPathNode(
                                FloatLerp.lerp(fromValue.x, toValue.x, scaledValue),
                                FloatLerp.lerp(fromValue.y, toValue.y, scaledValue)
                            )
                        }
                        fromValue is RelativeLinePathNode -> {
                            if (toValue !is RelativeLinePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            RelativeLinePathNode(
                                FloatLerp.lerp(fromValue.x, toValue.x, scaledValue),
                                FloatLerp.lerp(fromValue.y, toValue.y, scaledValue)
                            )
                        }
                        // The largeArc and sweep flags are copied from the start node and never
                        // interpolated, so the end node's flags have no effect.
                        fromValue is RelativeCurvePathNode -> {
                            if (toValue !is RelativeCurvePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            RelativeCurvePathNode(
                                FloatLerp.lerp(fromValue.radiusX, toValue.radiusX, scaledValue),
                                FloatLerp.lerp(fromValue.radiusY, toValue.radiusY, scaledValue),
                                FloatLerp.lerp(fromValue.rotation, toValue.rotation, scaledValue),
                                fromValue.largeArc,
                                fromValue.sweep,
                                FloatLerp.lerp(fromValue.endX, toValue.endX, scaledValue),
                                FloatLerp.lerp(fromValue.endY, toValue.endY, scaledValue)
                            )
                        }
                        // The flags are handled as in the previous branch, taken from the start
                        // node only.
                        fromValue is RelativeSmoothCurvePathNode -> {
                            if (toValue !is RelativeSmoothCurvePathNode) throw IllegalArgumentException("start and stop path nodes have different types")
                            RelativeSmoothCurvePathNode(
                                FloatLerp.lerp(fromValue.radiusX, toValue.radiusX, scaledValue),
                                FloatLerp.lerp(fromValue.radiusY, toValue.radiusY, scaledValue),
                                FloatLerp.lerp(fromValue.rotation, toValue.rotation, scaledValue),
                                fromValue.largeArc,
                                fromValue.sweep,
                                FloatLerp.lerp(fromValue.endX, toValue.endX, scaledValue),
                                FloatLerp.lerp(fromValue.endY, toValue.endY, scaledValue)
                            )
                        }
                        else -> {
                            // A node of any other type passes only if it equals the shared
                            // PathNodeUtils.close value, which is then reused as is; anything else
                            // throws NoWhenBranchException.
                            val close = PathNodeUtils.close
                            if (fromValue != close) throw NoWhenBranchException(0)
                            close
                        }
                    }
                morphed.add(newTValue)
            }
            // Returns a new list. The keyframes' own node lists are only read, never modified.
            morphed
        }

        // Forwards the coroutine context and the write-channel content unchanged and returns the
        // callee's result.
        27 -> OkHttpEngineKt.a(this.first as CoroutineContext, this.second as OutgoingContent.WriteChannelContent)

        // Forwards the string list and the Url unchanged and returns the callee's result.
        28 -> Url.b(this.first as List<String>, this.second as Url)

        else -> WebSocketExtensionsConfig.b(this.first as WebSocketExtensionFactory<*, *>, this.second as Function1<String, Boolean>)
    }
}
