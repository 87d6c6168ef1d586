/*
 * Single-argument callback that keeps a no-argument provider and, by id, combines the call's
 * argument with the provider or its result. Some branches ignore the argument and only run the
 * provider. Others read the provider's result as a number and pass it on, and two of them turn a
 * NaN result into 0.0f first.
 */
package com.jalrivio.android.account.verification.info;

import marker.f_2;

import app.reflect.r_2;

import io.ktor.util.collections.ConcurrentMap;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import m2.b_2;

import n2.i0_2;
import n2.y0_2;

import o3.c0_2;
import o3.i_2;
import o3.x;
import o3.z;

// Single-argument lambda over a value provider; the id selects which body runs.
public final class ValueProviderFunction implements Function1 {
    public final int id;
    public final Function0 provider;

    public ValueProviderFunction(int i, Function0 function0) {
        this.id = i;
        this.provider = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 3 and 4 return the provider's result cast to b_2 and ignore obj. Ids 6 and 7 call
        // the provider only for its effect and return Unit.
        switch (this.id) {
            case 0:
                return VerificationInfoScreenKt.onRadioButtonTextClick(this.provider, ((Boolean) obj).booleanValue());
            case 1:
                return ConcurrentMap.b(this.provider, obj);
            case 2:
                return ByteWriteChannelOperationsKt.a((Throwable) obj, this.provider);
            case 3:
                return (b_2) this.provider.invoke();
            case 4:
                return (b_2) this.provider.invoke();
            // Casts the argument to i0_2 and then to y0_2, and hands it the provider's result as a
            // float. The provider must return a Number.
            case 5:
                ((y0_2) ((i0_2) obj)).d(((Number) this.provider.invoke()).floatValue());
                return Unit.INSTANCE;
            case 6:
                this.provider.invoke();
                return Unit.INSTANCE;
            case 7:
                this.provider.invoke();
                return Unit.INSTANCE;
            case 8:
                c0_2 receiver = (c0_2) obj;
                float floatValue = ((Number) this.provider.invoke()).floatValue();
                // NaN becomes null here, and the null then becomes 0.0f below. So a provider
                // returning NaN yields 0.0f, while 0.5f passes through as 0.5f.
                Float valueOf = Float.isNaN(floatValue) ? null : Float.valueOf(floatValue);
                // Read of the delegated semantics property, kept as compiled
                r_2 delegatedProperty = z.a[1];
                receiver.a(x.c, new i_2(valueOf != null ? valueOf.floatValue() : 0.0f, new f_2(1.0f)));
                return Unit.INSTANCE;
            case 9:
                c0_2 receiver2 = (c0_2) obj;
                float floatValue2 = ((Number) this.provider.invoke()).floatValue();
                Float valueOf2 = Float.isNaN(floatValue2) ? null : Float.valueOf(floatValue2);
                r_2 delegatedProperty2 = z.a[1];
                receiver2.a(x.c, new i_2(valueOf2 != null ? valueOf2.floatValue() : 0.0f, new f_2(1.0f)));
                return Unit.INSTANCE;
            // The argument must be a Number, because its float value is read, but the result comes
            // only from the provider. An argument of 3 with a provider returning 0.25f yields a
            // boxed 0.25f.
            default:
                ((Number) obj).floatValue();
                return Float.valueOf(((Number) this.provider.invoke()).floatValue());
        }
    }
}
