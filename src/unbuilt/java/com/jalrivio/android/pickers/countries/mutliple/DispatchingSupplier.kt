/*
 * Maps a small integer index to one fixed action on a single untyped payload, so one class can
 * stand in for many different no-argument callbacks. Invoking it casts the payload to the type
 * that index expects and returns whatever the action produces: built parameters, a forwarded
 * dependency, saved state, a notification pass or an inflated view. An index outside 0 to 28
 * returns the payload unchanged. The heaviest branch drains invalidated scope entries under a lock
 * and repeats while more changes are pending.
 */
package com.jalrivio.android.pickers.countries.mutliple

import android.app.RemoteAction
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.jalrivio.android.R
import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.android.pickers.definitions.createPaymentMethodParameters
import com.jalrivio.android.pickers.definitions.createTradeStateParameters
import com.jalrivio.android.pickers.definitions.currencyParameters
import com.jalrivio.android.pickers.definitions.offersStateParameters
import com.jalrivio.android.pickers.definitions.providerParameters
import com.jalrivio.android.pickers.definitions.tagParameters
import com.jalrivio.android.profile.volumes.onBackClicked
import com.jalrivio.android.trade.open.onBackClicked
import com.jalrivio.android.trade.open.createParametersHolder
import com.jalrivio.android.trade.trades.createScreenParameters
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.createParametersHolder
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.parametersFor
import com.jalrivio.android.wallet.cardBalances.settings.buildParameters
import com.jalrivio.android.wallet.transaction.createParametersHolder
import com.jalrivio.android.wallet.withdraw.confirmation.withdrawalParameters
import com.jalrivio.android.webview.WebArguments
import com.jalrivio.android.webview.createParametersHolder
import com.jalrivio.android.webview.getHost2
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCardArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettingsArgument
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.OffersStateFilter
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.domain.trades.OpenTradeInput
import com.jalrivio.shared.domain.trades.TradesInput
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle
import com.jalrivio.shared.domain.wallet.Withdrawal
import com.jalrivio.shared.features.profile.ui.volumes.VolumesViewModel
import com.jalrivio.shared.features.trade.ui.open.OpenTradeViewModel
import com.jalrivio.shared.features.webview.ui.WebContract
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Navigator

import app.auth.options.TaggedHolder

import items.ItemData

import observation.LifecycleHook
import observation.ScopeEntry

import org.koin.core.instance.ScopedInstanceFactory

import saveable.SaveableStateOwner
import saveable.SaveableValueHolder

import slots.ContentSlot

import textactions.ComposeTextActions

/**
 * Both values are fixed at construction. Function0 lets an instance be passed wherever a () ->
 * Any? lambda is accepted.
 */
class DispatchingSupplier(
    val payload: Any?,
    val index: Int
): Function0<Any?> {

    /**
     * Each branch trusts its index, so a payload of the wrong type makes the cast throw at once.
     */
    override fun invoke(): Any? = when (index) {
/*  0 */
  0 -> createParametersHolder(payload as MultipleCountriesPickerArgument)
/*  1 */
  1 -> currencyParameters(payload as Currency)
/*  2 */
  2 -> tagParameters(payload as Tag)
/*  3 */
  3 -> offersStateParameters(payload as OffersStateFilter)
/*  4 */
  4 -> createPaymentMethodParameters(payload as PaymentMethod)
/*  5 */
  5 -> createTradeStateParameters(payload as TradeState)
/*  6 */
  6 -> providerParameters(payload as VaspProvider)
/*  7 */
  7 -> onBackClicked(payload as VolumesViewModel)
/*  8 */
  8 -> onBackClicked(payload as OpenTradeViewModel)
/*  9 */
  9 -> createParametersHolder(payload as OpenTradeInput)
/* 10 */
  10 -> createScreenParameters(payload as TradesInput)
/* 11 */
  11 -> createParametersHolder(payload as GoToCreateVirtualCardArgument)
/* 12 */
  12 -> parametersFor(payload as GoToLoadUnloadMoneyVirtualCardArgument)
/* 13 */
  13 -> buildParameters(payload as GoToVirtualCardSettingsArgument)
/* 14 */
  14 -> createParametersHolder(payload as TransactionStatusBundle)
/* 15 */
  15 -> withdrawalParameters(payload as Withdrawal)
/* 16 */
  16 -> createParametersHolder(payload as WebArguments)
/* 17 */
  17 -> getHost2(payload as WebContract.State)
/* 18 */
  18 -> CoreViewModel.passNavigator(payload as Navigator)
/* 19 */
  19 -> CoreViewModel.passTrackEventUseCase(payload as TrackEventUseCase)
/* 20 */
  20 -> CoreViewModel.passTrackScreenUseCase(payload as TrackScreenUseCase)
/* 21 */
  21 -> {
            // Saves the holder's current value with the holder's own saver and returns the saved
            // form.
            val holder = payload as SaveableValueHolder
            val saver = holder.saver
            // A holder whose value is still null cannot be saved, so this throws rather than
            // passing null to the saver.
            val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
            saver.save(holder, value)
        }
/* 22 */      
  22 -> (payload as SaveableStateOwner).stateController?.let { controller ->
                val result = bundleOf()
                // The controller writes its state into a fresh bundle. A null controller skips all
                // of this, and the branch returns null.
                controller.saveInto(result)
                // An empty bundle is reported as null, so callers see null both when there is no
                // controller and when it had nothing to save.
                if (!result.isEmpty) result else null
            }
/* 23 */
  23 -> ScopedInstanceFactory.d(payload as ScopedInstanceFactory<*>)
/* 24 */
  24 -> (payload as ItemData).resolve()
/* 25 */
  25 -> (payload as ContentSlot).close()
/* 26 */
  26 -> ComposeTextActions.performRemoteAction(payload as RemoteAction)
/* 27 */      
  27 -> with (payload as LifecycleHook) {
                // The whole notification pass runs again for as long as drainPendingChanges
                // returns true. That call is made only after the lock is released.
                do {
                    // The lock together with isNotifying keeps notification from nesting. A call
                    // that finds a pass already running skips it here and goes straight on to
                    // drainPendingChanges.
                    synchronized(lock) {
                        if (!isNotifying) {
                            isNotifying = true
                            try {
                                // content may be longer than size, so only the first entryCount
                                // slots are read.
                                val entries = scopeEntries.content
                                val entryCount = scopeEntries.size
                                for (entryIndex in 0 until entryCount) {
                                    val entry = entries[entryIndex] as ScopeEntry
                                    val invalidated = entry.invalidated
                                    val onChanged = entry.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // With three metadata words lastGroup is 1, so groups 0 and 1
                                    // are scanned and the final word is never read. Fewer than two
                                    // words make lastGroup negative and skip the scan entirely.
                                    val lastGroup = metadata.size - 2
                                    // Each metadata word describes eight slots; a slot byte below 0x80 holds an element
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Words that pass this masked comparison are skipped
                                            // whole, and only the others are read byte by byte.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Gives 8 for every group before the last and 7 for
                                                // the last. With group 0 and lastGroup 2, (-2).inv()
                                                // is 1 and ushr 31 gives 0. With group equal to
                                                // lastGroup, 0.inv() is -1 and ushr 31 gives 1.
                                                val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                                for (slot in 0 until slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Slot 5 of group 2 maps to element (2 shl 3) + 5 =
                                                        // 21.
                                                        onChanged(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting moves the next slot's byte into the low
                                                    // eight bits checked above.
                                                    word = word shr 8
                                                }
                                                // Only the last group has fewer than 8 slots, so
                                                // this ends the scan right after it.
                                                if (slotCount != 8) break
                                            }
                                            if (group == lastGroup) break
                                            group++
                                        }
                                    }
                                    // Clearing after the callbacks means each invalidated element
                                    // is reported once per pass. An exception from onChanged
                                    // leaves the set uncleared.
                                    invalidated.clear()
                                }
                            } finally {
                                // Resetting in finally keeps a callback that throws from blocking
                                // notification for later calls.
                                isNotifying = false
                            }
                        }
                    }
                } while (drainPendingChanges())
            }
/* 28 */
  28 -> View.inflate(
            (payload as TaggedHolder).value as HostActivity,
            R.layout.nav_header,
            null
        ) as ViewGroup
  else -> payload
        
    }
}
