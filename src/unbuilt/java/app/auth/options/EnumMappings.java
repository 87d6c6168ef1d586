/*
 * Builds four lookup tables from enum ordinal to a case number, one each for work state, backoff
 * mode, network requirement and quota policy, so switches over these enums can branch on dense
 * integers. Each table is sized from its enum's values() and filled by position, so position i
 * holds i + 1. For example, the second work state reads 2 and the fifth network requirement reads
 * 5. Positions the block does not write stay 0, which a switch treats as no matching case.
 */
package app.auth.options;

import app.coroutines.BackoffMode;
import app.coroutines.NetworkRequirement;
import app.coroutines.QuotaPolicy;
import app.coroutines.WorkState;

public abstract class EnumMappings {
	public static final int[] $EnumSwitchMapping$0;
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;

	static {
		int[] states = new int[WorkState.values().length];
		try {
			states[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			states[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			states[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			states[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			states[4] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			states[5] = 6;
		} catch (NoSuchFieldError e) {}
		// Fields are assigned only after each table is fully filled, so readers of the static
		// fields never see a partly built table.
		$EnumSwitchMapping$0 = states;
		int[] backoff = new int[BackoffMode.values().length];
		try {
			backoff[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			backoff[1] = 2;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$1 = backoff;
		int[] network = new int[NetworkRequirement.values().length];
		try {
			network[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			network[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			network[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			network[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			network[4] = 5;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$2 = network;
		int[] quota = new int[QuotaPolicy.values().length];
		try {
			quota[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			quota[1] = 2;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$3 = quota;
	}
}
