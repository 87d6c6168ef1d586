/*
 * Maps a case number to one of thirty composable singleton functions and calls it with the
 * composer and the int passed to invoke. The number is the only state, so two instances built with
 * the same number behave alike. The cases are grouped by source in order: snackbars, pin dots, pin
 * keyboard, read-all button, text fields, title app bar, then the two-line outlined text field.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Dispatches to one of the composable singleton lambdas, selected by {@link #classId}. */
public final class ComposableSingletonInvoker implements Function2 {
    /**
     * Fixed at construction; values 0 to 28 each select one branch, and any value outside that
     * range, such as 29, 40 or -1, runs supportingText.
     */
    public final int classId;

    /**
     * No range check is made here, so an out-of-range number shows up only as the default branch
     * when invoke runs.
     */
    public ComposableSingletonInvoker(int i) {
        this.classId = i;
    }

    /**
     * The first argument is cast to Composer and the second is unboxed to int; a wrong type throws
     * ClassCastException, and a null second argument throws NullPointerException before any
     * singleton runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // Cases 0 to 3 belong to the snackbar singletons, in the order icon, message,
                // action, preview.
                return ComposableSingletons$M3SnackbarsKt.snackbarIcon((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ComposableSingletons$M3SnackbarsKt.snackbarMessage((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ComposableSingletons$M3SnackbarsKt.snackbarAction((Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ComposableSingletons$M3SnackbarsKt.snackbarPreview((Composer) p1, ((Integer) p2).intValue());
            case 4:
                // Case 4 is the only pin dots entry; cases 5 and 6 that follow belong to the pin
                // keyboard.
                return ComposableSingletons$PinDotsKt.pinDotsPreview((Composer) p1, ((Integer) p2).intValue());
            case 5:
                return ComposableSingletons$PinKeyboardKt.pinKeyboardIcon((Composer) p1, ((Integer) p2).intValue());
            case 6:
                return ComposableSingletons$PinKeyboardKt.pinKeyboardPreview((Composer) p1, ((Integer) p2).intValue());
            case 7:
                // Cases 7 and 8 cover the read-all button icon and its preview.
                return ComposableSingletons$ReadAllButtonKt.readAllIcon((Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ComposableSingletons$ReadAllButtonKt.readAllPreview((Composer) p1, ((Integer) p2).intValue());
            case 9:
                // Cases 9 to 18 are the ten text field singletons; inserting a case here shifts
                // every later number that callers pass in.
                return ComposableSingletons$TextFieldsKt.textFieldLabel((Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ComposableSingletons$TextFieldsKt.textFieldPlaceholder((Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ComposableSingletons$TextFieldsKt.textFieldLeadingIcon((Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ComposableSingletons$TextFieldsKt.textFieldTrailingIcon((Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ComposableSingletons$TextFieldsKt.textFieldSupportingText((Composer) p1, ((Integer) p2).intValue());
            case 14:
                return ComposableSingletons$TextFieldsKt.passwordFieldLabel((Composer) p1, ((Integer) p2).intValue());
            case 15:
                return ComposableSingletons$TextFieldsKt.searchFieldPlaceholder((Composer) p1, ((Integer) p2).intValue());
            case 16:
                return ComposableSingletons$TextFieldsKt.searchFieldIcon((Composer) p1, ((Integer) p2).intValue());
            case 17:
                return ComposableSingletons$TextFieldsKt.errorFieldLabel((Composer) p1, ((Integer) p2).intValue());
            case 18:
                return ComposableSingletons$TextFieldsKt.amountFieldSuffix((Composer) p1, ((Integer) p2).intValue());
            case 19:
                // Cases 19 to 21 cover the title app bar content and its two icons.
                return ComposableSingletons$TitleAppBarKt.titleContent((Composer) p1, ((Integer) p2).intValue());
            case 20:
                return ComposableSingletons$TitleAppBarKt.backIcon((Composer) p1, ((Integer) p2).intValue());
            case 21:
                return ComposableSingletons$TitleAppBarKt.closeIcon((Composer) p1, ((Integer) p2).intValue());
            case 22:
                // From case 22 on, every branch goes to the two-line outlined text field
                // singletons.
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.firstLineLabel((Composer) p1, ((Integer) p2).intValue());
            case 23:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.secondLineLabel((Composer) p1, ((Integer) p2).intValue());
            case 24:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.firstLinePlaceholder((Composer) p1, ((Integer) p2).intValue());
            case 25:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.secondLinePlaceholder((Composer) p1, ((Integer) p2).intValue());
            case 26:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.firstLineLeadingIcon((Composer) p1, ((Integer) p2).intValue());
            case 27:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.secondLineLeadingIcon((Composer) p1, ((Integer) p2).intValue());
            case 28:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.trailingIcon((Composer) p1, ((Integer) p2).intValue());
            default:
                // Reached for 29 and for every unlisted number, so an unlisted number renders the
                // supporting text instead of failing.
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.supportingText((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
