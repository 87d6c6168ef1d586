/*
 * Bundles five-argument callbacks into one InvokeFive class, where a selector set at construction
 * picks the body that invoke runs. Selector 0 launches one process-text activity on the selected
 * part of a text. Selectors 1 to 9 cast their arguments, forward them to a picker item renderer
 * and return its result. Selector 10 and the default run the same Compose change check, then
 * either call ListingTypePicker.content or skip the group. Arguments that don't match the casts of
 * the chosen case throw ClassCastException.
 */
package ui.pickers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import menuitem.ContentSlot;

import com.jalrivio.android.listings.pickers.ComposableSingletons$ListingTypePickerKt;
import com.jalrivio.android.listings.pickers.ComposableSingletons$SortingPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$CurrencyPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$ListingTagPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$MultiplePaymentMethodPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$OffersStatePickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$PaymentMethodPickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$TradeStatePickerKt;
import com.jalrivio.android.pickers.definitions.ComposableSingletons$VaspProviderPickerKt;
import com.jalrivio.shared.domain.listings.ListingType;
import com.jalrivio.shared.domain.listings.Sorting;
import com.jalrivio.shared.domain.payments.Currency;
import com.jalrivio.shared.domain.payments.OffersStateFilter;
import com.jalrivio.shared.domain.payments.PaymentMethod;
import com.jalrivio.shared.domain.payments.Tag;
import com.jalrivio.shared.domain.payments.TradeState;
import com.jalrivio.shared.domain.payments.VaspProvider;

import menucontent.ListingTypePicker;

import menuspec.MenuItemSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import composition.Composer;
import composition.ComposerImpl;

import textrange.MeasureValue;

import callbacks.InvokeFive;

public final class DispatchFunction5 extends Object implements InvokeFive {
    /**
     * Values 0 to 10 each have a case; any other value runs the default, whose body matches case
     * 10.
     */
    public final int selector;

    public DispatchFunction5(int index) {
        this.selector = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.selector) {
            case 0:
                Context context = (Context) obj;
                ResolveInfo info = (ResolveInfo) obj2;
                boolean readOnly = ((Boolean) obj3).booleanValue();
                CharSequence text = (CharSequence) obj4;
                // The selection arrives boxed in a MeasureValue and is unboxed to its packed long.
                // getMin and getMax of that long then give the start and end passed to
                // subSequence.
                long selection = ((MeasureValue) obj5).packedValue;
                String extraText = text.subSequence(
                        MeasureValue.getMin(selection),
                        MeasureValue.getMax(selection)).toString();

                // The readOnly flag goes out as EXTRA_PROCESS_TEXT_READONLY, which tells the
                // receiving activity whether it may return replacement text.
                Intent intent =
                        new Intent()
                                .setAction(Intent.ACTION_PROCESS_TEXT)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly);
                // Setting the package and class name makes the intent explicit, so only the
                // activity in the ResolveInfo is started.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                intent.putExtra(Intent.EXTRA_PROCESS_TEXT, extraText);
                context.startActivity(intent);
                // Returns Unit once the activity is started; any exception from startActivity
                // reaches the caller.
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 9 share one shape: an item, a Boolean, a Function0 callback, a
                // Composer and Integer flags, all forwarded unchanged to that picker's item
                // renderer.
                return ComposableSingletons$ListingTypePickerKt.listingTypeItem((ListingType) obj, (Boolean) obj2, (Function0) obj3, (Composer) obj4, (Integer) obj5);
            case 2:
                return ComposableSingletons$SortingPickerKt.sortingItem((Sorting) obj, (Boolean) obj2, (Function0) obj3, (Composer) obj4, (Integer) obj5);
            case 3:
                return ComposableSingletons$CurrencyPickerKt.renderCurrencyItem((Currency) obj, (Boolean) obj2, (Function0) obj3, (Composer) obj4, (Integer) obj5);
            case 4:
                return ComposableSingletons$ListingTagPickerKt.renderListingTagItem((Tag) obj, (Boolean) obj2, (Function0<Unit>) obj3, (Composer) obj4, (Integer) obj5);
            case 5:
                return ComposableSingletons$MultiplePaymentMethodPickerKt.renderMultiplePaymentMethodItem((PaymentMethod) obj, (Boolean) obj2, (Function0<Unit>) obj3, (Composer) obj4, (Integer) obj5);
            case 6:
                return ComposableSingletons$OffersStatePickerKt.renderOffersStateItem((OffersStateFilter) obj, (Boolean) obj2, (Function0<Unit>) obj3, (Composer) obj4, (Integer) obj5);
            case 7:
                return ComposableSingletons$PaymentMethodPickerKt.renderPaymentMethodItem((PaymentMethod) obj, (Boolean) obj2, (Function0<Unit>) obj3, (Composer) obj4, (Integer) obj5);
            case 8:
                return ComposableSingletons$TradeStatePickerKt.renderTradeStateItem((TradeState) obj, (Boolean) obj2, (Function0<Unit>) obj3, (Composer) obj4, (Integer) obj5);
            case 9:
                return ComposableSingletons$VaspProviderPickerKt.renderVaspProviderItem((VaspProvider) obj, (Boolean) obj2, (Function0<Unit>) obj3, (Composer) obj4, (Integer) obj5);
            case 10:
                ContentSlot action0 = (ContentSlot) obj;
                MenuItemSpec info2 = (MenuItemSpec) obj2;
                Function0<Unit> element = (Function0<Unit>) obj3;
                Composer $composer = (Composer) obj4;
                int $changed = (Integer) obj5;
                int dirty;
                // Compose change flags for each parameter
                if (($changed & 6) == 0) {
                    dirty = ((($changed & 8) == 0 ? ((ComposerImpl) $composer).changed(action0) : ((ComposerImpl) $composer).changedInstance(action0)) ? 4 : 2) | $changed;
                } else {
                    dirty = $changed;
                }
                if (($changed & 48) == 0) {
                    dirty |= (($changed & 64) == 0 ? ((ComposerImpl) $composer).changed(info2) : ((ComposerImpl) $composer).changedInstance(info2)) ? 32 : 16;
                }
                if (($changed & 384) == 0) {
                    // The callback's slot has no selector bit, so it is always compared with
                    // changedInstance.
                    dirty |= ((ComposerImpl) $composer).changedInstance(element) ? 256 : 128;
                }
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // Mask 1171 keeps bits 1, 2, 16, 128 and 1024, and 1170 is the pattern 2, 16, 128
                // and 1024. For example, $changed 0 with only the first value changed gives dirty
                // 4 | 16 | 128 = 148. Since 148 & 1171 = 144, which is not 1170, content runs with
                // flags 148 & 1022 = 148.
                if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
                    ListingTypePicker.content(action0, info2, element, $composer, dirty & 1022);
                } else {
                    // When shouldExecute returns false, skipToGroupEnd is called and content is
                    // not called.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ContentSlot action1 = (ContentSlot) obj;
                MenuItemSpec info3 = (MenuItemSpec) obj2;
                Function0<Unit> element2 = (Function0<Unit>) obj3;
                Composer $composer2 = (Composer) obj4;
                int $changed2 = (Integer) obj5;
                int dirty2;
                // Same change check and dispatch as case 10, used for every other selector.
                if (($changed2 & 6) == 0) {
                    dirty2 = ((($changed2 & 8) == 0 ? ((ComposerImpl) $composer2).changed(action1) : ((ComposerImpl) $composer2).changedInstance(action1)) ? 4 : 2) | $changed2;
                } else {
                    dirty2 = $changed2;
                }
                if (($changed2 & 48) == 0) {
                    dirty2 |= (($changed2 & 64) == 0 ? ((ComposerImpl) $composer2).changed(info3) : ((ComposerImpl) $composer2).changedInstance(info3)) ? 32 : 16;
                }
                if (($changed2 & 384) == 0) {
                    dirty2 |= ((ComposerImpl) $composer2).changedInstance(element2) ? 256 : 128;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) $composer2;
                if (composerImpl2.shouldExecute(dirty2 & 1, (dirty2 & 1171) != 1170)) {
                    ListingTypePicker.content(action1, info3, element2, $composer2, dirty2 & 1022);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

}
