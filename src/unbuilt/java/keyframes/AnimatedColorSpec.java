/*
 * Builds a color child animation for a two-state AnimationOwner inside a composition. Each boolean
 * state (target, current and derived target) selects a color from the segments' ColorTrack
 * keyframes, through CollectionsKt.R when true and K when false. A TwoWayConverter keyed on the
 * target color, the current state and two derived states are cached in composer slots and
 * recreated only when their inputs change or the slot is still empty. The start and target colors,
 * a spec chosen by SpecSelector and the converter then go to AnimationKt.childAnimation.
 */
package keyframes;

import app.actions.AnimationKt;
import app.actions.AnimationOwner;
import app.actions.AnimationSpecFactory;
import animation.ChildAnimationState;
import app.actions.TwoWayConverter;

import composeRuntime.DefaultSizes;

import composeUi.AnimatedState;
import composeUi.Composer;
import composeUi.ComposerEmpty;
import composeUi.ComposerEmptyKey;
import composeUi.ComposerImpl;
import composeUi.ComposerKt;
import composeUi.ValueState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import lambdas.KeyedFunction;

import snapshots.NotificationSet;
import snapshots.Snapshots;

import state.Logger2;

import transitions.ConverterLambda;
import transitions.StateReader;

import values.ValueKey;

public final class AnimatedColorSpec extends RefreshState {
    @Override
    public final AnimatedState animate(AnimationOwner holder, String str, int i, Composer composer, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opened here and closed just before the return; every startGroup below is paired with an
        // endGroup on the same path.
        composerImpl.startGroup(-2133734837);
        SpecSelector other2 = new SpecSelector(i, 0, this);
        // Keeps bits 1 to 3 of i2 and moves bits 4 to 6 up to 7 to 9; for example i2 = 0x76 gives
        // 0x6 | 0x380 = 0x386.
        int noAnimationsMode = i2 & 0xe | i2 << 3 & 0x380;
        ValueState targetState = holder.targetState;
        Logger2 scope = holder.currentState;
        boolean targetFlag = (Boolean) targetState.getValue();
        composerImpl.startGroup(1880460593);
        ArrayList segments = this.segments;
        long keyColor = targetFlag ? ((DefaultSizes) ((Keyframe) CollectionsKt.R(((ColorTrack) ((Segment) CollectionsKt.R(segments)).value).keyframes)).value).value
                : ((DefaultSizes) ((Keyframe) CollectionsKt.K(((ColorTrack) ((Segment) CollectionsKt.K(segments)).value).keyframes)).value).value;
        composerImpl.endGroup(false);
        ValueKey key = DefaultSizes.keyOf(keyColor);
        boolean keyChanged = composerImpl.changed(key);
        Object converterSlot = composerImpl.nextSlot();
        ComposerEmptyKey empty = ComposerEmpty.marker;
        // A new converter is built only on first use or when the color key changed; otherwise the
        // cached one is reused.
        if (keyChanged || converterSlot == empty) {
            ConverterLambda toVector = ConverterLambda.colorToVector;
            KeyedFunction fromVector = new KeyedFunction(key, 8);
            TwoWayConverter converter = new TwoWayConverter(toVector, fromVector);
            composerImpl.updateSlot(converter);
            converterSlot = converter;
        }
        TwoWayConverter typeConverter = (TwoWayConverter) converterSlot;
        // Moves bits 7 to 9 up to 10 to 12 and keeps bits 1 to 3, so 0x386 becomes 0x1c00 | 0x6 =
        // 0x1c06.
        int slotFlags = noAnimationsMode << 3 & 0x1c00 | noAnimationsMode & 0xe;
        Object currentSlot;
        if (!holder.isSeeking()) {
            composerImpl.startGroup(1666573488);
            // If the low bits xor 6 exceed 4 (for example low bits 0), the composer is asked
            // whether holder changed; low bits of 4 force a recompute, and 2 or 6 count as
            // unchanged.
            int ownerChanged = (slotFlags & 0xe ^ 6) > 4 && composerImpl.changed(holder) || (slotFlags & 6) == 4 ? 1 : 0;
            currentSlot = composerImpl.nextSlot();
            if (ownerChanged != 0 || currentSlot == empty) {
                // Read the current state without recording the read in the active snapshot
                NotificationSet snapshot = Snapshots.current();
                Function1 observer;
                if (snapshot != null) {
                    observer = snapshot.readObserver();
                } else {
                    observer = null;
                }
                NotificationSet previous = Snapshots.enter(snapshot);
                try {
                    currentSlot = scope.read();
                } finally {
                    // Runs in finally so the previous snapshot and its observer are restored even
                    // if read throws.
                    Snapshots.leave(snapshot, previous, observer);
                }
                composerImpl.updateSlot(currentSlot);
            }
            composerImpl.endGroup(false);
        } else {
            composerImpl.startGroup(1666827533);
            composerImpl.endGroup(false);
            // While seeking, the state is read directly on each call, with an empty group standing
            // in for the cached branch's group.
            currentSlot = scope.read();
        }
        boolean currentFlag = (Boolean) currentSlot;
        composerImpl.startGroup(1880460593);
        long initialColor = currentFlag ? ((DefaultSizes) ((Keyframe) CollectionsKt.R(((ColorTrack) ((Segment) CollectionsKt.R(segments)).value).keyframes)).value).value
                : ((DefaultSizes) ((Keyframe) CollectionsKt.K(((ColorTrack) ((Segment) CollectionsKt.K(segments)).value).keyframes)).value).value;
        composerImpl.endGroup(false);
        DefaultSizes initialValue = new DefaultSizes(initialColor);
        int ownerFlags = slotFlags & 0xe;
        int ownerBits = ownerFlags ^ 6;
        int targetChanged = ownerBits > 4 && composerImpl.changed(holder) || (slotFlags & 6) == 4 ? 1 : 0;
        Object targetSlot = composerImpl.nextSlot();
        if (targetChanged != 0 || targetSlot == empty) {
            targetSlot = ComposerKt.derived(new StateReader(holder, 2));
            composerImpl.updateSlot(targetSlot);
        }
        boolean derivedTargetFlag = (Boolean) ((AnimatedState) targetSlot).getValue();
        composerImpl.startGroup(1880460593);
        long targetColor = derivedTargetFlag ? ((DefaultSizes) ((Keyframe) CollectionsKt.R(((ColorTrack) ((Segment) CollectionsKt.R(segments)).value).keyframes)).value).value
                : ((DefaultSizes) ((Keyframe) CollectionsKt.K(((ColorTrack) ((Segment) CollectionsKt.K(segments)).value).keyframes)).value).value;
        composerImpl.endGroup(false);
        DefaultSizes targetValue = new DefaultSizes(targetColor);
        int specChanged = ownerBits > 4 && composerImpl.changed(holder) || (slotFlags & 6) == 4 ? 1 : 0;
        Object specSlot = composerImpl.nextSlot();
        if (specChanged != 0 || specSlot == empty) {
            specSlot = ComposerKt.derived(new StateReader(holder, 3));
            composerImpl.updateSlot(specSlot);
        }
        // Flags for childAnimation keep the owner bits and move bits 10 to 12 up to 16 to 18, so
        // slotFlags 0x1c06 gives 0x70006.
        ChildAnimationState animationState = AnimationKt.childAnimation(holder, initialValue, targetValue,
                (AnimationSpecFactory) other2.invoke(((AnimatedState) specSlot).getValue(), composerImpl, 0), typeConverter, composerImpl,
                ownerFlags | 0x70000 & slotFlags << 6);
        composerImpl.endGroup(false);
        return animationState;
    }
}
