/*
 * Coroutine body whose work is chosen by kind. Kind 0 runs a Function0 owner, kind 1 computes a
 * result for a CoroutineHost and stores it on the host, and any other kind calls clearFocus on its
 * owner. invoke builds a fresh runner through create, with the same kind and owner bound to the
 * given completion, and runs its body at once with Unit. No body returns the suspended marker, so
 * each call completes in one step.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.compose.FocusController;
import app.ui.compose.Marker;

import compute.CoroutineHost;
import compute.ResultCalculator;

import continuation.Continuation;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt2;

public final class SuspendRunner extends SuspendLambda implements Function2 {

    public final int kind;

    public final Object owner;

    public SuspendRunner(Object owner, Continuation completion, int kind) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        switch (kind) {
            case 0:
                return new SuspendRunner((Function0)owner, completion, 0);
            case 1:
                return new SuspendRunner((CoroutineHost)owner, completion, 1);
            default:
                return new SuspendRunner((Marker)owner, completion, 2);
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final int kind = this.kind;
        final CoroutineScope coroutineScope = (CoroutineScope)scope;
        final Continuation completion = (Continuation)continuation;
        switch (kind) {
            case 0:
                return ((SuspendRunner)create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendRunner)create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendRunner)create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int kind = this.kind;
        final Object owner = this.owner;
        switch (kind) {
            case 0: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each branch first passes the incoming result to ResultKt2.throwOnFailure, then
                // does its work.
                ResultKt2.throwOnFailure(result);
                ((Function0)owner).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt2.throwOnFailure(result);
                final CoroutineHost host = (CoroutineHost)owner;
                // The computed value is written to host.result and also returned as this
                // coroutine's result.
                return host.result = ResultCalculator.calculate(host.input, host.config);
            }
            default: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt2.throwOnFailure(result);
                ((FocusController)owner).clearFocus();
                return Unit.INSTANCE;
            }
        }
    }
}
