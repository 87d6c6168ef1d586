/*
 * Routes task completion to one stored target through an executor, with kind set by the
 * constructor used. The kinds are 0 for a cancel listener, 1 for a complete listener, 2 for a
 * failure listener, 3 for a success listener and 4 for a continuation with a result task. For
 * kinds 0 to 3, onComplete first tests the task state that kind cares about. It then reads
 * listener under lock and submits a runnable holding this dispatcher only if listener is non-null.
 */
package app.tasks;

import app.coroutines.RunnableTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import dispatch.ExecutorTask;

import runners.TaskRunnable;

public final class ListenerDispatcher
		implements OnCompleteCallback, SuccessListener, FailureListener, CancelListener{
	/**
	 * A private monitor for kinds 0 to 3. For kind 4 it holds the ThrowingContinuation and is
	 * never locked.
	 */
	public final Object lock;
	public final Executor executor;
	/**
	 * The listener for kinds 0 to 3, or for kind 4 the ReviewTask that receives the continuation's
	 * outcome.
	 */
	public final Object listener;
  public final int kind;

	public ListenerDispatcher(Executor executor, CancelListener cancel) {
		this.lock = new Object();
		this.executor = executor;
		this.listener = cancel;
    this.kind = 0;
	}
  
  public ListenerDispatcher(Executor executor, OnCompleteListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
        this.kind = 1;
    }
    public ListenerDispatcher(Executor executor, FailureListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
        this.kind = 2;
    }
    public ListenerDispatcher(Executor executor, SuccessListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
        this.kind = 3;
    }
  
  // Here the lock field holds the continuation and the listener field the result task
  public ListenerDispatcher(Executor executor, ThrowingContinuation cont, ReviewTask source) {
    this.executor = executor;
    this.lock = cont;
    this.listener = source;
    this.kind = 4;
  }

	@Override
	public final void onComplete(Task task) {
    switch(kind) {
        case 0:
        // Kind 0 acts only on canceled tasks; success and failure are ignored.
        if(task.isCanceled()) {
          Object object = this.lock;
          synchronized(object) {
            object = this.listener;
            if(object==null) return;
          }
          // Unlike the other kinds, this runnable gets no reference to the task.
          this.executor.execute(new RunnableTask(this, 2));
        } break;
      // Kind 1 dispatches for every outcome, with no state test.
      case 1: {
        Object object = this.lock;
        synchronized(object) {
          object = this.listener;
          if(object==null) return;
        }
        this.executor.execute(new TaskRunnable(this, task, false, 4));
      } break;
      // Kind 3 dispatches only for successful tasks.
      case 3:  if(task.isSuccessful()) {
        Object object = this.lock;
        synchronized(object) {
          object = this.listener;
          if(object==null) return;
        }
        this.executor.execute(new TaskRunnable(this, task, false, 5));
      } break;
      case 2: {
         // isSuccessful is also false for a canceled task, so the second test is needed. A
         // canceled task gives false && false and is skipped, leaving only failed tasks.
         if(!task.isSuccessful()&&!task.isCanceled()) {
         	Object object = this.lock;
          	 synchronized(object) {
            object = this.listener;
            if(object==null) return;
          }
          this.executor.execute(new ExecutorTask(this, task, false, 5)); 
         } break;
      }
      // Kind 4, and any kind without its own case, always submits, with no state test and no
      // listener check.
      default:
        this.executor.execute(new ExecutorTask(this, task, false, 6));
    }
	}

  /**
   * These three callbacks cast listener to ReviewTask, so they fit only the kind 4 layout; other
   * kinds throw ClassCastException here.
   */
  @Override
	public void onCanceled() {
    ((ReviewTask)listener).trySetCanceled();
	}

	@Override
	public void onFailure(Exception e) {
    ((ReviewTask)listener).setException(e);
	}

	@Override
	public void onSuccess(Object obj) {
    ((ReviewTask)listener).setResult(obj);
	}


}
