/*
 * Runs one of thirty preview composables chosen by a case number, giving each the captured int,
 * the composer and the int passed to invoke. The captured int is forwarded unchanged as the first
 * argument, so every call on one instance repeats the same input. Cases are grouped by component:
 * custom text field, date picker, disclaimer, offer button, expand filters button, link text,
 * snackbars, pin dots, pin keyboard, read-all button and text fields.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Composable lambdas that capture an int, selected by {@link #classId}. */
public final class IndexedComposableInvoker implements Function2 {
    /**
     * This class only forwards the value; each target preview gives it its own meaning.
     */
    public final int $index;
    /**
     * Values 0 to 28 each select one branch; 29 and any other value run the error text field
     * preview.
     */
    public final int classId;

    /**
     * The captured int comes first in the argument list and the case number second.
     */
    public IndexedComposableInvoker(int index, int i) {
        this.classId = i;
        this.$index = index;
    }

    /**
     * A null or non-Integer second argument fails while being unboxed, before any preview runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 are the custom text field previews, 2 and 3 the date pickers, and
                // 4 and 5 the disclaimers.
                return CustomTextFieldKt.recomposeCustomTextFieldPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return CustomTextFieldKt.recomposeCustomTextFieldErrorPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return DatePickerKt.recomposeDatePickerPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return DatePickerKt.recomposeDateRangePickerPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return DisclaimerKt.recomposeDisclaimerPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return DisclaimerKt.recomposeDisclaimerActionPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                // Cases 6 and 7 are the offer button pair, and 8 to 13 are the six expand filters
                // button previews.
                return EnableDisableOfferButtonKt.recomposeEnableOfferPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return EnableDisableOfferButtonKt.recomposeDisableOfferPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ExpandFiltersButtonKt.recomposeCollapsedPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return ExpandFiltersButtonKt.recomposeExpandedPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ExpandFiltersButtonKt.recomposeActivePreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ExpandFiltersButtonKt.recomposeInactivePreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ExpandFiltersButtonKt.recomposeDisabledPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ExpandFiltersButtonKt.recomposeCountPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                // Cases 14 and 15 are link text, and 16 to 19 are the four snackbar kinds.
                return LinkTextKt.recomposeLinkTextPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return LinkTextKt.recomposeLinkTextLongPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 16:
                return M3SnackbarsKt.recomposeSuccessSnackbarPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return M3SnackbarsKt.recomposeErrorSnackbarPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return M3SnackbarsKt.recomposeWarningSnackbarPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return M3SnackbarsKt.recomposeInfoSnackbarPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                // Case 20 is pin dots, 21 and 22 are the pin keyboard, and 23 and 24 are the
                // read-all button.
                return PinDotsKt.recomposePinDotsPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return PinKeyboardKt.recomposePinKeyboardPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return PinKeyboardKt.recomposePinKeyboardBiometricPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 23:
                return ReadAllButtonKt.recomposeReadAllButtonPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 24:
                return ReadAllButtonKt.recomposeReadAllButtonDisabledPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                // From case 25 on, every branch is a text field preview, ending with the default.
                return TextFieldsKt.recomposeTextFieldPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return TextFieldsKt.recomposeOutlinedTextFieldPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                return TextFieldsKt.recomposePasswordFieldPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return TextFieldsKt.recomposeSearchFieldPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Any number outside 0 to 28, negative included, ends up here.
                return TextFieldsKt.recomposeErrorTextFieldPreview(this.$index, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
