/*
 * Wraps a content function and an int so that one two-argument function can forward them to one of
 * four targets picked by id. The composer and int received at call time are added to the call.
 */
package app.compose.function;

import com.jalrivio.android.design.theme.JalrivioThemeKt;

import kotlin.jvm.functions.Function2;

import org.koin.androidx.compose.KoinAndroidContextKt;
import org.koin.androidx.compose.scope.KoinAndroidScopeKt;

import q1.m_2;

public final class ThemeContentFunction implements Function2 {
    public final Function2 content;
    public final int flags;
    /**
     * 0 selects rerunThemeContent, 1 the Koin context call, and 2 KoinAndroidScopeKt.b. Any other
     * value goes to KoinAndroidScopeKt.c.
     */
    public final int id;

    /**
     * The first argument becomes flags and the second becomes id, the reverse of the order the
     * fields are declared in.
     */
    public ThemeContentFunction(int i, int i2, Function2 function2) {
        this.id = i2;
        this.content = function2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return JalrivioThemeKt.rerunThemeContent(this.content, this.flags, composer, intValue);
            case 1:
                return KoinAndroidContextKt.a(this.content, this.flags, composer, intValue);
            case 2:
                return KoinAndroidScopeKt.b(this.content, this.flags, composer, intValue);
            default:
                return KoinAndroidScopeKt.c(this.content, this.flags, composer, intValue);
        }
    }
}
