/*
 * Listens for a media scan's completion and passes the scanned path and Uri straight to a static
 * RecordingRecord helper.
 */
package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class l_2 implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Recorder.RecordingRecord.b(str, uri);
    }
}
