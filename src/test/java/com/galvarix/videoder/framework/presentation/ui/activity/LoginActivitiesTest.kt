package com.galvarix.videoder.framework.presentation.ui.activity

import android.app.Activity
import android.webkit.CookieManager
import activities.FacebookLoginActivityInjector
import activities.LoginActivityInjector
import app.download.AppPreferences
import app.download.PreferenceHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The login screens' handling of a loaded page: the session cookies the WebView holds are stored
// and the screen finishes with RESULT_OK; a page without a session changes nothing.
@RunWith(RobolectricTestRunner::class)
class LoginActivitiesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cookies = CookieManager.getInstance()

    @Test
    fun instagramSessionCookiesAreStoredInPreferenceHandler() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).get()
        LoginActivityInjector.injectPreferenceHandler(activity, PreferenceHandler(app))
        val page = "http://127.0.0.1:8080/accounts/login/"
        cookies.setCookie(page, "csrftoken=c1")
        activity.onPageLoaded(page)
        assertFalse(activity.isFinishing)
        assertFalse(PreferenceHandler(app).getBoolean("is_insta_logged_in"))

        cookies.setCookie(page, "sessionid=s1")
        cookies.setCookie(page, "ds_user_id=42")
        activity.onPageLoaded(page)
        val stored = PreferenceHandler(app)
        assertTrue(stored.getBoolean("is_insta_logged_in"))
        assertEquals("s1", stored.getString("session_id"))
        assertEquals("42", stored.getString("user_id"))
        assertEquals("c1", stored.getString("csrf"))
        assertTrue(stored.getString("cookies")!!.contains("sessionid=s1"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun facebookSessionCookiesAreStoredInAppPreferences() {
        val activity = Robolectric.buildActivity(FacebookLoginActivity::class.java).get()
        FacebookLoginActivityInjector.injectPreferenceHandler(activity, PreferenceHandler(app))
        val page = "http://127.0.0.1:8080/login/"
        cookies.setCookie(page, "c_user=101")
        activity.onPageLoaded(page)
        assertFalse(activity.isFinishing)
        assertFalse(AppPreferences(app).isFbLogin)

        cookies.setCookie(page, "xs=x1")
        activity.onPageLoaded(page)
        val stored = AppPreferences(app)
        assertTrue(stored.isFbLogin)
        assertEquals("101", stored.fbKey)
        assertTrue(stored.fbCookie.contains("xs=x1"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
