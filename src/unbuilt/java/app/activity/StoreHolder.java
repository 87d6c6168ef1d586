/*
 * Plain mutable holder with two public fields, both starting null.
 */
package app.activity;

import androidx.lifecycle.j1_2;

public final class StoreHolder {
    public j1_2 store;
    public Object value;
}
