/*
 * Hash key built from an API key, a feature and a feature id, compared field by field with d0_2.k.
 * The hash is computed once in the constructor from the same three fields.
 */
package app.pending;

import java.util.Arrays;

import app.api.SignInOptionsContract;
import app.auth.options.TaggedHolder;
import qc.d0_2;

public final class FeatureKey {
    public final String featureId;
    /**
     * Cached, so if a referenced object changes its own hashCode after construction this value no
     * longer matches.
     */
    public final int hash;
    public final SignInOptionsContract feature;
    public final TaggedHolder apiKey;

    public FeatureKey(TaggedHolder apiKey, SignInOptionsContract feature, String featureId) {
        this.apiKey = apiKey;
        this.feature = feature;
        this.featureId = featureId;
        // Arrays.hashCode counts null elements as 0, so a null field is allowed here.
        this.hash = Arrays.hashCode(new Object[]{this.apiKey, this.feature, this.featureId});
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that == this) {
            return true;
        }
        if (!(that instanceof FeatureKey)) {
            return false;
        }
        FeatureKey other = (FeatureKey) that;
        return d0_2.k(this.apiKey, other.apiKey) &&
               d0_2.k(this.feature, other.feature) &&
               d0_2.k(this.featureId, other.featureId);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
