/*
 * Scans the app's saved downloads and exposes them to a gallery screen as a LiveData list of
 * SavedPhotos, alongside a LiveData flag for read-storage permission. Construction checks the
 * permission, publishes it, and starts an "All" scan when it is granted. On Android Q and above,
 * loadVideos queries MediaStore Downloads by relative path. Below Q it walks a per-source folder
 * on disk through collectMedia. Both paths append to the shared mediaList and publish copies of
 * it, so scans are run one at a time through loadJob.
 */
package com.galvarix.videoder.framework.presentation.ui.viewmodel

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.DownloadHelper
import app.logging.AppLogger
import app.sync.SavedPhotos
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryViewModel @Inject constructor(private val app: Application) :
    AndroidViewModel(app) {


    private val mutableVideos = MutableLiveData<List<SavedPhotos>>()
    val videos: LiveData<List<SavedPhotos>> = mutableVideos


    /**
     * Accumulator shared by both scan paths. It is published only as toList() copies, so observers
     * never hold the list that later scans clear and refill.
     */
    private val mediaList: MutableList<SavedPhotos> = ArrayList<SavedPhotos>()

    // The scan filling mediaList; the next one cancels it and waits for its end before clearing.
    @Volatile
    private var loadJob: Job? = null

    private val mutablePermission = MutableLiveData<Boolean>()
    val permission: LiveData<Boolean> = mutablePermission

    init {
        val hasPermission = DownloadHelper.instance.hasReadStoragePermission(app)

        // postValue can be called from any thread and delivers the value on the main thread.
        mutablePermission.postValue(hasPermission)

        if (hasPermission) {
            // loadVideos launches the actual scan in viewModelScope and records it in loadJob.
            // This outer coroutine only makes that call.
            CoroutineScope(Dispatchers.IO).launch {
                loadVideos("All")
            }
        } else {
            AppLogger.Forest.error("No Permissions")
        }
    }

    /**
     * Recurses depth-first into directories and classifies every plain file by its extension. For
     * example, a folder holding x/a.mp4 and x/b.jpg yields ("…/a.mp4", "video") and ("…/b.jpg",
     * "image"). Each call publishes the whole accumulated list when it finishes, so nested calls
     * post intermediate snapshots. A null or empty array posts an empty list instead.
     */
    private suspend fun collectMedia(files: Array<File>?) {
        if (files.isNullOrEmpty()) {
            // Nothing to scan: publish an empty list
            withContext(Dispatchers.Main) {
                mutableVideos.postValue(emptyList<SavedPhotos>())
            }

            return
        }
        for (file in files) {
            if (file.isDirectory) {
                collectMedia(file.listFiles())
            } else {
                val path = file.path
                // The check is case-sensitive, so "clip.MP4" is classified as "image".
                val isVideo = path.endsWith(".mp4")
                val extension: String = if (isVideo) "video" else "image"
                mediaList.add(SavedPhotos(file.path,extension))
                AppLogger.Forest.error(extension)
            }
        }

        // Publish the collected media

        withContext(Dispatchers.Main) {
            mutableVideos.postValue(mediaList.toList())
        }
    }

    /**
     * The name picks the source folder. On Q and above an unknown name falls back to the whole
     * download folder; below Q it returns without publishing anything.
     */
    fun loadVideos(name: String) {
        val previous = loadJob
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // One scan at a time fills mediaList: the previous one is stopped before the clear.
            previous?.cancelAndJoin()
            // Clearing only after the previous scan has ended keeps its entries from mixing into
            // this result.
            if (mediaList.isNotEmpty()) mediaList.clear()

            // MediaStore.Downloads is available from API 29 (Q).
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){

                try{
                    val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI


                    val projection = arrayOf(
                        MediaStore.Downloads._ID,
                        MediaStore.Downloads.MIME_TYPE,
                        MediaStore.Downloads.RELATIVE_PATH
                    )

                    // The % wildcards match any relative path that contains the segment. For
                    // example, "Download/Videoder Video Downloader/TikTok/" matches the TikTok
                    // pattern. The parent pattern used for "All" and unknown names matches every
                    // subfolder.
                    val selectionArgs = when (name) {
                        "TikTok" -> arrayOf("%Videoder Video Downloader/TikTok%")
                        "Moj" -> arrayOf("%Videoder Video Downloader/Moj%")
                        "Josh" -> arrayOf("%Videoder Video Downloader/Josh%")
                        "Likee" -> arrayOf("%Videoder Video Downloader/Likee%")
                        "ShareChat" -> arrayOf("%Videoder Video Downloader/ShareChat%")
                        "Twitter" -> arrayOf("%Videoder Video Downloader/Twitter%")
                        "MxTakaTak" -> arrayOf("%Videoder Video Downloader/MxTakaTak%")
                        "Chingari" -> arrayOf("%Videoder Video Downloader/Chingari%")
                        "Instagram" -> arrayOf("%Videoder Video Downloader/Instagram%")
                        "Roposo" -> arrayOf("%Videoder Video Downloader/Roposo%")
                        "Mitron" -> arrayOf("%Videoder Video Downloader/Mitron%")
                        else -> arrayOf("%Videoder Video Downloader%")
                    }

                    // The single ? is bound to selectionArgs[0].
                    val selection = "relative_path LIKE ? "


                    // Newest first, by modification time.
                    val sortOrder = "${MediaStore.Downloads.DATE_MODIFIED} DESC"


                    // If query returns null, this branch publishes nothing. The use block closes
                    // the cursor when it finishes.
                    app.contentResolver.query(
                        collection,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder
                    )
                        ?.use { cursor ->
                            // Cache column indices.
                            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                            val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.MIME_TYPE)
                            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.RELATIVE_PATH)


                            while (cursor.moveToNext()) {
                                val id = cursor.getLong(idColumn)
                                val mime = cursor.getString(mimeColumn)
                                // For example, id 42 becomes EXTERNAL_CONTENT_URI followed by
                                // "/42".
                                val contentUri: Uri = ContentUris.withAppendedId(
                                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                    id
                                )
                                val path = cursor.getString(pathColumn)

                                // Here the second field holds the MIME type (such as "video/mp4"),
                                // whereas the file-walk path stores "video" or "image".
                                mediaList.add(SavedPhotos(contentUri.toString(), mime))
                                AppLogger.Forest.error(contentUri.toString())
                                AppLogger.Forest.error(path)


                            }
                            withContext(Dispatchers.Main) {
                                mutableVideos.postValue(mediaList.toList())
                            }

                        }
                }catch(exception:Exception){
                    // Publishes whatever rows were added before the failure.
                    AppLogger.Forest.error(exception.message?:"")
                    withContext(Dispatchers.Main) {
                        mutableVideos.postValue(mediaList.toList())
                    }
                }


                // Ends the coroutine so the file-system path below runs only before Q.
                return@launch
            }


            // Only the listed names resolve to a folder. Any other name yields null and ends the
            // scan without publishing.
            val folderPath = when (name) {
                "TikTok" -> DownloadHelper.instance.tiktokDir.toString()
                "Moj" -> DownloadHelper.instance.mojDir.toString()
                "Josh" -> DownloadHelper.instance.joshDir.toString()
                "Likee" -> DownloadHelper.instance.likeeDir.toString()
                "ShareChat" -> DownloadHelper.instance.shareChatDir.toString()
                "Twitter" -> DownloadHelper.instance.twitterDir.toString()
                "MxTakaTak" -> DownloadHelper.instance.mxTakaTakDir.toString()
                "Chingari" -> DownloadHelper.instance.chingariDir.toString()
                "Instagram" -> DownloadHelper.instance.instagramDir.toString()
                "Roposo" -> DownloadHelper.instance.roposoDir.toString()
                "Mitron" -> DownloadHelper.instance.mitronDir.toString()
                "All" -> DownloadHelper.instance.downloadDir.absolutePath
                else -> null
            } ?: return@launch


            val directory = File(folderPath)

            // listFiles returns null when the path is not a readable directory, and collectMedia
            // then publishes an empty list.
            val listFiles: Array<File>? = directory.listFiles()

            collectMedia(listFiles)


        }

    }

    /**
     * setValue has to be called on the main thread, and observers see the change immediately.
     */
    fun grantPermission() {
        mutablePermission.value = true
    }


}
