/*
 * Adds external, infix, inline and operator flags to a callable that is also a
 * ComposeLambdaHolder.
 */
package app.reflect;

import ktorUtil.ComposeLambdaHolder;

public abstract interface ReflectFunction extends ReflectCallable, ComposeLambdaHolder {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
