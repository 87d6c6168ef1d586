/*
 * Lists the two ways a connect flow can run: login or register.
 */
package com.jalrivio.shared.domain.auth

enum class ConnectAction {
    LOGIN, REGISTER
}
