/*
 * Puts a click callback behind a boolean flag. Based on kind, invoke picks which helper in the
 * rounded button, fees step, virtual card settings or open trade status button code receives
 * onClick and enabled. Only kind 4 does its check inline.
 */
package com.jalrivio.android.design.composables.buttons;

import com.jalrivio.android.listings.create.steps.FeesStepKt;
import com.jalrivio.android.trade.open.components.OpenTradeStatusButtonKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanActionSupplier implements Function0 {
// Selects which body invoke runs.
public final int kind;
public final boolean enabled;
public final Function0 onClick;

public BooleanActionSupplier(boolean enabled, int kind, Function0 onClick) {
this.kind = kind;
this.enabled = enabled;
this.onClick = onClick;
}

@Override
public final Object invoke() {
int kind = this.kind;
boolean enabled = this.enabled;
Function0 onClick = this.onClick;
switch (kind) {
case 0:
return RoundedButtonKt.invokeClickIfEnabled(onClick, enabled);
case 1:
return FeesStepKt.invokeUnlessChecked(onClick, enabled);
case 2:
return FeesStepKt.invokeUnlessSelected(onClick, enabled);
case 3:
return VirtualCardSettingsScreenKt.invokeWhen(onClick, enabled);
case 4:
// Kind 4 calls onClick only when enabled is true and returns Unit.a either way, so with enabled
// false the click does nothing.
if (enabled) {
onClick.invoke();
}
return Unit.a;
default:
return OpenTradeStatusButtonKt.invokeUnlessChecked(onClick, enabled);
}
}


}
