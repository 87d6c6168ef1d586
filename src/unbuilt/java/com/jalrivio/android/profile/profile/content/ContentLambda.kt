/*
 * Packs four unrelated callbacks into one four-argument function object, with kind picking the
 * branch and target supplying the object it acts on: a list-item delegate, starting a selection in
 * a text layout, a skippable wrapper around lazy-item content, and typeface resolution. Every
 * argument arrives as Any? and is cast per branch, so callers must pass exactly the types each
 * branch expects or the cast throws.
 */
package com.jalrivio.android.profile.profile.content

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList

/**
 * Four-argument callback whose behaviour is selected by [kind]; [target] is the object
 * the selected callback works on.
 */
class ContentLambda(
    val target: Any?,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // Forwards to feedbackItem with the target cast to a list and the four arguments cast in
        // order.
        0 -> feedbackItem(target as List<*>, p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
        1 -> {
            val manager = target as SelectionManager
            val isInTouchMode = p1 as Boolean
            val layoutCoordinates = p2 as LayoutCoordinates
            val rawPosition = p3 as Offset
            val adjustment = p4 as SelectionAdjustment
            val size = layoutCoordinates.size
            val width = size.width.toFloat()
            val height = size.height.toFloat()
            // Example: in a 100 by 50 layout a raw position of (120, -5) becomes (100, 0), while
            // (30, 20) passes through unchanged.
            val position = if (rawPosition.x in 0f..width && rawPosition.y in 0f..height) {
                rawPosition
            } else {
                // Clamp the raw position into the bounds of the layout
                Offset(rawPosition.x.coerceIn(0f, width), rawPosition.y.coerceIn(0f, height))
            }
            val positionInContainer = manager.convertToContainerCoordinates(layoutCoordinates, position)
            // The manager is touched only when conversion yields a specified point; otherwise the
            // call returns Unit and leaves the manager unchanged.
            if (positionInContainer.isSpecified) {
                manager.isInTouchMode = isInTouchMode
                manager.t = null
                manager.updateSelection(positionInContainer, Offset.Unspecified, false, adjustment)
                manager.focusRequester.requestFocus()
                manager.x = false
                manager.o()
                manager.u = true
            }
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val content = target as (LazyItemScope, Composer, Int) -> Any?
            val scope = p1 as LazyItemScope
            val composer = p3 as Composer
            var changed = p4 as Int
            // When neither bit in 6 is set, the scope is compared: 4 is added if it changed and 2
            // if not, so a changed of 0 becomes 2 for an unchanged scope.
            if (changed and 6 == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            // Content runs unless changed masked with 0x83 equals 130, as with changed 0x82, in
            // which case the group is skipped; only the bits in 0xe reach the content.
            if (composer.shouldExecute(changed and 0x83 != 130, changed and 1)) {
                content(scope, composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Any kind other than 0, 1 or 2 lands here and resolves a typeface for the given
            // family, weight, style and synthesis.
            val intrinsics = target as AndroidParagraphIntrinsics
            val fontFamily = p1 as FontFamily?
            val fontWeight = p2 as FontWeight
            val fontStyle = p3 as FontStyle
            val fontSynthesis = p4 as FontSynthesis
            val result = intrinsics.fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
            if (result !is TypefaceResult.Immutable) {
                // Track the mutable result so later changes to it can be detected
                val holder = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                // The holder takes the mutable result together with the current list and then
                // replaces it, so each mutable resolution adds one entry.
                intrinsics.resolvedTypefaces = holder
                holder.typeface as Typeface
            } else {
                // Immutable results hand back their typeface directly and are not recorded in
                // resolvedTypefaces.
                result.value as Typeface
            }
        }
    }
}
