/*
 * Animates a packed color value with AnimateKt.b under the label ColorAnimation, using a
 * TwoWayConverter kept in the composer slot. A new converter, built from COLOR_TO_VECTOR and a
 * ConverterLambda over the color's ColorKey, is created and handed to i0 when f(colorSpace)
 * returns true or L() returns ComposerEmpty.a; otherwise the stored object is reused.
 */
package app.anim;

import app.actions.AnimateKt;
import app.actions.AnimationKt;
import app.actions.AnimationSpecFactory;
import app.actions.TwoWayConverter;
import colorspace.ColorKey;
import composeRuntime.DefaultSizes;
import composeUi.AnimatedState;
import composeUi.Composer;
import composeUi.ComposerEmpty;
import composeUi.ComposerImpl;
import converters.ConverterLambda;

public abstract class ColorAnimationKt {
    public static final int ANIMATION_ID;

    static {
        ANIMATION_ID = 0;
        AnimationKt.v(0.0F, 0.0F, null, 7);
    }

    // Remembers a converter for the color's color space, then animates the color with it
    public static final AnimatedState animateColor(long color, AnimationSpecFactory animSpec, Composer composer, int flags) {
        ColorKey colorSpace = DefaultSizes.f(color);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.f(colorSpace);
        Object cached = composerImpl.L();
        if (changed || cached == ComposerEmpty.a) {
            ColorKey converterColorSpace = DefaultSizes.f(color);
            AnimationLambdas toVector = AnimationLambdas.COLOR_TO_VECTOR;
            ConverterLambda fromVector = new ConverterLambda(converterColorSpace, 8);
            TwoWayConverter newConverter = new TwoWayConverter(toVector, fromVector);
            composerImpl.i0(newConverter);
            cached = newConverter;
        }
        TwoWayConverter converter = (TwoWayConverter) cached;
        // flags << 3 & 896 shifts the caller's flag bits up by three and keeps only bits 7 to 9,
        // so flags 112 becomes 896.
        return AnimateKt.b(new DefaultSizes(color), converter, animSpec, null, "ColorAnimation", composer, flags << 3 & 896, 8);
    }
}
