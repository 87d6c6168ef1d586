/*
 * Captures the arguments for one of two composable calls and replays them when the runtime invokes
 * it with a Composer and an int. Each constructor fixes the selector. Selector 0 stores a
 * date-of-birth field's modifier, text, callback, shape, fraction and colours for
 * NeedExtraInfoScreenKt.renderDateOfBirthTextField. Selector 1 stores an icon's painter, text,
 * modifier, brush, scale mode and fraction for BackgroundKt.iconImage. The untyped fields content,
 * decoration and style serve both shapes, and each branch casts them back to the types its
 * constructor stored.
 */
package com.jalrivio.android.design.composables.status;

import scaling.ScaleMode;

import uiTheme.Brush;
import uiTheme.Modifier;

import foundation.BackgroundKt;
import foundation.FieldShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uiComponents.FieldColors;

import composeUi.Composer;
import composeUi.ComposerKt;

import painter.IconStableMarker;

public final class ComposableContentLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int classId;
    public final Modifier modifier;
    public final String text;
    public final Object content;
    public final Object decoration;
    public final float fraction;
    public final Object style;
    public final int changed;
    public final int defaults;

    public ComposableContentLambda(Modifier modifier, String text, Function0 content, FieldShape shape, float fraction, FieldColors colors, int changed, int defaults) {
        this.classId = 0;
        this.modifier = modifier;
        this.text = text;
        this.content = content;
        this.decoration = shape;
        this.fraction = fraction;
        this.style = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // On this path the caller's int is passed through unchanged, while the icon path
                // recomputes its flags from the stored value.
                return NeedExtraInfoScreenKt.renderDateOfBirthTextField(this.modifier, this.text, (Function0) this.content, (FieldShape) this.decoration, this.fraction, (FieldColors) this.style, this.changed, this.defaults, composer, intValue);
            default:
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the stored changed flags before passing them through
                // ComposerKt.updateChangedFlags; for example, a stored 6 becomes 7 first.
                int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
                BackgroundKt.iconImage((IconStableMarker) this.content, this.text, this.modifier, (Brush) this.decoration, (ScaleMode) this.style, this.fraction, composer, updatedChanged, this.defaults);
                // The icon call's result is not returned; Unit is returned instead to satisfy
                // Function2.
                return Unit.a;
        }
    }

    /**
     * Any instance built with this constructor takes the icon branch, because it sets the selector
     * to 1.
     */
    public ComposableContentLambda(IconStableMarker iconStableMarker, String text, Modifier modifier, Brush brush, ScaleMode scaleMode, float fraction, int changed, int defaults) {
        this.classId = 1;
        this.content = iconStableMarker;
        this.text = text;
        this.modifier = modifier;
        this.decoration = brush;
        this.style = scaleMode;
        this.fraction = fraction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
