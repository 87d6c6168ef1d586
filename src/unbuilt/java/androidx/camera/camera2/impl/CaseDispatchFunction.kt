/*
 * Implements one Function1 whose invoke runs one of fourteen numbered bodies or a fallback, chosen
 * by caseId. It casts the four captured values and the single argument to the types that body
 * expects. Several cases just forward those values to a named function. The rest hold their own
 * logic: clamping an animation frame, ticking a set of transition animations, driving a scroll
 * from animation frames, summing measured item sizes, starting a text input session and handing
 * content to a destination handler. State that must last between calls lives in the captured Ref
 * holders, owner objects and mutable values, which invoke reads and writes in place; every cast
 * fails if a caseId is paired with captured values of the wrong types.
 */
package androidx.camera.camera2.impl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController
import androidx.lifecycle.u0_2
import androidx.lifecycle.y
import app.actions.AnimatableOwner
import animation.AnimatedValue
import animation.AnimationFrame
import app.actions.AnimationKt
import animation.TransitionAnimation
import animation.ValueHolder
import app.ipc2.ResetResponse
import app.ipc2.SessionResponse
import com.jalrivio.android.design.composables.status.createDatePickerEffect
import com.jalrivio.android.home.disposableRedirectObserver
import com.jalrivio.android.trade.open.ScrollTargetCheck
import com.jalrivio.android.trade.open.sheets.onUriSelected
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.listings.data.FeesApi
import com.jalrivio.shared.features.wallet.ui.balances.BalanceUpdateAction
import composition.EffectResult
import composition.ScopeHolder
import gestures.LayoutOrientation
import gestures.ScrollController
import gestures.ScrollMath
import gestures.ScrollingScope
import identity.CreateCredentialResult
import identity.GetCredentialResult
import io.ktor.http.ParametersBuilder
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import lists.ListLayoutInfo
import measure.MeasureEntry
import navigation.Content
import app.navigation.ContextNavController
import app.navigation.CoroutineScopeHolder
import routing.DestinationHandler
import runtime.MutableValue
import runtime.ReadableValue
import runtime.ScopeResult
import text.InputOptions
import text.InputSession
import text.InputValue
import text.TextFieldValueUpdate

/**
 * Shared single-argument function whose body is chosen by [caseId]; the captured values
 * are interpreted differently for each case.
 */
class CaseDispatchFunction(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * The parameter order differs from the primary constructor: the fifth argument becomes
     * captured4, the Int argument is dropped, and caseId is fixed at 12 so these values can only
     * reach the size-summing case.
     */
    constructor(captured1: ArrayList<*>, captured2: Ref.IntRef, captured3: List<*>, unused: Int, captured4: ListLayoutInfo) :
        this(captured1, captured2, captured3, captured4, caseId = 12)

    /**
     * The suppression covers the generic casts below, which are unchecked at run time, so a wrong
     * element type inside a list or callback only fails later where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 13 falls through to the else branch, so an unknown id is handled
        // as a destination call rather than rejected.
        return when (caseId) {
            // Only this case casts the argument to a nullable type, so a null argument is accepted
            // here while the other forwarding cases fail on null.
            0 -> StillCaptureRequestControl.a(captured1 as StillCaptureRequestControl, captured2 as Deferred<List<kotlin.Unit>>,
                captured3 as StillCaptureRequestControl.CaptureRequest, captured4 as UseCaseCameraRequestControl, p1 as Throwable?)
            // Cases 1, 2, 10 and 11 each pass a controller, a CancellationSignal, an Executor and
            // a CredentialManagerCallback together with the result that arrives as the argument.
            1 -> CreatePublicKeyCredentialController.t(captured1 as CancellationSignal, captured2 as CreatePublicKeyCredentialController, captured3 as Executor,
                captured4 as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>, p1 as CreateCredentialResult)
            2 -> GetCredentialController.c(captured1 as CancellationSignal, captured2 as GetCredentialController, captured3 as Executor,
                captured4 as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, p1 as GetCredentialResult)
            3 -> createDatePickerEffect(captured1 as Context, captured2 as Calendar, captured3 as Function1<Any?, Unit>,
                captured4 as Function0<Unit>, p1 as ScopeResult)
            4 -> disposableRedirectObserver(captured1 as u0_2, captured2 as String, captured3 as y, captured4 as ContextNavController, p1 as ScopeResult)
            5 -> onUriSelected(captured1 as Context, captured2 as Function1<Any?, Unit>,
                captured3 as Function1<String, Unit>, captured4 as MutableValue<Boolean>, p1 as Uri)
            6 -> FeesApi.buildFormParameters(captured1 as String, captured2 as Crypto, captured3 as Currency, captured4 as PaymentMethod, p1 as ParametersBuilder)
            7 -> {
                val animatable = captured1 as AnimatedValue
                val holder = captured2 as ValueHolder
                val onUpdate = captured3 as Function1<AnimatedValue, Unit>?
                val changed = captured4 as Ref.BooleanRef
                val frame = p1 as AnimationFrame
                // The frame is applied to the animatable's state before clamping, so the clamp
                // below sees the value this frame produced.
                AnimationKt.applyFrame(frame, animatable.state)
                val frameValue = frame.valueState
                // If the clamp changes the value, for example a frame value of 120 clamped to 100,
                // then 100 is written to both the animatable and the holder, the frame is
                // cancelled and the changed flag is set for the caller.
                val clamped = AnimatedValue.clamp(animatable, frameValue.value)
                if (clamped != frameValue.value) {
                    animatable.state.valueState.value = clamped
                    holder.valueState.value = clamped
                    onUpdate?.invoke(animatable)
                    frame.cancel()
                    changed.element = true
                } else onUpdate?.invoke(animatable)
                Unit
            }
            8 -> {
                val targetHolder = captured1 as MutableValue<ReadableValue<*>?>
                val owner = captured2 as AnimatableOwner
                val scale = captured3 as Ref.FloatRef
                val scope = captured4 as CoroutineScope
                val frameTimeNanos = p1 as Long
                val target = targetHolder.value
                // A non-null target replaces the frame clock with its own value as the play time,
                // while the restart check below still uses the frame time.
                val playTimeNanos = if (target != null) (target.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = owner.startTimeNanos
                val animations = owner.animations
                // Restart all animations on the first frame or when the duration scale changed
                if (startTimeNanos == Long.MIN_VALUE || scale.element != AnimationKt.durationScale(scope.coroutineContext)) {
                    // Long.MIN_VALUE marks an owner that has not started yet; storing the frame
                    // time here makes the first frame elapsed time zero.
                    owner.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as TransitionAnimation).restartRequested = true
                    }
                    // Caching the scale in the shared FloatRef is what lets the next frame detect
                    // a change in the duration scale.
                    scale.element = AnimationKt.durationScale(scope.coroutineContext)
                }
                val durationScale = scale.element
                // Each item keeps its restart flag, so when the scale becomes non-zero again it
                // starts from the elapsed time at that frame.
                if (durationScale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val item = content[index] as TransitionAnimation
                        item.valueState.setValue(item.animation.targetValue)
                        item.restartRequested = true
                    }
                } else {
                    // Dividing by the scale stretches time: 1,000,000 ns since start at a scale of
                    // 2.0 gives 500,000 ns of animation play time.
                    val elapsedNanos = ((playTimeNanos - owner.startTimeNanos) / durationScale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val item = content[index] as TransitionAnimation
                        if (!item.finished) {
                            item.runState.running.setValue(false)
                            // On restart an item's offset is set to the current elapsed time, so
                            // its own play time starts at zero on this frame.
                            if (item.restartRequested) {
                                item.restartRequested = false
                                item.startOffsetNanos = elapsedNanos
                            }
                            val itemPlayTime = elapsedNanos - item.startOffsetNanos
                            item.valueState.setValue(item.animation.valueAt(itemPlayTime))
                            item.finished = item.animation.isFinishedAt(itemPlayTime)
                        }
                        if (!item.finished) allFinished = false
                    }
                    // The owner reports running as long as at least one item has not finished;
                    // finished items are skipped but still counted.
                    owner.runningState.setValue(!allFinished)
                }
                Unit
            }
            9 -> {
                val offset = captured1 as Ref.FloatRef
                val scrollController = captured2 as ScrollController
                val scrollScope = captured3 as ScrollingScope
                val shouldStop = captured4 as ScrollTargetCheck
                val frame = p1 as AnimationFrame
                // The offset holds how far has already been scrolled, so only the new part is
                // dispatched: a frame value of 30 with an offset of 20 gives a delta of 10. If
                // only 6 is consumed, the remaining 4 stops the frame and the offset stays at 20.
                val delta = (frame.valueState.value as Number).toFloat() - offset.element
                if (!ScrollMath.isNearZero(delta)) {
                    // Stop when the scroll could not consume the whole delta
                    if (!ScrollMath.isNearZero(delta - scrollController.dispatchScroll(scrollScope, delta))) {
                        frame.cancel()
                        return Unit
                    }
                    offset.element += delta
                }
                // The stop check runs on the updated offset on every frame, even when the delta
                // was too small to dispatch.
                if (shouldStop.invoke(offset.element) as Boolean) frame.cancel()
                Unit
            }
            10 -> CredentialProviderCreateRestoreCredentialController.c(captured1 as CredentialProviderCreateRestoreCredentialController,
                captured2 as CancellationSignal, captured3 as Executor,
                captured4 as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>, p1 as SessionResponse)
            11 -> CredentialProviderGetRestoreCredentialController.g(captured1 as CredentialProviderGetRestoreCredentialController,
                captured2 as CancellationSignal, captured3 as Executor,
                captured4 as CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, p1 as ResetResponse)
            12 -> {
                val sizes = captured1 as MutableList<Int>?
                val counter = captured2 as Ref.IntRef
                val items = captured3 as List<*>
                val layoutInfo = captured4 as ListLayoutInfo
                val entry = p1 as MeasureEntry
                val measured = entry.items
                // With no measured items the count is zero, so a total of 0 is still appended and
                // the counter still advances.
                val count = if (measured != null) measured.count() else 0
                var total = 0
                for (index in 0 until count) {
                    val orientation = layoutInfo.orientation
                    val vertical = LayoutOrientation.Vertical
                    var packed = 0L
                    val size: Long
                    // Packed size: low 32 bits for vertical lists, high 32 bits otherwise
                    if (orientation == vertical) {
                        val current = entry.items
                        if (current != null) {
                            packed = current.packedSizeAt(index)
                        }
                        // For example a packed value with 100 in the high half and 50 in the low
                        // half adds 50 for a vertical list and 100 otherwise.
                        size = 0xffffffffL and packed
                    } else {
                        val current = entry.items
                        if (current != null) {
                            packed = current.packedSizeAt(index)
                        }
                        size = packed shr 32
                    }
                    total += size.toInt()
                }
                // The total is recorded only when a list was supplied; a null list skips it
                // without error.
                sizes?.add(total)
                // The counter climbs by one per call until it equals the item count and then stays
                // there.
                if (counter.element != items.size) {
                    counter.element++
                }
                Unit
            }
            13 -> {
                val holder = captured1 as ScopeHolder
                val update = captured2 as TextFieldValueUpdate
                val inputValue = captured3 as InputValue
                val inputOptions = captured4 as InputOptions
                if (holder.isActive()) {
                    val source = holder.contentSource
                    val primary = holder.primarySlot
                    val secondary = holder.secondarySlot
                    val sessionRef = l0_2(0)
                    // The action receives the session holder before any session exists; the holder
                    // is filled only after startInput returns and the session is built.
                    val action = BalanceUpdateAction(source, primary, sessionRef, 22)
                    val service = update.service
                    service.startInput(inputValue, inputOptions, action, secondary)
                    val session = InputSession(update, service)
                    // The new session is stored in three places, the update's current session, the
                    // holder given to the action and the scope holder's registration, so all three
                    // refer to the same object.
                    update.currentSession.set(session)
                    sessionRef.d = session
                    holder.registration = session
                }
                // A result is returned whether or not the holder was active, so an inactive holder
                // simply starts no input.
                EffectResult()
            }
            else -> {
                val handled = captured1 as Ref.BooleanRef
                val handler = captured2 as DestinationHandler
                val content = captured3 as Content
                val args = captured4 as Bundle
                val scopeHolder = p1 as CoroutineScopeHolder
                // The flag is set before the handler runs, so it reads true even if handle throws.
                handled.element = true
                handler.handle(content, args, scopeHolder, kotlin.collections.i0_2.d)
                Unit
            }
        }
    }
}
