/*
 * Immutable holder of six packed color longs, with equality that compares each pair through
 * DefaultSizes.areEqual and a hash that folds in all six.
 */
package app.ui.compose;

import androidx.camera.camera2.pipe.compat.a_2;
import composeRuntime.DefaultSizes;
import ktorUtil.SharedValue;
import ktorUtil.SharedValues;

public final class SixColorHolder {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public SixColorHolder(long j, long j2, long j3, long j4, long j5, long j6) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
        this.fifth = j5;
        this.sixth = j6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SixColorHolder)) {
            return false;
        }
        SixColorHolder sixColorHolder = (SixColorHolder) obj;
        // Compares the colors in declaration order and stops at the first pair that differs.
        return DefaultSizes.areEqual(this.first, sixColorHolder.first) && DefaultSizes.areEqual(this.second, sixColorHolder.second) && DefaultSizes.areEqual(this.third, sixColorHolder.third) && DefaultSizes.areEqual(this.fourth, sixColorHolder.fourth) && DefaultSizes.areEqual(this.fifth, sixColorHolder.fifth) && DefaultSizes.areEqual(this.sixth, sixColorHolder.sixth);
    }

    @Override
    public final int hashCode() {
        int i = DefaultSizes.hashSeed;
        SharedValue sharedValue = SharedValues.defaultValue;
        // Starts from first's Long.hashCode times 31 and folds in the second through the fifth
        // with a_2.d and multiplier 31, then adds sixth's Long.hashCode. equals and hashCode must
        // cover the same six fields.
        return Long.hashCode(this.sixth) + a_2.d(a_2.d(a_2.d(a_2.d(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third), 31, this.fourth), 31, this.fifth);
    }
}
