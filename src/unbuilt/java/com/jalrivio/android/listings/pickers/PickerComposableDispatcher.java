/*
 * Routes one three-argument call to one of thirty content functions, picked by the integer kind
 * fixed at construction. This lets a single class stand in for many callbacks that share the
 * receiver, composer and changed shape. The caller picks the kind when it builds the instance.
 * invoke then casts the receiver to the type that target expects, unboxes changed to int and
 * returns whatever the target returns. No state beyond kind is kept.
 */
package com.jalrivio.android.listings.pickers;

import com.jalrivio.android.navigation.ComposableSingletons$Material3BottomSheetNavigatorKt;
import com.jalrivio.android.pickers.ComposableSingletons$PaymentMethodsPickerContentKt;
import com.jalrivio.android.pickers.ComposableSingletons$PickerKt;
import com.jalrivio.android.pickers.countries.ComposableSingletons$CountriesPickerRouteKt;
import com.jalrivio.android.pickers.countries.mutliple.ComposableSingletons$MutlipleCountriesPickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$CryptoPickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$CurrencyPickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$ListingTagPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$ListingTagPickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$MultiplePaymentMethodPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$MultiplePaymentMethodPickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$OffersStatePickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$OffersStatePickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$PaymentMethodPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$PaymentMethodPickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$TradeStatePickerRouteKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$VaspProvidersPickerRouteKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$BlockResultContentKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$BlockUserContentKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$ReportUserContentKt;

import kotlin.jvm.functions.Function3;

import q0.c2_2;

import q1.m_2;

import s0.d_2;

import app.navigation.k_2;

import wh.n;

public final class PickerComposableDispatcher implements n {
   /**
    * Values 0 through 28 each select a specific case. Any other value, negative included, reaches
    * the default branch.
    */
   public final int kind;

   /**
    * The constructor does not check i, so an out-of-range kind is only noticed by its effect when
    * invoke runs.
    */
   public PickerComposableDispatcher(int i) {
      this.kind = i;
   }

   /**
    * The three arguments are forwarded in their original order, and the target's result is
    * returned without change.
    */
   @Override
   public final Object invoke(Object receiver, Object composer, Object changed) {
      // The receiver type depends on the kind. Route kinds take k_2 (kind 0 a BackStackEntry),
      // kinds 3 and 4 take d_2, and the rest take c2_2. A kind given the wrong receiver fails with
      // ClassCastException. A null changed throws NullPointerException when it is unboxed.
      switch (this.kind) {
         // Unlike every other case, this one passes the arguments through uncast, so this method
         // does no type check for kind 0.
         case 0:
            // ComposableSingletons has no import, so it resolves from this class's own package. Its
            // SortingPickerRouteKt declares only an internal lambda (a BackStackEntry receiver), so
            // kind 0 invokes that lambda through its module-named getter.
            return ((Function3) ComposableSingletons.SortingPickerRouteKt.INSTANCE.getLambda$jalrivio_android()).invoke(receiver, composer, changed);
         // Kinds 1 and 2 both call members of the bottom sheet navigator singleton, differing only
         // in which member they call.
         case 1:
            return ComposableSingletons$Material3BottomSheetNavigatorKt.sheetContent((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 2:
            return ComposableSingletons$Material3BottomSheetNavigatorKt.sheetRouteContent((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         // Kinds 3 to 6 all call members of the payment methods picker content singleton.
         case 3:
            return ComposableSingletons$PaymentMethodsPickerContentKt.chooseCategoryItem((d_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 4:
            return ComposableSingletons$PaymentMethodsPickerContentKt.chooseMethodItem((d_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 5:
            return ComposableSingletons$PaymentMethodsPickerContentKt.seeOffersButtonText((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 6:
            return ComposableSingletons$PaymentMethodsPickerContentKt.emptyRoundedContent((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 7:
            return ComposableSingletons$PickerKt.emptyRoundedContentAlt((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 8:
            return ComposableSingletons$PickerKt.emptyScopeContent((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 9:
            // Kinds 9 and 10 call members that are both named routeContent, one in the single
            // countries package and one in the multiple countries package, so only the kind tells
            // them apart.
            return ComposableSingletons$CountriesPickerRouteKt.routeContent((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 10:
            return ComposableSingletons$MutlipleCountriesPickerRouteKt.routeContent((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 11:
            return ComposableSingletons$CryptoPickerRouteKt.renderCryptoPickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 12:
            return ComposableSingletons$CurrencyPickerRouteKt.renderCurrencyPickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         // From 13 to 20, odd kinds take a c2_2 and even kinds take a k_2. A kind that is off by
         // one in this range gets a receiver of the other type and fails the cast.
         case 13:
            return ComposableSingletons$ListingTagPickerKt.renderListingTagIcon((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 14:
            return ComposableSingletons$ListingTagPickerRouteKt.renderListingTagPickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 15:
            return ComposableSingletons$MultiplePaymentMethodPickerKt.renderMultiplePaymentMethodEmptyContent((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 16:
            return ComposableSingletons$MultiplePaymentMethodPickerRouteKt.renderMultiplePaymentMethodPickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 17:
            return ComposableSingletons$OffersStatePickerKt.renderOffersStateIcon((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 18:
            return ComposableSingletons$OffersStatePickerRouteKt.renderOffersStatePickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 19:
            return ComposableSingletons$PaymentMethodPickerKt.renderPaymentMethodEmptyContent((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 20:
            return ComposableSingletons$PaymentMethodPickerRouteKt.renderPaymentMethodPickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         // Kinds 21 and 22 are also route kinds and take a k_2.
         case 21:
            return ComposableSingletons$TradeStatePickerRouteKt.renderTradeStatePickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 22:
            return ComposableSingletons$VaspProvidersPickerRouteKt.renderVaspProvidersPickerRoute((k_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         // Kinds 23, 25 and 28 each call a member named loadingButtonContent, on three different
         // singleton classes with the same parameter types. Swapping these numbers calls another
         // screen's member with no cast failure to reveal the mistake.
         case 23:
            return ComposableSingletons$BlockResultContentKt.loadingButtonContent((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 24:
            return ComposableSingletons$BlockResultContentKt.closeButtonText((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 25:
            return ComposableSingletons$BlockUserContentKt.loadingButtonContent((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 26:
            return ComposableSingletons$BlockUserContentKt.blockButtonText((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 27:
            return ComposableSingletons$BlockUserContentKt.cancelButtonText((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         case 28:
            return ComposableSingletons$ReportUserContentKt.loadingButtonContent((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
         // Reached by kind 29 and by every value outside 0 to 28, so a wrong kind lands here
         // instead of failing.
         default:
            return ComposableSingletons$ReportUserContentKt.submitButtonText((c2_2) receiver, (m_2) composer, ((Integer) changed).intValue());
      }
   }
}
