/*
 * Adapts every task callback to a CountDownLatch. Success, failure, cancellation and completion
 * each count the latch down once, so a thread waiting on the latch wakes when the task settles.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownWaiter implements SuccessListener, FailureListener, CancelListener, OnCompleteListener {
	public final CountDownLatch latch;

	public CountDownWaiter(CountDownLatch latch) {
		this.latch = latch;
	}

	/**
	 * A latch of count one means the first callback of any kind releases waiters. Later callbacks
	 * leave the count at zero.
	 */
	public CountDownWaiter() {
		this.latch = new CountDownLatch(1);
	}

	@Override
	public final void onCanceled() {
		this.latch.countDown();
	}

	@Override
	public final void onComplete(Task task) {
		this.latch.countDown();
	}

	@Override
	public final void onFailure(Exception e) {
		this.latch.countDown();
	}

	@Override
	public final void onSuccess(Object o) {
		this.latch.countDown();
	}
}
