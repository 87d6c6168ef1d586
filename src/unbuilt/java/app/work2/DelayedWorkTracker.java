/*
 * Holds a WorkScheduler, a FilterStore, a Clock and an initially empty HashMap of pending work,
 * plus a log tag from LogTags.makeTag. Apart from storing these, it has no behavior of its own.
 */
package app.work2;

import app.coroutines.Clock;
import app.coroutines.LogTags;

import java.util.HashMap;

import filters.FilterStore;

public final class DelayedWorkTracker {

  public static final String TAG = LogTags.makeTag("DelayedWorkTracker");
  public final WorkScheduler workScheduler;
  public final FilterStore scheduler;
  public final Clock clock;
  public final HashMap pendingWork;

  public DelayedWorkTracker(WorkScheduler workScheduler, FilterStore scheduler, Clock clock) {
    this.workScheduler = workScheduler;
    this.scheduler = scheduler;
    this.clock = clock;
    this.pendingWork = new HashMap();
  }
}
