/*
 * Holds the launch arguments for one menu item. When the item is chosen, it runs the shared
 * process-text launcher with them and then closes the given slot.
 */
package ui.pickers;

import android.content.Context;
import android.content.pm.ResolveInfo;

import menuitem.ContentSlot;

import kotlin.jvm.functions.Function1;

import textrange.MeasureValue;

public final class ProcessTextItemAction implements Function1<ContentSlot, kotlin.Unit> {

    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;

    public final CharSequence text;
    /**
     * Packed range, wrapped again in a MeasureValue on each invoke because the launcher unboxes it
     * from that type.
     */
    public final long selection;


    public ProcessTextItemAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public kotlin.Unit invoke(ContentSlot action) {

        Boolean readOnly = this.readOnly;
        MeasureValue selection = new MeasureValue(this.selection);

        ProcessTextMenu.processTextLaunch.invoke(this.context, this.resolveInfo, readOnly, this.text, selection);
        // Close runs only after the launch returns, so if the launch throws, the slot stays open.
        action.close();
        return kotlin.Unit.INSTANCE;
    }

}
