/*
 * Shows an integer count as a small bold white number on a rounded DeYork badge, and offers a
 * composable that shows that badge with a fixed count of 1.
 */
package com.jalrivio.android.design.composables.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.DeYork
import com.jalrivio.android.design.theme.White

@Composable
fun CountLabel(count: Int) {
    // The count has no cap or formatting, so 1234 shows all four digits and the badge grows past
    // 18dp. Because padding follows background, the rounded fill also covers the 6dp/4dp padding.
    M3Text(
        text = count.toString(),
        modifier = Modifier
            .defaultMinSize(minWidth = 18.dp)
            .background(DeYork, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        color = White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
fun CountLabelPreview() {
    CountLabel(1)
}
