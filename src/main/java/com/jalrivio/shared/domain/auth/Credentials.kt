/*
 * Holds sign-in data for serialization. The password goes through Base64Serializer, and the three
 * defaulted fields may be absent when decoded.
 */
package com.jalrivio.shared.domain.auth

import com.jalrivio.shared.domain.serializers.Base64Serializer

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
    val email: String,
    @Serializable(Base64Serializer::class)
    val password: String,
    val userId: String = "",
    val fileToken: String = "",
    val token: String = "",
)
