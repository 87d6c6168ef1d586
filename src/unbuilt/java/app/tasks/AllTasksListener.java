/*
 * Combines the outcomes of a fixed number of tasks into one ReviewTask. Each callback raises its
 * own counter under lock and then calls checkComplete, which settles resultSource once the three
 * counters add up to totalCount. A recorded failure wins over cancellation, and cancellation wins
 * over success. The combined task therefore gets a null result only when every task succeeded.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements SuccessListener, FailureListener, CancelListener {
	public int canceledCount;
	public final Object lock = new Object();
	public final int totalCount;
	public int successCount;
	public int failureCount;
	/**
	 * Only the latest failure is kept, because each onFailure overwrites it.
	 */
	public Exception failure;
	public boolean canceled;
	public final ReviewTask resultSource;

	public AllTasksListener(int total, ReviewTask resultSource) {
		this.totalCount = total;
		this.resultSource = resultSource;
	}

	/**
	 * Every caller holds lock, because the counters are read here without synchronizing. Example:
	 * with a total of 3 and one success, one failure and one cancel, the task fails with "1 out of
	 * 3 underlying tasks failed" wrapping that failure.
	 */
	public final void checkComplete() {
		// Equality rather than >= means callbacks beyond totalCount never settle resultSource a
		// second time.
		if (this.successCount + this.failureCount + this.canceledCount == this.totalCount) {
			if (this.failure != null) {
				int failed = this.failureCount;
				int total = this.totalCount;
				StringBuilder message = new StringBuilder(String.valueOf(failed).length()
						+ String.valueOf(total).length() + 24);
				message.append(failed);
				message.append(" out of ");
				message.append(total);
				message.append(" underlying tasks failed");
				this.resultSource.setException(new ExecutionException(message.toString(), this.failure));
			} else if (this.canceled) {
				// Reached only when no task failed but at least one was canceled.
				this.resultSource.trySetCanceled();
			} else {
				this.resultSource.setResult(null);
			}
		}
	}

	@Override
	public final void onCanceled() {
		synchronized (this.lock) {
			int count = this.canceledCount;
			this.canceledCount = count + 1;
			this.canceled = true;
			this.checkComplete();
			return;
		}
	}

	@Override
	public final void onFailure(Exception e) {
		synchronized (this.lock) {
			int count = this.failureCount;
			this.failureCount = count + 1;
			this.failure = e;
			this.checkComplete();
			return;
		}
	}

	@Override
	public final void onSuccess(Object o) {
		synchronized (this.lock) {
			int count = this.successCount;
			this.successCount = count + 1;
			this.checkComplete();
		}
	}
}
