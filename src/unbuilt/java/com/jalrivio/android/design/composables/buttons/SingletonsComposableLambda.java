/*
 * Routes thirty fixed composable bodies through one three-argument callback keyed only by kind,
 * with no captured values. Cases 0 to 13 call picker button singletons, 14 to 16 the rounded
 * button, 17 to 19 the extra-info screen, 20 and 21 the tooltip, 22 to 26 the create listing
 * screen, and 27 onward the description and fees steps. Each branch casts the scope argument to
 * the type its target expects, so callers must pass a scope that matches the kind they built.
 */
package com.jalrivio.android.design.composables.buttons;

import com.jalrivio.android.design.composables.status.ComposableSingletons$NeedExtraInfoScreenKt;
import com.jalrivio.android.design.composables.tooltip.ComposableSingletons$TooltipKt;
import com.jalrivio.android.listings.create.ComposableSingletons$CreateListingScreenKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$DescriptionStepKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$FeesStepKt;

import app.anim.e0_2;

import q0.c2_2;
import q0.x;

import q1.m_2;

import wh.n;

public final class SingletonsComposableLambda implements n {
// Selects which composable body invoke runs.
public final int kind;

/**
 * kind is the only state, so one instance per kind can be shared wherever that body is needed.
 */
public SingletonsComposableLambda(int kind) {
this.kind = kind;
}

@Override
public final Object invoke(Object scope, Object composer, Object changed) {
int kind = this.kind;
switch (kind) {
case 0:
// The picker button cases mix fill-style bodies with numbered placeholders, and their case order
// does not follow those numbers, so look a case up by method name.
return ComposableSingletons$PickerButtonKt.renderFillBlackWhite((c2_2) scope, (m_2) composer, (Integer) changed);
case 1:
return ComposableSingletons$PickerButtonKt.renderPlaceholder4((c2_2) scope, (m_2) composer, (Integer) changed);
case 2:
return ComposableSingletons$PickerButtonKt.renderFillCyprusA((c2_2) scope, (m_2) composer, (Integer) changed);
case 3:
return ComposableSingletons$PickerButtonKt.renderPlaceholder9((c2_2) scope, (m_2) composer, (Integer) changed);
case 4:
return ComposableSingletons$PickerButtonKt.renderPlaceholder2((c2_2) scope, (m_2) composer, (Integer) changed);
case 5:
return ComposableSingletons$PickerButtonKt.renderFillCyprusB((c2_2) scope, (m_2) composer, (Integer) changed);
case 6:
return ComposableSingletons$PickerButtonKt.renderWrapContentPlain((c2_2) scope, (m_2) composer, (Integer) changed);
case 7:
return ComposableSingletons$PickerButtonKt.renderPlaceholder7((c2_2) scope, (m_2) composer, (Integer) changed);
case 8:
return ComposableSingletons$PickerButtonKt.render100dpPlain((c2_2) scope, (m_2) composer, (Integer) changed);
case 9:
return ComposableSingletons$PickerButtonKt.renderPlaceholder10((c2_2) scope, (m_2) composer, (Integer) changed);
case 10:
return ComposableSingletons$PickerButtonKt.renderFillPlainC((c2_2) scope, (m_2) composer, (Integer) changed);
case 11:
return ComposableSingletons$PickerButtonKt.renderPlaceholder3((c2_2) scope, (m_2) composer, (Integer) changed);
case 12:
return ComposableSingletons$PickerButtonKt.renderFillPlain((c2_2) scope, (m_2) composer, (Integer) changed);
case 13:
return ComposableSingletons$PickerButtonKt.renderPlaceholder1((c2_2) scope, (m_2) composer, (Integer) changed);
case 14:
return ComposableSingletons$RoundedButtonKt.renderEmptyRoundedSlot((c2_2) scope, (m_2) composer, (Integer) changed);
case 15:
return ComposableSingletons$RoundedButtonKt.renderHelloSlot((c2_2) scope, (m_2) composer, (Integer) changed);
case 16:
return ComposableSingletons$RoundedButtonKt.renderHelloSlotB((c2_2) scope, (m_2) composer, (Integer) changed);
case 17:
return ComposableSingletons$NeedExtraInfoScreenKt.cancelButtonPreview((c2_2) scope, (m_2) composer, (Integer) changed);
case 18:
return ComposableSingletons$NeedExtraInfoScreenKt.datePickerPlaceholderPreview((c2_2) scope, (m_2) composer, (Integer) changed);
case 19:
return ComposableSingletons$NeedExtraInfoScreenKt.countryPickerPlaceholderPreview((c2_2) scope, (m_2) composer, (Integer) changed);
case 20:
// Kinds 20 and 21 cast scope to x rather than c2_2, so the scope passed with these kinds must be
// an x instance.
return ComposableSingletons$TooltipKt.tooltipTextContent((x) scope, (m_2) composer, (Integer) changed);
case 21:
return ComposableSingletons$TooltipKt.tooltipTextContentAlternate((x) scope, (m_2) composer, (Integer) changed);
case 22:
// The five create listing bodies all take a c2_2 scope. Their case order does not follow any step
// order, so find a case by its method name.
return ComposableSingletons$CreateListingScreenKt.backButtonLabelContent((c2_2) scope, (m_2) composer, (Integer) changed);
case 23:
return ComposableSingletons$CreateListingScreenKt.submitButtonContent((c2_2) scope, (m_2) composer, (Integer) changed);
case 24:
return ComposableSingletons$CreateListingScreenKt.previousButtonContent((c2_2) scope, (m_2) composer, (Integer) changed);
case 25:
return ComposableSingletons$CreateListingScreenKt.loadingButtonContent((c2_2) scope, (m_2) composer, (Integer) changed);
case 26:
return ComposableSingletons$CreateListingScreenKt.nextButtonContent((c2_2) scope, (m_2) composer, (Integer) changed);
case 27:
// Kinds 27 and 28 are the only cases that cast scope to e0_2.
return ComposableSingletons$DescriptionStepKt.previewLoadingIndicator((e0_2) scope, (m_2) composer, (Integer) changed);
case 28:
return ComposableSingletons$FeesStepKt.previewFeesLoading((e0_2) scope, (m_2) composer, (Integer) changed);
// Handles kind 29 and any value outside 0 to 28, casting scope back to c2_2 for the fees step
// disclaimer preview.
default:
return ComposableSingletons$FeesStepKt.previewDisclaimerEmoji((c2_2) scope, (m_2) composer, (Integer) changed);
}
}


}
