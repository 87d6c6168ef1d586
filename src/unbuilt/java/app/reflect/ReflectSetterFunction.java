/*
 * Declares nothing; joins ReflectSetterBase with the two-argument Kotlin function type.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public abstract interface ReflectSetterFunction extends ReflectSetterBase, Function2 {
}
