/*
 * Adapts one stored Function1 callback to thirty one-argument call sites. These are screen-level
 * functions for the trades, card settings, deposit, withdraw and web screens, functions from Ktor
 * packages, a kotlinx coroutines exception helper, and three inline cases that call the callback
 * themselves. invoke casts its argument to the type the chosen branch expects, so a value of the
 * wrong type for the configured kind fails with ClassCastException at the cast. Only kind 20
 * touches shared static state: after the callback runs, it updates m_2.d while holding the m_2.c
 * monitor.
 */
package com.jalrivio.android.trade.trades;

import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInputContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawStep4Kt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;
import com.jalrivio.android.webview.WebScreenKt;
import com.jalrivio.shared.domain.trades.TradesGroup;
import com.jalrivio.shared.domain.wallet.CardBalance;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositTokenType;

import e2.h_2;
import e2.l_2;
import e2.m_2;

import g3.h2_2;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.api.MonitoringEvent;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.client.plugins.websocket.WebSockets;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CodecsKt;

import k0.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

// Dispatches a single argument to one of several callback-bound lambdas, chosen by kind.
public final class TradesCallbackHandler implements Function1 {
    /**
     * Forwarded to the target function in most branches, but called directly inside invoke for
     * kinds 20, 21 and 28.
     */
    public final Function1 callback;
    /**
     * Values 0 to 28 pick a branch; every other value reaches the default, which treats the
     * argument as a Throwable.
     */
    public final int kind;

    public TradesCallbackHandler(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument order differs between targets: the text handlers take the string first and the
        // callback second, while the others take the callback first.
        switch (this.kind) {
            case 0:
                return TradesScreenKt.onFirstFilterChanged(this.callback, (Boolean) obj);
            case 1:
                return TradesScreenKt.onSecondFilterChanged(this.callback, (Boolean) obj);
            case 2:
                return TradesScreenKt.onTradesGroupSelected(this.callback, (TradesGroup) obj);
            case 3:
                return TradesScreenKt.onThirdFilterChanged(this.callback, (Boolean) obj);
            case 4:
                return TradesScreenKt.onFourthFilterChanged(this.callback, (Boolean) obj);
            case 5:
                return VirtualCardSettingsScreenKt.onFirstTextChanged((String) obj, this.callback);
            case 6:
                return VirtualCardSettingsScreenKt.onSecondTextChanged((String) obj, this.callback);
            case 7:
                return VirtualCardSettingsScreenKt.onCardBalanceSelected(this.callback, (CardBalance) obj);
            case 8:
                return DepositScreenKt.onTokenTypeSelected(this.callback, (DepositTokenType) obj);
            case 9:
                return DepositScreenKt.onTextChanged((String) obj, this.callback);
            case 10:
                return WithdrawFeesContentKt.onFeeChanged(this.callback, (Integer) obj);
            case 11:
                return WithdrawInfoContentKt.onTextChanged((String) obj, this.callback);
            case 12:
                return WithdrawInputContentKt.onFirstTextChanged((String) obj, this.callback);
            case 13:
                return WithdrawInputContentKt.onSecondTextChanged((String) obj, this.callback);
            case 14:
                return WithdrawInputContentKt.onThirdTextChanged((String) obj, this.callback);
            case 15:
                return WithdrawStep4Kt.onFirstTextChanged((String) obj, this.callback);
            case 16:
                return WithdrawStep4Kt.onSecondTextChanged((String) obj, this.callback);
            case 17:
                return WithdrawConfirmationScreenKt.onTextChanged((String) obj, this.callback);
            case 18:
                return WebScreenKt.onToggled(this.callback, (Boolean) obj);
            case 19:
                return WebScreenKt.onTextChanged((String) obj, this.callback);
            case 20: {
                // The callback's return value is cast to h_2, so a callback returning another type
                // fails here before any shared state is changed.
                h_2 result = (h_2) this.callback.invoke((l_2) obj);
                // Adds the result's id to the shared set while holding the lock.
                synchronized (m_2.c) {
                    m_2.d = m_2.d.o(result.g());
                    Unit unit = Unit.INSTANCE;
                }
                // The callback's own result is returned unchanged, so the caller gets the same
                // object whose g() value was recorded.
                return result;
            }
            case 21: {
                // Kind 21 only narrows the argument to Long before passing it on, so a non-Long
                // argument throws ClassCastException instead of reaching the callback.
                Long value = (Long) obj;
                return this.callback.invoke(value);
            }
            case 22:
                // Kinds 22 to 27 hand the callback to Ktor functions; kinds 22 and 23 pass the
                // argument uncast, which leaves any type check to the callee.
                return HttpClientConfig.b(obj, this.callback);
            case 23:
                return MonitoringEvent.a(obj, this.callback);
            case 24:
                return BuildersKt.w(this.callback, (SSEConfig) obj);
            case 25:
                return io.ktor.client.plugins.websocket.BuildersKt.l(this.callback, (WebSockets.Config) obj);
            case 26:
                return io.ktor.client.plugins.websocket.BuildersKt.o(this.callback, (HttpRequestBuilder) obj);
            case 27:
                return CodecsKt.a(this.callback, (qi.a_2) obj);
            case 28: {
                h2_2 node = (h2_2) obj;
                // This check turns a wrong node type into an IllegalStateException with a message,
                // instead of a bare ClassCastException from the cast below.
                if (!(node instanceof q0_2)) {
                    throw new IllegalStateException("Node is not a GestureNode instance");
                }
                // Only the node's d field reaches the callback, and its result is cast to Boolean,
                // so the callback must answer with a Boolean or null.
                Boolean result = (Boolean) this.callback.invoke(((q0_2) node).d);
                return result;
            }
            default:
                // Reached by any kind outside 0 to 28; the cast succeeds only for a Throwable or
                // null.
                return ExceptionsConstructorKt.e(this.callback, (Throwable) obj);
        }
    }
}
