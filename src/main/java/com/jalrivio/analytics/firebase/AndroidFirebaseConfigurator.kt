/*
 * Top-level hook that takes a debug flag; as written, calling it does no work.
 */
package com.jalrivio.analytics.firebase

fun configureFirebase(isDebug: Boolean) {
}
