/*
 * Implements a feature-check callback whose kind sends the completion result to one of three
 * InstrumentManager methods. It also carries static helpers that cast an Object to a platform
 * type, or return a platform class or constant.
 */
package app.platform.compat;

import android.adservices.measurement.MeasurementManager;
import android.view.WindowInsets;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.view.textclassifier.TextClassifier;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

import java.nio.file.Path;

public final class InstrumentCompletionCallback implements FeatureManager.Callback {

    /**
     * 10 routes to InstrumentManager.b and 11 to InstrumentManager.a. Every other value, including
     * 0 or a negative number, goes to InstrumentManager.c.
     */
    public final int kind;

    public InstrumentCompletionCallback(int i) {
        this.kind = i;
    }

    /**
     * Like each cast helper below, this throws ClassCastException for an object of another type,
     * and a null argument comes back as null.
     */
    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static WindowInsets consumedInsets() {
        // Returns the platform's shared consumed-insets constant, not a new object.
        return WindowInsets.CONSUMED;
    }

    public static AutofillManager asAutofillManager(Object obj) {
        return (AutofillManager) obj;
    }

    public static AutofillValue asAutofillValue(Object obj) {
        return (AutofillValue) obj;
    }

    public static TextClassifier asTextClassifier(Object obj) {
        return (TextClassifier) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    public static Path asPath(Object obj) {
        return (Path) obj;
    }

    public static Class autofillManagerClass() {
        return AutofillManager.class;
    }

    @Override
    public void onCompleted(boolean z) {
        // The boolean from the feature check is passed through unchanged to the chosen method.
        switch (this.kind) {
            case 10:
                InstrumentManager.b(z);
                break;
            case 11:
                InstrumentManager.a(z);
                break;
            default:
                InstrumentManager.c(z);
                break;
        }
    }
}
