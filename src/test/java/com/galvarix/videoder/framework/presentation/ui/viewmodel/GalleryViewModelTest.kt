package com.galvarix.videoder.framework.presentation.ui.viewmodel

import adapter.SavedItemsAdapter
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.FrameLayout
import app.sync.SavedPhotos
import com.galvarix.videoder.framework.presentation.ui.activity.FullImageViewActivity
import com.galvarix.videoder.framework.presentation.ui.activity.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    /** MediaStore's downloads table, as the system answers a query on it. */
    class DownloadsTable : ContentProvider() {
        private val db = SQLiteDatabase.create(null)
        override fun onCreate(): Boolean {
            db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY, mime_type TEXT, relative_path TEXT, date_modified INTEGER)")
            return true
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            db.query("downloads", projection, selection, args, null, null, sort)

        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("downloads", null, values))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun download(mime: String, folder: String, modified: Long) = app.contentResolver.insert(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put("mime_type", mime)
            put("relative_path", "Download/$folder/")
            put("date_modified", modified)
        }
    ).toString()

    private fun next(viewModel: GalleryViewModel, previous: List<SavedPhotos>?): List<SavedPhotos> {
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.videos.value === previous && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.videos.value!!
    }

    @Test
    fun listsEachPlatformsDownloadsAndOpensTheirViewers() {
        Robolectric.buildContentProvider(DownloadsTable::class.java).create("media")
        val video = download("video/mp4", "Videoder Video Downloader/TikTok", 1)
        val image = download("image/jpeg", "Videoder Video Downloader/Instagram", 2)
        download("video/mp4", "Other", 3)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val viewModel = GalleryViewModel(app)
        val all = next(viewModel, null)
        assertEquals(listOf(SavedPhotos(image, "image/jpeg"), SavedPhotos(video, "video/mp4")), all)
        viewModel.loadVideos("TikTok")
        val tiktok = next(viewModel, all)
        assertEquals(listOf(SavedPhotos(video, "video/mp4")), tiktok)

        val adapter = SavedItemsAdapter(app, all)
        all.indices.forEach { position ->
            val holder = adapter.createViewHolder(FrameLayout(app), 0)
            adapter.bindViewHolder(holder, position)
            holder.binding.thumbnailImage.performClick()
        }
        val started = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity)
            .associateBy { it.component!!.className }
        assertEquals(image, started[FullImageViewActivity::class.java.name]!!.getStringExtra("imageUri"))
        assertEquals(video, started[VideoPlayActivity::class.java.name]!!.getStringExtra("videoUri"))
    }
}
