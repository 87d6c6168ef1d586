/*
 * Holds a boolean and two objects whose types depend on which constructor built the instance, then
 * forwards them to one of two static helpers when invoked. The first constructor sets mode 0 and
 * routes to TraderSettingsContentKt.invokeBlockOrUnblock. The second sets mode 1 and routes to
 * Http2Connection.ReaderRunnable.h.
 */
package com.jalrivio.android.profile.profile;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class SettingsContentInvoker implements Function0 {
    /**
     * Typed Object so it can hold either a Function0 (mode 0) or an okhttp Settings (mode 1);
     * invoke() casts it back according to the mode, so the mode and the stored type must always
     * agree.
     */
    public final Object settings;
    public final boolean enabled;
    public final int mode;
    public final Function0 source;

    /**
     * The second Function0 lands in settings, not source, which is why mode 0 casts settings back
     * to Function0.
     */
    public SettingsContentInvoker(boolean initialEnablement, Function0 useState, Function0 switchElement) {
        this.mode = 0;
        this.enabled = initialEnablement;
        this.source = useState;
        this.settings = switchElement;
    }

    public SettingsContentInvoker(Http2Connection.ReaderRunnable function, boolean value, Settings settings) {
        this.mode = 1;
        this.source = function;
        this.enabled = value;
        this.settings = settings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return TraderSettingsContentKt.invokeBlockOrUnblock(this.enabled, this.source, (Function0) this.settings);
            default:
                return Http2Connection.ReaderRunnable.h((Http2Connection.ReaderRunnable) this.source, this.enabled, (Settings) this.settings);
        }
    }
}
