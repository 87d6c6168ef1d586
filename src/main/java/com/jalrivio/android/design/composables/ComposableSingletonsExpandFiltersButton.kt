/*
 * Covers three ExpandFilterButton states with fixed arguments: collapsed with filters = 2,
 * expanded with filters = 2, and collapsed with filters = 0. Each state has an Alt twin that
 * passes identical arguments, and every call uses an empty onToggle lambda.
 */
package com.jalrivio.android.design.composables

import androidx.compose.runtime.Composable

@Composable
fun expandFilterOffButton(){
    ExpandFilterButton(
        isExpanded = false,
        filters = 2,
        onToggle = {}
    )
}
@Composable
fun expandFilterOffButtonAlt(){
    ExpandFilterButton(
        isExpanded = false,
        filters = 2,
        onToggle = {}
    )
}

@Composable
fun expandFilterOnButton(){
    ExpandFilterButton(
        isExpanded = true,
        filters = 2,
        onToggle = {}
    )
}
@Composable
fun expandFilterOnButtonAlt(){
    ExpandFilterButton(
        isExpanded = true,
        filters = 2,
        onToggle = {}
    )
}

/**
 * Only this pair passes filters = 0.
 */
@Composable
fun expandFilterPlainButton(){
    ExpandFilterButton(
        isExpanded = false,
        filters = 0,
        onToggle = {}
    )
}
@Composable
fun expandFilterPlainButtonAlt(){
    ExpandFilterButton(
        isExpanded = false,
        filters = 0,
        onToggle = {}
    )
}
