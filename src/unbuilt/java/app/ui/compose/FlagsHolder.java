/*
 * Value object holding a flag policy fixed at Inherit and two booleans that the only constructor
 * sets to true, so every instance equals every other and all share one hash.
 */
package app.ui.compose;

import popup.FlagPolicy;
import unnamed.HashCombiner;

public final class FlagsHolder {
    public final FlagPolicy policy = FlagPolicy.Inherit;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagsHolder() {
        this.firstFlag = true;
        this.secondFlag = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagsHolder)) {
            return false;
        }
        FlagsHolder flagsHolder = (FlagsHolder) obj;
        // Equality needs the same policy and both booleans to match.
        return this.policy == flagsHolder.policy && this.secondFlag == flagsHolder.secondFlag && this.firstFlag == flagsHolder.firstFlag;
    }

    @Override
    public final int hashCode() {
        // Mixes the policy's hash and firstFlag through HashCombiner.mixBoolean and then adds
        // secondFlag's hash, covering the same three fields that equals compares.
        return Boolean.hashCode(this.secondFlag) + HashCombiner.mixBoolean(this.policy.hashCode() * 31, 29791, this.firstFlag);
    }
}
