/*
 * Provides one Function0 that returns, by captured index, the result of one of thirty no-argument
 * functions defined across listing, offer, picker, onboarding and profile code. invoke takes no
 * input and returns that result as Object, without casting or checking it. Indices 0 to 28 each
 * pick a fixed function; any other index falls to the default branch.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.ComposableSingletons$OnboardingButtonKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OfferItemKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersFiltersBarKt;
import com.jalrivio.android.pickers.ComposableSingletons$PickerKt;
import com.jalrivio.android.pickers.definitions.MultiplePaymentMethodPickerKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$BlockResultContentKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$BlockUserContentKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonGetter
    implements Function0 {
  /**
   * Fixed at construction. 0 to 28 map to a function; anything else, negatives and 29 included,
   * reaches BlockUserContentKt.previewOnClose.
   */
  public final int index;

  public ComposableSingletonGetter(int i) {
    this.index = i;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      // Listed first, but it still runs only when no case label matches. Since every branch
      // returns, moving it does not change which index reaches which function.
      default: {
        return ComposableSingletons$BlockUserContentKt.previewOnClose();
      }
      // Cases 0 to 6 use filter holders that are neither imported nor qualified, so they resolve
      // in this package.
      case 0: {
        return ComposableSingletons$PaymentMethodFilterItemKt.previewOnClick();
      }
      case 1: {
        return ComposableSingletons$PaymentMethodFilterItemKt.previewOnClear();
      }
      case 2: {
        return ComposableSingletons$PopularMethodsFilterKt.previewOnShowAll();
      }
      case 3: {
        return ComposableSingletons$PopularMethodsFilterKt.previewOnDismiss();
      }
      case 4: {
        return ComposableSingletons$PopularMethodsFilterKt.previewOnClose();
      }
      case 5: {
        return ComposableSingletons$PopularMethodsFilterKt.previewOnApply();
      }
      case 6: {
        return ComposableSingletons$PopularMethodsFilterKt.previewOnReset();
      }
      // Cases 7 and 24 call plain Kt files rather than ComposableSingletons holders.
      case 7: {
        return ListingsScreenKt.noOpAction();
      }
      case 8: {
        return ComposableSingletons$OnboardingButtonKt.previewOnClick();
      }
      case 9: {
        return ComposableSingletons$OnboardingButtonKt.previewOnSecondaryClick();
      }
      case 10: {
        return ComposableSingletons$OfferItemKt.previewOnClick();
      }
      case 11: {
        return ComposableSingletons$OfferItemKt.previewOnEdit();
      }
      case 12: {
        return ComposableSingletons$OfferItemKt.previewOnDelete();
      }
      case 13: {
        return ComposableSingletons$OfferItemKt.previewOnToggle();
      }
      // Cases 14 to 17 mirror 10 to 13 in the same order for the dark variants. For example, 11
      // and 15 both reach an edit function.
      case 14: {
        return ComposableSingletons$OfferItemKt.previewOnClickDark();
      }
      case 15: {
        return ComposableSingletons$OfferItemKt.previewOnEditDark();
      }
      case 16: {
        return ComposableSingletons$OfferItemKt.previewOnDeleteDark();
      }
      case 17: {
        return ComposableSingletons$OfferItemKt.previewOnToggleDark();
      }
      case 18: {
        return ComposableSingletons$OffersFiltersBarKt.previewOnClick();
      }
      case 19: {
        return ComposableSingletons$OffersFiltersBarKt.previewOnDismiss();
      }
      case 20: {
        return ComposableSingletons$PickerKt.previewOnDismiss();
      }
      case 21: {
        return ComposableSingletons$PickerKt.previewOnConfirm();
      }
      // The picker's dark pair follows its light pair: 22 matches 20, and 23 matches 21.
      case 22: {
        return ComposableSingletons$PickerKt.previewOnDismissDark();
      }
      case 23: {
        return ComposableSingletons$PickerKt.previewOnConfirmDark();
      }
      case 24: {
        return MultiplePaymentMethodPickerKt.previewOnDismiss();
      }
      case 25: {
        return ComposableSingletons$BlockResultContentKt.previewOnClose();
      }
      case 26: {
        return ComposableSingletons$BlockResultContentKt.previewOnDone();
      }
      case 27: {
        return ComposableSingletons$BlockUserContentKt.previewOnBlock();
      }
      case 28: {
        return ComposableSingletons$BlockUserContentKt.previewOnCancel();
      }
    }
  }
}
