/*
 * Runs one of three deferred jobs, chosen by $arity, using up to six captured objects. Cases 0 and
 * 1 forward all six values, in field order, to a static helper. The default case measures text
 * intrinsic widths inside a nested mutable snapshot under a trace section. The fields are set once
 * in the constructor and only read in run, so run can be called repeatedly with the same inputs.
 */
package androidx.camera.core.processing.concurrent;

import android.os.Trace;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.y;

import com.jalrivio.android.scanner.AddressAnalyzer;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.google.common.util.concurrent.ListenableFuture;

import core.TextMeasureConfig;

import measure.TextIntrinsics;

import snapshot.MutableSnapshot;
import snapshot.Snapshot;
import snapshot.Snapshots;

import unit.Density;
import unit.LayoutDirection;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import text.LabelData;
import text.LabelState;
import text.OffsetUtil;

public final class c_2 implements Runnable {
    /**
     * Selects the job: 0, 1, or any other value for the text measurement.
     */
    public final int $arity;
    /**
     * f$0 to f$5 hold the job's arguments in the order the constructor received them, and their
     * types depend on $arity.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;

    public c_2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.$arity = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
        this.f$4 = obj5;
        this.f$5 = obj6;
    }

    @Override
    public final void run() {
        int i = this.$arity;
        // The locals are named in reverse of the fields, so obj is f$5 and obj6 is f$0. In case 0
        // the DualSurfaceProcessorNode therefore comes from f$0 and the Map.Entry from f$5.
        Object obj = this.f$5;
        Object obj2 = this.f$4;
        Object obj3 = this.f$3;
        Object obj4 = this.f$2;
        Object obj5 = this.f$1;
        Object obj6 = this.f$0;
        switch (i) {
            case 0:
                DualSurfaceProcessorNode.b((DualSurfaceProcessorNode) obj6, (CameraInternal) obj5, (CameraInternal) obj4, (SurfaceEdge) obj3, (SurfaceEdge) obj2, (Map.Entry) obj);
                return;
            case 1:
                // The six values reach bindCameraPreviewWhenReady in constructor order, from the
                // ListenableFuture in f$0 to the AddressAnalyzer in f$5.
                AddressScannerScreenKt.bindCameraPreviewWhenReady((ListenableFuture) obj6, (Function1) obj5, (y) obj4, (PreviewView) obj3, (Executor) obj2, (AddressAnalyzer) obj);
                return;
            default:
                {
                    LabelState labelState = (LabelState) obj6;
                    LayoutDirection layoutDirection = (LayoutDirection) obj5;
                    List list = (List) obj4;
                    LabelData labelData = (LabelData) obj3;
                    Density density = (Density) obj2;
                    TextMeasureConfig config = (TextMeasureConfig) obj;
                    // Opens a named trace section. The outer finally closes it, so begin and end
                    // stay paired even if snapshot creation or measurement throws.
                    Trace.beginSection("BackgroundTextMeasurement");
                    try {
                        // Measure inside a nested mutable snapshot of the current one
                        MutableSnapshot snapshot;
                        Snapshot current = Snapshots.currentSnapshot();
                        MutableSnapshot mutableSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
                        // Measurement needs a writable snapshot. If the current one is read-only
                        // or no nested snapshot is returned, run fails with IllegalStateException
                        // before any measuring happens.
                        if (mutableSnapshot == null || (snapshot = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                        try {
                            // Makes the nested snapshot current and keeps the prior one, which the
                            // finally restores whether or not measuring throws.
                            Snapshot previous = snapshot.makeCurrent();
                            try {
                                LabelState resolved = OffsetUtil.resolveDefaults(labelState, layoutDirection);
                                // A null placeholder list is replaced by the empty list, so
                                // TextIntrinsics always receives a list.
                                List placeholders = list == null ? EmptyList.INSTANCE : list;
                                TextIntrinsics intrinsics = new TextIntrinsics(labelData, resolved, placeholders, density, config);
                                // Both intrinsic widths are computed, but their values are not
                                // kept, and run returns nothing.
                                intrinsics.measureMinIntrinsicWidth();
                                intrinsics.measureMaxIntrinsicWidth();
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                Snapshot.restoreCurrent(previous);
                            }
                        } catch (Throwable t) {
                            snapshot.dispose();
                            throw t;
                        }
                        // The snapshot's changes are applied only after a successful measurement.
                        // check throws if the apply did not succeed, and disposal follows the
                        // check.
                        snapshot.apply().check();
                        snapshot.dispose();
                    } finally {
                        Trace.endSection();
                    }
                    return;
                }
        }
    }
}
