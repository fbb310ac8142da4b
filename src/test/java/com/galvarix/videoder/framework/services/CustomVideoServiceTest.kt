package com.galvarix.videoder.framework.services

import android.content.Intent
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import standin.SiteServer

@RunWith(RobolectricTestRunner::class)
class CustomVideoServiceTest {
    private val server = SiteServer().start()
    private val folder = File(RuntimeEnvironment.getApplication().cacheDir, "Videoder Video Downloader/TikTok")

    @After
    fun tearDown() = server.shutdown()

    // Starts the service as DownloadHelper.startDownloadService does and waits for it to stop itself.
    private fun download(link: String, name: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomVideoService::class.java)
            .setAction("com.dv.action.START")
            .putExtra("downloadUrl", link)
            .putExtra("file_path", folder.absolutePath)
            .putExtra("file_name", name)
        val service = Robolectric.buildService(CustomVideoService::class.java, intent).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun startIntentDownloadsTheLinkIntoTheFileAndScansIt() {
        val bytes = ByteArray(300_000) { (it * 31).toByte() }
        server.addMedia("clip.mp4", bytes)

        // A remote media host is reached through the remote-host setting.
        download("https://media.example/media/clip.mp4", "tiktok_1.mp4")

        val file = File(folder, "tiktok_1.mp4")
        assertArrayEquals(bytes, file.readBytes())
        assertEquals(listOf(file.absolutePath), ShadowMediaScannerConnection.getSavedPaths().toList())
    }

    @Test
    fun aLinkTheServerDoesNotHoldLeavesNoFile() {
        download(server.url("/media/missing.mp4"), "tiktok_2.mp4")

        assertFalse(File(folder, "tiktok_2.mp4").exists())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }
}
