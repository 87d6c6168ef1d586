/*
 * Boots the manifest's Application under Robolectric and checks that every non-scoped definition
 * in the started Koin graph resolves. Each failure is reported as the type's name and the deepest
 * cause in its chain. Failures that come only from missing caller parameters are ignored.
 */
package com.jalrivio.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class JalriVioApplicationTest {

    /**
     * Stopping Koin after each test lets the next application start call startKoin again.
     */
    @After
    fun stop() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun theManifestsApplicationStartsKoinAndEveryDefinitionResolves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(JalriVioApplication::class.java.name, app.applicationInfo.className)
        assertEquals(JalriVioApplication::class, app::class)

        val koin = GlobalContext.get()
        // distinct() counts a factory once even when it is registered under several keys. Scoped
        // definitions are skipped because they can only be resolved inside a scope.
        val failures = koin.instanceRegistry.instances.values.distinct()
            .filter { it.beanDefinition.kind != Kind.Scoped }
            .mapNotNull { factory ->
                val definition = factory.beanDefinition
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                    // a definition built from the caller's parameters (a screen's id, say) can't be made without them
                    ?.takeUnless { error -> generateSequence(error) { it.cause }.any { it.isMissingCallerParameter() } }
                    ?.let { "${definition.primaryType.qualifiedName}: ${generateSequence(it) { it.cause }.last()}" }
            }
        assertEquals(emptyList<String>(), failures)
    }
}

/**
 * An IndexOutOfBoundsException thrown from ParametersHolder also counts as a missing parameter. An
 * example is a definition that reads get(0) from empty parameters.
 */
private fun Throwable.isMissingCallerParameter() =
    this is NoParameterFoundException || this is DefinitionParameterException ||
        (this is IndexOutOfBoundsException && stackTrace.any { it.className.startsWith("org.koin.core.parameter.ParametersHolder") })
