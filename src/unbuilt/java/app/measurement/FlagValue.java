/*
 * Exposes a fixed set of measurement configuration and test flags as ValueSupplier instances, each
 * picked out by an integer index. getValue switches on that index, looks up a named flag with a
 * default through one of two flag registries, and returns the current value boxed as Object.
 * Eighteen flags come back as Long, seven are narrowed to Integer, three are String, one is
 * Boolean and one is Double, so callers must cast to the type of the flag they hold. Only the
 * double test flag is built on demand and stored in an atomic array held by the test registry, so
 * concurrent callers end up sharing one instance.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.fe_2;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.qd_2;
import com.google.android.gms.internal.measurement.td_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.x4_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FlagValue implements ValueSupplier {
    /**
     * Each constant's index matches a case in getValue, except index 29, which is served by the
     * default branch. A new constant without its own case falls into that default branch and
     * returns the max_event_parameter_value_length value.
     */
    public static final FlagValue cacheTimeFlag = new FlagValue(0);
    public static final FlagValue uploadBackoffFlag = new FlagValue(1);
    public static final FlagValue uploadWindowFlag = new FlagValue(2);
    public static final FlagValue uploadIntervalFlag = new FlagValue(3);
    public static final FlagValue realtimeUploadIntervalFlag = new FlagValue(4);
    public static final FlagValue debugUploadIntervalFlag = new FlagValue(5);
    public static final FlagValue minimumDelayFlag = new FlagValue(6);
    public static final FlagValue alarmMinimumIntervalFlag = new FlagValue(7);
    public static final FlagValue staleDataDeletionFlag = new FlagValue(8);
    public static final FlagValue refreshBlacklistedConfigFlag = new FlagValue(9);
    public static final FlagValue initialUploadDelayFlag = new FlagValue(10);
    public static final FlagValue urlSchemeFlag = new FlagValue(11);
    public static final FlagValue retryTimeFlag = new FlagValue(12);
    public static final FlagValue retryCountFlag = new FlagValue(13);
    public static final FlagValue maxQueueTimeFlag = new FlagValue(14);
    public static final FlagValue googleSignalMaxQueueTimeFlag = new FlagValue(15);
    public static final FlagValue maxCurrencyTrackedFlag = new FlagValue(16);
    public static final FlagValue filterResultMaxCountFlag = new FlagValue(17);
    public static final FlagValue idleDisconnectMillisFlag = new FlagValue(18);
    public static final FlagValue reconnectMillisFlag = new FlagValue(19);
    public static final FlagValue booleanTestFlag = new FlagValue(20);
    public static final FlagValue stringTestFlag = new FlagValue(21);
    public static final FlagValue urlAuthorityFlag = new FlagValue(22);
    public static final FlagValue longTestFlag = new FlagValue(23);
    public static final FlagValue cachedLongTestFlag = new FlagValue(24);
    public static final FlagValue intTestFlag = new FlagValue(25);
    public static final FlagValue doubleTestFlag = new FlagValue(26);
    public static final FlagValue maxExperimentIdsFlag = new FlagValue(27);
    public static final FlagValue maxItemScopedParametersFlag = new FlagValue(28);
    public static final FlagValue maxEventParameterValueLengthFlag = new FlagValue(29);
    public final int index;

    /**
     * Any int is accepted here, and every index outside 0 to 28 resolves through the default
     * branch of getValue.
     */
    public FlagValue(int key) {
        this.index = key;
    }

    // Each case reads the flag list first so that its class is initialised before the flag is read.
    @Override
    public final Object getValue() {
        // Dispatch depends on index alone and FlagValue keeps no state between calls, so each
        // invocation performs a fresh registry lookup.
        switch (this.index) {
            case 0 : {
                List flags = MeasurementFlags.flags;
                // The result of this get() is discarded, so only its side effects matter before
                // the registry lookup on the next line.
                com.google.android.gms.internal.measurement.j3.e.get();
                // f takes an int, the flag name and a Long default, and returns an object whose
                // get() yields the value. The cast to Long relies on the registry returning the
                // default's type, and a different type would throw ClassCastException here.
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(5, "measurement.config.cache_time", 86400000L).get();
            }
            case 1 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(63, "measurement.upload.backoff_period", 43200000L).get();
            }
            case 2 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(79, "measurement.upload.window_interval", 3600000L).get();
            }
            case 3 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(65, "measurement.upload.interval", 3600000L).get();
            }
            case 4 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(33, "measurement.upload.realtime_upload_interval", 10000L).get();
            }
            case 5 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(9, "measurement.upload.debug_upload_interval", 1000L).get();
            }
            case 6 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(28, "measurement.upload.minimum_delay", 500L).get();
            }
            case 7 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(27, "measurement.alarm_manager.minimum_interval", 60000L).get();
            }
            case 8 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(53, "measurement.upload.stale_data_deletion_interval", 86400000L).get();
            }
            case 9 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(34, "measurement.upload.refresh_blacklisted_config_interval", 604800000L).get();
            }
            case 10 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(64, "measurement.upload.initial_upload_delay_time", 15000L).get();
            }
            case 11 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                // h is the String counterpart of f, with the same argument order, a String
                // default, and its result cast to String.
                return (String) com.google.android.gms.internal.measurement.l3_2.a.h(8, "measurement.config.url_scheme", "https").get();
            }
            case 12 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(77, "measurement.upload.retry_time", 1800000L).get();
            }
            case 13 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                // The stored Long is narrowed with an int cast that keeps only the low 32 bits.
                // The default 6 becomes Integer 6, but a value of 4294967302 would also become 6.
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(76, "measurement.upload.retry_count", 6L).get()).longValue());
            }
            case 14 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(73, "measurement.upload.max_queue_time", 518400000L).get();
            }
            case 15 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(15, "measurement.upload.google_signal_max_queue_time", 605000L).get();
            }
            case 16 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(17, "measurement.lifetimevalue.max_currency_tracked", 4L).get()).longValue());
            }
            case 17 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(22, "measurement.audience.filter_result_max_count", 200L).get()).longValue());
            }
            case 18 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(36, "measurement.service_client.idle_disconnect_millis", 5000L).get();
            }
            case 19 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(38, "measurement.service_client.reconnect_millis", 1000L).get();
            }
            case 20 : {
                List flags = MeasurementFlags.flags;
                // The test flags use v4_2 and the x4_2 registry instead of j3 and l3_2, with the
                // same discarded get() before the lookup.
                v4_2.e.get();
                // b is the Boolean accessor, and false is passed as the default.
                return (Boolean) x4_2.a.b(0, "measurement.test.boolean_flag", false).get();
            }
            case 21 : {
                List flags = MeasurementFlags.flags;
                v4_2.e.get();
                return (String) x4_2.a.h(5, "measurement.test.string_flag", "---").get();
            }
            case 22 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return (String) com.google.android.gms.internal.measurement.l3_2.a.h(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 23 : {
                List flags = MeasurementFlags.flags;
                v4_2.e.get();
                // Cases 23 and 24 read different names from the same registry, both with a -1
                // default, and are returned as Long without narrowing.
                return (Long) x4_2.a.f(4, "measurement.test.long_flag", -1L).get();
            }
            case 24 : {
                List flags = MeasurementFlags.flags;
                v4_2.e.get();
                return (Long) x4_2.a.f(1, "measurement.test.cached_long_flag", -1L).get();
            }
            case 25 : {
                List flags = MeasurementFlags.flags;
                v4_2.e.get();
                // Narrowing keeps a negative value that fits in an int, so the default -2L becomes
                // Integer -2.
                return Integer.valueOf((int) ((Long) x4_2.a.f(3, "measurement.test.int_flag", -2L).get()).longValue());
            }
            case 26 : {
                List flags = MeasurementFlags.flags;
                v4_2.e.get();
                // Instead of calling an accessor, this case works with the registry's fields. e is
                // cast to an AtomicReferenceArray of flag objects, and i supplies the backing
                // store.
                k6_2 testFlags = x4_2.a;
                AtomicReferenceArray cache = (AtomicReferenceArray) testFlags.e;
                // The double flag is created lazily and cached in slot 2.
                td_2 flag = (td_2) cache.get(2);
                if (flag == null) {
                    // The store is reached through two casts, i to u6_2 and then its e to fe_2.
                    // Either cast throws ClassCastException if its field holds another type.
                    fe_2 store = (fe_2) ((u6_2) testFlags.i).e;
                    // The new qd_2 gets only a name and the store; unlike the other cases, no
                    // default is passed here.
                    flag = new qd_2("measurement.test.double_flag", store);
                    do {
                        // compareAndSet installs the new flag only while slot 2 is still null, and
                        // on success this thread's own instance is read.
                        if (cache.compareAndSet(2, null, flag)) {
                            return (Double) flag.get();
                        }
                    } while (cache.get(2) == null);
                    // The flag the winning thread stored is fetched, and this thread's unpublished
                    // qd_2 is dropped, so all callers read through the instance held in slot 2.
                    flag = (td_2) cache.get(2);
                    // getClass() is called only so that a null reference throws
                    // NullPointerException; its result is unused.
                    flag.getClass();
                }
                // Reached both when slot 2 was already filled on entry and after losing the race,
                // with the value cast to Double.
                return (Double) flag.get();
            }
            case 27 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(21, "measurement.experiment.max_ids", 50L).get()).longValue());
            }
            case 28 : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(23, "measurement.upload.max_item_scoped_custom_parameters", 27L).get()).longValue());
            }
            // Serves index 29 and any other unmatched index, for example new FlagValue(99). The
            // stored Long is narrowed to Integer, so the default 500 becomes Integer 500.
            default : {
                List flags = MeasurementFlags.flags;
                com.google.android.gms.internal.measurement.j3.e.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(19, "measurement.upload.max_event_parameter_value_length", 500L).get()).longValue());
            }
        }
    }
}
