/*
 * Alert severity levels, parsed from lowercase strings with a fallback.
 */
package com.jalrivio.shared.domain.auth

enum class AlertType {
    INFO,
    ERROR,
    WARNING;

    companion object {

        fun fromString(value: String): AlertType {
            // Matching is exact and case-sensitive, so "Error" or any unknown value yields INFO.
            return when (value) {
                "info" -> INFO
                "error" -> ERROR
                "warning" -> WARNING
                else -> INFO
            }
        }
    }
}
