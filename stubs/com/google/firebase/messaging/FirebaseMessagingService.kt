// Stand-in for the Firebase Cloud Messaging service (com.google.firebase:firebase-messaging), which
// is not served here. It is a plain Service with the two callbacks the app overrides; no push
// service delivers messages or tokens to it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
