// Stand-in for the library runnable that app.tasks.MainThreadExecutor wraps each command in
// before handing it to its delegate executor (its library is not served here): it runs the command.
package runnables;

public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Runnable command;

    public RunnableWrapper(int kind, Runnable command) {
        this.kind = kind;
        this.command = command;
    }

    @Override
    public void run() {
        command.run();
    }
}
