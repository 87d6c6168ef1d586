/*
 * Routes each value emitted by a flow to one of eight handlers chosen by the integer kind. Each
 * handler casts the value and the two captured objects to the types it expects. Kind 0 forwards
 * constraint states to a callback, and kind 1 animates or snaps an offset. Kinds 2 to 5 and the
 * fallback turn interaction start and end events into lists or counters, then push the derived
 * state into a node or a mutable value, while kind 6 records an activity event's progress. The
 * lists and counters passed in live across emissions, so the same objects must be kept for the
 * whole collection.
 */
package app.work.constraints

import app.activity.ActivityEvent
import app.auth.options.FilterSpec
import app.ui.animation.AlphaAnimationTask
import app.ui.animation.AnimatedValue
import app.ui.animation.Animatables
import app.ui.animation.Easing
import app.ui.animation.Easings
import app.ui.animation.TweenSpec
import app.ui.collections.InteractionList
import app.ui.geometry.PackedOffset
import app.ui.input.InteractionFlags
import app.ui.interaction.DragCancel
import app.ui.interaction.DragStart
import app.ui.interaction.DragStop
import app.ui.interaction.FocusGained
import app.ui.interaction.FocusLost
import app.ui.interaction.HoverEnter
import app.ui.interaction.HoverExit
import app.ui.interaction.Interaction
import app.ui.interaction.PressCancel
import app.ui.interaction.PressEvent
import app.ui.interaction.PressRelease
import app.ui.interaction.PressStart
import app.ui.material.FocusIndicatorNode
import app.ui.material.PressIndicatorNode
import app.ui.material.RedrawCallback
import app.ui.node.NodeUtils
import app.ui.ripple.RippleNode
import app.ui.ripple.RippleSpecs
import app.ui.runtime.FloatState
import app.ui.runtime.MutableFloatState
import app.ui.runtime.MutableValue
import app.ui.state.OffsetAnimationTask
import app.ui.state.StateLayer
import app.ui.tasks.AnimationTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several call sites; [kind] selects how each emitted value is handled
 * using the two captured objects [first] and [second].
 */
class ConstraintCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A kind whose captured objects have the wrong types fails with ClassCastException on the
        // first emission, not at construction.
        when (kind) {
            0 -> {
                // Each state is forwarded together with the FilterSpec captured at construction.
                val state = value as ConstraintsState
                (first as ConstraintCallback).onConstraintsChanged(second as FilterSpec, state)
            }
            1 -> {
                // The offset arrives packed into one Long, and the low 32 bits are read back below
                // as the bit pattern of a float.
                val packed = (value as PackedOffset).packed
                val animated = first as AnimatedValue
                // Animates only when both offsets are specified and their y components differ; otherwise snaps.
                if (((animated.currentValue() as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animated.currentValue() as PackedOffset).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (second as CoroutineScope).launch(block = OffsetAnimationTask(animated, packed, null, 2))
                } else {
                    // Snapping sets the value at once with no animation.
                    animated.snapTo(PackedOffset(packed))
                }
            }
            2 -> {
                val interaction = value as Interaction
                val node = first as RippleNode
                if (interaction is PressEvent) {
                    if (node.attached) {
                        // Presses go straight to the node only while it is attached.
                        node.handlePress(interaction)
                    } else {
                        // Presses that arrive before attachment are buffered in pendingPresses
                        // rather than handled.
                        node.pendingPresses.add(interaction)
                    }
                } else {
                    val scope = second as CoroutineScope
                    var stateLayer = node.stateLayer
                    // The state layer is created on the first non-press interaction, with alpha
                    // starting at 0. The draw is invalidated so the node redraws once the layer
                    // exists.
                    if (stateLayer == null) {
                        val bounded = node.bounded
                        val redraw = node.redraw
                        stateLayer = StateLayer()
                        stateLayer.bounded = bounded
                        stateLayer.redraw = redraw
                        stateLayer.alpha = Animatables.create(0.0f)
                        stateLayer.interactions = ArrayList<Interaction>()
                        NodeUtils.invalidateDraw(node)
                        node.stateLayer = stateLayer
                    }
                    // The list holds the start events that are still active, and each end event
                    // removes its matching start.
                    val interactions = stateLayer.interactions as ArrayList<Interaction>
                    val isHover = interaction is HoverEnter
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is HoverExit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusGained) {
                        interactions.add(interaction)
                    } else if (interaction is FocusLost) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragStart) {
                        interactions.add(interaction)
                    } else if (interaction is DragStop) {
                        interactions.remove(interaction.start)
                    } else {
                        // Any interaction that is not one of the handled hover, focus or drag
                        // types returns here, leaving the list and the animation untouched.
                        if (interaction !is DragCancel) {
                            return
                        }
                        interactions.remove(interaction.start)
                    }
                    // The most recently added active start decides the layer. For example, hover
                    // then focus makes focus current, and after FocusLost removes that focus, the
                    // hover becomes current again.
                    val current = interactions.lastOrNull()
                    // The code animates only when the current interaction changes, so a repeated
                    // or irrelevant event triggers no new animation.
                    if ((stateLayer.current as Interaction?) != current) {
                        if (current != null) {
                            (stateLayer.redraw as RedrawCallback).invoke()
                            // The target alpha follows the incoming interaction, not current:
                            // hover gives 0.08, focus 0.1 and drag 0.16. For example, a DragStop
                            // that leaves a hover active gives 0.0.
                            val targetAlpha = if (isHover) 0.08f
                            else if (interaction is FocusGained) 0.1f
                            else if (interaction is DragStart) 0.16f
                            else 0.0f
                            var spec = RippleSpecs.defaultTween
                            // A hover keeps the default tween. A focus or drag uses a TweenSpec
                            // built with 45, 0 and the default easing.
                            if (current !is HoverEnter) {
                                if (current is FocusGained) {
                                    val easing: Easing = Easings.defaultEasing
                                    spec = TweenSpec(45, 0, easing)
                                } else if (current is DragStart) {
                                    val easing: Easing = Easings.defaultEasing
                                    spec = TweenSpec(45, 0, easing)
                                }
                            }
                            scope.launch(block = AlphaAnimationTask(stateLayer, targetAlpha, spec, null))
                        } else {
                            // Once no interaction remains, the spec for fading out is chosen from
                            // the interaction that was current before. Only a drag switches to the
                            // TweenSpec built with 150.
                            val previous = stateLayer.current as Interaction?
                            var spec = RippleSpecs.defaultTween
                            if (previous !is HoverEnter && previous !is FocusGained && previous is DragStart) {
                                val easing: Easing = Easings.defaultEasing
                                spec = TweenSpec(150, 0, easing)
                            }
                            scope.launch(block = AnimationTask(stateLayer, spec, null, 20))
                        }
                        // Storing current lets the next emission detect a change.
                        stateLayer.current = current
                    }
                }
            }
            3 -> {
                val interaction = value as Interaction
                // The focus list persists across emissions, so focused stays true while any
                // FocusGained lacks its FocusLost.
                val focuses = first as ArrayList<Interaction>
                if (interaction is FocusGained) {
                    focuses.add(interaction)
                } else if (interaction is FocusLost) {
                    focuses.remove(interaction.focus)
                }
                val focused = !focuses.isEmpty()
                val node = second as FocusIndicatorNode
                // onFocusedChanged runs only when the focus state flips, not on every emission.
                if (focused != node.focused) {
                    node.focused = focused
                    node.onFocusedChanged()
                }
            }
            4 -> {
                val interaction = value as Interaction
                // The counter tracks outstanding presses. Two PressStart events then one
                // PressRelease leave 1, so the node stays pressed. Any count of zero or below
                // reads as not pressed.
                val pressCount = first as Ref.IntRef
                val isPress = interaction is PressStart
                var pressed = true
                if (isPress) {
                    pressCount.element++
                } else if (interaction is PressRelease) {
                    pressCount.element--
                } else if (interaction is PressCancel) {
                    pressCount.element--
                }
                if (pressCount.element <= 0) {
                    pressed = false
                }
                val node = second as PressIndicatorNode
                // A layout update is requested only when the pressed state actually changes.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    NodeUtils.layoutNodeOf(node).requestUpdate()
                }
            }
            5 -> {
                val interaction = value as Interaction
                val focuses = first as ArrayList<Interaction>
                // Focus is tracked the same way as in kind 3, but the boolean is written on every
                // emission, even when it is unchanged.
                if (interaction is FocusGained) {
                    focuses.add(interaction)
                } else if (interaction is FocusLost) {
                    focuses.remove(interaction.focus)
                }
                (second as MutableValue).setValue(!focuses.isEmpty())
            }
            6 -> {
                // The first captured value is set to true before the event's progress is written
                // into the float state.
                val event = value as ActivityEvent
                (first as MutableValue).setValue(true)
                val state = second as FloatState
                val progress = event.progress
                (state as MutableFloatState).setFloat(progress)
            }
            else -> {
                val interaction = value as Interaction
                val flags = second as InteractionFlags
                val active = first as InteractionList
                // Hover, focus and press starts are added, and each matching end removes its
                // start. Other interaction types leave the list as it was, but the mask is still
                // rebuilt.
                if (interaction !is HoverEnter && interaction !is FocusGained && interaction !is PressStart) {
                    if (interaction is HoverExit) {
                        active.remove(interaction.enter)
                    } else if (interaction is FocusLost) {
                        active.remove(interaction.focus)
                    } else if (interaction is PressRelease) {
                        active.remove(interaction.press)
                    } else if (interaction is PressCancel) {
                        active.remove(interaction.press)
                    }
                } else {
                    active.add(interaction)
                }
                // Only the first size slots of content are scanned.
                val content = active.content
                val size = active.size
                // Bit 1: focused, bit 2: hovered, bit 4: pressed.
                var mask = 0
                // The mask is rebuilt from scratch each time. For example, an active hover plus an
                // active press gives 2 or 4, which is 6.
                for (index in 0 until size) {
                    val item = content[index] as Interaction
                    if (item is HoverEnter) {
                        mask = mask or 2
                    } else if (item is FocusGained) {
                        mask = mask or 1
                    } else if (item is PressStart) {
                        mask = mask or 4
                    }
                }
                // The mask is written on every emission, whether or not it changed.
                flags.state.setInt(mask)
            }
        }
    }
}
