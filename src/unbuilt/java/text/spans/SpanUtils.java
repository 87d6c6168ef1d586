/*
 * Helpers that work out a font scale and attach color, font-size and locale spans to a range of a
 * Spannable, each with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. DefaultDimens splits a
 * packed size into a unit type and a float value, and in both size methods the unit type picks the
 * branch.
 */
package text.spans;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import unit.DefaultDimens;
import unit.Density;
import unit.TextUnitType;

import composeRuntime.ColorConverter;

import support.FloatMath;

import locale.FlowHost;
import locale.LocaleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public abstract class SpanUtils {

    /**
     * Any unit type other than the two handled ones gives NaN. For the second type the result is
     * the value times existingScaleX, so a value of 1.5 with existingScaleX 20 gives 30.
     */
    public static final float resolveFontScale(long originalSize, float existingScaleX, Density density) {
        float density2;
        long unitType = DefaultDimens.getType(originalSize);
        boolean areEqual = TextUnitType.isSame(unitType, 4294967296L);
        if (areEqual) {
            // A font scale of at most 1.05, or NaN, returns plain pixel conversion. Above that,
            // the size's value is divided by the value of toSp(existingScaleX) and multiplied by
            // existingScaleX: if toSp(20) has value 10, a value of 15 gives 1.5 * 20 = 30.
            if (!(density.getFontScale() > 1.05d)) {
                return density.toPx(originalSize);
            }
            float originalWidth = DefaultDimens.getValue(density.toSp(existingScaleX));
            density2 = DefaultDimens.getValue(originalSize) / originalWidth;
        } else {
            if (!TextUnitType.isSame(unitType, 8589934592L)) {
                return Float.NaN;
            }
            density2 = DefaultDimens.getValue(originalSize);
        }
        return density2 * existingScaleX;
    }

    public static final void setColorSpan(Spannable spannable, long j, int i, int i2) {
        // The value 16 adds no span; any other value is converted to ARGB.
        if (j != 16) {
            spannable.setSpan(new ForegroundColorSpan(ColorConverter.toArgb(j)), i, i2, 33);
        }
    }

    public static final void setFontSizeSpan(Spannable spannable, long j, Density density, int i, int i2) {
        long unitType = DefaultDimens.getType(j);
        // The first unit type becomes an absolute pixel size rounded to an int, and the second
        // becomes a relative multiplier; any other type adds nothing.
        if (TextUnitType.isSame(unitType, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(FloatMath.roundToInt(density.toPx(j)), false), i, i2, 33);
        } else if (TextUnitType.isSame(unitType, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(DefaultDimens.getValue(j)), i, i2, 33);
        }
    }

    public static final void setLocaleSpan(Spannable spannable, FlowHost flowHost, int i, int i2) {
        // A null host adds no span; otherwise the LocaleList keeps the order of the host's locale
        // list.
        if (flowHost != null) {
            List<LocaleItem> locales = flowHost.locales;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(flowHost, 10));
            Iterator<LocaleItem> it = locales.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().locale);
            }
            Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
            Locale[] newLocaleArray = Arrays.copyOf(localeArr, localeArr.length);
            LocaleList localeList = new LocaleList(newLocaleArray);
            spannable.setSpan(new LocaleSpan(localeList), i, i2, 33);
        }
    }
}
