/*
 * Draws a shared file as a thumbnail next to its name and formatted size. Image files are loaded
 * asynchronously into a cropped square; any other file gets a tinted PDF icon. When isDimmed is
 * set, the thumbnail and text fade to half opacity and a spinner is centred over the whole row.
 * The image's loading spinner is driven by local state that Coil's load callbacks flip.
 */
package com.jalrivio.android.trade.share

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.BurntSienna
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.shared.domain.trades.SharedFile

/**
 * size sets the square side of the thumbnail or icon, and sizeColor falls back to nameColor when
 * it is not given.
 */
@Composable
internal fun SharedFileThumbnail(
    modifier: Modifier = Modifier,
    file: SharedFile,
    isDimmed: Boolean = false,
    size: Dp,
    nameColor: Color,
    sizeColor: Color = nameColor,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp * 2),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (file.isImage) {
                // Starts false, becomes true from onLoading and is cleared on success or error;
                // remember keeps the flag across recompositions.
                var isLoading by remember { mutableStateOf(false) }
                Box(
                    modifier = Modifier
                        .size(size)
                        .alpha(if (isDimmed) 0.5f else 1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // Keyed on file.uri, so the string is parsed again only when the file's URI
                    // changes, not on every recomposition.
                    val fileUri = remember(key1 = file.uri) { Uri.parse(file.uri) }

                    // If the load fails, the error painter fills the rounded square with MineShaft
                    // at 80% alpha instead of leaving it blank.
                    AsyncImage(
                        model = fileUri,
                        contentDescription = file.name,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(shape = RoundedCornerShape(4.dp)),
                        error = ColorPainter(MineShaft.copy(alpha = 0.8f)),
                        onLoading = { isLoading = true },
                        onSuccess = { isLoading = false },
                        onError = { isLoading = false },
                        contentScale = ContentScale.Crop,
                    )

                    // Box stacks its children, so this spinner, inset 8dp, is drawn on top of the
                    // image while it loads.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(4.dp * 2),
                            color = Color.White,
                            strokeWidth = 2.dp,
                        )
                    }
                }
            } else {
                // Every file whose isImage is false gets this PDF drawable, whatever its actual
                // type.
                Icon(
                    painter = painterResource(R.drawable.ic_thumbnail_pdf),
                    contentDescription = file.name,
                    modifier = Modifier
                        .size(size)
                        .alpha(if (isDimmed) 0.5f else 1f)
                        .padding(horizontal = 2.dp),
                    tint = BurntSienna,
                )
            }

            // Alpha is applied to the thumbnail and the text column one by one rather than to the
            // Row, so the spinner below stays fully opaque.
            Column(
                modifier = Modifier.alpha(if (isDimmed) 0.5f else 1f),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                M3Text(
                    text = file.name,
                    color = nameColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                )
                M3Text(
                    text = file.sizeFormatted,
                    color = sizeColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 2,
                )
            }
        }

        // As the outer Box's last child, this spinner is centred over the whole row and drawn on
        // top of it.
        if (isDimmed) {
            CircularProgressIndicator(
                modifier = Modifier.padding(4.dp * 2),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        }
    }
}
