/*
 * Holds one float constant, computed once at class load as ln(0.78) divided by ln(0.9).
 */
package app.anim;

public abstract class FlingConstants {
    public static final float DECELERATION_RATE;

    static {
        DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    }
}
