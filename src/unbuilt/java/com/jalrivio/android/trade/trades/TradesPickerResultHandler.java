/*
 * Routes results from four pickers to handlers on the trades screen, all sharing one
 * TradesViewModel. kind selects both the handler and the expected argument type: 0 for crypto, 1
 * for payment method, 2 for currency and any other value for trade state.
 */
package com.jalrivio.android.trade.trades;

import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.TradeStatePickerArgument;
import com.jalrivio.shared.features.trade.ui.trades.TradesViewModel;

import kotlin.jvm.functions.Function1;

// Forwards a picker result to the view model, chosen by kind.
public final class TradesPickerResultHandler implements Function1 {
    /**
     * The same view model is handed to every handler; this class only forwards it and never calls
     * it itself.
     */
    public final TradesViewModel viewModel;
    public final int kind;

    public TradesPickerResultHandler(TradesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to the picker type for this kind, so delivering a currency result
        // to a kind-0 instance throws ClassCastException.
        switch (this.kind) {
            case 0:
                return TradesScreenKt.onCryptoPicked(this.viewModel, (CryptoPickerArgument) obj);
            case 1:
                return TradesScreenKt.onPaymentMethodPicked(this.viewModel, (PaymentMethodPickerArgument) obj);
            case 2:
                return TradesScreenKt.onCurrencyPicked(this.viewModel, (CurrencyPickerArgument) obj);
            default:
                return TradesScreenKt.onTradeStatePicked(this.viewModel, (TradeStatePickerArgument) obj);
        }
    }
}
