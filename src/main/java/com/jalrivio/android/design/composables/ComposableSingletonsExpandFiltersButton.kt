package com.jalrivio.android.design.composables

import androidx.compose.runtime.Composable

/**
 * Off and On variants differ only in filterOn and keep filterCount at 2; the plain variant uses 0.
 */
@Composable
fun expandFilterOffButton(){
    ExpandFilterButton(
        filterOn = false,
        filterCount = 2,
        expandFilterAction = {}
    )
}
/**
 * Alt variants repeat their base arguments exactly, so each pair renders the same unless edited
 * separately.
 */
@Composable
fun expandFilterOffButtonAlt(){
    ExpandFilterButton(
        filterOn = false,
        filterCount = 2,
        expandFilterAction = {}
    )
}

@Composable
fun expandFilterOnButton(){
    ExpandFilterButton(
        filterOn = true,
        filterCount = 2,
        expandFilterAction = {}
    )
}
@Composable
fun expandFilterOnButtonAlt(){
    ExpandFilterButton(
        filterOn = true,
        filterCount = 2,
        expandFilterAction = {}
    )
}

@Composable
fun expandFilterPlainButton(){
    ExpandFilterButton(
        filterOn = false,
        filterCount = 0,
        expandFilterAction = {}
    )
}
@Composable
fun expandFilterPlainButtonAlt(){
    ExpandFilterButton(
        filterOn = false,
        filterCount = 0,
        expandFilterAction = {}
    )
}
