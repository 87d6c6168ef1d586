/*
 * Lets a caller walk frames upward, each exposing its stack-trace element.
 */
package coroutines;

public interface StackFrame {
    public StackFrame getCallerFrame();
    public StackTraceElement getStackTraceElement();
}
