/*
 * Handler for pending-result messages on the given looper, dispatched on message.what. Code 2
 * passes Status.A to the BasePendingResult carried in message.obj through c. Code 1 unpacks a Pair
 * whose second element is an ApiResponse. Any other code is logged with Log.wtf under the
 * BasePendingResult tag.
 */
package app.pending;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.y6;

import app.api.ApiResponse;
import app.logging.ResultLogger;

public final class PendingResultHandler extends y6 {
    /**
     * Both arguments go unchanged to y6.
     */
    public PendingResultHandler(Looper stopCallback, int sharedPropertyCount) {
        super(stopCallback, sharedPropertyCount);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            if (i != 2) {
                // The builder is presized to the code's digit count plus 34, the length of the
                // prefix, e.g. 35 for code 7; the new Exception only supplies a stack trace for
                // the log.
                Log.wtf("BasePendingResult", androidx.camera.camera2.pipe.compat.a_2.k(i, "Don't know how to handle message: ", new StringBuilder(String.valueOf(i).length() + 34)), new Exception());
                return;
            } else {
                ((BasePendingResult) message.obj).c(Status.A);
                return;
            }
        }
        Pair pair = (Pair) message.obj;
        if (pair.first != null) {
            throw new ClassCastException();
        }
        ApiResponse apiResponse = (ApiResponse) pair.second;
        try {
            throw null;
        } catch (RuntimeException e) {
            ResultLogger resultLogger = BasePendingResult.j;
            throw e;
        }
    }
}
