/*
 * Draws one horizontal line in a draw scope from x = 0 to the scope's full width, with both ends
 * at half the stroke width down. The stroke width is converted to pixels, so a 2px stroke gives a
 * line at y = 1 whose top edge touches y = 0.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import drawing.DrawScope;

public final class OffsetDrawer implements Function1 {
    public final float strokeWidth;
    public final long color;

    public OffsetDrawer(long color, float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawScope drawScope = (DrawScope) p1;
        float width = this.strokeWidth;
        float strokePx = drawScope.toPx(width);
        float halfSource = drawScope.toPx(width);
        float two = 2;
        // offsets are packed as x in the high 32 bits and y in the low 32 bits
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfSource / two) & 0xffffffffL;
        // The scope size uses the same packing, so shifting right by 32 and reinterpreting the
        // bits yields the width.
        float sizeWidth = Float.intBitsToFloat((int) (drawScope.size() >> 32));
        float endY = drawScope.toPx(width) / two;
        long xBits = Float.floatToRawIntBits(sizeWidth);
        // Combines width as x with half the stroke as y, making the end point level with the
        // start.
        long end = Float.floatToRawIntBits(endY) & 0xffffffffL | xBits << 32;
        DrawScope.drawOffset(drawScope, this.color, start, end, strokePx, 0, 496);
        return Unit.INSTANCE;
    }
}
