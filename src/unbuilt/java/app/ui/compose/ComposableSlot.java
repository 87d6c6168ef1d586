/*
 * Provides numbered composable bodies where the index picks the behaviour at invocation. Indices 0
 * through 9 all share one body that emits nothing and only decides whether to skip its group.
 * Every other index opens a group, reads the current insets from the composer, closes the group
 * and returns a SidedInsets built from them instead of Unit, so callers of that variant must
 * expect a value.
 */
package app.ui.compose;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import foundation.InsetsHolder;
import foundation.InsetsHolders;
import foundation.InsetsValue;
import foundation.SidedInsets;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ComposableSlot implements Function2 {

    /**
     * Read on every invoke; 0 to 9 share one branch and any other value takes the default branch.
     */
    public final int index;

    /**
     * Eleven shared instances, one per index from 0 to 10; SLOT_0 backs
     * ComposableDefaults.slotContent.
     */
    public static final ComposableSlot SLOT_0 = new ComposableSlot(0);
    public static final ComposableSlot SLOT_1 = new ComposableSlot(1);
    public static final ComposableSlot SLOT_2 = new ComposableSlot(2);
    public static final ComposableSlot SLOT_3 = new ComposableSlot(3);
    public static final ComposableSlot SLOT_4 = new ComposableSlot(4);
    public static final ComposableSlot SLOT_5 = new ComposableSlot(5);
    public static final ComposableSlot SLOT_6 = new ComposableSlot(6);
    public static final ComposableSlot SLOT_7 = new ComposableSlot(7);
    public static final ComposableSlot SLOT_8 = new ComposableSlot(8);
    public static final ComposableSlot SLOT_9 = new ComposableSlot(9);
    public static final ComposableSlot SLOT_10 = new ComposableSlot(10);

    public ComposableSlot(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                // empty content: only skips when nothing changed
                Composer composer = (Composer) p1;
                int i = ((Number) p2).intValue();
                // Bits 3 equal to 2 mark a clean call: i = 2 may skip, while i = 0 or 3 counts as
                // dirty.
                boolean dirty = (i & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When executing there is nothing to emit, so only the skip path needs a call on
                // the composer.
                if (!composerImpl.shouldExecute(i & 1, dirty)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // Must be matched by endGroup before returning, or the composer's group nesting
                // would stay open for its caller.
                composerImpl.startGroup(-511854661);
                SectionState section = SectionState.INSTANCE;
                WeakHashMap holders = InsetsHolder.holders;
                InsetsValue insets = InsetsHolders.current(composerImpl).insets;
                // Wraps the current insets with the fixed argument 48; the group is closed after
                // this so the insets read happens inside it.
                SidedInsets sided = new SidedInsets(insets, 48);
                composerImpl.endGroup(false);
                return sided;
            }
        }
    }
}
