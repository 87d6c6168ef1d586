/*
 * Registers the trade feature's dependencies with Koin in two layers: data definitions (API
 * clients, a database client, a cache and repositories bound to their domain contracts) and UI
 * definitions that build the two view models. Each get call resolves lazily when an instance is
 * requested, so repositories are wired through contracts rather than concrete classes. The cache
 * and the sharing-file repository are singletons; everything else is a factory that yields a new
 * instance per resolution. The dispatcher, the session and definitions repositories and the use
 * cases are not declared here, so another loaded module must provide them or resolution fails at
 * runtime.
 */
package com.jalrivio.shared.features.trade.di

import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.trades.OpenTradeInput
import com.jalrivio.shared.domain.trades.TradesInput
import com.jalrivio.shared.domain.trades.interactors.ActiveTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.NotificationsReadAllUseCase
import com.jalrivio.shared.domain.trades.interactors.OpenTradeRepositoryContract
import com.jalrivio.shared.domain.trades.interactors.OpenTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.RecentlyChangedTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesHistoryUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.jalrivio.shared.domain.trades.interactors.VisibleOpenTradeContract
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileConsumedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.SharingFileRepositoryContract
import com.jalrivio.shared.domain.trades.interactors.share.SharingFileUseCase
import com.jalrivio.shared.features.push.NotificationsClient
import com.jalrivio.shared.features.trade.data.ChatApi
import com.jalrivio.shared.features.trade.data.OpenTradeRepository
import com.jalrivio.shared.features.trade.data.SharingFileRepository
import com.jalrivio.shared.features.trade.data.TradeApi
import com.jalrivio.shared.features.trade.data.TradesRepository
import com.jalrivio.shared.features.trade.data.VisibleOpenTradeCache
import com.jalrivio.shared.features.trade.data.VisibleOpenTradeRepository
import com.jalrivio.shared.features.trade.data.history.TradesDatabaseClient
import com.jalrivio.shared.features.trade.ui.open.OpenTradeViewModel
import com.jalrivio.shared.features.trade.ui.trades.TradesViewModel
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.storage.database.DatabaseClient
import com.jalrivio.shared.storage.files.FileReader
import com.jalrivio.shared.storage.files.FileWriter

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loading this one module registers both the data and the UI definitions together.
 */
val tradeFeature: Module = module {
    dataModule()
    uiModule()
}

private fun Module.dataModule() {
    factory { TradesDatabaseClient(get<DatabaseClient>()) }
    factory { TradeApi(get<JalriVioClient>()) }
    factory { ChatApi(get<JalriVioClient>(), get<FileReader>()) }

    // A single instance so that VisibleOpenTradeRepository and OpenTradeRepository read and write
    // the same cache; as a factory each would get its own copy and never see the other's writes.
    single { VisibleOpenTradeCache() }
    factory<VisibleOpenTradeContract> { VisibleOpenTradeRepository(get<VisibleOpenTradeCache>()) }

    // Declared against the contract type, so consumers asking for TradesRepositoryContract get
    // this implementation, newly built on each request.
    factory<TradesRepositoryContract> {
        TradesRepository(
            get<TradeApi>(),
            get<SessionRepositoryContract>(),
            get<TradesDatabaseClient>(),
            get<DefinitionsRepositoryContract>(),
            get<NotificationsClient>(),
            get<CoroutineDispatcher>(),
        )
    }

    // Resolving this also builds a separate TradesRepository through the factory above, while the
    // cache it receives is the shared singleton.
    factory<OpenTradeRepositoryContract> {
        OpenTradeRepository(
            get<TradeApi>(),
            get<ChatApi>(),
            get<SessionRepositoryContract>(),
            get<DefinitionsRepositoryContract>(),
            get<VisibleOpenTradeCache>(),
            get<TradesRepositoryContract>(),
            get<FileWriter>(),
            get<CoroutineDispatcher>(),
        )
    }

    // One instance backs every resolution of the contract for the life of the Koin container.
    single<SharingFileRepositoryContract> { SharingFileRepository() }
}

private fun Module.uiModule() {
    // params[0] must be a TradesInput supplied by the caller as a parameter when requesting the
    // view model; a missing or differently typed parameter makes resolution throw.
    factory { params ->
        val input: TradesInput = params[0]
        val tradesHistoryUseCase = get<TradesHistoryUseCase>()
        val activeTradesUseCase = get<ActiveTradesUseCase>()
        val recentlyChangedTradesUseCase = get<RecentlyChangedTradesUseCase>()
        val sharingFileUseCase = get<SharingFileUseCase>()
        val onSharingFileConsumedUseCase = get<OnSharingFileConsumedUseCase>()
        val deleteSharedFileUseCase = get<DeleteSharedFileUseCase>()
        // Resolved before the read-all use case, though passed after it
        val dispatcher = get<CoroutineDispatcher>()
        val notificationsReadAllUseCase = get<NotificationsReadAllUseCase>()
        TradesViewModel(
            input,
            tradesHistoryUseCase,
            activeTradesUseCase,
            recentlyChangedTradesUseCase,
            sharingFileUseCase,
            onSharingFileConsumedUseCase,
            deleteSharedFileUseCase,
            notificationsReadAllUseCase,
            dispatcher,
        )
    }
    // Expects an OpenTradeInput as the first parameter, like the trades view model, and resolves
    // its use cases inline in constructor order.
    factory { params ->
        val input: OpenTradeInput = params[0]
        OpenTradeViewModel(
            input,
            get<OpenTradeUseCase>(),
            get<OnSharingFileConsumedUseCase>(),
            get<CopyToClipboardUseCase>(),
            get<DeleteSharedFileUseCase>(),
        )
    }
}
