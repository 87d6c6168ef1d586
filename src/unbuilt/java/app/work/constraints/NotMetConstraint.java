/*
 * A ConstraintsState that carries an integer reason. Two instances are equal exactly when their
 * reasons match.
 */
package app.work.constraints;

import unnamed.HashCombiner;

public final class NotMetConstraint extends ConstraintsState {
    public final int reason;

    public NotMetConstraint(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotMetConstraint)) {
            return false;
        }
        final NotMetConstraint constraintsNotMet = (NotMetConstraint) obj;
        return this.reason == constraintsNotMet.reason;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a reason of 3 hashes to 3.
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        // The text begins with "ConstraintsNotMet(reason=" rather than the class name.
        return HashCombiner.appendIntAndClose(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
