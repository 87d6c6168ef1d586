/*
 * Function2 that holds two ints. Given a Composer and Integer flags, it calls
 * invokeCountLabelLambda when kind is 0 and recomposePositionItem for any other kind.
 */
package app.ui.lambdas;

import com.jalrivio.android.account.affiliates.AffiliateLeaderboardScreenKt;
import com.jalrivio.android.design.composables.labels.CountLabelKt;

import composeUi.Composer;

import kotlin.jvm.functions.Function2;

public final class IntPairLambda implements Function2 {
  public final int kind;
  public final int first;
  public final int second;

  public IntPairLambda(int first, int second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    // Both arguments are cast before the switch, so a wrong type fails the same way whichever
    // branch kind picks.
    int i = kind;
    Composer composer = (Composer) rawComposer;
    int intValue = ((Integer) rawChanged).intValue();
    switch (i) {
      case 0:
        return CountLabelKt.invokeCountLabelLambda(first, second, composer, intValue);
      default:
        return AffiliateLeaderboardScreenKt.recomposePositionItem(first, second, composer, intValue);
    }
  }
}
