/*
 * Function2 with two constructors that fix kind. Kind 0 keeps a Modifier and LabelData for
 * invokeLabelTextColorLambda; kind 1 keeps two Strings for invokeInfoItemWithValueContent. invoke
 * adds the Composer and Integer flags and calls the matching function.
 */
package app.ui.lambdas;

import com.jalrivio.android.design.composables.labels.LabelTextKt;
import com.jalrivio.android.profile.profile.content.StatisticsContentKt;

import composeUi.Composer;

import kotlin.jvm.functions.Function2;

import uiText.LabelData;

import uiTheme.Modifier;

public final class TextStatsLambda implements Function2 {
  public final int kind;
  public final Object first;
  /**
   * Typed as CharSequence so one field can hold either the LabelData or the String form.
   */
  public final CharSequence second;
  /**
   * Both constructors store their color argument here.
   */
  public final long durationMillis;
  public final boolean enabled;
  public final int paddingStart;
  public final int paddingEnd;

  /**
   * Takes enabled before color, while the kind 1 constructor takes color before enabled; swapping
   * them in a call compiles only if the types still line up.
   */
  public TextStatsLambda(Modifier first, LabelData second, boolean enabled, long color, int paddingStart, int paddingEnd) {
    this.kind = 0;
    this.first = first;
    this.second = second;
    this.enabled = enabled;
    this.durationMillis = color;
    this.paddingStart = paddingStart;
    this.paddingEnd = paddingEnd;
  }
  public TextStatsLambda(String first, String second, long color, boolean enabled, int paddingStart, int paddingEnd) {
    this.kind = 1;
    this.first = first;
    this.second = second;
    this.durationMillis = color;
    this.enabled = enabled;
    this.paddingStart = paddingStart;
    this.paddingEnd = paddingEnd;
  }
  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    switch (kind) {
      case 0:
        return LabelTextKt.invokeLabelTextColorLambda((Modifier) first, (LabelData) second, enabled, durationMillis, paddingStart, paddingEnd, (Composer) rawComposer, ((Integer) rawChanged).intValue());
      default:
        return StatisticsContentKt.invokeInfoItemWithValueContent((String) first, (String) second, durationMillis, enabled, paddingStart, paddingEnd, (Composer) rawComposer, ((Integer) rawChanged).intValue());
    }
  }
}
