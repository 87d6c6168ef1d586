/*
 * Returns the PreviewView given at construction for any Context, so one existing view instance is
 * reused.
 */
package com.jalrivio.android.account.verification.session.livecapture

import android.content.Context
import androidx.camera.view.PreviewView

internal class PreviewViewFactory(
    private val previewView: PreviewView,
) : Function1<Context, PreviewView> {
    override fun invoke(context: Context): PreviewView = previewView
}
