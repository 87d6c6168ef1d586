/*
 * No-argument function whose behavior kind selects, always acting on the single stored target.
 * Kinds 0 and 4 return the target cast to a type, and kind 1 calls the target's T callback with
 * the negation of its S flag. Kinds 2, 3, 5 and 7 return a value derived from the target, and kind
 * 6 wraps it in a new h1_2 with 0f.
 */
package node;

import android.app.Service;

import androidx.camera.core.featuregroup.GroupableFeature;

import e4.j_2;
import e4.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dispatch.r1_2;

import org.koin.android.scope.ServiceExtKt;

import app.navigation.n;

import ui.compose.h1_2;
import ui.compose.p0_2;

public final class ResolverLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ResolverLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                return (m2.c_2)target;
            }
            case 1: {
                x0.g_2 toggle = (x0.g_2)target;
                // T receives !S, so a target whose S is true gets false.
                toggle.T.invoke(!toggle.S);
                return Unit.INSTANCE;
            }
            case 2: {
                return ServiceExtKt.a((Service)this.target);
            }
            case 3: {
                return GroupableFeature.a((GroupableFeature)this.target);
            }
            case 4: {
                return (r3.g_2)target;
            }
            case 5: {
                return ((p0_2)target).d();
            }
            case 6: {
                return new h1_2(((r1_2)target), 0f);
            }
            case 7: {
                return new j_2(((k_2)this.target).c());
            }
        }

        ((n)this.target).invoke();
        // Reached for any kind outside 0 to 7: the target is cast to n and invoked, so a target of
        // another type throws ClassCastException there.
        return Unit.INSTANCE;
    }
}
