/*
 * Collects the picker destinations in two forms: a shared list of route instances, and an
 * extension that registers each picker destination on a navigation graph builder. Both name the
 * same eleven route types, though in a different order.
 */
package com.jalrivio.android.pickers

import androidx.navigation.NavGraphBuilder
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.pickers.countries.CountriesPickerRoute
import com.jalrivio.android.pickers.countries.mutliple.MultipleCountriesPickerRoute
import com.jalrivio.android.pickers.definitions.CryptoPickerRoute
import com.jalrivio.android.pickers.definitions.CurrencyPickerRoute
import com.jalrivio.android.pickers.definitions.ListingTagPickerRoute
import com.jalrivio.android.pickers.definitions.MultiplePaymentMethodPickerRoute
import com.jalrivio.android.pickers.definitions.OffersStatePickerRoute
import com.jalrivio.android.pickers.definitions.PaymentMethodPickerRoute
import com.jalrivio.android.pickers.definitions.TradeStatePickerRoute
import com.jalrivio.android.pickers.definitions.VaspProvidersPickerRoute
import com.jalrivio.android.webview.appleWebView.AppleSignInRoute

/**
 * Built once when the file loads, so every caller shares these same route instances. The getter
 * keeps the JVM name pickerRoutes, apart from getPickerRoutes() below.
 */
@get:JvmName("pickerRoutes")
val pickerRoutes: List<Route> = listOf(
  CryptoPickerRoute(),
  VaspProvidersPickerRoute(),
  PaymentMethodPickerRoute(),
  MultiplePaymentMethodPickerRoute(),
  TradeStatePickerRoute(),
  CurrencyPickerRoute(),
  ListingTagPickerRoute(),
  OffersStatePickerRoute(),
  AppleSignInRoute(),
  CountriesPickerRoute(),
  MultipleCountriesPickerRoute(),
)

/**
 * Each route type's direction receives this builder. The set of routes matches pickerRoutes, so a
 * new picker has to be added in both places to keep the two in step.
 */
fun NavGraphBuilder.pickersGraph() {
  CryptoPickerRoute.direction(this)
  VaspProvidersPickerRoute.direction(this)
  ListingTagPickerRoute.direction(this)
  PaymentMethodPickerRoute.direction(this)
  MultiplePaymentMethodPickerRoute.direction(this)
  TradeStatePickerRoute.direction(this)
  OffersStatePickerRoute.direction(this)
  CurrencyPickerRoute.direction(this)
  CountriesPickerRoute.direction(this)
  MultipleCountriesPickerRoute.direction(this)
  AppleSignInRoute.direction(this)
}

/**
 * Returns the same list object as pickerRoutes, not a copy. Java callers see it under this name,
 * while the property getter keeps the name pickerRoutes.
 */
fun getPickerRoutes(): List<Route> {
  return pickerRoutes
}
