/*
 * Declares the composable rendered at the experimental route's destination.
 */
package com.jalrivio.android.app.experiment

import androidx.compose.runtime.Composable

@Composable
fun ExperimentalScreen() {

}
