/*
 * Pairs a width, boxed so it may be null, with drag-state constraints.
 */
package layout;

import app.actions.DragState;

public final class Sizing {
    public final Float width;
    public final DragState constraints;

    public Sizing(Float width, DragState constraints) {
        this.width = width;
        this.constraints = constraints;
    }
}
