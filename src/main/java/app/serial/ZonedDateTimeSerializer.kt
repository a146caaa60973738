/*
 * Converts nullable ZonedDateTime values to and from a single string for kotlinx.serialization.
 * serialize writes the value's toString form or a null marker, and deserialize checks the not-null
 * mark before parsing the string with DateFormatUtil in the default locale.
 */
package app.serial

import app.datetime.DateFormatUtil
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
class ZonedDateTimeSerializer : KSerializer<ZonedDateTime?> {
    /**
     * Declared as a primitive string kind named after the ZonedDateTime class, matching the single
     * string that serialize writes.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ZonedDateTime::class.java.name, PrimitiveKind.STRING)

    /**
     * A false not-null mark yields null without reading a string; otherwise the string is handed
     * to DateFormatUtil.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime? = if (!decoder.decodeNotNullMark()) decoder.decodeNull() else DateFormatUtil.parseDateTime(
        decoder.decodeString(),
        Locale.getDefault()
    )

    override fun serialize(encoder: Encoder, value: ZonedDateTime?) {
        if (value == null) encoder.encodeNull() else encoder.encodeString(value.toString())
    }

}
