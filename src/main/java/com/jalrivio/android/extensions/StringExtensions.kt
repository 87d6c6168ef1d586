/*
 * Counts words by splitting on whitespace runs, so an empty string counts as 1.
 */
package com.jalrivio.android.extensions

fun String.words() = this.split("\\s+".toRegex()).size
