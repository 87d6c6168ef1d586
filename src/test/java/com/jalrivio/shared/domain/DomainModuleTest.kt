/*
 * Builds a separate Koin application from domainModule() plus a module holding what it needs from
 * outside, then resolves three use cases to prove that their bindings and constructor arguments
 * are complete. The repositories are JDK dynamic proxies that answer null to every call, which is
 * enough because only construction is checked.
 */
package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.listings.interactors.OffersUseCase
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.GetNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.GetUserHasEnabled2FAUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class DomainModuleTest {

    /**
     * The handler returns null for any method; no method is called here, because resolving a use
     * case only passes the proxy to its constructor.
     */
    private inline fun <reified T : Any> repository(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    // The wallet screen gets the 2FA and extra-info flags, My offers gets OffersUseCase with its
    // dispatcher; each must be bound once in domainModule() with its constructor's arguments.
    @Test
    fun domainModuleResolvesTheUseCasesOfTheWalletAndOffersScreens() {
        // koinApplication keeps the container local to this test, so no global Koin instance is
        // started or left running.
        val koin = koinApplication {
            modules(
                domainModule(),
                module {
                    single { repository<DefinitionsRepositoryContract>() }
                    single { repository<ListingsRepositoryContract>() }
                    // Bound under CoroutineDispatcher, the type that constructors ask for; factory
                    // hands back Dispatchers.Default on each request.
                    factory<CoroutineDispatcher> { Dispatchers.Default }
                },
            )
        }.koin

        // koin.get throws if a definition or one of its arguments is missing, so a broken binding
        // usually fails here with an exception.
        assertNotNull(koin.get<GetNeedExtraInfoUseCase>())
        assertNotNull(koin.get<GetUserHasEnabled2FAUseCase>())
        assertNotNull(koin.get<OffersUseCase>())
    }
}
