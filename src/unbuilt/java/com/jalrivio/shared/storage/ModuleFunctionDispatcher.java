/*
 * Stands in for many two-argument lambdas as one Function2, choosing the behaviour from the
 * integer kind fixed at construction. Kinds 0 to 7, 23 to 28 and any unlisted value forward a Koin
 * scope and parameter holder to module factory functions. Kinds 10 and 11 forward a Compose
 * composer and an integer. The remaining kinds cast their arguments to HTTP, character, map-state
 * or keyframe types and then either delegate or compute the result inline.
 */
package com.jalrivio.shared.storage;

import collections.HashSlots;

import com.jalrivio.android.design.composables.tags.ComposableSingletons$TagItemKt;
import com.jalrivio.shared.features.account.di.FeatureAccountModuleKt;

import java.util.Map;

import keyframes.EmptyValues;
import keyframes.KeyframeValue;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import savedstate.MapState;
import savedstate.NestedMapHolder;

public final class ModuleFunctionDispatcher
        implements Function2 {
    /**
     * Selects the branch of invoke and is final, so one instance always acts as the same function.
     * Values 0 to 28 have their own case, and every other value, negatives included, takes the
     * default branch.
     */
    public final int kind;

    public ModuleFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts scope and parameters to the types it expects, so arguments of other types
     * throw ClassCastException at that cast. Kinds 8, 9 and 22 compute their result here rather
     * than delegating.
     */
    @Override
    public final Object invoke(Object scope, Object parameters) {
        switch (kind) {
            case 0:
                // Koin calls a definition with the resolving scope and the definition parameters,
                // and the created object is returned as it is.
                return PlatformStorageModuleKt.createDatabase(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 1:
                return PlatformStorageModuleKt.createBiometricsClient(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 2:
                return PlatformStorageModuleKt.createAssetsReader(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 3:
                return PlatformStorageModuleKt.createFileReader(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 4:
                return PlatformStorageModuleKt.createFileWriter(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 5:
                return StorageModuleKt.createUserSettingsClient(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 6:
                return StorageModuleKt.createSafeSettingsClient(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 7:
                return StorageModuleKt.createDatabaseClient(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 8:
                {
                    // Kind 8 ignores the first argument. It writes each nested holder's saved map
                    // into the state's savedValues under the same key, changing that map in place.
                    MapState state = (MapState) parameters;
                    Map savedValues = state.savedValues;
                    HashSlots entries = state.entries;
                    Object[] keys = entries.keys;
                    Object[] values = entries.values;
                    // Entries sit in groups of eight slots. metadata holds one long per group with
                    // one byte per slot, and keys and values use the index group * 8 + slot, so
                    // group 2, slot 3 is index 19.
                    long[] metadata = entries.metadata;
                    // The final long of metadata is never scanned as a group. For a length of 3,
                    // lastGroup is 1, so groups 0 and 1 are scanned. A length below 2 makes
                    // lastGroup negative, nothing is scanned, and the existing savedValues decide
                    // the result.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slotBits = metadata[group];
                            // skip groups without any occupied slot
                            if ((~slotBits << 7 & slotBits & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for each group before lastGroup and 7 for lastGroup
                                // itself. With lastGroup 1 and group 0, the difference is -1, its
                                // complement is 0 and the shift gives 0. For group 1 the
                                // difference is 0, the complement is -1 and the unsigned shift
                                // gives 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // the slot holds an entry
                                    if ((0xffL & slotBits) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        // Each stored value must be a NestedMapHolder. A key
                                        // already present in savedValues is removed when its
                                        // holder now saves an empty map.
                                        Map map = ((NestedMapHolder) values[index]).save();
                                        if (map.isEmpty()) {
                                            savedValues.remove(key);
                                        } else {
                                            savedValues.put(key, map);
                                        }
                                    }
                                    // Moves the next slot's byte into the low eight bits so the
                                    // same test applies to it.
                                    slotBits >>= 8;
                                }
                                // Only lastGroup is scanned with fewer than eight slots, so this
                                // ends the scan after it.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // Ends the scan when lastGroup was skipped and so never reached the
                            // break above.
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // An empty result is reported as null rather than as an empty map.
                    return savedValues.isEmpty() ? null : savedValues;
                }

            case 9:
                // Kind 9 returns its second argument unchanged and ignores the first.
                return parameters;

            case 10:
                // Kinds 10 and 11 take the Composer and Integer pair that composable lambdas
                // receive.
                return ComposableSingletons$TagItemKt.invokeTagList(
                        (androidx.compose.runtime.Composer) scope,
                        (Integer) parameters);

            case 11:
                return ComposableSingletons$TagItemKt.invokeDarkTagList(
                        (androidx.compose.runtime.Composer) scope,
                        (Integer) parameters);

            case 12:
                return io.ktor.client.plugins.HttpRequestRetryConfig.g(
                        (io.ktor.client.plugins.HttpRetryModifyRequestContext) scope,
                        (io.ktor.client.request.HttpRequestBuilder) parameters);

            case 13:
                return io.ktor.client.plugins.websocket.BuildersKt.b(
                        (io.ktor.http.URLBuilder) scope,
                        (io.ktor.http.URLBuilder) parameters);

            case 14:
                return io.ktor.client.plugins.websocket.BuildersKt.q(
                        (io.ktor.http.URLBuilder) scope,
                        (io.ktor.http.URLBuilder) parameters);

            case 15:
                return io.ktor.http.cio.ConnectionOptions.a(
                        (Pair) scope,
                        (Integer) parameters);

            case 16:
                return ((io.ktor.http.cio.ConnectionOptions.Companion) null).b(
                        (Character) scope,
                        (Integer) parameters);

            case 17:
                return ((io.ktor.http.cio.ConnectionOptions.Companion) null).a(
                        (Character) scope,
                        (Integer) parameters);

            case 18:
                return io.ktor.http.cio.HttpParserKt.a(
                        (Character) scope,
                        (Integer) parameters);

            case 19:
                return io.ktor.http.cio.HttpParserKt.b(
                        (Character) scope,
                        (Integer) parameters);

            case 20:
                return ((io.ktor.http.cio.internals.AsciiCharTree.Companion) null).b(
                        (Integer) parameters,
                        (CharSequence) scope);

            case 21:
                return io.ktor.http.cio.internals.CharsKt.a(
                        (io.ktor.http.HttpMethod) scope,
                        (Integer) parameters);

            case 22:
                {
                    // Kind 22 reads only the first argument and returns EmptyValues.EMPTY in place
                    // of a null value.
                    KeyframeValue value = (KeyframeValue) scope;
                    return value == null ? EmptyValues.EMPTY : value;
                }

            case 23:
                return FeatureAccountModuleKt.createSettingsViewModel(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 24:
                return FeatureAccountModuleKt.createTwoFactorSetupViewModel(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 25:
                return FeatureAccountModuleKt.createPhoneVerificationViewModel(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 26:
                return FeatureAccountModuleKt.createPhoneVerificationApi(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 27:
                return FeatureAccountModuleKt.createPhoneVerificationRepository(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            case 28:
                return FeatureAccountModuleKt.createAccountSettingsApi(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);

            default:
                // Reached by kind 29 and by every value outside 0 to 28, so an unlisted kind still
                // returns an account repository rather than throwing.
                return FeatureAccountModuleKt.createAccountRepository(
                        (org.koin.core.scope.Scope) scope,
                        (org.koin.core.parameter.ParametersHolder) parameters);
        }
    }
}
