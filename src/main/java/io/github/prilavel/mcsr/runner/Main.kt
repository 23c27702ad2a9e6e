/*
 * Starts the runner: it picks an architecture (an architecture= flag overrides the default), loads
 * the config, maps its server software to a script type, and runs that type's URL.
 */
package io.github.prilavel.mcsr.runner

import io.github.prilavel.mcsr.api.cli.CommandArguments
import io.github.prilavel.mcsr.api.config.config.loadConfig
import io.github.prilavel.mcsr.api.script.Architecture
import io.github.prilavel.mcsr.api.script.ScriptType

fun main(args: Array<String>) {
    var architecture = Architecture.get()

    CommandArguments(args.toList()).parse {
        command {
            argumentFlag("architecture={architecture}") { _, flags ->
                flags["architecture"]?.let {
                    architecture = Architecture[it]
                }
            }
        }
    }

    val config = DataLoader.loadConfig()
    config.loadConfig()
    // Names must match an enum constant exactly, case included; any other value stops startup with
    // a RuntimeException.
    val serverType = ScriptType.values().firstOrNull { it.name == config.serverSoftware.get() } ?: throw RuntimeException("Invalid ScriptType: ${config.serverSoftware.get()}")
    DataLoader.execute(serverType.link.getUrl(architecture), config)
}
