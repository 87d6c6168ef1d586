/*
 * Maps a case number to a two-argument function and calls it with the arguments given to invoke.
 * Case 0 passes its arguments to the snackbar status save routine. Every other case treats them as
 * a composer and an int and runs a composable singleton for blur text, circle icon, code field,
 * country restriction warning, custom text field, disclaimer, offer button, expand filters button
 * or link text.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Two-argument singleton lambdas, selected by {@link #classId}. */
public final class SingletonPreviewInvoker implements Function2 {
    /**
     * Values 0 to 28 each select one branch; 29 and any value outside that range run the link text
     * content.
     */
    public final int classId;

    /**
     * Nothing checks the range here; the choice takes effect only inside invoke.
     */
    public SingletonPreviewInvoker(int i) {
        this.classId = i;
    }

    /**
     * The casts differ by case, so an instance made with 0 needs a d2.m_2 and a SnackBarStatusM3,
     * and any other needs a Composer and a non-null Integer; a mismatch throws ClassCastException
     * or NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // Unlike every other branch, this one takes no composer; case 0 of
                // SingletonStringInvoker calls SnackBarStatusM3.restore with a Map.
                return SnackBarStatusM3.save((d2.m_2) p1, (SnackBarStatusM3) p2);
            case 1:
                // Cases 1 to 4 cover blur text and circle icon, each with its preview before its
                // content.
                return ComposableSingletons$BlurTextKt.blurTextPreview((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ComposableSingletons$BlurTextKt.blurTextContent((Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ComposableSingletons$CircleIconKt.circleIconPreview((Composer) p1, ((Integer) p2).intValue());
            case 4:
                return ComposableSingletons$CircleIconKt.circleIconContent((Composer) p1, ((Integer) p2).intValue());
            case 5:
                // Cases 5 to 9 cover the code field and the country restriction warning.
                return ComposableSingletons$CodeFieldKt.codeFieldPreview((Composer) p1, ((Integer) p2).intValue());
            case 6:
                return ComposableSingletons$CodeFieldKt.codeFieldLabel((Composer) p1, ((Integer) p2).intValue());
            case 7:
                return ComposableSingletons$CodeFieldKt.codeFieldError((Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ComposableSingletons$CountryRestrictionWarningKt.warningIcon((Composer) p1, ((Integer) p2).intValue());
            case 9:
                return ComposableSingletons$CountryRestrictionWarningKt.warningPreview((Composer) p1, ((Integer) p2).intValue());
            case 10:
                // Cases 10 to 13 are the custom text field slots, and 14 to 19 are the disclaimer
                // singletons.
                return ComposableSingletons$CustomTextFieldKt.customFieldLabel((Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ComposableSingletons$CustomTextFieldKt.customFieldPlaceholder((Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ComposableSingletons$CustomTextFieldKt.customFieldLeadingIcon((Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ComposableSingletons$CustomTextFieldKt.customFieldTrailingIcon((Composer) p1, ((Integer) p2).intValue());
            case 14:
                return ComposableSingletons$DisclaimerKt.disclaimerIcon((Composer) p1, ((Integer) p2).intValue());
            case 15:
                return ComposableSingletons$DisclaimerKt.disclaimerText((Composer) p1, ((Integer) p2).intValue());
            case 16:
                return ComposableSingletons$DisclaimerKt.disclaimerActionLabel((Composer) p1, ((Integer) p2).intValue());
            case 17:
                return ComposableSingletons$DisclaimerKt.disclaimerPreview((Composer) p1, ((Integer) p2).intValue());
            case 18:
                return ComposableSingletons$DisclaimerKt.disclaimerWarningPreview((Composer) p1, ((Integer) p2).intValue());
            case 19:
                return ComposableSingletons$DisclaimerKt.disclaimerInfoPreview((Composer) p1, ((Integer) p2).intValue());
            case 20:
                // Cases 20 to 27 cover the offer button labels and the expand filters button.
                return ComposableSingletons$EnableDisableOfferButtonKt.enableOfferLabel((Composer) p1, ((Integer) p2).intValue());
            case 21:
                return ComposableSingletons$EnableDisableOfferButtonKt.disableOfferLabel((Composer) p1, ((Integer) p2).intValue());
            case 22:
                return ComposableSingletons$ExpandFiltersButtonKt.expandIcon((Composer) p1, ((Integer) p2).intValue());
            case 23:
                return ComposableSingletons$ExpandFiltersButtonKt.collapseIcon((Composer) p1, ((Integer) p2).intValue());
            case 24:
                return ComposableSingletons$ExpandFiltersButtonKt.filtersLabel((Composer) p1, ((Integer) p2).intValue());
            case 25:
                return ComposableSingletons$ExpandFiltersButtonKt.expandedPreview((Composer) p1, ((Integer) p2).intValue());
            case 26:
                return ComposableSingletons$ExpandFiltersButtonKt.collapsedPreview((Composer) p1, ((Integer) p2).intValue());
            case 27:
                return ComposableSingletons$ExpandFiltersButtonKt.activeFiltersPreview((Composer) p1, ((Integer) p2).intValue());
            case 28:
                // Case 28 and the default both belong to link text.
                return ComposableSingletons$LinkTextKt.linkTextPreview((Composer) p1, ((Integer) p2).intValue());
            default:
                return ComposableSingletons$LinkTextKt.linkTextContent((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
