/*
 * Records a link's index, url and start/end positions; index 3 gives tag "url-3".
 */
package com.jalrivio.android.design.composables

internal data class LinkInfo(val index: Int, val url: String, val start: Int, val end: Int) {
    val tag: String
        get() = "url-${index}"
}
