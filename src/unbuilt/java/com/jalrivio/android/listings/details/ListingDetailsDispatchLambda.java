/*
 * Routes one of thirty preview functions from the listing details and listings code through a
 * single Function2, chosen by the captured index. invoke casts its first argument to the composer
 * and unboxes the second to an int. It then forwards both, after the captured changed value, to
 * the selected function and returns that function's result. Indices 0 and 1 reach the trade field
 * previews. Indices 2 to 25 reach filter bar, listing item, listings screen and filter pill
 * previews. Index 26 and above reach the popular methods previews.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.android.listings.listings.ListingFiltersBarKt;
import com.jalrivio.android.listings.listings.ListingItemKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.listings.listings.PaymentMethodFilterItemKt;
import com.jalrivio.android.listings.listings.PopularMethodsFilterKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ListingDetailsDispatchLambda implements Function2 {

  /**
   * Selects the target in invoke. 0 to 28 each pick a fixed function, and any other value,
   * negatives included, falls to ShowAllItemPreviewDark.
   */
  public final int index;
  /**
   * Passed as the first argument of every target, ahead of the composer. It is separate from the
   * Integer given to invoke, which goes last.
   */
  public final int changed;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int index = this.index;
    m_2 composer = (m_2) obj;
    // Unboxing throws NullPointerException when the second argument is null, and
    // ClassCastException when it is not an Integer.
    int $changed = (Integer) obj2;
    // Light and dark variants are not always at adjacent indices. For example, 6 is the dark
    // empty-list preview and 9 its light form, so check this table before relying on an index.
    switch (index) {
      case 0:
        return ListingDetailsTradeFieldKt.fiatTradeFieldPreview(this.changed, composer, $changed);
      case 1:
        return ListingDetailsTradeFieldKt.fiatTradeWithErrorPreview(this.changed, composer, $changed);
      case 2:
        return ListingFiltersBarKt.PreviewFiltersBarDark(this.changed, composer, $changed);
      case 3:
        return ListingFiltersBarKt.PreviewFiltersBar(this.changed, composer, $changed);
      case 4:
        return ListingItemKt.ListingItemPreview(this.changed, composer, $changed);
      case 5:
        return ListingItemKt.ListingItemPreviewDark(this.changed, composer, $changed);
      case 6:
        return ListingsScreenKt.ListingsEmptyPreviewDark(this.changed, composer, $changed);
      case 7:
        return ListingsScreenKt.ListingsPreview(this.changed, composer, $changed);
      case 8:
        return ListingsScreenKt.ListingsPreviewDark(this.changed, composer, $changed);
      case 9:
        return ListingsScreenKt.ListingsEmptyPreview(this.changed, composer, $changed);
      case 10:
        return ListingsScreenKt.ListingsLoadingPreview(this.changed, composer, $changed);
      case 11:
        return ListingsScreenKt.ListingsLoadingPreviewDark(this.changed, composer, $changed);
      case 12:
        return PaymentMethodFilterItemKt.CountryFilterPillItemPreview(this.changed, composer, $changed);
      case 13:
        return PaymentMethodFilterItemKt.PaymentMethodFilterItemPreview(this.changed, composer, $changed);
      case 14:
        return PaymentMethodFilterItemKt.CryptoFilterPillItemPreview(this.changed, composer, $changed);
      case 15:
        return PaymentMethodFilterItemKt.PaymentMethodFilterClearItemPreview(this.changed, composer, $changed);
      case 16:
        return PaymentMethodFilterItemKt.PaymentMethodFilterClearItemPreviewDark(this.changed, composer, $changed);
      case 17:
        return PaymentMethodFilterItemKt.AmountFilterPillItemPreview(this.changed, composer, $changed);
      case 18:
        return PaymentMethodFilterItemKt.CurrencyFilterPillItemPreview(this.changed, composer, $changed);
      case 19:
        return PaymentMethodFilterItemKt.SortingFilterButtonItemPreview(this.changed, composer, $changed);
      case 20:
        return PaymentMethodFilterItemKt.SortingFilterButtonItemPreviewDark(this.changed, composer, $changed);
      case 21:
        return PaymentMethodFilterItemKt.PaymentMethodFilterItemPreviewDark(this.changed, composer, $changed);
      case 22:
        return PaymentMethodFilterItemKt.CountryFilterPillItemPreviewDark(this.changed, composer, $changed);
      case 23:
        return PaymentMethodFilterItemKt.CryptoFilterPillItemPreviewDark(this.changed, composer, $changed);
      case 24:
        return PaymentMethodFilterItemKt.AmountFilterPillItemPreviewDark(this.changed, composer, $changed);
      case 25:
        return PaymentMethodFilterItemKt.CurrencyFilterPillItemPreviewDark(this.changed, composer, $changed);
      case 26:
        return PopularMethodsFilterKt.PopularMethodsFilterBoxPreviewFiveItems(this.changed, composer, $changed);
      case 27:
        return PopularMethodsFilterKt.PopularMethodsFilterBoxPreviewThreeItems(this.changed, composer, $changed);
      case 28:
        return PopularMethodsFilterKt.ShowAllItemPreview(this.changed, composer, $changed);
      // Catches 29 and every out-of-range index, so an unexpected index renders this preview
      // rather than throwing.
      default:
        return PopularMethodsFilterKt.ShowAllItemPreviewDark(this.changed, composer, $changed);
    }
  }

  /**
   * Arguments arrive as changed, then index. Swapping them at a call site still compiles, because
   * both are int, but selects a different preview.
   */
  public ListingDetailsDispatchLambda(int changed, int index) {
    this.index = index;
    this.changed = changed;
  }
}
