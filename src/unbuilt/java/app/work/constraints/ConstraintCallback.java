/*
 * Callback that receives a FilterSpec together with the ConstraintsState reported for it.
 */
package app.work.constraints;

import app.auth.options.FilterSpec;

public interface ConstraintCallback {
    void onConstraintsChanged(final FilterSpec workSpec, final ConstraintsState workInfoState);
}
