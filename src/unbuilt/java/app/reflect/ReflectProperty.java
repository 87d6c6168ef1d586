/*
 * Declares nothing; combines the receiverless property getter with the property base.
 */
package app.reflect;

public abstract interface ReflectProperty extends ReflectPropertyGetter, ReflectPropertyBase {
}
