/*
 * Serializes a String as a string primitive: serialize writes the Base64 of its UTF-8 bytes and
 * deserialize undoes both steps, so every string round-trips.
 */
package com.jalrivio.shared.domain.serializers

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A String stored as the Base64 of its UTF-8 bytes.
 */
@OptIn(ExperimentalEncodingApi::class)
object Base64Serializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.jalrivio.shared.domain.serializers.Base64", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) =
        encoder.encodeString(Base64.encode(value.encodeToByteArray()))

    /**
     * Base64.decode throws on text that is not valid Base64, while decoded bytes that are not
     * valid UTF-8 become replacement characters instead of failing.
     */
    override fun deserialize(decoder: Decoder): String =
        Base64.decode(decoder.decodeString()).decodeToString()
}
