/*
 * A single Function1 holding three object captures and one boolean that runs one of four unrelated
 * actions on invoke(state), chosen by a kind fixed by the constructor used. Kind 0 calls
 * FocusMeteringControl.a with a Throwable, and kind 1 builds settings state through
 * SettingsViewModel.withPrivacySetting. Kind 2 submits focus and metering requests, and any other
 * kind builds a PagerState. The expected type of state differs per kind, so a wrong argument
 * throws ClassCastException.
 */
package androidx.camera.camera2.impl;

import com.jalrivio.shared.domain.account.AccountPrivacyCategory;
import com.jalrivio.shared.domain.account.AccountSettings;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel;

import app.auth.options.RenderHandle;

import app.ui.compose.PagerState;
import app.ui.compose.WorkContext;

import metering.FocusRequest;
import metering.MeteringRequest;
import metering.RangeSetter;

import actions.ActionScope;

import events.ActionProcessor;
import events.InputEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

public final class o_2 implements Function1 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    /**
     * Boolean capture used by all four kinds; in kind 2 it decides whether a range is set before
     * submitting.
     */
    public final boolean high;

    /**
     * Kind 0: first holds the deferred, second the key and third the control; invoke expects a
     * Throwable or null.
     */
    public o_2(CompletableDeferred deferred, Deferred key, FocusMeteringControl control, boolean value) {
        this.kind = 0;
        this.first = deferred;
        this.second = key;
        this.third = control;
        this.high = value;
    }

    /**
     * Kind 3: first and second reach PagerState as its second and third arguments, and the
     * callback in third reaches it last.
     */
    public o_2(boolean flag, Function0 inner, Function0 outer, Function1 callback) {
        this.kind = 3;
        this.high = flag;
        this.first = inner;
        this.second = outer;
        this.third = callback;
    }

    /**
     * Kind 1: the label is kept in third and passed on as the string key.
     */
    public o_2(AccountSettings settings, AccountPrivacyCategory category, boolean value, String label) {
        this.kind = 1;
        this.first = settings;
        this.second = category;
        this.high = value;
        this.third = label;
    }

    public o_2(Function0 enabled, boolean flag, FocusRequest focus, MeteringRequest metering) {
        this.kind = 2;
        this.first = enabled;
        this.high = flag;
        this.second = focus;
        this.third = metering;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                return FocusMeteringControl.a((CompletableDeferred) this.first, (Deferred) this.second, (FocusMeteringControl) this.third, this.high, (Throwable) state);
            case 1:
                AccountSettings settingsParam = (AccountSettings) this.first;
                AccountPrivacyCategory categoryParam = (AccountPrivacyCategory) this.second;
                String keyParam = (String) this.third;
                SettingsContract.State current = (SettingsContract.State) state;
                return SettingsViewModel.withPrivacySetting(settingsParam, categoryParam, this.high, keyParam, current);
            case 2:
                Function0 getter = (Function0) this.first;
                FocusRequest focusReq = (FocusRequest) this.second;
                MeteringRequest meteringReq = (MeteringRequest) this.third;
                // The state is cast through InputEvent2 to ActionScope, so kind 2 needs an object
                // of both types. begin() runs before the getter check, so it happens even when
                // nothing is submitted.
                ActionScope actionScope = (ActionScope) ((InputEvent2) state);
                actionScope.begin();
                ActionProcessor processor = actionScope.processor;
                Unit res = Unit.INSTANCE;
                // The getter is evaluated on every invoke rather than at construction, so a later
                // change in its result takes effect.
                if (!((Boolean) getter.invoke()).booleanValue()) {
                    return res;
                }
                if (this.high) {
                    long now = processor.pivot();
                    RenderHandle handle = processor.handle;
                    // The snapshot taken before save() is handed to io.ktor.client.request.b_2.w
                    // in the finally block, so that call receives it even if set or submit throws.
                    long counter = handle.snapshot();
                    handle.target().save();
                    try {
                        RangeSetter setter = (RangeSetter) handle.delegate;
                        setter.set(-1.0f, 1.0f, now);
                        processor.submit(focusReq, meteringReq);
                    } finally {
                        io.ktor.client.request.b_2.w(handle, counter);
                    }
                } else {
                    // Without the flag the same requests are submitted with no range set and no
                    // snapshot or save.
                    processor.submit(focusReq, meteringReq);
                }
                return res;
            default:
                Function0 getPermission = (Function0) this.first;
                Function0 requestPermission = (Function0) this.second;
                Function1 onPause = (Function1) this.third;
                WorkContext context = (WorkContext) state;
                return new PagerState(this.high, getPermission, requestPermission, context, onPause);
        }
    }

}
