/*
 * Packs the arguments of one of four composables so the composable can be called again with only a
 * new composer and changed value. Each of the four constructors fixes the selector and stores its
 * arguments in the shared Object fields primary, secondary, tertiary and action. invoke casts
 * these back to the types the chosen composable expects. A constructor and its switch case must
 * agree on what each field holds, because one field holds a String in one case and a Listing or a
 * callback in another.
 */
package com.jalrivio.android.listings.create.steps;

import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.profile.profile.TraderSettingsContentKt;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.features.listings.ui.details.InputState;

import g2.q_2;

import gh.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.j3;

import q1.m_2;

/** Composable recompose lambda shared by four composables; {@code classId} selects the body that runs. */
public final class StepContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the labeled picker button, 1 for the listing details
     * screen, 2 for the trader settings sheet and 3 for the j3.h call.
     */
    public final int classId;
    public final boolean enabled;
    /**
     * Shared slots whose meaning depends on classId. For example, primary is the label String when
     * classId is 0 and the Listing when it is 1.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object action;
    /**
     * Passed back to the target unchanged as the composable's own flag bits.
     */
    public final int flags;

    public StepContentLambda(boolean enabled, Function0 action, Function0 primary, Function0 secondary, Function0 tertiary, int flags) {
        // Selector 2: all four callbacks are Function0, which matches the trader settings content
        // signature.
        this.classId = 2;
        this.enabled = enabled;
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit result;
        switch (this.classId) {
            case 0:
                result = ChooseCoinStepKt.updateLabeledPickerButton((String) this.primary, (String) this.secondary, (String) this.tertiary, this.enabled, (Function0) this.action, this.flags, (m_2) composer, ((Integer) changed).intValue());
                break;
            case 1:
                // For case 1, tertiary and action hold the two Function1 callbacks in the order
                // the Listing constructor stored them.
                result = ListingDetailsScreenKt.listingDetailsScreen((Listing) this.primary, (InputState) this.secondary, this.enabled, (Function1) this.tertiary, (Function1) this.action, this.flags, (m_2) composer, ((Integer) changed).intValue());
                break;
            case 2:
                result = TraderSettingsContentKt.rerenderSettingsSheetContent(this.enabled, (Function0) this.action, (Function0) this.primary, (Function0) this.secondary, (Function0) this.tertiary, this.flags, (m_2) composer, ((Integer) changed).intValue());
                break;
            default:
                // This branch does not pass changed on. It still casts changed to Integer, so a
                // null or non-Integer value throws, and j3.h receives the result of q1.g_2.A(1) in
                // that position.
                m_2 composerValue = (m_2) composer;
                ((Integer) changed).getClass();
                // The argument order differs from the other branches: action comes first, then the
                // t2.f_2, the String and the q_2, with flags last.
                j3.h((Function0) this.action, (t2.f_2) this.secondary, (String) this.primary, (q_2) this.tertiary, this.enabled, composerValue, q1.g_2.A(1), this.flags);
                result = Unit.INSTANCE;
                break;
        }
		return result;
    }

    /**
     * Selector 1 constructor: onFirst goes to tertiary and onSecond goes to action.
     */
    public StepContentLambda(Listing listing, InputState inputState, boolean enabled, Function1 onFirst, Function1 onSecond, int flags) {
        this.classId = 1;
        this.primary = listing;
        this.secondary = inputState;
        this.enabled = enabled;
        this.tertiary = onFirst;
        this.action = onSecond;
        this.flags = flags;
    }

    /**
     * Selector 0 constructor: label, value and hint fill primary, secondary and tertiary in that
     * order.
     */
    public StepContentLambda(String label, String value, String hint, boolean enabled, Function0 onClick, int flags) {
        this.classId = 0;
        this.primary = label;
        this.secondary = value;
        this.tertiary = hint;
        this.enabled = enabled;
        this.action = onClick;
        this.flags = flags;
    }

    /**
     * Selector 3 constructor: the q_2 goes into tertiary and the t2.f_2 into secondary, the
     * positions from which the default branch casts them back.
     */
    public StepContentLambda(Function0 action, t2.f_2 secondary, String primary, q_2 tertiary, boolean enabled, int changed, int flags) {
        this.classId = 3;
		this.action = action;
		this.secondary = secondary;
		this.primary = primary;
		this.tertiary = tertiary;
		this.enabled = enabled;
		this.flags = flags;
    }
}
