/*
 * Captures a string and a function and, on a one-argument invoke, either reports a text change to
 * the listings screen (kind 0) or hands both to a Ktor builder function along with an
 * HttpRequestBuilder. Kinds 1 to 4 use the SSE plugin's BuildersKt, while 5, 6 and every other
 * kind use the websocket plugin's.
 */
package com.jalrivio.android.listings.listings;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestBuilderConfigurer implements Function1 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final Function1 block;
    public final String text;

    public RequestBuilderConfigurer(int n, Function1 function1, String string) {
        this.$kind = n;
        this.block = function1;
        this.text = string;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$kind) {
            case 6: {
                // The websocket BuildersKt is written out in full because the simple name
                // BuildersKt already refers to the imported SSE class.
                return io.ktor.client.plugins.websocket.BuildersKt.n(this.text, this.block, (HttpRequestBuilder)object);
            }
            case 5: {
                return io.ktor.client.plugins.websocket.BuildersKt.k(this.text, this.block, (HttpRequestBuilder)object);
            }
            case 4: {
                return BuildersKt.t(this.text, this.block, (HttpRequestBuilder)object);
            }
            case 3: {
                return BuildersKt.a(this.text, this.block, (HttpRequestBuilder)object);
            }
            case 2: {
                return BuildersKt.k(this.text, this.block, (HttpRequestBuilder)object);
            }
            case 1: {
                return BuildersKt.m(this.text, this.block, (HttpRequestBuilder)object);
            }
            case 0: {
                // Only this branch takes a String argument. It passes the captured text first,
                // then the new value, then the function.
                return ListingsScreenKt.onTextChanged(this.text, (String)object, this.block);
            }
        }
        return io.ktor.client.plugins.websocket.BuildersKt.d(this.text, this.block, (HttpRequestBuilder)object);
    }
}
