/*
 * Turns a list of timed AnimationSpecFactory pairs into a SequencedAnimation, converting each
 * entry with the same converter and keeping list order.
 */
package keyframes;

import app.actions.AnimationSpecFactory;
import app.actions.TwoWayConverter;
import app.actions.VectorAnimation;

import java.util.ArrayList;

import kotlin.Pair;

public final class KeyframesSpec implements AnimationSpecFactory {
    public final ArrayList entries;

    public KeyframesSpec(ArrayList arrayList) {
        this.entries = arrayList;
    }

    @Override
    public final VectorAnimation toAnimation(TwoWayConverter twoWayConverter) {
        ArrayList arrayList = this.entries;
        // Presized to the input length, since every entry yields one output pair.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) arrayList.get(i);
            // intValue drops any fraction, and the long multiply that follows turns 5000 ms into
            // 5,000,000,000 ns without int overflow.
            int millis = ((Number) pair.d).intValue();
            // Start times are stored in milliseconds and converted to nanoseconds
            arrayList2.add(new Pair(Long.valueOf(millis * 1000000L), ((AnimationSpecFactory) pair.e).toAnimation(twoWayConverter)));
        }
        return new SequencedAnimation(arrayList2);
    }
}
