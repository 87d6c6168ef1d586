/*
 * Executor whose behavior depends on kind. Kind 2 starts a new Thread for each command. Every
 * other kind, including the two shared constants with kinds 3 and 4, runs the command
 * synchronously on the calling thread.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor CALLER_THREAD = new DirectExecutor(3);
    public static final DirectExecutor SAME_THREAD = new DirectExecutor(4);
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        // Kinds 0, 1 and 3 have their own cases but act like the default branch.
        switch (kind) {
            case 0:
                command.run();
                break;
            case 1:
                command.run();
                break;
            case 2:
                new Thread(command).start();
                break;
			case 3:
                command.run();
                break;
            default:
            	command.run();
                break;
        }
    }
}
