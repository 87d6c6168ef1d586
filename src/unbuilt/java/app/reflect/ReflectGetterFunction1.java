/*
 * Declares nothing; joins ConfigHolder with the one-argument Kotlin function type.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public abstract interface ReflectGetterFunction1 extends ConfigHolder, Function1 {
}
