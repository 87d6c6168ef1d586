/*
 * Adapts one OffersViewModel to a single-argument callback for picker and listing results. The
 * integer kind, fixed at construction, picks which OffersScreenKt handler gets the argument. Each
 * handler receives the view model and the argument cast to the type it expects, and its return
 * value is passed back unchanged.
 */
package com.jalrivio.android.listings.offers;

import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput;
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.OffersStatePickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument;
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel;

import kotlin.jvm.functions.Function1;

public final class OffersPickerCallback implements Function1 {
   /**
    * Final, so an instance always routes to the same handler. The argument must match the type its
    * kind expects, or the cast throws ClassCastException.
    */
   public final int kind;
   public final OffersViewModel viewModel;

   public OffersPickerCallback(OffersViewModel offersViewModel, int i) {
      this.kind = i;
      this.viewModel = offersViewModel;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         case 0:
            return OffersScreenKt.onCryptoPickerOutput(this.viewModel, (CryptoPickerArgument) argument);
         case 1:
            return OffersScreenKt.onPaymentMethodPickerOutput(this.viewModel, (PaymentMethodPickerArgument) argument);
         case 2:
            return OffersScreenKt.onCreateListingUpdated(this.viewModel, (CreateListingOutput) argument);
         case 3:
            return OffersScreenKt.onCurrencyPickerOutput(this.viewModel, (CurrencyPickerArgument) argument);
         // Any kind outside 0 to 3, negative values included, lands on the offers state picker
         // handler.
         default:
            return OffersScreenKt.onPickerOutput(this.viewModel, (OffersStatePickerArgument) argument);
      }
   }
}
