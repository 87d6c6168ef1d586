/*
 * Content lambda for dialog buttons with two variants. Variant 0 composes the leading lambda when
 * it is non-null and then always composes the main content, so leading comes first. Any other
 * variant lays out a flow row with AlertDialogLayouts spacing whose content is a remembered
 * variant-0 instance built from the same two lambdas in the same order. Both variants skip to the
 * group end when the composer allows.
 */
package app.ui.compose;

import app.screens.ComposableLambdas;
import composeUi.Composer;
import composeUi.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionalContentLambda implements Function2 {
    public final int variant;
    public final Function2 leading;
    public final Function2 content;

    public OptionalContentLambda(Function2 function2, Function2 function22, int i) {
        this.variant = i;
        this.leading = function2;
        this.content = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function2 function2 = this.content;
        Function2 function22 = this.leading;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A null leading still opens a replace group under its own key, so both
                    // branches are closed by the single end call below.
                    if (function22 == null) {
                        composerImpl.startReplaceGroup(-1102039173);
                    } else {
                        composerImpl.startReplaceGroup(795734342);
                        function22.invoke(composer, 0);
                    }
                    composerImpl.end(false);
                    // Content is invoked without a null check, so it must be non-null in both
                    // variants.
                    function2.invoke(composer, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The inner instance is built with leading first and content second, the same
                    // order this one received them.
                    AlertDialogLayouts.flowRow(AlertDialogLayouts.mainAxisSpacing, AlertDialogLayouts.crossAxisSpacing, ComposableLambdas.rememberLambda(-459506658, new OptionalContentLambda(function22, function2, 0), composer2), composer2, 438);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
