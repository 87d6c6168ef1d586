/*
 * Holds one captured target and a kind that picks what invoke does with it. Kinds 0 to 15 call a
 * content function on or with target, passing p1 as the m_2 and p2 as the Int. The later kinds
 * wrap assorted helpers: a saver call (17), a compare-and-set merge of changed sets (21), a
 * comparator ordering laid-out elements by position (26) and a Koin provider (27). Any kind
 * outside 0 to 28 reaches the final branch, which hands off to FutureKt.e.
 */
package com.jalrivio.android.app.host

import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import c1.d_2
import com.jalrivio.android.design.composables.SingletonPreviewInvoker
import com.jalrivio.android.listings.create.invokeCreateListingBody
import com.jalrivio.android.listings.details.listingDetailsContent
import com.jalrivio.android.listings.details.listingDetailsScreenContent
import com.jalrivio.android.listings.listings.onBoardingHost
import com.jalrivio.android.listings.listings.onboarding.updateDefinitionButtonContent
import com.jalrivio.android.listings.offers.bindOffersScreen
import com.jalrivio.android.listings.offers.enableDisableLabel
import com.jalrivio.android.pickers.countries.mutliple.DispatchingSupplier
import com.jalrivio.android.profile.volumes.showTitleBar
import com.jalrivio.android.scanner.cameraUnavailableDialogContent
import com.jalrivio.android.scanner.nonConfidentAddressText
import com.jalrivio.android.trade.open.chat.attachmentIcon
import com.jalrivio.android.trade.open.chat.sendButton
import com.jalrivio.android.trade.trades.renderTradesScreenContent
import com.jalrivio.android.wallet.cardBalances.settings.collectAndRender
import com.jalrivio.android.wallet.withdraw.confirmation.buildCryptoSymbolText
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.payments.Definition
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.wallet.ScannedAddress
import com.jalrivio.shared.features.app.di.KoinInitializer
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel
import com.jalrivio.shared.features.profile.ui.volumes.VolumesViewModel
import com.jalrivio.shared.features.scanner.ui.CameraAvailability
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import com.jalrivio.shared.features.trade.ui.trades.TradesViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsViewModel
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationContract
import d2.k_2
import e1.v_2
import e2.n
import e2.u_2
import e3.x
import app.actions.a2_2
import app.actions.i0_2
import gh.i_2
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import k1.e1_2
import k1.o_2
import k1.w_2
import kotlin.collections.y
import kotlin.collections.z
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.k0_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import q1.b1_2
import q1.g_2
import q1.k1_2
import q1.m_2
import q1.o2_2
import r3.l0_2

class HostLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    // Always builds the kind 22 lambda; the passed kind is not used.
    constructor(target: i0_2, ignoredKind: Int) : this(target as Any?, 22)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> HostActivity.composeHostContent(target as HostActivity, p1 as m_2, p2 as Int)
        1 -> (target as CreateListingViewModel).invokeCreateListingBody(p1 as m_2, p2 as Int)
        2 -> (target as Listing).listingDetailsContent(p1 as m_2, p2 as Int)
        3 -> (target as ListingDetailsViewModel).listingDetailsScreenContent(p1 as m_2, p2 as Int)
        4 -> (target as ListingsViewModel).onBoardingHost(p1 as m_2, p2 as Int)
        5 -> (target as Definition).updateDefinitionButtonContent(p1 as m_2, p2 as Int)
        6 -> (target as Offer).enableDisableLabel(p1 as m_2, p2 as Int)
        7 -> (target as OffersViewModel).bindOffersScreen(p1 as m_2, p2 as Int)
        8 -> (target as VolumesViewModel).showTitleBar(p1 as m_2, p2 as Int)
        9 -> (target as ScannedAddress).nonConfidentAddressText(p1 as m_2, p2 as Int)
        10 -> (target as CameraAvailability.Unavailable).cameraUnavailableDialogContent(p1 as m_2, p2 as Int)
        11 -> (target as SharedFile).attachmentIcon(p1 as m_2, p2 as Int)
        12 -> (target as OpenTradeContract.State).sendButton(p1 as m_2, p2 as Int)
        13 -> (target as TradesViewModel).renderTradesScreenContent(p1 as m_2, p2 as Int)
        14 -> (target as VirtualCardSettingsViewModel).collectAndRender(p1 as m_2, p2 as Int)
        15 -> (target as WithdrawConfirmationContract.State).buildCryptoSymbolText(p1 as m_2, p2 as Int)
        // The result must be a Map, and it is flattened to alternating keys and values. So {a=1,
        // b=2} becomes [a, 1, b, 2], and an empty map becomes an empty list.
        16 -> ((target as SingletonPreviewInvoker).invoke(p1 as d2.m_2, p2) as Map<*, *>)
            .flatMap { (key, value) -> listOf(key, value) }
        17 -> {
            val saver = target as k_2<Any?, Any>
            val context = p1 as d2.m_2
            val state = p2 as b1_2<*>
            // A state that is not an n fails here with IllegalArgumentException carrying this
            // message, before the saver runs.
            require(state is n<*>) {
                "If you use a custom MutableState implementation you have to write a custom " +
                        "Saver and pass it as a saver param to rememberSaveable()"
            }

            // When saver.e returns null, the branch returns null. Otherwise the result is wrapped
            // in k1_2 together with the state's c() value.
            saver.e(context, state.value)?.let {
                k1_2(it, state.c() as o2_2<Any?>)
            }
        }
        18 -> {
            val holder = target as d_2
            val composer = p1 as q1.i0_2
            composer.X(666084174)
            val label = holder.b
            composer.p(false)
            label
        }
        19 -> v_2.a(target as TextClassification, p1 as m_2)
        20 -> v_2.c(target as RemoteAction, p1 as m_2)
        21 -> {
            // Merges the changed set into the pending changes and schedules one notification.
            val hook = target as u_2
            val values = p1 as Set<*>
            val pending = hook.b
            // pending can hold null, a Set or a List. Null is replaced by values, a Set is
            // combined with values through z.g, and a List gets values appended through y.c.
            // Anything else is reported through q1.n.b and then throws i_2(0).
            outer@ while (true) {
                val old = pending.get()
                val new: Collection<*> = when (old) {
                    null -> values
                    is Set<*> -> z.g(arrayOf<Set<*>>(old, values)) as Collection<*>
                    is List<*> -> (old as Collection<Any?>) + (y.c(values) as Iterable<Any?>)
                    else -> {
                        q1.n.b("Unexpected notification")
                        throw i_2(0)
                    }
                }
                // The inner loop retries the swap only while pending still holds old. Once another
                // thread has replaced it, control returns to the outer loop to merge against the
                // fresh value. For example, pending is null and values is {x}, but another thread
                // stores {y} first: the swap fails, the outer loop reruns and stores the z.g merge
                // of {y} and {x}. Only the thread whose swap succeeds asks hook.c(), and on true
                // it passes DispatchingSupplier(hook, 27) to hook.a.
                do {
                    if (pending.compareAndSet(old, new)) {
                        if (hook.c()) {
                            hook.a.invoke(DispatchingSupplier(hook, 27))
                        }
                        break@outer
                    }
                } while (pending.get() === old)
            }
            Unit
        }
        22 -> {
            (target as i0_2).a(p1 as m_2, g_2.A(1))
            Unit
        }
        23 -> URLParserKt.a(target as URLBuilder, p1 as String, p2 as List<String>)
        24 -> {
            val bounds = target as k0_2
            val old = p1 as a3.y
            val new = p2 as m2.b_2
            old.a()
            bounds.d = new.a
            Unit
        }
        25 -> {
            val controller = target as e1_2
            val layout = p1 as b1.a_2?
            val notifier = p2 as Context?
            val animatedData = controller.d()
            w_2.a(
                layout,
                notifier,
                false,
                animatedData?.first as r3.g_2?,
                animatedData?.second as l0_2?,
                controller.w,
                a2_2(20, controller, notifier)
            )
            Unit
        }
        26 -> {
            // Same row without much horizontal overlap: order by left edge, otherwise by top edge.
            val dots = target as x
            val first = p1 as o_2
            val second = p2 as o_2
            val a = first.c()
            val b = second.c()
            var bTopLeft = 0L
            val aTopLeft: Long
            val aBottomRight: Long
            if (a != null) {
                // dots.q returns the top-left corner packed in one Long: left as the float bits in
                // the high 32 bits and top in the low 32. z() packs the size as two ints in the
                // same layout, so adding width and height gives the bottom-right corner, packed
                // back the same way.
                aTopLeft = dots.q(a, 0L)
                val right = Float.fromBits((aTopLeft shr 32).toInt()) + (a.z() shr 32).toInt()
                val bottom = Float.fromBits((aTopLeft and 0xffffffffL).toInt()) + (a.z() and 0xffffffffL).toInt()
                aBottomRight = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            } else {
                // A null element becomes a zero-size rectangle at the origin. Its width is 0, so
                // horizontalOverlap < 0 is false and isNextTo fails. Ordering then falls to the
                // top edge, which is 0.
                aTopLeft = 0L
                aBottomRight = 0L
            }
            val bBottomRight: Long
            if (b != null) {
                bTopLeft = dots.q(b, 0L)
                val right = Float.fromBits((bTopLeft shr 32).toInt()) + (b.z() shr 32).toInt()
                val bottom = Float.fromBits((bTopLeft and 0xffffffffL).toInt()) + (b.z() and 0xffffffffL).toInt()
                bBottomRight = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            } else {
                bBottomRight = 0L
            }

            val aLeft = Float.fromBits((aTopLeft shr 32).toInt())
            val aTop = Float.fromBits((aTopLeft and 0xffffffffL).toInt())
            val aRight = Float.fromBits((aBottomRight shr 32).toInt())
            val aBottom = Float.fromBits((aBottomRight and 0xffffffffL).toInt())
            val bLeft = Float.fromBits((bTopLeft shr 32).toInt())
            val bTop = Float.fromBits((bTopLeft and 0xffffffffL).toInt())
            val bRight = Float.fromBits((bBottomRight shr 32).toInt())
            val bBottom = Float.fromBits((bBottomRight and 0xffffffffL).toInt())

            val heightA = aBottom - aTop
            val widthA = aRight - aLeft
            val heightB = bBottom - bTop
            val widthB = bRight - bLeft

            val verticalOverlap = maxOf(0f, minOf(aBottom, bBottom) - maxOf(aTop, bTop))
            val horizontalOverlap = maxOf(0f, minOf(aRight, bRight) - maxOf(aLeft, bLeft))

            // Example: a at (0, 0) and b at (120, 10), both 100 by 40. The vertical overlap is
            // min(40, 50) − max(0, 10) = 30, at least half of 40, so they share a row. The
            // horizontal overlap is max(0, 100 − 120) = 0, under half of either width, so they
            // compare by left edge: 0 vs 120 gives −1. Moving b to (0, 50) makes the vertical
            // overlap 0, so the top edges 0 and 50 decide instead.
            val isSameRow = verticalOverlap >= heightA * 0.5f || verticalOverlap >= heightB * 0.5f

            // The strict < means two elements that each overlap the other by exactly half their
            // width are not treated as side by side.
            val isNextTo = horizontalOverlap < widthA * 0.5f && horizontalOverlap < widthB * 0.5f

            if (isSameRow && isNextTo) {
                aLeft.compareTo(bLeft)
            } else {
                aTop.compareTo(bTop)
            }
        }
        27 -> KoinInitializer.provideNotificationChannelsConfig(
            target as KoinInitializer,
            p1 as Scope,
            p2 as ParametersHolder
        )
        28 -> SafeCollector_commonKt.a(target as SafeCollector<*>, p1 as Int, p2 as CoroutineContext.Element)
        else -> FutureKt.e(target as CompletableDeferred<Any>, p1, p2 as Throwable?)
    }
}
