/*
 * Builds the process-text entries of a menu. It finds launchable process-text activities through
 * the shared selector 0 query and adds one labelled item per activity. Each item carries a
 * ProcessTextItemAction that launches that activity on the current selection.
 */
package ui.pickers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import menu.MenuBuilder;

import menuitem.ItemKey;
import menuitem.LabelHolder;

import java.util.List;

import textrange.MeasureValue;

public abstract class ProcessTextMenu extends Object {

    public static final DispatchFunction1 processTextQuery;
    public static final DispatchFunction5 processTextLaunch;


    static {
        processTextQuery = new DispatchFunction1(0);
        processTextLaunch = new DispatchFunction5(0);
    }

    public static final void populateMenu(MenuBuilder menu, Context context, final boolean readOnly, CharSequence text, long selection) {
        // A collapsed selection or empty text adds nothing to the menu, not even separators.
        if (MeasureValue.isCollapsed(selection)
                || text.length() == 0) {
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infos = (List<ResolveInfo>) processTextQuery.invoke(context);

        // Separators are added only around a non-empty block of items. Item keys restart at 0 on
        // each call and follow the query order.
        if (!infos.isEmpty()) {
            menu.addSeparator();

            int id = 0;
            for (ResolveInfo info : infos) {
                ItemKey itemKey = new ItemKey(id++);
                String label = info.loadLabel(packageManager).toString();
                ProcessTextItemAction action = new ProcessTextItemAction(context, info, readOnly, text, selection);
                LabelHolder labelHolder = new LabelHolder(itemKey, label, 0, action);

                menu.items.add(labelHolder);
            }

            menu.addSeparator();
        }
    }

 }
