/*
 * Abstract callback that gets a result together with the continuation to act on.
 */
package app.sequence;

import kotlin.coroutines.Continuation;

public abstract class ResumeHandler {
    public ResumeHandler() {}

    public abstract void handle(final Object result, final Continuation cont);

    /**
     * The int argument is ignored; this builds the same object as the no-argument constructor.
     */
    public ResumeHandler(int ignored) {}
}
