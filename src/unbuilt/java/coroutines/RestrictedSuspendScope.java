/*
 * Base for continuations that may only suspend within a restricted scope, so they run without any
 * coroutine context. The constructor rejects a completion with another context and getContext
 * always reports the empty context.
 */
package coroutines;

import continuations.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendScope extends BaseContinuation {
    public RestrictedSuspendScope(Continuation completion) {
        super(completion);
        // A null completion passes; any other must carry exactly the empty context instance,
        // compared by identity.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @NotNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
