/*
 * Abstract layout node whose four intrinsic size queries pass the given size to the measurable's
 * d, C, i0 and A. Its measure asks the subclass for measureSize and isSizeAnimated to decide what
 * the child is measured with. The placeable is then reported at its own width and height and
 * placed by a PlacementLambda of kind 7.
 */
package app.anim;

import layout.IntrinsicMeasurable;
import layout.IntrinsicMeasureScope;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;
import modifier.LayoutModifier;
import placement.PlacementLambda;
import uiTheme.ModifierNode;
import unit.ConstraintsUtil;

public abstract class IntrinsicModifierNode extends ModifierNode implements LayoutModifier {
    public final int kind;

    public IntrinsicModifierNode(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int size) {
        // Both branches call the same method, so kind does not alter any intrinsic result.
        switch (kind) {
            case 0:
                return intrinsicMeasurable.d(size);

            default:
                return intrinsicMeasurable.d(size);
        }
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int size) {
        switch (kind) {
            case 0:
                return intrinsicMeasurable.C(size);

            default:
                return intrinsicMeasurable.C(size);
        }
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints) {
        // When isSizeAnimated is true, the child gets ConstraintsUtil.e of the constraints and
        // measureSize; otherwise measureSize's value is passed as the constraints itself, so in
        // that case it must be a valid packed constraints value.
        long measureSize = measureSize(measurable, constraints);
        Placeable placeable = measurable.F(isSizeAnimated() ? ConstraintsUtil.e(constraints, measureSize) : measureSize);
        return MeasureScope.g0(measureScope, placeable.d, placeable.e, new PlacementLambda(placeable, 7));
    }

    public abstract long measureSize(Measurable measurable, long constraints);

    public abstract boolean isSizeAnimated();

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int size) {
        switch (kind) {
            case 0:
                return intrinsicMeasurable.i0(size);

            default:
                return intrinsicMeasurable.i0(size);
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int size) {
        switch (kind) {
            case 0:
                return intrinsicMeasurable.A(size);

            default:
                return intrinsicMeasurable.A(size);
        }
    }
}
