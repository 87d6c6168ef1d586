/*
 * Composable lambda that shows the stored string as text, in one of three variants chosen at
 * construction. Variant 0 attaches a SemanticsElement built from a Function1 that is created on
 * first composition and then kept in the composer's remembered slot. Variant 1 and any other value
 * compose plain text with no modifier. Each variant first reads the changed flags and skips to the
 * group end when the composer allows.
 */
package app.ui.compose;

import java.util.concurrent.atomic.AtomicInteger;

import composeUi.Composer;
import composeUi.ComposerEmpty;
import composeUi.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import semantics.SemanticsElement;
import semantics.SemanticsIdentifiers;

public final class SwitchingComposable implements Function2 {
    public final int variant;
    public final String text;

    public SwitchingComposable(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str = this.text;
        // Starts false and is set in the chosen branch to true unless the low two flag bits equal
        // exactly 2. A false value is what lets shouldExecute skip.
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    Object remembered = composerImpl.rememberedValue();
                    // The first composition finds the EMPTY sentinel, so the object is created and
                    // stored, and later compositions reuse the stored instance.
                    if (remembered == ComposerEmpty.EMPTY) {
                        // This instance is cast to Function1 just below, so it must implement that
                        // interface.
                        remembered = new kotlinx.serialization.descriptors.a_2(17);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 function12 = (Function1) remembered;
                    AtomicInteger atomicInteger = SemanticsIdentifiers.lastIdentifier;
                    // Passes the semantics element as the second argument, with the other optional
                    // arguments left as zero or null.
                    TextComposable.text(str, new SemanticsElement(function12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, z)) {
                    // The same call as in the default branch, with no modifier and only the text.
                    TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, z)) {
                    TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    break;
                } else {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
