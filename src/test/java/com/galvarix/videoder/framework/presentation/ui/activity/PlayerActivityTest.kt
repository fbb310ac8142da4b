/*
 * Checks PlayerActivity's playback and controls under Robolectric. startPlayer registers a
 * 60-second clip with ShadowMediaPlayer under the path it sends as the VideoPath extra. It then
 * builds the activity, calls surfaceCreated by hand and idles the main looper before returning.
 * The tests drive a touch, the controller's buttons, surface loss and return, a file with no media
 * info and a configuration change, then read the activity's own fields.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun startPlayer(): PlayerActivity {
        val path = File(context.filesDir, "clip.mp4").absolutePath
        // Media info is registered only for this exact data source. The second test's "gone.mp4"
        // has none, and that is what makes it unreadable.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(context, Uri.parse(path)), ShadowMediaPlayer.MediaInfo(60_000, 0)
        )
        val intent = Intent(context, PlayerActivity::class.java).putExtra("VideoPath", path)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        // Called directly with the view's own holder, as the test has no real surface to trigger
        // the callback.
        activity.surfaceCreated(activity.videoSurface.holder)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Collects every descendant of the given type, depth first in child order. The destructuring
     * below relies on that order to take the first three image buttons as back, play/pause and
     * fullscreen.
     */
    private fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)) else emptyList()) +
            ((child as? ViewGroup)?.all(type) ?: emptyList())
    }

    @Test
    fun playsTheFileWithItsOwnControls() {
        val activity = startPlayer()
        assertTrue(activity.isPlaying)
        assertEquals(View.GONE, activity.loadingView.visibility)

        // A single ACTION_DOWN on the surface is enough to bring up the controller.
        activity.videoSurface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(View.VISIBLE, activity.mediaController.visibility)
        assertTrue(activity.mediaController.all(TextView::class.java).any { it.text == "clip.mp4" })

        val (back, playPause, fullscreen) = activity.mediaController.all(ImageButton::class.java)
        playPause.performClick()
        assertFalse(activity.isPlaying)
        fullscreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        back.performClick()
        assertTrue(activity.isFinishing)
        // Back releases the player as well as finishing the screen.
        assertEquals(null, activity.mediaPlayer)
    }

    @Test
    fun theVideoGoesOnWhenItsSurfaceComesBackAndAFileThatCannotBeReadClosesTheScreen() {
        val activity = startPlayer()
        // Losing the surface pauses playback, and handing back a surface resumes it.
        activity.surfaceDestroyed(activity.videoSurface.holder)
        assertFalse(activity.isPlaying)
        activity.surfaceCreated(activity.videoSurface.holder)
        assertTrue(activity.isPlaying)

        val unreadable = Intent(context, PlayerActivity::class.java).putExtra("VideoPath", File(context.filesDir, "gone.mp4").absolutePath)
        val closed = Robolectric.buildActivity(PlayerActivity::class.java, unreadable).setup().get()
        assertTrue(closed.isFinishing)
        assertEquals(null, closed.mediaPlayer)
    }

    @Test
    fun rotationFitsTheVideoToTheScreen() {
        val activity = startPlayer()
        activity.videoWidth = 1600
        activity.videoHeight = 900
        // The configuration is a copy of the current one; what matters is that the handler refits
        // the surface from videoWidth and videoHeight.
        activity.onConfigurationChanged(Configuration(activity.resources.configuration))

        val width = PlayerActivity.getScreenWidth(activity)
        val params = activity.videoSurface.layoutParams
        assertEquals(width, params.width)
        // The height is scaled to the screen width by the video's ratio; for example, a width of
        // 480 gives round(900 * 480 / 1600) = 270.
        assertEquals(Math.round(900f * width / 1600), params.height)
    }
}
