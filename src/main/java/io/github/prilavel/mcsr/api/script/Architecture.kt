/*
 * Picks a script architecture from the running JVM or by name.
 */
package io.github.prilavel.mcsr.api.script

enum class Architecture {
    WINDOWS_32, WINDOWS_64, LINUX_32, LINUX_64, MAC_32, MAC_64;

    companion object {
        fun get(): Architecture {
            val os = System.getProperty("os.name")
            // Any OS name not starting with Windows or Mac counts as Linux.
            val system = when {
                os.startsWith("Windows") -> "WINDOWS"
                os.startsWith("Mac") -> "MAC"
                else -> "LINUX"
            }
            // For example, os.arch amd64 ends in 64 and gives _64, while x86 gives _32.
            return valueOf(system + if (System.getProperty("os.arch").endsWith("64")) "_64" else "_32")
        }

        operator fun get(name: String): Architecture {
            // Case-insensitive, so linux_32 gives LINUX_32; unknown names throw.
            return entries.firstOrNull { it.name.equals(name, true) } ?: throw IllegalArgumentException("Unknown architecture: $name")
        }
    }
}
