/*
 * Releases a resource passed to it by its owner, doing nothing for null and otherwise choosing the
 * release call by the value's runtime type. The when branches are tested in order and the first
 * match wins. A value that matches no branch is rejected with IllegalArgumentException.
 */
package androidx.camera.camera2.pipe.media

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object ClosingFinalizer : Finalizer<AutoCloseable?> {
    override fun finalize(value: AutoCloseable?) {
        // let runs its block only for a non-null value, so finalize(null) neither releases
        // anything nor throws.
        value?.let {
            when (value) {
                is AutoCloseable -> {
                    // Exceptions thrown by close() are not caught here and reach whoever called
                    // finalize.
                    value.close()
                }
                is ExecutorService -> {
                    if (value != ForkJoinPool.commonPool()) {
                        var terminated = value.isTerminated
                        if (!terminated) {
                            value.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = value.awaitTermination(1, TimeUnit.DAYS)
                                } catch (ie: InterruptedException) {
                                    if (!interrupted) {
                                        value.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }
                is TypedArray -> {
                    value.recycle()
                }
                is MediaMetadataRetriever -> {
                    value.release()
                }
                is MediaDrm -> {
                    value.release()
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
    }

}
