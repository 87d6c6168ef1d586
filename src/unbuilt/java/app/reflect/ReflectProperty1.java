/*
 * A property read through a receiver, via get, delegate lookup or its getter, and also usable as a
 * one-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public abstract interface ReflectProperty1 extends ReflectPropertyBase, Function1 {

    Object get(Object receiver);

    Object getDelegate(Object receiver);

    ReflectGetterFunction1 getGetter();
}
