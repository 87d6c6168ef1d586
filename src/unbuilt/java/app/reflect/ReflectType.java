/*
 * Describes a type by its argument list, its classifier and whether it is nullable.
 */
package app.reflect;

import java.util.List;

public abstract interface ReflectType extends IndicatorAnimationState {

    List getArguments();

    IndicatorAnimatedValues getClassifier();

    boolean isMarkedNullable();
}
