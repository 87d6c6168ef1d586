/*
 * Draw callback that paints an animated arc indicator onto the DrawScope passed as its single
 * argument. Each invoke reads three animated states: a swept fraction that is turned into degrees,
 * and an offset and a length whose sum becomes the rotation. It saves the canvas, rotates it about
 * the center, and draws the track arc in trackColor around the rest of the circle with a gap on
 * each side. It then draws the indicator arc in arcColor from zero. The call in the finally block
 * runs after drawing even when a draw throws.
 */
package app.ui.compose;

import app.actions.AnimatableState;
import app.auth.options.RenderHandle;
import composeRuntime.DrawTransform;
import composeUi.State;
import drawscope.DrawScope;
import drawscope.DrawStroke;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArcDrawLambda implements Function1 {
    public final State angleState;
    public final int direction;
    public final float gap;
    public final float startAngle;
    public final State offsetState;
    public final State lengthState;
    public final long trackColor;
    public final DrawStroke stroke;
    public final long arcColor;

    public ArcDrawLambda(AnimatableState animatableState, int i, float f, float f2, AnimatableState animatableState2, AnimatableState animatableState3, long j, DrawStroke drawStroke, long j2) {
        this.angleState = animatableState;
        this.direction = i;
        this.gap = f;
        this.startAngle = f2;
        this.offsetState = animatableState2;
        this.lengthState = animatableState3;
        this.trackColor = j;
        this.stroke = drawStroke;
        this.arcColor = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.trackColor;
        DrawStroke drawStroke = this.stroke;
        long j2 = this.arcColor;
        DrawScope Canvas = (DrawScope) obj;
        // The fraction of the circle times 360 gives the swept angle in degrees, so 0.25 becomes
        // 90.
        float f3 = ((Number) this.angleState.getValue()).floatValue() * 360.0f;
        int direction = this.direction;
        float gap = this.gap;
        // The extra angle applies only when a direction is set and the area is not taller than wide.
        float f4 = direction != 0 && !(Float.intBitsToFloat((int) (Canvas.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (Canvas.getSize() >> 32))) ? gap + this.startAngle : gap;
        // Turns the gap length into degrees as length over circumference (width in dp times pi)
        // times 360. For example, a width of 48 dp and a gap of 4 give 4 / 150.8 * 360, about 9.5
        // degrees.
        float f5 = f4 / (float) (Canvas.toDp(Float.intBitsToFloat((int) (Canvas.getSize() >> 32))) * 3.141592653589793) * 360.0f;
        float floatValue2 = ((Number) this.offsetState.getValue()).floatValue();
        float rotation = ((Number) this.lengthState.getValue()).floatValue() + floatValue2;
        long center = Canvas.getCenter();
        RenderHandle drawContext = Canvas.getDrawContext();
        long u = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            ((DrawTransform) drawContext.transform).rotate(center, rotation);
            // The gap is capped at the swept angle, so a small sweep shrinks the gap. The track
            // starts past the indicator's end plus one gap and spans what remains of the circle
            // minus a gap on each side. For example, 90 degrees swept with a 10 degree gap gives a
            // start of 100 and a sweep of 250.
            ProgressIndicators.drawArc(Canvas, Math.min(f3, f5) + f3, 360.0f - f3 - (2 * Math.min(f3, f5)), j, drawStroke);
            // The indicator always starts at zero in the rotated frame, so only the rotation moves
            // it around the circle.
            ProgressIndicators.drawArc(Canvas, 0.0f, f3, j2, drawStroke);
        } finally {
            // This call gets the size captured before save, and it sits in finally so it runs even
            // if either drawArc throws.
            io.ktor.client.request.b_2.w(drawContext, u);
        }
        return Unit.INSTANCE;
    }
}
