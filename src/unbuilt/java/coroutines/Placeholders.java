/*
 * Holds a mutable current render handle, a singleton instance, and an empty handle built once with
 * null arguments.
 */
package coroutines;

import app.auth.options.RenderHandle;

import org.jetbrains.annotations.NotNull;

public final class Placeholders {

    public static RenderHandle current;

    @NotNull
    public static final Placeholders instance = new Placeholders();

    public static final RenderHandle empty;

    static {
        empty = new RenderHandle(null, null, null, 24);
    }
}
