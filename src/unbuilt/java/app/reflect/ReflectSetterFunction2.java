/*
 * Declares nothing; joins the property base with the two-argument Kotlin function type.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public abstract interface ReflectSetterFunction2 extends ReflectPropertyBase, Function2 {
}
