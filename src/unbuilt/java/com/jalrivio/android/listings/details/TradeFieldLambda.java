/*
 * Stores fourteen captured values for one of two screen calls and replays them when invoked with a
 * composer and an Integer. Kind 0 comes from the constructor taking a Definition and Limits, and
 * calls ListingDetailsTradeFieldKt.tradeFieldContent. Kind 1 comes from the constructor taking the
 * offer callbacks and a List, and calls OffersScreenKt.showOffersList. Both kinds share the same
 * fields, so the type a field holds depends on which constructor filled it.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.shared.domain.listings.Limits;
import com.jalrivio.shared.domain.payments.Definition;

import g2.q_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class TradeFieldLambda implements Function2 {

    /**
     * invoke reads the fields by position, not by name. For example, title carries the amount
     * String in kind 0 and the offer-click Function1 in kind 1.
     */
    public final int changedFlags;
    public final int heightDp;
    public final boolean isReadOnly;
    public final boolean isVisible;
    public final int kind;
    public final Object limits;
    public final q_2 modifier;
    public final Object definition;
    public final Object errorText;
    public final Object hint;
    public final Function1 onSelect;
    public final Object placeholder;
    public final Object subtitle;
    public final Object title;
    public final int widthDp;

    /**
     * Sets kind 1. limits holds the offers List, isReadOnly the isMyOffers flag and isVisible the
     * isLoading flag, matching the order in which showOffersList reads them.
     */
    public TradeFieldLambda(q_2 modifier, Function1 onSelectPaymentMethod, Function1 onOfferClicked, Function1 onOfferEditClicked, Function0 onEnableAll, Function0 onDisableAll, Function0 onRefresh, Function1 onDeleteOffer, List offers, boolean isMyOffers, boolean isLoading, int width, int heightDp, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.onSelect = onSelectPaymentMethod;
        this.title = onOfferClicked;
        this.subtitle = onOfferEditClicked;
        this.hint = onEnableAll;
        this.placeholder = onDisableAll;
        this.errorText = onRefresh;
        this.definition = onDeleteOffer;
        this.limits = offers;
        this.isReadOnly = isMyOffers;
        this.isVisible = isLoading;
        this.widthDp = width;
        this.heightDp = heightDp;
        this.changedFlags = changedFlags;
    }

    /**
     * Values land by position. The Limits goes to limits, the two booleans go to isReadOnly and
     * isVisible, and the last three ints go to widthDp, heightDp and changedFlags, which is the
     * order tradeFieldContent takes them.
     */
    public TradeFieldLambda(q_2 modifier, String amount, Definition selectedPaymentMethod, String selectedCurrency, Function1 onClick, String balance, Limits onClearFiat, String onClearCurrency, boolean errorText, String isEnabled, boolean placeholder, int subtitle, int title, int heightDp) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = amount;
        this.definition = selectedPaymentMethod;
        this.subtitle = selectedCurrency;
        this.onSelect = onClick;
        this.hint = balance;
        this.limits = onClearFiat;
        this.placeholder = onClearCurrency;
        this.isReadOnly = errorText;
        this.errorText = isEnabled;
        this.isVisible = placeholder;
        this.widthDp = subtitle;
        this.heightDp = title;
        this.changedFlags = heightDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch passes all fourteen captured values plus the composer and the Integer.
        // Because each constructor fixes kind, the casts match what that constructor stored.
        switch (this.kind) {
            case 0:
                return ListingDetailsTradeFieldKt.tradeFieldContent(this.modifier, (String) this.title, (Definition) this.definition, (String) this.subtitle, this.onSelect, (String) this.hint, (Limits) this.limits, (String) this.placeholder, this.isReadOnly, (String) this.errorText, this.isVisible, this.widthDp, this.heightDp, this.changedFlags, (m_2) obj, (Integer) obj2);
            default:
                return OffersScreenKt.showOffersList(this.modifier, this.onSelect, (Function1) this.title, (Function1) this.subtitle, (Function0) this.hint, (Function0) this.placeholder, (Function0) this.errorText, (Function1) this.definition, (List) this.limits, this.isReadOnly, this.isVisible, this.widthDp, this.heightDp, this.changedFlags, (m_2) obj, (Integer) obj2);
        }
    }
}
