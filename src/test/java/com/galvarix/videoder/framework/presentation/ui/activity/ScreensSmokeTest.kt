/*
 * Smoke tests for the app's screens under Robolectric, with Firebase started from its content
 * provider before each test. The first test takes every activity through its full lifecycle once
 * for each of six ad settings, writing the setting into AppPreferences before each build, and
 * checks that the screen's layout is shown. The second sets Remote Config defaults and calls
 * HomeActivity's private onRemoteConfigFetched by reflection with a task that has already
 * succeeded. It then checks what the handler wrote to AppPreferences and AdsHelper, the WhatsApp
 * row and the latest dialog.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BaseShareBinding
import app.download.AdsHelper
import app.download.AppPreferences
import com.galvarix.videoder.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ScreensSmokeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric starts no content providers: the manifest's Firebase one, as Android would.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.galvarix.videoder.firebaseinitprovider")
    }

    @Test
    fun everyScreenRunsItsLifecycleUnderEachAdSetting() {
        // One file serves the three screens that take a path extra; the media info registered next
        // gives the shadow player a one-second clip for it.
        val file = File(app.filesDir, "clip.mp4").apply { writeBytes(byteArrayOf(0)) }.absolutePath
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file)), ShadowMediaPlayer.MediaInfo(1_000, 0))
        // Screens paired with null are started with a plain intent. The three viewers get the file
        // under the extra name each one reads.
        val screens: List<Pair<Class<out Activity>, String?>> = listOf(
            HomeActivity::class.java, InstagramActivity::class.java, TwitterActivity::class.java,
            TikTokActivity::class.java, FacebookActivity::class.java, LikeeActivity::class.java,
            RoposoActivity::class.java, ShareChatActivity::class.java, JoshActivity::class.java,
            MxTakaTakActivity::class.java, MitronActivity::class.java, ChingariActivity::class.java,
            MojActivity::class.java, GallaryPlayerActivity::class.java, GalleryActivity::class.java,
            WhatsAppActivity::class.java, LoginActivity::class.java, FacebookLoginActivity::class.java
        ).map { it to null } + listOf(
            PlayerActivity::class.java to "VideoPath",
            VideoPlayActivity::class.java to "videoUri",
            FullImageViewActivity::class.java to "imageUri"
        )
        // The first three keep the network name "NONE" and switch on one network flag each. The
        // last three name a network and leave every flag off, because the loop clears all three
        // flags first.
        val settings: List<AppPreferences.() -> Unit> = listOf(
            { setAdsName("NONE"); setFacebookAds(true) },
            { setAdsName("NONE"); setAdmobAds(true) },
            { setAdsName("NONE"); setApplovinAds(true) },
            { setAdsName("ADMOB") }, { setAdsName("FACEBOOK") }, { setAdsName("APPLOVIN") }
        )
        for (setting in settings) {
            for ((screen, extra) in screens) {
                // Set again for each screen: the home screen's failed fetch falls back to Facebook.
                AppPreferences(app).apply { setFacebookAds(false); setAdmobAds(false); setApplovinAds(false); setting() }
                // Wraps any setup failure with the screen name and setting index, e.g.
                // "PlayerActivity 3" for the ADMOB setting, so the failing pair is named.
                val controller = try {
                    Robolectric.buildActivity(screen, Intent(app, screen).apply { extra?.let { putExtra(it, file) } }).setup()
                } catch (e: Throwable) {
                    throw AssertionError("${screen.simpleName} ${settings.indexOf(setting)}", e)
                }
                val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
                // The first child of android.R.id.content is the screen's inflated layout. isShown
                // is true only if it and all its parents are visible.
                assertTrue("${screen.simpleName} ${AppPreferences(app).adsName}", content?.getChildAt(0)?.isShown == true)
                // Runs the rest of the lifecycle, so each screen is also checked through pause,
                // stop and destroy before the next one is built.
                controller.pause().stop().destroy()
            }
        }
    }

    @Test
    fun remoteConfigSetsTheAdNetworkCountsAndRows() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Defaults, not a fetch, supply the values the handler reads. The async set is polled to
        // completion below, before any screen starts.
        val defaults = (remoteConfig.setDefaultsAsync(mapOf<String, Any>(
            "ALLAdsType" to "ADMOB", "AdCount" to "3", "AdmobAds" to true, "FacebookAds" to false,
            "ApplovinAds" to true, "WhatsappShow" to false, "ShowNativeAds" to true, "isShowAds" to true,
            "AppName" to "Other app", "OpenLink" to "https://example.org/app", "AppLogo" to "",
            "FACEBOOK_BANNER_ADS" to "banner", "FACEBOOK_NATIVE_ADS" to "native", "FACEBOOK_INTER_ADS" to "inter")))
        while (!defaults.isComplete) Thread.sleep(10)
        // Offline, the start makes no fetch of its own that could complete after the handler runs here.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Set after the screen has started, so the change to 0 checked below comes from the
        // handler and not from the start.
        AppPreferences(app).setButtonClick(2)
        // The handler is private, so it is looked up by name and parameter types and made
        // accessible before the call.
        HomeActivity::class.java.getDeclaredMethod("onRemoteConfigFetched", FirebaseRemoteConfig::class.java, Task::class.java)
            .apply { isAccessible = true }.invoke(activity, remoteConfig, Tasks.forResult(true))
        // Idles the main looper so any work the handler posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = AppPreferences(app)
        assertEquals("ADMOB", prefs.adsName)
        assertTrue(prefs.isAdmobAds); assertFalse(prefs.isFacebookAds); assertTrue(prefs.isApplovinAds)
        assertTrue(prefs.isShowNativeAds)
        // The string "3" from AdCount is stored as the number 3, both as the online count and as
        // the local count.
        assertEquals(3, prefs.adsCountOnline); assertEquals(3, prefs.localAds); assertEquals(0, prefs.buttonClick)
        assertEquals("inter", AdsHelper.fbInterstitialAdId)
        // The WhatsApp row is in the data-bound layout reached from R.id.linear; WhatsappShow set
        // to false hides it.
        val binding: BaseShareBinding = DataBindingUtil.findBinding(activity.findViewById<View>(R.id.linear)!!)!!
        assertEquals(View.GONE, binding.whatsappLayout.visibility)
        // The AppName value from the config shows in the name field of the latest dialog.
        assertEquals("Other app", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.txtAppName)!!.text)

        // The same count again keeps the click count.
        prefs.setButtonClick(2)
        HomeActivity::class.java.getDeclaredMethod("onRemoteConfigFetched", FirebaseRemoteConfig::class.java, Task::class.java)
            .apply { isAccessible = true }.invoke(activity, remoteConfig, Tasks.forResult(true))
        assertEquals(2, AppPreferences(app).buttonClick)
    }
}
