/*
 * A receiver-based property that also exposes a setter and can assign values.
 */
package app.reflect;

public abstract interface ReflectMutableProperty extends ReflectProperty1, ReflectPropertyBase {

    ReflectSetterFunction getSetter();

    void set(Object receiver, Object value);
}
