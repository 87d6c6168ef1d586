/*
 * Stores int, float and String values under int keys in three pairs of parallel arrays, each pair
 * with its own count of used slots. Each put appends at its count and grows both arrays of its
 * pair together when they are full. Keys are never searched, so putting the same key twice keeps
 * both entries.
 */
package app.bundle;

import java.util.Arrays;

import unnamed.HashCombiner;

public final class TypedBundle {
    /**
     * The key and value arrays start null and are never allocated here, so each pair must be set
     * to non-empty arrays of equal length before its first put; an empty array doubles to length
     * zero and the write then throws.
     */
    public int[] intKeys;
    public int countInt = 0;
    public int[] intValues;
    public int[] floatKeys;
    public float[] floatValues;
    public int countFloat = 0;
    public int[] stringKeys;
    public String[] stringValues;
    public int countString = 0;

    public final void putString(int key, String value) {
        int count = this.countString;
        int[] keys = this.stringKeys;
        // doubles both arrays once they are full
        if (count >= keys.length) {
            // Only the key array's length is checked, so the value array must never be shorter.
            // With length 4 and count 4, both arrays become length 8 and the entry lands at index
            // 4.
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] keyArray = this.stringKeys;
        int index = this.countString;
        keyArray[index] = key;
        String[] valueArray = this.stringValues;
        this.countString = index + 1;
        valueArray[index] = value;
    }

    /**
     * Takes the value before the key, the reverse of putInt and putString.
     */
    public final void putFloat(float value, int key) {
        int count = this.countFloat;
        int[] keys = this.floatKeys;
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] keyArray = this.floatKeys;
        int index = this.countFloat;
        keyArray[index] = key;
        float[] valueArray = this.floatValues;
        this.countFloat = index + 1;
        valueArray[index] = value;
    }

    public final void putInt(int key, int value) {
        int count = this.countInt;
        int[] keys = this.intKeys;
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] keyArray = this.intKeys;
        int index = this.countInt;
        keyArray[index] = key;
        int[] valueArray = this.intValues;
        this.countInt = index + 1;
        valueArray[index] = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TypedBundle{mCountInt=");
        sb2.append(this.countInt);
        sb2.append(", mCountFloat=");
        sb2.append(this.countFloat);
        sb2.append(", mCountString=");
        return HashCombiner.appendAndBuild(this.countString, ", mCountBoolean=0}", sb2);
    }
}
