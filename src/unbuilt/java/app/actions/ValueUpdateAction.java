/*
 * Single-argument coroutine body that moves an AnimationHost to a given value. invoke makes a
 * fresh copy bound to the completion and runs it with Unit. The body calls AnimationHost.prepare,
 * computes the new value from the stored one with AnimationHost.calculate, and writes that one
 * value to both the animated value state and the target state. It returns Unit without suspending.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import continuation.Continuation;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt2;

public final class ValueUpdateAction extends SuspendLambda implements Function1 {

    public final AnimationHost owner;

    public final Object value;

    public ValueUpdateAction(AnimationHost owner, Object value, Continuation completion) {
        super(1, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(final Continuation completion) {
        return new ValueUpdateAction(owner, value, completion);
    }

    @Override
    public final Object invoke(final Object completion) {
        return ((ValueUpdateAction)create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result goes to ResultKt2.throwOnFailure before the host is touched.
        ResultKt2.throwOnFailure(result);
        final AnimationHost owner = this.owner;
        AnimationHost.prepare(owner);
        final Object newValue = AnimationHost.calculate(owner, value);
        owner.animatedValue.valueState.setValue(newValue);
        // Current and target receive the same object, so afterward the displayed value and the
        // target agree.
        owner.targetState.setValue(newValue);
        return Unit.INSTANCE;
    }
}
