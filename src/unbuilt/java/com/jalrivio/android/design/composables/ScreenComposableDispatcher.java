/*
 * Routes a preview restart to one of thirty preview functions, chosen by kind, across the text
 * field, app bar, button, indicator and status composables. Each target gets the changed value
 * stored at construction plus the composer and flags passed into invoke, so one class stands in
 * for many separate restart callbacks. Cases 0 to 28 are matched explicitly, and every other kind
 * value falls through to the step progress indicator preview.
 */
package com.jalrivio.android.design.composables;

import com.jalrivio.android.design.composables.buttons.PickerButtonKt;
import com.jalrivio.android.design.composables.buttons.RoundedButtonKt;
import com.jalrivio.android.design.composables.buttons.SwitchButtonKt;
import com.jalrivio.android.design.composables.indicator.ActivityIndicatorKt;
import com.jalrivio.android.design.composables.status.ConnectivityStatusKt;
import com.jalrivio.android.design.composables.status.ListingStatusKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.design.composables.status.RatingBarKt;
import com.jalrivio.android.design.composables.status.ResolveDeepLinkDialogKt;
import com.jalrivio.android.design.composables.status.StepProgressIndicatorKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ScreenComposableDispatcher implements Function2 {
// Selects which preview body invoke runs.
public final int kind;
/**
 * Flags captured when the callback was built; every target gets them unchanged as its first
 * argument, separate from the flags that arrive at invoke.
 */
public final int changed;

/**
 * Parameters come in the order (changed, kind), while the fields are assigned in the other order.
 * Swapping the two ints at a call site would compile and silently select a different preview.
 */
public ScreenComposableDispatcher(int changed, int kind) {
this.kind = kind;
this.changed = changed;
}

@Override
public final Object invoke(Object composerObject, Object changedObject) {
int kind = this.kind;
// Both invoke arguments are cast before the switch because every branch takes the same m_2
// composer and unboxed int. A null or non-Integer second argument throws before any preview runs.
m_2 composer = (m_2) composerObject;
int intValue = (Integer) changedObject;
switch (kind) {
case 0:
return TextFieldsKt.textFieldsPreviewRestart(this.changed, composer, intValue);
case 1:
return TitleAppBarKt.titleAppBarPreviewRestart(this.changed, composer, intValue);
case 2:
return TitleAppBarKt.titleAppBarPreviewDarkRestart(this.changed, composer, intValue);
// Cases 3 to 8 cover six two-line outlined text field previews: plain, empty and error, each with
// and without the Dark suffix, listed in no regular order.
case 3:
return TwoLinesOutlinedTextFieldKt.invokeTwoLinesTextFieldPreviewDark(this.changed, composer, intValue);
case 4:
return TwoLinesOutlinedTextFieldKt.invokeEmptyTwoLinesTextFieldPreviewDark(this.changed, composer, intValue);
case 5:
return TwoLinesOutlinedTextFieldKt.invokeErrorTwoLinesTextFieldPreview(this.changed, composer, intValue);
case 6:
return TwoLinesOutlinedTextFieldKt.invokeEmptyTwoLinesTextFieldPreview(this.changed, composer, intValue);
case 7:
return TwoLinesOutlinedTextFieldKt.invokeTwoLinesTextFieldPreview(this.changed, composer, intValue);
case 8:
return TwoLinesOutlinedTextFieldKt.invokeErrorTwoLinesTextFieldPreviewDark(this.changed, composer, intValue);
case 9:
return PickerButtonKt.invokePickerButtonPreviewDark(this.changed, composer, intValue);
case 10:
return PickerButtonKt.invokePickerButtonPreview(this.changed, composer, intValue);
case 11:
return RoundedButtonKt.invokeRoundedButtonPreview(this.changed, composer, intValue);
case 12:
return RoundedButtonKt.invokeRoundedButtonPreviewDark(this.changed, composer, intValue);
case 13:
return SwitchButtonKt.invokePreviewDark(this.changed, composer, intValue);
case 14:
return SwitchButtonKt.invokePreview(this.changed, composer, intValue);
case 15:
return SwitchButtonKt.invokeSwitchTest(this.changed, composer, intValue);
case 16:
return ActivityIndicatorKt.shapePreview(this.changed, composer, intValue);
case 17:
return ConnectivityStatusKt.invokeConnectivityStatusPreview(this.changed, composer, intValue);
case 18:
return ListingStatusKt.invokeInactiveListingStatusPreview(this.changed, composer, intValue);
case 19:
return ListingStatusKt.invokeActiveListingStatusPreviewDark(this.changed, composer, intValue);
case 20:
return ListingStatusKt.invokeInactiveListingStatusPreviewDark(this.changed, composer, intValue);
case 21:
return ListingStatusKt.invokeActiveListingStatusPreview(this.changed, composer, intValue);
case 22:
return NeedExtraInfoScreenKt.previewNeedExtraInfoDialog(this.changed, composer, intValue);
case 23:
return NeedExtraInfoScreenKt.needExtraInfoScreenPreviewRestart(this.changed, composer, intValue);
case 24:
return RatingBarKt.ratingBarPreviewRestart(this.changed, composer, intValue);
case 25:
return ResolveDeepLinkDialogKt.invokePreviewDarkLambda(this.changed, composer, intValue);
case 26:
return ResolveDeepLinkDialogKt.invokeResolveDeepLinkDialogLambda(this.changed, composer, intValue);
case 27:
return ResolveDeepLinkDialogKt.invokePreviewLambda(this.changed, composer, intValue);
case 28:
return StepProgressIndicatorKt.invokeStepProgressIndicatorPreviewDarkLambda(this.changed, composer, intValue);
// Handles kind 29 and any larger or negative value, so an out-of-range kind still renders
// StepProgressIndicatorKt's non-dark preview instead of failing.
default:
return StepProgressIndicatorKt.invokeStepProgressIndicatorPreviewLambda(this.changed, composer, intValue);
}
}


}
