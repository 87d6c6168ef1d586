/*
 * Immutable value holder for five floats, with equality that compares each pair through
 * ScreenState.areEqual and a hash built from all five fields.
 */
package app.ui.compose;

import units.ScreenState;
import unnamed.HashCombiner;

public final class FiveFloatValues {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;

    public FiveFloatValues(float f, float f2, float f3, float f4, float f5) {
        this.first = f;
        this.second = f2;
        this.third = f3;
        this.fourth = f4;
        this.fifth = f5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FiveFloatValues)) {
            return false;
        }
        FiveFloatValues fiveFloatValues = (FiveFloatValues) obj;
        // Compares the fields in declaration order and stops at the first pair that differs.
        return ScreenState.areEqual(this.first, fiveFloatValues.first) && ScreenState.areEqual(this.second, fiveFloatValues.second) && ScreenState.areEqual(this.third, fiveFloatValues.third) && ScreenState.areEqual(this.fourth, fiveFloatValues.fourth) && ScreenState.areEqual(this.fifth, fiveFloatValues.fifth);
    }

    @Override
    public final int hashCode() {
        // Starts from first's hash times 31 and folds in the second, third and fourth through
        // HashCombiner.mixFloat with multiplier 31, then adds the fifth's Float.hashCode. Any
        // field added to equals must also be added here.
        return Float.hashCode(this.fifth) + HashCombiner.mixFloat(this.fourth, HashCombiner.mixFloat(this.third, HashCombiner.mixFloat(this.second, Float.hashCode(this.first) * 31, 31), 31), 31);
    }
}
