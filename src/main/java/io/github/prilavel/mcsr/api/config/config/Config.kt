/*
 * Copies entries of data into the config's Variable fields by reflection, matching each field name
 * to a key; fields without a key stay unchanged.
 */
package io.github.prilavel.mcsr.api.config.config

import io.github.prilavel.mcsr.api.config.Variable
import io.github.prilavel.mcsr.api.config.extension.McSRConfig

fun McSRConfig.loadConfig() {
    javaClass.declaredFields.filter { it.type == Variable::class.java }.forEach { field ->
        field.isAccessible = true
        data[field.name]?.let { (field.get(this) as Variable<*>).forceSet(it.value) }
    }
}
