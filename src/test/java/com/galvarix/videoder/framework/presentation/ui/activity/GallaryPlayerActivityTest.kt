/*
 * Checks GallaryPlayerActivity, which lists saved videos from the per-platform folders under the
 * public Download folder. Each test writes files with place, then starts the screen and idles the
 * main looper so the listing is done. cell builds and binds a grid cell through the adapter
 * itself, so a tap runs that cell's own listeners. Assertions read the screen's videoItems and
 * adapter, and the intents Robolectric records as started.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import adapter.GalleryAdapter
import adapter.TabAdapter2
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class GallaryPlayerActivityTest {

    /**
     * The contents are three dummy bytes; only the file's name, extension and platform folder
     * matter to the screen. mkdirs makes the folder on first use.
     */
    private fun place(platform: String, name: String): File {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Videoder Video Downloader/$platform"
        )
        dir.mkdirs()
        return File(dir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
    }

    private fun start(): GallaryPlayerActivity {
        // visible() attaches the window, so the tab list lays out rows that
        // findViewHolderForAdapterPosition can return.
        val activity = Robolectric.buildActivity(GallaryPlayerActivity::class.java).setup().visible().get()
        // Runs the work setup posted to the main looper, so the listing is finished before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Compared as a set, since the tests assert no listing order.
     */
    private fun names(activity: GallaryPlayerActivity) = activity.videoItems.map { it.name }.toSet()

    /** The grid's cell as its adapter builds and binds it. */
    private fun cell(activity: GallaryPlayerActivity, position: Int): GalleryAdapter.SavedItemViewHolder {
        val adapter = activity.fileListView.adapter as GalleryAdapter
        // createViewHolder and bindViewHolder are the adapter's public entry points, so the cell
        // exists even if the grid has not laid it out.
        val holder = adapter.createViewHolder(activity.fileListView, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder as GalleryAdapter.SavedItemViewHolder
    }

    @Test
    fun listsTheVideosOfEveryPlatformAndTheTabsFilterThem() {
        place("Instagram", "insta.mp4")
        place("TikTok", "tiktok.mp4")
        place("TikTok", "notes.txt")
        val activity = start()
        assertEquals(setOf("insta.mp4", "tiktok.mp4"), names(activity))
        assertEquals(2, activity.fileListView.adapter!!.itemCount)

        val tab = activity.tabRecyclerView.findViewHolderForAdapterPosition(1) as TabAdapter2.TabViewHolder
        assertEquals("Instagram", tab.tabName.text.toString())
        tab.tabName.performClick()
        // Lets the filter posted by the tab click finish before the names are read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("insta.mp4"), names(activity))

        // Nothing was placed under Moj, so the filter leaves no items and the empty-state layout
        // shows.
        activity.filterByTab("Moj")
        assertEquals(0, activity.videoItems.size)
        assertEquals(android.view.View.VISIBLE, activity.noDataLayout.visibility)
    }

    @Test
    fun aTapOpensThePlayerOnThatFile() {
        val file = place("TikTok", "clip.mp4")
        val activity = start()
        // Position 0 is the only file placed, so the player must get its absolute path.
        cell(activity, 0).thumbnail.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals(file.absolutePath, started.getStringExtra("VideoPath"))
    }

    @Test
    fun shareSendsTheFileThroughTheFileProvider() {
        // as on a device, the public Download folder lies in shared storage's root
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
        )
        // This test's single file, so the shared cell is cell 0.
        place("Twitter", "shared.mp4")
        val activity = start()
        cell(activity, 0).shareButton.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.example.videoder.provider", uri.authority)
        // A FileProvider path is the configured path name followed by the file's path below that
        // root, here the external storage root set above.
        assertEquals("/external_files/Download/Videoder Video Downloader/Twitter/shared.mp4", uri.path)
    }
}
