/*
 * Holds one two-argument function in a final public field.
 */
package app.anim;

import kotlin.jvm.functions.Function2;

public final class AnimationHolder {
    public final Function2 animation;

    public AnimationHolder(Function2 animation) {
        this.animation = animation;
    }
}
