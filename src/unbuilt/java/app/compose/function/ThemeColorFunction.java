/*
 * Defers a themeColor lookup by capturing theme settings and two long values, then passing them
 * unchanged and in the same order each time invoke runs.
 */
package app.compose.function;

import com.jalrivio.android.design.theme.JalrivioThemeKt;

import kotlin.jvm.functions.Function0;

import theme.ThemeSettings;
import theme.ThemeSettingsImpl;

public final class ThemeColorFunction implements Function0 {

    public final ThemeSettings settings;

    public final long left;

    public final long right;

    /**
     * The constructor accepts only ThemeSettingsImpl, but the field stores it as ThemeSettings.
     */
    public ThemeColorFunction(ThemeSettingsImpl themeSettings, long j, long j2) {
        this.settings = themeSettings;
        this.left = j;
        this.right = j2;
    }

    @Override
    public final Object invoke() {
        long j = this.left;
        long j2 = this.right;
        return JalrivioThemeKt.themeColor(this.settings, j, j2);
    }
}
