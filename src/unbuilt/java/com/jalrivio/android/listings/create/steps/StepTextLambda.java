/*
 * Supplies row content for the choose-coin step's picker texts as a three-argument composable
 * lambda. The text and the enabled flag are captured at construction. invoke adds the c2_2 scope,
 * the composer and the unboxed changed value, and classId picks among the label and value text
 * variants.
 */
package com.jalrivio.android.listings.create.steps;

import kotlin.Unit;

import q0.c2_2;

import q1.m_2;

import wh.n;

/** Composable row content lambda for picker text; {@code classId} selects the body that runs. */
public final class StepTextLambda implements n {
    /**
     * 0 is the plain label, 1 the gray value and 2 the gray label; any other value gives the black
     * value.
     */
    public final int classId;

    public StepTextLambda(int classId, String text, boolean enabled) {
        this.classId = classId;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit result;
        switch (this.classId) {
            // All four branches pass the same text, enabled flag and scope and differ only in the
            // ChooseCoinStepKt method they call.
            case 0:
                result = ChooseCoinStepKt.pickerLabelContent(this.text, this.enabled, (c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
                break;
            case 1:
                result = ChooseCoinStepKt.pickerValueGrayContent(this.text, this.enabled, (c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
                break;
            case 2:
                result = ChooseCoinStepKt.pickerLabelGrayContent(this.text, this.enabled, (c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
                break;
            default:
                result = ChooseCoinStepKt.pickerValueBlackContent(this.text, this.enabled, (c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
                break;
        }
        return result;
    }

	/**
	 * Declared after invoke but assigned in the constructor like the other fields, so where they
	 * are declared has no effect.
	 */
	public final String text;
	public final boolean enabled;
}
