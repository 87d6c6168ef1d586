/*
 * Abstract base whose four fields serve two roles. For iterating an IndexedStore, target is the
 * store, position the cursor, lastIndex the last returned slot and expectedModCount a modCount
 * snapshot. For setting a view tag, position is the tag key, lastIndex a minimum SDK level, target
 * the expected tag Class and expectedModCount the value passed to notifyStateChanged. Subclasses
 * supply tag reading, tag writing and the comparison.
 */
package app.view.tags;

import pool.ObjectPool;

import android.os.Build;
import android.view.View;

import viewcompat.ViewAccessibilityCompat;

import store.IndexedStore;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class TagIterator {
  public int position;
  public int lastIndex;
  public Object target;
  public int expectedModCount;
  
  /**
   * The shared ObjectPool is created with 24 on the first construction only; later instances reuse
   * it.
   */
  public TagIterator() {
        // Ensures the shared pool exists before any instance is used
        if (ObjectPool.instance == null) {
            ObjectPool.instance = new ObjectPool(24);
        }
    }

  /**
   * Leaves the shared pool untouched and ignores variant.
   */
  public TagIterator(int variant) {}
  
  /**
   * Treats target as a ByteBuffer, with lastIndex as the base offset and expectedModCount as the
   * limit. For example, base 4 with offset 2 reads the short at index 6, while any offset at or
   * past the limit gives 0.
   */
  public int readShortAt(int offset) {
        if (offset < expectedModCount) {
            return ((ByteBuffer) this.target).getShort(lastIndex + offset);
        }
        return 0;
    }
    
  public void setTagCompat(View view, Object value) {
        // At or above the SDK level in lastIndex, the subclass writes the tag directly and the
        // method returns.
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            this.writeTagPreApi(view, value);
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            current = this.readTag(view);
        } else {
            // The raw tag is dropped to null unless it is an instance of the Class held in target.
            current = view.getTag(this.position);
            if (!((Class) this.target).isInstance(current)) {
                current = null;
            }
        }
        // A true result installs an accessibility delegate before the tag is stored and
        // notifyStateChanged is called. An existing bridge delegate is unwrapped to its compat
        // object, any other delegate is wrapped, and a fresh wrapper is used when there is none.
        if (isTagEqual(current, value)) {
            View.AccessibilityDelegate delegate = ViewAccessibilityCompat.getAccessibilityDelegate(view);
            viewcompat.AccessibilityDelegateWrapper delegateCompat = (delegate == null) ? null : (delegate instanceof viewcompat.AccessibilityDelegateBridge) ? ((viewcompat.AccessibilityDelegateBridge)delegate).compat : new viewcompat.AccessibilityDelegateWrapper(delegate);
            ViewAccessibilityCompat.setAccessibilityDelegate(view, (delegateCompat == null) ? new viewcompat.AccessibilityDelegateWrapper() : delegateCompat);
            view.setTag(this.position, value);
            ViewAccessibilityCompat.notifyStateChanged(view, this.expectedModCount);
        }
    }
    
public abstract boolean isTagEqual(Object oldValue, Object newValue);  
    
  /**
   * Moves position past slots whose key is negative, stopping at size.
   */
  public void skipRemovedSlots() {
        while (this.position < ((IndexedStore)this.target).size && ((IndexedStore)this.target).keys[this.position] < 0) {
            this.position ++;
        }
    }
    
   
    /**
     * Throws ConcurrentModificationException when the store's modCount no longer matches the
     * snapshot.
     */
    public void checkForComodification() {
        if (((IndexedStore)target).modCount != this.expectedModCount) throw new ConcurrentModificationException();
    }
    
 public abstract Object readTag(View view);   
   
  public boolean hasNext() {
        return this.position < ((IndexedStore)this.target).size;
    }
    
public abstract void writeTagPreApi(View view, Object value);   

  /**
   * Requires a prior next(), meaning lastIndex is not -1. Setting lastIndex to -1 makes a second
   * remove throw, and refreshing expectedModCount keeps later checks from failing on this removal.
   */
  public void remove() {
    IndexedStore indexedStore = (IndexedStore)this.target;
    checkForComodification();
    if (lastIndex == -1) {
      throw new IllegalStateException("Call next() before removing element from the iterator.");
    }
    indexedStore.compact();
    indexedStore.removeAt(lastIndex);
    lastIndex = -1;
    expectedModCount = indexedStore.modCount;
  }
}
