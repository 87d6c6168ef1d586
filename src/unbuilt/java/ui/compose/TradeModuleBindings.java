/*
 * Function2 that dispatches on kind. Kind 0 reads the second argument as a ChannelHost and returns
 * kotlin.collections.z.g of its offset and whether its orientation is Vertical. Kinds 1 to 9 each
 * forward a Scope and a ParametersHolder to their own FeatureTradeModuleKt function, and every
 * other kind goes to b.
 */
package ui.compose;

import com.jalrivio.shared.features.trade.di.FeatureTradeModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TradeModuleBindings implements Function2 {
    public final int kind;

    public TradeModuleBindings(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object mapBuilder, Object scope) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the first argument, while the other kinds cast both arguments, so
                // a caller passing the wrong pair for its kind gets a ClassCastException.
                return kotlin.collections.z.g(((ChannelHost) scope).offset.f(), ((m0.r1_2) ((ChannelHost) scope).orientation.getValue()) == m0.r1_2.Vertical);
            case 1:
                return FeatureTradeModuleKt.g((Scope) mapBuilder, (ParametersHolder) scope);
            case 2:
                return FeatureTradeModuleKt.a((Scope) mapBuilder, (ParametersHolder) scope);
            case 3:
                return FeatureTradeModuleKt.f((Scope) mapBuilder, (ParametersHolder) scope);
            case 4:
                return FeatureTradeModuleKt.i((Scope) mapBuilder, (ParametersHolder) scope);
            case 5:
                return FeatureTradeModuleKt.j((Scope) mapBuilder, (ParametersHolder) scope);
            case 6:
                return FeatureTradeModuleKt.d((Scope) mapBuilder, (ParametersHolder) scope);
            case 7:
                return FeatureTradeModuleKt.h((Scope) mapBuilder, (ParametersHolder) scope);
            case 8:
                return FeatureTradeModuleKt.k((Scope) mapBuilder, (ParametersHolder) scope);
            case 9:
                return FeatureTradeModuleKt.e((Scope) mapBuilder, (ParametersHolder) scope);
            // default also catches negative kinds and any kind above 9.
            default:
                return FeatureTradeModuleKt.b((Scope) mapBuilder, (ParametersHolder) scope);
        }
    }
}
