/*
 * Builds a preview view for a given Context by passing the stored Preview to one of two preview
 * factories: the capture camera preview when kind is 0, and the face recognition camera preview
 * otherwise.
 */
package com.jalrivio.android.account.verification.session.capture;

import android.content.Context;

import androidx.camera.core.Preview;

import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.preview.FaceRecognitionCameraPreviewKt;

import kotlin.jvm.functions.Function1;

public final class PreviewContextAction implements Function1 {
    // Selects which preview factory builds the view for the given context.
    public final int kind;
    public final Preview preview;

    public PreviewContextAction(Preview this_createPreviewView, int i) {
        this.kind = i;
        this.preview = this_createPreviewView;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Context or the cast throws ClassCastException; any kind other
        // than 0, such as 1 or -1, takes the default branch.
        switch (this.kind) {
            case 0:
                return CameraPreviewKt.createPreviewView$lambda$6(this.preview, (Context)object);
            default:
                return FaceRecognitionCameraPreviewKt.createPreviewView$lambda$6(this.preview, (Context)object);
        }
    }
}
