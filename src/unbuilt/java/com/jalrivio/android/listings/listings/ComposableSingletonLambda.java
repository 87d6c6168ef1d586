/*
 * Exposes thirty content functions through one Function2, picked by a captured index. They come
 * from the popular methods filter, onboarding, offer item, offers filter bar and offers screen
 * code. invoke casts its first argument to the composer type q1.m_2, unboxes the second to an int,
 * passes both straight to the chosen function and returns its result. Only the index is captured,
 * so every call depends solely on the index and what invoke receives.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.ComposableSingletons$OnBoardingContentKt;
import com.jalrivio.android.listings.listings.onboarding.ComposableSingletons$OnboardingButtonKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OfferItemKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersFiltersBarKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda
    implements Function2 {
  /**
   * Any value outside 0 to 28 selects OffersScreenKt.offersScreenPreviewContent through the
   * default branch.
   */
  public final int index;

  public ComposableSingletonLambda(int i) {
    this.index = i;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    int index = this.index;
    q1.m_2 composer = (q1.m_2) object;
    // Both casts run before any branch. A non-composer first argument or a non-Integer second one
    // throws ClassCastException, and a null second argument throws NullPointerException on
    // unboxing.
    int changed = (Integer) object2;
    switch (index) {
      // Written first but matched last: the default runs only when index equals none of the case
      // labels.
      default: {
        return ComposableSingletons$OffersScreenKt.offersScreenPreviewContent(composer, changed);
      }
      // Cases 0 to 5 reach popular methods filter content, which is neither imported nor qualified
      // and so resolves in this package.
      case 0: {
        return ComposableSingletons$PopularMethodsFilterKt.fiveItemsContent(composer, changed);
      }
      case 1: {
        return ComposableSingletons$PopularMethodsFilterKt.threeItemsContent(composer, changed);
      }
      case 2: {
        return ComposableSingletons$PopularMethodsFilterKt.showAllContent(composer, changed);
      }
      case 3: {
        return ComposableSingletons$PopularMethodsFilterKt.iconContent(composer, changed);
      }
      case 4: {
        return ComposableSingletons$PopularMethodsFilterKt.labelContent(composer, changed);
      }
      case 5: {
        return ComposableSingletons$PopularMethodsFilterKt.previewContent(composer, changed);
      }
      // Cases 6 to 15 reach the onboarding content file; 14 and 15 are its light and dark
      // previews.
      case 6: {
        return ComposableSingletons$OnBoardingContentKt.titleContent(composer, changed);
      }
      case 7: {
        return ComposableSingletons$OnBoardingContentKt.subtitleContent(composer, changed);
      }
      case 8: {
        return ComposableSingletons$OnBoardingContentKt.imageContent(composer, changed);
      }
      case 9: {
        return ComposableSingletons$OnBoardingContentKt.descriptionContent(composer, changed);
      }
      case 10: {
        return ComposableSingletons$OnBoardingContentKt.primaryButtonContent(composer, changed);
      }
      case 11: {
        return ComposableSingletons$OnBoardingContentKt.secondaryButtonContent(composer, changed);
      }
      case 12: {
        return ComposableSingletons$OnBoardingContentKt.skipButtonContent(composer, changed);
      }
      case 13: {
        return ComposableSingletons$OnBoardingContentKt.indicatorContent(composer, changed);
      }
      case 14: {
        return ComposableSingletons$OnBoardingContentKt.previewContent(composer, changed);
      }
      case 15: {
        return ComposableSingletons$OnBoardingContentKt.previewContentDark(composer, changed);
      }
      // 16 and 17 reach the onboarding button, 18 to 24 the offer item and 25 to 28 the offers
      // filter bar. Each offer item preview comes just before its dark form, for example 18 then
      // 19.
      case 16: {
        return ComposableSingletons$OnboardingButtonKt.buttonContent(composer, changed);
      }
      case 17: {
        return ComposableSingletons$OnboardingButtonKt.buttonLabel(composer, changed);
      }
      case 18: {
        return ComposableSingletons$OfferItemKt.offerItemPreview(composer, changed);
      }
      case 19: {
        return ComposableSingletons$OfferItemKt.offerItemPreviewDark(composer, changed);
      }
      case 20: {
        return ComposableSingletons$OfferItemKt.disabledOfferItemPreview(composer, changed);
      }
      case 21: {
        return ComposableSingletons$OfferItemKt.disabledOfferItemPreviewDark(composer, changed);
      }
      case 22: {
        return ComposableSingletons$OfferItemKt.actionsContent(composer, changed);
      }
      case 23: {
        return ComposableSingletons$OfferItemKt.statusContent(composer, changed);
      }
      case 24: {
        return ComposableSingletons$OfferItemKt.titleContent(composer, changed);
      }
      case 25: {
        return ComposableSingletons$OffersFiltersBarKt.filtersBarPreview(composer, changed);
      }
      case 26: {
        return ComposableSingletons$OffersFiltersBarKt.filtersBarPreviewDark(composer, changed);
      }
      case 27: {
        return ComposableSingletons$OffersFiltersBarKt.filterIconContent(composer, changed);
      }
      case 28: {
        return ComposableSingletons$OffersFiltersBarKt.filterLabelContent(composer, changed);
      }
    }
  }
}
