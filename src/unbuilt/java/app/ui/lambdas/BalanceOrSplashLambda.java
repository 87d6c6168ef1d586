/*
 * Function2 that stores a composable's arguments. When invoked with a Composer and a boxed Integer
 * of change flags, it forwards them to one of two Kotlin functions. The constructor used sets
 * kind. Kind 0 takes the String and LabelState form and calls invokeHideableBalanceLambda; kind 1
 * takes the PeakKeyframeHolder and Function0 form and calls animatedLogoEntry. label and action
 * are untyped so that both forms share one set of fields.
 */
package app.ui.lambdas;

import com.jalrivio.android.connect.splash.SplashScreenKt;
import com.jalrivio.android.design.composables.labels.HideableBalanceKt;

import composeUi.Composer;

import keyframes.PeakKeyframeHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uiText.LabelState;

import uiTheme.Modifier;

public final class BalanceOrSplashLambda implements Function2 {
  public final int kind;
  public final Modifier modifier;
  public final Object label;
  public final boolean enabled;
  public final long amount;
  public final Object action;
  public final int paddingStart;
  public final int paddingEnd;
  /**
   * Here action comes before amount; the kind 1 constructor takes amount first.
   */
  public BalanceOrSplashLambda(Modifier modifier, String label, boolean enabled, LabelState action, long amount, int paddingStart, int paddingEnd) {
    this.kind = 0;
    this.modifier = modifier;
    this.label = label;
    this.enabled = enabled;
    this.action = action;
    this.amount = amount;
    this.paddingStart = paddingStart;
    this.paddingEnd = paddingEnd;
  }
  public BalanceOrSplashLambda(Modifier modifier, PeakKeyframeHolder label, boolean enabled, long amount, Function0 action, int paddingStart, int paddingEnd) {
    this.kind = 1;
    this.modifier = modifier;
    this.label = label;
    this.enabled = enabled;
    this.amount = amount;
    this.action = action;
    this.paddingStart = paddingStart;
    this.paddingEnd = paddingEnd;
  }
  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    switch (kind) {
      case 0:
        return HideableBalanceKt.invokeHideableBalanceLambda(modifier, (String) label, enabled, (LabelState) action, amount, paddingStart, paddingEnd, (Composer) rawComposer, ((Integer) rawChanged).intValue());
      default:
        // Any kind other than 0 takes this branch.
        return SplashScreenKt.animatedLogoEntry(modifier, (PeakKeyframeHolder) label, enabled, amount, (Function0) action, paddingStart, paddingEnd, (Composer) rawComposer, ((Integer) rawChanged).intValue());
    }
  }
}
