/*
 * TagIterator that reads and writes the view tag keyed by position. isTagEqual always returns
 * true, so the fallback path of setTagCompat always rewrites the tag.
 */
package app.view.tags;

import android.view.View;

public final class LegacyTagIterator extends TagIterator {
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
        return true;
    }
}
