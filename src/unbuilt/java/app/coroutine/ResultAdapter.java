/*
 * Maps a key through KeyMapping.of to an index, then either reads the integer stored at that index
 * or removes the entry there. kind decides what target is. With kind 0, target is a SlotReader and
 * the lookup goes through its table. With any other kind, target is a ModifierHolder.
 */
package app.coroutine;

import adapters.BaseSlotAdapter;

import mapping.KeyMapping;

import slots.ModifierHolder;
import slots.SlotKey;
import slots.SlotReader;
import slots.SlotResult;
import slots.SlotTable;

public final class ResultAdapter extends BaseSlotAdapter {

    /**
     * Passing a target whose type does not match this value makes the casts below throw
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ResultAdapter(Object target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int transform(SlotKey key) {
        if (this.kind != 0) {
            ModifierHolder holder = (ModifierHolder) this.target;
            int holderValue = holder.valueAt(holder.indexOf(KeyMapping.of(key)));
            return holderValue;
        }
        SlotReader reader = (SlotReader) this.target;
        // The index comes from the reader's table, but the value is read through the reader
        // itself.
        int readerValue = reader.valueAt(reader.table.indexOf(KeyMapping.of(key)));
        return readerValue;
    }

    @Override
    public final SlotResult consume(SlotKey key) {
        if (this.kind != 0) {
            ModifierHolder holder = (ModifierHolder) this.target;
            holder.removeAt(holder.indexOf(KeyMapping.of(key)));
            return null;
        }
        SlotTable table = ((SlotReader) this.target).table;
        // Removal happens on the reader's table, not on the reader, and consume returns null in
        // both branches.
        table.removeAt(table.indexOf(KeyMapping.of(key)));
        return null;
    }
}
