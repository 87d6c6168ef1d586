/*
 * Route string shared by graph registration and navigation for the register screen.
 */
package com.jalrivio.android.connect.register

internal const val REGISTER_ROUTE = "app-internal://company.example/register"
