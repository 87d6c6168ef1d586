/*
 * Function2 that holds a Modifier, an untyped item, a flag and two ints. When invoked with a
 * Composer and Integer flags, it calls the composable chosen by kind. Kind 0 treats item as
 * LabelData, kind 1 as a Volume, and any other kind passes it as a Function3 to
 * invokeFadeVisibility.
 */
package app.ui.lambdas;

import com.jalrivio.android.design.composables.animation.FadeVisibilityKt;
import com.jalrivio.android.design.composables.labels.LabelTextKt;
import com.jalrivio.android.profile.volumes.VolumeItemKt;
import com.jalrivio.shared.domain.trader.Volume;

import composeUi.Composer;

import kotlin.jvm.functions.Function2;

import uiText.LabelData;

import uiTheme.Modifier;

import uiFunctions.Function3;

public final class ContentLambda implements Function2 {
  public final int kind;
  public final Modifier modifier;
  public final Object item;
  public final boolean flag;
  public final int first;
  public final int second;

  /**
   * The caller picks kind and must supply an item of the matching type, or the cast in invoke
   * throws ClassCastException.
   */
  public ContentLambda(Modifier modifier, Object item, boolean flag, int first, int second, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.item = item;
    this.flag = flag;
    this.first = first;
    this.second = second;
  }
  /**
   * Fixes kind at 2, so invoke always takes the fade-visibility branch with item as a Function3.
   */
  public ContentLambda(Modifier modifier, boolean flag, Function3 item, int first, int second) {
    this.kind = 2;
    this.modifier = modifier;
    this.flag = flag;
    this.item = item;
    this.first = first;
    this.second = second;
  }
  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    // rawChanged is unboxed as an Integer, so a null value throws NullPointerException before any
    // composable runs.
    switch (kind) {
      case 0:
        return LabelTextKt.invokeLabelTextAnnotatedLambda(modifier, (LabelData) item, flag, first, second, (Composer) rawComposer, ((Integer) rawChanged).intValue());
      case 1:
        return VolumeItemKt.invokeVolumeItem(modifier, (Volume) item, flag, first, second, (Composer) rawComposer, ((Integer) rawChanged).intValue());
      default:
        return FadeVisibilityKt.invokeFadeVisibility(modifier, flag, (Function3) item, first, second, (Composer) rawComposer, ((Integer) rawChanged).intValue());
    }
  }
}
