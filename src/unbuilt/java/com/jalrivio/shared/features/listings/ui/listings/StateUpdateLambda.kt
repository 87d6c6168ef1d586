/*
 * StateUpdateLambda is a Function1 with three bodies, chosen by caseIndex. Case 0 forwards four
 * stored values, the flag and the state to a ListingsViewModel helper. Case 1 sets scale, alpha
 * and origin on a graphics layer. Any other index marks two boolean refs and then hands an entry
 * to a processor.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.payments.PaymentMethod

import app.actions.AnimationHolder
import app.actions.AnimationParams

import graphics.LayerScope
import graphics.LayerScopeImpl
import graphics.TextStyleHolder

import runtime.AnimatedFloatValue
import runtime.AnimatedState
import runtime.WritableState

import app.navigation.CoroutineScopeHolder

import processing.EntryProcessor

import kotlin.collections.s_2
import kotlin.jvm.internal.Ref

// One Function1 shared by several captured lambdas; caseIndex selects which body runs.
class StateUpdateLambda(
  val receiver: Any?,
  val payload: Any?,
  val outerThis: Any?,
  val flag: Boolean,
  val extra: Any?,
  val caseIndex: Int,
  ) : Function1<Any?, Any?> {
  /**
   * This constructor always builds case 1, storing holder in receiver, component1Concrete in
   * payload, component2Concrete in outerThis and element in extra.
   */
  constructor(
    flag: Boolean,
    holder: AnimationHolder,
    component1Concrete: WritableState,
    component2Concrete: AnimationParams,
    element: AnimationParams,
    ) : this(
      flag = flag, receiver = holder, payload = component1Concrete,
      outerThis = component2Concrete, extra = element, caseIndex = 1,
    )

  override fun invoke(value: Any?): Any? = when (caseIndex) {
    0 -> ListingsViewModel.withPaymentMethodClicked(receiver as ListingsViewModel, payload as List<*>, outerThis as List<PaymentMethod>, flag, extra as PaymentMethod, value as ListingsContract.State)
    1 -> run {
      val component1: AnimatedFloatValue = (receiver as AnimationHolder).visible
      val component2: AnimatedState = payload as WritableState
      val component3 = outerThis as AnimatedState
      val component4 = extra as AnimatedState
      val value2 = value as LayerScope
      // Without the flag the animated values are used; otherwise the visibility state picks fixed values.
      val scale = if (!flag) (component3.value as Number).toFloat() else if ((component1.value as Boolean)) 1.0f else 0.8f
      // The layer must be a LayerScopeImpl; any other LayerScope implementation throws here.
      val layer = value2 as LayerScopeImpl
      layer.setScaleX(scale)
      // The Y scale uses the same inputs as X, so both axes always match; for example, with flag
      // true and visible false, both scales are 0.8 and alpha is 0.
      layer.setScaleY(if (!flag) (component3.value as Number).toFloat() else if ((component1.value as Boolean)) 1.0f else 0.8f)
      layer.setAlpha(if (!flag) (component4.value as Number).toFloat() else if ((component1.value as Boolean)) 1.0f else 0.0f)
      layer.setOrigin((component2.value as TextStyleHolder).packedValue)
      Unit
    }
    else -> {
      receiver as Ref.BooleanRef
      payload as Ref.BooleanRef
      outerThis as EntryProcessor
      extra as s_2
      val entry = value as CoroutineScopeHolder
      receiver.element = true
      payload.element = true
      outerThis.processEntry(entry, flag, extra)
      Unit
    }
  }
}
