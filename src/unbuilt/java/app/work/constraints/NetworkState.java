/*
 * Holds four network flags and gives them field-by-field equality, a hash and a readable string.
 */
package app.work.constraints;

import unnamed.HashCombiner;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The parameter order is connected, validated, metered, not roaming. This differs from the
     * order the fields are declared in, so positional callers must follow this order.
     */
    public NetworkState(final boolean isConnected, final boolean isValidated, final boolean isMetered, final boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        final NetworkState networkState = (NetworkState) obj;
        if (this.isConnected != networkState.isConnected) {
            return false;
        }
        if (this.isValidated != networkState.isValidated) {
            return false;
        }
        if (this.isMetered != networkState.isMetered) {
            return false;
        }
        return this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial over the flags in the order connected, validated, metered,
        // not roaming, with each flag counting as 1 or 0. With all four true, the result is
        // ((1*31+1)*31+1)*31+1 = 30784. With only isConnected true, it is 31*31*31 = 29791.
        return (this.isNotRoaming ? 1 : 0) + (((this.isMetered ? 1 : 0) + (((this.isValidated ? 1 : 0) + ((this.isConnected ? 1 : 0) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb2 = new StringBuilder("NetworkState(isConnected=");
        sb2.append(this.isConnected);
        sb2.append(", isValidated=");
        sb2.append(this.isValidated);
        sb2.append(", isMetered=");
        sb2.append(this.isMetered);
        sb2.append(", isNotRoaming=");
        // The last flag and the closing parenthesis are passed to
        // HashCombiner.appendBooleanAndClose, which finishes the string.
        return HashCombiner.appendBooleanAndClose(sb2, this.isNotRoaming, ')');
    }
}
