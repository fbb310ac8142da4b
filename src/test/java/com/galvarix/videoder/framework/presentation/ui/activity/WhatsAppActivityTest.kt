/*
 * Checks the WhatsApp status screen against files written into Robolectric's external storage: two
 * pictures, one video and a .nomedia file. The tab helper switches the pager and waits until that
 * page's list has rows. It finds each page by the tag "f" plus its position, the tag ViewPager2's
 * fragment adapter gives it. The test then checks a click on a video row and the download button
 * with and without storage permission. It also saves every picture row, and finally adds fresh
 * fragments to show that a new page fills its list.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.download.DownloadHelper
import app.ui.status.WhatsAppImagesFragment
import app.ui.status.WhatsAppVideosFragment
import com.galvarix.videoder.R
import com.galvarix.videoder.awaitMain
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WhatsAppActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTabsListImagesAndVideosApartOpenTheirViewerAndSaveACopy() {
        // The statuses folder the screen reads, made under Robolectric's external storage
        // directory.
        val dir = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        dir.mkdirs()
        val video = "9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d.mp4"
        File(dir, video).writeBytes(byteArrayOf(5, 6, 7, 8))
        File(dir, "3f2a9c1b7d4e4f0a8b6c5d4e3f2a1b0c.jpg").writeBytes(byteArrayOf(1, 2, 3))
        File(dir, "b.png").writeBytes(byteArrayOf(4))
        // The .nomedia file is not counted as a status: the picture tab lists only the .jpg and
        // the .png, and the video tab only the .mp4.
        File(dir, ".nomedia").createNewFile()

        val activity = Robolectric.buildActivity(WhatsAppActivity::class.java, Intent(app, WhatsAppActivity::class.java)).setup().get()
        fun tab(position: Int): RecyclerView {
            activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(position, false)
            var list: RecyclerView? = null
            // Waits for rows, not just for the list, since the page and its list can exist before
            // the statuses are bound.
            awaitMain {
                list = activity.supportFragmentManager.findFragmentByTag("f$position")?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                list?.childCount?.let { it > 0 } == true
            }
            return list!!
        }
        val images = tab(0)
        assertEquals(2, images.adapter!!.itemCount)
        val videos = tab(1)
        assertEquals(1, videos.adapter!!.itemCount)

        val row = videos.getChildAt(0)!!
        // Clicking the thumbnail opens VideoPlayActivity with the file's path as the videoUri
        // extra.
        row.findViewById<View>(R.id.imageView)!!.performClick()
        val played = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name to File(dir, video).path, played.component!!.className to played.getStringExtra("videoUri"))

        // Saved only with storage access, under the name without its first 12 characters.
        val saved = File(DownloadHelper.whatsappDir, video.substring(12))
        // Without WRITE_EXTERNAL_STORAGE granted, this click saves nothing.
        row.findViewById<View>(R.id.buttonDownload)!!.performClick()
        assertFalse(saved.exists())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row.findViewById<View>(R.id.buttonDownload)!!.performClick()
        assertArrayEquals(byteArrayOf(5, 6, 7, 8), saved.readBytes())
        // A name of 12 characters or fewer is kept whole.
        val pictures = tab(0)
        // Clicks every row's button, so both pictures are saved. "b.png" has 5 characters and
        // keeps its name, while the 36-character .jpg name loses its first 12.
        for (i in 0 until pictures.childCount) pictures.getChildAt(i).findViewById<View>(R.id.buttonDownload)!!.performClick()
        assertArrayEquals(byteArrayOf(1, 2, 3), File(DownloadHelper.whatsappDir, "4f0a8b6c5d4e3f2a1b0c.jpg").readBytes())
        assertArrayEquals(byteArrayOf(4), File(DownloadHelper.whatsappDir, "b.png").readBytes())

        // The pages made anew while the activity lives (as the pager does when it drops a page):
        // each new page lists the statuses, and the dropped ones take no more updates.
        val pages = activity.supportFragmentManager
        // commitNow removes the pager's two pages at once, so the new fragments below are the only
        // ones listing statuses.
        pages.beginTransaction().remove(pages.findFragmentByTag("f0")!!).remove(pages.findFragmentByTag("f1")!!).commitNow()
        val imagesAgain = WhatsAppImagesFragment()
        val videosAgain = WhatsAppVideosFragment()
        // Added without a container under tags of their own; they still create views, which
        // requireView reads below.
        pages.beginTransaction().add(imagesAgain, "images").add(videosAgain, "videos").commitNow()
        // Lets the new pages load the statuses before their counts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, imagesAgain.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        assertEquals(1, videosAgain.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }
}
