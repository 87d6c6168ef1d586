/*
 * Holds fixed composable lambdas for the open-trade warning dialog: the consent button label, read
 * from a string resource, and two identical blocks that render DialogContent with an empty
 * callback.
 */
package com.jalrivio.android.trade.open.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.stringResource

internal object `ComposableSingletons$OpenTradeWarningDialogKt` {
  // Label of the consent button.
  internal val `lambda$1846264140`: @Composable RowScope.() -> Unit = {
      M3Text(stringResource(R.string.open_trade_warning_consent))
  }

  internal val `lambda$-1031188316`: @Composable () -> Unit = {
      DialogContent({ })
  }

  internal val `lambda$675737038`: @Composable () -> Unit = {
      DialogContent({ })
  }
}
