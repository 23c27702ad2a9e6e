/*
 * Keeps config as insertion-ordered key/value entries beside typed Variable fields, and of() seeds
 * defaults under keys equal to those field names, so loadConfig can copy them across.
 */
package io.github.prilavel.mcsr.api.config.extension

import io.github.prilavel.mcsr.api.config.ConfigType
import io.github.prilavel.mcsr.api.config.ConfigValue
import io.github.prilavel.mcsr.api.config.Variable

class McSRConfig private constructor() {
    val data = LinkedHashMap<String, ConfigValue>()
    val serverFolder = Variable<String>()
    val serverSoftware = Variable<String>()

    fun setUnsafe(key: String, value: Any) {
        // Any value that is neither String nor Boolean gets INTEGER, including a Long or Double;
        // overwriting a key keeps its first map position.
        data[key] = ConfigValue(value, when (value) {
            is String -> ConfigType.STRING
            is Boolean -> ConfigType.BOOLEAN
            else -> ConfigType.INTEGER
        })
    }

    companion object {
        fun of() = McSRConfig().apply {
            setUnsafe("serverFolder", "server")
            setUnsafe("serverSoftware", "PAPER")
        }
    }
}
