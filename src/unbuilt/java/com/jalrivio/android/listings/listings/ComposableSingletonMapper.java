/*
 * Turns a captured index into one of thirty single-argument functions, so one Function1 class can
 * stand for handlers and mappers from several areas. These are the popular methods filter, the
 * listings route, the listings screen, onboarding, the offer item and the offers filter bar.
 * invoke casts its argument to the type the chosen target takes, then returns the target's result.
 * Those types are PopularPaymentMethod, the v6.j_2 entry, Listing, ListingsContract.Event,
 * Integer, Offer, String, Boolean and TradeType.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.ComposableSingletons$OnBoardingContentKt;
import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OfferItemKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersFiltersBarKt;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.domain.listings.Offer;
import com.jalrivio.shared.domain.payments.PopularPaymentMethod;
import com.jalrivio.shared.domain.trades.TradeType;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletonMapper
    implements Function1 {
  /**
   * 0 to 28 pick a fixed target; any other value goes to onPreviewSwitchDark, which takes a
   * Boolean.
   */
  public final int index;

  public ComposableSingletonMapper(int i) {
    this.index = i;
  }

  @Override
  public final Object invoke(Object object) {
    // No type check precedes the casts. An argument meant for another index throws
    // ClassCastException, while null passes every cast and reaches the target as null.
    switch (this.index) {
      default: {
        return ComposableSingletons$OffersFiltersBarKt.onPreviewSwitchDark((Boolean) object);
      }
      case 0: {
        return ComposableSingletons$PopularMethodsFilterKt.onPreviewMethodSelected((PopularPaymentMethod) object);
      }
      case 1: {
        return ComposableSingletons$PopularMethodsFilterKt.onPreviewMethodClicked((PopularPaymentMethod) object);
      }
      case 2: {
        return ComposableSingletons$PopularMethodsFilterKt.onPreviewMethodToggled((PopularPaymentMethod) object);
      }
      case 3: {
        return ComposableSingletons$PopularMethodsFilterKt.onPreviewMethodRemoved((PopularPaymentMethod) object);
      }
      case 4: {
        // Cases 4 to 6 take the same v6.j_2 entry type and differ only in which
        // ListingsRoute.Companion method reads it.
        return ((ListingsRoute.Companion) null).fromEntry((v6.j_2) object);
      }
      case 5: {
        return ((ListingsRoute.Companion) null).argumentsFromEntry((v6.j_2) object);
      }
      case 6: {
        return ((ListingsRoute.Companion) null).stateFromEntry((v6.j_2) object);
      }
      case 7: {
        // Case 7 is the only target here that takes a Listing; it returns whatever
        // ListingsScreenKt.listingKey produces for it.
        return ListingsScreenKt.listingKey((Listing) object);
      }
      case 8: {
        // 8 to 11 serve the four onboarding pages, and 12 to 15 their dark forms in the same page
        // order. For example, 9 and 13 both serve the second page.
        return ComposableSingletons$OnBoardingContentKt.onFirstPageEvent((ListingsContract.Event) object);
      }
      case 9: {
        return ComposableSingletons$OnBoardingContentKt.onSecondPageEvent((ListingsContract.Event) object);
      }
      case 10: {
        return ComposableSingletons$OnBoardingContentKt.onThirdPageEvent((ListingsContract.Event) object);
      }
      case 11: {
        return ComposableSingletons$OnBoardingContentKt.onFourthPageEvent((ListingsContract.Event) object);
      }
      case 12: {
        return ComposableSingletons$OnBoardingContentKt.onFirstPageEventDark((ListingsContract.Event) object);
      }
      case 13: {
        return ComposableSingletons$OnBoardingContentKt.onSecondPageEventDark((ListingsContract.Event) object);
      }
      case 14: {
        return ComposableSingletons$OnBoardingContentKt.onThirdPageEventDark((ListingsContract.Event) object);
      }
      case 15: {
        return ComposableSingletons$OnBoardingContentKt.onFourthPageEventDark((ListingsContract.Event) object);
      }
      case 16: {
        // 16 to 19 pass a page Integer to OnBoardingContentKt. The value stays boxed, so a null
        // reaches the target unchanged.
        return OnBoardingContentKt.onPageSelected((Integer) object);
      }
      case 17: {
        return OnBoardingContentKt.onPageChanged((Integer) object);
      }
      case 18: {
        return OnBoardingContentKt.onPageSettled((Integer) object);
      }
      case 19: {
        return OnBoardingContentKt.onPageScrolled((Integer) object);
      }
      case 20: {
        // 20 to 23 take an Offer: click and edit, then the same pair for dark.
        return ComposableSingletons$OfferItemKt.onPreviewOfferClick((Offer) object);
      }
      case 21: {
        return ComposableSingletons$OfferItemKt.onPreviewOfferEdit((Offer) object);
      }
      case 22: {
        return ComposableSingletons$OfferItemKt.onPreviewOfferClickDark((Offer) object);
      }
      case 23: {
        return ComposableSingletons$OfferItemKt.onPreviewOfferEditDark((Offer) object);
      }
      case 24: {
        // 24 to 28 and the default serve the offers filter bar. Only 24 takes a String and only 27
        // a TradeType; the rest take Booleans.
        return ComposableSingletons$OffersFiltersBarKt.onPreviewCurrencySelected((String) object);
      }
      case 25: {
        return ComposableSingletons$OffersFiltersBarKt.onPreviewToggle((Boolean) object);
      }
      case 26: {
        return ComposableSingletons$OffersFiltersBarKt.onPreviewSwitch((Boolean) object);
      }
      case 27: {
        return ComposableSingletons$OffersFiltersBarKt.onPreviewTradeTypeSelected((TradeType) object);
      }
      case 28: {
        return ComposableSingletons$OffersFiltersBarKt.onPreviewToggleDark((Boolean) object);
      }
    }
  }
}
