/*
 * Provides the two stages of blocking a trader as sheet content. The first is a confirmation with
 * block and cancel actions; the second is a result view naming the blocked trader. Both use the
 * same layout: a close icon pinned to the end of a centered column, a title, a centered
 * description and a full-width rounded button. The composables keep no state: every action is a
 * callback, and the caller decides when to swap the confirmation for the result.
 */
package com.jalrivio.android.profile.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.White

/**
 * The block confirmation sheet, the counterpart of [UnBlockUserContent]: isLoading goes only to
 * the block button, dismiss and cancel stay usable.
 */
@Composable
fun BlockUserContent(
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // align(End) overrides the column's centered alignment for this child only, which puts the
        // close button at the top right.
        IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            // The close icon reports onDismiss while the text button reports onCancel. These are
            // separate callbacks, so the caller may treat the two differently.
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = Black_op87)
        }
        M3Text(
            stringResource(R.string.block_this_profile), fontSize = 18.sp,
            color = Cyprus_GrannySmith, fontWeight = FontWeight.Medium,
        )
        // The two paddings stack: 10dp above, then 30dp on each side, which narrows the
        // description so it wraps under the title.
        M3Text(
            stringResource(R.string.block_profile_description),
            modifier = Modifier.padding(top = 10.dp).padding(horizontal = 30.dp),
            color = Black_op87, fontSize = 14.sp, fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        // 30dp of top padding separates the button from the description, and 12dp on each side
        // insets it from the sheet edges.
        RoundedButton(
            modifier = Modifier.fillMaxWidth().padding(top = 30.dp).padding(horizontal = 12.dp),
            onClick = onSubmit,
            loading = isLoading,
        ) {
            M3Text(text = stringResource(R.string.block), fontSize = 16.sp, color = White, fontWeight = FontWeight.SemiBold)
        }
        // RoundedCornerShape(100) is a percentage. It is capped at half the 46dp height, which
        // gives fully rounded ends.
        TextButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp).height(46.dp),
            shape = RoundedCornerShape(100),
            colors = ButtonDefaults.textButtonColors(containerColor = Color.Transparent, contentColor = ButtonCyprus),
        ) {
            // The label is given Black_op87 directly, not the ButtonCyprus content color set in
            // colors.
            M3Text(text = stringResource(R.string.cancel), fontSize = 16.sp, color = Black_op87, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Shown once the block went through: the blocked trader's name and a close button that dismisses
 * the sheet.
 */
@Composable
fun BlockResultContent(
    nickname: String,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both the close icon and the bottom button call onClose, so either one ends the sheet the
        // same way.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = Black_op87)
        }
        // The nickname appears exactly as given, in the same style as the confirmation's heading.
        M3Text(nickname, fontSize = 18.sp, color = Cyprus_GrannySmith, fontWeight = FontWeight.Medium)
        M3Text(
            stringResource(R.string.user_is_blocked),
            modifier = Modifier.padding(top = 10.dp).padding(horizontal = 30.dp),
            color = Black_op87, fontSize = 14.sp, textAlign = TextAlign.Center,
        )
        // Vertical padding adds 30dp below the button as well as above it, because nothing follows
        // it in the column.
        RoundedButton(
            modifier = Modifier.fillMaxWidth().padding(vertical = 30.dp).padding(horizontal = 12.dp),
            onClick = onClose,
        ) {
            M3Text(text = stringResource(R.string.close), fontSize = 16.sp, color = White, fontWeight = FontWeight.SemiBold)
        }
    }
}
