/*
 * Captures one long value and, depending on the selector, uses it for drawing, for a pending
 * animation frame, for a radius-based draw modifier or for a semantics entry. Selectors 0 and 1
 * pass the value with a DrawScope to a star or status-dot painter. Selector 2 feeds the value to a
 * frame callback and resumes its continuation with the outcome. Selector 3 derives a radius from a
 * packed size and installs a draw-behind, and any other selector writes a cursor handle entry into
 * a semantics builder.
 */
package com.jalrivio.android.design.composables.status;

import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;

import ktorUtil.ResultCompanion;
import ktorUtil.ResultHolder;

import textSelection.ComposeHelpers;
import textSelection.LinkTextPreviewLambda;
import textSelection.HandleAnchor;
import textSelection.HandleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import app.dispatch.DrawLambda;

import composeRuntime.FocusRequest;
import composeRuntime.MeteringRequest;

import composeUi.IndicatorAnimationState;

import semantics.HeaderBuilder;

import drawing.DrawScope;

import results.ResultKt2;

import ui.compose.HandleType;

import drawCache.IndicatorAnimatedValues;

public final class MultiActionLambda implements Function1 {
    // Selects which action body this instance runs.
    public final int classId;
    public final long val$value;

    public MultiActionLambda(long value, int classId) {
        this.classId = classId;
        this.val$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        long value = this.val$value;
        switch (i) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                return RatingBarKt.drawStar(value, drawScope);
            case 1:
                DrawScope drawScope2 = (DrawScope) obj;
                return TransactionItemKt.drawStatusDot(value, drawScope2);
            case 2:
                IndicatorAnimationState indicatorAnimationState = (IndicatorAnimationState) obj;
                Function1 function1 = indicatorAnimationState.onFrame;
                // Both the callback and the continuation must be present. If either is null,
                // nothing is resumed and Unit is returned.
                if (function1 != null) {
                    CancellableContinuation cancellableContinuation = indicatorAnimationState.continuation;
                    if (cancellableContinuation != null) {
                        // Resume with the callback's result, or with a failure if it throws.
                        Object result;
                        try {
                            ResultCompanion companion = ResultHolder.Companion;
                            result = function1.invoke(value);
                        } catch (Throwable throwable) {
                            ResultCompanion companion = ResultHolder.Companion;
                            result = ResultKt2.createFailure(throwable);
                        }
                        // Resuming after the try means that a throw from the callback still
                        // reaches the waiting continuation, as a failure result, instead of
                        // escaping this call.
                        cancellableContinuation.resumeWith(result);
                    }
                }
                return Unit.a;
            case 3:
                IndicatorAnimatedValues indicatorAnimatedValues = (IndicatorAnimatedValues) obj;
                // Half of the width packed in the upper 32 bits of the size.
                float radius = Float.intBitsToFloat((int) (indicatorAnimatedValues.params.size() >> 32)) / 2.0f;
                // For example, if the upper bits hold 48.0f, the radius is 24.0f. That one value
                // sizes both the focus request built here and the draw lambda installed below.
                FocusRequest focusRequest = ComposeHelpers.buildForRadius(indicatorAnimatedValues, radius);
                // The captured long is wrapped in a MeteringRequest together with the constant 5.
                return indicatorAnimatedValues.drawBehind(new DrawLambda(radius, focusRequest, new MeteringRequest(value, 5), 4));
            default:
                HeaderBuilder headerBuilder = (HeaderBuilder) obj;
                // Stores under LinkTextPreviewLambda.infoKey a Cursor handle anchored at Middle,
                // carrying the captured long, with its final flag set to true.
                headerBuilder.set(LinkTextPreviewLambda.infoKey, new HandleInfo(HandleType.Cursor, value, HandleAnchor.Middle, true));
                return Unit.a;
        }
    }
}
