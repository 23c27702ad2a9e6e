package io.github.prilavel.mcsr.api.cli

class CommandArguments(private val args: List<String>) {
    fun parse(block: CommandArguments.() -> Unit) = block()

    fun command(block: CommandArguments.() -> Unit) = block()

    // The template ends in one {name}, which takes the rest of the argument.
    fun argumentFlag(template: String, then: (String, Map<String, String>) -> Unit) {
        // For "architecture={architecture}" the prefix is "--architecture=", so
        // "--architecture=linux_32" passes "linux_32" under the key "architecture".
        val prefix = "--" + template.substringBefore('{')
        val name = template.substringAfter('{').removeSuffix("}")
        // Every matching argument calls the callback in turn, so a repeated flag is seen more than
        // once.
        args.filter { it.startsWith(prefix) }.forEach { then(it, mapOf(name to it.removePrefix(prefix))) }
    }
}
