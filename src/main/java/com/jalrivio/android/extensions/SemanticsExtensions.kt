/*
 * Attaches an AccTag to a node as its test tag and exposes test tags as resource ids, so tests
 * outside Compose can find the node by that id.
 */
package com.jalrivio.android.extensions

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.jalrivio.shared.domain.test.ui.AccTag

fun Modifier.accTag(tag: AccTag) =
    this.semantics(mergeDescendants = false) {
        accTag = tag
    }

@OptIn(ExperimentalComposeUiApi::class)
var SemanticsPropertyReceiver.accTag: AccTag
    // Semantics properties cannot be read back, so reading the id throws.
    get() = object : AccTag {
        override val id: String
            get() = testTag
    }
    set(value) {
        testTag = value.id
        testTagsAsResourceId = true
    }
