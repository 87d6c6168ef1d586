/*
 * Adapts one stored callback into many single-argument UI event handlers. The constructor fixes a
 * kind selector, and `invoke` casts the incoming argument to the type that kind expects, then
 * forwards it with the callback to a static handler on a screen-level class. Both fields are
 * final, so an instance dispatches to the same handler for its whole lifetime. Kinds 0 to 28 each
 * have their own handler; any other value, including 29 or a negative number, falls to the trade
 * search handler.
 */
package com.jalrivio.android.listings.listings.onboarding;

import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.pickers.PickerKt;
import com.jalrivio.android.profile.profile.ReportUserContentKt;
import com.jalrivio.android.profile.profile.TraderProfileScreenKt;
import com.jalrivio.android.trade.open.OpenTradeScreenKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.trade.open.chat.TypingFieldKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.domain.listings.Offer;
import com.jalrivio.shared.domain.payments.PaymentMethod;
import com.jalrivio.shared.domain.trades.OpenTradeAction;
import com.jalrivio.shared.domain.trades.SharedFile;
import com.jalrivio.shared.domain.trades.Trade;
import com.jalrivio.shared.domain.trades.TradeType;
import com.jalrivio.shared.features.profile.ui.trader.ProfileTab;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.compose.m0_2;

public final class OnboardingDispatch1 implements Function1 {
    /**
     * Selects which handler `invoke` routes to. It is set once in the constructor and never
     * reassigned.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever handler `kind` selects, together with the cast argument. This
     * class never calls it directly.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the kind second, the reverse of field order.
     */
    public OnboardingDispatch1(Function1 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts `obj` before forwarding, so the caller must supply the type its kind
        // expects; a mismatch throws ClassCastException before any handler runs. Argument order to
        // the handlers differs: most String cases put the string first and the callback second,
        // while the other cases put the callback first.
        switch (this.kind) {
            case 0:
                return OnBoardingContentKt.dispatchFilterPaymentSelected(this.callback, (PaymentMethod) obj);
            case 1:
                return OffersScreenKt.onOfferEditClicked(this.callback, (Offer) obj);
            case 2:
                return OffersScreenKt.onOfferChangeStatusClicked(this.callback, (Offer) obj);
            case 3:
                return OffersScreenKt.onOfferClicked(this.callback, (Offer) obj);
            case 4:
                return OffersScreenKt.onDeleteOfferClicked(this.callback, (Offer) obj);
            case 5:
                return OffersScreenKt.onSearchTermSubmitted((String) obj, this.callback);
            case 6:
                // Boolean cases unbox `obj`, so a null argument throws NullPointerException
                // instead of reaching the handler.
                return OffersScreenKt.onCryptoToggled(this.callback, ((Boolean) obj).booleanValue());
            case 7:
                return OffersScreenKt.onPaymentMethodToggled(this.callback, ((Boolean) obj).booleanValue());
            case 8:
                return OffersScreenKt.onTradeTypeSelected(this.callback, (TradeType) obj);
            case 9:
                return OffersScreenKt.onFilterCurrencyToggled(this.callback, ((Boolean) obj).booleanValue());
            case 10:
                return OffersScreenKt.onFilterActiveToggled(this.callback, ((Boolean) obj).booleanValue());
            case 11:
                return OffersScreenKt.onFilterEnabledChanged(this.callback, ((Boolean) obj).booleanValue());
            case 12:
                return OffersScreenKt.onOffersFiltersToggled(this.callback, ((Boolean) obj).booleanValue());
            case 13:
                return OffersScreenKt.onPullRefresh((String) obj, this.callback);
            case 14:
                return PaymentMethodsPickerContentKt.chooseCategoryItem((String) obj, this.callback);
            case 15:
                return PickerKt.onQueryChanged((String) obj, this.callback);
            case 16:
                return ReportUserContentKt.forwardMessageTyped((String) obj, this.callback);
            case 17:
                return TraderProfileScreenKt.listingClicked(this.callback, (Listing) obj);
            case 18:
                return TraderProfileScreenKt.tabClicked(this.callback, (ProfileTab) obj);
            case 19:
                return TraderProfileScreenKt.snackbarRetry((String) obj, this.callback);
            case 20:
                return TraderProfileScreenKt.reportMessageTyped((String) obj, this.callback);
            case 21:
                return OpenTradeScreenKt.onAttachmentFileSelected((SharedFile) obj, this.callback);
            case 22:
                return ChatContentKt.onActionClicked(this.callback, (OpenTradeAction) obj);
            case 23:
                return ChatContentKt.onRetrySendMessages((List) obj, this.callback);
            case 24:
                return ChatContentKt.onLinkClicked((String) obj, this.callback);
            case 25:
                // The only case whose argument is cast to `m_2` rather than a domain type.
                return TypingFieldKt.onKeyboardSubmit(this.callback, (m0_2) obj);
            case 26:
                return TypingFieldKt.sendTypedMessageEvent((String) obj, this.callback);
            case 27:
                return TradesScreenKt.onTradeClicked(this.callback, (Trade) obj);
            case 28:
                return TradesScreenKt.onRefreshFromSnackbar((String) obj, this.callback);
            // Catch-all for kind 29 and any unlisted value: an out-of-range kind is not rejected
            // but reaches the trade search handler.
            default:
                return TradesScreenKt.onSearchTermTyped((String) obj, this.callback);
        }
    }
}
