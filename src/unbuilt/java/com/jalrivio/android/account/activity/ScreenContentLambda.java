/*
 * Holds a payload object and a slot index and, as a Kotlin Function2, renders one of nine
 * composable bodies chosen by kind when invoked with a Composer and boxed change flags. Kinds 0
 * through 4 and the default cast the payload to a screen state or item and pass it with slotIndex
 * to a screen function. Kinds 5 to 7 instead look the slot index up in a table reached through the
 * payload, convert it to an index relative to the found entry's start, and invoke that entry's
 * content with the composer, or skip the group. The class keeps no mutable state.
 */
package com.jalrivio.android.account.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.listings.create.steps.PriceRateStepKt;
import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.wallet.cardBalances.transactions.VirtualCardTransactionItemKt;
import com.jalrivio.shared.domain.account.AccountDevice;
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityContract;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.profile.ui.trader.ProfileState;
import com.google.android.gms.internal.mlkit_vision_face_bundled.gg_2;

import app.slots.composable.ComposableSlot;
import app.slots.content.SlotContent;
import app.slots.content.SlotKeys;
import app.slots.content.StateHolder;
import app.slots.holder.ContentHolder;
import app.slots.holder.SlotHolder;
import app.slots.source.ContentSlots;
import app.slots.source.SlotSource;
import app.slots.source.SourceSlotKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable body selected by kind; payload and slotIndex are the captured values.
public final class ScreenContentLambda implements Function2 {
    /**
     * Not range-checked; any value other than 0 through 7 reaches the default branch, which
     * expects a VirtualCardTransaction payload.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch for kind, because each branch casts it before use and
     * a mismatch throws ClassCastException.
     */
    public final Object payload;
    /**
     * An absolute position in kinds 5 to 7, converted there to an offset within the matching slot
     * entry; the other kinds pass it on unchanged.
     */
    public final int slotIndex;

    /**
     * Arguments come as slotIndex, kind, payload rather than in field order, so swapping the two
     * ints compiles but selects the wrong branch.
     */
    public ScreenContentLambda(int slotIndex, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.slotIndex = slotIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    AccountActivityContract.State state = (AccountActivityContract.State) payload;
                    Composer composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    return AccountActivityScreenKt.invokeActivityList(state, slotIndex, composer, $changed1);
                }
            case 1:
                {
                    ConnectedDevicesContract.State state = (ConnectedDevicesContract.State) payload;
                    Composer composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    return ConnectedDevicesScreenKt.recomposeDeviceList(state, slotIndex, composer, $changed1);
                }
            case 2:
                {
                    AccountDevice state = (AccountDevice) payload;
                    Composer composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    return ConnectedDevicesScreenKt.recomposeConnectedDeviceItem(state, slotIndex, composer, $changed1);
                }
            case 3:
                {
                    CreateListingContract.State state = (CreateListingContract.State) payload;
                    Composer composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    return PriceRateStepKt.renderMarginDisclaimer(state, slotIndex, composer, $changed1);
                }
            case 4:
                {
                    ProfileState state = (ProfileState) payload;
                    Composer composer = (Composer) first;
                    int it = (Integer) second;
                    // The flags are named it here but reach the target in the same position as
                    // $changed1 in the other kinds.
                    return FeedbackContentKt.feedbackContentWithArgs(state, slotIndex, composer, it);
                }
            case 5:
                {
                    ContentHolder holder = (ContentHolder) payload;
                    Composer $composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    // Dirty is false only when the low two flag bits equal 2; for example flags 2
                    // give dirty false and bit 0 as 0, flags 3 give dirty true and bit 0 as 1, and
                    // flags 0 give dirty true and bit 0 as 0.
                    boolean $dirty1 = ($changed1 & 3) != 2;
                    int it = $changed1 & 1;
                    ComposerImpl $composer2 = (ComposerImpl) $composer;
                    // Runs the item content unless the composer can skip it.
                    if ($composer2.O(it, $dirty1)) {
                        gg_2 $this$ContentHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0 = holder.tables.c;
                        int index = slotIndex;
                        ComposableSlot entry$iv = $this$ContentHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0.c(index);
                        // Converts the absolute slot index into one relative to the entry's start;
                        // for example slotIndex 7 with entry.start 5 yields 2, which is what the
                        // slot content receives.
                        int relativeIndex$iv = index - entry$iv.start;
                        // The entry's source is cast to SlotHolder, so a different source type in
                        // this table throws ClassCastException.
                        SlotHolder slot$ContentHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d3 = (SlotHolder) entry$iv.source;
                        // Passes the holder's own state, the relative index, the same composer and
                        // 0 as the change flags.
                        slot$ContentHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d3.content.invoke(holder.state, relativeIndex$iv, $composer, 0);
                    } else {
                        // Skip path: the composer jumps past this group, nothing is invoked, and
                        // Unit is returned as in the render path.
                        $composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    StateHolder holder = (StateHolder) payload;
                    Composer $composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    boolean $dirty1 = ($changed1 & 3) != 2;
                    int it = $changed1 & 1;
                    ComposerImpl $composer2 = (ComposerImpl) $composer;
                    if ($composer2.O(it, $dirty1)) {
                        // Same flag test and relative-index step as kind 5, but on a different
                        // table of the holder, whose entries' sources are SlotContent.
                        gg_2 $this$StateHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0 = holder.tables.d;
                        int index = slotIndex;
                        ComposableSlot entry$iv = $this$StateHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0.c(index);
                        int relativeIndex$iv = index - entry$iv.start;
                        SlotContent slot$StateHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d3 = (SlotContent) entry$iv.source;
                        // Unlike kind 5, the content receives SlotKeys.key instead of a holder
                        // state, and 6 instead of 0 as change flags.
                        slot$StateHolder_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d3.lambda.invoke(SlotKeys.key, relativeIndex$iv, $composer, 6);
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ContentSlots slots = (ContentSlots) payload;
                    Composer $composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    boolean $dirty1 = ($changed1 & 3) != 2;
                    int it = $changed1 & 1;
                    ComposerImpl $composer2 = (ComposerImpl) $composer;
                    if ($composer2.O(it, $dirty1)) {
                        // The table is requested from the payload's provider on each invocation
                        // that is not skipped, rather than read from a stored field.
                        gg_2 $this$ContentSlots_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0 = slots.provider.n();
                        int index = slotIndex;
                        ComposableSlot entry$iv = $this$ContentSlots_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0.c(index);
                        int relativeIndex$iv = index - entry$iv.start;
                        SlotSource slot$ContentSlots_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d3 = (SlotSource) entry$iv.source;
                        // Invokes the source's invoker with SourceSlotKeys.key, the relative
                        // index, the composer and 0 as flags.
                        slot$ContentSlots_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d0_u24lambda_u2d3.invoker.invoke(SourceSlotKeys.key, relativeIndex$iv, $composer, 0);
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    VirtualCardTransaction transaction = (VirtualCardTransaction) payload;
                    Composer composer = (Composer) first;
                    int $changed1 = (Integer) second;
                    // Default shape: the transaction and slotIndex go straight to the icon
                    // function, with no relative-index step.
                    return VirtualCardTransactionItemKt.invokeLoadUnloadDefinitionIcon(transaction, slotIndex, composer, $changed1);
                }
        }
    }
}
