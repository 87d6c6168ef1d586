/*
 * Sends a completed task through the executor for the continuation step. It also forwards success,
 * failure and cancellation straight to the source ReviewTask. For kind 0, onComplete wraps this
 * dispatcher and the task in a TaskRunnable; for any other kind it uses an ExecutorTask.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import dispatch.ExecutorTask;

import runners.TaskRunnable;

public final class ForwardingDispatcher
		implements OnCompleteCallback, SuccessListener, FailureListener, CancelListener {
	public final Executor executor;
  public final Continuation continuation;
	public final ReviewTask source;
  public final int kind;


	/**
	 * kind only chooses which runnable type onComplete builds; the other three callbacks ignore
	 * it.
	 */
	public ForwardingDispatcher(Executor executor, Continuation continuation, ReviewTask source, int kind) {
     this.kind = kind;
    this.executor = executor;
		this.continuation = continuation;
		this.source = source;
  
	}

	@Override
	public final void onComplete(Task task) {
    switch(kind) {
    	case 0:
			this.executor.execute(new TaskRunnable(this, task, false, 3));
			break;
      default:
      this.executor.execute(new ExecutorTask(this, task, false, 4));
    }
	}
  
  @Override
	public void onCanceled() {
		source.trySetCanceled();
	}

	@Override
	public void onFailure(Exception e) {
		source.setException(e);
	}

	@Override
	public void onSuccess(Object obj) {
		source.setResult(obj);
	}


}
