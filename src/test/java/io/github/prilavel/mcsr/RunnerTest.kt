/*
 * Tests script launch, config round-tripping and architecture lookup.
 */
package io.github.prilavel.mcsr

import io.github.prilavel.mcsr.api.config.config.loadConfig
import io.github.prilavel.mcsr.api.config.extension.McSRConfig
import io.github.prilavel.mcsr.api.config.parser.ConfigManager
import io.github.prilavel.mcsr.api.script.Architecture
import io.github.prilavel.mcsr.runner.main
import java.io.ByteArrayInputStream
import java.io.File
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class RunnerTest {
    @Test
    fun runsTheScriptForTheGivenArchitecture() {
        // A file URL makes the script come from the local stubs/scripts folder rather than the
        // network.
        System.setProperty("mcsr.scriptUrl", "file:stubs/scripts")
        // Removing the marker first keeps a file left by an earlier run from passing the test.
        File("server/started").delete()
        main(arrayOf("--architecture=linux_32"))
        // This passes only if the run stub script writes text containing paper_linux_32 into
        // server/started.
        assertContains(File("server/started").readText(), "paper_linux_32")
    }

    @Test
    fun configRoundTrips() {
        val config = McSRConfig.of()
        config.setUnsafe("serverSoftware", "VANILLA")
        config.setUnsafe("online", true)
        config.setUnsafe("port", 25565)
        // The second item of serialize's pair is the text that is read back through bytes.
        val read = ConfigManager.deserialize(ByteArrayInputStream(ConfigManager.serialize(config).second.toByteArray()))
        // Without this, serverSoftware would not take the value held in data.
        read.loadConfig()
        assertEquals("VANILLA", read.serverSoftware.get())
        assertEquals(true, read.data["online"]?.value)
        assertEquals(25565, read.data["port"]?.value)
    }

    @Test
    fun unknownArchitectureFails() {
        // sparc matches no entry name, so lookup throws.
        assertFailsWith<IllegalArgumentException> { Architecture["sparc"] }
    }
}
