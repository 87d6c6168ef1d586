/*
 * Supplies twenty-nine zero-argument lambdas from one Function0 type, chosen by the int kind given
 * at construction. invoke forwards to a singleton lambda in one of eight component files, or, for
 * the last two kinds, to a date picker preview dismiss lambda. It returns the target's result
 * unchanged. Nothing is cached here, so every invoke runs the target again.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonProvider implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;

    /**
     * kind is not checked. Any value outside 0 to 27 selects the dark theme date picker lambda in
     * the default branch.
     */
    public ComposableSingletonProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Each component owns a contiguous run of kinds in numbered order: circle icon 0 to 2,
            // disclaimer 3 to 4, offer button 5 to 6.
            case 0:
                return ComposableSingletons$CircleIconKt.lambda_1$lambda$0();
            case 1:
                return ComposableSingletons$CircleIconKt.lambda_2$lambda$0();
            case 2:
                return ComposableSingletons$CircleIconKt.lambda_3$lambda$0();
            case 3:
                return ComposableSingletons$DisclaimerKt.lambda_1$lambda$0();
            case 4:
                return ComposableSingletons$DisclaimerKt.lambda_2$lambda$0();
            case 5:
                return ComposableSingletons$EnableDisableOfferButtonKt.lambda_1$lambda$0();
            case 6:
                return ComposableSingletons$EnableDisableOfferButtonKt.lambda_2$lambda$0();
            // Expand filters lambdas 1 to 6 take kinds 7 to 12, so kind minus 6 gives the lambda
            // number. For example, kind 9 runs lambda_3.
            case 7:
                return ComposableSingletons$ExpandFiltersButtonKt.lambda_1$lambda$0();
            case 8:
                return ComposableSingletons$ExpandFiltersButtonKt.lambda_2$lambda$0();
            case 9:
                return ComposableSingletons$ExpandFiltersButtonKt.lambda_3$lambda$0();
            case 10:
                return ComposableSingletons$ExpandFiltersButtonKt.lambda_4$lambda$0();
            case 11:
                return ComposableSingletons$ExpandFiltersButtonKt.lambda_5$lambda$0();
            case 12:
                return ComposableSingletons$ExpandFiltersButtonKt.lambda_6$lambda$0();
            // Pin keyboard takes kinds 13 to 16, read-all button 17 to 18, title app bar 19 to 20
            // and the two-line text field 21 to 26.
            case 13:
                return ComposableSingletons$PinKeyboardKt.lambda_1$lambda$0();
            case 14:
                return ComposableSingletons$PinKeyboardKt.lambda_2$lambda$0();
            case 15:
                return ComposableSingletons$PinKeyboardKt.lambda_3$lambda$0();
            case 16:
                return ComposableSingletons$PinKeyboardKt.lambda_4$lambda$0();
            case 17:
                return ComposableSingletons$ReadAllButtonKt.lambda_1$lambda$0();
            case 18:
                return ComposableSingletons$ReadAllButtonKt.lambda_2$lambda$0();
            case 19:
                return ComposableSingletons$TitleAppBarKt.lambda_1$lambda$0();
            case 20:
                return ComposableSingletons$TitleAppBarKt.lambda_2$lambda$0();
            case 21:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.lambda_1$lambda$0();
            case 22:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.lambda_2$lambda$0();
            case 23:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.lambda_3$lambda$0();
            case 24:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.lambda_4$lambda$0();
            case 25:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.lambda_5$lambda$0();
            case 26:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.lambda_6$lambda$0();
            // The last two entries are date picker preview dismiss lambdas rather than singletons.
            // Kind 27 selects the variation preview, and every other unmatched value selects the
            // dark theme one.
            case 27:
                return DatePickerKt.previewSelectedDateVariationOutDismiss$lambda$48();
            default:
                return DatePickerKt.previewSelectedDateDarkThemeOutDismiss$lambda$45();
        }
    }
}
