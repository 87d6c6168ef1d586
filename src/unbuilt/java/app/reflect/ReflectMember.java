/*
 * Declares nothing itself; combines ProgressAnimation, IndicatorAnimationState and
 * IndicatorAnimatedValues into one type.
 */
package app.reflect;

public interface ReflectMember extends ProgressAnimation, IndicatorAnimationState, IndicatorAnimatedValues {
}
