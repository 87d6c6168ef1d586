/*
 * Declares the Google web client ID as a compile-time string constant.
 */
package com.jalrivio.shared.domain.auth

const val GOOGLE_WEB_CLIENT_ID =
        "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
