/*
 * Returns the result of one of thirty zero-argument functions chosen by kind, with no captured
 * state. The targets cover picker and rounded button singletons, the deep link dialog, the coin
 * and price rate steps, the listing filter bar, listing items, the listings screen and payment
 * method filter items. Each invoke calls its target again rather than caching a result.
 */
package com.jalrivio.android.design.composables.buttons;

import com.jalrivio.android.design.composables.status.ComposableSingletons$ResolveDeepLinkDialogKt;
import com.jalrivio.android.extensions.ColorExtensionsKt;
import com.jalrivio.android.listings.create.steps.ChooseCoinStepKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$ChooseCoinStepKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$PriceRateStepKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingFiltersBarKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingItemKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingsScreenKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$PaymentMethodFilterItemKt;

import kotlin.jvm.functions.Function0;

public final class SingletonsSupplier implements Function0 {
// Selects which body invoke runs.
public final int kind;

/**
 * As with the composable singleton router, kind is the only field, so one instance per kind can be
 * shared.
 */
public SingletonsSupplier(int kind) {
this.kind = kind;
}

@Override
public final Object invoke() {
int kind = this.kind;
switch (kind) {
case 0:
return ComposableSingletons$PickerButtonKt.emptyClickB3();
case 1:
return ComposableSingletons$PickerButtonKt.emptyClickB4();
case 2:
return ComposableSingletons$RoundedButtonKt.emptyRoundedClickA();
case 3:
return ComposableSingletons$RoundedButtonKt.emptyRoundedClickB();
case 4:
return PickerButtonKt.noOpClick();
case 5:
return PickerButtonKt.noOpAction();
case 6:
return ComposableSingletons$ResolveDeepLinkDialogKt.noOpAction();
// Kind 7 is the only case that calls ColorExtensionsKt, so invoke returns whatever
// buildCryptoColors builds on that call.
case 7:
return ColorExtensionsKt.buildCryptoColors();
case 8:
return ChooseCoinStepKt.emptyAction();
case 9:
return ComposableSingletons$ChooseCoinStepKt.onPickerDismissed();
case 10:
return ComposableSingletons$PriceRateStepKt.onDismissed();
case 11:
return ComposableSingletons$PriceRateStepKt.onRateCleared();
// Kinds 12 to 21 all go to ListingFiltersBarKt. New handlers should take a fresh kind value,
// because renumbering existing cases would silently redirect callers built with the old numbers.
case 12:
return ComposableSingletons$ListingFiltersBarKt.onClearAll();
case 13:
return ComposableSingletons$ListingFiltersBarKt.onDismissed();
case 14:
return ComposableSingletons$ListingFiltersBarKt.onRetry();
case 15:
return ComposableSingletons$ListingFiltersBarKt.onApply();
case 16:
return ComposableSingletons$ListingFiltersBarKt.onCloseSheet();
case 17:
return ComposableSingletons$ListingFiltersBarKt.onCancel();
case 18:
return ComposableSingletons$ListingFiltersBarKt.onRefresh();
case 19:
return ComposableSingletons$ListingFiltersBarKt.onBackPressed();
case 20:
return ComposableSingletons$ListingFiltersBarKt.onReset();
case 21:
return ComposableSingletons$ListingFiltersBarKt.onDone();
case 22:
return ComposableSingletons$ListingItemKt.emptyListingItemClick();
case 23:
return ComposableSingletons$ListingItemKt.emptyListingItemAction();
case 24:
return ComposableSingletons$ListingsScreenKt.emptyListingsScreenClick();
case 25:
return ComposableSingletons$ListingsScreenKt.emptyListingsScreenAction();
case 26:
return ComposableSingletons$PaymentMethodFilterItemKt.noOpSortingItem();
case 27:
return ComposableSingletons$PaymentMethodFilterItemKt.noOpClearFilter();
case 28:
return ComposableSingletons$PaymentMethodFilterItemKt.noOpSortingPreview();
// Handles kind 29 and any out-of-range value, so an unknown kind returns noOpAmountItem's result
// instead of failing.
default:
return ComposableSingletons$PaymentMethodFilterItemKt.noOpAmountItem();
}
}


}
