/*
 * Holds the arguments for one of two country composables so that a Composer can call it again
 * later. invoke passes the stored modifier, country and both ints, plus the Composer and Integer
 * it receives, to the flag icon or the restriction warning, chosen by classId.
 */
package app.countries.compose;

import com.jalrivio.android.design.composables.CountryRestrictionWarningKt;
import com.jalrivio.android.design.composables.flags.FlagIconKt;
import com.jalrivio.shared.domain.countries.Country;

import uiTheme.Modifier;

import kotlin.jvm.functions.Function2;

import composeUi.Composer;

public final class CountryFlagContentLambda implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final int classId;
    public final Modifier modifier;
    public final Country country;
    public final int iconSize;
    public final int iconPadding;

    public CountryFlagContentLambda(Modifier modifier, Country country, int iconSize, int iconPadding, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.country = country;
        this.iconSize = iconSize;
        this.iconPadding = iconPadding;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            case 0: {
                return FlagIconKt.recomposeCountryFlag(this.modifier, this.country, this.iconSize, this.iconPadding, (Composer)object, (Integer)object2);
            }
        }
        // Every classId other than 0 reaches this line, so an unknown or negative value draws the
        // restriction warning instead of failing.
        return CountryRestrictionWarningKt.recomposeCountryRestrictionWarning(this.modifier, this.country, this.iconSize, this.iconPadding, (Composer)object, (Integer)object2);
    }
}
