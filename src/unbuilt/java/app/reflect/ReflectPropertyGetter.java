/*
 * A property read without a receiver, also usable as a no-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public abstract interface ReflectPropertyGetter extends ReflectPropertyBase, Function0 {

    Object get();

    Object getDelegate();

    ReflectGetterFunction getGetter();
}
