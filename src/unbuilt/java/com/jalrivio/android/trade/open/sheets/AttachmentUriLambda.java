/*
 * Pairs two Function1 values in a one-argument callable, and the kind taken from the constructor's
 * int routes the argument to one of nine bodies. Kinds 0 and 1 treat the argument as a Uri for the
 * attachment sheet handlers, and kinds 2 and 3 pass it straight to both functions. Kinds 4 to 8
 * hand the pair and the argument to Ktor client, OkHttp and WebSocket deflate configuration
 * helpers.
 */
package com.jalrivio.android.trade.open.sheets;

import android.net.Uri;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class AttachmentUriLambda implements Function1 {
    // selects the lambda body run by invoke
    public final int kind;

    public AttachmentUriLambda(Function1 function1, Function1 function12, int i) {
        this.kind = i;
        this.onSelected = function1;
        this.onDismiss = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Uri argument throws ClassCastException here and in kind 1.
                return AttachmentSheetKt.onAttachmentUriResult(this.onSelected, this.onDismiss, (Uri) obj);
            case 1:
                return AttachmentSheetKt.onAttachmentUriPicked(this.onSelected, this.onDismiss, (Uri) obj);
            case 2:
                // onSelected runs before onDismiss, with the same argument, so an exception from
                // the first stops the second.
                this.onSelected.invoke(obj);
                this.onDismiss.invoke(obj);
                return Unit.a;
            case 3:
                this.onSelected.invoke(obj);
                this.onDismiss.invoke(obj);
                return Unit.a;
            case 4:
                // Only this Ktor kind passes the argument uncast. Kinds 5 to 8 cast it to
                // HttpClientEngineConfig, OkHttpClient.Builder, Frame and List in turn.
                return HttpClientConfig.d(this.onSelected, this.onDismiss, obj);
            case 5:
                return HttpClientConfig.g(this.onSelected, this.onDismiss, (HttpClientEngineConfig) obj);
            case 6:
                return OkHttpConfig.d(this.onSelected, this.onDismiss, (OkHttpClient.Builder) obj);
            case 7:
                return WebSocketDeflateExtension.Config.e(this.onSelected, this.onDismiss, (Frame) obj);
            default:
                return WebSocketDeflateExtension.Config.a(this.onSelected, this.onDismiss, (List) obj);
        }
    }

    /**
     * Both functions are called directly in kinds 2 and 3. The other kinds pass them on as the
     * first two arguments of a helper.
     */
    public final Function1 onSelected;
    public final Function1 onDismiss;
}
