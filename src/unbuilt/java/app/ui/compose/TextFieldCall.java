/*
 * Replays a TextFields.textField call with the text, modifier, three flags, click callback,
 * supporting text and details captured at construction. invoke uses only the Composer argument.
 */
package app.ui.compose;

import composeUi.Composer;
import composeUi.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import uiTheme.Modifier;

public final class TextFieldCall implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final boolean thirdFlag;
    public final String supportingText;
    public final TradeDetails details;

    public TextFieldCall(String str, Modifier modifier, boolean z, boolean z2, Function0 function0, boolean z3, String str2, TradeDetails tradeDetails, int i) {
        this.text = str;
        this.modifier = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onClick = function0;
        this.thirdFlag = z3;
        this.supportingText = str2;
        this.details = tradeDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a constant passed through updateChangedFlags, not from a stored
        // field.
        int flags = ComposerKt.updateChangedFlags(49);
        TextFields.textField(this.text, this.modifier, this.firstFlag, this.secondFlag, this.onClick, this.thirdFlag, this.supportingText, this.details, composer, flags);
        return Unit.INSTANCE;
    }
}
