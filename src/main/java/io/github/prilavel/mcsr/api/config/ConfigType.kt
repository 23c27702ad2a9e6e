/*
 * Tags each config value with its kind; from picks a kind by its ordinal byte.
 */
package io.github.prilavel.mcsr.api.config

enum class ConfigType {
    STRING, BOOLEAN, INTEGER;

    companion object {
        fun from(byte: Byte) = entries[byte.toInt()]
    }
}

class ConfigValue(val value: Any, val type: ConfigType)
