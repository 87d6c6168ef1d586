/*
 * Maps a case number to a one-argument function and applies it to the value passed to invoke. Most
 * cases are value-change callbacks for the code, custom, plain and two-line text fields, and they
 * take a String. Others take a Map for restoring snackbar status, an n2.i0_2 for the blur and
 * circle layers, an Integer for pin keyboard keys, a Long for date changes, or a c0_2 when a pin
 * is completed.
 */
package com.jalrivio.android.design.composables;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import o3.c0_2;

/** Single-argument singleton lambdas, selected by {@link #classId}. */
public final class SingletonStringInvoker implements Function1 {
    /**
     * Values 0 to 25 each select one branch; 26 and any other value reach the pin completion
     * handler.
     */
    public final int classId;

    public SingletonStringInvoker(int i) {
        this.classId = i;
    }

    /**
     * The argument is cast to the type its branch expects, so a wrong type for the chosen case
     * throws ClassCastException; null passes every cast and reaches the target as is.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // SingletonPreviewInvoker case 0 calls SnackBarStatusM3.save.
                return SnackBarStatusM3.restore((Map) obj);
            case 1:
                return BlurKt.blurLayer((n2.i0_2) obj);
            case 2:
                return CircleIconKt.circleLayer((n2.i0_2) obj);
            case 3:
                // Cases 3 to 6 feed the code field and custom text field callbacks, and 7 and 8
                // pass Integer values to the pin keyboard.
                return ComposableSingletons$CodeFieldKt.onCodeChange((String) obj);
            case 4:
                return ComposableSingletons$CodeFieldKt.onCodeErrorPreviewChange((String) obj);
            case 5:
                return ComposableSingletons$CustomTextFieldKt.onCustomValueChange((String) obj);
            case 6:
                return ComposableSingletons$CustomTextFieldKt.onCustomErrorValueChange((String) obj);
            case 7:
                return ComposableSingletons$PinKeyboardKt.onPreviewDigitClick((Integer) obj);
            case 8:
                return ComposableSingletons$PinKeyboardKt.onPreviewKeyClick((Integer) obj);
            case 9:
                // Cases 9 to 16 are the eight text field callbacks and 17 to 22 are the six
                // two-line field callbacks, all of which take a String.
                return ComposableSingletons$TextFieldsKt.onTextFieldValueChange((String) obj);
            case 10:
                return ComposableSingletons$TextFieldsKt.onOutlinedValueChange((String) obj);
            case 11:
                return ComposableSingletons$TextFieldsKt.onPasswordValueChange((String) obj);
            case 12:
                return ComposableSingletons$TextFieldsKt.onSearchValueChange((String) obj);
            case 13:
                return ComposableSingletons$TextFieldsKt.onErrorFieldValueChange((String) obj);
            case 14:
                return ComposableSingletons$TextFieldsKt.onDisabledFieldValueChange((String) obj);
            case 15:
                return ComposableSingletons$TextFieldsKt.onAmountValueChange((String) obj);
            case 16:
                return ComposableSingletons$TextFieldsKt.onEmailValueChange((String) obj);
            case 17:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.onFirstLineChange((String) obj);
            case 18:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.onSecondLineChange((String) obj);
            case 19:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.onFirstLinePreviewChange((String) obj);
            case 20:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.onSecondLinePreviewChange((String) obj);
            case 21:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.onErrorFirstLineChange((String) obj);
            case 22:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.onErrorSecondLineChange((String) obj);
            case 23:
                // Cases 23 and 24 take a Long, so an Integer argument throws ClassCastException
                // here.
                return DatePickerKt.onStartDateChange((Long) obj);
            case 24:
                return DatePickerKt.onEndDateChange((Long) obj);
            case 25:
                return M3SnackbarsKt.onSnackbarMessage((String) obj);
            default:
                return PinKeyboardKt.onPinCompleted((c0_2) obj);
        }
    }
}
