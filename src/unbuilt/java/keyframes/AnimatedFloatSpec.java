/*
 * Builds a float child animation for a two-state AnimationOwner inside a composition, reading
 * start and target floats from the segments' FloatTrack keyframes through CollectionsKt.R when the
 * state is true and K when false. It uses the shared floatConverter, so no converter slot is kept;
 * the current state, the derived target state and the derived spec state are the only remembered
 * slots. Each is recomputed only when the owner is seen as changed or its slot is empty, and the
 * spec comes from SpecSelector.
 */
package keyframes;

import app.actions.AnimationKt;
import app.actions.AnimationOwner;
import app.actions.AnimationSpecFactory;
import animation.ChildAnimationState;
import app.actions.TwoWayConverter;

import composeUi.AnimatedState;
import composeUi.Composer;
import composeUi.ComposerEmpty;
import composeUi.ComposerEmptyKey;
import composeUi.ComposerImpl;
import composeUi.ComposerKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import snapshots.NotificationSet;
import snapshots.Snapshots;

import state.Logger2;

import transitions.StateReader;

public final class AnimatedFloatSpec extends RefreshState {
    @Override
    public final AnimatedState animate(AnimationOwner animationOwner, String str, int i, Composer composer, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(2006928772);
        SpecSelector specSelector = new SpecSelector(i, 0, this);
        // Keeps bits 1 to 3 of i2 and shifts bits 4 to 6 up to 7 to 9, so i2 = 6 stays 6.
        int groupFlags = i2 & 0xe | i2 << 3 & 0x380;
        TwoWayConverter floatConverter = AnimationKt.floatConverter;
        // Shifts bits 7 to 9 up to 10 to 12; a groupFlags of 0x380 becomes 0x1c00.
        int slotFlags = groupFlags << 3 & 0x1c00 | groupFlags & 0xe;
        boolean seeking = animationOwner.isSeeking();
        Logger2 logger2 = animationOwner.currentState;
        ComposerEmptyKey empty = ComposerEmpty.marker;
        Object currentSlot;
        if (!seeking) {
            composerImpl.startGroup(1666573488);
            // The composer is consulted only when the low bits xor 6 exceed 4; low bits of 4 force
            // a recompute without asking.
            int ownerChanged = (slotFlags & 0xe ^ 6) > 4 && composerImpl.changed(animationOwner) || (slotFlags & 6) == 4 ? 1 : 0;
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
                    currentSlot = logger2.read();
                } finally {
                    // Undoes enter even when read throws, restoring the previous snapshot and its
                    // read observer.
                    Snapshots.leave(snapshot, previous, observer);
                }
                composerImpl.updateSlot(currentSlot);
            }
            composerImpl.endGroup(false);
        } else {
            composerImpl.startGroup(1666827533);
            composerImpl.endGroup(false);
            // Seeking skips caching: the current state is read on every call, and an empty group
            // stands in for the cached branch's group.
            currentSlot = logger2.read();
        }
        // The current state must be a Boolean; any other value fails the cast.
        boolean currentFlag = (Boolean) currentSlot;
        composerImpl.startGroup(-1743438372);
        ArrayList arrayList = this.segments;
        float initialFloat = currentFlag ? ((Number) ((Keyframe) CollectionsKt.R(((FloatTrack) ((Segment) CollectionsKt.R(arrayList)).value).keyframes)).value).floatValue() : ((Number) ((Keyframe) CollectionsKt.K(((FloatTrack) ((Segment) CollectionsKt.K(arrayList)).value).keyframes)).value).floatValue();
        composerImpl.endGroup(false);
        Float initialValue = initialFloat;
        int ownerFlags = slotFlags & 0xe;
        int ownerBits = ownerFlags ^ 6;
        // The same owner test decides whether the derived target reader, built from StateReader
        // with argument 4, is recreated.
        int targetChanged = ownerBits > 4 && composerImpl.changed(animationOwner) || (slotFlags & 6) == 4 ? 1 : 0;
        Object targetSlot = composerImpl.nextSlot();
        if (targetChanged != 0 || targetSlot == empty) {
            targetSlot = ComposerKt.derived(new StateReader(animationOwner, 4));
            composerImpl.updateSlot(targetSlot);
        }
        boolean targetFlag = (Boolean) ((AnimatedState) targetSlot).getValue();
        composerImpl.startGroup(-1743438372);
        float targetFloat = targetFlag ? ((Number) ((Keyframe) CollectionsKt.R(((FloatTrack) ((Segment) CollectionsKt.R(arrayList)).value).keyframes)).value).floatValue() : ((Number) ((Keyframe) CollectionsKt.K(((FloatTrack) ((Segment) CollectionsKt.K(arrayList)).value).keyframes)).value).floatValue();
        composerImpl.endGroup(false);
        Float targetValue = targetFloat;
        int specChanged = ownerBits > 4 && composerImpl.changed(animationOwner) || (slotFlags & 6) == 4 ? 1 : 0;
        Object specSlot = composerImpl.nextSlot();
        if (specChanged != 0 || specSlot == empty) {
            specSlot = ComposerKt.derived(new StateReader(animationOwner, 5));
            composerImpl.updateSlot(specSlot);
        }
        // Flags keep the owner bits plus bits 10 to 12 moved up to 16 to 18, so slotFlags 0x1c06
        // yields 0x70006.
        ChildAnimationState animationState = AnimationKt.childAnimation(animationOwner, initialValue, targetValue,
                (AnimationSpecFactory) specSelector.invoke(((AnimatedState) specSlot).getValue(), composerImpl, 0), floatConverter, composerImpl,
                ownerFlags | slotFlags << 6 & 0x70000);
        // Closes the group opened at the top before returning.
        composerImpl.endGroup(false);
        return animationState;
    }
}
