/*
 * ReducerDispatcher stores two values and, when called with a third, passes all three to whichever
 * helper caseIndex selects. The stored values' types differ by case and are checked only by the
 * casts in invoke. A wrongly paired instance therefore fails with ClassCastException when it is
 * called, not when it is built. Cases 0–27 call a static helper or a top-level configure function
 * and return its result unchanged. Case 28 queues a message and returns a continuation. Any other
 * index launches a coroutine and returns a suspend marker.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.NeedPremiumCardKYCInfoCached
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import com.jalrivio.shared.domain.trades.OpenTradeUpdates
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.domain.wallet.BeneficiaryInfo
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CryptoConversion
import com.jalrivio.shared.domain.wallet.VirtualCardType
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.features.listings.ui.offers.OffersContract
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel
import com.jalrivio.shared.features.trade.data.OpenTradeRepository
import com.jalrivio.shared.features.trade.data.TradeApi
import com.jalrivio.shared.features.trade.data.history.TradesDatabaseClient
import com.jalrivio.shared.features.wallet.data.WalletApi
import com.jalrivio.shared.features.wallet.ui.balances.VirtualCardOtpAction
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawFeesState
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel
import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.shared.network.jalrivio.SystemProperties
import com.jalrivio.shared.network.jalrivio.configureCookies
import com.jalrivio.shared.network.jalrivio.configureDefaultRequest
import com.jalrivio.shared.storage.settings.UserSettingsClient

import app.actions.ActionContinuation
import app.actions.ActionCoroutine
import actions.ActionExecutionPool
import actions.ActionMessage
import actions.ActionMessageQueue
import app.actions.SuspendMarker

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.http.ParametersBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import runtime.EffectScope

import transaction.TransactionScope

// One Function1 shared by several captured lambdas; caseIndex selects which body runs.
class ReducerDispatcher(
  val caseIndex: Int,
  val captured: Any?,
  val fromLambda: Any?,
  ) : Function1<Any?, Any?> {
  /**
   * This constructor puts the model into fromLambda, not captured, which matches cases 0–2; for
   * example ReducerDispatcher(model, "abc", 1) invoked with state calls
   * withPaymentMethodsSearch(model, "abc", state).
   */
  constructor(
    model: ListingsViewModel,
    captured: Any?,
    caseIndex: Int,
    ) : this(
      caseIndex = caseIndex, captured = captured, fromLambda = model,
    )

  /**
   * The helpers do not take captured and fromLambda in one fixed order: case 0 passes captured
   * first, while case 1 passes fromLambda first. Any new case must match its target's parameter
   * order, and the caller must pass the argument type that the case casts value to.
   */
  override fun invoke(value: Any?): Any? = when (caseIndex) {
    0 -> ListingsViewModel.appendNextPage(captured as ListingsPageResult, fromLambda as ListingsViewModel, value as ListingsContract.State)
    1 -> ListingsViewModel.withPaymentMethodsSearch(fromLambda as ListingsViewModel, captured as String, value as ListingsContract.State)
    2 -> ListingsViewModel.withPopularPaymentMethods(fromLambda as ListingsViewModel, captured as List<PaymentMethod>, value as ListingsContract.State)
    3 -> OffersViewModel.applyLoadedOffers(captured as Offers, fromLambda as OffersViewModel, value as OffersContract.State)
    4 -> OpenTradeRepository.mergeFetchedUpdates(captured as OpenTradeUpdates, fromLambda as Throwable, value as OpenTradeSnapshot)
    // Cases 5, 6 and 8 take a ParametersBuilder as the call argument, so they fill in request
    // parameters in place rather than return a new state.
    5 -> TradeApi.activeTradesForm(captured as String, fromLambda as TradeHistoryFilter, value as ParametersBuilder)
    6 -> TradeApi.filterForm(captured as String, fromLambda as List<String>, value as ParametersBuilder)
    // Here the argument is a TransactionScope rather than a state, so this case runs inside
    // whatever transaction invokes it.
    7 -> TradesDatabaseClient.runUpdateKnownUnread(captured as TradesDatabaseClient, fromLambda as List<*>, value as TransactionScope)
    8 -> WalletApi.buildCryptoConversionForm(captured as Crypto, fromLambda as Currency, value as ParametersBuilder)
    9 -> WalletViewModel.withError(captured as WalletViewModel, fromLambda as Throwable, value as WalletContract.State)
    10 -> WalletViewModel.withTypedValue(captured as WalletViewModel, fromLambda as String, value as WalletContract.State)
    11 -> WalletViewModel.withOtpAction(captured as WalletViewModel, fromLambda as VirtualCardOtpAction, value as WalletContract.State)
    12 -> VirtualCardSettingsViewModel.stateWithOtpModal(captured as CardBalance, fromLambda as VirtualCardOtpAction, value as VirtualCardSettingsContract.State)
    13 -> CreateVirtualCardViewModel.applyCryptoConversion(captured as CreateVirtualCardViewModel, fromLambda as CryptoConversion, value as CreateVirtualCardContract.State)
    14 -> CreateVirtualCardViewModel.applyPremiumKycInfo(captured as CreateVirtualCardViewModel, fromLambda as NeedPremiumCardKYCInfoCached, value as CreateVirtualCardContract.State)
    15 -> CreateVirtualCardViewModel.applyVirtualCardType(captured as CreateVirtualCardViewModel, fromLambda as VirtualCardType, value as CreateVirtualCardContract.State)
    16 -> CreateVirtualCardViewModel.applyCryptoSelection(captured as CreateVirtualCardViewModel, fromLambda as Crypto, value as CreateVirtualCardContract.State)
    17 -> VirtualCardLoadUnloadMoneyViewModel.applyCryptoSelection(captured as VirtualCardLoadUnloadMoneyViewModel, fromLambda as Crypto, value as VirtualCardLoadUnloadMoneyContract.State)
    18 -> VirtualCardLoadUnloadMoneyViewModel.applyTypedAmount(captured as VirtualCardLoadUnloadMoneyViewModel, fromLambda as String, value as VirtualCardLoadUnloadMoneyContract.State)
    19 -> VirtualCardLoadUnloadMoneyViewModel.applyConversionRate(captured as VirtualCardLoadUnloadMoneyViewModel, fromLambda as CryptoConversion, value as VirtualCardLoadUnloadMoneyContract.State)
    20 -> WithdrawViewModel.withFeeSelected(captured as WithdrawFeesState.Fees, fromLambda as WithdrawContract.Event.OnWithdrawFeeSelected, value as WithdrawContract.State)
    21 -> WithdrawViewModel.withConversionRate(captured as WithdrawViewModel, fromLambda as CryptoConversion, value as WithdrawContract.State)
    22 -> WithdrawViewModel.withBeneficiaryStep(captured as WithdrawViewModel, fromLambda as BeneficiaryInfo, value as WithdrawContract.State)
    23 -> WithdrawViewModel.withFiatAmountTyped(captured as String, fromLambda as WithdrawViewModel, value as WithdrawContract.State)
    24 -> WithdrawViewModel.withFeesReceived(captured as WithdrawFees, fromLambda as Amount, value as WithdrawContract.State)
    25 -> WithdrawViewModel.withFeesReceivedSelected(captured as WithdrawFees, fromLambda as WithdrawViewModel, value as WithdrawContract.State)
    // Cases 26 and 27 receive ktor plugin config objects as the call argument, so the instances
    // are used as plugin configuration blocks.
    26 -> configureCookies(captured as BaseUrlProvider, fromLambda as UserSettingsClient, value as HttpCookies.Config)
    27 -> configureDefaultRequest(captured as SystemProperties, fromLambda as BaseUrlProvider, value as DefaultRequest.DefaultRequestBuilder)
    28 -> run {
      val me = captured as ActionMessageQueue
      val msg = fromLambda as ActionMessage
      // The argument is cast only to check its type and is otherwise unused; passing anything
      // other than an EffectScope throws ClassCastException before the queue is touched.
      value as EffectScope
      // The message is enqueued before pending is set to true, so the flag is only raised once the
      // message is already in the queue.
      me.queue.enqueue(msg)
      me.pending.value = true
      // The continuation holds both the queue and the message that was just added.
      ActionContinuation(0, me, msg)
    }
    else -> run {
      val scope = captured as CoroutineScope
      val me = fromLambda as ActionExecutionPool
      value as EffectScope
      // With CoroutineStart.UNDISPATCHED, the block starts on the current thread and runs until
      // its first suspension before launch returns. The ActionCoroutine is given the pool and
      // null.
      scope.launch(
        start = CoroutineStart.UNDISPATCHED, block = ActionCoroutine(me, null),
      )
      // A fresh SuspendMarker is returned without waiting for the launched coroutine to finish.
      SuspendMarker()
    }
  }
}
