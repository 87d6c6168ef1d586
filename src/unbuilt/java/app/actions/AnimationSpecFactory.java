/*
 * Animation spec that can build a VectorAnimation from a TwoWayConverter.
 */
package app.actions;

public interface AnimationSpecFactory extends AnimationSpec2 {
    VectorAnimation toAnimation(TwoWayConverter converter);
}
