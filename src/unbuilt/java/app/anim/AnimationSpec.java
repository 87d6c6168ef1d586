/*
 * Groups enter and exit transitions, a float wrapped in a new FloatState, and an AnimationHolder,
 * which is the one field that can be replaced.
 */
package app.anim;

import composeUi.FloatState;

public final class AnimationSpec {
    public AnimationHolder holder;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final FloatState scale;

    public AnimationSpec(EnterTransition enter, ExitTransition exit, float scale, AnimationHolder holder) {
        this.enter = enter;
        this.exit = exit;
        this.scale = new FloatState(scale);
        this.holder = holder;
    }
}
