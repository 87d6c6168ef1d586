/*
 * Sizes and places one child from a set of transitions. Each measure first settles the alignment,
 * then takes one of three paths. When the scope's U() returns true, it records the child's packed
 * width and height in lookaheadSize and reports that size. When the condition returns true, it
 * reads the size, offset and extra transitions and places the child with the combined offset.
 * Otherwise it reports the child's own size. The constructor and onAttach set lookaheadSize to the
 * packed Integer.MIN_VALUE marker.
 */
package app.anim;

import app.actions.AnimationOwner;
import app.actions.SegmentImpl;
import app.actions.Transition;
import kotlin.jvm.functions.Function0;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;
import uiTheme.Alignment;
import uiTheme.Brush;
import unit.ConstraintsUtil;
import unit.LayoutDirection;
import unit.PackedSize;
import unit.SizeState;

public final class AnimatedSizeNode extends IntrinsicModifierNode {
    public final SizeLambda extraLambda;
    public final SizeLambda sizeLambda;
    public EnterTransition enter;
    public ExitTransition exit;
    public Function0 condition;
    public Brush alignment;
    public AnimationOwner transition;
    public Transition extraAnimation;
    public Transition sizeAnimation;
    public Transition offsetAnimation;
    public LookaheadParams lookaheadParams;
    /**
     * Width in the upper 32 bits and height in the lower 32 bits.
     */
    public long lookaheadSize;

    public AnimatedSizeNode(AnimationOwner transition, Transition sizeAnimation, Transition offsetAnimation, Transition extraAnimation, EnterTransition enter, ExitTransition exit, Function0 condition, LookaheadParams lookaheadParams) {
        super(0);
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.extraAnimation = extraAnimation;
        this.enter = enter;
        this.exit = exit;
        this.condition = condition;
        this.lookaheadParams = lookaheadParams;
        this.lookaheadSize = Unspecified.UNSPECIFIED_SIZE;
        ConstraintsUtil.b(0, 0, 0, 0, 15);
        // Kinds 0 and 1 select the lambdas passed first to the size and extra transitions in
        // measure.
        this.sizeLambda = new SizeLambda(this, 0);
        this.extraLambda = new SizeLambda(this, 1);
    }

    /**
     * If f().bitmaps(PreEnter, Visible) is true, the enter alignment wins and exit is the
     * fallback; otherwise the order is reversed. A side with null TransitionData is skipped, and
     * null is returned when neither side has data.
     */
    public final Brush getAlignment() {
        if (this.transition.f().bitmaps(EnterExitState.PreEnter, EnterExitState.Visible)) {
            TransitionData enterData = this.enter.a.c;
            if (enterData != null) {
                Brush enterAlignment = enterData.a;
                if (enterAlignment != null) {
                    return enterAlignment;
                }
            }
            TransitionData exitData = this.exit.a.c;
            if (exitData != null) {
                return exitData.a;
            }
            return null;
        } else {
            TransitionData exitData = this.exit.a.c;
            if (exitData != null) {
                Brush exitAlignment = exitData.a;
                if (exitAlignment != null) {
                    return exitAlignment;
                }
            }
            TransitionData enterData = this.enter.a.c;
            if (enterData != null) {
                return enterData.a;
            }
            return null;
        }
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope $this$measure, Measurable measurable, long constraints) {
        AnimationOwner owner = this.transition;
        Object currentState = owner.a.n();
        Object targetState = owner.d.getValue();
        SegmentImpl sizeSegment = null;
        // Compares by identity; while the states differ, the alignment is chosen once and kept
        // until they match, with Alignment.d used when getAlignment gives null.
        if (currentState == targetState) {
            this.alignment = null;
        } else if (this.alignment == null) {
            Brush current = this.getAlignment();
            this.alignment = current == null ? Alignment.d : current;
        }

        if ($this$measure.U()) {
            Placeable placeable = measurable.F(constraints);
            // The mask keeps a negative height from sign-extending over the width: d=100, e=50
            // packs to 100<<32 | 50 and unpacks below to 100 and 50.
            long size = (long) placeable.d << 32 | placeable.e & 4294967295L;
            this.lookaheadSize = size;
            return MeasureScope.g0($this$measure, (int) (size >> 32), (int) (size & 4294967295L), new PlacementBlock(placeable, 1));
        }
        if (((Boolean) this.condition.invoke()).booleanValue()) {
            LookaheadParams params = this.lookaheadParams;
            Transition firstAnimation = params.a;
            Transition secondAnimation = params.b;
            AnimationOwner paramsOwner = params.c;
            EnterTransition paramsEnter = params.d;
            ExitTransition paramsExit = params.e;
            Transition layerAnimation = params.f;
            // A missing transition gives a null segment; each present one gets a pair of
            // EnterExitLambda over the params' enter and exit, numbered 0-3, and all three
            // segments end up in the IndicatorLayer handed to placement.
            SegmentImpl firstSegment = firstAnimation != null
                    ? firstAnimation.a(new EnterExitLambda(paramsEnter, paramsExit, 0), new EnterExitLambda(paramsEnter, paramsExit, 1))
                    : null;
            SegmentImpl secondSegment = secondAnimation != null
                    ? secondAnimation.a(new EnterExitLambda(paramsEnter, paramsExit, 2), new EnterExitLambda(paramsEnter, paramsExit, 3))
                    : null;
            if (paramsOwner.a.n() == EnterExitState.PreEnter) {
                Slide slide = paramsExit.a;
            } else {
                Slide slide = paramsExit.a;
            }
            SegmentImpl layerSegment = layerAnimation != null
                    ? layerAnimation.a(AnimationLambdas.LAYER_SPEC, new IndicatorLayer(null, paramsEnter, paramsExit, 2))
                    : null;
            IndicatorLayer layerBlock = new IndicatorLayer(firstSegment, secondSegment, layerSegment, 1);
            Placeable placeable = measurable.F(constraints);
            long measuredSize = (long) placeable.d << 32 | placeable.e & 4294967295L;
            long targetSize;
            // The recorded size is the target unless SizeState.a pairs it with the marker, in
            // which case the size just measured is the target; the target feeds all three
            // TransitionLambda instances and the alignment.
            if (!SizeState.a(this.lookaheadSize, Unspecified.UNSPECIFIED_SIZE)) {
                targetSize = this.lookaheadSize;
            } else {
                targetSize = measuredSize;
            }

            Transition sizeAnimation = this.sizeAnimation;
            if (sizeAnimation != null) {
                sizeSegment = sizeAnimation.a(this.sizeLambda, new TransitionLambda(this, targetSize, 0));
            }
            // The size transition's current value, or the measured size when there is no size
            // transition, passes through ConstraintsUtil.d with the incoming constraints to give
            // the reported size.
            long size = ConstraintsUtil.d(constraints, sizeSegment != null ? ((SizeState) sizeSegment.getValue()).a : measuredSize);

            Transition offsetAnimation = this.offsetAnimation;
            long offset = offsetAnimation != null
                    ? ((PackedSize) offsetAnimation.a(AnimationLambdas.OFFSET_SPEC, new TransitionLambda(this, targetSize, 1)).getValue()).a
                    : 0L;

            Transition extraAnimation = this.extraAnimation;
            long extraOffset;
            if (extraAnimation != null) {
                extraOffset = ((PackedSize) extraAnimation.a(this.extraLambda, new TransitionLambda(this, targetSize, 2)).getValue()).a;
            } else {
                extraOffset = 0L;
            }

            Brush alignment = this.alignment;
            // The alignment output, computed from the target and reported sizes in Ltr, or 0 when
            // no alignment is held, is combined with the extra offset through PackedSize.d.
            long placementOffset = PackedSize.d(alignment != null ? alignment.a(targetSize, size, LayoutDirection.Ltr) : 0L, extraOffset);
            return MeasureScope.g0($this$measure, (int) (size >> 32), (int) (size & 4294967295L), new SizedPlacement(placeable, placementOffset, offset, layerBlock));
        }
        // No transition is read on this path.
        Placeable placeable = measurable.F(constraints);
        return MeasureScope.g0($this$measure, placeable.d, placeable.e, new PlacementBlock(placeable, 2));
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Discards any size recorded before detaching.
        this.lookaheadSize = Unspecified.UNSPECIFIED_SIZE;
    }
}
