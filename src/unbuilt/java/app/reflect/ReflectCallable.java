/*
 * Interface for a callable that can be invoked with positional arguments or an argument map, and
 * that reports its name, signature parts, visibility and modifier flags.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface ReflectCallable extends IndicatorAnimationState {

    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
