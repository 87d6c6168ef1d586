/*
 * Status values held in AttachedPhone's type field.
 */
package com.jalrivio.shared.domain.account

enum class AttachedPhoneType {
    PENDING, VERIFIED
}
