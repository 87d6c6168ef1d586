/*
 * Serializes a BigDecimal as a string primitive of its expanded digits and parses it back with
 * parseString, so the value never passes through a floating-point type.
 */
package com.jalrivio.shared.domain.serializers

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [BigDecimal] as its plain decimal string, e.g. "0.00012345", so no digit is lost.
 */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.jalrivio.shared.domain.serializers.BigDecimal", PrimitiveKind.STRING)

    /**
     * toStringExpanded writes plain digits without an exponent, which is the form parseString
     * reads on the way back.
     */
    override fun serialize(encoder: Encoder, value: BigDecimal) =
        encoder.encodeString(value.toStringExpanded())

    override fun deserialize(decoder: Decoder): BigDecimal =
        BigDecimal.parseString(decoder.decodeString())
}
