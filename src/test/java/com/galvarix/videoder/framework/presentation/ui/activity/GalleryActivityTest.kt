/*
 * Checks GalleryActivity, which lists the app's downloads from MediaStore's downloads collection
 * and opens an image or video viewer on a tap. Robolectric has no MediaStore, so DownloadsTable,
 * an in-memory SQLite table, is registered under the media authority and filled through the
 * content resolver. The screen's query therefore runs against real rows. The test walks the list,
 * a platform tab, and two tabs tapped in quick succession, waiting on the main looper where the
 * screen's background loads finish.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvarix.videoder.R
import com.galvarix.videoder.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** MediaStore's downloads table, as the system answers a query on it (Robolectric has no MediaStore). */
    class DownloadsTable : ContentProvider() {
        // A null path makes an in-memory database, which lives only as long as this provider
        // instance.
        private val db = SQLiteDatabase.create(null)
        override fun onCreate(): Boolean {
            db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY, mime_type TEXT, relative_path TEXT, date_modified INTEGER)")
            return true
        }

        // Projection, selection, arguments and sort pass straight through, so the screen's own
        // filter and order decide what comes back.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            db.query("downloads", projection, selection, args, null, null, sort)

        // Appends the new row id to the collection URI, so download returns that row's content
        // URI, the one the viewers should get.
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("downloads", null, values))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun download(mime: String, folder: String, modified: Long) = app.contentResolver.insert(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put("mime_type", mime)
            // MediaStore's relative path form: the folder under Download, with a trailing slash.
            // The screen filters rows on this column.
            put("relative_path", "Download/$folder/")
            put("date_modified", modified)
        }
    ).toString()

    private fun tap(list: RecyclerView, position: Int, id: Int) = list.getChildAt(position)!!.findViewById<View>(id)!!.performClick()

    @Test
    fun theDownloadsAreListedAndATapOpensTheirViewer() {
        // media is MediaStore's authority, so Downloads.EXTERNAL_CONTENT_URI resolves to this
        // provider for the rest of the test.
        Robolectric.buildContentProvider(DownloadsTable::class.java).create("media")
        val video = download("video/mp4", "Videoder Video Downloader/TikTok", 1)
        val image = download("image/jpeg", "Videoder Video Downloader/Instagram", 2)
        // Outside the app's folder, so the list should hold only the two rows above.
        download("video/mp4", "Other", 3)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val activity = Robolectric.buildActivity(GalleryActivity::class.java, Intent(app, GalleryActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.savedItemsRecyclerView)!!
        // Both the adapter count and the laid-out child count are awaited, since tap reaches rows
        // by child index.
        awaitMain { list.adapter?.itemCount == 2 && list.childCount == 2 }
        tap(list, 0, R.id.imageView)
        tap(list, 1, R.id.imageView)
        // Keying the two started viewers by class makes the check independent of the order the
        // list shows the rows in.
        val opened = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity).associateBy { it.component!!.className }
        assertEquals(image, opened[FullImageViewActivity::class.java.name]!!.getStringExtra("imageUri"))
        assertEquals(video, opened[VideoPlayActivity::class.java.name]!!.getStringExtra("videoUri"))

        // A platform's tab lists only its downloads.
        val tabs = activity.findViewById<RecyclerView>(R.id.tabRecyclerview)!!
        // The tabs load after setup; at least four children means index 3 can be tapped.
        awaitMain { tabs.childCount > 3 }
        tap(tabs, 3, R.id.txtTabName)
        // The tapped platform's tab holds only one of the two app downloads.
        awaitMain { list.adapter?.itemCount == 1 }

        // Two tabs tapped in a row while the first one's scan still reads a long list: the list
        // ends with the second one's downloads alone.
        repeat(1000) { download("video/mp4", "Videoder Video Downloader/Josh", 10L + it) }
        // Tab 1 is tapped while tab 0's scan is still reading the 1000 added rows.
        tap(tabs, 0, R.id.txtTabName)
        tap(tabs, 1, R.id.txtTabName)
        // One row with no play button means an image, which 407 confirms is the Instagram one. A
        // stale result from the first scan would leave more rows or a video.
        awaitMain {
            list.adapter?.itemCount == 1 && list.childCount == 1 &&
                list.getChildAt(0).findViewById<View>(R.id.imagePlayButton)!!.visibility == View.GONE
        }
        tap(list, 0, R.id.imageView)
        assertEquals(image, shadowOf(app).nextStartedActivity.getStringExtra("imageUri"))
    }
}
