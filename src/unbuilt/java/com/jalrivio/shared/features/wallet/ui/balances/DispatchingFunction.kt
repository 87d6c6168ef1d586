/*
 * Packs many one-argument lambdas into one Function1 class: each instance holds a captured object
 * and an integer that picks which body runs when it is invoked. Cases 0–15 apply a captured event
 * or domain value to a view-model state. Cases 16–19 configure an HTTP client and its plugins, and
 * case 20 replaces a UI state. The remaining cases adapt other captured callbacks and objects.
 * Target and value are cast to the types the chosen case expects, so a mismatched pair fails with
 * ClassCastException only at call time.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c0.g0_2
import com.jalrivio.android.design.composables.SingletonStringInvoker
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.BeneficiaryInfo
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.Deposit
import com.jalrivio.shared.domain.wallet.ExtraInfo
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsViewModel
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract
import com.jalrivio.shared.features.wallet.ui.deposit.DepositViewModel
import com.jalrivio.shared.features.wallet.ui.withdraw.BreakdownResult
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.SystemProperties
import com.jalrivio.shared.network.jalrivio.configureLogging
import com.jalrivio.shared.network.jalrivio.configureResponseValidator
import com.jalrivio.shared.network.jalrivio.configureUrl
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.UiState
import d2.k_2
import e2.n
import e2.u_2
import app.actions.f2_2
import g3.l_2
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.c_2
import io.ktor.http.URLBuilder
import n2.w_2
import q1.b1_2
import q1.k1_2
import q1.o2_2

// One Function1 implementation whose behaviour is chosen by [selector]; [target] is the captured value
class DispatchingFunction(@JvmField val target: Any, @JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen case returns, and cases that only have side effects return
     * Unit.
     */
    override fun invoke(value: Any?): Any? {
        // The selector is fixed when the object is built, so each instance always runs the same
        // branch.
        return when (selector) {
            // Cases 0–15 pass the captured object and the incoming state to a view-model helper
            // and return that helper's result unchanged.
            0 -> WalletViewModel.withSelectedCrypto(target as Crypto, value as WalletContract.State)
            1 -> VirtualCardSettingsViewModel.withOtpAction(target as VirtualCardOtpAction, value as VirtualCardSettingsContract.State)
            2 -> VirtualCardSettingsViewModel.withCardBalance(target as CardBalance, value as VirtualCardSettingsContract.State)
            3 -> DepositViewModel.withTabTypeTokenSelected(target as DepositContract.Event.OnTabTypeTokenSelected, value as DepositContract.State)
            4 -> DepositViewModel.withDeposit(target as Deposit, value as DepositContract.State)
            5 -> WithdrawViewModel.withWithdrawYourselfOption(target as WithdrawContract.Event.OnWithdrawYourselfOptionSelected, value as WithdrawContract.State)
            6 -> WithdrawViewModel.withVaspProviderPicker(target as WithdrawContract.Event.OnVaspProviderPickerSelected, value as WithdrawContract.State)
            7 -> WithdrawViewModel.withWithdrawEmailCode(target as WithdrawContract.Event.OnWithdrawEmailCodeTyped, value as WithdrawContract.State)
            8 -> WithdrawViewModel.withWithdrawTwoFactorCode(target as WithdrawContract.Event.OnWithdrawTwoFactorCodeTyped, value as WithdrawContract.State)
            9 -> WithdrawViewModel.withAddress(target as WithdrawContract.Event.OnAddressTyped, value as WithdrawContract.State)
            10 -> WithdrawViewModel.withTag(target as WithdrawContract.Event.OnTagTyped, value as WithdrawContract.State)
            11 -> WithdrawViewModel.withOfferAlternative(target as BreakdownResult.OfferAlternative, value as WithdrawContract.State)
            12 -> WithdrawViewModel.withBeneficiaryFullName(target as WithdrawContract.Event.OnBeneficiaryFullNameTyped, value as WithdrawContract.State)
            13 -> WithdrawViewModel.withCustodialWalletOption(target as WithdrawContract.Event.OnCustodialWalletOptionSelected, value as WithdrawContract.State)
            14 -> WithdrawViewModel.withExtraInfo(target as ExtraInfo, value as WithdrawContract.State)
            15 -> WithdrawViewModel.withBeneficiaryInfo(target as BeneficiaryInfo, value as WithdrawContract.State)
            // Cases 16–19 hand the incoming config or builder to a configuration function bound to
            // the captured object.
            16 -> JalriVioClient.configureClient(target as JalriVioClient, value as HttpClientConfig<*>)
            17 -> (target as BaseUrlProvider).configureUrl(value as URLBuilder)
            18 -> (target as SystemProperties).configureLogging(value as LoggingConfig)
            19 -> (target as NetworkConnectivity).configureResponseValidator(value as HttpCallValidatorConfig)
            20 -> CoreViewModel.replaceUiState(target as UiState, value as UiState)
            21 -> {
                // Case 21 turns a flat list into a map and passes that map to the captured
                // callback; LinkedHashMap keeps the keys in list order.
                val callback = target as SingletonStringInvoker
                val list = value as List<*>
                val map = LinkedHashMap<String, Any?>()
                // Entries come as alternating key, value items
                if (list.size % 2 != 0) {
                    // With an odd count, the last key would have no value and list[index + 1]
                    // would go out of range, so the list is rejected before any entry is written.
                    throw IllegalStateException("non-zero remainder")
                }
                var index = 0
                while (index < list.size) {
                    // Example: ["a", 1, "b", 2] gives {a=1, b=2}; a repeated key keeps its later
                    // value, and a non-String key throws ClassCastException.
                    map[list[index] as String] = list[index + 1]
                    index += 2
                }
                callback.invoke(map)
            }
            22 -> {
                val saver = target as k_2<Any?, Any>
                val state = value as b1_2<*>
                // The value must also be an n, or require throws IllegalArgumentException; a null
                // stored value stays null and is never passed to the captured object.
                require(state is n<*>)
                val restored = if (state.value != null) saver.c(state.value!!) else null
                k1_2(restored, state.c() as o2_2<Any?>)
            }
            23 -> {
                val check = (target as d2.e_2).i
                // The result is true when the captured field is null or its a returns null;
                // otherwise it is whatever a returns for value.
                check?.a(value) ?: true
            }
            24 -> {
                val drawable = target as Drawable
                val scope = value as p2.e_2
                val canvas: w_2 = scope.b0().r()
                // The bounds run from the origin to the size packed in scope.c(): its high 32 bits
                // hold the right edge's float bits and its low 32 bits the bottom's, each
                // truncated to Int, so a high half holding 100.7f gives a right edge of 100.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.c() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt()
                )
                // Bounds are set first because Drawable.draw paints into the drawable's bounds.
                drawable.draw(n2.d_2.a(canvas))
                Unit
            }
            25 -> {
                val observer = target as u_2
                // The null checks, the lazy creation and the final call all run under observer.g,
                // so the container can't be created twice by callers that hold that lock; the !!
                // operators throw NullPointerException if i or its b is null.
                synchronized(observer.g) {
                    val current = observer.i!!
                    val scope = current.b!!
                    val token = current.d
                    var reads = current.c
                    // The container is created only while current.c is null and then cached, so
                    // f.m is called just once for each new container.
                    if (reads == null) {
                        reads = g0_2()
                        current.c = reads
                        current.f.m(scope, reads)
                    }
                    current.b(value, token, scope, reads)
                }
                Unit
            }
            // Case 26 ignores value and just invokes the captured object.
            26 -> (target as c_2).invoke()
            27 -> {
                // Case 27 calls the captured two-argument function with the state's e.value and
                // with f after it passes through the converter from f0.d_2.k; the function's
                // result is dropped.
                val callback = target as Function2<Any?, Any?, Any?>
                val converter: f2_2 = f0.d_2.k
                val state = value as f0.k_2
                callback.invoke(state.e.value, converter.b.invoke(state.f))
                Unit
            }
            28 -> {
                val node = target as f1.c_2
                val scope = value as b1.a_2
                // Case 28 calls the node's i with the incoming scope and with what l_2.h returns
                // for the node and an Android composition local.
                node.i.invoke(scope, l_2.h(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            else -> {
                // Fallback for every other selector: value is a function applied to target as its
                // receiver, and its result is dropped.
                val scope = target as b1.a_2
                (value as Function1<b1.a_2, Any?>).invoke(scope)
                Unit
            }
        }
    }
}
