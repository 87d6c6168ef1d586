/*
 * Function2 that stores composable arguments with an untyped value. invoke adds a Composer and
 * Integer flags and calls one of two functions. Kind 0 calls invokeLabelTextStringLambda with
 * value cast to String; any other kind calls invokeNextButton with value cast to Function0.
 */
package app.ui.lambdas;

import com.jalrivio.android.design.composables.labels.LabelTextKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;

import composeUi.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uiTheme.Modifier;

public final class TextOrListingLambda implements Function2 {
  public final int kind;
  public final Modifier modifier;
  public final Object value;
  public final boolean enabled;
  public final boolean selected;
  public final int paddingStart;
  public final int paddingEnd;

  /**
   * kind comes from the caller, so value must match it: a String for 0, or a Function0 for any
   * other kind. Otherwise invoke throws ClassCastException.
   */
  public TextOrListingLambda(Modifier modifier, Object value, boolean enabled, boolean selected, int paddingStart, int paddingEnd, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.value = value;
    this.enabled = enabled;
    this.selected = selected;
    this.paddingStart = paddingStart;
    this.paddingEnd = paddingEnd;
  }
  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    switch (kind) {
      case 0:
        return LabelTextKt.invokeLabelTextStringLambda(modifier, (String) value, enabled, selected, paddingStart, paddingEnd, (Composer) rawComposer, ((Integer) rawChanged).intValue());
      default:
        return CreateListingScreenKt.invokeNextButton(modifier, (Function0) value, enabled, selected, paddingStart, paddingEnd, (Composer) rawComposer, ((Integer) rawChanged).intValue());
    }
  }
}
