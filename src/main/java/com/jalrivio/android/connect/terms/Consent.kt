/*
 * Lists the three consent states a terms choice can be in.
 */
package com.jalrivio.android.connect.terms

enum class Consent {
    NONE,
    ACCEPTED,
    DENIED
}
