/*
 * Loads config.mcsr from the working directory, and downloads a script into the server folder
 * under the URL's last path segment, marks it executable, then runs it there.
 */
package io.github.prilavel.mcsr.runner

import io.github.prilavel.mcsr.api.config.extension.McSRConfig
import io.github.prilavel.mcsr.api.config.parser.ConfigManager
import java.io.File
import java.io.FileInputStream
import java.net.URI
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object DataLoader {
    fun loadConfig(): McSRConfig {
        return FileInputStream("config.mcsr").use { ConfigManager.deserialize(it) }
    }

    fun execute(url: String, config: McSRConfig) {
        val folder = File(config.serverFolder.get())
        folder.mkdirs()
        val script = File(folder, url.substringAfterLast('/'))
        // REPLACE_EXISTING lets a rerun overwrite the script downloaded before.
        URI(url).toURL().openStream().use { Files.copy(it, script.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        script.setExecutable(true)
        // inheritIO sends the script's output to this console, and waitFor blocks until it exits.
        ProcessBuilder(script.absolutePath).directory(folder).inheritIO().start().waitFor()
    }
}
