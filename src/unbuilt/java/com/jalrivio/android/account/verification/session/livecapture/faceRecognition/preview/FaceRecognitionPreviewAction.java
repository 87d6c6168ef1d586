/*
 * Wraps a fixed set of camera-preview inputs into a one-argument function: invoked with a
 * PreviewView, it passes that view, together with the state, mode, lifecycle owner, Preview and
 * ImageCapture use cases, callback, context, face analyzer and mutable state captured at
 * construction, to FaceRecognitionCameraPreviewKt.FaceRecognitionPreview$lambda$3$lambda$2 and
 * returns that helper's result.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.preview;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.y;

import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceAnalyzer;

import kotlin.jvm.functions.Function1;

import q1.b1_2;
import q1.s2_2;

public final class FaceRecognitionPreviewAction implements Function1 {
    public final s2_2 state;
    public final int mode;
    public final y owner;
    public final Preview preview;
    public final ImageCapture imageCapture;
    public final Function1 callback;
    public final Context context;
    public final FaceAnalyzer faceAnalyzer;
    public final b1_2 mutableState;

    /**
     * The first parameter is declared as b1_2 but stored in a field of type s2_2, so b1_2 must be
     * assignable to s2_2; every other argument is stored as given.
     */
    public FaceRecognitionPreviewAction(b1_2 state, int mode, y owner, Preview preview, ImageCapture imageCapture, Function1 callback, Context context, FaceAnalyzer faceAnalyzer, b1_2 mutableState) {
        this.state = state;
        this.mode = mode;
        this.owner = owner;
        this.preview = preview;
        this.imageCapture = imageCapture;
        this.callback = callback;
        this.context = context;
        this.faceAnalyzer = faceAnalyzer;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to PreviewView, so any other non-null type throws
        // ClassCastException before the helper runs.
        return FaceRecognitionCameraPreviewKt.FaceRecognitionPreview$lambda$3$lambda$2(this.state, this.mode, this.owner, this.preview, this.imageCapture, this.callback, this.context, this.faceAnalyzer, this.mutableState, (PreviewView) object);
    }
}
