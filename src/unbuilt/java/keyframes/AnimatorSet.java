/*
 * Composite Background that runs child animations either together or one after another, chosen by
 * ConfigHolder ordinal 0 or 1; any other ordinal throws NoWhenBranchException. The total duration
 * is computed once in the constructor, and addTo forwards each child to the same HashSlots with a
 * start offset. For durations 300, 500 and 200, together gives 500 and in sequence 1000.
 */
package keyframes;

import java.util.ArrayList;
import java.util.Iterator;

import slots.HashSlots;

public final class AnimatorSet extends Background {
    public final ArrayList animators;
    public final ConfigHolder ordering;
    /**
     * Fixed at construction; changes to the animators list afterwards do not update it.
     */
    public final int totalDuration;

    public AnimatorSet(ArrayList arrayList, ConfigHolder configHolder) {
        this.animators = arrayList;
        this.ordering = configHolder;
        int total = 0;
        switch (configHolder.ordinal()) {
            case 0:
                // Played together: the longest animator decides the duration
                Object next = null;
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    next = it.next();
                    if (it.hasNext()) {
                        int best = ((Background) next).duration();
                        do {
                            Object next2 = it.next();
                            int candidateDuration = ((Background) next2).duration();
                            // Strict comparison keeps the first child when several share the
                            // longest duration; an empty list leaves next null and total 0.
                            if (best < candidateDuration) {
                                next = next2;
                                best = candidateDuration;
                            }
                        } while (it.hasNext());
                    }
                }
                Background animator2 = (Background) next;
                if (animator2 != null) {
                    total = animator2.duration();
                }
                break;
            case 1:
                // Played in sequence: the durations add up
                Iterator it2 = arrayList.iterator();
                int common = 0;
                while (it2.hasNext()) {
                    // An empty list sums to 0.
                    common += ((Background) it2.next()).duration();
                }
                total = common;
                break;
            default:
                throw new ktorUtil.NoWhenBranchException(0);
        }
        this.totalDuration = total;
    }

    @Override
    public final void addTo(HashSlots holder, int i, int i2) {
        ConfigHolder order = this.ordering;
        int ordinal = order.ordinal();
        ArrayList arrayList = this.animators;
        switch (ordinal) {
            case 0:
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Background animation = (Background) it.next();
                    // Together: every child starts at the same offset i2.
                    animation.addTo(holder, i, i2);
                }
                return;
            case 1:
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Background animation2 = (Background) it2.next();
                    animation2.addTo(holder, i, i2);
                    // Sequence: the offset grows by each child's duration, so i2 = 100 with
                    // durations 300 and 500 starts them at 100 and 400.
                    i2 += animation2.duration();
                }
                return;
            default:
                throw new ktorUtil.NoWhenBranchException(0);
        }
    }

    @Override
    public final int duration() {
        return this.totalDuration;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AnimatorSet)) {
                return false;
            }
            AnimatorSet animatorSet2 = (AnimatorSet) other;
            // ordering is compared by reference, and the animator lists element by element.
            if (!this.animators.equals(animatorSet2.animators) || this.ordering != animatorSet2.ordering) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Combines the same two fields as equals, so equal sets hash alike.
        return this.ordering.hashCode() + (this.animators.hashCode() * 31);
    }

    public final String toString() {
        return "AnimatorSet(animators=" + this.animators + ", ordering=" + this.ordering + ")";
    }
}
