/*
 * Shows a box padded by the two stored floats, as a two-argument composable taking the composer
 * and change flags. It runs only when the flags say the call is dirty; otherwise it skips its
 * group.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import foundation.BoxLayoutPolicy;
import foundation.PaddingModifiers;
import modifier.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerImpl;

public final class PaddingPreview implements Function2 {
    public final float horizontal;
    public final float vertical;

    public PaddingPreview(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();

        // Bits 3 equal to 2 mean clean: i = 2 skips, while i = 0 or 3 lays out the box.
        boolean dirty = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, dirty)) {
            float h = horizontal;

            float v = vertical;

            // Padding is applied to an empty modifier with the two floats in field order, and the
            // box gets 0 as its flags.
            BoxLayoutPolicy.layout(PaddingModifiers.padding(ModifierCompanion.INSTANCE, h, v), composer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
