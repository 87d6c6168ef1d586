/*
 * TagIterator that reads and writes the view tag keyed by position. isTagEqual returns true only
 * when the two values differ, so the fallback path of setTagCompat writes only on a change.
 */
package app.view.tags;

import android.view.View;

import java.util.Objects;

public final class SdkAwareTagIterator extends TagIterator {
  @Override
  public Object readTag(View view) {
    return view.getTag(this.position);
  }

  @Override
  public void writeTagPreApi(View view, Object object) {
    view.setTag(this.position, object);
  }
  
  @Override
  public boolean isTagEqual(Object oldValue, Object newValue) {
        return !Objects.equals(oldValue, newValue);
    }
}
