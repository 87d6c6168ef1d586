@file:JvmName("DomainModuleKt")

package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionRequiredUseCase
import com.jalrivio.shared.domain.system.RegisterForNotificationsUseCase
import com.jalrivio.shared.domain.system.StorePushTokenUseCase
import com.jalrivio.shared.domain.timezones.interactors.GetTimezonesUseCase
import com.jalrivio.shared.domain.trader.interactors.GetTraderProfileUseCase
import com.jalrivio.shared.domain.trades.interactors.ActiveTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.IsOpenTradeVisibleUseCase
import com.jalrivio.shared.domain.trades.interactors.NotificationsReadAllUseCase
import com.jalrivio.shared.domain.trades.interactors.OpenTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.RecentlyChangedTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesHistoryUseCase
import com.jalrivio.shared.domain.trades.interactors.UnreadTradesCountUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileConsumedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileReceivedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.SharingFileUseCase
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.TwoFactorAuthCodeValidator
import com.jalrivio.shared.domain.validators.UsernameValidator
import org.koin.core.module.Module
import org.koin.core.scope.Scope

/**
 * get() resolves the constructor's parameter type from the started Koin graph; if nothing provides
 * that type, resolution fails at runtime, not at compile time.
 */
private fun timezones(module: Module) {
    module.factory {
        GetTimezonesUseCase(get())
    }
}

private fun trader(module: Module) {
    module.factory {
        GetTraderProfileUseCase(get())
    }
}

/**
 * Every use case is a factory, so each injection builds a fresh instance and none keeps state
 * between callers.
 */
private fun trades(module: Module) {
    module.factory {
        InitiateTradeUseCase(get())
    }

    module.factory {
        TradesHistoryUseCase(get())
    }

    module.factory {
        ActiveTradesUseCase(get())
    }

    module.factory {
        RecentlyChangedTradesUseCase(get())
    }

    module.factory {
        UnreadTradesCountUseCase(get())
    }

    // Both arguments are resolved by the constructor's parameter types, so each type needs exactly
    // one definition in the graph.
    module.factory {
        OpenTradeUseCase(get(), get())
    }

    module.factory {
        IsOpenTradeVisibleUseCase(get())
    }

    module.factory {
        SharingFileUseCase(get())
    }

    module.factory {
        OnSharingFileReceivedUseCase(get())
    }

    module.factory {
        OnSharingFileConsumedUseCase(get())
    }

    module.factory {
        NotificationsReadAllUseCase(get())
    }
}

private fun validators(module: Module) {
    // These are objects, so each factory call hands back the same instance; factory and single
    // behave alike here.
    module.factory { PasswordValidator }

    module.factory { EmailValidator }

    module.factory { UsernameValidator }

    module.factory { TwoFactorAuthCodeValidator }
}

// System use cases built from the system repository resolved in the scope.
private fun Scope.notificationPermissionRequiredUseCase(): NotificationPermissionRequiredUseCase =
    NotificationPermissionRequiredUseCase(
        get(),
    )

/**
 * Runs against the caller's scope, so it works inside any definition lambda, whose receiver is a
 * Scope.
 */
private fun Scope.registerForNotificationsUseCase(): RegisterForNotificationsUseCase =
    RegisterForNotificationsUseCase(
        get(),
    )

private fun Scope.storePushTokenUseCase(): StorePushTokenUseCase =
    StorePushTokenUseCase(
        get(),
    )

private fun Scope.deleteSharedFileUseCase(): DeleteSharedFileUseCase =
    DeleteSharedFileUseCase(
        get(),
    )
