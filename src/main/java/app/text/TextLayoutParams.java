/*
 * Captures the text paint, text direction, line-break strategy and hyphenation frequency that a
 * text layout depends on, so that two layouts can be compared by settings. It can be built from a
 * platform PrecomputedText.Params or from the four values directly. equals compares the paint
 * attribute by attribute instead of by reference, and hashCode hashes only values that equals also
 * compares, so equal instances always share a hash. toString lists the same paint attributes, plus
 * font variation settings where the platform has them.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    public final TextPaint textPaint;

    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    /**
     * Copies the four values out of the platform params. The object itself is not kept.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public TextLayoutParams(TextPaint textPaint,
                            TextDirectionHeuristic textDirection,
                            int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDirection)
                    .build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }

        TextLayoutParams other = (TextLayoutParams) o;
        // The cheap integer fields are checked first, so a mismatch there returns before any paint
        // getter is called.
        if (breakStrategy != other.breakStrategy
                || hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        final TextPaint paint2 = other.textPaint;
        // Two distinct TextPaint objects with the same size, scale, skew, spacing, feature
        // settings, flags and elegant-height setting count as equal here.
        if (textPaint.getTextSize() != paint2.getTextSize()
                || textPaint.getTextScaleX() != paint2.getTextScaleX()
                || textPaint.getTextSkewX() != paint2.getTextSkewX()
                || textPaint.getLetterSpacing() != paint2.getLetterSpacing()
                || !TextUtils.equals(
                textPaint.getFontFeatureSettings(),
                paint2.getFontFeatureSettings())
                || textPaint.getFlags() != paint2.getFlags()
                || textPaint.isElegantTextHeight() != paint2.isElegantTextHeight()) {
            return false;
        }
        // Locale lists are compared with equals, so the order of the locales matters as the list
        // type defines it.
        if (!textPaint.getTextLocales().equals(paint2.getTextLocales())) {
            return false;
        }
        // Both typefaces null counts as a match. If only this paint's typeface is null, the result
        // is false. Otherwise Typeface.equals decides.
        if (textPaint.getTypeface() == null) {
            if (paint2.getTypeface() != null) {
                return false;
            }
        } else if (!textPaint.getTypeface().equals(paint2.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by reference, so only the same heuristic instance
        // matches.
        return textDirection == other.textDirection;
    }

    @Override
    public int hashCode() {
        // Font feature settings are left out of the hash but are checked in equals. This is
        // allowed because every hashed value is also compared in equals, so equal objects still
        // hash alike.
        return Objects.hash(
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(),
                textPaint.getFlags(),
                textPaint.getTextLocales(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        final int api = Build.VERSION.SDK_INT;
        builder.append(", textLocale=" + textPaint.getTextLocales());
        builder.append(", typeface=" + textPaint.getTypeface());
        // getFontVariationSettings exists only from API 26, so older devices omit that entry from
        // the string.
        if (api >= 26) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=" + textDirection);
        builder.append(", breakStrategy=" + breakStrategy);
        builder.append(", hyphenationFrequency=" + hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
