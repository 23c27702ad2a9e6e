/*
 * Converts an McSRConfig to and from a flat binary stream of tagged entries. serialize writes each
 * entry as a marker byte 1, the type ordinal, the key and the typed value, then ends with a single
 * 0 byte. deserialize loops while the marker is 1 and reads the same fields in the same order, so
 * both methods must keep that order matching.
 */
package io.github.prilavel.mcsr.api.config.parser

import io.github.prilavel.mcsr.api.config.ConfigType
import io.github.prilavel.mcsr.api.config.ConfigValue
import io.github.prilavel.mcsr.api.config.extension.McSRConfig
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream

object ConfigManager {
    fun deserialize(inputStream: InputStream): McSRConfig {
        val config = McSRConfig.of()

        // Read the raw bytes and convert them to objects
        val dataInputStream = DataInputStream(inputStream)
        // A 0 marker ends the loop, and a stream that runs out before it makes readByte throw
        // EOFException.
        while (dataInputStream.readByte().toInt() == 1) {
            val type = ConfigType.from(dataInputStream.readByte())
            val key = dataInputStream.readUTF()
            val value = when (type) {
                ConfigType.STRING -> dataInputStream.readUTF()
                // Only a byte of exactly 1 reads as true; any other value gives false.
                ConfigType.BOOLEAN -> dataInputStream.readByte().toInt() == 1
                ConfigType.INTEGER -> dataInputStream.readInt()
            }
            config.setUnsafe(key, value)
        }

        return config
    }

    /**
     * Callers take the written bytes from the returned ByteArrayOutputStream, for example with
     * toByteArray.
     */
    fun serialize(config: McSRConfig): Pair<DataOutputStream, ByteArrayOutputStream> {
        val bos = ByteArrayOutputStream()
        val stream = DataOutputStream(bos)

        config.data.forEach {
            stream.writeByte(1) // A config value begins. The variables below are the data
            // The enum ordinal is the type tag, so the order of the ConfigType constants is part
            // of the format.
            stream.writeByte(it.value.type.ordinal)
            stream.writeUTF(it.key)
            when (it.value.type) {
                ConfigType.STRING -> stream.writeUTF(it.value.value as String)
                ConfigType.BOOLEAN -> stream.writeByte(
                    if (it.value.value as Boolean) {
                        1
                    } else {
                        0
                    }
                )
                // writeInt stores four big-endian bytes, which readInt reads back.
                ConfigType.INTEGER -> stream.writeInt(it.value.value as Int)
            }
        }

        stream.writeByte(0) // Terminates config file

        // DataOutputStream requires the flush method to be invoked to write the bytes.
        stream.flush()
        return stream to bos
    }
}
