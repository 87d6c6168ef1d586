/*
 * Adds const and lateinit flags to the callable interface.
 */
package app.reflect;

public abstract interface ReflectPropertyBase extends ReflectCallable {

    boolean isConst();

    boolean isLateinit();
}
