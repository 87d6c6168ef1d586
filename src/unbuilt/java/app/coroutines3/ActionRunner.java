/*
 * Continuation state for a suspended lock call on a MutexOwner. When it resumes, invokeSuspend
 * stores the incoming result, flags label and calls owner.lock again, passing itself. Through that
 * argument the lock call gets the saved label, result and mutex back, so it can continue where it
 * stopped.
 */
package app.coroutines3;

import coroutines.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ActionRunner extends ContinuationImpl {
	public Mutex mutex;

	public Object registeredSelect;

	public Object result;
	public int label;
	public final MutexOwner owner;

	public ActionRunner(MutexOwner o, ContinuationImpl completion) {
		super(completion);
		this.owner = o;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Marks the continuation as resumed before re-entering the suspend function
		label |= Integer.MIN_VALUE;
		return owner.lock(null, this);
	}
}
