// Stand-in for the Firebase Cloud Messaging message (com.google.firebase:firebase-messaging), which
// is not served here: the sender, origin and data payload of a push, read from the message bundle.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    val from: String? = bundle.getString(KEY_FROM)

    val senderId: String? = bundle.getString(KEY_SENDER_ID)

    val data: Map<String, String> = bundle.keySet()
        .filter { it != KEY_FROM && it != KEY_SENDER_ID }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()

    private companion object {
        const val KEY_FROM = "from"
        const val KEY_SENDER_ID = "google.c.sender.id"
    }
}
