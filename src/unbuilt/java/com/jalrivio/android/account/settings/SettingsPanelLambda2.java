/*
 * Collects a modifier, two flag words and five untyped slots (target, firstArg, secondArg,
 * thirdArg, callback) into a two-argument callback that calls one of eight restart helpers:
 * settings top bar, affiliate users row, register form, empty content, listings content, offer
 * item, chat bubble and chat content. Each invoke branch casts the slots back to the types its
 * helper needs, so the slot a value lands in must match what the branch for that variant reads.
 * The four constructors differ only in how parameter positions map to slots, letting a call site
 * pass values in its helper's own order.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.connect.register.RegisterScreenKt;
import com.jalrivio.android.design.composables.EmptyContentKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.trade.open.chat.ChatBubblesKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.shared.domain.account.NewAccountAffiliateUsersState;
import com.jalrivio.shared.domain.listings.Offer;
import com.jalrivio.shared.domain.trades.OpenTradeMessage;
import com.jalrivio.shared.features.connect.ui.register.RegisterContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.trade.ui.open.ChatMessagePlacement;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;

import h3.m2_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.t1_2;

import q1.b1_2;

public final class SettingsPanelLambda2 implements Function2 {
    public final int variant;
    public final g2.q_2 modifier;
    /**
     * Slot meaning depends on variant: target is padding for 0 and 1, a field List for 2, an icon
     * for 3, and a listings state, offer, chat message or open trade state for 4 to 7.
     */
    public final Object target;
    public final Object firstArg;
    /**
     * Holds a Function1 for variants 2 and 6 and a Function0 for the rest. invoke casts it without
     * checking, so a wrong type surfaces only as ClassCastException when invoke runs.
     */
    public final gh.g_2 callback;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Both flag words are passed to the helper unchanged in the same position for every variant.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Slots fill in parameter order, which matches the helper argument order of variants 0, 2 and
     * 3: target, firstArg, secondArg, thirdArg, then callback.
     */
    public SettingsPanelLambda2(g2.q_2 modifier, Object target, Object firstArg, Object secondArg, Object thirdArg, gh.g_2 callback, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // The boolean only selects this overload; the third and fourth values go to the other two fields.
    public SettingsPanelLambda2(g2.q_2 modifier, Object target, Object firstArg, Object thirdArg, Object secondArg, gh.g_2 callback, int changedFlags, int defaultFlags, int variant, boolean reordered) {
        // Suits variants 1 and 6, whose helpers take thirdArg before secondArg. For variant 1, a
        // call passing padding, title, usersState, subtitle and onClick stores usersState in
        // thirdArg and subtitle in secondArg, which is exactly where that branch reads them.
        this.variant = variant;
        this.modifier = modifier;
        this.target = target;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes variant 4 without a parameter. Its order (state, handler, action, handler, action) is
     * the listings helper's order, with the first action stored in callback.
     */
    public SettingsPanelLambda2(g2.q_2 modifier, ListingsContract.State state, Function1 firstHandler, Function0 firstAction, Function1 secondHandler, Function0 secondAction, int changedFlags, int defaultFlags) {
        this.variant = 4;
        this.modifier = modifier;
        this.target = state;
        this.firstArg = firstHandler;
        this.callback = firstAction;
        this.secondArg = secondHandler;
        this.thirdArg = secondAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Suits variants 5 and 7, whose helpers take three Function0 values right after target: the
     * first goes to callback, the next two to firstArg and secondArg, and the Function1 handler to
     * thirdArg.
     */
    public SettingsPanelLambda2(g2.q_2 modifier, Object target, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 handler, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.target = target;
        this.callback = firstAction;
        this.firstArg = secondAction;
        this.secondArg = thirdAction;
        this.thirdArg = handler;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    t1_2 padding = (t1_2) this.target;
                    String title = (String) this.firstArg;
                    String subtitle = (String) this.secondArg;
                    Function2 trailing = (Function2) this.thirdArg;
                    Function0 onClick = (Function0) this.callback;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return SettingsScreenKt.settingsTopBarRestart(this.modifier, padding, title, subtitle, trailing, onClick, this.changedFlags, this.defaultFlags, composer, changed);
                }
            case 1:
                {
                    t1_2 padding = (t1_2) this.target;
                    String title = (String) this.firstArg;
                    NewAccountAffiliateUsersState usersState = (NewAccountAffiliateUsersState) this.thirdArg;
                    String subtitle = (String) this.secondArg;
                    Function0 onClick = (Function0) this.callback;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return SettingsScreenKt.affiliateUsersRowRestart(this.modifier, padding, title, usersState, subtitle, onClick, this.changedFlags, this.defaultFlags, composer, changed);
                }
            case 2:
                {
                    List fields = (List) this.target;
                    b1_2 focusState = (b1_2) this.firstArg;
                    m2_2 keyboardController = (m2_2) this.secondArg;
                    RegisterContract.State state = (RegisterContract.State) this.thirdArg;
                    Function1 onEvent = (Function1) this.callback;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return RegisterScreenKt.registerFormRestart(this.modifier, fields, focusState, keyboardController, state, onEvent, this.changedFlags, this.defaultFlags, composer, changed);
                }
            case 3:
                {
                    s2.c_2 icon = (s2.c_2) this.target;
                    String title = (String) this.firstArg;
                    String message = (String) this.secondArg;
                    String actionText = (String) this.thirdArg;
                    Function0 onAction = (Function0) this.callback;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return EmptyContentKt.emptyContentRestart(this.modifier, icon, title, message, actionText, onAction, this.changedFlags, this.defaultFlags, composer, changed);
                }
            case 4:
                {
                    ListingsContract.State state = (ListingsContract.State) this.target;
                    Function1 firstHandler = (Function1) this.firstArg;
                    Function0 firstAction = (Function0) this.callback;
                    Function1 secondHandler = (Function1) this.secondArg;
                    Function0 secondAction = (Function0) this.thirdArg;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return ListingsScreenKt.listingsContentRestart(this.modifier, state, firstHandler, firstAction, secondHandler, secondAction, this.changedFlags, this.defaultFlags, composer, changed);
                }
            case 5:
                {
                    Offer offer = (Offer) this.target;
                    // Same slot layout as the default branch: callback carries the first action
                    // and thirdArg the handler.
                    Function0 firstAction = (Function0) this.callback;
                    Function0 secondAction = (Function0) this.firstArg;
                    Function0 thirdAction = (Function0) this.secondArg;
                    Function1 handler = (Function1) this.thirdArg;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return OfferItemKt.offerItemRestart(this.modifier, offer, firstAction, secondAction, thirdAction, handler, this.changedFlags, this.defaultFlags, composer, changed);
                }
            case 6:
                {
                    OpenTradeMessage message = (OpenTradeMessage) this.target;
                    ChatMessagePlacement placement = (ChatMessagePlacement) this.firstArg;
                    // content is the helper's third argument and firstHandler its fourth, which is
                    // why they are read from thirdArg and secondArg respectively.
                    Function2 content = (Function2) this.thirdArg;
                    Function1 firstHandler = (Function1) this.secondArg;
                    Function1 secondHandler = (Function1) this.callback;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return ChatBubblesKt.chatBubbleRestart(this.modifier, message, placement, content, firstHandler, secondHandler, this.changedFlags, this.defaultFlags, composer, changed);
                }
            // Variant 7 and every unmatched value, negatives included, arrive here.
            default:
                {
                    OpenTradeContract.State state = (OpenTradeContract.State) this.target;
                    Function0 firstAction = (Function0) this.callback;
                    Function0 secondAction = (Function0) this.firstArg;
                    Function0 thirdAction = (Function0) this.secondArg;
                    Function1 handler = (Function1) this.thirdArg;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    return ChatContentKt.chatContentRestart(this.modifier, state, firstAction, secondAction, thirdAction, handler, this.changedFlags, this.defaultFlags, composer, changed);
                }
        }
    }
}
