/*
 * Executor that forwards each command to an untyped handler, with kind choosing how the handler is
 * cast. Kinds 0 and 3 post to an android Handler. Kind 1 posts to the mainHandler of an
 * app.threading.MainThreadExecutor. Kind 2 wraps the command in a RunnableWrapper and hands it to
 * an Executor. Any other kind enqueues it on an EventHub queue.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import runnables.RunnableWrapper;

import app.measurement.EventHub;
import app.measurement.EventQueue;
import app.measurement.ServiceConnector;

public final class MainThreadExecutor implements Executor {
	public final int kind;
    public final Object handler;

    /**
     * The handler must have the type that execute expects for kind, or the cast there throws
     * ClassCastException.
     */
    public MainThreadExecutor(Object handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    public MainThreadExecutor() {
        this.kind = 0;
        this.handler = new Handler(Looper.getMainLooper());
        Looper.getMainLooper();
    }
    public MainThreadExecutor(Looper looper) {
        this.kind = 3;
        this.handler = new Handler(looper);
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((Handler) this.handler).post(command);
                break;
            case 1:
                ((app.threading.MainThreadExecutor) this.handler).mainHandler.post(command);
                break;
            case 2:
                ((Executor) this.handler).execute(new RunnableWrapper(0, command));
                break;
            case 3:
                ((Handler) this.handler).post(command);
                break;
            default: {
                // The handler must be a ServiceConnector whose hub is an EventHub, and its queue
                // goes through EventHub.checkInitialized before the command is enqueued.
                EventQueue queue = ((EventHub) ((ServiceConnector) this.handler).hub).queue;
                EventHub.checkInitialized(queue);
                queue.enqueue(command);
            }
        }
    }
}
