package app.work.constraints

import app.coroutines.CoroutineTask
import app.coroutines.LogTags
import app.work.model.WorkSpec
import app.work.tracking.ConstraintTracker
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Log tag for constraint tracking. */
val TAG: String = LogTags.tagWithPrefix("WorkConstraintsTracker")

/**
 * Launches constraint tracking for [spec] on [dispatcher] under a new job that reports to [listener].
 *
 * The returned [CompletableJob] is cancelled by the caller to stop tracking.
 */
fun ConstraintTracker.trackConstraints(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintCallback
): CompletableJob {
    // This Job has no parent, so cancelling it stops only this tracking, and cancelling the
    // caller's scope does not reach it.
    val job = Job()
    CoroutineScope(dispatcher + job).launch(block = CoroutineTask(this, spec, listener, null, 5))
    return job
}
