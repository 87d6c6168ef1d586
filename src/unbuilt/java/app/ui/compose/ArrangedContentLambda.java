/*
 * Composable content lambda that lays out a dialog body. When the composer says the group must
 * run, it wraps the optional and main buttons in a remembered OptionalContentLambda of variant 1.
 * It then passes that lambda to AlertDialogLayouts.content, together with the slots, shape, colors
 * and elevation stored at construction and a theme button color. Otherwise it skips to the end of
 * the group.
 */
package app.ui.compose;

import app.screens.ComposableLambdaImpl;
import app.screens.ComposableLambdas;
import composeRuntime.Shape;
import composeUi.Composer;
import composeUi.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tokens.ColorTokens;

public final class ArrangedContentLambda implements Function2 {
    public final Function2 leading;
    public final Function2 trailing;
    public final Shape shape;
    public final long containerColor;
    public final float elevation;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final Function2 optionalButton;
    public final Function2 mainButton;

    public ArrangedContentLambda(Function2 function2, Function2 function22, Shape shape, long j, float f, long j2, long j3, long j4, Function2 function23, Function2 function24) {
        this.leading = function2;
        this.trailing = function22;
        this.shape = shape;
        this.containerColor = j;
        this.elevation = f;
        this.iconColor = j2;
        this.titleColor = j3;
        this.textColor = j4;
        this.optionalButton = function23;
        this.mainButton = function24;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The second argument is false only when the low two bits of the flags equal exactly 2,
        // which is the only case that lets the composer skip.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Function2 mainButton = this.mainButton;
            Function2 optionalButton = this.optionalButton;
            // Variant 1 of OptionalContentLambda places both buttons in a flow row, and the
            // optional button may be null.
            ComposableLambdaImpl buttons = ComposableLambdas.rememberLambda(1367541877, new OptionalContentLambda(optionalButton, mainButton, 1), composer);
            // The button content color is looked up from the theme's color scheme on each run, not
            // stored in a field.
            long buttonColor = ColorSchemes.colorFor(ColorTokens.buttonContent, composer);
            long textColor = this.textColor;
            AlertDialogLayouts.content(buttons, null, this.leading, this.trailing, this.shape, this.containerColor, this.elevation, buttonColor, this.iconColor, this.titleColor, textColor, composer, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
