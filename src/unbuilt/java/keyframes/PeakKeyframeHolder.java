/*
 * Stores a KeyframeSource with its NamedAnimation list and, once at construction, finds the
 * animation whose spec has the longest duration.
 */
package keyframes;

import java.util.ArrayList;

import sources.KeyframeSource;

public final class PeakKeyframeHolder {
    public final KeyframeSource source;
    public final ArrayList keyframes;
    // Longest duration among the named animations, or 0 when there are none
    public final int peakValue;

    public PeakKeyframeHolder(KeyframeSource source, ArrayList keyframes) {
        this.source = source;
        this.keyframes = keyframes;
        Object obj = null;
        if (!keyframes.isEmpty()) {
            obj = keyframes.get(0);
            // The scan starts from the first element and walks indexes 1 through the bound
            // returned by kotlin.collections.z.f.
            int maxDuration = ((NamedAnimation) obj).spec.duration();
            int lastIndex = kotlin.collections.z.f(keyframes);
            int i = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Object candidate = keyframes.get(i);
                    int candidateDuration = ((NamedAnimation) candidate).spec.duration();
                    // Strict comparison keeps the earliest of equal durations: for 200, 800, 800
                    // the element at index 1 wins and peakValue is 800.
                    if (maxDuration < candidateDuration) {
                        obj = candidate;
                        maxDuration = candidateDuration;
                    }
                    if (i == lastIndex) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        NamedAnimation keyframeAnimation = (NamedAnimation) obj;
        // duration() is called again on the chosen spec rather than reusing maxDuration.
        this.peakValue = keyframeAnimation != null ? keyframeAnimation.spec.duration() : 0;
    }
}
