/*
 * Row-scope content lambda for a dropdown that composes the given content, a spacer of
 * Dimensions.spacing width, and then an arrow icon. The arrow is rotated 180 degrees when
 * expanded. Its ImageVector is built on first use and cached in the static
 * ComposeUiUtils.arrowDropDown so that later runs reuse it. The icon's description is a string
 * resource chosen by the expanded flag and read inside a replace group whose key also depends on
 * that flag.
 */
package app.ui.compose;

import java.util.ArrayList;

import app.screens.ComposableLambdaImpl;
import app.ui.ComposeUiUtils;
import composeRuntime.DefaultSizes;
import composeRuntime.SolidColor;
import composeUi.Composer;
import composeUi.ComposerImpl;
import functions.Function3;
import graphics.GraphicsModifiers;
import kotlin.Unit;
import layout.PaddingKt;
import layout.PaddingModifiers;
import layout.RowScope;
import uiTheme.ModifierCompanion;
import vector.ArcPathNode;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathNodeUtils;
import vector.QuadraticPathNode;
import vector.VectorDefaults;

public final class DropDownArrowIcon implements Function3 {
    public final ComposableLambdaImpl content;
    public final boolean expanded;

    public DropDownArrowIcon(ComposableLambdaImpl composableLambdaImpl, boolean z) {
        this.content = composableLambdaImpl;
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Masking with 17 keeps bits 0 and 4, and skipping is allowed only when the result equals
        // exactly 16.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // The content is invoked with flags 0 before the spacer and the arrow, so it comes
            // first in the row.
            this.content.invoke(composer, Integer.valueOf(0));
            float spacing = Dimensions.spacing;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            PaddingKt.spacer(PaddingModifiers.width(modifierCompanion, spacing), composer);
            ImageVector imageVector = ComposeUiUtils.arrowDropDown;
            // The field is null only before the first build, and the built vector is stored back
            // into the same field below.
            if (imageVector == null) {
                // A named vector builder created with 24 for each of its four size and viewport
                // arguments.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                kotlin.collections.i0_2 emptyPath = VectorDefaults.emptyPath;
                SolidColor solidColor = new SolidColor(DefaultSizes.defaultColor);
                // The path holds one node at (7,10), then nodes of (5,5) and (5,-5), then a close.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new QuadraticPathNode(7.0f, 10.0f));
                arrayList.add(new ArcPathNode(5.0f, 5.0f));
                arrayList.add(new ArcPathNode(5.0f, -5.0f));
                arrayList.add(PathNodeUtils.close);
                ImageVectorBuilder.addPath(builder, arrayList, solidColor);
                imageVector = builder.build();
                ComposeUiUtils.arrowDropDown = imageVector;
            }
            boolean z = this.expanded;
            // The group key changes with the expanded flag, which keeps the two string lookups in
            // separate groups.
            composerImpl.startReplaceGroup(z ? 1509384391 : 1509478662);
            String stringResource = ComposeUiUtils.getStringResource(composer, z ? 2131755425 : 2131755429);
            // This closes the replace group opened above, and the start and end calls must stay
            // paired.
            composerImpl.end(false);
            // A rotation of 180 when expanded flips the arrow, while 0 leaves it as built.
            IconComposable.icon(imageVector, stringResource, GraphicsModifiers.rotate(modifierCompanion, z ? 180.0f : 0.0f), 0L, composer, 0, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
