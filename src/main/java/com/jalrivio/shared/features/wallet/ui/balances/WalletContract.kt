/*
 * Defines the wallet screen's state and the events the screen emits. State wraps a WalletState,
 * and each transition method returns a copy. Loading and Error carry the last Success, so
 * visibleWallet can keep showing it, and isLoading and isRefreshing differ only in whether such a
 * Success exists. The transaction transitions act only while walletState is Success and otherwise
 * return the state unchanged, so a wallet must load before transactions can update.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.VirtualCardFilter
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class WalletContract {

    data class State(
        val walletState: WalletState,
        val isAmountVisible: Boolean,
        val virtualCardsState: VirtualCardsState = VirtualCardsState(),
        val transactionsVisibleType: TransactionsVisibleType = TransactionsVisibleType.BALANCES
    ) : UiState {

        /**
         * Passing visibleWallet keeps the prior Success on screen during a reload. From None it is
         * null, so isLoading becomes true instead of isRefreshing.
         */
        fun walletLoading() = copy(walletState = WalletState.Loading(visibleWallet))

        fun walletError(throwable: Throwable): State {
            // A current Success, or the last Success carried by Loading, is kept as the fallback;
            // from Error or None the fallback is null.
            val previousWalletState = when (walletState) {
                is WalletState.Success -> walletState
                is WalletState.Loading -> walletState.previousWalletState
                else -> null
            }
            return copy(walletState = WalletState.Error(previousWalletState, throwable))
        }

        /**
         * The crypto is chosen as the preselected one, else the first balance's crypto, else
         * Crypto.EMPTY. The transactions feed restarts as Loading with no prior items, and the
         * card request state is reset to None.
         */
        fun walletSuccess(
            wallet: Wallet,
            preselectedCrypto: Crypto?,
            preSelectedVirtualCard: CardBalance?
        ): State {
            val newSelectedCrypto = preselectedCrypto
                ?: wallet.balances.firstOrNull()?.crypto
                ?: Crypto.EMPTY

            val newWalletState = WalletState.Success(
                wallet = wallet,
                selectedCrypto = newSelectedCrypto,
                transactionsFeed = TransactionsFeed.Loading(),
                needExtraInfo = wallet.needsExtraInfo
            )

            // Falls back to the first card when the preselected one is no longer in the wallet
            val selectedCardIndex =
                wallet.cardBalances.indexOfFirst { it.cardId == preSelectedVirtualCard?.cardId }
            // When nothing matches, indexOfFirst returns -1 and getOrNull(-1) is null. For
            // example, with cards [A, B], a preselected B gives index 1 and selects B, while an
            // absent C gives -1 and falls back to A. An empty card list yields null.
            val newSelectedCard =
                wallet.cardBalances.getOrNull(selectedCardIndex) ?: wallet.cardBalances.firstOrNull()

            return copy(walletState = newWalletState,
                virtualCardsState = virtualCardsState.copy(
                    selectedVirtualCard = newSelectedCard,
                    virtualCardState = VirtualCardState.None
                )
            )
        }

        /**
         * This switches the selected crypto and marks the feed Loading while passing the current
         * visibleTransactions along, so the old list stays visible during the fetch.
         */
        fun transactionsLoading(crypto: Crypto): State {
            return when (walletState) {
                is WalletState.Success -> copy(
                    walletState = walletState.copy(
                        selectedCrypto = crypto,
                        transactionsFeed = TransactionsFeed.Loading(walletState.visibleTransactions)
                    )
                )

                else -> this
            }
        }

        /**
         * Besides replacing the feed, this forces transactionsVisibleType back to BALANCES.
         */
        fun transactionsSuccess(transactions: List<Transaction>): State {
            return when (walletState) {
                is WalletState.Success -> copy(
                    walletState = walletState.copy(
                        transactionsFeed = TransactionsFeed.Success(transactions)
                    ),
                    transactionsVisibleType = TransactionsVisibleType.BALANCES
                )

                else -> this
            }
        }

        /**
         * The feed keeps the current visibleTransactions next to the throwable, so a failed fetch
         * does not clear the list. The view also returns to BALANCES.
         */
        fun transactionsError(throwable: Throwable): State {
            return when (walletState) {
                is WalletState.Success -> copy(
                    walletState = walletState.copy(
                        transactionsFeed = TransactionsFeed.Error(walletState.visibleTransactions, throwable)
                    ),
                    transactionsVisibleType = TransactionsVisibleType.BALANCES
                )

                else -> this
            }
        }

        val showOTPModal: Boolean
            get() = virtualCardsState.showOTPModal
        val showVirtualCardTransactions: Boolean
            get() = transactionsVisibleType == TransactionsVisibleType.VIRTUAL_CARDS
        /**
         * A first load from None gives Loading(null), which makes this true. A reload after
         * Success gives Loading(success), which makes isRefreshing true instead.
         */
        val isLoading: Boolean
            get() = walletState is WalletState.Loading && visibleWallet == null
        val isRefreshing: Boolean
            get() = walletState is WalletState.Loading && visibleWallet != null
        /**
         * This reads only a current Success, so it is null during Loading or Error even when
         * visibleWallet holds one.
         */
        val selectedCrypto: Crypto?
            get() = (walletState as? WalletState.Success)?.selectedCrypto

        /**
         * This resolves which Success the screen draws in every state. The when covers all four
         * WalletState kinds without an else branch.
         */
        val visibleWallet: WalletState.Success?
            get() = when (walletState) {
                is WalletState.Error -> walletState.previousWalletState
                is WalletState.None -> null
                is WalletState.Loading -> walletState.previousWalletState
                is WalletState.Success -> walletState
            }

        /**
         * This checks only a current Success, so it is false while the wallet itself is loading.
         */
        val isTransactionsLoading: Boolean
            get() = walletState is WalletState.Success && walletState.transactionsFeed is TransactionsFeed.Loading

        /**
         * This is true when there is no visible wallet or its visibleTransactions is null or
         * empty, and no transaction fetch is running. For example, Loading(null) gives true here
         * because isTransactionsLoading is false.
         */
        val isTransactionsEmpty: Boolean
            get() = visibleWallet?.visibleTransactions.isNullOrEmpty() && !isTransactionsLoading

        /**
         * This holds only before any transition, because every transition leaves None.
         */
        fun firstTimeLoad(): Boolean = walletState == WalletState.None

        /**
         * This re-fetches for the crypto that is already selected. Unlike the other transaction
         * transitions, it leaves transactionsVisibleType as it was.
         */
        fun transactionsLoading(): State {
            return when (walletState) {
                is WalletState.Success -> copy(
                    walletState = walletState.copy(
                        transactionsFeed = TransactionsFeed.Loading(walletState.visibleTransactions)
                    )
                )

                else -> this
            }
        }
    }

    //region events
    sealed class Event : UiEvent {
        data object ToggleAmountVisibility : Event()
        data class OnCryptoSelected(val crypto: Crypto) : Event()
        data class OnDepositClicked(val crypto: Crypto) : Event()
        data class OnWithdrawClicked(val balance: Balance) : Event()
        data class OnBalanceClicked(val balance: Balance) : Event()
        data class OnSwapClicked(val balance: Balance) : Event()
        data object OnActivateWalletClicked : Event()
        data object OnRefresh : Event()
        data class OnTransactionClicked(val transaction: Transaction) : Event()
        data class OnTransactionStatusClicked(
            val transaction: Transaction,
            val balance: Balance
        ) : Event()

        data object OnCryptoPickerClicked : Event()
        data object OnCreateVirtualCardClicked : Event()
        data object RefreshWallet : Event()
        /**
         * This carries the card itself, while the show-details, settings and unfreeze events below
         * carry a CardBalance for their own actions.
         */
        data class OnVirtualCardClicked(val virtualCard: CardBalance) : Event()
        data class OnVirtualCardShowDetailsClicked(val cardBalance: CardBalance) : Event()
        data class OnVirtualCardCopyText(val text: String) : Event()
        data class OnVirtualCardsFilterClicked(val virtualCardTypeFilter: VirtualCardFilter) :
            Event()

        data object OnVirtualCardOtpDismiss : Event()
        data object OnEnable2FADialogDismiss : Event()
        data object OnEnable2FADialogSubmit : Event()


        data object OnVirtualCardOtpSubmit : Event()
        data class OnVirtualCardOtpTyped(val otp: String) : Event()
        data class OnVirtualCardCurrentPage(val currentPage: Int) : Event()
        data class OnVirtualCardSettingsClicked(val cardBalance: CardBalance) : Event()
        data class OnVirtualCardUnfreezeClicked(val cardBalance: CardBalance) : Event()
    }
    //endregion
}

/**
 * This is the default codeLength of VirtualCardsState, which otpButtonEnabled compares the typed
 * code against.
 */
const val VIRTUAL_CARD_OTP_CODE_LENGTH = 6
