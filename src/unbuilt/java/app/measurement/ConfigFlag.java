/*
 * Turns an integer index into one typed configuration read: getValue switches on the index fixed
 * at construction and returns a boxed Boolean, String, Integer or Long. Indexes 0–2 unbox a
 * Boolean from field a of v3_2, b4_2 or k4_2. Indexes 6–8 read String fields a, b and c of y3_2.
 * The rest call f (long literal) or h (string literal) on l3_2.a with an int, a key and the
 * literal, then call get. The class keeps no state beyond index, so each call goes through the
 * holder again, and callers must cast the Object according to the index.
 */
package app.measurement;

import java.util.List;

/** Flags for Configuration. */
public final class ConfigFlag implements ValueSupplier {

  /**
   * Constants are built with indexes 0 to 29 in order; getValue looks only at index, so a field
   * name never affects which value is read.
   */
  public static final ConfigFlag booleanFlagZero = new ConfigFlag(0);
  public static final ConfigFlag booleanFlagOne = new ConfigFlag(1);
  public static final ConfigFlag booleanFlagTwo = new ConfigFlag(2);
  public static final ConfigFlag appUninstalledAdIdCacheTime = new ConfigFlag(3);
  public static final ConfigFlag gbraidCampaignParamsInfo = new ConfigFlag(4);
  public static final ConfigFlag edpbEventsCachedInNoDataMode = new ConfigFlag(5);
  public static final ConfigFlag stringFlagSix = new ConfigFlag(6);
  public static final ConfigFlag stringFlagSeven = new ConfigFlag(7);
  public static final ConfigFlag stringFlagEight = new ConfigFlag(8);
  public static final ConfigFlag maxErrorEventsPerDay = new ConfigFlag(9);
  public static final ConfigFlag maxPublicEventsPerDay = new ConfigFlag(10);
  public static final ConfigFlag maxConversionsPerDay = new ConfigFlag(11);
  public static final ConfigFlag maxRealtimeEventsPerDay = new ConfigFlag(12);
  public static final ConfigFlag maxStoredEventsPerApp = new ConfigFlag(13);
  public static final ConfigFlag uploadUrl = new ConfigFlag(14);
  public static final ConfigFlag sgtmGoogleSignalUrl = new ConfigFlag(15);
  public static final ConfigFlag sgtmServiceUploadAppsList = new ConfigFlag(16);
  public static final ConfigFlag sgtmUploadBackoffHttpCodes = new ConfigFlag(17);
  public static final ConfigFlag sgtmUploadRetryInterval = new ConfigFlag(18);
  public static final ConfigFlag monitoringSamplePeriodMillis = new ConfigFlag(19);
  public static final ConfigFlag sgtmUploadRetryMaxWait = new ConfigFlag(20);
  public static final ConfigFlag sgtmBatchRetryInterval = new ConfigFlag(21);
  public static final ConfigFlag sgtmBatchRetryMaxWait = new ConfigFlag(22);
  public static final ConfigFlag sgtmBatchRetryMaxCount = new ConfigFlag(23);
  public static final ConfigFlag sgtmUploadMaxQueuedBatches = new ConfigFlag(24);
  public static final ConfigFlag sgtmUploadBatchesRetrievalLimit = new ConfigFlag(25);
  public static final ConfigFlag sgtmUploadMinDelayAfterStartup = new ConfigFlag(26);
  public static final ConfigFlag sgtmUploadMinDelayAfterBroadcast = new ConfigFlag(27);

  public static final ConfigFlag sgtmUploadMinDelayAfterBackground = new ConfigFlag(28);

  /**
   * The last constant, index 29, has no case of its own and is served by the default branch.
   */
  public static final ConfigFlag sgtmBatchLongQueuingThreshold = new ConfigFlag(29);



  /**
   * Only this number decides the branch; it is final and set once, so a given flag always reads
   * the same key.
   */
  public final int index;

  /**
   * Any int is accepted with no range check; an index outside 0–28, such as 42 or -1, reads the
   * same value as index 29.
   */
  public ConfigFlag(int index) {
    this.index = index;
  }

  // The unused reads in each case touch the flag holders before the value is read.
  @Override
  public final Object getValue() {
    // Result types by index: Boolean for 0–2, String for 4–8 and 14–17, Integer for 9–13 and
    // 23–25, Long for 3, 18–22 and 26 onward. A cast to the wrong box, such as (Long) on index 9,
    // throws ClassCastException.
    switch (this.index) {
    case 0:
      {
      com.google.android.gms.internal.measurement.u3_2 provider = (com.google.android.gms.internal.measurement.u3_2) com.google.android.gms.internal.measurement.t3_2.e.d.d;
      // Casting get's result to Boolean and unboxing it throws NullPointerException if get returns
      // null, and ClassCastException if it returns a non-Boolean.
      boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.v3_2.a.get();
      // Rewraps the primitive in a fresh Boolean object, so two results compare equal by equals
      // but not by ==.
      return new Boolean(booleanValue);
    }
    case 1:
      {
      com.google.android.gms.internal.measurement.a4_2 provider = (com.google.android.gms.internal.measurement.a4_2) com.google.android.gms.internal.measurement.z3_2.e.d.d;
      boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.b4_2.a.get();
      return new Boolean(booleanValue);
    }
    case 2:
      {
      com.google.android.gms.internal.measurement.j4_2 provider = (com.google.android.gms.internal.measurement.j4_2) com.google.android.gms.internal.measurement.i4_2.e.d.d;
      boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.k4_2.a.get();
      return new Boolean(booleanValue);
    }
    case 3:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Passes 1, the key and a long literal to f; this int is separate from index, as index 3
      // passes 1 while index 5 passes 14.
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(1, "measurement.app_uninstalled_additional_ad_id_cache_time", 3600000L).get();
    }
    case 4:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // The String comes back whole, commas included; this method does not split it into items.
      return (String) com.google.android.gms.internal.measurement.l3_2.a.h(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
    }
    case 5:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (String) com.google.android.gms.internal.measurement.l3_2.a.h(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
    }
    case 6:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.x3_2 provider = (com.google.android.gms.internal.measurement.x3_2) com.google.android.gms.internal.measurement.w3_2.e.d.d;
      // Indexes 6, 7 and 8 share the same holder and reads; they differ only in which field of
      // y3_2, a, b or c, supplies the String.
      return (String) com.google.android.gms.internal.measurement.y3_2.a.get();
    }
    case 7:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.x3_2 provider = (com.google.android.gms.internal.measurement.x3_2) com.google.android.gms.internal.measurement.w3_2.e.d.d;
      return (String) com.google.android.gms.internal.measurement.y3_2.b.get();
    }
    case 8:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.x3_2 provider = (com.google.android.gms.internal.measurement.x3_2) com.google.android.gms.internal.measurement.w3_2.e.d.d;
      return (String) com.google.android.gms.internal.measurement.y3_2.c.get();
    }
    case 9:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Narrows the Long to int and autoboxes it as Integer, so 1000L returns Integer 1000. A
      // value past int range would wrap, e.g. 4294967297L becomes 1. A null from get throws
      // NullPointerException at longValue.
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(69, "measurement.upload.max_error_events_per_day", 1000L).get()).longValue();
    }
    case 10:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(72, "measurement.upload.max_public_events_per_day", 50000L).get()).longValue();
    }
    case 11:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(68, "measurement.upload.max_conversions_per_day", 10000L).get()).longValue();
    }
    case 12:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(74, "measurement.upload.max_realtime_events_per_day", 10L).get()).longValue();
    }
    case 13:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // The widest literal in the int-narrowed group, 100000L, still fits in int, so the narrowing
      // changes none of the listed literals.
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(20, "measurement.store.max_stored_events_per_app", 100000L).get()).longValue();
    }
    case 14:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (String) com.google.android.gms.internal.measurement.l3_2.a.h(78, "measurement.upload.url", "https://app-measurement.com/a").get();
    }
    case 15:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (String) com.google.android.gms.internal.measurement.l3_2.a.h(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
    }
    case 16:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (String) com.google.android.gms.internal.measurement.l3_2.a.h(44, "measurement.sgtm.service_upload_apps_list", "").get();
    }
    case 17:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Four codes arrive as one comma-separated String; this method does not parse them into
      // numbers.
      return (String) com.google.android.gms.internal.measurement.l3_2.a.h(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
    }
    case 18:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Returned as Long unchanged, unlike the int-narrowed cases; callers casting this result to
      // Integer get ClassCastException.
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(51, "measurement.sgtm.upload.retry_interval", 600000L).get();
    }
    case 19:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // 86400000 equals 24 × 60 × 60 × 1000, which is one day if the value is read as
      // milliseconds.
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(29, "measurement.monitoring.sample_period_millis", 86400000L).get();
    }
    case 20:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Indexes 20 and 22 pass the same literal, 21600000, under different keys and ints, so they
      // can differ only through what get returns.
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(52, "measurement.sgtm.upload.retry_max_wait", 21600000L).get();
    }
    case 21:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(41, "measurement.sgtm.batch.retry_interval", 1800000L).get();
    }
    case 22:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(43, "measurement.sgtm.batch.retry_max_wait", 21600000L).get();
    }
    case 23:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Indexes 23 to 25 narrow Long to Integer the same way as index 9.
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(42, "measurement.sgtm.batch.retry_max_count", 10L).get()).longValue();
    }
    case 24:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(47, "measurement.sgtm.upload.max_queued_batches", 5000L).get()).longValue();
    }
    case 25:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (int) ((Long) com.google.android.gms.internal.measurement.l3_2.a.f(46, "measurement.sgtm.upload.batches_retrieval_limit", 5L).get()).longValue();
    }
    case 26:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Indexes 26 to 28 return Long again with no narrowing, so the full 64-bit value reaches the
      // caller.
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(50, "measurement.sgtm.upload.min_delay_after_startup", 5000L).get();
    }
    case 27:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(49, "measurement.sgtm.upload.min_delay_after_broadcast", 1000L).get();
    }
    case 28:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(48, "measurement.sgtm.upload.min_delay_after_background", 600000L).get();
    }
    // Catches index 29 and every index without a case, so an out-of-range flag yields this Long
    // rather than failing.
    default:
      {
      List flags = FlagRegistry.flags;
      com.google.android.gms.internal.measurement.j3.e.get();
      // Passes 40 with this key; 240000L is four times 60000, which is four minutes if read as
      // milliseconds.
      return (Long) com.google.android.gms.internal.measurement.l3_2.a.f(40, "measurement.sgtm.batch.long_queuing_threshold", 240000L).get();
    }
    }
  }
}
