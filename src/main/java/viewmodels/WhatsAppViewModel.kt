package viewmodels

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * Lists the statuses WhatsApp keeps in its hidden .Statuses folder under Android/media: pictures
 * for the images tab, .mp4 files for the videos tab.
 */
class WhatsAppViewModel : ViewModel() {
    private val images = MutableLiveData<ArrayList<File>>()
    private val videos = MutableLiveData<ArrayList<File>>()

    fun getImages(): LiveData<ArrayList<File>> = images

    fun getVideos(): LiveData<ArrayList<File>> = videos

    fun loadImages() {
        images.value = statuses { name ->
            name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
        }
    }

    fun loadVideos() {
        videos.value = statuses { name -> name.endsWith(".mp4") }
    }

    /** A missing or unreadable folder gives an empty list. */
    private fun statuses(accept: (String) -> Boolean): ArrayList<File> {
        val files = statusDir().listFiles() ?: return ArrayList()
        return files.filter { it.isFile && accept(it.name.lowercase()) }.toCollection(ArrayList())
    }

    private fun statusDir() = File(
        Environment.getExternalStorageDirectory(),
        "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    )
}
