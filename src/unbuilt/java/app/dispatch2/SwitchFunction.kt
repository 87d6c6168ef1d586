/*
 * Dispatches a two-argument call to one of many unrelated operations, picked by the integer kind
 * fixed at construction. Kinds that take a Koin Scope and ParametersHolder build view models, an
 * API, a repository or use cases, and kinds that take a ComposeContext and an Int run rendering
 * functions. Kinds 3, 14, 19 and 23 take a StateSaveScope and turn a saveable registry, pager
 * state, text input value or navigation controller into a value to save. No state is kept between
 * calls except kind.
 */
package app.dispatch2

import android.os.Bundle
import android.os.Parcelable

import bundles.BundleFactory
import bundles.BundleWrites

import com.jalrivio.android.account.verification.session.inform.renderAlternateInformPreview
import com.jalrivio.android.account.verification.session.inform.renderInformPreview
import com.jalrivio.android.connect.update.renderDarkPreviewContent
import com.jalrivio.android.connect.update.renderErrorIconAndTitle
import com.jalrivio.android.connect.update.renderErrorMessageText
import com.jalrivio.android.connect.update.renderLightPreviewContent
import com.jalrivio.android.wallet.cardBalances.dialog.renderKycDialog
import com.jalrivio.android.wallet.cardBalances.dialog.renderKycSecondaryDialog
import com.jalrivio.android.wallet.cardBalances.dialog.renderKycPendingDialog
import com.jalrivio.android.wallet.cardBalances.dialog.renderKycPendingDialogVariant
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.amountStepPreview
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.amountStepPreviewAlt
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.feesStepPreview
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.feesStepPreviewAlt
import com.jalrivio.android.wallet.cardBalances.transactions.previewPendingTransactions
import com.jalrivio.android.wallet.cardBalances.transactions.previewWarningTransactions
import com.jalrivio.shared.domain.provideGetWalletUseCase
import com.jalrivio.shared.domain.resolveDeleteAccount
import com.jalrivio.shared.features.pickers.di.createListingTagPickerViewModel
import com.jalrivio.shared.features.pickers.di.createTradeStatePickerViewModel
import com.jalrivio.shared.features.pickers.di.createOfferStatePickerViewModel
import com.jalrivio.shared.features.profile.di.createTraderProfileViewModel
import com.jalrivio.shared.features.profile.di.createVolumesViewModel
import com.jalrivio.shared.features.profile.di.createTraderApi
import com.jalrivio.shared.features.profile.di.createTraderRepository
import com.jalrivio.shared.features.scanner.di.createAddressScannerViewModel

import composition.ComposeContext
import composition.FloatState
import composition.ValueState

import kotlin.Pair
import kotlin.collections.r0_2
import kotlin.collections.s_2
import kotlin.collections.z

import navhost.DefaultNavigationController
import navhost.NavigationController
import navhost.RouteNavigator
import navhost.StackEntry
import navhost.StackEntryState

import numbers.FloatClamp

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pager.PageState

import registry.SaveableRegistry

import saving.StateSaveScope

import textinput.TextInputValue

import textsaving.SelectionRange
import textsaving.TextSavers

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class SwitchFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kind is read on every call, and p1 and p2 are cast only inside the chosen branch, so a wrong
     * argument type throws ClassCastException only when that branch runs. The branch's result is
     * returned as Any? without conversion.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 call extension functions on the Koin Scope, passing the
            // ParametersHolder from p2 through unchanged.
            0 -> (p1 as Scope).createListingTagPickerViewModel(p2 as ParametersHolder)
            1 -> (p1 as Scope).createTradeStatePickerViewModel(p2 as ParametersHolder)
            2 -> (p1 as Scope).createOfferStatePickerViewModel(p2 as ParametersHolder)
            // Kind 3 only checks that p1 is a StateSaveScope. An empty save result from the
            // registry is turned into null, so nothing is returned for an empty registry.
            3 -> {
                p1 as StateSaveScope
                (p2 as SaveableRegistry).performSave().ifEmpty { null }
            }
            // Kinds 4 to 9 call rendering functions on the ComposeContext, forwarding the Int from
            // p2 unchanged.
            4 -> (p1 as ComposeContext).renderAlternateInformPreview(p2 as Int)
            5 -> (p1 as ComposeContext).renderInformPreview(p2 as Int)
            6 -> (p1 as ComposeContext).renderKycSecondaryDialog(p2 as Int)
            7 -> (p1 as ComposeContext).renderKycDialog(p2 as Int)
            8 -> (p1 as ComposeContext).renderKycPendingDialog(p2 as Int)
            9 -> (p1 as ComposeContext).renderKycPendingDialogVariant(p2 as Int)
            // Kinds 10 to 13 follow the same Scope-plus-ParametersHolder pattern as kinds 0 to 2.
            10 -> (p1 as Scope).createTraderProfileViewModel(p2 as ParametersHolder)
            11 -> (p1 as Scope).createVolumesViewModel(p2 as ParametersHolder)
            12 -> (p1 as Scope).createTraderApi(p2 as ParametersHolder)
            13 -> (p1 as Scope).createTraderRepository(p2 as ParametersHolder)
            14 -> {
                p1 as StateSaveScope
                // Kind 14 fills three slots in a fixed order: current page, clamped offset, then
                // page count. The slots are spread into the call in that order.
                val values = arrayOfNulls<Any>(3)
                val pageState = p2 as PageState
                values[0] = (pageState.position.pageState as ValueState).currentValue()
                // The offset is kept within -0.5..0.5
                values[1] = FloatClamp.clamp((pageState.position.offsetState as FloatState).currentFloat(), -0.5f, 0.5f)
                // The page count is read at save time, so it reflects the pager as it is when this
                // runs.
                values[2] = pageState.pageCount()
                z.g(*values)
            }
            // Kinds 15 to 18 forward the Int to the amount and fees step rendering functions.
            15 -> (p1 as ComposeContext).amountStepPreview(p2 as Int)
            16 -> (p1 as ComposeContext).amountStepPreviewAlt(p2 as Int)
            17 -> (p1 as ComposeContext).feesStepPreview(p2 as Int)
            18 -> (p1 as ComposeContext).feesStepPreviewAlt(p2 as Int)
            // Kind 19 saves the text content with contentSaver and the selection with rangeSaver,
            // both through the same scope, in a two-slot array.
            19 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as StateSaveScope
                val textValue = p2 as TextInputValue
                values[0] = TextSavers.save(textValue.content, TextSavers.contentSaver, scope)
                // The selection is held as a Long and wrapped in a SelectionRange so that
                // rangeSaver can save it.
                val selection: Long = textValue.selection
                values[1] = TextSavers.save(SelectionRange(selection), TextSavers.rangeSaver, scope)
                z.d(*values)
            }
            // Kinds 20 and 21 forward the Int to the transaction preview functions.
            20 -> (p1 as ComposeContext).previewWarningTransactions(p2 as Int)
            21 -> (p1 as ComposeContext).previewPendingTransactions(p2 as Int)
            22 -> (p1 as Scope).createAddressScannerViewModel(p2 as ParametersHolder)
            23 -> {
                // Saves navigator states, back stack, destination ids, saved back stacks and the deep link flag
                p1 as StateSaveScope
                // Kind 23 builds the result Bundle lazily: it stays null until a section has
                // something to write. If there is no navigator state, the back stack, destination
                // ids and saved stacks are all empty, and no deep link was handled, null is
                // returned.
                val controller: NavigationController = p2 as DefaultNavigationController
                val state = controller.state
                val savedBackStacks = state.savedBackStacks
                val backStack = state.backStack
                val destinationIds = state.destinationIds
                val navigatorNames = ArrayList<String>()
                r0_2.d()
                // This bundle is created up front but is attached to the result only if at least
                // one navigator returned state.
                val navigatorState = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
                for (entry in r0_2.n(state.navigatorRegistry.navigators).entries) {
                    val name = entry.key as String
                    val savedState = (entry.value as RouteNavigator).onSaveState()
                    // Navigators whose saved state is null are skipped, so the name list matches
                    // the bundles written one for one.
                    if (savedState != null) {
                        navigatorNames.add(name)
                        BundleWrites.putBundle(navigatorState, name, savedState)
                    }
                }
                var result: Bundle?
                if (!navigatorNames.isEmpty()) {
                    r0_2.d()
                    result = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
                    BundleWrites.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    BundleWrites.putBundle(result, "android-support-nav:controller:navigatorState", navigatorState)
                } else {
                    result = null
                }
                if (!backStack.isEmpty()) {
                    // Each later section creates the result bundle only if no earlier section has
                    // already created it.
                    if (result == null) {
                        r0_2.d()
                        result = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
                    }
                    val entryStates = ArrayList<Parcelable>()
                    for (entry in backStack) {
                        // Each entry is wrapped in a StackEntryState and written as a Parcelable,
                        // keeping back stack order.
                        entryStates.add(StackEntryState(entry as StackEntry).writeState())
                    }
                    result.putParcelableArrayList("android-support-nav:controller:backStack", entryStates)
                }
                if (!destinationIds.isEmpty()) {
                    if (result == null) {
                        r0_2.d()
                        result = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
                    }
                    // The ids and idNames lists are parallel: index i in both comes from the same
                    // map entry. For example, {5 to "a", 9 to null} gives ids [5, 9] and names
                    // ["a", ""].
                    val ids = IntArray(destinationIds.size)
                    val idNames = ArrayList<String>()
                    var i = 0
                    for (entry in destinationIds.entries) {
                        val id = (entry.key as Number).toInt()
                        var name = entry.value as String?
                        ids[i++] = id
                        // A null name becomes an empty string, so idNames keeps one element per
                        // id.
                        if (name == null) {
                            name = ""
                        }
                        idNames.add(name)
                    }
                    result.putIntArray("android-support-nav:controller:backStackDestIds", ids)
                    BundleWrites.putStringList(result, "android-support-nav:controller:backStackIds", idNames)
                }
                if (!savedBackStacks.isEmpty()) {
                    if (result == null) {
                        r0_2.d()
                        result = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
                    }
                    val stackIds = ArrayList<String>()
                    for (entry in savedBackStacks.entries) {
                        val id = entry.key as String
                        // Each map value is iterated as a collection of StackEntryState objects.
                        val entryStates = entry.value as s_2<*>
                        stackIds.add(id)
                        val stateList = ArrayList<Parcelable>()
                        for (entryState in entryStates) {
                            stateList.add((entryState as StackEntryState).writeState())
                        }
                        // Each saved stack is written under a key with its id appended; for
                        // example, id "home" gives
                        // "android-support-nav:controller:backStackStates:home". The plain key
                        // then lists all the ids.
                        result.putParcelableArrayList("android-support-nav:controller:backStackStates:" + id, stateList)
                    }
                    BundleWrites.putStringList(result, "android-support-nav:controller:backStackStates", stackIds)
                }
                // The flag is written only when it is true, so a false value adds no key and does
                // not by itself create the bundle.
                if (controller.deepLinkHandled) {
                    if (result == null) {
                        r0_2.d()
                        result = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
                    }
                    val deepLinkHandled = controller.deepLinkHandled
                    result.putBoolean("android-support-nav:controller:deepLinkHandled", deepLinkHandled)
                }
                // The result is null when every section above was skipped.
                result
            }
            24 -> (p1 as ComposeContext).renderErrorIconAndTitle(p2 as Int)
            25 -> (p1 as ComposeContext).renderErrorMessageText(p2 as Int)
            26 -> (p1 as ComposeContext).renderLightPreviewContent(p2 as Int)
            27 -> (p1 as ComposeContext).renderDarkPreviewContent(p2 as Int)
            // Kind 28 provides the wallet use case. Any other kind, including negative values and
            // values above 28, falls to the else branch and resolves the delete account
            // dependency.
            28 -> (p1 as Scope).provideGetWalletUseCase(p2 as ParametersHolder)
            else -> (p1 as Scope).resolveDeleteAccount(p2 as ParametersHolder)
        }
    }
}
