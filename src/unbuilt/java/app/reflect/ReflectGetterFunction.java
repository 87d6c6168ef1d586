/*
 * Declares nothing; joins ConfigHolder with the no-argument Kotlin function type.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public abstract interface ReflectGetterFunction extends ConfigHolder, Function0 {
}
