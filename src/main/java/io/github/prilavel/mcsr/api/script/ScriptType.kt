/*
 * Builds script URLs; PAPER on LINUX_32 gives the mcsr.scriptUrl property value plus
 * /paper_linux_32.
 */
package io.github.prilavel.mcsr.api.script

enum class ScriptType {
    PAPER, VANILLA;

    val link = ScriptLink(this)
}

class ScriptLink(private val type: ScriptType) {
    fun getUrl(architecture: Architecture): String {
        return System.getProperty("mcsr.scriptUrl") + "/" + "${type}_$architecture".lowercase()
    }
}
