/*
 * Adapter that lets one CompletableDeferred be handled from two kinds of callback. A finished Task
 * is passed with the deferred to TasksKt.c, and a screen flash completion passes the deferred to
 * FlashControl.b.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.ImageCapture;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class n implements ImageCapture.ScreenFlashListener, OnCompleteListener {
    public final CompletableDeferred deferred;

    public n(CompletableDeferred deferred) {
        this.deferred = deferred;
    }

    @Override
    public void onComplete(Task task) {
        TasksKt.c(this.deferred, task);
    }

    @Override
    public void onCompleted() {
        FlashControl.b(this.deferred);
    }

}
