/*
 * Declares Koin dependency-injection modules that tell the container how to build the domain use
 * cases, grouped by feature into top-level module values. Most entries are factory definitions, so
 * every injection builds a fresh use case, and the constructor arguments are looked up by type
 * with get() at that moment. The two single entries keep one shared instance for the container's
 * lifetime instead. None of these values does anything until it is loaded into a started Koin
 * application, and a dependency that no loaded module defines shows up only when its entry is
 * first resolved, not when the module is declared.
 */
package com.jalrivio.shared.domain

import org.koin.core.module.Module
import org.koin.dsl.module


val fileOperationsModule = module {
    // A single keeps one fileOperations() result for the whole container, so every consumer shares
    // the same instance; the call runs once, when the entry is first resolved.
    single { fileOperations() }

}

val auth = module {
    // Each get() here is resolved by the type of the constructor parameter, so swapping or adding
    // a parameter changes which definition must exist in some loaded module.
    factory { AuthLogin(get()) }
    factory { AuthSendCode(get()) }
    factory { AuthTrackRestore(get()) }
    factory { AuthVerifyEmail(get()) }
    // The four get() calls are resolved one by one by parameter type, so they can be four
    // different dependencies, and all four must be defined in loaded modules or building the use
    // case fails.
    factory { InitAppUseCase(get(), get(), get(), get()) }
    factory { AuthLogonOAuth(get()) }
    factory { AuthVerifyToken(get()) }
    factory { SendEmailRestore(get()) }
    factory { AuthLogOut(get()) }
    factory { AuthCompleteRestore(get()) }
    factory { IsUserRegister(get()) }
    factory { ChangePassword(get()) }
}


val support = module {
    factory { AddAttachmentSupportMessageUseCase(get()) }
    factory { AddMessageSupportUseCase(get()) }
    factory { CreateTicketSupportUseCase(get()) }
    factory { DeleteMessageSupportUseCase(get()) }
    factory { GetMessagesListSupportUseCase(get()) }
    factory { GetTicketsListUseCase(get()) }
    factory { OpenTicketSupportUseCase(get()) }
}

val wallet = combineModules {
    factory {
        CreateHDWallet(get())
    }

    factory {
        WalletEthSend(get())
    }
    factory {
        GetChainListUseCase(get())
    }

    factory {
        WalletTokenSend(get())
    }

    factory {
        SendBetweenWallets(get())
    }

    factory {
        BuyWithController(get())
    }

    factory {
        BalanceTotalUseCase(
            get()
        )
    }
    factory { DepositWallet(get()) }

    factory {
        GetWalletsList(get())
    }

    factory {
        // GetBalanceUseCase is built with no arguments, so this entry needs nothing else from the
        // graph, unlike its neighbours.
        GetBalanceUseCase()
    }

    factory {
        BuyWithHistoryUseCase(get())
    }
}

val news = module {
    factory { GetNewsUseCase(get()) }
    factory { GetImageNewsUseCase(get()) }
}

private fun staking(module: Module) = module.factory { StakingUseCase(get()) }

private fun currencies(module: Module) = module.factory { GetCurrenciesListUseCase(get()) }

private fun monetization(module: Module) = module.factory { WatchRewardedAd(get()) }

private fun newStaking(module: Module) {
    with(module) {
        factory { NewStakeToken(get()) }

        factory { GetStakingsList(get()) }

        factory { ClaimRewardNewStaking(get()) }
        factory { WithdrawNewStaking(get()) }
        factory { AddMoneyNewStaking(get()) }
        factory { HasStakingPositionUseCase(get()) }
        factory { GetListToasterCloneVestsChainUseCase(get()) }
        factory { GetStatusTxDepositApprove(get()) }
        factory { GetTransactionsByRaydiumApr(get()) }
        factory { StakeResultUseCase(get()) }
        factory { ListStakingIgnoredPoolUseCase(get()) }
    }
}
private fun userApps(module: Module) {
    with(module) {
        factory { GetMyAssetsUseCase(get()) }
        factory { GetCommentsUseCase(get()) }
        factory { InstallAppToDevice(get()) }
        factory { LoadingAppToDevice(get()) }
        factory { SendMessageUseCase(get()) }
        factory { LoadAllAppDetailsUseCase(get()) }
        factory { GetListMyAppsUseCase(get()) }
        factory { SetRatingUseCase(get()) }
        factory { GetAvatarsAvailableUseCase(get()) }
        factory { UploadAvatarUseCase(get()) }
    }
}

val nftModule = module {
    // The argument is passed by name, so this entry depends on the constructor parameter being
    // called nftRepository as well as on its type.
    factory { ListNftUseCase(nftRepository = get()) }
}

val comments = module {
    factory { GetTopCommentsUseCase(get()) }
    factory { SetVoteCommentUseCase(get()) }
    factory { SendCommentUseCase(get()) }
    factory { SendTransactionBetweenUserUseCase(get()) }
    factory { ListTransactionUserUseCase(get()) }
    factory { CheckWalletUserUseCase(get()) }
    factory { ShowTransactionCommunityUseCase(get()) }
    factory { GetListReportReasonUseCase(get()) }
    factory { SetBlockUserUseCase(get()) }
}

val appUpdater = module {
    factory { AppUpdaterUseCase(get()) }

}

val userUseCase = module {
    factory { StartFromLiveVestsUseCase(get()) }
    factory { FinishFromLiveVestsUseCase(get()) }
    factory { CheckCurrentFreeAppUseCase(get()) }
    factory { ShowNativeDialogUseCase(get()) }
}

val shareFile = module {
    // Like the file operations entry, this is a single: one ShareFileService is built on first use
    // and reused afterwards, while the factories around it build a new use case on each injection.
    single { ShareFileService() }
}

val privacy = module {
    factory { ChangeChainUseCase(get()) }
    factory { SetPathToolUseCase(get()) }
}

val toasts = module {
    factory { ListPurchasedToaster(get()) }

}


val marketPlaceModule = module {
    factory { MyVestsCreateUseCase(get()) }
    factory { SearchTokenUseCase(get()) }
    factory { GetVestsUnassignedUseCase(get()) }
}

val vestsModule = module {
    factory { ListVestsUseCase(get()) }
    factory { ListFeedbackUseCase(get()) }
    factory { StartVestUseCase(get()) }
    factory { FinishVestUseCase(get()) }
    factory { TradingSequenceVestUseCase(get()) }

}

val appManagerModule = module {
    factory { ListCategoryUseCase(get()) }
    factory { ShowDatePickerUseCase(get()) }
    factory { SearchAppsUseCase(get()) }
}

val renounceModule = module {
    factory { ShowRenounceTokenUseCase(get()) }
}

val solanaModule = module {
    factory { GetSolanaRaydiumTokenPriceUseCase(get()) }
    factory { GetSolanaRaydiumTokenUseCase(get()) }
    factory { GetTopHoldersUseCase(get()) }
    factory { TokenHolderUseCase(get()) }
}

val contentWebModule = module {
    factory { SwitchWebApi(get()) }
    // OpenPageWeb is built with no dependencies, while SwitchWebApi in the same module needs one
    // from the graph.
    factory { OpenPageWeb() }
}


val timerModule = module {
    factory { TimerUseCase(get()) }
}

val chartModule = module {
    factory { ShowBacktestTokenUseCase(get()) }
}

val listHuntModule = module {
   factory { ListHuntedUseCase(get()) }
}
