/*
 * Supplies the Cancel and OK label contents for buttons whose content lambda runs in a RowScope,
 * each drawn with M3Text in Black_White_TextColor.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White_TextColor

@Composable
fun RowScope.cancelTextButtonContent(){
    
M3Text( "Cancel",
       color = Black_White_TextColor,
    )
}

/**
 * Same as the Cancel content, but with the OK label.
 */
@Composable
fun RowScope.okTextButtonContent(){
    M3Text(
        "OK",
        color = Black_White_TextColor,
    )
}
