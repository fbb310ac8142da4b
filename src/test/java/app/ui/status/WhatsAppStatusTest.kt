package app.ui.status

import adapter.FilesAdapter
import android.Manifest
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadHelper
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.activity.FullImageViewActivity
import com.galvarix.videoder.framework.presentation.ui.activity.VideoPlayActivity
import java.io.File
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WhatsAppStatusTest {
    private val app = RuntimeEnvironment.getApplication()
    private val image = "3f2a9c1b7d4e4f0a8b6c5d4e3f2a1b0c.jpg"
    private val video = "9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d.mp4"

    private fun placeStatuses(): File {
        val dir = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        dir.mkdirs()
        File(dir, image).writeBytes(byteArrayOf(1, 2, 3))
        File(dir, "b.png").writeBytes(byteArrayOf(4))
        File(dir, video).writeBytes(byteArrayOf(5, 6, 7, 8))
        File(dir, ".nomedia").createNewFile()
        return dir
    }

    private fun show(fragment: Fragment): RecyclerView {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView().findViewById(R.id.recyclerView)!!
    }

    private fun holder(list: RecyclerView, position: Int): FilesAdapter.FileViewHolder {
        val adapter = list.adapter as FilesAdapter
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun theTabsListImagesAndVideosApartAndATapOpensTheRightViewer() {
        val dir = placeStatuses()
        val images = show(WhatsAppImagesFragment())
        assertEquals(2, images.adapter!!.itemCount)
        val videos = show(WhatsAppVideosFragment())
        assertEquals(1, videos.adapter!!.itemCount)

        holder(videos, 0).binding.photoImage.performClick()
        val played = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, played.component!!.className)
        assertEquals(File(dir, video).path, played.getStringExtra("videoUri"))

        holder(images, 0).binding.photoImage.performClick()
        val viewed = shadowOf(app).nextStartedActivity
        assertEquals(FullImageViewActivity::class.java.name, viewed.component!!.className)
        assertTrue(viewed.getStringExtra("imageUri")!!.endsWith(".jpg") || viewed.getStringExtra("imageUri")!!.endsWith(".png"))
    }

    @Test
    fun savingAStatusCopiesItsBytesIntoTheWhatsAppFolder() {
        val dir = placeStatuses()
        val videos = show(WhatsAppVideosFragment())
        val saved = File(DownloadHelper.whatsappDir, video.substring(12))

        holder(videos, 0).binding.actionButton.performClick()
        assertEquals("Require storage permission", ShadowToast.getTextOfLatestToast())
        assertFalse(saved.exists())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        holder(videos, 0).binding.actionButton.performClick()
        assertArrayEquals(File(dir, video).readBytes(), saved.readBytes())
        assertFalse(File(DownloadHelper.whatsappDir, video).exists())
    }
}
